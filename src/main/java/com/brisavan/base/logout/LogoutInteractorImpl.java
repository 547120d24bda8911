/*
 * Sends the logout as a POST with an empty JSON body through RestClient. On either outcome it
 * hides progress before reporting success, or the failure message and code.
 */
package com.brisavan.base.logout;

import android.content.Context;

import com.android.volley.Request;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;

import org.json.JSONObject;

/**
 * Posts the logout with the user's token. The response body is not read.
 */
public class LogoutInteractorImpl implements LogoutInteractor {

    @Override
    public void logoutUser(Context context, boolean isFromUser, LogoutFinishListener listener) {
        String url = ApiList.getLogOut();

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                // Nothing in this call shows progress first, so this hide is the listener's only
                // progress signal.
                listener.onHideProgress();
                listener.onSuccessOfLogoutUser();
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfLogoutUser(message, code);
            }
        });
    }
}
