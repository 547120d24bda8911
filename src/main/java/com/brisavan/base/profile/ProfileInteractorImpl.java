/*
 * Runs the profile screen's network calls and turns each answer into one listener callback. Most
 * calls go through RestClient with an observer built by the two observer helpers, which hide the
 * progress and send parse errors to a failure callback with a fixed code. The picture upload
 * instead queues a multipart request directly, then chains into the same PATCH used for user
 * updates. Every successful user read or write replaces the cached UserModel through setUserModel,
 * keeping the token already held.
 */
package com.brisavan.base.profile;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.SettingsBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.VolleyMultipartRequest;
import com.brisavan.base.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Profile calls: the IS_USER_EDITABLE settings row, the city list, the user record (read and
 * PATCH), the push-notification flag of the user's usermetaauth and the profile picture upload.
 */
public class ProfileInteractorImpl implements ProfileInteractor {

    /**
     * What a call does with its answer; a JSONException it throws is reported as a failure.
     */
    private interface Answer {
        /**
         * Receives the raw response as a string; throwing JSONException routes to the failure path
         * instead of crashing.
         */
        void accept(String result) throws JSONException;
    }

    /**
     * Lets each call pick its failure callback, such as onFailureOfCityListing instead of
     * onFailure.
     */
    private interface Failure {
        void accept(String message, int code);
    }

    /**
     * The observer of every profile call: it hides the progress, then hands the answer to answer,
     * or the message and code of a failure (parseCode for a JSONException of answer) to failure.
     */
    private static DataObserver observer(final ProfileFinishListener listener, final Answer answer, final Failure failure, final int parseCode) {
        return new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                // Progress is hidden before parsing, so it is hidden once on success, on parse
                // failure and on a request failure alike.
                listener.onHideProgress();
                try {
                    answer.accept(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error reports the exception's message with parseCode, not a server
                    // status.
                    failure.accept(e.getMessage(), parseCode);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                failure.accept(message, code);
            }
        };
    }

    /**
     * An observer that reports failures through onFailure.
     */
    private static DataObserver observer(final ProfileFinishListener listener, Answer answer) {
        // Failures go to the generic onFailure, with parse errors coded 1.
        return observer(listener, answer, (message, code) -> listener.onFailure(message, code), 1);
    }

