/*
 * Fetches the merchant information settings row as a JSON array, parses the first row's text into
 * a ContactUsBean and hands it to the listener. Progress is shown only on request, but it is
 * always hidden when an answer or a failure arrives.
 */
package com.brisavan.base.contactus;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.bean.SettingsBean;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.Validation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Reads the Merchant_Information settings row. Its text is the JSON of a ContactUsBean.
 */
public class ContactUsInteractorImpl implements ContactUsInteractor {

    @Override
    public void getContactUsDetails(Context context, boolean isShowProgress, ContactUsFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getContactUs();
        Debug.trace("getContactUsDetails", url);

        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                // onHideProgress runs even when progress was never shown, so the listener must
                // cope with a hide that has no matching show.
                listener.onHideProgress();
                try {
                    Gson gson = new Gson();
                    // The answer is parsed twice: first as the settings list, then the first row's
                    // text as the bean; rows after the first are ignored.
                    List<SettingsBean> list = gson.fromJson(result.toString(), new TypeToken<ArrayList<SettingsBean>>() {
                    }.getType());
                    // No row or an empty text gives a bean with every field null; the screen then
                    // keeps its layout text.
                    ContactUsBean bean = null;
                    if (list != null && list.size() > 0 && Validation.isValidString(list.get(0).getText())) {
                        bean = gson.fromJson(list.get(0).getText(), ContactUsBean.class);
                    }
                    listener.onSuccessOfContactUsDetails(bean != null ? bean : new ContactUsBean());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // A malformed list or row text is reported as a failure with error code 1.
                    listener.onFailure(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                // Network failures pass their message and code through unchanged.
                listener.onFailure(message, code);
            }
        });
    }
}
