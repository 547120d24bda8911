/*
 * Text view that swaps in the bundled regular Raleway face after the parent has applied its
 * attributes, whichever constructor builds it.
 */
package com.brisavan.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view set in Raleway-Regular (assets fonts/Raleway-Regular.ttf).
 */
public class TextViewRalewayRegular extends AppCompatTextView {

    public TextViewRalewayRegular(Context context) {
        super(context);
        init(context);
    }

    public TextViewRalewayRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewRalewayRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by the three constructors, so inflated and hand-built views alike get the font,
     * replacing any XML typeface; each instance loads the asset itself.
     */
    public void init(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf"));
    }
}
