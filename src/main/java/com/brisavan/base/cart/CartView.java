/*
 * Declares the screen callbacks that CartPresenterImpl forwards each result to, one for each
 * CartFinishListener method and with the same arguments.
 */
package com.brisavan.base.cart;

import com.brisavan.base.bean.OrderModel;

/**
 * Screen-side callbacks, reached through CartPresenterImpl. Every method is a no-op by default,
 * because CheckoutActivity only overrides the few it needs.
 */
public interface CartView {
    default void onShowProgress() {
    }

    default void onHideProgress() {
    }

    /**
     * orderModel is null when the user has no cart.
     */
    default void onSuccessOfGetCartListing(OrderModel orderModel) {
    }

    default void onFailureOfGetCartListing(String message, int statusCode) {
    }

    default void onSuccessOfUpdateCartDetails(int cartCounter) {
    }

    /**
     * position is the value the screen passed to updateCartDetails.
     */
    default void onSuccessOfSingleUpdateCartDetails(boolean isDeleted, int position, boolean isQuantity, int quantity, int cartCounter) {
    }

    default void onFailureOfUpdateCartDetails(String message, int statusCode, boolean isNeedToRefresh) {
    }

    /**
     * Raised after the merchant settings are stored, and also when their reply could not be
     * parsed.
     */
    default void onSuccessOfMerchantSetting() {
    }

    default void onSuccessOfProceedToCheckout(Object object) {
    }

    default void onSuccessOfCartCounterCheckout(int cartCounter) {
    }

    /**
     * Also raised when a cart-counter request fails.
     */
    default void onFailureOfProceedToCheckout(String message, int statusCode) {
    }
}
