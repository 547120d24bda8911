/*
 * Forwards logout requests, including the isFromUser flag, to LogoutInteractorImpl with itself as
 * the listener. It passes the hide-progress, success and failure callbacks straight to the view
 * and adds no logic or state of its own.
 */
package com.brisavan.base.logout;

import android.content.Context;

public class LogoutPresenterImpl implements LogoutPresenter, LogoutFinishListener {

    public LogoutView view;
    public LogoutInteractor interactor;

    public LogoutPresenterImpl(LogoutView view) {
        this.view = view;
        this.interactor = new LogoutInteractorImpl();
    }

    @Override
    public void logoutUser(Context context,boolean isFromUser) {
        interactor.logoutUser(context,isFromUser, this);
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfLogoutUser() {
        view.onSuccessOfLogoutUser();
    }

    @Override
    public void onFailureOfLogoutUser(String msg, int code) {
        view.onFailureOfLogoutUser(msg, code);
    }
}
