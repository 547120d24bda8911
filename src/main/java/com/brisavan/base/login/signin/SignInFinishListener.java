/*
 * Callbacks for the sign-in request: progress toggles, then either the signed-in UserModel or a
 * message and response code.
 */
package com.brisavan.base.login.signin;

import com.brisavan.base.bean.UserModel;

/**
 * Interactor-to-presenter callbacks for sign-in.
 */
public interface SignInFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfSignInUser(UserModel user);

    void onFailureOfSignInUser(String message, int responseCode);
}
