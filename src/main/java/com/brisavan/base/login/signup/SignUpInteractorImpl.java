/*
 * Performs the two network calls behind sign-up: fetching the city list and registering the user.
 * Each method optionally asks the listener to show progress and builds a request through the
 * RestClient singleton. In the DataObserver callback it hides progress, then reports exactly one
 * success or one failure back to the listener. City data is parsed from a JSON array into CityBean
 * objects with the application's Gson. The sign-up reply is checked for an error object, or else
 * for the new user id and API token, which are stored through AuthModel.setAuthModel before the
 * listener hears of success.
 */
package com.brisavan.base.login.signup;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.AuthModel;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignUpInteractorImpl implements SignUpInteractor {
    @Override
    public void getCityListing(Context context, boolean isShowLoader, final SignUpFinishListener listener) {
        // Progress is shown only on request, but onHideProgress is called on every outcome, so the
        // listener must tolerate a hide without a prior show.
        if (isShowLoader) {
            listener.onShowProgress();
        }
        String url = ApiList.getCityListing();
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), false, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    // The response is re-parsed from its string form, so data may be any object
                    // whose toString yields a JSON array; a parse error is reported as failure
                    // code 2.
                    JSONArray jsonArray = new JSONArray(data.toString());
                    // The anonymous TypeToken subclass carries the full ArrayList<CityBean> type
                    // to Gson so the elements are built as CityBean rather than as generic maps.
                    List<CityBean> cityBeanList = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<CityBean>>() {
                    }.getType());
                    listener.onSuccessOfCityListing(cityBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfCityListing(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                listener.onHideProgress();
                listener.onFailureOfCityListing(msg, errorCode);
            }
        });
    }

    @Override
    public void signUpUser(Context context, String userName, String cellNumber, String companyName, boolean isPassCityId, UUID cityId, String email, String gstin, boolean isShowLoader, final SignUpFinishListener listener) {
        if (isShowLoader) {
            listener.onShowProgress();
        }
        String url = ApiList.getSingUp();
        int requestMethod = Request.Method.POST;
        boolean isBackgroundInternalThread = false;
        // The defaults above describe a fresh registration; when the guest flag from preferences
        // is set, all three are overridden below.
        boolean isGuestUser = PrefHelper.getInstance().getBoolean("is_guest_mode", false);
        if (isGuestUser) {
            // A guest account is converted by sending to its existing guest record
            url += "/" + PrefHelper.getInstance().getString("guest_uuid", "");
            // PATCH updates the guest record in place instead of POSTing a new user; for example a
            // stored guest id abc turns the URL into the sign-up URL followed by /abc.
            requestMethod = Request.Method.PATCH;
            isBackgroundInternalThread = true;
        }
        JSONObject jsonObject = new JSONObject();
        // The body always marks the user ACTIVE, unregistered and with role id 2; cityId is added
        // only when isPassCityId is true, so the key is absent otherwise rather than sent as null.
        try {
            jsonObject.put("cellnumber", cellNumber);
            jsonObject.put("userstatus", "ACTIVE");
            jsonObject.put("registervia", "ALLOW");
            jsonObject.put("devicetoken", PrefHelper.getInstance().getString("devicetoken", ""));
            jsonObject.put("roleId", 2);
            if (isPassCityId)
                jsonObject.put("cityId", cityId);
            jsonObject.put("companyname", companyName);
            jsonObject.put("username", userName);
            jsonObject.put("email", email);
            jsonObject.put("gstin", gstin);
            jsonObject.put("isregistered", false);
            jsonObject.put("masterdetailId", "6b623f64-ed4c-46fb-88f0-ce700aa6fcb1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getInstance().postJSONObjectRequest(context, requestMethod, url, jsonObject, isBackgroundInternalThread, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // The server can answer on the success path with an error object; its message
                    // is passed on with code 100, the same code used when the reply is not valid
                    // JSON.
                    if (jsonObject.has("error")) {
                        listener.onFailureOfSignUpUser(jsonObject.optJSONObject("error").optString("message"), 100);
                    } else {
                        UserModel userModel = new UserModel();
                        AuthModel authModel = new AuthModel();
                        authModel.setUserId(UUID.fromString(jsonObject.optString("id")));
                        authModel.setUserApiToken(jsonObject.optString("apitoken"));
                        // The auth model is stored globally before the listener is told, so code
                        // reacting to success can already read the new id and token.
                        AuthModel.setAuthModel(authModel);
                        // Only the user id is set on the returned UserModel; no other field of the
                        // reply is copied into it.
                        userModel.setUserId(UUID.fromString(jsonObject.optString("id")));

                        listener.onSuccessOfSignUpUser(userModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfSignUpUser(e.getMessage(), 100);
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                listener.onHideProgress();
                // Transport failures keep the message and code that RestClient supplied.
                listener.onFailureOfSignUpUser(msg, errorCode);
            }
        });
    }
}
