/*
 * Converts between Uris, URLs and local files. It resolves picked images to file paths, names
 * downloaded media and places it under the app's external files folder, and reads files whole into
 * byte arrays. fileParts builds on readFile to package a list of paths as the multipart parts a
 * VolleyMultipartRequest sends under one form field.
 */
package com.brisavan.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brisavan.base.application.MyApplication;
import com.brisavan.base.component.VolleyMultipartRequest;
import com.brisavan.base.component.VolleyMultipartRequest.DataPart;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * File paths for picked images and downloaded media, and the bytes of images to upload.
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
            // try-with-resources closes the cursor on every return path; a null cursor or an empty
            // result falls through to the final null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the provider has
                    // no DATA column, rather than returning null.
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
        // mkdirs also creates the parent external files folder if needed; exists is checked first
        // because mkdirs returns false for a folder that is already there.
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
        // lastIndexOf returns -1 when there is no slash, so adding 1 keeps the whole string. For
        // example, /a/b.jpg?x=1 gives b.jpg, and b.jpg on its own stays b.jpg.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The whole content of a file.
     */
    public static byte[] readFile(File file) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream. Writing just the bytes read keeps stale
            // buffer contents out after a short final read.
            while ((read = in.read(buffer)) != -1) {
                bos.write(buffer, 0, read);
            }
        }
        return bos.toByteArray();
    }

    /**
     * The files as the "file" parts of the request's multipart upload; a file that cannot be read goes
     * empty.
     */
    public static Map<String, List<DataPart>> fileParts(VolleyMultipartRequest request, List<String> paths) {
        List<DataPart> parts = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            // Starts empty, so a file that cannot be read still yields a part with its name and
            // zero bytes instead of aborting the whole list.
            byte[] content = new byte[0];
            try {
                content = readFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // DataPart is an inner class, so each part is created through this request instance.
            parts.add(request.new DataPart(file.getName(), content));
        }
        Map<String, List<DataPart>> params = new HashMap<>();
        params.put("file", parts);
        return params;
    }
}
