/*
 * Runs every order request through RestClient and turns each response into listener callbacks.
 * Each public method can signal progress, gets its URL from ApiList and sometimes a body from
 * WebserviceConstant, then sends the request with an observer built by observer. That observer
 * hides progress first. It then gives the response text to an Answer that parses it, or gives a
 * failure to a Failure; a JSONException from parsing becomes a failure with code 1. The listing
 * calls share getArray and list, and the four OrderModel listings share one type token.
 */
package com.brisavan.base.orders;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.orders.order_summary.OrderSummaryFinishListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds each order request, parses the response and reports to the listener. Every response path
 * calls onHideProgress before any result callback.
 */
public class OrderInteractorImpl implements OrderInteractor {

    /**
     * Shared by the four order-list calls; it holds only the generic type ArrayList<OrderModel>,
     * so one instance serves them all.
     */
    private static final TypeToken<ArrayList<OrderModel>> ORDERS = new TypeToken<ArrayList<OrderModel>>() {
    };

    /**
     * What a call does with its answer; a JSONException it throws is reported as a failure with
     * code 1.
     */
    private interface Answer {
        /**
         * Receives the response converted with toString; the lambdas here parse it with org.json
         * or Gson.
         */
        void accept(String data) throws JSONException;
    }

    /**
     * Takes both server failures and local parse failures; every use here forwards the pair
     * unchanged to one listener failure method.
     */
    private interface Failure {
        void accept(String message, int code);
    }

