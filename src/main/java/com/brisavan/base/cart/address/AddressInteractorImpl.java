/*
 * Talks to the REST backend for the address and checkout screen. Every method optionally fires
 * onShowProgress, sends one request through the RestClient singleton, and in each callback calls
 * onHideProgress before handing a result or error to the AddressFinishListener. List responses are
 * read from a top-level data array and mapped to beans with the application's Gson instance. The
 * user calls also replace or patch the shared UserModel singleton. Checkout builds its body from
 * Config, PrefHelper settings and the stored user, and computes GST itself when that setting is
 * on.
 */
package com.brisavan.base.cart.address;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.MerchantInfoBean;
import com.brisavan.base.bean.SettingsBean;
import com.brisavan.base.bean.StateBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.Config;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no fields; each call captures its listener and the arguments it needs in an anonymous
 * DataObserver, so one instance can serve any number of requests.
 */
public class AddressInteractorImpl implements AddressInteractor {

    @Override
    public void getCountryListing(Context context, boolean showProgress, final AddressFinishListener listener) {
        // onShowProgress is optional, but onHideProgress runs in every callback regardless, so the
        // listener must cope with a hide that had no matching show.
        if (showProgress) {
            listener.onShowProgress();
        }
        // Countries are fetched from the states endpoint through this query flag, as a GET with an
        // empty JSON body.
        String url = "states?getCountries=getCountries";
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    // The response is stringified and re-parsed; a missing data key throws
                    // JSONException, which is handled below.
                    JSONArray events = new JSONObject(object.toString()).getJSONArray("data");
                    // The anonymous TypeToken subclass keeps the ArrayList<CountryBean> element
                    // type, which Gson needs in order to build beans instead of generic maps.
                    List<CountryBean> countryList = MyApplication.getInstance().getGson().fromJson(events.toString(), new TypeToken<ArrayList<CountryBean>>() {
                    }.getType());
                    listener.onSuccessOfCountryListing(countryList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Parse errors are reported with the fixed code 2 rather than a code from the
                    // server; the state and city listings do the same.
                    listener.onFailureOfCountryListing(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // A failed request reaches the listener only as onHideProgress; no country failure
                // callback is made here.
                listener.onHideProgress();
            }
        });
    }

    @Override
    public void getStateListing(Context context, String parentId, final boolean isCallForShipping, boolean showProgress, final AddressFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // Lists the children of the given parent through a filter[where][parentId] query.
        String url = "states?filter[where][parentId]=" + parentId;
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    JSONArray events = new JSONObject(object.toString()).getJSONArray("data");
                    List<StateBean> stateList = MyApplication.getInstance().getGson().fromJson(events.toString(), new TypeToken<ArrayList<StateBean>>() {
                    }.getType());
                    listener.onSuccessOfStateListing(stateList, isCallForShipping);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // AddressFinishListener has no state-specific failure method, so state parse
                    // errors come back through the country-listing failure callback.
                    listener.onFailureOfCountryListing(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // As with countries, a failed state request reaches the listener only as
                // onHideProgress.
                listener.onHideProgress();
            }
        });
    }

    @Override
    public void getCityListing(Context context, String parentId, final boolean isCallForShipping, boolean showProgress, final AddressFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // parentId is matched against the cities' stateId field, so the caller passes a state id
        // here.
        String url = "cities?filter[where][stateId]=" + parentId;
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    JSONArray events = new JSONObject(object.toString()).getJSONArray("data");
                    List<CitiesBean> cityList = MyApplication.getInstance().getGson().fromJson(events.toString(), new TypeToken<ArrayList<CitiesBean>>() {
                    }.getType());
                    listener.onSuccessOfCityListing(cityList, isCallForShipping);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfCityListing(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                // Unlike countries and states, a failed city request is forwarded with the
                // server's message and code.
                listener.onFailureOfCityListing(message, errorCode);
            }
        });
    }

    @Override
    public void getUserDetails(Context context, UUID userid, boolean showProgress, final AddressFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // ApiList builds the user resource URL; addAddress PATCHes this same URL.
        String getUserDetails = ApiList.getUserById(userid);
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, getUserDetails, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                // The API token is read from the current singleton before that singleton is
                // replaced. It is then set on the freshly parsed user, so the stored user keeps
                // its token even though the rest is rebuilt from the response.
                String token = "";
                if (UserModel.getInstance() != null) {
                    token = UserModel.getInstance().getUserApiToken();
                } else {
                    token = "";
                }
                // The whole response body is mapped to UserModel; unlike the list calls, it is not
                // unwrapped from a data key.
                UserModel user = MyApplication.getInstance().getGson().fromJson(object.toString(), new TypeToken<UserModel>() {
                }.getType());
                user.setUserApiToken(token);
                // The shared user is replaced before the listener is told, so
                // onSuccessOfGetUserDetails can read the new values straight from UserModel.
                UserModel.setUserModel(user);
                listener.onSuccessOfGetUserDetails();
            }

            @Override
            public void onFailure(String responseMessage, int responseCode) {
                listener.onHideProgress();
                listener.onFailureOfGetUserDetails(responseMessage, responseCode);
            }
        });
    }

    @Override
    public void addAddress(Context context, UUID userid, final String companyname, final String email, final JSONObject shippingAddressObject, final JSONObject deliveryAddressObject, boolean showProgress, final AddressFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // Addresses are saved on the user record itself, as a PATCH to the user URL.
        String url = ApiList.getUserById(userid);
        JSONObject params = new JSONObject();
        try {
            // companyname is always put; with org.json, putting a null value removes the key
            // rather than storing null.
            params.put("companyname", companyname);
            if (shippingAddressObject != null) {
                params.put("shippingaddress", shippingAddressObject);
                // updateShippingPrice ends up matching whichever address was put last. With only a
                // shipping address it is true; when both objects are given, the billing branch
                // overwrites it to false.
                params.put("updateShippingPrice", true);
            }
            if (deliveryAddressObject != null) {
                params.put("billingaddress", deliveryAddressObject);
                params.put("updateShippingPrice", false);
            }
            if (email != null)
                params.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, params, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                // The response is parsed only to pick up the addresses as the server stored them.
                // The stored user is patched field by field, so fields that were not sent keep
                // their local values.
                UserModel user = MyApplication.getInstance().getGson().fromJson(object.toString(), new TypeToken<UserModel>() {
                }.getType());
                UserModel model = UserModel.getInstance();
                // The company name is taken from the argument, not from the response.
                model.setUserCompanyName(companyname);
                if (shippingAddressObject != null) {
                    model.setShippingaddress(user.getShippingaddress());
                }

                if (deliveryAddressObject != null) {
                    model.setBillingaddress(user.getBillingaddress());
                }
                if (email != null) {
                    model.setEmail(email);
                }
                UserModel.setUserModel(model);
                // The listener gets the raw response text, not the parsed user.
                listener.onSuccessOfAddAddress(object.toString());
            }

            @Override
            public void onFailure(String strMessage, int errorCode) {
                listener.onHideProgress();
                listener.onFailureOfAddAddress(strMessage, errorCode);
            }
        });
    }

    @Override
    public void proceedToCheckout(Context context, UUID userId, UUID cartId, int shoppingCartId, double totalAmount, double baseAmount, String shippingName, Double shippingPrice, String description, String gstin, String orderId, JSONObject shippingAddressObject, final JSONObject billingAddressObject, boolean showProgress, final AddressFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.setPlaceOrder();
        JSONObject params = new JSONObject();
        try {
            // Inquiry mode sends only identifiers and both addresses, with no prices, tax,
            // description or GSTIN.
            if (Config.getInstance().isInquiryMode()) {
                // The cart id is sent under the orderId key.
                params.put("orderId", cartId);
                params.put("userId", userId);
                params.put("inshoppingcart", shoppingCartId);
                params.put("shippingaddress", shippingAddressObject);
                params.put("billingaddress", billingAddressObject);
            } else {
                params.put("orderId", cartId);
                params.put("userId", userId);
                params.put("inshoppingcart", shoppingCartId);
                params.put("description", description);
                params.put("gstin", gstin);
                params.put("shippingaddress", shippingAddressObject);
                params.put("billingaddress", billingAddressObject);
                params.put("baseprice", baseAmount);
                // The shipping price goes out as a string, built by concatenating the boxed
                // Double.
                params.put("shippingprice", shippingPrice + "");

                // With GST enabled and merchant rates stored, the total is recomputed below from
                // the base amount, and the totalAmount argument is not sent. In every other case
                // totalAmount is sent as given.
                if (PrefHelper.getInstance().getBoolean("GSTEnabled", false)) {
                    String merchantInfo = PrefHelper.getInstance().getString("gst_merchant_info", "");
                    if (!merchantInfo.isEmpty()) {
                        // Merchant rates are kept as JSON text in preferences and are applied as
                        // percentages of the base amount.
                        MerchantInfoBean merchantInfoBean = new Gson().fromJson(merchantInfo, MerchantInfoBean.class);
                        double cgst = merchantInfoBean.getCGST();
                        double sgst = merchantInfoBean.getSGST();
                        double igst = merchantInfoBean.getIGST();

                        String billingAddress = "";
                        // The billing country decides the tax kind. It is taken from the billing
                        // address's countryname, or from the stored user's country when Validation
                        // rejects the address text or it fails to parse.
                        if (Validation.isValidString(billingAddressObject.toString())) {
                            try {
                                JSONObject jsonObject = new JSONObject(billingAddressObject.toString());
                                // optString returns an empty string when countryname is absent; an
                                // empty string is not india, so it selects the IGST path.
                                billingAddress = jsonObject.optString("countryname");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                billingAddress = UserModel.getInstance().getCountryname();
                            }
                        } else {
                            billingAddress = UserModel.getInstance().getCountryname();
                        }
                        JSONObject taxValue = new JSONObject();
                        double finalPrice = 0.0;
                        // Only a country equal to india, ignoring case, counts as domestic; every
                        // other value, including an empty one, takes the IGST branch.
                        boolean isCallForeign = !billingAddress.toLowerCase().equals("india");
                        if (isCallForeign) {
                            double igstPrice = 0;
                            if (igst != 0) {
                                // Example: a base of 1000 with IGST 18 gives an igstPrice of 180;
                                // with shipping 50 the total is 1230. A zero rate leaves the tax
                                // price at 0.
                                igstPrice = baseAmount * igst / 100;
                            }
                            finalPrice = baseAmount + igstPrice + shippingPrice;
                            try {
                                taxValue.put("igst", igst);
                                taxValue.put("igstPrice", igstPrice);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            double cgstPrice = 0;
                            if (cgst != 0) {
                                cgstPrice = baseAmount * cgst / 100;
                            }
                            double sgstPrice = 0;
                            if (sgst != 0) {
                                sgstPrice = baseAmount * sgst / 100;
                            }
                            // Example: a base of 1000 with CGST 9 and SGST 9 gives 90 each, so
                            // with shipping 50 the total is 1230. Tax is charged on the base
                            // amount only, never on shipping.
                            finalPrice = baseAmount + cgstPrice + sgstPrice + shippingPrice;
                            try {
                                taxValue.put("cgst", cgst);
                                taxValue.put("sgst", sgst);
                                taxValue.put("cgstPrice", cgstPrice);
                                taxValue.put("sgstPrice", sgstPrice);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // The tax object holds the rates and amounts of whichever branch ran:
                        // either the IGST pair or the CGST and SGST pairs.
                        params.put("tax", taxValue);
                        params.put("totalamount", finalPrice);
                    } else {
                        params.put("totalamount", totalAmount);
                    }
                } else {
                    params.put("totalamount", totalAmount);
                }
            }

        } catch (JSONException e) {
            // A JSONException at any step is only logged, and the PATCH is still sent with the
            // keys added up to that point.
            e.printStackTrace();
        }
        Debug.trace("ProceedToCheckout", params.toString());
        // Checkout is a PATCH to the place-order URL; the response object is passed to the
        // listener unparsed.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, params, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                listener.onSuccessOfProceedToCheckout(object);
            }

            @Override
            public void onFailure(String strMessage, int errorCode) {
                listener.onHideProgress();
                listener.onFailureOfProceedToCheckout(strMessage, errorCode);
            }
        });
    }

    @Override
    public void getCartCounter(Context context, boolean showProgress, UUID id, final AddressFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // The cart count comes from the notification-counter endpoint for the given id, which
        // answers with a JSON array.
        String url = ApiList.getNotificationCounter(id);
        Debug.trace("getContactUsDetails", url);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    JSONArray list = new JSONArray(object.toString());
                    // An empty array means there is no counter record, and it is reported as a
                    // count of 0.
                    if (list.length() == 0) {
                        listener.onSuccessOfCartCounterCheckout(0);
                        return;
                    }
                    JSONObject counter = list.getJSONObject(0);
                    // Only the first record is read. A missing cart key, or a value whose string
                    // form is null, both yield 0.
                    if (counter.has("cart") && !counter.getString("cart").toString().equalsIgnoreCase("null")) {
                        int cart = counter.getInt("cart");
                        listener.onSuccessOfCartCounterCheckout(cart);
                    } else {
                        listener.onSuccessOfCartCounterCheckout(0);
                    }
                } catch (Exception e) {
                    // Any parse failure, including a cart value that is not an integer, still
                    // reports 0 as a success, so every successful request yields a count.
                    listener.onSuccessOfCartCounterCheckout(0);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String responseMessage, int responseCode) {
                listener.onHideProgress();
                // A failed request is reported through the checkout failure callback, because the
                // listener has no cart-counter failure method.
                listener.onFailureOfProceedToCheckout(responseMessage, responseCode);
            }
        });
    }

    @Override
    public void getAddressConfiguration(Context context, boolean showProgress, final AddressFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getAddressConfiguration();
        Debug.trace("getContactUsDetails", url);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), false, new DataObserver() {

            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                // text stays empty unless an enabled ADDRESS_CONFIGURATION entry is found; an
                // entry whose text is null yields the string null through the concatenation.
                String text = "";
                try {
                    if (object != null) {
                        Type type = new TypeToken<List<SettingsBean>>() {
                        }.getType();
                        // The body is a bare JSON array of settings, parsed with a new Gson
                        // instead of the application's instance.
                        List<SettingsBean> settingsBean = new Gson().fromJson(object.toString(), type);

                        if (settingsBean != null && settingsBean.size() > 0) {
                            // the last enabled ADDRESS_CONFIGURATION entry wins
                            for (SettingsBean bean : settingsBean) {
                                if (bean != null && bean.getRegisterallow() != null) {
                                    if (bean.getRegisterallow().equals("ADDRESS_CONFIGURATION") && bean.getStatus()) {
                                        text = "" + bean.getText();
                                    }
                                }
                            }

                        }
                    }
                } catch (Exception e) {
                    // On a parse error the listener still gets a success carrying whatever text
                    // was collected so far, and nothing else runs.
                    listener.onSuccessOfAddressConfiguration(text);
                    e.printStackTrace();
                    return;
                }
                try {
                    // If the listener throws, it is called once more with the same text; an
                    // exception from that second call is not caught.
                    listener.onSuccessOfAddressConfiguration(text);
                } catch (Exception e) {
                    listener.onSuccessOfAddressConfiguration(text);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String responseMessage, int responseCode) {
                listener.onHideProgress();
                listener.onFailureOfAddressConfiguration(responseMessage, responseCode);
            }
        });
    }
}
