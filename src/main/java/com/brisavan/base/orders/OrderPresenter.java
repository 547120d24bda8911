/*
 * Screen-facing mirror of OrderInteractor for the order list and detail screens, dropping the
 * listener argument; results return through OrderView. It has no repeat-order or edit-notes entry.
 */
package com.brisavan.base.orders;

import android.content.Context;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Entry points the order screens call. Despite their names, limit / offset / orderBy are the
 * inshoppingcart value, the number of orders to skip and the page size.
 */
public interface OrderPresenter {
    void getOrderStatuses(Context context, boolean showProgress);

    void getOrderListing(Context context, UUID userId, int limit, int offset, int orderBy, boolean showProgress);

    void getOrderDetails(Context context, UUID orderId, boolean showProgress);

    /**
     * The JSONObject is the filter, which the interactor hands to ApiList to build the filtered
     * listing URL.
     */
    void getFilterOrderListing(Context context, JSONObject jsonObject, UUID userId, int limit, int offset, int orderBy, boolean showProgress);

    void setCancelOrder(Context context, UUID orderId, boolean showProgress);

    void getOrderListingSalesman(Context context, UUID orderId, int limit, int offset, int orderBy, boolean showProgress);

    void getFilterOrderListingSalesman(Context context, JSONObject jsonObject, int limit, int offset, int orderBy, boolean showProgress);

    void getCityListing(Context context, boolean showProgress);
}
