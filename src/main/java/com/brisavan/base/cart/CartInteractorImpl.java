/*
 * Turns each cart request into a REST call through the shared RestClient and maps the server's
 * JSON reply onto CartFinishListener callbacks. Each method may raise onShowProgress, then builds
 * a URL or JSON body, sends it, and handles the reply in an anonymous DataObserver. Parse errors
 * are mostly absorbed: merchant settings and the cart counter still report success, while the cart
 * listing reports a failure with status 1. Only getMerchantSettings writes shared state, storing
 * the merchant text and the GST flag in PrefHelper.
 */
package com.brisavan.base.cart;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.MerchantInfoBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds each cart request, parses the response and reports to the listener. Every response path
 * calls onHideProgress before any result callback.
 */
public class CartInteractorImpl implements CartInteractor {

    /**
     * Loads the Merchant_Information setting and stores its text as "gst_merchant_info", with
     * "GSTEnabled" set from its enablegst flag (1 = on).
     */
    @Override
    public void getMerchantSettings(Context context, boolean showProgress, final CartFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // The setting comes back as a JSON array from the URL ApiList.getContactUs returns.
        String url = ApiList.getContactUs();
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    // Only the first element is read; an empty array stores nothing but still
                    // reports success.
                    JSONArray list = new JSONArray(object.toString());
                    if (list.length() > 0) {
                        String text = list.getJSONObject(0).optString("text");
                        // text is itself JSON; if Gson throws here, neither preference below is
                        // written and the earlier stored values stay.
                        MerchantInfoBean merchantInfoBean = new Gson().fromJson(text, MerchantInfoBean.class);
                        // Example: enablegst 1 stores true; 0, any other value or a null bean
                        // stores false.
                        PrefHelper.getInstance().setBoolean("GSTEnabled", merchantInfoBean != null && merchantInfoBean.getEnablegst() == 1);
                        PrefHelper.getInstance().setString("gst_merchant_info", text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Raised even when the reply could not be parsed, so the caller goes on with
                // whatever preferences were stored before.
                listener.onSuccessOfMerchantSetting();
            }

            @Override
            public void onFailure(String message, int code) {
                // A failed request only hides the progress; no result callback reaches the
                // listener.
                listener.onHideProgress();
            }
        });
    }

    /**
     * The cart is the first order of the response. An empty response reports null. offset and
     * limit are not part of the cart URL.
     */
    @Override
    public void getCartListing(Context context, UUID userId, int isShoppingCart, int offset, int limit, String pincode, boolean showProgress, final CartFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getCartListing(userId, isShoppingCart, pincode);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    JSONArray list = new JSONArray(object.toString());
                    // The array is turned back into text and parsed with the application's shared
                    // Gson into a list of OrderModel.
                    List<OrderModel> orderModelList = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<OrderModel>>() {
                    }.getType());
                    // Orders after the first are ignored; a reply holding two orders reports only
                    // the first one.
                    listener.onSuccessOfGetCartListing(orderModelList != null && !orderModelList.isEmpty() ? orderModelList.get(0) : null);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not a JSON array becomes a listing failure with status code
                    // 1 and the parser's message.
                    listener.onFailureOfGetCartListing(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                // Network and server failures pass RestClient's message and code through
                // unchanged.
                listener.onFailureOfGetCartListing(message, code);
            }
        });
    }

    /**
     * Sends the changed cart lines in the same form as an order edit. Prices are not sent here: the
     * checkout screen works out the totals when the order is placed.
     */
    @Override
    public void updateCartDetails(Context context, UUID userId, UUID orderId, double amount, int isShoppingCart, List<CartUpdateChangesBean> list, final int position, boolean showProgress, final CartFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // These three values describe the change for the single-row success report and are filled
        // in while the rows are built.
        boolean isDelete = false;
        boolean isUpdatedChange = false;
        int quantity = 0;
        // The order id with the flag true gives the cart-edit URL; the body goes out as a PATCH.
        String url = ApiList.editCartListing(orderId, true);

        JSONArray orderDetailsArray = new JSONArray();
        JSONObject orderdetail = new JSONObject();
        try {
            // Each bean yields at most one row. The flags are tested in the order added, updated,
            // deleted, so a bean with several flags is sent only as the first match, and a bean
            // with none stays null and is skipped below.
            for (int i = 0; i < list.size(); i++) {
                JSONObject orderDetailsObj = null;
                // Added rows have no row id yet, so they are sent with quantity and amount, and
                // with productId and orderId set to 0.
                if (list.get(i).getIsAdded() == 1) {
                    orderDetailsObj = new JSONObject();
                    orderDetailsObj.put("quantity", list.get(i).getOrderDetailsQty());
                    orderDetailsObj.put("productId", 0);
                    orderDetailsObj.put("amount", list.get(i).getOrderDetailsAmount());
                    orderDetailsObj.put("orderId", 0);
                } else if (list.get(i).getIsUpdated() == 1) {
                    isUpdatedChange = true;
                    // With several updated rows, quantity ends up holding the last one's new
                    // quantity.
                    quantity = list.get(i).getOrderDetailsQty();
                    orderDetailsObj = new JSONObject();
                    orderDetailsObj.put("id", list.get(i).getOrderDetailsId());
                    orderDetailsObj.put("quantity", list.get(i).getOrderDetailsQty());
                } else if (list.get(i).getIsDeleted() == 1) {
                    isDelete = true;
                    orderDetailsObj = new JSONObject();
                    orderDetailsObj.put("id", list.get(i).getOrderDetailsId());
                    // A delete is sent as the row id plus a deletion time taken from the device
                    // clock when the body is built.
                    orderDetailsObj.put("deletedAt",
                            DateFormatConversion.dateToStringConversion(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                }
                if (orderDetailsObj != null)
                    orderDetailsArray.put(orderDetailsObj);
            }
            // userId goes in as a UUID object and is written in its string form when the body is
            // serialised.
            orderdetail.put("userId", userId);
            orderdetail.put("inshoppingcart", isShoppingCart);
            orderdetail.put("orderdetails", orderDetailsArray);
            Debug.trace("updateCartDetails", orderdetail.toString());
        } catch (JSONException e) {
            // If building fails, the request is still sent with whatever fields were added before
            // the error.
            e.printStackTrace();
        }
        // The anonymous observer can only capture effectively final locals, so the values are
        // copied once the loop is done.
        final boolean isDelete1 = isDelete;
        final boolean isUpdatedChange1 = isUpdatedChange;
        final int quantity1 = quantity;
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, orderdetail, true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                // Stays 0 when the reply has no cartCounter key or is not a JSON object.
                int cartCounter = 0;
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    if (jsonObject.has("cartCounter")) {
                        cartCounter = jsonObject.getInt("cartCounter");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cart edits are per row, so the single-row callback is used; the whole-list
                // callback would close the cart screen.
                listener.onSuccessOfSingleUpdateCartDetails(isDelete1, position, isUpdatedChange1, quantity1, cartCounter);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                // isNeedToRefresh is always true from this path.
                listener.onFailureOfUpdateCartDetails(message, code, true);
            }
        });
    }

    /**
     * Places the cart order. Outside inquiry mode the total and the tax (when given) are sent as
     * well.
     */
    @Override
    public void proceedToCheckout(Context context, UUID userId, UUID orderId, int isShoppingCart, double totalAmount, String tax, boolean showProgress, final CartFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.setPlaceOrder();
        JSONObject params = new JSONObject();
        try {
            // orderId and userId go in as UUID objects, in the same way as the cart update body.
            params.put("orderId", orderId);
            params.put("userId", userId);
            params.put("inshoppingcart", isShoppingCart);
            // In inquiry mode only the order, the user and the cart flag are sent; totals and tax
            // are left out.
            if (!Config.getInstance().isInquiryMode()) {
                params.put("totalamount", totalAmount);
                if (tax != null && !tax.isEmpty()) {
                    // tax text that does not parse as a JSON object throws here, after totalamount
                    // was added, and the request still goes out without tax.
                    params.put("tax", new JSONObject(tax));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Debug.trace("ProceedToCheckout", params.toString());
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, params, true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                // The raw reply is passed on unparsed; the view decides how to read it.
                listener.onSuccessOfProceedToCheckout(object);
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfProceedToCheckout(message, code);
            }
        });
    }

    /**
     * Reports the number of items in the cart for userId; every reply, parsed or not, ends in
     * onSuccessOfCartCounterCheckout.
     */
    @Override
    public void getCartCounter(Context context, boolean showProgress, UUID userId, final CartFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // The count is the "cart" field of the first element returned by the notification counter
        // URL.
        String url = ApiList.getNotificationCounter(userId);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object object) {
                listener.onHideProgress();
                try {
                    // An empty array, a missing or null "cart" value, or any parse error all
                    // report 0.
                    JSONArray list = new JSONArray(object.toString());
                    if (list.length() == 0) {
                        listener.onSuccessOfCartCounterCheckout(0);
                        return;
                    }
                    JSONObject counter = list.getJSONObject(0);
                    // org.json's getString turns a JSON null into the text "null", so the value is
                    // compared as text; getInt also accepts numeric text, so both "3" and 3 report
                    // 3.
                    if (counter.has("cart") && !counter.getString("cart").equalsIgnoreCase("null")) {
                        listener.onSuccessOfCartCounterCheckout(counter.getInt("cart"));
                    } else {
                        listener.onSuccessOfCartCounterCheckout(0);
                    }
                } catch (Exception e) {
                    // The fallback count is reported before the stack trace is printed, so the
                    // listener always receives a number.
                    listener.onSuccessOfCartCounterCheckout(0);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                // A failed request goes to the checkout failure callback, so the view handles it
                // the same way as a checkout failure.
                listener.onFailureOfProceedToCheckout(message, code);
            }
        });
    }
}
