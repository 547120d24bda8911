/*
 * Connects the request-product detail screen to its interactor. getRequestProductDetail hands the
 * order id to the interactor with this object as listener. Each progress, success or failure
 * callback the interactor makes is passed straight on to the view.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.content.Context;

import com.brisavan.base.bean.OrderModel;

import java.util.UUID;

/**
 * PRESENTER IMPLEMENTATION FOR REQUEST PRODUCT DETAIL SCREEN
 */
public class RequestProductDetailDetailPresenterImpl implements RequestProductDetailPresenter, RequestProductDetailFinishListener {

    public RequestProductDetailView view;
    public RequestProductDetailsInteractor interactor;

    public RequestProductDetailDetailPresenterImpl(RequestProductDetailView view) {
        this.view = view;
        // Each presenter builds its own interactor instance here.
        interactor = new RequestProductDetailsInteractorImpl();
    }

    /**
     * DISPLAY PROGRESS DIALOG
     */
    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    /**
     * DISMISS PROGRESS DIALOG
     */
    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    /**
     * onSuccessOfRequestProductDetail
     */
    @Override
    public void onSuccessOfRequestProductDetail(OrderModel orderModel) {
        view.onSuccessOfRequestProductDetail(orderModel);
    }

    /**
     * onFailureOfRequestProduct
     */
    @Override
    public void onFailureOfRequestProduct(String message, int statusCode) {
        view.onFailureOfRequestProduct(message, statusCode);
    }

    /**
     * getRequestProductDetail
     */
    @Override
    public void getRequestProductDetail(Context context, UUID orderId, boolean showProgress) {
        // orderId may be null, because the activity passes its field unchanged when no id was in
        // its intent.
        interactor.getRequestProductDetail(context, orderId, showProgress, this);
    }
}
