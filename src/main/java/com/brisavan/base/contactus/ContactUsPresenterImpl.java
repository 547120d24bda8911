/*
 * Sits between ContactUsView and a ContactUsInteractorImpl that it creates itself.
 * getContactUsDetails passes the request down with this object as the listener, and each listener
 * callback is forwarded unchanged to the view.
 */
package com.brisavan.base.contactus;

import android.content.Context;

public class ContactUsPresenterImpl implements ContactUsPresenter, ContactUsFinishListener {
    /**
     * The view is held for the presenter's whole life, so callbacks arriving after the screen
     * closes are still delivered to it.
     */
    public ContactUsView view;
    public ContactUsInteractor interactor;

    public ContactUsPresenterImpl(ContactUsView view) {
        this.view = view;
        interactor = new ContactUsInteractorImpl();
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
    public void onSuccessOfContactUsDetails(ContactUsBean response) {
        view.onSuccessOfContactUsDetail(response);
    }

    @Override
    public void onFailure(String message, int errorCode) {
        view.onFailure(message, errorCode);
    }

    @Override
    public void getContactUsDetails(Context context, boolean isShowProgress) {
        interactor.getContactUsDetails(context, isShowProgress, this);
    }

}
