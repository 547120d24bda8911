/*
 * Sits between the request-product screen and its interactor. Calls from the screen for image
 * upload, product request, add-to-cart and category listing go to the interactor together with
 * this object. The interactor reports back through the finish-listener methods, and each of those
 * passes its arguments unchanged to the view. The presenter keeps no state besides its two
 * collaborators, so results reach the view in whatever order the interactor delivers them.
 */
package com.brisavan.base.requestproduct;

import android.content.Context;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;

import java.util.List;
import java.util.UUID;

/**
 * PRESENTER IMPLEMENTATION FOR REQUEST PRODUCT SCREEN
 */
public class RequestProductPresenterImpl implements RequestProductPresenter, RequestProductFinishListener {

    /**
     * Screen that receives every progress toggle and every result; it is set once in the
     * constructor and never replaced.
     */
    public RequestProductView view;
    public RequestProductInteractor interactor;

    public RequestProductPresenterImpl(RequestProductView view) {
        this.view = view;
        // The interactor is always this concrete class, created here rather than passed in, so
        // each presenter owns a fresh one.
        interactor = new RequestProductInteractorImpl();
    }

    /**
     * DISPLAY PROGRESS DIALOG
     */
    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    /**
     * DISMISS PROGRESS DIALOG
     */
    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccessOfUploadProduct(List<String> imagePathList, List<ProductBean> productBeanList) {
        view.onSuccessOfUploadProduct(imagePathList, productBeanList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccessOfRequestProduct(UUID orderId) {
        view.onSuccessOfRequestProduct(orderId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccessOfAddToCart(int totalCartCount, boolean isCouponCodeExist) {
        view.onSuccessOfAddToCart(totalCartCount, isCouponCodeExist);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFailureOfRequestProduct(String message, int statusCode) {
        view.onFailureOfRequestProduct(message, statusCode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {
        view.onSuccessOfCategoryListing(categoryBeanList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFailureOfCategoryListing(String message, int statusCode) {
        view.onFailureOfCategoryListing(message, statusCode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void uploadProductImage(Context context, List<String> imagePathList, boolean showProgress) {
        // Passing this as the last argument is what routes the outcome back into the onSuccess and
        // onFailure methods above.
        interactor.uploadProductImage(context, imagePathList, showProgress, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setRequestProduct(Context context, UUID customerId, String description, UUID categoryId, List<String> mediaList, boolean showProgress) {
        interactor.setRequestProduct(context, customerId, description, categoryId, mediaList, showProgress, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void addToCart(Context context, UUID customerId, double price, int quantity, ProductBean productBean, boolean showProgress) {
        interactor.addToCart(context, customerId, price, quantity, productBean, showProgress, this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getCategoryListing(Context context, boolean showProgress) {
        // Success arrives at onSuccessOfCategoryListing and failure at onFailureOfCategoryListing,
        // and both are forwarded to the view.
        interactor.getCategoryListing(context, showProgress, this);
    }
}
