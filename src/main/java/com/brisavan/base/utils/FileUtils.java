package com.brisavan.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brisavan.base.application.MyApplication;

import java.io.File;

/**
 * File paths for picked images and downloaded media.
 */
public class FileUtils {

    /**
     * Folder for the app's media files.
     */
    public static final String DIRECTORY_NAME = "Catalogue";

    /**
     * The file system path behind a file:// or content:// Uri, or null when none is known.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            }
        }
        return null;
    }

    /**
     * The folder downloads are saved to, created when missing; null if it cannot be created.
     */
    public static String getOutputMediaFilePath() {
        File mediaStorageDir = new File(MyApplication.getInstance().getExternalFilesDir(null), DIRECTORY_NAME);
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            return null;
        }
        return mediaStorageDir.getAbsolutePath();
    }

    /**
     * The last path segment of a URL, without its query string.
     */
    public static String getFileName(String url) {
        String path = url;
        int queryIndex = path.indexOf('?');
        if (queryIndex >= 0) {
            path = path.substring(0, queryIndex);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
