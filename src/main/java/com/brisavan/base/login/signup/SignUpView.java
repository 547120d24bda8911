/*
 * Screen side of sign-up, matching SignUpFinishListener: progress toggles, the CityBean list and
 * the registered UserModel. Either failure comes with a message and a response code.
 */
package com.brisavan.base.login.signup;

import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.UserModel;

import java.util.List;

/**
 * Implemented by SignUpActivity to receive progress, the city list and the sign-up result.
 */
public interface SignUpView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfCityListing(List<CityBean> cityBeanList);

    void onFailureOfCityListing(String message, int responseCode);

    void onSuccessOfSignUpUser(UserModel userModel);

    void onFailureOfSignUpUser(String message, int responseCode);
}