    /**
     * The observer of every order call: it hides the progress, then hands the answer to answer,
     * or the message and code of a failure to failure.
     */
    private static DataObserver observer(final Runnable hideProgress, final Answer answer, final Failure failure) {
        return new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                // Hiding before the try keeps the screen's progress closed even when answer
                // throws.
                hideProgress.run();
                try {
                    answer.accept(data.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The exception message with code 1 goes to the same failure target as a
                    // server error, so callers handle one failure path.
                    failure.accept(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                hideProgress.run();
                failure.accept(message, code);
            }
        };
    }

    /**
     * Overload for OrderFinishListener calls; the two OrderSummaryFinishListener calls use the
     * Runnable form directly with their own onHideProgress.
     */
    private static DataObserver observer(final OrderFinishListener listener, Answer answer, Failure failure) {
        return observer(() -> listener.onHideProgress(), answer, failure);
    }

    /**
     * Parses data as a JSONArray first, so a non-array response throws JSONException and becomes a
     * code 1 failure. The re-serialized text then goes to the app's shared Gson with the token's
     * type; for example "[]" yields an empty list.
     */
    private static <T> List<T> list(String data, TypeToken<ArrayList<T>> type) throws JSONException {
        return MyApplication.getInstance().getGson().fromJson(new JSONArray(data).toString(), type.getType());
    }

    /**
     * GET of the array at url.
     */
    private static void getArray(Context context, String url, OrderFinishListener listener, Answer answer, Failure failure) {
        // Every listing is a GET with an empty JSONArray argument and the same true flag; only the
        // URL and the callbacks vary.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, observer(listener, answer, failure));
    }

    @Override
    public void getOrderStatuses(Context context, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // Statuses use their own inline token because they deserialize to OrderStatusModel, not
        // OrderModel.
        getArray(context, ApiList.getOrderStatuses(), listener, data -> listener.onSuccessOfGetOrderStatuses(list(data, new TypeToken<ArrayList<OrderStatusModel>>() {
        })), (message, code) -> listener.onFailureOfGetOrderStatuses(message, code));
    }

    @Override
    public void getOrderListing(Context context, UUID userId, int isShoppingCart, int skip, int limit, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // ApiList puts the user, the cart value and the paging into the URL; for example skip 0
        // with limit 10 requests the first ten.
        getArray(context, ApiList.getOrderListing(userId, isShoppingCart, skip, limit), listener, data -> listener.onSuccessOfGetOrderListing(list(data, ORDERS)),
                (message, code) -> listener.onFailureOfGetOrderListing(message, code));
    }

    @Override
    public void getOrderDetails(Context context, UUID orderId, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // The method is GET with an empty object even though the call goes through
        // postJSONObjectRequest. The response is one JSON object, parsed into an OrderModel.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, ApiList.getOrderDetails(orderId), new JSONObject(), true, observer(listener,
                data -> listener.onSuccessOfOrderDetails(MyApplication.getInstance().getGson().fromJson(new JSONObject(data).toString(), OrderModel.class)),
                (message, code) -> listener.onFailureOfOrderDetails(message, code)));
    }

    @Override
    public void getFilterOrderListing(Context context, JSONObject jsonObject, UUID userId, int isShoppingCart, int skip, int limit, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // The filter JSON goes to ApiList for the URL, and results go to the filtered-listing
        // callbacks.
        getArray(context, ApiList.getFilterOrder(userId, isShoppingCart, jsonObject, skip, limit), listener, data -> listener.onSuccessOfFilteredOrderListing(list(data, ORDERS)),
                (message, code) -> listener.onFailureOfFilteredOrderListing(message, code));
    }

    @Override
    public void setCancelOrder(Context context, UUID orderId, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.setCancelOrder();
        // WebserviceConstant pairs the order id with Constant.ORDER_STATUS_CANCELED for the PATCH
        // body.
        JSONObject jsonObject = WebserviceConstant.setCancelOrder(orderId, Constant.ORDER_STATUS_CANCELED);
        // The response is ignored, so any successful answer counts as cancelled.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, jsonObject, true, observer(listener, data -> listener.onSuccessOfCancelOrder(),
                (message, code) -> listener.onFailureOfCancelOrder(message, code)));
    }

    @Override
    public void getOrderListingSalesman(Context context, UUID userId, int isShoppingCart, int skip, int limit, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // Parsed like the plain listing but reported on the salesman callbacks.
        getArray(context, ApiList.getOrderListingSalesman(isShoppingCart, skip, limit), listener, data -> listener.onSuccessOfGetOrderListingSalesman(list(data, ORDERS)),
                (message, code) -> listener.onFailureOfGetOrderListingSalesman(message, code));
    }

    @Override
    public void getFilterOrderListingSalesman(Context context, JSONObject jsonObject, int isShoppingCart, int skip, int limit, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // The filter and paging go to ApiList, and results go to the salesman filter callbacks.
        getArray(context, ApiList.getOrderListingSalesmanFilter(isShoppingCart, jsonObject, skip, limit), listener, data -> listener.onSuccessOfGetFilterOrderListingSalesman(list(data, ORDERS)),
                (message, code) -> listener.onFailureOfGetFilterOrderListingSalesman(message, code));
    }

    @Override
    public void getCityListing(Context context, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // Cities deserialize to CityBean with an inline token.
        getArray(context, ApiList.getCityListing(), listener, data -> listener.onSuccessOfCityListing(list(data, new TypeToken<ArrayList<CityBean>>() {
        })), (message, code) -> listener.onFailureOfCityListing(message, code));
    }

    /**
     * The response carries the new order, whose "id" is reported to the listener.
     */
    @Override
    public void getRepeatOrderStatus(Context context, boolean showProgress, UUID orderId, final OrderSummaryFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.setRepeatOrder();
        // The POST body is built by WebserviceConstant from the source order's id.
        JSONObject jsonObject = WebserviceConstant.setRepeatOrder(orderId);
        // Uses the Runnable observer because the listener is an OrderSummaryFinishListener. A
        // response without "id" makes getString throw, and that is reported through onFailure with
        // code 1.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonObject, true, observer(() -> listener.onHideProgress(),
                data -> listener.onSuccessOfRepeatOrderStatus(new JSONObject(data).getString("id")), (message, code) -> listener.onFailure(message, code)));
    }

    @Override
    public void editOrderNotes(Context context, UUID orderId, String notes, boolean showProgress, final OrderSummaryFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.editOrderNotes();
        JSONObject jsonObject = WebserviceConstant.editOrderNotes(orderId, notes);
        // The raw response text goes to onSuccessOfEditNotes unparsed, so no JSON parsing happens
        // on this path.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, jsonObject, true, observer(() -> listener.onHideProgress(),
                data -> listener.onSuccessOfEditNotes(data), (message, code) -> listener.onFailureOfEditNotes(message, code)));
    }
}
