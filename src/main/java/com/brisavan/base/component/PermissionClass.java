/*
 * Wraps runtime permission requests for activities using static state. requestPermission records
 * the request code, and the activity forwards its permission callback to
 * onRequestPermissionsResult. That method matches the code and either reports to the listener
 * stored by setSuccessListener or, when a denial can no longer be prompted, offers a dialog
 * leading to the app's settings page. Only one request code and one listener are held at a time,
 * so setSuccessListener must be called before results arrive.
 */
package com.brisavan.base.component;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.brisavan.base.application.MyApplication;

public class PermissionClass {

    /**
     * Holds the last code passed to requestPermission; results that carry any other code are
     * ignored.
     */
    public static int requestCodeForPermission;
    public static String str_allow_request_permission = "Please allow required permission from settings permissions";
    public static String str_settings = "Settings";

    public static PermissionListener permissionListener;
    public static int PERMISSION_CAMERA = 1;
    public static int PERMISSION_READ_WRITE_EXTERNAL_STORAGE = 2;

    public static String CAMERA = Manifest.permission.CAMERA;
    public static String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * The camera set also includes both storage permissions.
     */
    public static String[] getCameraPermission() {
        return new String[]{CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getReadWritePermission() {
        return new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    }

    /**
     * Checks the current grants against the application context rather than a result array; it
     * returns false at the first missing permission and true for an empty array.
     */
    public static boolean checkPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * permissions and grantResults are read as parallel arrays by index. It returns true when a
     * denied permission has no rationale left to show, as after the user chose not to be asked
     * again; below API 23 it always returns false.
     */
    public static boolean shouldGoToSettings(int[] grantResults, String[] permissions, Activity activity) {
        for (int i = 0; i < grantResults.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!activity.shouldShowRequestPermissionRationale(permission)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 nothing is recorded or requested, so no result callback follows.
            requestCodeForPermission = requestCode;
            activity.requestPermissions(permissions, requestCode);
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity activity) {
        if (requestCodeForPermission == requestCode) {
            // The decision rests on the current grant state, not on grantResults. On the dialog
            // path the listener gets neither onSuccess nor onFailure.
            if (!checkPermission(permissions)) {
                if (shouldGoToSettings(grantResults, permissions, activity))
                    CustomDialog.showAlertDialog(activity, str_allow_request_permission, str_settings, true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package-scheme URI opens this app's own details page in system
                            // settings.
                            Uri uri = Uri.fromParts("package", MyApplication.getInstance().getPackageName(), null);
                            intent.setData(uri);
                            activity.startActivity(intent);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                else {
                    permissionListener.onFailure();
                }
            } else {
                permissionListener.onSuccess();
            }
        }
    }

    public static void setSuccessListener(PermissionListener _permissionListener) {
        permissionListener = _permissionListener;
    }

    public interface PermissionListener {
        void onSuccess();

        void onFailure();
    }

}
