/*
 * Receives the logout outcome: progress hidden, then success or a failure message and code.
 */
package com.brisavan.base.logout;

/**
 * Implemented by the screens that offer logout. There is no show-progress callback.
 */
public interface LogoutView {
    void onHideProgress();

    void onSuccessOfLogoutUser();

    void onFailureOfLogoutUser(String msg, int code);
}
