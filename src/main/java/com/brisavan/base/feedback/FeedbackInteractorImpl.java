/*
 * Sends a user's feedback to the server. It can signal progress first, then builds a JSON body of
 * email and message and posts it with RestClient. The response arrives on a DataObserver that
 * hides progress first on both paths. It then reports success with the result's text, or failure
 * with the server's message and code.
 */
package com.brisavan.base.feedback;

import android.content.Context;

import com.android.volley.Request;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts the email and message as one feedback record.
 */
public class FeedbackInteractorImpl implements FeedbackInteractor {

    @Override
    public void postFeedback(Context context, boolean isShowDialog, String email, String message, FeedbackFinishListener listener) {
        if (isShowDialog) {
            listener.onShowProgress();
        }
        String url = ApiList.postFeedback();

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("email", email);
            jsonBody.put("message", message);
        } catch (JSONException e) {
            // Only logs, and the request is still posted with whatever the body already holds.
            e.printStackTrace();
        }

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonBody, true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                // The result is passed on as its toString text and is not parsed.
                listener.onSuccessOfFeedback(result.toString());
            }

            @Override
            public void onFailure(String msg, int code) {
                listener.onHideProgress();
                listener.onFailureOfFeedback(msg, code);
            }
        });
    }
}
