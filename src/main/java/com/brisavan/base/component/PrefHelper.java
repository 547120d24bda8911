/*
 * Wraps one SharedPreferences file, named after the app_name string, behind the static pref and
 * editor fields, which getInstance refreshes on every call. Static helpers store a product filter,
 * a request filter and customer ids, while the instance accessors read and write single keys. All
 * of them use whatever pref and editor the last getInstance call left, so getInstance must run
 * before any static method. Writes go through apply, which saves in the background, and
 * clearAllPrefs logs the user out while keeping chosen values.
 */
package com.brisavan.base.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.FilterRequestProductBean;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;

import java.lang.reflect.Method;
import java.util.UUID;

public class PrefHelper {

    /**
     * Resolved when the class loads, so MyApplication must already hold its instance by then.
     */
    public static final String PREF_NAME = MyApplication.getInstance().getResources().getString(R.string.app_name);
    public static SharedPreferences pref;
    public static SharedPreferences.Editor editor;
    public static PrefHelper prefHelper;

    static {
        findApplyMethod();
        PREF_NAME.toCharArray();
    }

    public static PrefHelper getInstance() {
        // Each call reads the preferences again and replaces the shared editor with a new one.
        pref = MyApplication.getInstance().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.apply();
        if (prefHelper == null)
            prefHelper = new PrefHelper();
        return prefHelper;

    }

    public static void deletePreference(String preferenceKey) {
        // Goes through the shared editor, so getInstance must have been called beforehand.
        editor.remove(preferenceKey);
        editor.apply();
        editor.commit();
    }

