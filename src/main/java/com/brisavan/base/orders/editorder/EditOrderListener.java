/*
 * Callbacks the interactor uses to report progress and the outcome of the update, load and cancel
 * requests. Each failure carries the server's error text and code, or code 1 when a response could
 * not be parsed.
 */
package com.brisavan.base.orders.editorder;

import com.brisavan.base.bean.OrderModel;

public interface EditOrderListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfUpdateOrderDetails(int cartCounter);

    void onSuccessOfSingleUpdateOrderDetails(boolean isDelete, int position, boolean isUpdatedChange, int quantity, int cartCounter);

    void onFailureOfUpdateOrderDetails(String error, int code);

    void onSuccessOfEditOrderDetail(OrderModel editOrderDetailBean);

    void onFailureOfEditOrderDetail(String error, int code);

    void onSuccessOfCancelOrder();

    void onFailureOfCancelOrder(String error, int code);
}
