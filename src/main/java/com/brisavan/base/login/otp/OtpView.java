/*
 * Screen side of the OTP flow, mirroring OtpFinishListener one to one: progress toggles, then a
 * success or failure for each of the four calls. Only login verification success carries no value,
 * and every failure gives a message and response code.
 */
package com.brisavan.base.login.otp;

/**
 * Implemented by OTPActivity to receive progress and the request/verify results for sign-up and
 * login.
 */
public interface OtpView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfOTPForSignUp(String verificationCode);

    void onFailureOfOTPForSignUp(String message, int responseCode);

    void onSuccessOfVerifyOtpForSignUp(String message);

    void onFailureOfVerifyOtpForSignUp(String message, int responseCode);

    void onSuccessOfOTPForLogin(String verificationCode);

    void onFailureOfOTPForLogin(String message, int responseCode);

    void onSuccessOfVerifyOtpForLogin();

    void onFailureOfVerifyOtpForLogin(String message, int responseCode);
}
