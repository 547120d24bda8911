/*
 * Declares the results RequestProductInteractorImpl can report for uploads, request creation, cart
 * or inquiry adds, and category loading. Failures of the first three share
 * onFailureOfRequestProduct. Category loading has its own pair, so a screen can tell a lost
 * category list from a failed submission.
 */
package com.brisavan.base.requestproduct;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;

import java.util.List;
import java.util.UUID;

/**
 * Callbacks the interactor raises to RequestProductPresenterImpl. onHideProgress comes with every response.
 */
public interface RequestProductFinishListener {
    void onShowProgress();

    void onHideProgress();

    /**
     * imageNameList holds the names the server stored the uploaded images under.
     */
    void onSuccessOfUploadProduct(List<String> imageNameList, List<ProductBean> productBeanList);

    void onSuccessOfRequestProduct(UUID orderId);

    /**
     * isInquiry tells whether the product went to the inquiry call instead of the cart;
     * totalCartCount is 0 when the server sent no counter.
     */
    void onSuccessOfAddToCart(int totalCartCount, boolean isInquiry);

    void onFailureOfRequestProduct(String message, int statusCode);

    void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList);

    void onFailureOfCategoryListing(String message, int statusCode);
}
