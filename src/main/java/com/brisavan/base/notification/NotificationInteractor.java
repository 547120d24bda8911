/*
 * Contract for the two notification requests. The listing takes the user, the jumpSkip and
 * takeSize paging values, and flags for progress and for the first call. The counter takes only
 * the user.
 */
package com.brisavan.base.notification;

import android.content.Context;

import java.util.UUID;

/**
 * Notification network calls; each reports through the given listener.
 */
public interface NotificationInteractor {
    void getNotificationListing(Context context, boolean isUserVisibleProgressBar, boolean isFirstTimeCallMethod, UUID userId, int jumpSkip, int takeSize, NotificationFinishListener listener);

    void getNotificationCounter(Context context, boolean isUserVisibleProgressBar, UUID userId, NotificationFinishListener listener);
}
