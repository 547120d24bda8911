/*
 * Callbacks through which the interactor reports progress, results and failures of the splash
 * requests to the presenter.
 */
package com.brisavan.base.splash;

public interface SplashFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfGetAppLogo(boolean isResult);

    void onSuccessIsSignUpVisible(boolean isSignUp);

    void onFailure(String message, int status);
}
