/*
 * Fetches the payment settings record and stores an order's payment log through the shared
 * RestClient, reporting each outcome to a PaymentFinishListener. Both calls can show progress
 * first. Every response, success or failure, hides progress before the result callback, so the
 * listener gets a hide even when no show was sent. The settings call also records in PrefHelper,
 * under "paymentEnabled", whether any listed payment method is active.
 */
package com.brisavan.base.payment;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.payment.model.PaymentSettingBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentInteractorImpl implements PaymentInteractor {

    public PaymentInteractorImpl() {
    }

    @Override
    public void getPaymentSettings(Context context, boolean isProgress, final PaymentFinishListener listener) {
        if (isProgress) {
            listener.onShowProgress();
        }
        int methodType = Request.Method.GET;
        // The query filters settings by the "Payment_Details" register and a fixed master-detail
        // id, and only the first matching record is read below.
        String url = ApiList.getSettings() + "?filter[where][registerallow]=" + "Payment_Details" + "&filter[where][masterdetailId]=" + "6b623f64-ed4c-46fb-88f0-ce700aa6fcb1";

        JSONArray jsonArray = new JSONArray();
        RestClient.getInstance().getJsonArrayRequest(context, methodType, url, jsonArray, false, new DataObserver() {

            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                ArrayList<PaymentSettingBean> paymentMethodList = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(object.toString());
                    boolean isEnabled = false;
                    // An empty array, or a first record without "text", leaves the list empty and
                    // writes paymentEnabled as false. If "text" is not a JSON array, getJSONArray
                    // throws, the preference write is skipped and the empty list is still
                    // delivered.
                    if (jsonArray.length() != 0) {
                        if (jsonArray.getJSONObject(0).has("text")) {
                            JSONArray arrAllow = jsonArray.getJSONObject(0).getJSONArray("text");

                            if (arrAllow != null) {
                                Type paymentType = new TypeToken<List<PaymentSettingBean>>() {
                                }.getType();
                                // Gson maps each element of the "text" array to a
                                // PaymentSettingBean.
                                ArrayList<PaymentSettingBean> dataBeanList = new Gson().fromJson(arrAllow.toString(), paymentType);

                                if (dataBeanList != null && dataBeanList.size() > 0) {
                                    for (PaymentSettingBean paymentSettingBean : dataBeanList) {
                                        // Every bean is kept, including null or inactive ones, and
                                        // one active bean is enough: status values 0, 1, 0 give
                                        // three entries and paymentEnabled true.
                                        if (paymentSettingBean != null && paymentSettingBean.getStatus() == 1) {
                                            Log.e("PaymentSetting", " : " + paymentSettingBean.getName());
                                            isEnabled = true;
                                        }
                                        paymentMethodList.add(paymentSettingBean);
                                    }
                                }
                            }

                        }
                    }
                    PrefHelper.getInstance().setBoolean("paymentEnabled", isEnabled);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs after the catch, so onSuccessSettings fires even when parsing stopped
                // part way, with whatever was collected by then.
                listener.onSuccessSettings(paymentMethodList);
            }

            @Override
            public void onFailure(String error, int errorCode) {
                listener.onHideProgress();
                listener.onFailureSettings(error, errorCode);
            }
        });
    }

    @Override
    public void storeTransactionDetails(Context context, boolean isProgress, String orderId, JSONObject paymentLog, final PaymentFinishListener listener) {
        if (isProgress) {
            listener.onShowProgress();
        }
        int methodType = Request.Method.PATCH;
        // The PATCH sends paymentLog as the body for the order named by orderId, and the raw
        // response text is passed to the listener.
        String url = "https://shop-api.example/api/orders/" + orderId;

        RestClient.getInstance().postJSONObjectRequest(context, methodType, url, paymentLog, true, new DataObserver() {

            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                listener.onSuccessStoreTransactionDetails(object.toString());
            }

            @Override
            public void onFailure(String error, int errorCode) {
                listener.onHideProgress();
                listener.onFailureStoreTransactionDetails(error, errorCode);
            }
        });
    }
}
