/*
 * Static helpers shared across screens: snackbars, currency and digit formatting, right-to-left
 * alignment for Arabic, date parsing and relative time, YouTube id extraction, mail and dialer
 * intents, address joining, keyboard hiding and a software box blur. Several helpers read
 * PrefHelper or the colour and app configuration singletons, so those must be ready before they
 * are called.
 */
package com.brisavan.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brisavan.base.R;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared UI and formatting helpers.
 */
public class Utils {

    /**
     * Group 1 captures the 11-character id after youtu.be/, after a watch link's v= parameter even
     * when other parameters precede it, or after an embed, v or shorts path.
     */
    public static final Pattern YOUTUBE_ID_PATTERN = Pattern.compile(
            "(?:youtu\\.be/|youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/))([A-Za-z0-9_-]{11})");

    /**
     * Date forms the server and java.util.Date.toString() produce, tried in turn.
     */
    public static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss",
            "EEE MMM dd HH:mm:ss zzz yyyy"};

    /**
     * Shows message in a snackbar on view. isIndefinite keeps it until dismissed, otherwise
     * isLong picks the long duration over the short one. A non-empty action adds a button that
     * dismisses the bar and calls listener.selectYes() when a listener is given.
     */
    public static void showSnackBar(Context context, View view, String message, String action, boolean isIndefinite, boolean isLong, OnSnackListenerOrder listener) {
        // Indefinite takes precedence over isLong; together the two flags choose among the three
        // Snackbar durations.
        int duration = isIndefinite ? Snackbar.LENGTH_INDEFINITE : (isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT);
        // Concatenating with an empty string turns a null message into the text null instead of
        // throwing.
        Snackbar snackbar = Snackbar.make(view, "" + message, duration);
        if (action != null && !action.isEmpty()) {
            snackbar.setActionTextColor(ColorConfig.getInstance().getSecondaryColor());
            // The lambda reuses the snackbar it belongs to in order to dismiss it; only selectYes
            // is called from here.
            snackbar.setAction(action, v -> {
                snackbar.dismiss();
                if (listener != null) {
                    listener.selectYes();
                }
            });
        }
        snackbar.show();
    }

    public static void showSnackBar(Context context, View view, String message, String action, boolean isIndefinite, OnSnackListenerOrder listener) {
        // This overload passes isLong as false, so it gives a short or an indefinite bar, never
        // the long one.
        showSnackBar(context, view, message, action, isIndefinite, false, listener);
    }

    /**
     * The amount with the store's currency symbol (pref "currency_symbol", set from the settings),
     * preceded by the "approx" label when the configuration asks for it.
     */
    public static String getStringWithCurrancySymbol(Context context, String amount) {
        // Falls back to the rupee sign when no currency has been stored; for example, amount 10.00
        // gives ₹ 10.00.
        String text = PrefHelper.getInstance().getString("currency_symbol", "₹") + " " + amount;
        if (Config.getInstance().isAddLabelApproxBeforePrice()) {
            // The label is prefixed, so the result reads label, symbol, amount, separated by
            // single spaces.
            text = StringUtils.getAppKeyValue(context, R.string.str_approx) + " " + text;
        }
        return text;
    }

    /**
     * Two decimals with thousands grouping, in English digits, e.g. 1234.5 gives "1,234.50".
     */
    public static String getCurrencyFormate(double amount) {
        // Locale.ENGLISH fixes the comma grouping, the dot decimal separator and Latin digits
        // whatever the device language is.
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount);
    }

    public static String getCurrencyFormate(String amount) {
        // The string is trimmed before parsing; null throws NullPointerException, and non-numeric
        // text throws NumberFormatException.
        return getCurrencyFormate(Double.parseDouble(amount.trim()));
    }

    /**
     * Badge text: counts above 99 show as "99+".
     */
    public static String getCounter(int counter) {
        // For example, 99 stays 99 and 100 shows 99+; negative counts pass through unchanged.
        return counter > 99 ? "99+" : String.valueOf(counter);
    }

    public static boolean isRtlLanguage(Context context) {
        // Only Arabic counts as right-to-left; any other locale code is treated as left-to-right.
        return "ar".equalsIgnoreCase(LocaleUtils.getLocale(context));
    }

    /**
     * Aligns the field's text to the right in Arabic and to the left otherwise.
     */
    public static void setEditTextFieldGravity(EditText editText) {
        boolean isRtl = isRtlLanguage(editText.getContext());
        // Absolute RIGHT and LEFT are used rather than START and END, so the alignment follows the
        // language check, not the view's layout direction.
        editText.setGravity((isRtl ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
        editText.setTextDirection(isRtl ? View.TEXT_DIRECTION_RTL : View.TEXT_DIRECTION_LTR);
    }

    /**
     * Aligns the text to the right in Arabic and to the left otherwise, centred vertically when
     * isCenterVertical.
     */
    public static void setTextViewFieldGravity(TextView textView, boolean isCenterVertical) {
        int gravity = isRtlLanguage(textView.getContext()) ? Gravity.RIGHT : Gravity.LEFT;
        textView.setGravity(isCenterVertical ? gravity | Gravity.CENTER_VERTICAL : gravity);
    }

    /**
     * Colours the floating (upper) hint of the layout.
     */
    public static void setUpperHintColor(TextInputLayout textInputLayout, int color) {
        textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(color));
        // Both setters are called so the hint gets the colour whether it is resting or floating.
        textInputLayout.setHintTextColor(ColorStateList.valueOf(color));
    }

    /**
     * Writes the digits of the text in the current language's digits (e.g. Arabic-Indic in
     * Arabic); other characters are kept.
     */
    public static String getStringWithLanguageFormate(String text) {
        // The zero digit comes from Locale.getDefault, not from LocaleUtils, so the digits follow
        // the default locale.
        char zeroDigit = DecimalFormatSymbols.getInstance(Locale.getDefault()).getZeroDigit();
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Shifts each ASCII digit by its offset from the locale's zero digit; for example,
            // with zero digit U+0660, the character 7 becomes U+0667.
            builder.append(c >= '0' && c <= '9' ? (char) (zeroDigit + (c - '0')) : c);
        }
        return builder.toString();
    }

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * The text of an asset file, or null when it cannot be read.
     */
    public static String getJsonDataFromAsset(Context context, String fileName) {
        try (InputStream inputStream = context.getAssets().open(fileName)) {
            // The buffer is sized once from available(). The loop stops when the buffer is full or
            // the stream ends, since read may return fewer bytes than asked.
            byte[] buffer = new byte[inputStream.available()];
            int read = 0;
            while (read < buffer.length) {
                int count = inputStream.read(buffer, read, buffer.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            // Only the bytes actually read are decoded, as UTF-8.
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Upper-cases the first letter of every word; null stays null.
     */
    public static String capitalizeString(String text) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        boolean wordStart = true;
        for (int i = 0; i < chars.length; i++) {
            if (Character.isLetter(chars[i])) {
                if (wordStart) {
                    chars[i] = Character.toUpperCase(chars[i]);
                }
                wordStart = false;
            } else {
                // Whitespace, underscore and hyphen start a new word, while digits and other
                // punctuation do not; other letters keep their case. For example, hello
                // world_foo-bar gives Hello World_Foo-Bar, and 3d stays 3d.
                wordStart = Character.isWhitespace(chars[i]) || chars[i] == '_' || chars[i] == '-';
            }
        }
        return new String(chars);
    }

    /**
     * Stores the device's FCM registration token in pref "devicetoken" once Firebase has it.
     */
    public static void setDeviceToken(Context context) {
        // The call is asynchronous: the preference is written only when the success listener runs,
        // so it may still be absent right after this returns.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            Debug.trace("devicetoken", instanceIdResult.getToken());
            PrefHelper.getInstance().setString("devicetoken", instanceIdResult.getToken());
        });
    }

    /**
     * The 11-character video id of a YouTube watch, short, embed or shorts link, or null.
     */
    public static String extractVideoIdFromUrl(String url) {
        if (url == null) {
            return null;
        }
        Matcher matcher = YOUTUBE_ID_PATTERN.matcher(url);
        // find is used rather than matches, so the link may carry a scheme, a www prefix or
        // trailing parameters; the first match wins.
        return matcher.find() ? matcher.group(1) : null;
    }

    public static String getYoutubeThumbnailUrlFromVideoUrl(String videoId) {
        // Expects the bare id returned by extractVideoIdFromUrl; a null id is inserted as the text
        // null.
        return "https://img.youtube.com/vi/" + videoId + "/0.jpg";
    }

    public static void setStatusBarColor(Activity activity, int colorResId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }

    /**
     * Lets the user pick a mail app to write to emailAddress.
     */
    public static void openGmailDialogBox(Context context, String emailAddress) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void openCallerDialogBox(Context context, String mobileNumber) {
        // ACTION_DIAL needs no call permission; it only fills the number into the dialer.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobileNumber, null)));
    }

    public static Drawable getGradient(int startColor, int endColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{startColor, endColor});
    }

    /**
     * How long before currentDateTime the date was, as text such as "5 minutes ago" or
     * "2 days ago".
     */
    public static String getDayToGo(String date, String currentDateTime) {
        Date created = parseDate(date);
        Date current = parseDate(currentDateTime);
        // If either string matches none of the patterns, the raw date text is returned unchanged.
        if (created == null || current == null) {
            return date;
        }
        // Minute resolution means seconds are never shown; for example, a date 2 hours earlier
        // gives 2 hours ago.
        return DateUtils.getRelativeTimeSpanString(created.getTime(), current.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static Date parseDate(String date) {
        for (String pattern : DATE_PATTERNS) {
            // A fresh SimpleDateFormat is made per pattern and call, since instances are not
            // thread-safe and carry time-zone state.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            // Patterns ending in a literal Z are read as UTC; the others use the device time zone,
            // and the last one parses its own zone name.
            if (pattern.endsWith("'Z'")) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                // parse needs only a matching prefix, so order matters: the Z patterns come first,
                // or the plain .SSS pattern would also accept a UTC string and read it as local
                // time.
                return format.parse(date);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * The address lines of the bean that are filled in, joined with ", ".
     */
    public static String getFormattedAddressString(AddressBean bean) {
        String[] parts = {bean.getAddress1(), bean.getAddress2(), bean.getLandmark(), bean.getUnitnumber(), bean.getBuildingnumber(),
                bean.getStreetnumber(), bean.getZonenumber(), bean.getCityname(), bean.getStatename(), bean.getCountryname(), bean.getZipcode()};
        List<String> filled = new ArrayList<>();
        for (String part : parts) {
            // Null or blank parts are skipped, so no doubled commas appear; for example, only
            // address1 A and cityname B give A, B.
            if (part != null && !part.trim().isEmpty()) {
                filled.add(part.trim());
            }
        }
        return android.text.TextUtils.join(", ", filled);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in the window works, since only its window token is used.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A blurred copy of the bitmap: a box blur of radius 8, run twice each way.
     */
    public static Bitmap fastblur(Bitmap sentBitmap) {
        // Copies into a mutable ARGB_8888 bitmap so the input stays untouched and getPixels yields
        // packed ARGB ints.
        Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int radius = 8;
        // Two horizontal-then-vertical passes; repeated box blurs soften toward a Gaussian-like
        // result.
        for (int pass = 0; pass < 2; pass++) {
            pixels = boxBlur(pixels, w, h, radius, true);
            pixels = boxBlur(pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, averaging each channel over the
     * pixels within radius, clamped at the edges.
     */
    public static int[] boxBlur(int[] in, int w, int h, int radius, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window shrinks at the edges and n counts the pixels actually summed; for
                // example, i = 0 with radius 8 averages 9 pixels instead of 17.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift keeps alpha in 0 to 255, where a signed shift would make
                    // opaque pixels negative.
                    a += (p >>> 24);
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int index = horizontal ? line * w + i : i * w + line;
                // Each channel sum is at most 17 * 255, well inside int range, and the integer
                // division truncates the average.
                out[index] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
        return out;
    }

    /**
     * Snackbar action callback; showSnackBar calls selectYes when its action button is tapped.
     */
    public interface OnSnackListenerOrder {
        void selectYes();

        void selectNo();
    }
}
