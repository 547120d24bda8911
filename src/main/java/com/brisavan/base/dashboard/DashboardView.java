/*
 * Declares the callbacks a dashboard screen implements to receive the results of the
 * DashboardPresenter calls. Work is bracketed by onShowProgress and onHideProgress. Successes
 * carry parsed beans, and failures carry a message and an error code.
 */
package com.brisavan.base.dashboard;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;

import java.util.List;
import java.util.UUID;

/**
 * Screen callbacks for the dashboard calls. Results arrive here through DashboardPresenterImpl.
 */
public interface DashboardView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isLoadMore, int pageNumber);

    void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList);

    void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryList);

    void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryList);

    /**
     * Both counters arrive in one callback, so the screen updates them together.
     */
    void onSuccessOfNotificationCounter(int notificationCount, int cartCount);

    /**
     * This is the shared failure path, where apiType tells the screen which request failed.
     * Add-to-cart, single category, single product, sample request and brochure calls have their
     * own failure callbacks instead.
     */
    void onFailure(String message, int errorCode, int apiType);

    void onSuccessOfAddToCart(int cartCount, boolean isInquiry);

    void onFailureOfAddToCart(String message, int errorCode);

    void onSuccessOfUploadProduct(List<String> productImages, List<ProductBean> productsList);

    void onSuccessOfRequestProduct(UUID requestId);

    /**
     * A subcategory id arrives alongside the category bean, as a separate argument.
     */
    void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID subCategoryId);

    void onFailureOfSingleCategory(String message, int errorCode);

    void onSuccessOfSingleProduct(ProductBean productBean);

    void onFailureOfSingleProduct(String message, int errorCode);

    void onSuccessOfSampleRequest(int count, boolean isInquiry);

    void onFailureOfSampleRequest(String message, int errorCode);

    void onSuccessOfBrochureList(List<ProductDetailKeyValueBean> brochureList);

    void onFailureOfBrochureList(String message, int errorCode);
}
