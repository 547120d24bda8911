/*
 * Mirrors RequestProductFinishListener one for one, so each result can be passed straight on.
 * onHideProgress may arrive without a preceding onShowProgress when the call was made with
 * showProgress false.
 */
package com.brisavan.base.requestproduct;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;

import java.util.List;
import java.util.UUID;

/**
 * Screen-side callbacks of the request-product screen, forwarded unchanged by RequestProductPresenterImpl.
 */
public interface RequestProductView {
    void onShowProgress();

    void onHideProgress();

    /**
     * imageNameList holds the names the server stored the uploaded images under.
     */
    void onSuccessOfUploadProduct(List<String> imageNameList, List<ProductBean> productBeanList);

    void onSuccessOfRequestProduct(UUID orderId);

    /**
     * isInquiry is true when the product went to the inquiry call; totalCartCount is whatever
     * "cart" held, or 0.
     */
    void onSuccessOfAddToCart(int totalCartCount, boolean isInquiry);

    void onFailureOfRequestProduct(String message, int statusCode);

    void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList);

    void onFailureOfCategoryListing(String message, int statusCode);
}
