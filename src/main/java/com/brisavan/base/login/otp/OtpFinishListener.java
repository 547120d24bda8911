/*
 * Callbacks through which the OTP interactor reports progress and outcomes. Sign-up and login each
 * have a request pair, whose success carries a verification code, and a verify pair. Failures
 * carry a message and response code.
 */
package com.brisavan.base.login.otp;

/**
 * Interactor-to-presenter callbacks for OTP request and verification.
 */
public interface OtpFinishListener {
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
