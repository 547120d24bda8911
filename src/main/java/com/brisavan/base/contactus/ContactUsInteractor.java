/*
 * Declares the one contact-us request, whose progress and outcome go to the given listener.
 */
package com.brisavan.base.contactus;

import android.content.Context;

/**
 * Contact-us network call; reports through the given listener.
 */
public interface ContactUsInteractor {
    void getContactUsDetails(Context context, boolean isShowProgress, ContactUsFinishListener listener);
}
