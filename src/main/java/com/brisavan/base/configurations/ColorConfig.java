/*
 * Supplies theme colors from a JSON string kept in preferences under "app_color_json", falling
 * back to color resources. getInstance lazily creates the singleton and, while the shared static
 * colorJson is null, fills it from the stored string. storeConfigPrefString saves a new string and
 * reparses it, so later getters see the new colors. Each color getter looks up one key in
 * colorJson and passes the string, or an empty one, to Resource.getColor with a resource id as its
 * default. The black, white and drawer title getters ignore the JSON and choose by Config's dark
 * mode flag.
 */
package com.brisavan.base.configurations;

import android.content.res.ColorStateList;

import com.brisavan.base.R;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.utils.Resource;

import org.json.JSONException;
import org.json.JSONObject;

public class ColorConfig {

    public static ColorConfig mInstance;

    /**
     * Getters read this field directly, so getInstance or a successful storeConfigPrefString must
     * have set it first.
     */
    public static JSONObject colorJson;

    /**
     * Key names looked up in colorJson.
     */
    public static String colorPrimary = "colorPrimary";
    public static String colorSecondary = "colorSecondary";
    public static String colorButtonText = "colorButtonText";
    public static String colorCategoryText = "colorCategoryText";
    public static String colorDescriptionText = "colorDescriptionText";
    public static String colorTitleText = "colorTitleText";
    public static String colorIcons = "colorIcons";
    public static String colorPrimaryText = "colorPrimaryText";


    /**
     * Never returns null: an invalid stored string or a parse failure gives an empty object, so
     * every getter falls back to its resource color.
     */
    public final JSONObject getColor() {
        JSONObject jsonObject = new JSONObject();
        try {
            String data = getConfigPrefString();
            if (Validation.isValidString(data))
                jsonObject = (new JSONObject(data));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public String getConfigPrefString() {
        return PrefHelper.getInstance().getString("app_color_json", new JSONObject().toString());
    }

    /**
     * The string is saved before parsing. If parsing fails, it stays stored and colorJson keeps
     * its previous value, and getInstance will not reparse it while colorJson is non-null.
     */
    public void storeConfigPrefString(String token) {
        PrefHelper.getInstance().setString("app_color_json", token);
        try {
            colorJson = new JSONObject(token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static ColorConfig getInstance() {
        if (mInstance == null) {
            mInstance = new ColorConfig();
        }
        // Loaded only once. After that, new colors reach colorJson only through
        // storeConfigPrefString.
        if (colorJson == null)
            colorJson = mInstance.getColor();
        return mInstance;
    }

    public int getTitleColor() {
        return Resource.getColor(colorJson.optString(colorTitleText, ""), R.color.colorTitleText);
    }

    public ColorStateList getTitleColorState() {
        // optString without a default also returns an empty string for a missing key, so this
        // falls back to the same resource as getTitleColor.
        return Resource.getColorState(colorJson.optString(colorTitleText), R.color.colorTitleText);
    }

    public int getPrimaryColor() {
        return Resource.getColor(colorJson.optString(colorPrimary, ""), R.color.colorPrimary);
    }

    public int getSecondaryColor() {
        return Resource.getColor(colorJson.optString(colorSecondary, ""), R.color.colorSecondary);
    }

    public int getCategoryColor() {
        return Resource.getColor(colorJson.optString(colorCategoryText, ""), R.color.colorCategoryText);
    }

    public int getDescriptionColor() {
        return Resource.getColor(colorJson.optString(colorDescriptionText, ""), R.color.colorDescriptionText);
    }

    public int getButtonTextColor() {
        return Resource.getColor(colorJson.optString(colorButtonText, ""), R.color.colorButtonText);
    }

    public int getIconsColor() {
        return Resource.getColor(colorJson.optString(colorIcons, ""), R.color.colorIcons);
    }

    public int getPrimaryTextColor() {
        return Resource.getColor(colorJson.optString(colorPrimaryText, ""), R.color.colorPrimaryText);
    }

    public int getDrawerMenuTitleColor() {
        if (Config.getInstance().isDarkMode())
            return Resource.getColor(R.color.white);
        else
            return Resource.getColor(R.color.black);
    }

    /**
     * Returns white in dark mode and black otherwise, so it is the color that contrasts with the
     * background; getWhiteColor is its inverse.
     */
    public int getBlackColor() {
        if (Config.getInstance().isDarkMode())
            return Resource.getColor(R.color.white);
        else
            return Resource.getColor(R.color.black);
    }

    public int getWhiteColor() {
        if (Config.getInstance().isDarkMode())
            return Resource.getColor(R.color.black);
        else
            return Resource.getColor(R.color.white);
    }
}
