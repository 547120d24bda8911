/*
 * Callbacks for the two sign-up requests. Loading the city list yields CityBean entries, and
 * registering the user yields a UserModel. Each failure carries a message and an error code.
 */
package com.brisavan.base.login.signup;

import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.UserModel;

import java.util.List;

/**
 * Interactor-to-presenter callbacks for the city list and sign-up.
 */
public interface SignUpFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfCityListing(List<CityBean> cityBeanList);

    void onFailureOfCityListing(String msg, int errorCode);

    void onSuccessOfSignUpUser(UserModel userModel);

    void onFailureOfSignUpUser(String msg, int errorCode);
}
