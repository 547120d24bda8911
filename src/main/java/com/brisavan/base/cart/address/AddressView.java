/*
 * Callbacks the address screen implements to receive what the presenter relays. They cover
 * progress show and hide, the parsed country, state and city lists, and the outcome of saving an
 * address, loading the user, checking out, reading the cart count and reading the address
 * configuration text.
 */
package com.brisavan.base.cart.address;

import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.StateBean;

import java.util.List;

public interface AddressView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfCountryListing(List<CountryBean> countryList);

    void onFailureOfCountryListing(String message, int statusCode);

    void onSuccessOfStateListing(List<StateBean> stateList, boolean isCallForShipping);

    void onSuccessOfCityListing(List<CitiesBean> cityList, boolean isCallForShipping);

    void onFailureOfCityListing(String message, int statusCode);

    void onSuccessOfAddAddress(String Address);

    void onFailureOfAddAddress(String message, int statusCode);

    void onSuccessOfGetUserDetails();

    void onFailureOfGetUserDetails(String message, int statusCode);

    /**
     * value is the raw response object from the checkout PATCH, not parsed into a bean.
     */
    void onSuccessOfProceedToCheckout(Object value);

    void onFailureOfProceedToCheckout(String message, int statusCode);

    void onSuccessOfCartCounterCheckout(int cart);

    void onSuccessOfAddressConfiguration(String text);

    void onFailureOfAddressConfiguration(String message, int statusCode);
}
