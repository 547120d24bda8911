/*
 * Sets up process-wide state when the app starts: it turns on crash reporting, creates the shared
 * Gson and the signature helper, picks one of four locales from the stored language, and records
 * that choice as a number in selectedLangage. It then registers itself for activity lifecycle
 * callbacks. Volley requests go through addToRequestQueue, which tags each request and gives it a
 * long timeout before the queue is created on first use. The lifecycle callbacks keep the static
 * activity reference current. onTrimMemory and onActivityResumed share the appInBackground flag to
 * detect a trip to the background and back.
 */
package com.brisavan.base.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brisavan.base.AppMainConstants;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.AppSignatureHelper;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.requestproduct.RequestProductActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Application singleton holding the shared Gson and Volley queue, the last created or resumed activity and a
 * flag for whether the app has gone to the background.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = MyApplication.class.getSimpleName();
    /**
     * Numeric language code set in onCreate: 1 English, 2 Arabic, 3 Chinese, 4 Hindi; any other
     * stored language falls back to 1.
     */
    public static int selectedLangage = 1;
    public static boolean isSizeViseCart = true;
    public static HashMap<String, String> msgHashMapEN = new HashMap<>();
    public static HashMap<String, String> msgHashMapAR = new HashMap<>();
    public static HashMap<String, String> msgHashMapCH = new HashMap<>();
    public static HashMap<String, String> msgHashMapHI = new HashMap<>();
    public static String deepLinkUrl = "";
    public static boolean isIntroPopOpen = false;
    static public final List<Locale> APP_LOCALES = Arrays.asList(Locale.ENGLISH);
    @SuppressLint("StaticFieldLeak")
    public static MyApplication mInstance;
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    public boolean isNeedToRefresh = false;
    public RequestQueue mRequestQueue;
    /**
     * Set to true in onTrimMemory when the UI is hidden and cleared by the next resumed activity,
     * so the resume check runs once per return from the background.
     */
    public boolean appInBackground;
    public Gson gson;
    public AppSignatureHelper appSignatureHelper;

    /**
     * Returns the reference assigned in onCreate, so it is null before onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public static synchronized Activity getActivity() {
        return activity;
    }

    public AppType getAppType() {
        return AppMainConstants.APP_TYPE;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        mInstance = this;
        gson = new GsonBuilder()
                .setPrettyPrinting()
                .create();
        appSignatureHelper = new AppSignatureHelper(this);

        // The stored language code is compared without regard to case, so a stored "AR" also
        // selects Arabic with region QA and code 2.
        if (LocaleUtils.getLocale(this).equalsIgnoreCase("ar")) {
            LocaleUtils.setLocale(this, new Locale("ar", "QA"));
            selectedLangage = 2;
        } else if (LocaleUtils.getLocale(this).equalsIgnoreCase("zh")) {
            LocaleUtils.setLocale(this, new Locale("zh", "CHINA"));
            selectedLangage = 3;
        } else if (LocaleUtils.getLocale(this).equalsIgnoreCase("hi")) {
            LocaleUtils.setLocale(this, new Locale("hi", "IN"));
            selectedLangage = 4;
        } else {
            LocaleUtils.setLocale(this, new Locale("en", "US"));
            selectedLangage = 1;
        }
        // Applies the chosen locale to the current configuration right after setLocale, so
        // resources resolve in that language from startup.
        LocaleUtils.updateConfig(this, getBaseContext().getResources().getConfiguration());
        // Registering last means the first activity's onActivityCreated sees an application whose
        // Gson, helper and locale are already set.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes every new configuration through LocaleUtils so the app's locale choice is applied
        // again after a system configuration change.
        LocaleUtils.updateConfig(this, newConfig);
    }

    //Get GSON
    public synchronized Gson getGson() {
        return gson;
    }

    /**
     * Every request gets TAG, so they can be handled as one group by tag, and a retry policy with
     * an 80000 ms (80 s) initial timeout and Volley's default retry count and backoff multiplier.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        req.setRetryPolicy(
                new DefaultRetryPolicy(80000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }

    public RequestQueue getRequestQueue() {
        // Built on first use from the application context rather than an activity, and reused by
        // every later call.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public void checkApiVersion() {
    }

    public String getOTPSignature() {
        // Returns the first signature hash from the helper, or an empty string when the helper
        // returns null.
        return appSignatureHelper.getAppSignatures() != null ? appSignatureHelper.getAppSignatures().get(0) : "";
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, which comes before onCreate, so classes in
        // secondary dex files can be loaded by the time onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // This holds the most recently created or resumed activity, so going back to an earlier
        // activity makes it the current one again.
        MyApplication.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MyApplication.activity = activity;

        // Only the first resume after the UI was hidden calls checkApiVersion, because the flag is
        // cleared here and is set again only by the next UI-hidden trim.
        if (appInBackground) {
            checkApiVersion();
            appInBackground = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only TRIM_MEMORY_UI_HIDDEN, sent when none of the app's UI is visible any more, counts
        // as going to the background; other trim levels only reach the superclass.
        if (level == Application.TRIM_MEMORY_UI_HIDDEN) {
            appInBackground = true;
            // App went to background: remind the user about items left in the cart
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 100 ms after onTrimMemory on the Handler's looper, and logs the last
                    // current activity's class name and whether it is the product request screen.
                    Log.d("onTrimMemory", MyApplication.getActivity().getLocalClassName() + " " + (MyApplication.getActivity() instanceof RequestProductActivity));
                    // The reminder is sent only when a UserModel instance exists, the cart counter
                    // is positive, inquiry mode is off, and the last current activity is neither
                    // the product request screen nor the image cropper.
                    if (UserModel.getInstance() != null
                            && Constant.CART_COUNTER > 0
                            && !Config.getInstance().isInquiryMode()
                            && !(MyApplication.getActivity() instanceof RequestProductActivity)
                            && !(MyApplication.getActivity() instanceof CropImageActivity)) {

                        WebserviceConstant.sendPushNotificationForCartCounter(MyApplication.getInstance(), UserModel.getInstance().getUserId());
                    }
                }
            }, 100);
        }
    }

    /**
     * Lists the app variants; getAppType returns the one fixed in AppMainConstants.APP_TYPE.
     */
    public enum AppType {
        CATALOG_JEWELLERY,
        CATALOG_FMCG,
        CATALOG_ELECTRONICS,
        CG,
        KJ,
        SJ,
        SF,
        PANAM,
        NEXTVIEW,
        NUTLAND,
        PAVITRAPAAPI,
        PRABAI,
        MAA_PANEL,
        PIONEER,
        ULTIMATE_TRADING,
        ALMADINA_BUILDING,
        KM_ELECTRONICS,
        PARKER_GOLD,
        ARYA_RETAIL,
        KAPASI_HANDICRAFTS,
        IBRAHIM_COMP,
        ABDULLAH_STORE,
        ISCON_LIFE_SCIENCES,
        JUHI_BOUTIQUE,
        KRUTECH,
        DAXAL_COSMETICS,
    }
}
