/*
 * Screen-facing sign-up calls with the same arguments as SignUpInteractor, minus the listener; the
 * city list and sign-up results return through SignUpView.
 */
package com.brisavan.base.login.signup;

import android.content.Context;

import java.util.UUID;

/**
 * Sign-up entry points the screen calls; results come back on SignUpView.
 */
public interface SignUpPresenter {
    void getCityListing(Context context, boolean isShowLoader);

    void signUpUser(Context context, String userName, String cellNumber, String companyName, boolean isPassCityId, UUID cityId, String email, String gstin, boolean isShowLoader);
}
