/*
 * Declares the callbacks that the cart listing, cart update, checkout, cart counter and merchant
 * setting requests report to; each reply raises at most one result callback.
 */
package com.brisavan.base.cart;

import com.brisavan.base.bean.OrderModel;

/**
 * Callbacks the interactor raises to the presenter. onHideProgress comes with every response, even
 * when onShowProgress was skipped because showProgress was false.
 */
public interface CartFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfGetCartListing(OrderModel orderModel);

    void onFailureOfGetCartListing(String message, int statusCode);

    void onSuccessOfUpdateCartDetails(int cartCounter);

    /**
     * isDeleted is true if any row sent was a delete, and isQuantity if any row was a quantity
     * change. quantity is the last such row's new quantity, and cartCounter is 0 when the reply
     * has none.
     */
    void onSuccessOfSingleUpdateCartDetails(boolean isDeleted, int position, boolean isQuantity, int quantity, int cartCounter);

    void onFailureOfUpdateCartDetails(String message, int statusCode, boolean isNeedToRefresh);

    void onSuccessOfMerchantSetting();

    void onSuccessOfProceedToCheckout(Object object);

    void onSuccessOfCartCounterCheckout(int cartCounter);

    void onFailureOfProceedToCheckout(String message, int statusCode);
}
