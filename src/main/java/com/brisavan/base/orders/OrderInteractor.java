/*
 * Contract for the order screens' network calls: status and city lists, plain, filtered and
 * salesman order pages, one order's details, cancelling, repeating an order and editing its notes.
 * The last two report on an OrderSummaryFinishListener; every other call reports on
 * OrderFinishListener.
 */
package com.brisavan.base.orders;

import android.content.Context;

import com.brisavan.base.orders.order_summary.OrderSummaryFinishListener;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Network calls for the order screens. Results come back only through the given listener.
 * isShoppingCart is the inshoppingcart value (0 orders, 2 inquiries), skip the number of orders
 * already loaded and limit the page size.
 */
public interface OrderInteractor {
    void getOrderStatuses(Context context, boolean showProgress, OrderFinishListener listener);

    /**
     * For example, isShoppingCart 0, skip 20 and limit 10 ask for the third page of ten orders.
     */
    void getOrderListing(Context context, UUID userId, int isShoppingCart, int skip, int limit, boolean showProgress, OrderFinishListener listener);

    void getOrderDetails(Context context, UUID orderId, boolean showProgress, OrderFinishListener listener);

    /**
     * jsonObject holds the filter and is handed to ApiList.getFilterOrder to build the URL; the
     * request itself is a GET.
     */
    void getFilterOrderListing(Context context, JSONObject jsonObject, UUID userId, int isShoppingCart, int skip, int limit, boolean showProgress, OrderFinishListener listener);

    /**
     * Cancelling sends a PATCH whose body sets the order's status to the cancelled constant.
     */
    void setCancelOrder(Context context, UUID orderId, boolean showProgress, OrderFinishListener listener);

    /**
     * The salesman listing has no user filter; the server works out the salesman from the token.
     */
    void getOrderListingSalesman(Context context, UUID userId, int isShoppingCart, int skip, int limit, boolean showProgress, OrderFinishListener listener);

    void getFilterOrderListingSalesman(Context context, JSONObject jsonObject, int isShoppingCart, int skip, int limit, boolean showProgress, OrderFinishListener listener);

    void getCityListing(Context context, boolean showProgress, OrderFinishListener listener);

    /**
     * The response's "id" reaches the listener through onSuccessOfRepeatOrderStatus.
     */
    void getRepeatOrderStatus(Context context, boolean showProgress, UUID orderId, OrderSummaryFinishListener listener);

    void editOrderNotes(Context context, UUID orderId, String notes, boolean showProgress, OrderSummaryFinishListener listener);
}
