/*
 * Screen-side callbacks mirroring ContactUsFinishListener, so a presenter can forward each
 * interactor callback to the screen.
 */
package com.brisavan.base.contactus;

/**
 * Implemented by ContactUsActivity to receive progress, the merchant's contact details and
 * failures.
 */
public interface ContactUsView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfContactUsDetail(ContactUsBean response);

    void onFailure(String message, int errorCode);
}
