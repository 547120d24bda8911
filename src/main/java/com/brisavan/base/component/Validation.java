/*
 * Static checks for form input; every check first requires isValidString, so null, blank or "null"
 * text fails before any pattern runs.
 */
package com.brisavan.base.component;

import android.util.Patterns;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Input checks and text clean-up shared by the forms.
 */
public class Validation {

    // GSTIN: 2-digit state code, 10-character PAN, entity number, 'Z', check character.
    public static final Pattern GST_PATTERN = Pattern.compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]$");

    /**
     * Returns the trimmed text, or "" for null.
     */
    public static String getValidData(String data) {
        return data == null ? "" : data.trim();
    }

    public static String getValidData(EditText editText) {
        return getValidData(editText.getText().toString());
    }

    /**
     * True for text that is not null, not blank and not the word "null".
     */
    public static boolean isValidString(String data) {
        return data != null && !data.trim().isEmpty() && !data.trim().equalsIgnoreCase("null");
    }

    public static boolean isValidateEmail(String email) {
        // The email is matched untrimmed, so leading or trailing spaces make it fail even though
        // isValidString trims.
        return isValidString(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidateGST(String gst) {
        // The text is upper-cased before matching, so a lower-case GSTIN passes, but it is not
        // trimmed, so surrounding spaces make it fail.
        return isValidString(gst) && GST_PATTERN.matcher(gst.toUpperCase()).matches();
    }

    /**
     * True when the number is all digits and exactly digitLimit long.
     */
    public static boolean isValidateMobileNumber(String mobileNumber, int digitLimit) {
        // Example with digitLimit 10: "0123456789" passes, while "01234 56789" and "012345678"
        // fail.
        return isValidString(mobileNumber) && mobileNumber.matches("[0-9]+") && mobileNumber.length() == digitLimit;
    }
}
