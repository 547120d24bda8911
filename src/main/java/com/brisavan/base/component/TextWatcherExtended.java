/*
 * Extends TextWatcher with a deletion flag: beforeTextChanged records the text length, and
 * afterTextChanged reports isDel as true when the text got shorter. For example, "abc" becoming
 * "ab" gives 3 > 2.
 */
package com.brisavan.base.component;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextWatcherExtended
        implements TextWatcher {
    public abstract void afterTextChanged(Editable s, boolean isDel);

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        lastLength = s.length();
    }

    public void afterTextChanged(Editable s) {
        // A replacement of the same length, such as typing over one selected character, reports
        // false.
        afterTextChanged(s, lastLength > s.length());
    }

    public int lastLength;

}
