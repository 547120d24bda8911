// Stand-in for the Sadad payment SDK (com.fenvivan), which no registry serves. Written from this
// app's calls; not the real SDK. It reaches no payment gateway: a transaction is never paid here.
package com.fenvivan.paymentselection;

import android.app.Activity;

import com.fenvivan.listener.TransactionCallBack;
import com.fenvivan.model.SadadOrder;

/**
 * Entry point of the Sadad SDK. No payment page exists in this build, so every transaction answers
 * onTransactionFailed, unless a test has first reported the gateway's answer with
 * setNextTransactionResponse.
 */
public class SadadService {

    private static String nextTransactionResponse;

    private SadadService() {
    }

    public static SadadService getProductionService() {
        return new SadadService();
    }

    /**
     * For tests only: the next transaction answers onTransactionResponse with this merchant
     * response (the gateway's JSON), once.
     */
    public static void setNextTransactionResponse(String merchantResponse) {
        nextTransactionResponse = merchantResponse;
    }

    public static void createTransaction(Activity activity, SadadOrder order, TransactionCallBack callBack) {
        String response = nextTransactionResponse;
        nextTransactionResponse = null;
        if (response != null) {
            callBack.onTransactionResponse(response);
        } else {
            callBack.onTransactionFailed("{\"message\":\"Sadad payment is not available\"}");
        }
    }
}
