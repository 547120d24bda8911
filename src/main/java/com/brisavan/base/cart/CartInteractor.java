/*
 * Declares the five cart requests; each takes a Context for the call and the listener its results
 * go to.
 */
package com.brisavan.base.cart;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;

import java.util.List;
import java.util.UUID;

/**
 * Network calls for the cart. Results come back only through the given listener. showProgress only
 * decides whether onShowProgress is raised before the request.
 */
public interface CartInteractor {
    void getMerchantSettings(Context context, boolean showProgress, CartFinishListener listener);

    void getCartListing(Context context, UUID userId, int isShoppingCart, int offset, int limit, String pincode, boolean showProgress, CartFinishListener listener);

    /**
     * position does not shape the request; it is handed back in the single-row success callback so
     * the caller can tell which row changed.
     */
    void updateCartDetails(Context context, UUID userId, UUID orderId, double amount, int isShoppingCart, List<CartUpdateChangesBean> cartUpdateChangesBeanList, int position, boolean showProgress, CartFinishListener listener);

    /**
     * tax is a JSON object in text form, or null or empty to send no tax.
     */
    void proceedToCheckout(Context context, UUID userId, UUID orderId, int isShoppingCart, double totalAmount, String tax, boolean showProgress, CartFinishListener listener);

    /**
     * The count comes back through onSuccessOfCartCounterCheckout.
     */
    void getCartCounter(Context context, boolean showProgress, UUID userId, CartFinishListener listener);
}
