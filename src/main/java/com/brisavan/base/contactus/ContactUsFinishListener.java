/*
 * Callbacks the contact-us interactor makes: progress on and off, the parsed contact details, or a
 * failure message and code.
 */
package com.brisavan.base.contactus;

/**
 * Interactor-to-presenter callbacks for the contact details.
 */
public interface ContactUsFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfContactUsDetails(ContactUsBean response);

    void onFailure(String message, int errorCode);
}
