/*
 * Screen-facing notification calls with the same arguments as NotificationInteractor, minus the
 * listener. The page, the counter and any failure return through NotificationView.
 */
package com.brisavan.base.notification;

import android.content.Context;

import java.util.UUID;

/**
 * Notification entry points the screen calls; results come back on NotificationView.
 */
public interface NotificationPresenter {
    void getNotificationListing(Context context, boolean isUserVisibleProgressBar, boolean isFirstTimeCallMethod, UUID userId, int jumpSkip, int takeSize);

    void getNotificationCounter(Context context, boolean isUserVisibleProgressBar, UUID userId);
}
