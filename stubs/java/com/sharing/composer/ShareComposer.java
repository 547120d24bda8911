// Stand-in for the share composer library (com.sharing.composer), which no registry serves.
// Written from this app's calls; not the real library.
package com.sharing.composer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Opens the system share sheet (titled with the given title) for a text, optionally with files
 * attached as streams through the app's FileProvider.
 */
public class ShareComposer {

    // The app's FileProvider (AndroidManifest.xml, res/xml/provider_paths.xml).
    private static final String FILE_PROVIDER_AUTHORITY = "com.brisavan.nutland.provider";

    private final Context context;

    public ShareComposer(Context context) {
        this.context = context;
    }

    public void shareText(String title, String text, TextMimeType mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(mimeType.getMimeType())
                .putExtra(Intent.EXTRA_TEXT, text);
        startChooser(intent, title);
    }

    /**
     * One file goes as EXTRA_STREAM of ACTION_SEND, several as ACTION_SEND_MULTIPLE; with none it
     * is shareText. The MIME type then follows the first file's extension.
     */
    public void shareTextWithFile(String title, String text, TextMimeType mimeType, String[] filePaths) {
        if (filePaths == null || filePaths.length == 0) {
            shareText(title, text, mimeType);
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : filePaths) {
            uris.add(FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(path)));
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePaths[0]);
        String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE)
                .setType(fileType != null ? fileType : "*/*")
                .putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        startChooser(intent, title);
    }

    private void startChooser(Intent intent, String title) {
        Intent chooser = Intent.createChooser(intent, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
