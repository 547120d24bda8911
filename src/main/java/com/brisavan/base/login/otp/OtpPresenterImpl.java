/*
 * Connects an OtpView to OtpInteractorImpl for the OTP send and verify steps. Each request method
 * forwards to the interactor with the presenter itself as the listener, and each listener callback
 * is passed unchanged to the view. It keeps no state beyond the two references, so the view
 * receives results in exactly the order and form the interactor produces them.
 */
package com.brisavan.base.login.otp;

import android.content.Context;

import java.util.UUID;

/**
 * <h1>OtpPresenterImpl</h1>
 * <p> Presenter mediates between the Interactor and the View. It forwards requests from the View
 * to the Interactor and relays the Interactor's results back to the View. </p>
 **/
public class OtpPresenterImpl implements OtpPresenter, OtpFinishListener {

    /**
     * Nothing here clears view, so every interactor callback, however late, is delivered to the
     * view given at construction.
     */
    public OtpView view;
    public OtpInteractor interactor;

    public OtpPresenterImpl(OtpView view) {
        this.view = view;
        // The interactor is built here rather than passed in, so each presenter owns its own
        // OtpInteractorImpl.
        interactor = new OtpInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        // Reached only when a request was made with showDialog true, while onHideProgress follows
        // every response.
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfOTPForSignUp(String verificationCode) {
        view.onSuccessOfOTPForSignUp(verificationCode);
    }

    @Override
    public void onFailureOfOTPForSignUp(String message, int responseCode) {
        view.onFailureOfOTPForSignUp(message, responseCode);
    }

    @Override
    public void onSuccessOfVerifyOtpForSignUp(String message) {
        view.onSuccessOfVerifyOtpForSignUp(message);
    }

    @Override
    public void onFailureOfVerifyOtpForSignUp(String message, int responseCode) {
        view.onFailureOfVerifyOtpForSignUp(message, responseCode);
    }

    @Override
    public void onSuccessOfOTPForLogin(String verificationCode) {
        view.onSuccessOfOTPForLogin(verificationCode);
    }

    @Override
    public void onFailureOfOTPForLogin(String message, int responseCode) {
        view.onFailureOfOTPForLogin(message, responseCode);
    }

    @Override
    public void onSuccessOfVerifyOtpForLogin() {
        view.onSuccessOfVerifyOtpForLogin();
    }

    @Override
    public void onFailureOfVerifyOtpForLogin(String message, int responseCode) {
        view.onFailureOfVerifyOtpForLogin(message, responseCode);
    }

    @Override
    public void getOtpForSignUp(Context context, UUID userId, String smsToken, boolean showDialog) {
        // Passing this as the listener routes the interactor's callbacks into the methods above
        // and on to the view.
        interactor.getOtpForSignUp(context, userId, smsToken, showDialog, this);
    }

    @Override
    public void verifyOtpForSignUp(Context context, UUID userId, String otp, boolean showDialog) {
        interactor.verifyOtpForSignUp(context, userId, otp, showDialog, this);
    }

    @Override
    public void getOtpForLogin(Context context, UUID userId, String smsToken, boolean showDialog) {
        interactor.getOtpForLogin(context, userId, smsToken, showDialog, this);
    }

    @Override
    public void verifyOtpForLogin(Context context, UUID userId, String otp, boolean showDialog) {
        interactor.verifyOtpForLogin(context, userId, otp, showDialog, this);
    }

}
