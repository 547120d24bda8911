/*
 * Callbacks from the order summary interactor for progress, repeating an order, editing notes and
 * general failures.
 */
package com.brisavan.base.orders.order_summary;

/**
 * Callbacks the interactor raises to OrderSummaryPresenterImpl. onHideProgress comes with every response.
 */
public interface OrderSummaryFinishListener {
    void onShowProgress();

    void onHideProgress();

    /**
     * orderId is the id of the new order created by the repeat.
     */
    void onSuccessOfRepeatOrderStatus(String orderId);

    void onSuccessOfEditNotes(String msg);

    /**
     * code carries the failure code next to the message, for notes edits only.
     */
    void onFailureOfEditNotes(String msg, int code);

    void onFailure(String msg, int code);
}
