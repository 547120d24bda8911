/*
 * Callbacks for the splash screen: progress toggling, a successful logo load, whether sign-up
 * should be offered, and failures with a status.
 */
package com.brisavan.base.splash;

/**
 * Implemented by SplashActivity to receive progress, the logo, the sign-up visibility result and failures.
 */
public interface SplashView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfGetAppLogo();

    void onSuccessOfIsSignUpVisible(boolean isSignUp);

    void onFailure(String message, int status);
}
