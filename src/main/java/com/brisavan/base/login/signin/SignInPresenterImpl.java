/*
 * Forwards loginUser from SignInView to a SignInInteractorImpl it creates itself, registering
 * itself as the listener. Each progress, success and failure callback is then passed unchanged to
 * the view, and no state is kept beyond the two references.
 */
package com.brisavan.base.login.signin;

import android.content.Context;

import com.brisavan.base.bean.UserModel;

/**
 * <h1>SignInPresenterImpl</h1>
 * <p> Holds references both to the View protocol and to the Interactor class. It handles the relaying
 * of data back and forth between the View and the Interactor. </p>
 **/
public class SignInPresenterImpl implements SignInPresenter, SignInFinishListener {

    public SignInView view;
    public SignInInteractor interactor;

    public SignInPresenterImpl(SignInView view) {
        this.view = view;
        interactor = new SignInInteractorImpl();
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
    public void onSuccessOfSignInUser(UserModel user) {
        view.onSuccessOfSignInUser(user);
    }

    @Override
    public void onFailureOfSignInUser(String message, int responseCode) {
        view.onFailureOfSignInUser(message, responseCode);
    }

    @Override
    public void loginUser(Context context, String enterText, boolean showDialog) {
        // Passing this as the listener routes the interactor's results back through the callbacks
        // above to the view.
        interactor.loginUser(context, enterText, showDialog, this);
    }

}
