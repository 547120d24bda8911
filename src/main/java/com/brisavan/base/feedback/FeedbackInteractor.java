/*
 * Contract for posting feedback; FeedbackInteractorImpl implements it and reports back through a
 * FeedbackFinishListener.
 */
package com.brisavan.base.feedback;

import android.content.Context;

/**
 * Feedback network call; reports through the given listener.
 */
public interface FeedbackInteractor {
    void postFeedback(Context context, boolean isShowDialog, String email, String message, FeedbackFinishListener listener);
}
