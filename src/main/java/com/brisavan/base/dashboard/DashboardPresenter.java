/*
 * Declares the dashboard operations a screen can start. Every method returns void, so each outcome
 * comes back later through a DashboardView callback rather than a return value. Most calls take a
 * Context plus a flag choosing whether a progress indicator is shown.
 */
package com.brisavan.base.dashboard;

import android.content.Context;

import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;

import java.util.List;
import java.util.UUID;

/**
 * View-facing dashboard calls. Results arrive on the DashboardView given to the implementation.
 */
public interface DashboardPresenter {

    /**
     * The matching view callback, onSuccessOfProductListing, also carries an isLoadMore flag and a
     * page number.
     */
    void getProductListing(Context context, boolean isShowProgress, boolean isLoadMore, FilterProductBean mFilterBean, int page, int offset);

    void getCategoryListing(Context context, boolean isShowProgress);

    void getSubCategoryListing(Context context, UUID categoryId, boolean isShowProgress);

    void getSubCategoryListingDeepLinking(Context context, UUID categoryId, boolean isShowProgress);

    void getNotificationCounter(Context context, boolean isShowProgress, UUID userId);

    void addToCart(Context context, UUID id, double price, int quantity, ProductBean productBean, UUID productID, String additionalInfo, boolean isSample);

    /**
     * Unlike addToCart, this variant takes an explicit isShowProgress flag and the chosen
     * variations as key/value pairs.
     */
    void addToCartVariation(Context context, UUID product_id, double mrp, int quantity, ProductBean productBean, UUID userId, String sku, boolean isSample, List<ProductDetailKeyValueBean> productVariation, boolean isShowProgress);

    /**
     * The matching success callback, onSuccessOfUploadProduct, carries both a list of image names
     * and a product list.
     */
    void uploadProductImage(Context context, List<String> images, boolean isShowProgress);

    /**
     * Success comes back through onSuccessOfRequestProduct, which carries a single UUID.
     */
    void setRequestProduct(Context context, UUID product_id, String message, UUID userId, List<String> productImages, boolean isShowProgress);

    void getSingleCategory(Context context, UUID id, boolean isShowProgress);

    void getSingleProduct(Context context, UUID productId, boolean isShowProgress);

    void sampleRequest(Context context, UUID product_id, double price, int quantity, ProductBean productBean, UUID id, String additionalInfo, boolean fromDetail);

    void getUserDetails(Context context, UUID userId, boolean isShowProgress);

    void getBrochureList(Context context, boolean isShowProgress);
}
