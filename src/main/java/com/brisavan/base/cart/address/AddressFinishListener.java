/*
 * Callback contract for address and checkout requests. A progress show/hide pair brackets each
 * call, and each request then reports through its matching success or failure callback, with
 * either parsed data or a message and a status code.
 */
package com.brisavan.base.cart.address;

import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.StateBean;

import java.util.List;

public interface AddressFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfCountryListing(List<CountryBean> countryList);

    void onFailureOfCountryListing(String message, int statusCode);

    /**
     * The shipping flag is handed back exactly as the request passed it, so one implementer can
     * tell whether a list answers a shipping request or the other kind.
     */
    void onSuccessOfStateListing(List<StateBean> stateList, boolean isCallForShipping);

    void onSuccessOfCityListing(List<CitiesBean> cityList, boolean isCallForShipping);

    void onFailureOfCityListing(String message, int statusCode);

    void onSuccessOfAddAddress(String Address);

    void onFailureOfAddAddress(String message, int statusCode);

    void onSuccessOfGetUserDetails();

    void onFailureOfGetUserDetails(String message, int statusCode);

    void onSuccessOfProceedToCheckout(Object object);

    void onSuccessOfAddressConfiguration(String message);

    void onFailureOfAddressConfiguration(String message, int statusCode);

    void onFailureOfProceedToCheckout(String message, int statusCode);

    /**
     * Carries the count already reduced to an int; the implementation reports 0 when no usable
     * value is present.
     */
    void onSuccessOfCartCounterCheckout(int cart);
}
