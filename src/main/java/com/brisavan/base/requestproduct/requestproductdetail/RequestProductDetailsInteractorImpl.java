/*
 * Runs one GET for a product request through RestClient and turns the response into an OrderModel
 * using the application's shared Gson instance. Progress callbacks bracket the call:
 * onShowProgress fires only when asked, and onHideProgress fires on every response before the
 * success or failure callback. A response body that is not a JSON object is reported as a failure
 * with status 1 instead of an order.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.OrderModel;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a product request (an order with its media and category) and reports it to the
 * listener. Every response path calls onHideProgress before any result callback.
 */
public class RequestProductDetailsInteractorImpl implements RequestProductDetailsInteractor {

    @Override
    public void getRequestProductDetail(Context context, UUID orderId, boolean showProgress, final RequestProductDetailFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getRequestProduct(orderId);
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    // Reparsing through JSONObject makes a non-object response throw
                    // JSONException, which turns into the status-1 failure below before Gson ever
                    // sees it.
                    JSONObject jsonObject = new JSONObject(data.toString());
                    OrderModel orderModel = MyApplication.getInstance().getGson().fromJson(jsonObject.toString(), new TypeToken<OrderModel>() {
                    }.getType());
                    listener.onSuccessOfRequestProductDetail(orderModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Status 1 marks a local parse failure; it is set here, not taken from the
                    // server.
                    listener.onFailureOfRequestProduct(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfRequestProduct(message, code);
            }
        });
    }
}
