/*
 * Runs a Sadad payment. pay records the amount, order id and listener. generateToken posts an
 * empty JSON body to the token URL, and createTransaction hands a parameter Bundle holding that
 * token to SadadService. The SDK reports back through the TransactionCallBack built in the
 * constructor, which turns each raw JSON result into a status, id or message for the
 * TransactionListener. The listener is optional, and every path checks it for null before calling
 * it.
 */
package com.brisavan.base.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.fenvivan.listener.TransactionCallBack;
import com.fenvivan.model.SadadOrder;
import com.fenvivan.paymentselection.SadadService;
import com.brisavan.base.R;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SadadPay {

    public static String TAG = "SadadPay";
    public String totalAmount = "";
    public String orderID = "";
    public AppCompatActivity activity;
    /**
     * This is built once per instance and reused for every transaction started from it.
     */
    public TransactionCallBack transactionCallBack;
    public TransactionListener transactionListener;


    public SadadPay(AppCompatActivity activity) {
        this.activity = activity;
        Volley.newRequestQueue(activity.getApplicationContext());

        transactionCallBack = new TransactionCallBack() {
            @Override
            public void onTransactionResponse(String merchantResponse) {
                String transactionId = "";
                int paymentStatus;
                double amount = Double.parseDouble(totalAmount);
                try {
                    JSONObject jsonObject = new JSONObject(merchantResponse);

                    if (jsonObject.has("data") && !jsonObject.isNull("data")) {
                        JSONObject data = jsonObject.optJSONObject("data");

                        // org.json isNull is also true for a missing key. So transactionstatus
                        // wins when present; otherwise transactionstatusId is read, which defaults
                        // to 0 when it is absent too.
                        paymentStatus = !data.isNull("transactionstatus") ? data.optInt("transactionstatus") : data.optInt("transactionstatusId");
                        amount = data.optDouble("amount");
                        // The same fallback applies here, and optString gives an empty id when
                        // neither key exists. Example: data
                        // {"transactionstatusId":3,"invoicenumber":"INV1"} yields status 3 and id
                        // INV1.
                        transactionId = !data.isNull("transactionnumber") ? data.optString("transactionnumber") : data.optString("invoicenumber");
                    } else {
                        // A response with no data object, or with data set to null, is reported
                        // with status 2, the same value the parse-failure path below marks as
                        // pending.
                        paymentStatus = 2;
                    }
                } catch (JSONException error) {
                    error.printStackTrace();
                    paymentStatus = 2; //Pending
                }

                if (transactionListener != null) {
                    transactionListener.onTransactionResponse(paymentStatus, transactionId, merchantResponse);
                }
            }

            @Override
            public void onBackPressedCancelTransaction() {
                if (transactionListener != null) {
                    transactionListener.onBackPressedCancelTransaction();
                }
            }

            @Override
            public void onTransactionCancel(String inResponse) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(inResponse);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (transactionListener != null) {
                    if (jsonObject != null) {
                        // A JSON cancel body is reduced to its message field, which is empty when
                        // absent. A non-JSON body is replaced by the localized cancelled-by-user
                        // text.
                        transactionListener.onTransactionCancel(jsonObject.optString("message"));
                    } else {
                        transactionListener.onTransactionCancel(StringUtils.getAppKeyValue(activity, R.string.str_payment_cancelled_by_user));
                    }
                }

            }

            @Override
            public void onTransactionFailed(String inErrorMessage) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(inErrorMessage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (transactionListener != null) {
                    // Unlike cancellation, a non-JSON failure text is passed on exactly as
                    // received.
                    transactionListener.onTransactionFailed(jsonObject != null ? jsonObject.optString("message") : inErrorMessage);
                }
            }
        };
    }

    /**
     * This sets the state the SDK callbacks read, so it must come before any result. The response
     * callback parses totalAmount with Double.parseDouble, which throws on an empty or non-numeric
     * string.
     */
    public void pay(String tokenUrl, String amount, String orderID, TransactionListener transactionListener) {
        this.totalAmount = amount;
        this.orderID = orderID;
        this.transactionListener = transactionListener;
        generateToken(tokenUrl);
    }

    public void generateToken(String tokenUrl) {

        JSONObject jsonParam = new JSONObject();

        int methodType = Request.Method.POST;
        String url = tokenUrl;

        RestClient.getInstance().postJSONObjectRequest(activity, methodType, url, jsonParam, false, new DataObserver() {

            @Override
            public void onSuccess(Object object) {
                try {
                    JSONObject jsonObject = new JSONObject(object.toString());
                    // A missing accessToken becomes an empty string, which createTransaction
                    // reports as Invalid Token instead of starting the SDK.
                    String token = jsonObject.optString("accessToken", "");
                    Log.e(TAG, "onSuccess : Token received");
                    createTransaction(token);

                } catch (JSONException e) {
                    // This is reached when the response body is not a JSON object, and it is
                    // reported to the listener as an invalid token.
                    e.printStackTrace();
                    Log.e(TAG, "onSuccess : Invalid Token");
                    if (transactionListener != null) {
                        transactionListener.onTransactionFailed("Invalid Token");
                    }
                }

            }

            @Override
            public void onFailure(String error, int errorCode) {
                Log.e(TAG, "onFailure : " + error);
                if (transactionListener != null) {
                    transactionListener.onTransactionFailed("" + error);
                }
            }
        });
    }

    public void createTransaction(String generatedToken) {

        // TextUtils.isEmpty treats null and the empty string alike, so both take the Invalid Token
        // branch.
        if (!TextUtils.isEmpty(generatedToken)) {
            Bundle bnd = new Bundle();
            bnd.putString("MOBILE_NO", "" + UserModel.getInstance().getUserCellNumber());
            // The amount goes to the SDK as the same string that was given to pay.
            bnd.putString("TXN_AMOUNT", String.valueOf(totalAmount));

            JSONArray productDetails = new JSONArray();
            if (productDetails.length() > 0) {
                bnd.putString("PRODUCT_DETAILS", String.valueOf(productDetails));
            }

            // CUST_ID and MOBILE_NO are read from the shared UserModel when the token arrives, not
            // when pay was called.
            bnd.putString("CUST_ID", String.valueOf(UserModel.getInstance().getUserId()));
            bnd.putString("ORDER_ID", orderID);
            bnd.putString("ACCESS_TOKEN", generatedToken);

            SadadOrder order = new SadadOrder();
            order.setRequestParamMap(bnd);
            SadadService.getProductionService();
            SadadService.createTransaction(activity, order, transactionCallBack);

        } else {
            Log.e(TAG, "Invalid Token");
            if (transactionListener != null) {
                transactionListener.onTransactionFailed("Invalid Token");
            }
        }
    }

    /**
     * Receives the interpreted results. A completed transaction delivers the status and id along
     * with the raw response. Cancellations and failures deliver a message, and failures include
     * token errors raised before the SDK opens.
     */
    public interface TransactionListener {
        void onTransactionResponse(int paymentStatus, String transactionID, String response);

        void onBackPressedCancelTransaction();

        void onTransactionCancel(String inResponse);

        void onTransactionFailed(String inErrorMessage);
    }
}
