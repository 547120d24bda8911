/*
 * Implemented by the order summary screen to show progress, a repeated order's new id, a notes
 * result or a failure message with its code.
 */
package com.brisavan.base.orders.order_summary;

/**
 * Screen-side callbacks for repeating an order and editing its notes, forwarded unchanged by OrderSummaryPresenterImpl.
 */
public interface OrderSummaryView {
    void onShowProgress();

    void onHideProgress();

    /**
     * orderId is the id of the new order created by the repeat.
     */
    void onSuccessOfRepeatOrderStatus(String orderId);

    void onSuccessOfEditNotes(String msg);

    void onFailureOfEditNotes(String msg, int code);

    void onFailure(String msg, int code);
}
