/*
 * Connects SplashView and SplashInteractor in both directions: each request method passes this
 * object as the SplashFinishListener, and each listener callback is forwarded to the view. It
 * holds no state beyond those two references, and the interactor is always a SplashInteractorImpl
 * it creates itself.
 */
package com.brisavan.base.splash;

import android.content.Context;

public class SplashPresenterImpl implements SplashPresenter, SplashFinishListener {

    public SplashView view;
    public SplashInteractor interactor;


    public SplashPresenterImpl(SplashView view) {
        this.view = view;
        interactor = new SplashInteractorImpl();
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
    public void onSuccessOfGetAppLogo(boolean isResult) {
        // The isResult flag is dropped; the view only hears that a logo arrived, and the
        // interactor sends this only when the value passed Validation.isValidString.
        view.onSuccessOfGetAppLogo();
    }

    @Override
    public void onSuccessIsSignUpVisible(boolean isSignUp) {
        view.onSuccessOfIsSignUpVisible(isSignUp);
    }

    @Override
    public void onFailure(String message, int status) {
        view.onFailure(message, status);
    }


    @Override
    public void getAppLogo(Context context, boolean showProgress) {
        interactor.getAppLogo(context, showProgress, this);
    }

    @Override
    public void isVisibleSignUpButton(Context context, boolean showProgress) {
        interactor.isVisibleSignUpButton(context, showProgress, this);
    }

    @Override
    public void getColorCode(Context context, boolean showProgress) {
        interactor.getColorCode(context, showProgress, this);
    }

}
