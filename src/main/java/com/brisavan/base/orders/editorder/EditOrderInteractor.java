/*
 * Declares the data operations behind order editing: loading an order's items, cancelling an
 * order, and sending item changes with totals. Each takes a progress flag and reports to an
 * EditOrderListener.
 */
package com.brisavan.base.orders.editorder;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderModel;

import java.util.List;
import java.util.UUID;

public interface EditOrderInteractor {
    void getEditOrderDetails(Context context, UUID orderId, boolean isProgressBar, EditOrderListener litener);
    void setCancelOrder(Context context, UUID orderId,boolean isProgressBar, EditOrderListener litener);
    void updateCartDetails(Context context, UUID orderUserId, UUID orderId, OrderModel orderModel, double orderTotal, String shippingPrice, int orderStatus, List<CartUpdateChangesBean> cartUpdateChanges, int singleProduct, boolean isProgressBar, EditOrderListener litener);
}
