/*
 * Screen-facing logout call taking a context and an isFromUser flag.
 */
package com.brisavan.base.logout;

import android.content.Context;

/**
 * Logout entry point the screens call; the result comes back on LogoutView.
 */
public interface LogoutPresenter {
    void logoutUser(Context context, boolean isFromUser);
}
