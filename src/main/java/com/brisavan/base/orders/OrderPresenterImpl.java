/*
 * Sits between the order screen and the data layer: request methods pass the caller's arguments to
 * an interactor and hand over the presenter itself as the listener for the reply. When the
 * interactor finishes, it calls the matching success, failure or progress method here, and each
 * one passes its arguments unchanged to the same-named method on the view. The presenter keeps no
 * state besides the view and interactor references, so replies reach whatever view was given at
 * construction.
 */
package com.brisavan.base.orders;

import android.content.Context;

import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class OrderPresenterImpl implements OrderPresenter, OrderFinishListener {

    /**
     * Target of every callback; it is never replaced, so it must stay usable for as long as
     * requests can return.
     */
    public OrderView view;
    public OrderInteractor interactor;

    /**
     * Builds its own interactor, so every presenter instance sends its requests through a separate
     * OrderInteractorImpl.
     */
    public OrderPresenterImpl(OrderView view) {
        this.view = view;
        this.interactor = new OrderInteractorImpl();
    }

    /**
     * Progress show and hide come from the interactor and go straight to the view.
     */
    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    /**
     * Each success and failure callback below makes no change to its arguments; the error message
     * and code reach the view exactly as the interactor gave them.
     */
    @Override
    public void onSuccessOfGetOrderStatuses(List<OrderStatusModel> orderModelList) {
        view.onSuccessOfGetOrderStatuses(orderModelList);
    }

    @Override
    public void onFailureOfGetOrderStatuses(String message, int code) {
        view.onFailureOfGetOrderStatuses(message, code);
    }

    @Override
    public void onSuccessOfGetOrderListing(List<OrderModel> orderModelList) {
        view.onSuccessOfGetOrderListing(orderModelList);
    }

    @Override
    public void onFailureOfGetOrderListing(String message, int code) {
        view.onFailureOfGetOrderListing(message, code);
    }

    @Override
    public void onSuccessOfOrderDetails(OrderModel orderModel) {
        view.onSuccessOfOrderDetails(orderModel);
    }

    @Override
    public void onFailureOfOrderDetails(String message, int code) {
        view.onFailureOfOrderDetails(message, code);
    }

    @Override
    public void onSuccessOfFilteredOrderListing(List<OrderModel> orderModelList) {
        view.onSuccessOfFilteredOrderListing(orderModelList);
    }

    @Override
    public void onFailureOfFilteredOrderListing(String message, int code) {
        view.onFailureOfFilteredOrderListing(message, code);
    }

    /**
     * Only the failure side of editing an order detail is relayed here; no success counterpart
     * appears in this class.
     */
    @Override
    public void onFailureOfEditOrderDetail(String message, int code) {
        view.onFailureOfEditOrderDetail(message, code);
    }

    @Override
    public void onSuccessOfCancelOrder() {
        view.onSuccessOfCancelOrder();
    }

    @Override
    public void onFailureOfCancelOrder(String message, int code) {
        view.onFailureOfCancelOrder(message, code);
    }

    @Override
    public void onSuccessOfGetOrderListingSalesman(List<OrderModel> orderModelList) {
        view.onSuccessOfGetOrderListingSalesman(orderModelList);
    }

    @Override
    public void onFailureOfGetOrderListingSalesman(String message, int code) {
        view.onFailureOfGetOrderListingSalesman(message, code);
    }

    @Override
    public void onSuccessOfCityListing(List<CityBean> cityBeanList) {
        view.onSuccessOfCityListing(cityBeanList);
    }

    @Override
    public void onFailureOfCityListing(String message, int code) {
        view.onFailureOfCityListing(message, code);
    }

    @Override
    public void onFailureOfGetFilterOrderListingSalesman(String errorMessage, int code) {
        view.onFailureOfGetFilterOrderListingSalesman(errorMessage, code);
    }

    @Override
    public void onSuccessOfGetFilterOrderListingSalesman(List<OrderModel> orderModelList) {
        view.onSuccessOfGetFilterOrderListingSalesman(orderModelList);
    }

    /**
     * Every request method passes this presenter as the final argument, which is how replies come
     * back to the callbacks above.
     */
    @Override
    public void getOrderStatuses(Context context, boolean showProgress) {
        interactor.getOrderStatuses(context, showProgress, this);
    }

    @Override
    public void getOrderListing(Context context, UUID userId, int limit, int offset, int orderBy, boolean showProgress) {
        // limit, offset and orderBy go through unchanged, so paging and sort order are decided
        // entirely by the caller.
        interactor.getOrderListing(context, userId, limit, offset, orderBy, showProgress, this);
    }

    @Override
    public void getOrderDetails(Context context, UUID orderId, boolean showProgress) {
        interactor.getOrderDetails(context, orderId, showProgress, this);
    }

    @Override
    public void getFilterOrderListing(Context context, JSONObject jsonObject, UUID userId, int limit, int offset, int orderBy, boolean showProgress) {
        interactor.getFilterOrderListing(context, jsonObject, userId, limit, offset, orderBy, showProgress, this);
    }

    @Override
    public void setCancelOrder(Context context, UUID orderId, boolean showProgress) {
        interactor.setCancelOrder(context, orderId, showProgress, this);
    }

    /**
     * The UUID arrives in a parameter named orderId and is handed to the interactor in the same
     * position.
     */
    @Override
    public void getOrderListingSalesman(Context context, UUID orderId, int limit, int offset, int orderBy, boolean showProgress) {
        interactor.getOrderListingSalesman(context, orderId, limit, offset, orderBy, showProgress, this);
    }

    /**
     * Unlike getFilterOrderListing, the salesman filter request takes no user id, only the filter
     * JSON and paging values.
     */
    @Override
    public void getFilterOrderListingSalesman(Context context, JSONObject jsonObject, int limit, int offset, int orderBy, boolean showProgress) {
        interactor.getFilterOrderListingSalesman(context, jsonObject, limit, offset, orderBy, showProgress, this);
    }

    @Override
    public void getCityListing(Context context, boolean showProgress) {
        interactor.getCityListing(context, showProgress, this);
    }

}
