/*
 * Sends the sign-in request. It builds a JSON body holding the entered email or cell number,
 * chosen by Config.isLoginWithEmail, plus the stored device token, the app's OTP signature and
 * fixed identifiers, then posts it to ApiList.getSignIn(). On success it installs an AuthModel
 * from the reply's userId and apitoken, and passes only the userId on to the listener in a fresh
 * UserModel. The full user profile is filled in later, by OTP verification.
 */
package com.brisavan.base.login.signin;

import android.content.Context;

import com.android.volley.Request;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.AuthModel;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.Config;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>SignInInteractorImpl</h1>
 * <p> SignInInteractorImpl that implements SignInInteractor. Able to handle asynchronous tasks
 * and communicates that event to the Presenter through a delegate method. </p>
 **/
public class SignInInteractorImpl implements SignInInteractor {

    @Override
    public void loginUser(Context context, String enterText, boolean showDialog, SignInFinishListener listener) {
        if (showDialog)
            listener.onShowProgress();

        final String url = ApiList.getSignIn();

        JSONObject jsonBody = new JSONObject();
        try {
            // The key follows the same flag the activity uses for its visible input, so the server
            // gets the field the user actually filled in.
            if(Config.getInstance().isLoginWithEmail()) {
                jsonBody.put("email", enterText);
            } else {
                jsonBody.put("cellnumber", enterText);
            }
            jsonBody.put("devicetoken", PrefHelper.getInstance().getString("devicetoken", ""));
            // The app's OTP signature is sent as "smstoken" alongside the credentials.
            jsonBody.put("smstoken", MyApplication.getInstance().getOTPSignature());
            jsonBody.put("masterdetailId", "6b623f64-ed4c-46fb-88f0-ce700aa6fcb1");
            jsonBody.put("roleId", 2);
        } catch (JSONException e) {
            // A failed put is only logged; the request still goes out with the fields added before
            // it.
            e.printStackTrace();
        }

        // The success callback builds its models from a fresh parse of the reply; nothing from the
        // request body is reused.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonBody, false, new DataObserver() {

            @Override
            public void onSuccess(Object mObj) {
                listener.onHideProgress();
                UserModel userModel = new UserModel();
                AuthModel authModel = new AuthModel();
                try {
                    JSONObject jsonObject = new JSONObject(mObj.toString());
                    authModel.setUserId(UUID.fromString(jsonObject.optString("userId")));
                    authModel.setUserApiToken(jsonObject.optString("apitoken"));
                    // The AuthModel is installed here, before any OTP is checked, so the sign-in
                    // apitoken stays current until verifyOtp replaces it.
                    AuthModel.setAuthModel(authModel);

                    userModel.setUserId(UUID.fromString(jsonObject.optString("userId")));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The listener is called even when parsing failed, in which case the UserModel it
                // gets may have no userId set.
                listener.onSuccessOfSignInUser(userModel);
            }

            @Override
            public void onFailure(String message, int responseCode) {
                listener.onHideProgress();
                listener.onFailureOfSignInUser(message, responseCode);
            }
        });
    }

}
