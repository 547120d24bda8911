/*
 * Relays dashboard requests from a view to an interactor, and relays the interactor's results back
 * to that view. The class plays two roles: it is the presenter the view calls, and it is the
 * finish listener the interactor reports to. Each request method passes its arguments unchanged to
 * the interactor, with this presenter as the listener. Each `on*` callback then passes its
 * arguments unchanged to the view. The only state is the view and the interactor, both set in the
 * constructor; the presenter does no filtering, mapping or caching of its own.
 */
package com.brisavan.base.dashboard;

import android.content.Context;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DashboardPresenterImpl implements DashboardPresenter, DashboardFinishListener {
    /**
     * Receives every callback. No method here clears or replaces it, so results that arrive late
     * still go to this same view.
     */
    public DashboardView view;
    /**
     * Does the actual work. It is created in the constructor rather than passed in, so every
     * presenter uses the same concrete implementation.
     */
    public DashboardInteractor interactor;

    /*Constructor*/
    public DashboardPresenterImpl(DashboardView view) {
        this.view = view;
        // Built here, so a presenter instance always talks to `DashboardInteractorImpl`.
        interactor = new DashboardInteractorImpl();
    }

    /**
     * Progress show/hide calls come from the interactor and reach the view unchanged. The
     * `isShowProgress` flags on the request methods are passed to the interactor, which decides
     * whether to make these calls.
     */
    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfProductListing(List<ProductBean> data, boolean isLoadMore, int pageNumber) {
        // `isLoadMore` and `pageNumber` are handed straight back to the view. The presenter keeps
        // no paging state of its own.
        view.onSuccessOfProductListing(data,isLoadMore,pageNumber);
    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {
        view.onSuccessOfCategoryListing(categoryBeanList);
    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryList) {
        view.onSuccessOfSubCategoryListing(subCategoryList);
    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryList) {
        view.onSuccessOfSubCategoryListingDeepLinking(subCategoryList);
    }

    @Override
    public void onSuccessOfNotificationCounter(int notificationCount, int chatCount) {
        view.onSuccessOfNotificationCounter(notificationCount,chatCount);
    }

    /**
     * Shared failure path for requests that have no dedicated failure callback. The message, code
     * and `apiType` reach the view as the interactor sent them.
     */
    @Override
    public void onFailure(String message, int errorCode, int apiType) {
        view.onFailure(message, errorCode, apiType);
    }

    /**
     * Add-to-cart, single category, single product, sample request and brochure list each have
     * their own failure callback, kept apart from the generic `onFailure`.
     */
    @Override
    public void onSuccessOfAddToCart(int effected_row, boolean addToCart) {
        view.onSuccessOfAddToCart(effected_row, addToCart);
    }

    @Override
    public void onFailureOfAddToCart(String message, int errorCode) {
        view.onFailureOfAddToCart(message, errorCode);
    }

    @Override
    public void onSuccessOfUploadProduct(List<String> productImages, List<ProductBean> productsList) {
        view.onSuccessOfUploadProduct(productImages,productsList);
    }

    @Override
    public void onSuccessOfRequestProduct(UUID requestId) {
        view.onSuccessOfRequestProduct(requestId);
    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean data, UUID categoryId) {
        view.onSuccessOfSingleCategory(data,categoryId);
    }

    @Override
    public void onFailureOfSingleCategory(String message, int errorCode) {
        view.onFailureOfSingleCategory(message, errorCode);

    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {
        view.onSuccessOfSingleProduct(productBean);
    }

    @Override
    public void onFailureOfSingleProduct(String message, int errorCode) {
        view.onFailureOfSingleProduct(message, errorCode);

    }

    @Override
    public void onSuccessOfSampleRequest(int effected_row, boolean isUpdateValues) {
        view.onSuccessOfSampleRequest(effected_row,isUpdateValues);
    }

    @Override
    public void onFailureOfSampleRequest(String message, int errorCode) {
        view.onFailureOfSampleRequest(message, errorCode);
    }

    @Override
    public void onSuccessOfBrochureList(List<ProductDetailKeyValueBean> data) {
        view.onSuccessOfBrochureList(data);
    }

    @Override
    public void onFailureOfBrochureList(String message, int errorCode) {
        view.onFailureOfBrochureList(message, errorCode);

    }

    /**
     * All request methods below follow the same pattern: forward to the interactor with `this` as
     * the listener. Their results therefore come back through the callbacks above.
     */
    @Override
    public void getProductListing(Context context, boolean isShowProgress, boolean isLoadMore, FilterProductBean mFilterBean, int page, int offset) {
        interactor.getProductListing(context,isShowProgress,isLoadMore,mFilterBean,page,offset,this);
    }

    @Override
    public void getCategoryListing(Context context, boolean isShowProgress) {
        interactor.getCategoryListing(context,isShowProgress,this);
    }

    @Override
    public void getSubCategoryListing(Context context, UUID categoryId, boolean isShowProgress) {
        interactor.getSubCategoryListing(context,categoryId,isShowProgress,this);
    }

    @Override
    public void getSubCategoryListingDeepLinking(Context context, UUID categoryId, boolean isShowProgress) {
        interactor.getSubCategoryListingDeepLinking(context,categoryId,isShowProgress,this);
    }

    @Override
    public void getNotificationCounter(Context context, boolean isShowProgress, UUID userId) {
        interactor.getNotificationCounter(context,isShowProgress,userId,this);
    }

    @Override
    public void addToCart(Context context, UUID id, double price, int quantity, ProductBean productBean, UUID productID, String additionalInfo, boolean isSample) {
         // Price, quantity, extra info and the sample flag reach the interactor exactly as given;
         // nothing is checked here.
         interactor.addToCart(context,id,price,quantity,productBean,productID,additionalInfo,isSample,this);
    }

    @Override
    public void addToCartVariation(Context context, UUID product_id, double mrp, int quantity, ProductBean productBean, UUID userId, String sku, boolean isSample, List<ProductDetailKeyValueBean> productVariation, boolean isShowProgress) {
        // Variation add-to-cart also forwards the variation list and its own progress flag.
        interactor.addToCartVariation(context,product_id,mrp,quantity,productBean,userId,sku,isSample,productVariation,isShowProgress,this);
    }

    @Override
    public void uploadProductImage(Context context, List<String> images, boolean isShowProgress) {
        interactor.uploadProductImage(context,images,isShowProgress,this);
    }

    @Override
    public void setRequestProduct(Context context, UUID product_id, String message, UUID userId, List<String> productImages, boolean isShowProgress) {
        // The image list sent with the request is typically the list returned earlier through
        // `onSuccessOfUploadProduct`, though this presenter does not enforce that order.
        interactor.setRequestProduct(context,product_id,message,userId,productImages,isShowProgress,this);
    }

    @Override
    public void getSingleCategory(Context context, UUID id, boolean isShowProgress) {
        interactor.getSingleCategory(context,id,isShowProgress,this);
    }

    @Override
    public void getSingleProduct(Context context, UUID productId, boolean isShowProgress) {
        interactor.getSingleProduct(context,productId,isShowProgress,this);
    }

    @Override
    public void sampleRequest(Context context, UUID product_id, double price, int quantity, ProductBean productBean, UUID id, String additionalInfo, boolean fromDetail) {
        interactor.sampleRequest(context,product_id,price,quantity,productBean,id,additionalInfo,fromDetail,this);
    }

    @Override
    public void getUserDetails(Context context, UUID userId, boolean isShowProgress) {
        interactor.getUserDetails(context,userId,isShowProgress,this);
    }

    @Override
    public void getBrochureList(Context context, boolean isShowProgress) {
        interactor.getBrochureList(context,isShowProgress,this);
    }
}
