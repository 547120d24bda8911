/*
 * Formats and re-formats date text with SimpleDateFormat, creating a new formatter on every call
 * so no formatter is shared between threads.
 */
package com.brisavan.base.component;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions. Patterns are read with English names and digits.
 */
public class DateFormatConversion {

    /**
     * Re-formats a date string from one pattern to another. Text that does not match the input
     * pattern is returned unchanged.
     */
    public static String stringToStringConversion(String date, String inputFormat, String outputFormat) {
        if (date == null) {
            return "";
        }
        try {
            // Example: "14:05" read with "HH:mm" and written with "hh:mm a" gives "02:05 PM".
            Date parsed = new SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the input comes back as it was, so callers cannot tell from the
        // result alone whether it was converted.
        return date;
    }

    public static String dateToStringConversion(Date date, String outputFormat) {
        return new SimpleDateFormat(outputFormat, Locale.ENGLISH).format(date);
    }
}
