/*
 * Implements each PaymentFinishListener callback that the presenter forwards to. Every one of them
 * runs throw null, which raises a NullPointerException in the caller, here the presenter's relay
 * methods.
 */
package com.brisavan.base.payment;

import com.brisavan.base.payment.model.PaymentSettingBean;

import java.util.ArrayList;

public class PaymentView implements PaymentFinishListener {

    @Override
    public void onShowProgress() {
        throw null;
    }

    @Override
    public void onHideProgress() {
        throw null;
    }

    @Override
    public void onSuccessSettings(ArrayList<PaymentSettingBean> paymentMethodList) {
        throw null;
    }

    @Override
    public void onFailureSettings(String msg, int errorCode) {
        throw null;
    }

    @Override
    public void onSuccessStoreTransactionDetails(String message) {
        throw null;
    }

    @Override
    public void onFailureStoreTransactionDetails(String error, int errorCode) {
        throw null;
    }

}
