/*
 * Callback contract the interactor uses to report one request's progress changes, its parsed
 * order, or a failure message with a status code.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import com.brisavan.base.bean.OrderModel;

/**
 * Callbacks the interactor raises to the presenter. onHideProgress comes with every response.
 */
public interface RequestProductDetailFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfRequestProductDetail(OrderModel orderModel);

    void onFailureOfRequestProduct(String message, int statusCode);
}
