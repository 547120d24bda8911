/*
 * Text input field that applies the bundled regular Raleway face after the parent has processed
 * its attributes, so the font replaces any typeface set in XML.
 */
package com.brisavan.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * A text field (a TextInputEditText, so it also serves inside a TextInputLayout) set in Raleway-Regular (assets fonts/Raleway-Regular.ttf).
 */
public class EditTextRalewayRegular extends TextInputEditText {

    public EditTextRalewayRegular(Context context) {
        super(context);
        init(context);
    }

    public EditTextRalewayRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextRalewayRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so every way of creating the field gets the font; each
     * instance loads the typeface from assets on its own.
     */
    public void init(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf"));
    }
}
