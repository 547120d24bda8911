/*
 * Starts the payment settings fetch or the storing of a transaction log for an order; isProgress
 * decides whether a progress indicator is shown.
 */
package com.brisavan.base.payment;

import android.content.Context;

import org.json.JSONObject;

/**
 * Entry points the payment-related screens call. Results come back through PaymentView.
 */
public interface PaymentPresenter {
    void getPaymentSettings(Context context, boolean isProgress);

    /**
     * paymentLog is sent unchanged as the body of the order update.
     */
    void storeTransactionDetails(Context context, boolean isProgress, String orderId, JSONObject paymentLog);
}
