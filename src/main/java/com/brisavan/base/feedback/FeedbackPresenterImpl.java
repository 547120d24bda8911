/*
 * Sits between the feedback screen and its interactor. postFeedback passes the request to a
 * FeedbackInteractorImpl with this object as the finish listener, and each progress, success or
 * failure callback is forwarded unchanged to the view given in the constructor.
 */
package com.brisavan.base.feedback;

import android.content.Context;

public class FeedbackPresenterImpl implements FeedbackPresenter,FeedbackFinishListener {

    public FeedbackView view;
    public FeedbackInteractor interactor;

    public FeedbackPresenterImpl(FeedbackView view){
        this.view = view;
        this.interactor = new FeedbackInteractorImpl();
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
    public void onSuccessOfFeedback(String message) {
        view.onSuccessOfFeedback(message);
    }

    @Override
    public void onFailureOfFeedback(String message, int status) {
        view.onFailureOfFeedback(message,status);
    }

    @Override
    public void postFeedback(Context context,boolean isShowDialog, String email, String message) {
        interactor.postFeedback(context,isShowDialog, email,message, this);
    }
}
