/*
 * Declares every dashboard request: listings, counters, cart and sample posts, image upload,
 * product requests, single lookups, the user refresh and brochures. Callers pass a
 * DashboardFinishListener, and each request reports its progress and outcome on it asynchronously,
 * so a method returns before its result arrives.
 */
package com.brisavan.base.dashboard;

import android.content.Context;

import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;

import java.util.List;
import java.util.UUID;

/**
 * Dashboard network calls. Each reports through the given listener and shows progress only when
 * asked to.
 */
public interface DashboardInteractor {

    /**
     * isLoadMore and page come back unchanged on onSuccessOfProductListing, so the caller knows
     * where the page belongs.
     */
    void getProductListing(Context context, boolean isShowProgress, boolean isLoadMore, FilterProductBean mFilterBean, int page, int offset, DashboardFinishListener listener);

    void getCategoryListing(Context context, boolean isShowProgress, DashboardFinishListener listener);

    void getSubCategoryListing(Context context, UUID categoryId, boolean isShowProgress, DashboardFinishListener listener);

    void getSubCategoryListingDeepLinking(Context context, UUID categoryId, boolean isShowProgress, DashboardFinishListener listener);

    void getNotificationCounter(Context context, boolean isShowProgress, UUID userId, DashboardFinishListener listener);

    /**
     * Unlike most calls this one has no progress flag: DashboardInteractorImpl always shows
     * progress for it, as it does for sampleRequest.
     */
    void addToCart(Context context, UUID userId, double price, int quantity, ProductBean productBean, UUID cityId, String additionalInfo, boolean isSample, DashboardFinishListener listener);

    /**
     * The sku is sent in the body's additionalinfo field, in place of addToCart's additional info.
     */
    void addToCartVariation(Context context, UUID userId, double amount, int quantity, ProductBean productBean, UUID cityId, String sku, boolean isBundlePurchase, List<ProductDetailKeyValueBean> productVariation, boolean isShowProgress, DashboardFinishListener listener);

    void uploadProductImage(Context context, List<String> images, boolean isShowProgress, DashboardFinishListener listener);

    void setRequestProduct(Context context, UUID userId, String message, UUID categoryId, List<String> productImages, boolean isShowProgress, DashboardFinishListener listener);

    void getSingleCategory(Context context, UUID id, boolean isShowProgress, DashboardFinishListener listener);

    void getSingleProduct(Context context, UUID productId, boolean isShowProgress, DashboardFinishListener listener);

    void sampleRequest(Context context, UUID userId, double price, int quantity, ProductBean productBean, UUID cityId, String additionalInfo, boolean fromDetail, DashboardFinishListener listener);

    /**
     * Only refreshes the cached user; no success callback follows.
     */
    void getUserDetails(Context context, UUID userId, boolean isShowProgress, DashboardFinishListener listener);

    void getBrochureList(Context context, boolean isShowProgress, DashboardFinishListener listener);
}
