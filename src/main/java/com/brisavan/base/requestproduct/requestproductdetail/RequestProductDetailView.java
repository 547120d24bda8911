/*
 * Callbacks the request detail screen implements. They carry the same signatures as
 * RequestProductDetailFinishListener, so progress, order and failure arguments can pass straight
 * through.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import com.brisavan.base.bean.OrderModel;

/**
 * Screen-side callbacks of the request detail screen, forwarded unchanged by RequestProductDetailDetailPresenterImpl.
 */
public interface RequestProductDetailView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfRequestProductDetail(OrderModel orderModel);

    void onFailureOfRequestProduct(String message, int statusCode);
}
