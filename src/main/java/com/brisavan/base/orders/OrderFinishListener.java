/*
 * Callbacks through which OrderInteractorImpl reports each order request to the presenter. Every
 * request has a success and failure pair. Lists arrive deserialized as OrderStatusModel,
 * OrderModel or CityBean objects, details as one OrderModel, and cancellation as a bare success.
 */
package com.brisavan.base.orders;

import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;

import java.util.List;

/**
 * Callbacks the interactor raises to the presenter. onHideProgress comes with every response, even when onShowProgress was skipped.
 */
public interface OrderFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfGetOrderStatuses(List<OrderStatusModel> orderStatusModelList);

    /**
     * Failures carry either the server's message and code, or the exception message with code 1
     * when the response fails to parse.
     */
    void onFailureOfGetOrderStatuses(String message, int code);

    void onSuccessOfGetOrderListing(List<OrderModel> orderModelList);

    void onFailureOfGetOrderListing(String message, int code);

    void onSuccessOfFilteredOrderListing(List<OrderModel> orderModelList);

    void onFailureOfFilteredOrderListing(String message, int code);

    void onSuccessOfGetOrderListingSalesman(List<OrderModel> orderModelList);

    void onFailureOfGetOrderListingSalesman(String message, int code);

    void onSuccessOfGetFilterOrderListingSalesman(List<OrderModel> orderModelList);

    void onFailureOfGetFilterOrderListingSalesman(String message, int code);

    void onSuccessOfOrderDetails(OrderModel orderModel);

    void onFailureOfOrderDetails(String message, int code);

    void onSuccessOfCityListing(List<CityBean> cityBeanList);

    void onFailureOfCityListing(String message, int code);

    /**
     * Carries no data, because the cancel response body is never read.
     */
    void onSuccessOfCancelOrder();

    void onFailureOfCancelOrder(String message, int code);

    void onFailureOfEditOrderDetail(String message, int code);
}
