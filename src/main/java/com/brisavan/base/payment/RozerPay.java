/*
 * Starts a Razorpay checkout in two steps. pay stores the key, the amount and an optional email.
 * getOrderId then posts the amount to the given URL and, when the response carries an orderId,
 * opens the Checkout form with that id and the current user's details. The fields carry state
 * between the two steps and keep their values across calls on the same instance.
 */
package com.brisavan.base.payment;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.razorpay.Checkout;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.configurations.ColorConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class RozerPay {

    public Checkout checkout;
    public AppCompatActivity activity;
    /**
     * The amount is passed on unchanged, as a string, to both the order request and the checkout
     * options.
     */
    public String amount = "";
    /**
     * The three-argument pay does not touch email, so it keeps an earlier call's value or stays
     * empty.
     */
    public String email = "";
    public static String TAG = "RozerPay";
    public String createOderIdApiUrl = "";

    public RozerPay(AppCompatActivity activity) {
        this.activity = activity;
        /*Preload Checkout before opening the Checkout form,
         * so that the Checkout form can be loaded quickly.*/
        Checkout.preload(activity);
        checkout = new Checkout();
        Volley.newRequestQueue(activity.getApplicationContext());
    }


    public void pay(String apiKey, String amount, String createOderIdApiUrl) {
        checkout.setKeyID(apiKey);
        this.amount = amount;
        this.createOderIdApiUrl = createOderIdApiUrl;
        getOrderId();
    }

    public void pay(String apiKey, String email, String amount, String createOderIdApiUrl) {
        checkout.setKeyID(apiKey);
        this.amount = amount;
        this.createOderIdApiUrl = createOderIdApiUrl;
        this.email = email;
        getOrderId();
    }


    public void getOrderId() {
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int methodType = Request.Method.POST;
        String url = createOderIdApiUrl;

        RestClient.getInstance().postJSONObjectRequest(activity, methodType, url, jsonParam, true, new DataObserver() {

            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    // A success response without orderId opens nothing and reports nothing; only
                    // request failures and exceptions are logged.
                    if (jsonObject.has("orderId")) {
                        JSONObject options = new JSONObject();
                        options.put("name", "" + UserModel.getInstance().getUserName());
                        options.put("order_id", jsonObject.getString("orderId"));
                        // theme.color and the prefill keys are written as flat dotted keys in one
                        // JSONObject, not as nested objects.
                        options.put("theme.color", "" + ColorConfig.getInstance().getPrimaryColor());
                        // The currency is fixed to INR for every checkout opened here.
                        options.put("currency", "INR");
                        options.put("amount", amount);
                        options.put("prefill.email", email);
                        options.put("prefill.contact", "" + UserModel.getInstance().getUserCellNumber());
                        checkout.open(activity, options);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error in starting Razorpay Checkout", e);
                }
            }

            @Override
            public void onFailure(String error, int errorCode) {
                Log.e(TAG, "Error in starting Razorpay Checkout " + error);
            }
        });
    }

}
