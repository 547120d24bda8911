/*
 * Makes a WebView claim its own touch gestures so that it, and not an enclosing scroll view,
 * scrolls while the finger is on it.
 */
package com.brisavan.base.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that keeps its touches: while touched it asks its parents not to intercept, so it can
 * scroll inside a scrolling screen.
 */
public class TouchyWebView extends WebView {

    public TouchyWebView(Context context) {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Parents clear this request at the start of each gesture, so it is set again on every
        // touch event before normal handling.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
