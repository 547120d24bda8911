/*
 * Callbacks for the notification screen: progress toggles, a page of NotificationBean items with a
 * boolean flag, and the unread counter. One failure callback is shared by both requests.
 */
package com.brisavan.base.notification;

import com.brisavan.base.bean.NotificationBean;

import java.util.List;

/**
 * Interactor-to-presenter callbacks for the notification list and counter.
 */
public interface NotificationFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfNotificationListing(List<NotificationBean> notificationList, boolean istReachEnd);

    void onSuccessOfNotificationCounter(int counter);

    void onFailure(String errorMessage, int errorCode);
}
