/*
 * Screen-facing sign-in call with the same arguments as SignInInteractor, minus the listener.
 */
package com.brisavan.base.login.signin;

import android.content.Context;

/**
 * Sign-in entry point the screen calls; the result comes back on SignInView.
 */
public interface SignInPresenter {
    void loginUser(Context context, String enterText, boolean showDialog);
}
