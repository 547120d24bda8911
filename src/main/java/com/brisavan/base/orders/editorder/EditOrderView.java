/*
 * Screen callbacks that mirror EditOrderListener one for one. The presenter relays each interactor
 * result here unchanged, including cartCounter, which is 0 when the server response lacks it.
 */
package com.brisavan.base.orders.editorder;

import com.brisavan.base.bean.OrderModel;

public interface EditOrderView {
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
