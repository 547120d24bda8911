/*
 * Lets a screen refresh its unread badge when told to.
 */
package com.brisavan.base.component;

/**
 * Called by BaseActivity when a notification broadcast arrives, so the screen can refresh its
 * unread badge.
 */
public interface NotificationCounter {
    void setCounter();
}