    @Override
    public void getIsUserEditable(Context context, boolean showProgress, ProfileFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // Asks only for the settings row with registerallow equal to IS_USER_EDITABLE.
        String url = ApiList.getSettings() + "?filter[where][registerallow]=IS_USER_EDITABLE";

        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, observer(listener, result -> {
            // No row means the profile is not editable.
            List<SettingsBean> list = MyApplication.getInstance().getGson().fromJson(result, new TypeToken<ArrayList<SettingsBean>>() {
            }.getType());
            // Only the first row's status counts; an empty or null list gives false.
            listener.onSuccessOfIsUserEditable(list != null && list.size() > 0 && list.get(0).getStatus());
        }));
    }

    @Override
    public void getCityListing(Context context, boolean showProgress, ProfileFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getCityListing();

        // City parse errors are reported with code 2, unlike the other calls, which use 1.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), false, observer(listener, result -> {
            List<CityBean> cityBeanList = MyApplication.getInstance().getGson().fromJson(new JSONArray(result).toString(), new TypeToken<ArrayList<CityBean>>() {
            }.getType());
            listener.onSuccessOfCityListing(cityBeanList);
        }, (message, code) -> listener.onFailureOfCityListing(message, code), 2));
    }

    @Override
    public void getUserDetails(Context context, UUID userId, boolean showProgress, ProfileFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getUserById(userId);

        // A GET through the JSON object request, sent with an empty body.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true, observer(listener, result -> {
            setUserModel(result);
            listener.onSuccessOfGetUserDetails();
        }, (message, code) -> listener.onFailureOfGetUserDetails(message, code), 1));
    }

    @Override
    public void updateUserDetails(Context context, UUID userId, JSONObject jsonObject, boolean showProgress, ProfileFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // Only the changed keys are sent.
        patchUser(context, ApiList.getUserById(userId), jsonObject, listener);
    }

    /**
     * PATCHes the user; the answer replaces the cached UserModel.
     */
    private void patchUser(Context context, String url, JSONObject jsonObject, ProfileFinishListener listener) {
        // The same PATCH serves profile edits and the profile picture, both ending in
        // onSuccessOfUpdateUserDetails.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, jsonObject, true, observer(listener, result -> {
            setUserModel(result);
            listener.onSuccessOfUpdateUserDetails();
        }));
    }

    @Override
    public void getNotificationStatus(Context context, boolean showProgress, UUID userId, ProfileFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getNotificationStatus(userId);

        // A missing or non-numeric pushnotification key reads as 0, which reports false.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true,
                observer(listener, result -> listener.onSuccessOfGetNotificationStatus(new JSONObject(result).optInt("pushnotification") == 1)));
    }

    @Override
    public void updateNotificationStatus(Context context, boolean showProgress, UUID userMetaAuthId, boolean isEnabled, ProfileFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.updateNotificationStatus(userMetaAuthId);

        // The success callback repeats the requested value rather than reading it back from the
        // response.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, WebserviceConstant.setIsPushNotification(isEnabled), true,
                observer(listener, result -> listener.onSuccessOfNotificationStatus(isEnabled)));
    }

    /**
     * Uploads the file to the profilepic container as field "file", then stores the uploaded
     * name on the user with a PATCH.
     */
    @Override
    public void uploadProfileImage(Context context, String imagePath, boolean showProgress, ProfileFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        File file = new File(imagePath);
        byte[] content;
        // A read failure ends the call before any request, hiding the progress and reporting code
        // 1.
        try {
            content = FileUtils.readFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            listener.onHideProgress();
            listener.onFailure(e.getMessage(), 1);
            return;
        }
        // The token is sent as a query parameter; with no cached user an empty token is sent.
        String url = ApiList.uploadProfileImage() + "?access_token=" + (UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "");

        // Method 1 is Volley's POST.
        VolleyMultipartRequest request = new VolleyMultipartRequest(1, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                try {
                    // LoopBack storage answers {"result":{"files":{"file":[{"name":..}]}}}.
                    JSONObject jsonObject = new JSONObject(new String(response.data, StandardCharsets.UTF_8));
                    // Any missing level in the response throws JSONException, which is reported as
                    // a failure with code 1.
                    String name = jsonObject.getJSONObject("result").getJSONObject("files").getJSONArray("file").getJSONObject(0).getString("name");
                    // Progress is not hidden here; the chained PATCH's observer hides it when that
                    // call ends.
                    setProfilePic(context, name, listener);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onHideProgress();
                    listener.onFailure(e.getMessage(), 1);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onHideProgress();
                // Status 0 is reported when the error carries no network response, e.g. on a
                // timeout.
                listener.onFailure(error.getMessage(), error.networkResponse != null ? error.networkResponse.statusCode : 0);
            }
        }) {
            @Override
            public Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // The multipart part is named "file", the same key the response parsing reads
                // back.
                params.put("file", new DataPart(file.getName(), content));
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(request);
    }

    public void setProfilePic(Context context, String name, ProfileFinishListener listener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("profilepic", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the cached user's id, so a user must be cached when an upload finishes.
        patchUser(context, ApiList.setProfilePic(UserModel.getInstance().getUserId()), jsonObject, listener);
    }

    /**
     * The response replaces the cached UserModel; the API token of the current model is kept.
     */
    public void setUserModel(Object result) {
        // The token is read before the new model replaces the old one, and is set to empty when no
        // model is cached.
        String token = UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "";
        UserModel user = MyApplication.getInstance().getGson().fromJson(result.toString(), new TypeToken<UserModel>() {
        }.getType());
        // Overwrites whatever token the parsed response held, so the cached token stays the same
        // across reads and updates.
        user.setUserApiToken(token);
        UserModel.setUserModel(user);
    }

}
