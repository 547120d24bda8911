/*
 * Connects a PaymentView to a PaymentInteractorImpl. Requests go down to the interactor with the
 * presenter itself as listener, and each progress or result callback is passed straight to the
 * view unchanged. The view must be set before any request returns, since it is called without a
 * null check.
 */
package com.brisavan.base.payment;

import android.content.Context;

import com.brisavan.base.payment.model.PaymentSettingBean;

import java.util.ArrayList;

import org.json.JSONObject;

public class PaymentPresenterImpl implements PaymentPresenter, PaymentFinishListener {


    public PaymentView view;
    public PaymentInteractor interactor;

    public PaymentPresenterImpl(PaymentView view) {
        this.view = view;
        interactor = new PaymentInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessSettings(ArrayList<PaymentSettingBean> paymentMethodList) {
        view.onSuccessSettings(paymentMethodList);
    }

    @Override
    public void onFailureSettings(String msg, int errorCode) {
        view.onFailureSettings(msg, errorCode);

    }

    @Override
    public void onSuccessStoreTransactionDetails(String message) {
        view.onSuccessStoreTransactionDetails(message);
    }

    @Override
    public void onFailureStoreTransactionDetails(String error, int errorCode) {
        view.onFailureStoreTransactionDetails(error, errorCode);
    }

    /**
     * Passing this as the listener routes the interactor's callbacks back through the relay
     * methods above to the view.
     */
    @Override
    public void getPaymentSettings(Context context, boolean isProgress) {
        interactor.getPaymentSettings(context, isProgress, this);
    }

    @Override
    public void storeTransactionDetails(Context context, boolean isProgress, String orderId, JSONObject paymentLog) {
        interactor.storeTransactionDetails(context, isProgress, orderId, paymentLog, this);
    }
}
