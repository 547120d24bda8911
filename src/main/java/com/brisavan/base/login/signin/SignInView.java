/*
 * Screen side of sign-in, matching SignInFinishListener: progress toggles, then the UserModel on
 * success or a message and code.
 */
package com.brisavan.base.login.signin;

import com.brisavan.base.bean.UserModel;

/**
 * Implemented by SignInActivity to receive progress and the sign-in result.
 */
public interface SignInView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfSignInUser(UserModel user);

    void onFailureOfSignInUser(String message, int responseCode);
}
