/*
 * Wraps either a single colour or a two-state pair in ColorStateList objects and applies them as
 * tints through the androidx compat helpers.
 */
package com.brisavan.base.utils;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * Applies configured colours to views as tints and builds the colour state lists.
 */
public class ColorComponents {

    public static void setBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    public static void setIconTint(ImageView imageView, int color) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }

    /**
     * Checked items (the selected bottom navigation tab, the checked toggle button) get
     * checkedColor, the rest uncheckedColor.
     */
    public static ColorStateList getBottomNavigationViewColorState(int uncheckedColor, int checkedColor) {
        // Order matters here. ColorStateList picks the first state set that matches, and the empty
        // set matches everything, so it must stay last as the fallback.
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{checkedColor, uncheckedColor});
    }

    /**
     * Enabled views get enabledColor, disabled ones disabledColor.
     */
    public static ColorStateList getColorState(int enabledColor, int disabledColor) {
        // The same fallback rule applies: a view whose state lacks state_enabled falls through to
        // the empty set and gets disabledColor.
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{}},
                new int[]{enabledColor, disabledColor});
    }
}
