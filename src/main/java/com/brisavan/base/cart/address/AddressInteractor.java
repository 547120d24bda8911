/*
 * Request side of the address and checkout flow. Each method is void and delivers its outcome to
 * the AddressFinishListener passed in. The showProgress flag decides only whether onShowProgress
 * is fired before the request starts.
 */
package com.brisavan.base.cart.address;

import android.content.Context;

import java.util.UUID;

import org.json.JSONObject;

public interface AddressInteractor {
    void getCountryListing(Context context, boolean showProgress, AddressFinishListener listener);

    void getStateListing(Context context, String parentId, boolean isCallForShipping, boolean showProgress, AddressFinishListener listener);

    /**
     * parentId names the parent record; the implementation matches it against the cities' stateId,
     * so it is a state id.
     */
    void getCityListing(Context context, String parentId, boolean isCallForShipping, boolean showProgress, AddressFinishListener listener);

    /**
     * Either address object may be null, and a null one is neither sent nor copied into the stored
     * user.
     */
    void addAddress(Context context, UUID userid, String companyaName, String email, JSONObject shippingAddressObject,
                    JSONObject deliveryAddressObject, boolean showProgress, AddressFinishListener listener);

    void getUserDetails(Context context, UUID userid, boolean showProgress, AddressFinishListener listener);

    /**
     * In inquiry mode the implementation sends only the ids and both addresses, so the amount,
     * description and tax arguments matter only outside that mode.
     */
    void proceedToCheckout(Context context, UUID userId, UUID cartId, int shoppingCart, double totalAmount, double baseAmount, String shippingName, Double shippingPrice, String description, String gstin, String orderId, JSONObject shippingAddressObject, JSONObject billingAddressObject, boolean showProgress, AddressFinishListener listener);

    void getCartCounter(Context context, boolean showProgress, UUID id, AddressFinishListener listener);

    void getAddressConfiguration(Context context, boolean showProgress, AddressFinishListener listener);

}
