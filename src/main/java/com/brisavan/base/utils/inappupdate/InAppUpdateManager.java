/*
 * Decides whether the store offers a different version from the installed one, and can send the
 * user to the store. checkForAppUpdate first checks that the store's update service resolves on
 * the device. If it does, it runs GetVersionCode and compares the store version with the installed
 * versionName in the main-thread callback. Every path ends in exactly one reportUpdateAvailable
 * call, and a store launch, when there is one, happens before that report. Configure through the
 * chained setters before calling checkForAppUpdate, because the callback reads mode and
 * resumeUpdates when it runs.
 */
package com.brisavan.base.utils.inappupdate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.brisavan.base.component.Debug;

/**
 * Checks whether the Play Store has a newer version of this app and, in IMMEDIATE mode, sends the
 * user to the store to update (the result comes back to the activity under the request code).
 * The check needs the store's in-app update service on the device; where it is missing, or the
 * store cannot be reached, no update is known and the listener hears false.
 */
public class InAppUpdateManager {

    public static final String PLAY_STORE_PACKAGE = "com.android.vending";
    public static final String UPDATE_SERVICE_ACTION = "com.google.android.play.core.install.BIND_UPDATE_SERVICE";

    public Activity activity;
    public int requestCode;
    public boolean resumeUpdates;
    /**
     * IMMEDIATE is the only constant, so by default a found update launches the store unless
     * isUpdateFlowStarted blocks it.
     */
    public UpdateMode mode = UpdateMode.IMMEDIATE;
    /**
     * Only startUpdateFlow sets this, and nothing shown clears it, so without resumeUpdates the
     * store opens at most once per manager instance.
     */
    public boolean isUpdateFlowStarted = false;
    public OnUpdateAvailableListener onUpdateAvailableListener;

    public InAppUpdateManager(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity, requestCode);
    }

    /**
     * When true, every check that finds an update starts the store flow again, so an update left
     * unfinished is taken up once more.
     */
    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        this.resumeUpdates = resumeUpdates;
        return this;
    }

    public InAppUpdateManager mode(UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    public void setUpdateAvailableListener(OnUpdateAvailableListener onUpdateAvailableListener) {
        this.onUpdateAvailableListener = onUpdateAvailableListener;
    }

    public void checkForAppUpdate() {
        Intent serviceIntent = new Intent(UPDATE_SERVICE_ACTION).setPackage(PLAY_STORE_PACKAGE);
        // resolveService returns null when no component in the store package handles the action.
        // In that case the answer is false without any network call.
        if (activity.getPackageManager().resolveService(serviceIntent, 0) == null) {
            Debug.trace("InAppUpdateManager", "The store's update service is not available");
            reportUpdateAvailable(false);
            return;
        }
        // The lookup runs off the main thread; both callbacks below run on the main thread through
        // AsyncTask.onPostExecute, so touching the activity there is allowed.
        new GetVersionCode(activity, new GetVersionCode.onAppVersionCodeCheckListener() {
            @Override
            public void onGetVersion(String storeVersion) {
                String currentVersion;
                try {
                    currentVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    Debug.trace("InAppUpdateManager", e.toString());
                    reportUpdateAvailable(false);
                    return;
                }
                // Plain string inequality: store "2.1.0" against installed "2.0.3" gives true, and
                // "2.0.3" against "2.0.3" gives false. Any difference counts, whatever its
                // direction.
                boolean isUpdateAvailable = storeVersion != null && !storeVersion.isEmpty() && !storeVersion.equals(currentVersion);
                // With resumeUpdates false, a second check that finds an update only reports true
                // and leaves the store closed.
                if (isUpdateAvailable && mode == UpdateMode.IMMEDIATE && (resumeUpdates || !isUpdateFlowStarted)) {
                    startUpdateFlow();
                }
                reportUpdateAvailable(isUpdateAvailable);
            }

            @Override
            public void onException(String exc) {
                Debug.trace("InAppUpdateManager", "Update lookup failed: " + exc);
                reportUpdateAvailable(false);
            }
        }).execute();
    }

    public void startUpdateFlow() {
        isUpdateFlowStarted = true;
        // The market URI is restricted to the store package with setPackage, so only the store app
        // can handle it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        intent.setPackage(PLAY_STORE_PACKAGE);
        activity.startActivityForResult(intent, requestCode);
    }

    public void reportUpdateAvailable(boolean isUpdateAvailable) {
        // With no listener set, the result is dropped; the store launch above still happens.
        if (onUpdateAvailableListener != null) {
            onUpdateAvailableListener.isUpdateAvailable(isUpdateAvailable);
        }
    }

    public enum UpdateMode {
        IMMEDIATE
    }

    public interface OnUpdateAvailableListener {
        void isUpdateAvailable(boolean isUpdateAvailable);
    }
}
