/*
 * Sits between a NotificationView and a NotificationInteractorImpl for notification listing and
 * counter requests. The request methods pass the call to the interactor along with this object as
 * its finish listener. Progress, success and failure callbacks from the interactor are then handed
 * unchanged to the view.
 */
package com.brisavan.base.notification;

import android.content.Context;

import com.brisavan.base.bean.NotificationBean;

import java.util.List;
import java.util.UUID;

public class NotificationPresenterImpl implements NotificationPresenter, NotificationFinishListener {
    public NotificationInteractor interactor;
    public NotificationView view;

    public NotificationPresenterImpl(NotificationView view) {
        this.view = view;
       // The presenter creates its own interactor; only the view is supplied by the caller.
       this.interactor = new NotificationInteractorImpl();

    }

    @Override
    public void onShowProgress() {
        this.view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        this.view.onHideProgress();
    }

    @Override
    public void onSuccessOfNotificationListing(List<NotificationBean> notificationList, boolean istReachEnd) {
        // The end-of-list flag is forwarded unchanged so the view can decide whether to ask for
        // more pages.
        this.view.onSuccessOfNotificationListing(notificationList,istReachEnd);
    }
    @Override
    public void onSuccessOfNotificationCounter(int counter) {
     this.view.onSuccessOfNotificationCounter(counter);
    }

    @Override
    public void onFailure(String errorMessage, int errorCode) {
        this.view.onFailure(errorMessage,errorCode);
    }

    @Override
    public void getNotificationListing(Context context, boolean isUserVisibleProgressBar, boolean isFirstTimeCallMethod, UUID userId, int jumpSkip, int takeSize) {
        // jumpSkip and takeSize pass through unchanged as the page window, and this presenter is
        // passed in so the results return through its listener methods.
        this.interactor.getNotificationListing(context,isUserVisibleProgressBar,isFirstTimeCallMethod,userId,jumpSkip,takeSize,this);
    }

    @Override
    public void getNotificationCounter(Context context, boolean isUserVisibleProgressBar, UUID userId) {
        this.interactor.getNotificationCounter(context,isUserVisibleProgressBar,userId,this);
    }
}
