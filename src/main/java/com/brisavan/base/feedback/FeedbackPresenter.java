/*
 * Screen-facing contract for sending an email and message as feedback, with a flag for showing
 * progress.
 */
package com.brisavan.base.feedback;

import android.content.Context;

/**
 * Feedback entry point the screen calls; the result comes back on FeedbackView.
 */
public interface FeedbackPresenter {
    void postFeedback(Context context, boolean isShowDialog, String email, String message);
}
