/*
 * Callbacks through which FeedbackInteractorImpl reports progress and the outcome of posting
 * feedback.
 */
package com.brisavan.base.feedback;

/**
 * Interactor-to-presenter callbacks for sending feedback.
 */
public interface FeedbackFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfFeedback(String message);

    void onFailureOfFeedback(String message, int status);
}
