/*
 * Screen-facing twin of OtpInteractor, with the same four calls and arguments minus the listener;
 * outcomes arrive through OtpView callbacks.
 */
package com.brisavan.base.login.otp;

import android.content.Context;

import java.util.UUID;

/**
 * OTP entry points the screen calls; results come back on OtpView.
 */
public interface OtpPresenter {
    void getOtpForSignUp(Context context, UUID userId, String smsToken, boolean showDialog);

    void verifyOtpForSignUp(Context context, UUID userId, String otp, boolean showDialog);

    void getOtpForLogin(Context context, UUID userId, String smsToken, boolean showDialog);

    void verifyOtpForLogin(Context context, UUID userId, String otp, boolean showDialog);
}
