/*
 * Helpers around the order service: a connectivity check, a cart push request whose result is
 * ignored, and builders for the JSON bodies sent to ApiList URLs. Each builder creates a fresh
 * JSONObject, fills it inside a try block and returns it even when a step throws, so a caller may
 * receive a partly filled object; failures only print a stack trace.
 */
package com.brisavan.base.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.component.Debug;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebserviceConstant {

    /**
     * Uses the application-wide context from MyApplication; true while a network is connected or
     * still connecting, false when there is no active network.
     */
    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }

    /**
     * Sends the request as a GET with an empty JSON body through RestClient. Both callbacks are
     * empty, so success and failure are dropped and the caller learns nothing.
     */
    public static void sendPushNotificationForCartCounter(Context context, UUID userId) {
        String url = ApiList.sendCartCounterPushNotification(userId);

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onFailure(String error, int code) {

            }
        });
    }

    /**
     * Encodes the flag as 1 or 0 under pushnotification.
     */
    public static JSONObject setIsPushNotification(boolean isNotification) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pushnotification", isNotification == true ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject setCancelOrder(UUID orderId, int orderstatus){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderstatus",orderstatus);
            jsonObject.put("orderId",orderId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject setRepeatOrder(UUID orderId){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderId",orderId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * orderstatus is fixed at 1 and inshoppingcart at 3. Each image name becomes an object holding
     * productname, and productmedia is added only when at least one name exists. A null list
     * throws inside the try after the scalar fields are set, so the body comes back without
     * productmedia.
     */
    public static JSONObject setRequestProduct(UUID userId, String remark, UUID SubCatId, List<String> strActualImageName){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderstatus", 1);
            jsonObject.put("inshoppingcart", 3);
            jsonObject.put("userId",userId);
            jsonObject.put("description",remark);
            jsonObject.put("categoryId",SubCatId);
            JSONArray jsonArray = new JSONArray();
            for (String strProductImages : strActualImageName){
                JSONObject object = new JSONObject().put("productname",strProductImages);
                jsonArray.put(object);
            }
            if(jsonArray.length() > 0){
                jsonObject.put("productmedia",jsonArray);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject setSingleCategory(UUID subCatId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subcatId",subCatId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    public static JSONObject setShortenUrl(String longPath){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url",longPath);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * created and modified both get today's date as yyyy-MM-dd, each from its own Date instance.
     */
    public static JSONObject editOrderNotes(UUID orderId, String description){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",orderId);
            jsonObject.put("description",description);
            jsonObject.put("created", DateFormatConversion.dateToStringConversion(new Date(), "yyyy-MM-dd"));
            jsonObject.put("modified",DateFormatConversion.dateToStringConversion(new Date(), "yyyy-MM-dd"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Codes 1 to 7 map to fixed provider labels, and any other code leaves pay_via as an empty
     * string. The payment fields nest under paymentDetail while paymentstatus sits at the top
     * level; the finished body is traced before returning.
     */
    public static JSONObject storeTransactionDetail(int paymentThrough, String order_id, int paymentstatus, String strTransactionNo, String strOtherTransaction) {
        JSONObject jsonObject = new JSONObject();

        String strPaymentThrough = "";
        switch (paymentThrough) {
            case 1:
                strPaymentThrough = "Paytm";
                break;
            case 2:
                strPaymentThrough = "PayU Money";
                break;
            case 3:
                strPaymentThrough = "Paypal";
                break;
            case 4:
                strPaymentThrough = "Razorpay";
                break;
            case 5:
                strPaymentThrough = "GooglePay";
                break;
            case 6:
                strPaymentThrough = "COD";
                break;
            case 7:
                strPaymentThrough = "Sadad";
                break;
        }

        try {
            JSONObject object = new JSONObject();
            object.put("pay_via", strPaymentThrough);
            object.put("order_id", order_id);
            object.put("transaction_no", strTransactionNo);
            object.put("other_transaction_details", strOtherTransaction);
            jsonObject.put("paymentDetail", object);
            jsonObject.put("paymentstatus", paymentstatus);
            Debug.trace("TRANSACTION", " :: " + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
