/*
 * Sits between the sign-up view and SignUpInteractorImpl. View requests are forwarded to the
 * interactor with this presenter as the listener, and every listener callback is relayed unchanged
 * to the view. The presenter keeps no state beyond the two references, so the order of progress,
 * success and failure calls the view sees is exactly what the interactor produces.
 */
package com.brisavan.base.login.signup;

import android.content.Context;

import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.UserModel;

import java.util.List;
import java.util.UUID;

public class SignUpPresenterImpl implements SignUpPresenter, SignUpFinishListener {

    public SignUpView view;
    public SignUpInteractor interactor;

    public SignUpPresenterImpl(SignUpView view){
        this.view = view;
        // The interactor is created here rather than passed in, so every presenter instance talks
        // to the real network implementation.
        interactor = new SignUpInteractorImpl();
    }

    @Override
    public void getCityListing(Context context, boolean isShowLoader) {
        interactor.getCityListing(context, isShowLoader, this);
    }

    @Override
    public void signUpUser(Context context, String userName, String cellNumber, String companyName, boolean isPassCityId, UUID cityId, String email, String gstin, boolean isShowLoader) {
        interactor.signUpUser(context, userName, cellNumber, companyName, isPassCityId, cityId, email, gstin, isShowLoader, this);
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
    public void onSuccessOfCityListing(List<CityBean> cityBeanList) {
        view.onSuccessOfCityListing(cityBeanList);
    }

    @Override
    public void onFailureOfCityListing(String msg, int errorCode) {
        view.onFailureOfCityListing(msg, errorCode);
    }

    @Override
    public void onSuccessOfSignUpUser(UserModel userModel) {
        view.onSuccessOfSignUpUser(userModel);
    }

    @Override
    public void onFailureOfSignUpUser(String msg, int errorCode) {
        view.onFailureOfSignUpUser(msg, errorCode);
    }
}
