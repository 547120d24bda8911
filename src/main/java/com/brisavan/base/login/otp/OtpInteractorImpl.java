/*
 * Requests and checks one-time passwords for both sign-up and sign-in, reporting every outcome to
 * an OtpFinishListener. Each method may show progress, sends one request through RestClient with
 * an anonymous DataObserver, then hides progress and calls exactly one success or failure
 * callback. The two verify methods also replace the global UserModel and AuthModel from the
 * response, so later requests run as the verified user. The sign-up and sign-in variants differ
 * only in the type value in the URL and the JSON key that carries the code, "signupotp" versus
 * "signinotp".
 */
package com.brisavan.base.login.otp;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.AuthModel;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;

import java.net.HttpURLConnection;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpInteractorImpl implements OtpInteractor {

    @Override
    public void getOtpForSignUp(Context context, UUID userId, String smsToken, boolean showDialog, OtpFinishListener listener) {
        if (showDialog)
            listener.onShowProgress();

        // The send call is a GET with every parameter in the query string. type=signupotp selects
        // the sign-up code, and the response is read back under the same key; the empty JSONObject
        // passed below only fills the body argument.
        String url = "usermetaauths/sendOtp?userId=" + userId + "&receiverType=SMS&type=signupotp&smstoken=" + smsToken;
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true, new DataObserver() {

            @Override
            public void onSuccess(Object result) {
                // Progress is hidden whether or not showDialog opened it, so the listener must
                // accept a hide without a matching show.
                listener.onHideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    // optString returns an empty string when the key is absent, so a valid JSON
                    // reply without the code still reaches onSuccessOfOTPForSignUp with "" rather
                    // than failing.
                    String otp = jsonObject.optString("signupotp");
                    listener.onSuccessOfOTPForSignUp(otp);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON is reported with HTTP 401. The caller sees
                    // the same code as a rejected request, with the parser message as text.
                    listener.onFailureOfOTPForSignUp(e.getMessage(), HttpURLConnection.HTTP_UNAUTHORIZED);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfOTPForSignUp(message, code);
            }
        });
    }

    @Override
    public void verifyOtpForSignUp(Context context, UUID userId, String otp, boolean showDialog, OtpFinishListener listener) {
        if (showDialog)
            listener.onShowProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("signupotp", otp);
            jsonObject.put("userId", userId);
            // The device token comes from preferences with an empty default, so verification still
            // goes out before any token has been stored.
            jsonObject.put("devicetoken", PrefHelper.getInstance().getString("devicetoken", ""));
        } catch (JSONException e) {
            // A failed put is only logged; the request is sent with whatever fields were added
            // before it.
            e.printStackTrace();
        }

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, "usermetaauths/verifyOtp", jsonObject, true, new DataObserver() {

            @Override
            public void onSuccess(Object mObj) {
                listener.onHideProgress();
                Debug.trace("verifyOtpForSignUp: " + mObj.toString());
                try {
                    JSONObject jsonObject = new JSONObject(mObj.toString());
                    // The presence of "userstatus" is the test for a completed sign-up. A reply
                    // such as {"userId":...} without it is reported as not active yet, with code
                    // 0.
                    if (jsonObject.has("userstatus")) {
                        // The whole reply is parsed with the application's Gson into a UserModel
                        // and installed as the current user before the listener is told.
                        UserModel userModel = MyApplication.getInstance().getGson().fromJson(mObj.toString(), new TypeToken<UserModel>() {
                        }.getType());
                        UserModel.setUserModel(userModel);

                        // AuthModel is rebuilt only when the parsed user carries a userId;
                        // otherwise the previously installed AuthModel stays in place.
                        if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
                            AuthModel authModel = new AuthModel();
                            authModel.setUserId(UserModel.getInstance().getUserId());
                            authModel.setUserApiToken(UserModel.getInstance().getUserApiToken());
                            AuthModel.setAuthModel(authModel);
                        }

                        listener.onSuccessOfVerifyOtpForSignUp(jsonObject.getString("userstatus"));
                    } else {
                        listener.onFailureOfVerifyOtpForSignUp(context.getString(R.string.msg_user_is_not_active_yet), 0);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or installing the user, not just bad JSON, ends
                    // in the same not-active message with code 0. That code is distinct from the
                    // HTTP codes that arrive through onFailure.
                    listener.onFailureOfVerifyOtpForSignUp(context.getString(R.string.msg_user_is_not_active_yet), 0);
                }
            }

            @Override
            public void onFailure(String message, int responseCode) {
                listener.onHideProgress();
                listener.onFailureOfVerifyOtpForSignUp(message, responseCode);
            }
        });
    }

    @Override
    public void getOtpForLogin(Context context, UUID userId, String smsToken, boolean showDialog, OtpFinishListener listener) {
        if (showDialog)
            listener.onShowProgress();

        // Same request as getOtpForSignUp, except type=signinotp, and the code is read from the
        // "signinotp" key.
        String url = "usermetaauths/sendOtp?userId=" + userId + "&receiverType=SMS&type=signinotp&smstoken=" + smsToken;
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true, new DataObserver() {

            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String otp = jsonObject.optString("signinotp");
                    listener.onSuccessOfOTPForLogin(otp);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfOTPForLogin(e.getMessage(), HttpURLConnection.HTTP_UNAUTHORIZED);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfOTPForLogin(message, code);
            }
        });
    }

    @Override
    public void verifyOtpForLogin(Context context, UUID userId, String otp, boolean showDialog, OtpFinishListener listener) {
        if (showDialog)
            listener.onShowProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            // The body mirrors verifyOtpForSignUp, but the code goes under "signinotp", which
            // tells the shared verifyOtp endpoint this is a login.
            jsonObject.put("signinotp", otp);
            jsonObject.put("userId", userId);
            jsonObject.put("devicetoken", PrefHelper.getInstance().getString("devicetoken", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, "usermetaauths/verifyOtp", jsonObject, true, new DataObserver() {

            @Override
            public void onSuccess(Object mObj) {
                listener.onHideProgress();

                // Unlike the sign-up path, there is no "userstatus" check: any success reply is
                // taken as the logged-in user.
                UserModel userModel = MyApplication.getInstance().getGson().fromJson(mObj.toString(), new TypeToken<UserModel>() {
                }.getType());
                UserModel.setUserModel(userModel);
                // A verified login leaves guest mode, turning off the flag and blanking the stored
                // guest id before the new AuthModel is set.
                PrefHelper.getInstance().setBoolean("is_guest_mode", false);
                PrefHelper.getInstance().setString("guest_uuid", "");
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
                    AuthModel authModel = new AuthModel();
                    authModel.setUserId(UserModel.getInstance().getUserId());
                    authModel.setUserApiToken(UserModel.getInstance().getUserApiToken());
                    AuthModel.setAuthModel(authModel);
                }
                // Success carries no payload; the view reads the user from the UserModel and
                // AuthModel singletons set above.
                listener.onSuccessOfVerifyOtpForLogin();
            }

            @Override
            public void onFailure(String message, int responseCode) {
                listener.onHideProgress();
                listener.onFailureOfVerifyOtpForLogin(message, responseCode);
            }
        });
    }

}
