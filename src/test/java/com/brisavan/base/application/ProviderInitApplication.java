package com.brisavan.base.application;

import com.google.firebase.FirebaseApp;
import com.liulishuo.okdownload.OkDownloadProvider;

/**
 * MyApplication as Robolectric runs it. On a device, Firebase's FirebaseInitProvider (declared in
 * the manifest) initialises FirebaseApp before Application.onCreate; Robolectric installs no
 * content providers, so this does the provider's one call first (and OkDownloadProvider's: it keeps the
 * context) and then runs MyApplication as is.
 */
public class ProviderInitApplication extends MyApplication {
    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        OkDownloadProvider.context = this;
        super.onCreate();
    }
}
