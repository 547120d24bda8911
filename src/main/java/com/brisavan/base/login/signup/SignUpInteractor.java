/*
 * Contract for fetching the city list and registering a user. signUpUser takes the profile fields,
 * the isPassCityId flag alongside cityId, and a flag for showing the loader.
 */
package com.brisavan.base.login.signup;

import android.content.Context;

import java.util.UUID;

/**
 * Sign-up network calls; each reports through the given listener.
 */
public interface SignUpInteractor {
    void getCityListing(Context context, boolean isShowLoader, SignUpFinishListener listener);

    void signUpUser(Context context, String userName, String cellNumber, String companyName, boolean isPassCityId, UUID cityId, String email, String gstin, boolean isShowLoader, SignUpFinishListener listener);
}
