/*
 * Two asynchronous calls: fetch the list of payment settings and store a transaction's log against
 * an order, each reporting through the listener it is given.
 */
package com.brisavan.base.payment;

import android.content.Context;

import org.json.JSONObject;

/**
 * Backend calls for payment settings and order payment updates. Results come back only through the
 * given listener.
 */
public interface PaymentInteractor {
    void getPaymentSettings(Context context, boolean isProgress, PaymentFinishListener listener);

    /**
     * orderId is a String here, not a UUID as in the order summary calls.
     */
    void storeTransactionDetails(Context context, boolean isProgress, String orderId, JSONObject paymentLog, PaymentFinishListener listener);
}
