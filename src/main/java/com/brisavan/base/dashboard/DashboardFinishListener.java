/*
 * Callbacks the dashboard interactor makes back to its presenter: progress, one success callback
 * per call, and either the shared onFailure or a failure callback specific to the call.
 */
package com.brisavan.base.dashboard;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;

import java.util.List;
import java.util.UUID;

/**
 * Interactor-to-presenter callbacks for the dashboard calls.
 */
public interface DashboardFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfProductListing(List<ProductBean> data, boolean isLoadMore, int pageNumber);

    void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList);

    void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryList);

    void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryList);

    /**
     * DashboardInteractorImpl fills chatCount from the answer's "cart" count.
     */
    void onSuccessOfNotificationCounter(int notificationCount, int chatCount);

    /**
     * apiType is one of the API_ constants in DashboardInteractorImpl and tells which call failed.
     */
    void onFailure(String message, int errorCode, int apiType);

    /**
     * addToCart is true when the item went to the inquiry call rather than to the cart.
     */
    void onSuccessOfAddToCart(int effected_row, boolean addToCart);

    void onFailureOfAddToCart(String message, int errorCode);

    void onSuccessOfUploadProduct(List<String> productImages, List<ProductBean> productsList);

    void onSuccessOfRequestProduct(UUID requestId);

    /**
     * categoryId is the id that was asked about, returned with the parent category.
     */
    void onSuccessOfSingleCategory(CategoryBean data, UUID categoryId);

    void onFailureOfSingleCategory(String message, int errorCode);

    void onSuccessOfSingleProduct(ProductBean productBean);

    void onFailureOfSingleProduct(String message, int errorCode);

    void onSuccessOfSampleRequest(int effected_row, boolean isUpdateValues);

    void onFailureOfSampleRequest(String message, int errorCode);

    void onSuccessOfBrochureList(List<ProductDetailKeyValueBean> data);

    void onFailureOfBrochureList(String message, int errorCode);
}
