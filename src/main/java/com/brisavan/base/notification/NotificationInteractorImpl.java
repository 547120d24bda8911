/*
 * Fetches a page of the user's notifications and the unread count with GET requests through
 * RestClient. Both calls can show progress first, and every response hides it before reporting.
 * The listing is deserialized with the app's shared Gson into NotificationBean objects, and the
 * counter is read from the first array element. Server failures pass their message and code
 * through; a response that fails to parse as JSON goes to the same onFailure with code 1.
 */
package com.brisavan.base.notification;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.NotificationBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of the user's notifications and the unread counter. Both responses are JSON
 * arrays.
 */
public class NotificationInteractorImpl implements NotificationInteractor {

    @Override
    public void getNotificationListing(Context context, boolean isUserVisibleProgressBar, boolean isFirstTimeCallMethod, UUID userId, int jumpSkip, int takeSize, NotificationFinishListener listener) {
        if (isUserVisibleProgressBar) {
            // When the flag is false no show is sent, but the response still calls onHideProgress.
            listener.onShowProgress();
        }
        String url = ApiList.getNotificationListing(userId, jumpSkip, takeSize);

        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    // Parsing into a JSONArray first makes a non-array response throw
                    // JSONException, which is reported below with code 1 instead of reaching Gson.
                    JSONArray list = new JSONArray(result.toString());
                    List<NotificationBean> notificationList = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<NotificationBean>>() {
                    }.getType());
                    // The flag passed here is isFirstTimeCallMethod as captured from the call, not
                    // a value read from the response.
                    listener.onSuccessOfNotificationListing(notificationList, isFirstTimeCallMethod);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Code 1 marks a local parse failure, and progress has already been hidden
                    // above.
                    listener.onFailure(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                // Progress is hidden on the failure path too, so both paths close what
                // onShowProgress opened.
                listener.onHideProgress();
                listener.onFailure(message, code);
            }
        });
    }

    @Override
    public void getNotificationCounter(Context context, boolean isUserVisibleProgressBar, UUID userId, NotificationFinishListener listener) {
        if (isUserVisibleProgressBar) {
            listener.onShowProgress();
        }
        String url = ApiList.getNotificationCounter(userId);

        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    // An empty array or a missing or null "notification" value counts as 0.
                    JSONArray list = new JSONArray(result.toString());
                    int counter = 0;
                    if (list.length() > 0) {
                        // Only the first element is read, so
                        // [{"notification":4},{"notification":9}] gives 4. getInt also accepts a
                        // numeric string; a non-numeric value throws and is reported with code 1.
                        JSONObject object = list.getJSONObject(0);
                        if (object.has("notification") && !object.isNull("notification")) {
                            counter = object.getInt("notification");
                        }
                    }
                    listener.onSuccessOfNotificationCounter(counter);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailure(message, code);
            }
        });
    }
}
