/*
 * Connects a cart screen to the network layer. Each request method calls the interactor with this
 * object as the listener, and each listener callback is passed straight to the view with the same
 * arguments. It keeps only the view and interactor references and holds no request state or cache,
 * so repeated calls send repeated requests.
 */
package com.brisavan.base.cart;

import android.content.Context;

import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderModel;

import java.util.List;
import java.util.UUID;

/**
 * Sits between CartView and the interactor. Each interactor callback is forwarded unchanged to the
 * view, and each request method passes this presenter as the listener.
 */
public class CartPresenterImpl implements CartPresenter, CartFinishListener {
    /**
     * Receives every result; it is set in the constructor but is public, so it can be replaced.
     */
    public CartView view;
    /**
     * Created by the constructor; because it is public, it can be swapped before any request is
     * made.
     */
    public CartInteractor interactor;

    /**
     * view must not be null, because every callback uses it without a check.
     */
    public CartPresenterImpl(CartView view) {
        this.view = view;
        interactor = new CartInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        // Raised before the request only when the caller passed showProgress as true.
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        // Arrives with every reply, including merchant-setting failures that bring no other
        // callback.
        view.onHideProgress();
    }

    @Override
    public void onSuccessOfGetCartListing(OrderModel orderModel) {
        view.onSuccessOfGetCartListing(orderModel);
    }

    @Override
    public void onFailureOfGetCartListing(String message, int statusCode) {
        view.onFailureOfGetCartListing(message, statusCode);
    }

    @Override
    public void onSuccessOfUpdateCartDetails(int cartCounter) {
        // Passed on unchanged; CartInteractorImpl reports its update reply through the single-row
        // callback instead.
        view.onSuccessOfUpdateCartDetails(cartCounter);
    }

    @Override
    public void onSuccessOfSingleUpdateCartDetails(boolean isDeleted, int position, boolean isQuantity, int quantity, int cartCounter) {
        view.onSuccessOfSingleUpdateCartDetails(isDeleted, position, isQuantity, quantity, cartCounter);
    }

    @Override
    public void onFailureOfUpdateCartDetails(String message, int statusCode, boolean isNeedToRefresh) {
        view.onFailureOfUpdateCartDetails(message, statusCode, isNeedToRefresh);
    }

    @Override
    public void onSuccessOfMerchantSetting() {
        view.onSuccessOfMerchantSetting();
    }

    @Override
    public void onSuccessOfProceedToCheckout(Object object) {
        view.onSuccessOfProceedToCheckout(object);
    }

    @Override
    public void onSuccessOfCartCounterCheckout(int cartCounter) {
        view.onSuccessOfCartCounterCheckout(cartCounter);
    }

    @Override
    public void onFailureOfProceedToCheckout(String message, int statusCode) {
        // Also carries cart-counter failures, because the interactor reports those through this
        // callback.
        view.onFailureOfProceedToCheckout(message, statusCode);
    }

    @Override
    public void getMerchantSettings(Context context, boolean showProgress) {
        // this is passed as the listener, so replies come back through the methods above.
        interactor.getMerchantSettings(context, showProgress, this);
    }

    @Override
    public void getCartListing(Context context, UUID userId, int isShoppingCart, int offset, int limit, String pincode, boolean showProgress) {
        interactor.getCartListing(context, userId, isShoppingCart, offset, limit, pincode, showProgress, this);
    }

    /**
     * Without a pincode the cart is requested with no pincode filter.
     */
    @Override
    public void getCartListing(Context context, UUID userId, int isShoppingCart, int offset, int limit, boolean showProgress) {
        interactor.getCartListing(context, userId, isShoppingCart, offset, limit, "", showProgress, this);
    }

    @Override
    public void updateCartDetails(Context context, UUID userId, UUID orderId, double amount, int isShoppingCart, List<CartUpdateChangesBean> cartUpdateChangesBeanList, int position, boolean showProgress) {
        interactor.updateCartDetails(context, userId, orderId, amount, isShoppingCart, cartUpdateChangesBeanList, position, showProgress, this);
    }

    @Override
    public void proceedToCheckout(Context context, UUID userId, UUID orderId, int isShoppingCart, double totalAmount, String tax, boolean showProgress) {
        interactor.proceedToCheckout(context, userId, orderId, isShoppingCart, totalAmount, tax, showProgress, this);
    }

    @Override
    public void getCartCounter(Context context, boolean showProgress, UUID userId) {
        interactor.getCartCounter(context, showProgress, userId, this);
    }
}
