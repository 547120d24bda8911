/*
 * Results of the payment settings fetch and of storing a transaction, each as a success or failure
 * pair, plus progress callbacks that bracket the calls.
 */
package com.brisavan.base.payment;

import com.brisavan.base.payment.model.PaymentSettingBean;

import java.util.ArrayList;

/**
 * Callbacks the interactor raises for payment settings and stored transactions. onHideProgress
 * comes with every response, even when onShowProgress was skipped.
 */
public interface PaymentFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessSettings(ArrayList<PaymentSettingBean> paymentMethodList);

    void onFailureSettings(String msg, int errorCode);

    void onSuccessStoreTransactionDetails(String message);

    void onFailureStoreTransactionDetails(String error, int errorCode);
}
