/*
 * Connects the profile screen to the network layer. Each request method passes its arguments to a
 * ProfileInteractorImpl that this presenter creates itself, together with this object as the
 * callback. Each callback is then handed to the view unchanged. Data therefore flows view →
 * presenter → interactor → presenter → view. The view reference given at construction receives
 * every result, so it must be able to take callbacks for as long as requests are in flight.
 */
package com.brisavan.base.profile;

import android.content.Context;

import com.brisavan.base.bean.CityBean;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Relays between ProfileView and ProfileInteractorImpl, and is itself the listener passed to every
 * interactor call.
 */
public class ProfilePresenterImpl implements ProfileFinishListener {

    /**
     * Set once in the constructor and never cleared here, so late responses still reach this view.
     */
    public ProfileView view;
    /**
     * Built in the constructor rather than passed in, so every presenter talks to its own
     * ProfileInteractorImpl.
     */
    public ProfileInteractor interactor;

    public ProfilePresenterImpl(ProfileView view) {
        this.view = view;
        interactor = new ProfileInteractorImpl();
    }

    public void getIsUserEditable(Context context, boolean showProgress) {
        interactor.getIsUserEditable(context, showProgress, this);
    }

    public void getCityListing(Context context, boolean showProgress) {
        interactor.getCityListing(context, showProgress, this);
    }

    public void getUserDetails(Context context, UUID userId, boolean showProgress) {
        interactor.getUserDetails(context, userId, showProgress, this);
    }

    public void updateUserDetails(Context context, UUID userId, JSONObject jsonObject, boolean showProgress) {
        interactor.updateUserDetails(context, userId, jsonObject, showProgress, this);
    }

    /**
     * The argument order here (context, showProgress, userId) differs from getUserDetails and is
     * kept as-is in the interactor call.
     */
    public void getNotificationStatus(Context context, boolean showProgress, UUID userId) {
        interactor.getNotificationStatus(context, showProgress, userId, this);
    }

    public void updateNotificationStatus(Context context, boolean showProgress, UUID userMetaAuthId, boolean isEnabled) {
        interactor.updateNotificationStatus(context, showProgress, userMetaAuthId, isEnabled, this);
    }

    public void uploadProfileImage(Context context, String imagePath, boolean showProgress) {
        interactor.uploadProfileImage(context, imagePath, showProgress, this);
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfGetUserDetails() {
        view.onSuccessOfGetUserDetails();
    }

    @Override
    public void onFailureOfGetUserDetails(String errorMessege, int serverResponseCode) {
        view.onFailureOfGetUserDetails(errorMessege, serverResponseCode);
    }

    @Override
    public void onSuccessOfUpdateUserDetails() {
        view.onSuccessOfUpdateUserDetails();
    }

    @Override
    public void onSuccessOfCityListing(List<CityBean> cityBeans) {
        view.onSuccessOfCityListing(cityBeans);
    }

    @Override
    public void onFailureOfCityListing(String errorMessege, int serverResponseCode) {
        view.onFailureOfCityListing(errorMessege, serverResponseCode);
    }

    @Override
    public void onFailure(String errorMessege, int serverResponseCode) {
        view.onFailure(errorMessege, serverResponseCode);
    }

    @Override
    public void onSuccessOfIsUserEditable(boolean isEditable) {
        view.onSuccessOfIsUserEditable(isEditable);
    }

    @Override
    public void onSuccessOfNotificationStatus(boolean isEnabled) {
        view.onSuccessOfNotificationStatus(isEnabled);
    }

    @Override
    public void onSuccessOfGetNotificationStatus(boolean isEnabled) {
        view.onSuccessOfGetNotificationStatus(isEnabled);
    }
}
