/*
 * Receives the feedback outcome: progress toggles, then a success message or a failure message
 * with its status code.
 */
package com.brisavan.base.feedback;

/**
 * Implemented by FeedbackActivity to receive progress and the result of sending feedback.
 */
public interface FeedbackView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfFeedback(String message);

    void onFailureOfFeedback(String message, int status);
}