    // Looks up SharedPreferences.Editor#apply via reflection, null if it doesn't exist
    public static Method findApplyMethod() {
        // Returns null only when the lookup fails; the static block ignores the result.
        try {
            Class cls = SharedPreferences.Editor.class;
            return cls.getMethod("apply");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static UUID getCustomerUserId() {
        UUID customerUserId = null;
        try {
            // A missing or empty id gives null, and so does a stored value that is not a valid
            // UUID string, because the parse exception is swallowed.
            if (pref.getString("customerUserId", "") != null && !pref.getString("customerUserId", "").isEmpty()) {
                customerUserId = UUID.fromString(pref.getString("customerUserId", ""));
            }
        } catch (Exception ignored) {
        }

        return customerUserId;
    }

    public static void clearCustomerUserId() {
        // Stores an empty string rather than removing the key; getCustomerUserId reads that as no
        // id.
        editor.putString("customerUserId", "");
        editor.apply();
    }

    public static void clearCustomerCityId() {
        editor.putString("customerCityId", "");
        editor.apply();
    }

    public static void setProductFilter(FilterProductBean obj) {
        editor.putString("isPrice", obj.getIsPrice());
        // A null id is written as a null string, which SharedPreferences treats as removing the
        // key, so getProductFilter later finds it absent.
        editor.putString("categoryId", obj.getCategoryId() != null ? String.valueOf(obj.getCategoryId()) : null);
        editor.putString("subCategoryId", obj.getSubCategoryId() != null ? String.valueOf(obj.getSubCategoryId()) : null);
        editor.putString("strSearch", obj.getStrSearch());
        editor.putInt("sortType", obj.getSortType());
        editor.putString("collectionId", obj.getCollectionId() != null ? String.valueOf(obj.getCollectionId()) : null);
        editor.putInt("min_price", obj.getMinPrice());
        editor.putInt("max_price", obj.getMaxPrice());
        editor.apply();
    }

    public static void clearProductFilter() {
        // isPrice and strSearch become empty strings rather than null, so after a clear
        // getProductFilter takes its second branch and returns those empty strings with null ids.
        editor.putString("isPrice", "");
        editor.putString("categoryId", null);
        editor.putString("subCategoryId", null);
        editor.putString("strSearch", "");
        editor.putInt("sortType", 0);
        editor.putString("collectionId", null);
        editor.putInt("min_price", 0);
        editor.putInt("max_price", 0);
        editor.apply();
    }

    public static FilterProductBean getProductFilter(String defaultValue) {
        FilterProductBean obj;
        // The defaults branch is taken only when none of the filter strings exist and both prices
        // are 0; sortType is not part of this test.
        if (pref.getString("isPrice", null) == null &&
                pref.getString("categoryId", null) == null &&
                pref.getString("subCategoryId", null) == null &&
                pref.getString("strSearch", null) == null &&
                pref.getString("collectionId", null) == null &&
                pref.getInt("min_price", 0) == 0 &&
                pref.getInt("max_price", 0) == 0) {

            obj = new FilterProductBean();
            obj.setIsPrice("");
            obj.setCategoryId(null);
            obj.setSubCategoryId(null);
            obj.setStrSearch("");
            obj.setSortType(0);
            obj.setCollectionId(null);
            obj.setMinPrice(0);
            obj.setMaxPrice(0);

        } else {
            obj = new FilterProductBean();
            obj.setIsPrice(pref.getString("isPrice", defaultValue));
            // Each id is parsed only when the stored text is non-empty and not the literal "null".
            // For example, a missing categoryId with defaultValue "" gives a null id, while a
            // malformed string makes UUID.fromString throw.
            obj.setCategoryId(pref.getString("categoryId", defaultValue) != null && !pref.getString("categoryId", defaultValue).isEmpty() && !pref.getString("categoryId", defaultValue).equalsIgnoreCase("null") ? UUID.fromString(pref.getString("categoryId", defaultValue)) : null);
            obj.setSubCategoryId(pref.getString("subCategoryId", defaultValue) != null && !pref.getString("subCategoryId", defaultValue).isEmpty() && !pref.getString("subCategoryId", defaultValue).equalsIgnoreCase("null") ? UUID.fromString(pref.getString("subCategoryId", defaultValue)) : null);
            obj.setStrSearch(pref.getString("strSearch", defaultValue));
            obj.setSortType(pref.getInt("sortType", 0));
            obj.setCollectionId(pref.getString("collectionId", defaultValue) != null && !pref.getString("collectionId", defaultValue).isEmpty() && !pref.getString("collectionId", defaultValue).equalsIgnoreCase("null") ? UUID.fromString(pref.getString("collectionId", defaultValue)) : null);
            obj.setMinPrice(pref.getInt("min_price", 0));
            obj.setMaxPrice(pref.getInt("max_price", 0));
        }

        return obj;
    }

    public static void setRequestProductFilter(FilterRequestProductBean obj) {
        editor.putString("isDate", obj.getDate());
        editor.apply();
    }

    public static FilterRequestProductBean getRequestProductFilter(String defaultValue) {
        FilterRequestProductBean obj = new FilterRequestProductBean();
        // The stored date is used when one exists; otherwise the caller's defaultValue is used.
        if (pref.getString("isDate", null) != null) {
            obj.setDate(pref.getString("isDate", defaultValue));
        } else {
            obj.setDate(defaultValue);
        }

        return obj;
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        return pref.getInt(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return pref.getBoolean(key, defaultValue);
    }

    public void clearAllPrefs() {
        // The values to keep are read before any key is removed, then written back afterwards.
        boolean isFirstTimeLanguageValue = getBoolean("isFirstTimeLanguage", false);
        String customerUserIdValue = getString("customerUserId", "");
        String customerCityIdValue = getString("customerCityId", "");

        String configPrefStringColor = ColorConfig.getInstance().getConfigPrefString();
        String configPrefStringConfig = Config.getInstance().getConfigPrefString();

        // This put is saved by the first deletePreference call, which applies the shared editor.
        editor.putBoolean("islogin", false);
        deletePreference("userCredentials");
        deletePreference("accesstoken");

        setBoolean("isFirstTimeLanguage", isFirstTimeLanguageValue);
        setString("customerUserId", customerUserIdValue);
        setString("customerCityId", customerCityIdValue);

        // The two config strings are stored again through their own classes.
        ColorConfig.getInstance().storeConfigPrefString(configPrefStringColor);
        Config.getInstance().storeConfigPrefString(configPrefStringConfig);

        editor.apply();
    }

}
