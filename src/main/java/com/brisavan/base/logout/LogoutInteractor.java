/*
 * Contract for the logout request, which reports through a LogoutFinishListener.
 */
package com.brisavan.base.logout;

import android.content.Context;

/**
 * Logout network call; reports through the given listener.
 */
public interface LogoutInteractor {
    void logoutUser(Context context, boolean isFromUser, LogoutFinishListener listener);
}
