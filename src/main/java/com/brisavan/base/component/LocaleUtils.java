/*
 * Keeps one process-wide chosen locale and pushes it into configurations: as an override for an
 * activity being built, into existing resources, or into a new base context. setLocale must run
 * first, because the update methods do nothing while the locale is unset, and getLocale falls back
 * to the saved preference until then.
 */
package com.brisavan.base.component;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import java.util.Locale;

/**
 * Holds the app's chosen locale and applies it to the application, activities and their base
 * contexts. Until a locale is set, it follows the saved pref "selected_language"
 * (1 English, 2 Arabic, 3 Chinese, 4 Hindi).
 */
public class LocaleUtils {

    public static Locale sLocale;

    /**
     * Set when the language is changed from settings, so open screens recreate themselves on
     * return: one flag for the profile screen and one for the dashboard screens.
     */
    public static boolean isLocaleChanged = false;
    public static boolean isLocaleChangedDashboard = false;

    /**
     * The language code of the chosen locale: "en", "ar", "zh" or "hi".
     */
    public static String getLocale(Context context) {
        // A set locale wins over the preference, so after setLocale the preference value no longer
        // matters here.
        if (sLocale != null) {
            return sLocale.getLanguage();
        }
        switch (PrefHelper.getInstance().getInt("selected_language", 1)) {
            case 2:
                return "ar";
            case 3:
                return "zh";
            case 4:
                return "hi";
            default:
                return "en";
        }
    }

    /**
     * Stores the locale; callers apply it with updateConfig.
     */
    public static void setLocale(Context context, Locale locale) {
        sLocale = locale;
        // Also replaces the JVM default locale, so later default-locale formatting anywhere in the
        // process follows the choice.
        Locale.setDefault(locale);
    }

    /**
     * Called from the activity constructor, before its resources exist, so the activity is
     * created with the chosen locale.
     */
    public static void updateConfig(ContextThemeWrapper wrapper) {
        if (sLocale != null) {
            Configuration configuration = new Configuration();
            configuration.setLocale(sLocale);
            // applyOverrideConfiguration throws IllegalStateException once the wrapper's resources
            // have been created, hence the constructor-time call.
            wrapper.applyOverrideConfiguration(configuration);
        }
    }

    /**
     * Puts the chosen locale into the given configuration and applies it to the context's
     * resources.
     */
    public static void updateConfig(Context context, Configuration configuration) {
        if (sLocale != null) {
            // The given configuration is copied, so the caller's object keeps its old locale.
            Configuration config = new Configuration(configuration);
            config.setLocale(sLocale);
            // Setting the layout direction from the locale makes Arabic screens lay out right to
            // left.
            config.setLayoutDirection(sLocale);
            Resources resources = context.getResources();
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }

    /**
     * Returns a context whose resources use the chosen locale.
     */
    public static Context updateBaseContextLocale(Context context) {
        if (sLocale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(sLocale);
        configuration.setLayoutDirection(sLocale);
        // The given context is left unchanged; only the returned one carries the locale, so the
        // caller must use it.
        return context.createConfigurationContext(configuration);
    }
}
