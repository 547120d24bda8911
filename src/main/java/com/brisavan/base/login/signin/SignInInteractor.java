/*
 * Contract for the sign-in call, taking the entered text and a flag for showing progress.
 */
package com.brisavan.base.login.signin;

import android.content.Context;

/**
 * Sign-in network call; reports through the given listener.
 */
public interface SignInInteractor {
    void loginUser(Context context, String enterText, boolean showDialog, SignInFinishListener listener);
}
