/*
 * Sits between an AddressView and the address interactor. Each request method forwards its
 * arguments to the interactor and passes the presenter itself as the listener, and each listener
 * callback is relayed unchanged to the view. Nothing is transformed or cached here, so everything
 * the interactor reports reaches the view as is, including onHideProgress calls that had no
 * preceding show. The view and the interactor sit in public fields shared by all requests.
 */
package com.brisavan.base.cart.address;

import android.content.Context;

import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.StateBean;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class AddressPresenterImpl implements AddressFinishListener {
    public AddressView view;
    public AddressInteractor interactor;

    /**
     * The interactor is always created as the REST-backed implementation; a different one can only
     * be used by assigning the public field afterwards.
     */
    public AddressPresenterImpl(AddressView mainView) {
        this.view = mainView;
        interactor = new AddressInteractorImpl();
    }


    /**
     * The presenter adds no logic of its own to any callback, so the view is the only place that
     * reacts to results.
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
    public void onSuccessOfGetUserDetails() {
        view.onSuccessOfGetUserDetails();
    }

    @Override
    public void onFailureOfGetUserDetails(String message, int statusCode) {
        view.onFailureOfGetUserDetails(message, statusCode);
    }

    @Override
    public void onSuccessOfCountryListing(List<CountryBean> countryList) {
        view.onSuccessOfCountryListing(countryList);
    }

    @Override
    public void onFailureOfCountryListing(String message, int statusCode) {
        view.onFailureOfCountryListing(message, statusCode);
    }

    @Override
    public void onSuccessOfStateListing(List<StateBean> stateList, boolean isCallForShipping) {
        view.onSuccessOfStateListing(stateList, isCallForShipping);
    }

    @Override
    public void onSuccessOfCityListing(List<CitiesBean> cityList, boolean isCallForShipping) {
        view.onSuccessOfCityListing(cityList, isCallForShipping);
    }

    @Override
    public void onFailureOfCityListing(String message, int statusCode) {
        view.onFailureOfCityListing(message, statusCode);
    }

    @Override
    public void onSuccessOfAddAddress(String Address) {
        view.onSuccessOfAddAddress(Address);
    }

    @Override
    public void onFailureOfAddAddress(String message, int statusCode) {
        view.onFailureOfAddAddress(message, statusCode);
    }

    @Override
    public void onSuccessOfProceedToCheckout(Object cartBean) {
        view.onSuccessOfProceedToCheckout(cartBean);
    }

    @Override
    public void onFailureOfProceedToCheckout(String message, int statusCode) {
        view.onFailureOfProceedToCheckout(message, statusCode);
    }

    @Override
    public void onSuccessOfCartCounterCheckout(int cart) {
        view.onSuccessOfCartCounterCheckout(cart);
    }

    @Override
    public void onSuccessOfAddressConfiguration(String text) {
        view.onSuccessOfAddressConfiguration(text);
    }

    @Override
    public void onFailureOfAddressConfiguration(String message, int statusCode) {
        view.onFailureOfAddressConfiguration(message, statusCode);
    }

    public void getCountryListing(Context context, boolean showProgress) {
        interactor.getCountryListing(context, showProgress, this);
    }

    /**
     * countryId becomes the interactor's parentId, which filters states by their parent.
     */
    public void getStateListing(Context context, String countryId, boolean isCallForShipping, boolean showProgress) {
        interactor.getStateListing(context, countryId, isCallForShipping, showProgress, this);
    }

    /**
     * countryId is passed on as the parent for the city query, which the interactor matches
     * against stateId, so callers pass a state id here.
     */
    public void getCityListing(Context context, String countryId, boolean isCallForShipping, boolean showProgress) {
        interactor.getCityListing(context, countryId, isCallForShipping, showProgress, this);
    }

    public void getUserDetails(Context context, UUID uuid, boolean showProgress) {
        interactor.getUserDetails(context, uuid, showProgress, this);
    }

    /**
     * addressObject becomes the shipping address and billingAddressObject the billing one; a null
     * one is not sent and is not copied into the stored user.
     */
    public void addAddress(Context context, UUID uuid, String companyName, String email, JSONObject addressObject, JSONObject billingAddressObject, boolean showProgress) {
        interactor.addAddress(context, uuid, companyName, email, addressObject, billingAddressObject, showProgress, this);
    }

    /**
     * All checkout arguments pass through untouched; the GST total and the inquiry-mode trimming
     * both happen in the interactor.
     */
    public void proceedToCheckout(Context context, UUID userId, UUID cartId, int shoppingCartId, double totalAmount, double baseAmount, String shippingName, Double shippingPrice, String description, String gstin, String orderId, JSONObject shippingAddressObject, JSONObject billingAddressObject, boolean showProgress) {
        interactor.proceedToCheckout(context, userId, cartId, shoppingCartId, totalAmount, baseAmount, shippingName, shippingPrice, description, gstin, orderId, shippingAddressObject, billingAddressObject, showProgress, this);
    }

    /**
     * The count arrives through onSuccessOfCartCounterCheckout, while a failed request comes back
     * as onFailureOfProceedToCheckout.
     */
    public void getCartCounter(Context context, boolean showProgress, UUID uuid) {
        interactor.getCartCounter(context, showProgress, uuid, this);
    }

    /**
     * The result is the text of the last enabled ADDRESS_CONFIGURATION setting, or an empty string
     * when there is none.
     */
    public void getAddressConfiguration(Context context, boolean showProgress) {
        interactor.getAddressConfiguration(context, showProgress, this);
    }

}
