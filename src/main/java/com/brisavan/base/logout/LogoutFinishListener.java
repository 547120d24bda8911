/*
 * Logout callbacks: a progress hide, then success or a failure message and code.
 */
package com.brisavan.base.logout;

/**
 * Interactor-to-presenter callbacks for logout.
 */
public interface LogoutFinishListener {
    void onHideProgress();

    void onSuccessOfLogoutUser();

    void onFailureOfLogoutUser(String msg, int code);
}
