/*
 * Looks up a display string in the stored server texts by the resource entry name of its id. It
 * narrows to the current locale's sub-object when one exists and otherwise returns the bundled
 * resource. The stored JSON is parsed again on every call.
 */
package com.brisavan.base.utils;

import android.content.Context;

import com.brisavan.base.application.MyApplication;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.PrefHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Text shown in the UI. The server's language texts (GET languages, stored raw by Splash under
 * "key_saved_message_list") win over the bundled string resources. The stored object maps string
 * resource names to texts, either directly ({"str_ok":"OK"}) or per language code
 * ({"ar":{"str_ok":"..."}, "en":{...}}); a name it lacks falls back to the resource.
 */
public class StringUtils {

    public static String getAppKeyValue(Context context, int stringResId) {
        // The lookup key is the resource's entry name, so R.string.str_ok is looked up as str_ok.
        String key = context.getResources().getResourceEntryName(stringResId);
        try {
            JSONObject messages = new JSONObject(PrefHelper.getInstance().getString("key_saved_message_list", "{}"));
            // When the locale key is absent or does not hold an object, the top-level map is
            // searched instead.
            JSONObject languageMessages = messages.optJSONObject(LocaleUtils.getLocale(context));
            if (languageMessages != null) {
                messages = languageMessages;
            }
            String value = messages.optString(key, "");
            // An empty server text counts as missing and falls back to the resource.
            if (!value.isEmpty()) {
                return value;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return context.getString(stringResId);
    }

    public static String getAppKeyValue(int stringResId) {
        return getAppKeyValue(MyApplication.getInstance(), stringResId);
    }
}
