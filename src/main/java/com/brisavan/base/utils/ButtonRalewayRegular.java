/*
 * Button that replaces its typeface with the bundled regular Raleway face as the last step of
 * construction, whether it is created in code or inflated from a layout.
 */
package com.brisavan.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button set in Raleway-Regular (assets fonts/Raleway-Regular.ttf).
 */
public class ButtonRalewayRegular extends AppCompatButton {

    public ButtonRalewayRegular(Context context) {
        super(context);
        init(context);
    }

    public ButtonRalewayRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ButtonRalewayRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this after super, so the font overrides any typeface set through XML
     * attributes; each instance loads the face from assets itself.
     */
    public void init(Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Raleway-Regular.ttf"));
    }
}
