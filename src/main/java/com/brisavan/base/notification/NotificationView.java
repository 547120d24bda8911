/*
 * Screen side of the notification flow, matching NotificationFinishListener: progress toggles, a
 * page of NotificationBean items with its flag, the counter, and one failure callback for both
 * requests.
 */
package com.brisavan.base.notification;

import com.brisavan.base.bean.NotificationBean;

import java.util.List;

/**
 * Implemented by NotificationActivity to receive progress, a page of notifications and the unread
 * counter.
 */
public interface NotificationView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfNotificationListing(List<NotificationBean> notificationList, boolean istReachEnd);

    void onSuccessOfNotificationCounter(int counter);

    void onFailure(String errorMessage, int errorCode);
}
