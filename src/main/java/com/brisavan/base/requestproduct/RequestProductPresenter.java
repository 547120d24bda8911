/*
 * Declares what the request-product screen may ask for. Each call returns nothing, and its outcome
 * arrives later through RequestProductView. A request with images takes two calls:
 * uploadProductImage first, then setRequestProduct with the names that upload returned.
 */
package com.brisavan.base.requestproduct;

import android.content.Context;

import com.brisavan.base.bean.ProductBean;

import java.util.List;
import java.util.UUID;

/**
 * Entry points the request-product screen calls. Results come back through RequestProductView.
 */
public interface RequestProductPresenter {
    /**
     * imagePathList holds local file paths.
     */
    void uploadProductImage(Context context, List<String> imagePathList, boolean showProgress);

    /**
     * mediaList holds the names returned by the upload. A null categoryId is left out of the
     * request.
     */
    void setRequestProduct(Context context, UUID customerId, String description, UUID categoryId, List<String> mediaList, boolean showProgress);

    /**
     * price is sent as the amount and quantity as given; the interactor decides whether this
     * becomes a cart item or an inquiry.
     */
    void addToCart(Context context, UUID customerId, double price, int quantity, ProductBean productBean, boolean showProgress);

    void getCategoryListing(Context context, boolean showProgress);
}
