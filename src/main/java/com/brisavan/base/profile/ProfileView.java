/*
 * Receives everything ProfilePresenterImpl forwards: progress toggles, a success or failure for
 * each fetch, and the flags for editability and notifications. Failures carry the server's message
 * and response code.
 */
package com.brisavan.base.profile;

import com.brisavan.base.bean.CityBean;

import java.util.List;

/**
 * Implemented by ProfileActivity to receive progress and the results of each step of the profile
 * chain (editable flag, cities, user details, notification status) and of its updates.
 */
public interface ProfileView {
    void onShowProgress();

    void onHideProgress();

    /**
     * Carries no data; the fetched details are not passed through this callback.
     */
    void onSuccessOfGetUserDetails();

    void onFailureOfGetUserDetails(String errorMessege, int serverResponseCode);

    void onSuccessOfUpdateUserDetails();

    void onSuccessOfCityListing(List<CityBean> cityBeans);

    void onFailureOfCityListing(String errorMessege, int serverResponseCode);

    void onFailure(String errorMessege, int serverResponseCode);

    void onSuccessOfIsUserEditable(boolean isEditable);

    void onSuccessOfNotificationStatus(boolean isEnabled);

    void onSuccessOfGetNotificationStatus(boolean isEnabled);
}
