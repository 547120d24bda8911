/*
 * Text view that sets the bundled semibold Raleway face at the end of construction, whether it is
 * created in code or inflated from a layout.
 */
package com.brisavan.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view set in Raleway-SemiBold (assets fonts/Raleway-SemiBold.ttf).
 */
public class TextViewRalewaySemibold extends AppCompatTextView {

    public TextViewRalewaySemibold(Context context) {
        super(context);
        init(context);
    }

    public TextViewRalewaySemibold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewRalewaySemibold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs last in every constructor, so it replaces any typeface from XML attributes; the font
     * file is loaded from assets for each instance.
     */
    public void init(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-SemiBold.ttf"));
    }
}
