/*
 * Interactor results for the profile screen: user record load and update, city list, whether the
 * profile is editable, and the push notification flag.
 */
package com.brisavan.base.profile;

import com.brisavan.base.bean.CityBean;

import java.util.List;

/**
 * Interactor-to-presenter callbacks for the profile screen.
 */
public interface ProfileFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfGetUserDetails();

    void onFailureOfGetUserDetails(String errorMessege, int serverResponseCode);

    void onSuccessOfUpdateUserDetails();

    void onSuccessOfCityListing(List<CityBean> cityBeans);

    void onFailureOfCityListing(String errorMessege, int serverResponseCode);

    /**
     * Reports failures of the calls that have no dedicated failure callback, such as the update,
     * the notification calls and the picture upload.
     */
    void onFailure(String errorMessege, int serverResponseCode);

    void onSuccessOfIsUserEditable(boolean isEditable);

    void onSuccessOfNotificationStatus(boolean isEnabled);

    void onSuccessOfGetNotificationStatus(boolean isEnabled);
}
