/*
 * Starts repeating an order or saving its notes; isProgress controls whether a progress indicator
 * is shown.
 */
package com.brisavan.base.orders.order_summary;

import android.content.Context;

import java.util.UUID;

/**
 * Entry points the order summary screen calls. Results come back through OrderSummaryView.
 */
public interface OrderSummaryPresenter {
    void getRepeatOrderStatus(Context context, boolean isProgress, UUID orderId);

    void editOrderNotes(Context context, UUID orderId, String notes, boolean isProgress);
}
