/*
 * Keeps the request-product network calls apart from the presenter: each call takes its own
 * listener and returns nothing. A request with images needs the upload first, then
 * setRequestProduct with the returned names as mediaList. addToCart and getCategoryListing stand
 * alone.
 */
package com.brisavan.base.requestproduct;

import android.content.Context;

import com.brisavan.base.bean.ProductBean;

import java.util.List;
import java.util.UUID;

/**
 * Network calls for the request-product screen. Results come back only through the given listener.
 */
public interface RequestProductInteractor {
    void uploadProductImage(Context context, List<String> imagePathList, boolean showProgress, RequestProductFinishListener listener);

    void setRequestProduct(Context context, UUID customerId, String description, UUID categoryId, List<String> mediaList, boolean showProgress, RequestProductFinishListener listener);

    void addToCart(Context context, UUID customerId, double price, int quantity, ProductBean productBean, boolean showProgress, RequestProductFinishListener listener);

    void getCategoryListing(Context context, boolean showProgress, RequestProductFinishListener listener);
}
