/*
 * Fetches the app's store page on a background thread, pulls the first version string out of it,
 * and hands it to a listener on the main thread. doInBackground either returns the version or
 * returns null after setting exceptionMessage. onPostExecute then picks the listener callback by
 * that field. The package name is read once in the constructor, so the task needs a Context only
 * while it is being built.
 */
package com.brisavan.base.utils.inappupdate;

import android.content.Context;
import android.os.AsyncTask;

import com.brisavan.base.component.Debug;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the app's current version from its Play Store page in the background and reports it on
 * the main thread, or reports the failure through onException.
 */
public class GetVersionCode extends AsyncTask<Void, Void, String> {

    public static final String STORE_URL = "https://play.google.com/store/apps/details?hl=en&id=";
    // The store page carries the version as the first string of a [[["x.y.z"]] array.
    public static final Pattern VERSION_PATTERN = Pattern.compile("\\[\\[\\[\"(\\d+(?:\\.\\d+)*)\"\\]\\]");
    public static final int TIMEOUT_MS = 15000;

    public String packageName;
    public onAppVersionCodeCheckListener listener;
    /**
     * Every null return from doInBackground sets this first, so onPostExecute can branch on it
     * alone; onGetVersion therefore never receives null.
     */
    public String exceptionMessage;

    public GetVersionCode(Context context, onAppVersionCodeCheckListener listener) {
        this.packageName = context.getPackageName();
        this.listener = listener;
    }

    @Override
    public String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(STORE_URL + packageName).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // getResponseCode sends the request and waits for the status, bounded by the two
            // 15-second timeouts set just above.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                exceptionMessage = "Store page answered " + status;
                return null;
            }
            StringBuilder page = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // The newline is put back because readLine strips it; the pattern itself never
                    // needs to cross a line.
                    page.append(line).append('\n');
                }
            }
            Matcher matcher = VERSION_PATTERN.matcher(page);
            // find stops at the first match; any later version-shaped arrays on the page are
            // ignored.
            if (matcher.find()) {
                return matcher.group(1);
            }
            exceptionMessage = "No version found on the store page";
        } catch (Exception e) {
            // Any failure lands here, including a timeout or a malformed URL; its text becomes the
            // message passed to onException.
            exceptionMessage = e.toString();
        } finally {
            // Runs on every path, including the early return for a bad status, so the connection
            // is always released.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(String version) {
        if (exceptionMessage != null) {
            Debug.trace("GetVersionCode", exceptionMessage);
            listener.onException(exceptionMessage);
        } else {
            listener.onGetVersion(version);
        }
    }

    public interface onAppVersionCodeCheckListener {
        void onGetVersion(String versionCode);

        void onException(String exc);
    }
}
