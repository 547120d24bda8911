/*
 * Contract for the four OTP network calls: requesting and verifying a code, each for sign-up and
 * for login. Each call takes the user's UUID, an SMS token or the entered OTP, and a progress
 * flag.
 */
package com.brisavan.base.login.otp;

import android.content.Context;

import java.util.UUID;

/**
 * OTP network calls; each reports through the given listener.
 */
public interface OtpInteractor {
    void getOtpForSignUp(Context context, UUID userId, String smsToken, boolean showDialog, OtpFinishListener listener);

    void verifyOtpForSignUp(Context context, UUID userId, String otp, boolean showDialog, OtpFinishListener listener);

    void getOtpForLogin(Context context, UUID userId, String smsToken, boolean showDialog, OtpFinishListener listener);

    void verifyOtpForLogin(Context context, UUID userId, String otp, boolean showDialog, OtpFinishListener listener);
}
