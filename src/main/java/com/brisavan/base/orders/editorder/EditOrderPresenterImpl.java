/*
 * Links an EditOrderView to EditOrderInteractorImpl. Each request from the view goes to the
 * interactor with the presenter itself passed as the listener. Every listener callback is then
 * forwarded unchanged to the view, so the view receives exactly the progress and result calls the
 * interactor makes. The presenter keeps no state of its own apart from these two references.
 */
package com.brisavan.base.orders.editorder;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderModel;

import java.util.List;
import java.util.UUID;

public class EditOrderPresenterImpl implements EditOrderPresenter, EditOrderListener {
    /**
     * Created in the constructor; being public, it can be swapped for another EditOrderInteractor,
     * for example in tests.
     */
    public EditOrderInteractor interactor;
    public EditOrderView view;

    /**
     * The view must not be null, because every callback dereferences it without a check.
     */
    public EditOrderPresenterImpl(EditOrderView view) {
        this.view = view;
        this.interactor = new EditOrderInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfUpdateOrderDetails(int cartCounter) {
        view.onSuccessOfUpdateOrderDetails(cartCounter);
    }

    @Override
    public void onSuccessOfSingleUpdateOrderDetails(boolean isDelete, int position, boolean isUpdatedChange, int quantity, int cartCounter) {
        // Passes through the change flags, the row position given to updateOrderDetails and the
        // server's cart counter, so the view can refresh that single row.
        view.onSuccessOfSingleUpdateOrderDetails(isDelete, position, isUpdatedChange, quantity, cartCounter);
    }

    @Override
    public void onFailureOfUpdateOrderDetails(String error, int code) {
        view.onFailureOfUpdateOrderDetails(error, code);
    }

    @Override
    public void onSuccessOfEditOrderDetail(OrderModel editOrderDetailBean) {
        view.onSuccessOfEditOrderDetail(editOrderDetailBean);
    }

    @Override
    public void onFailureOfEditOrderDetail(String error, int code) {
        view.onFailureOfEditOrderDetail(error, code);
    }

    @Override
    public void onSuccessOfCancelOrder() {
        view.onSuccessOfCancelOrder();
    }

    @Override
    public void onFailureOfCancelOrder(String error, int code) {
        view.onFailureOfCancelOrder(error, code);
    }

    @Override
    public void updateOrderDetails(Context mContext, UUID userId, UUID orderid, OrderModel orderDataBean, double discountPrice, String shoppingcharge, int isShoppingcartPage, List<CartUpdateChangesBean> list, int position, boolean isJSONShow) {
        // The caller's isShoppingcartPage value decides which success callback is later relayed: 0
        // or 2 gives the single-row one, and anything else gives the whole-cart one.
        interactor.updateCartDetails(mContext, userId, orderid, orderDataBean, discountPrice, shoppingcharge, isShoppingcartPage, list, position, isJSONShow, this);
    }

    @Override
    public void getEditOrderDetails(Context context, UUID orderId, boolean isShowProgress) {
        interactor.getEditOrderDetails(context, orderId, isShowProgress, this);
    }

    @Override
    public void setCancelOrder(Context context, UUID order_id, boolean isShowProgress) {
        interactor.setCancelOrder(context, order_id, isShowProgress,this);
    }
}
