/*
 * Declares the request a contact-us screen makes; results return through ContactUsView.
 */
package com.brisavan.base.contactus;

import android.content.Context;

/**
 * Contact-us entry point the screen calls; the result comes back on ContactUsView.
 */
public interface ContactUsPresenter {
    void getContactUsDetails(Context context, boolean isShowProgress);
}
