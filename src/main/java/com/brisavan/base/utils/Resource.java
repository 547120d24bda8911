/*
 * Resolves colours against the application context, letting a configured colour string override a
 * resource colour when it parses.
 */
package com.brisavan.base.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.brisavan.base.application.MyApplication;

/**
 * Colour look-ups: a colour code from the colour configuration when it is a valid one, else the
 * bundled colour resource.
 */
public class Resource {

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(MyApplication.getInstance(), colorResId);
    }

    /**
     * colorCode is a code such as "#FF5722"; an empty or unreadable code gives the resource colour.
     */
    public static int getColor(String colorCode, int colorResId) {
        if (colorCode != null && !colorCode.trim().isEmpty()) {
            try {
                // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few colour names; anything
                // else throws IllegalArgumentException, which is caught here.
                return Color.parseColor(colorCode.trim());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // Reached for a null, blank or unparsable code.
        return getColor(colorResId);
    }

    public static ColorStateList getColorState(String colorCode, int colorResId) {
        return ColorStateList.valueOf(getColor(colorCode, colorResId));
    }
}
