/*
 * Runs setup before MyApplication.onCreate that the device would have done beforehand, then hands
 * over to it. On teardown, it cancels queued requests before the usual termination.
 */
package com.brisavan.base.application;

import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.FirebaseApp;
import com.liulishuo.okdownload.OkDownloadProvider;

/**
 * MyApplication as Robolectric runs it. On a device, Firebase's FirebaseInitProvider (declared in
 * the manifest) initialises FirebaseApp before Application.onCreate; Robolectric installs no
 * content providers, so this does the provider's one call first (and OkDownloadProvider's: it keeps the
 * context) and then runs MyApplication as is.
 * The test device has no Google Play services: binding to their advertising-id service fails, as it
 * does on a phone without them (Robolectric would otherwise accept the binding and never connect).
 */
public class ProviderInitApplication extends MyApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        OkDownloadProvider.context = this;
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }

    /** The test's end: its pending calls are cancelled, or their answers would reach the next test (the main looper stays). */
    @Override
    public void onTerminate() {
        // mRequestQueue stays null if no request was made in the test. cancelAll only cancels
        // requests tagged with TAG.
        if (mRequestQueue != null) mRequestQueue.cancelAll(TAG);
        super.onTerminate();
    }
}
