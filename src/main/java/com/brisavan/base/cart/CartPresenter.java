/*
 * Declares the cart requests a screen starts; the screen supplies the Context and ids, and the
 * results arrive on CartView.
 */
package com.brisavan.base.cart;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;

import java.util.List;
import java.util.UUID;

/**
 * Entry points the cart and checkout screens call. Results come back through CartView.
 */
public interface CartPresenter {
    void getMerchantSettings(Context context, boolean showProgress);

    /**
     * An empty pincode leaves the pincode filter out of the cart request.
     */
    void getCartListing(Context context, UUID userId, int isShoppingCart, int offset, int limit, String pincode, boolean showProgress);

    void getCartListing(Context context, UUID userId, int isShoppingCart, int offset, int limit, boolean showProgress);

    /**
     * position is echoed back in the single-row update callback.
     */
    void updateCartDetails(Context context, UUID userId, UUID orderId, double amount, int isShoppingCart, List<CartUpdateChangesBean> cartUpdateChangesBeanList, int position, boolean showProgress);

    /**
     * tax is JSON object text or empty; outside inquiry mode it is sent along with totalAmount.
     */
    void proceedToCheckout(Context context, UUID userId, UUID orderId, int isShoppingCart, double totalAmount, String tax, boolean showProgress);

    /**
     * The count arrives through onSuccessOfCartCounterCheckout on CartView.
     */
    void getCartCounter(Context context, boolean showProgress, UUID userId);
}
