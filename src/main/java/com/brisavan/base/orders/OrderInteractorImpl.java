package com.brisavan.base.orders;

import android.content.Context;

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

    @Override
    public void getOrderStatuses(Context context, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getOrderStatuses();
        // method 0 = GET
        RestClient.getInstance().getJsonArrayRequest(context, 0, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    JSONArray jsonArray = new JSONArray(data.toString());
                    List<OrderStatusModel> list = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OrderStatusModel>>() {
                    }.getType());
                    listener.onSuccessOfGetOrderStatuses(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfGetOrderStatuses(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfGetOrderStatuses(message, code);
            }
        });
    }

    @Override
    public void getOrderListing(Context context, UUID userId, int isShoppingCart, int skip, int limit, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getOrderListing(userId, isShoppingCart, skip, limit);
        // method 0 = GET
        RestClient.getInstance().getJsonArrayRequest(context, 0, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    JSONArray jsonArray = new JSONArray(data.toString());
                    List<OrderModel> list = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OrderModel>>() {
                    }.getType());
                    listener.onSuccessOfGetOrderListing(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfGetOrderListing(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfGetOrderListing(message, code);
            }
        });
    }

    @Override
    public void getOrderDetails(Context context, UUID orderId, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getOrderDetails(orderId);
        RestClient.getInstance().postJSONObjectRequest(context, 0, url, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    OrderModel orderModel = MyApplication.getInstance().getGson().fromJson(jsonObject.toString(), new TypeToken<OrderModel>() {
                    }.getType());
                    listener.onSuccessOfOrderDetails(orderModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfOrderDetails(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfOrderDetails(message, code);
            }
        });
    }

    @Override
    public void getFilterOrderListing(Context context, JSONObject jsonObject, UUID userId, int isShoppingCart, int skip, int limit, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getFilterOrder(userId, isShoppingCart, jsonObject, skip, limit);
        // method 0 = GET
        RestClient.getInstance().getJsonArrayRequest(context, 0, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    JSONArray jsonArray = new JSONArray(data.toString());
                    List<OrderModel> list = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OrderModel>>() {
                    }.getType());
                    listener.onSuccessOfFilteredOrderListing(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfFilteredOrderListing(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfFilteredOrderListing(message, code);
            }
        });
    }

    @Override
    public void setCancelOrder(Context context, UUID orderId, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.setCancelOrder();
        JSONObject jsonObject = WebserviceConstant.setCancelOrder(orderId, Constant.ORDER_STATUS_CANCELED);
        // method 7 = PATCH
        RestClient.getInstance().postJSONObjectRequest(context, 7, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                listener.onSuccessOfCancelOrder();
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfCancelOrder(message, code);
            }
        });
    }

    @Override
    public void getOrderListingSalesman(Context context, UUID userId, int isShoppingCart, int skip, int limit, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getOrderListingSalesman(isShoppingCart, skip, limit);
        // method 0 = GET
        RestClient.getInstance().getJsonArrayRequest(context, 0, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    JSONArray jsonArray = new JSONArray(data.toString());
                    List<OrderModel> list = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OrderModel>>() {
                    }.getType());
                    listener.onSuccessOfGetOrderListingSalesman(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfGetOrderListingSalesman(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfGetOrderListingSalesman(message, code);
            }
        });
    }

    @Override
    public void getFilterOrderListingSalesman(Context context, JSONObject jsonObject, int isShoppingCart, int skip, int limit, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getOrderListingSalesmanFilter(isShoppingCart, jsonObject, skip, limit);
        // method 0 = GET
        RestClient.getInstance().getJsonArrayRequest(context, 0, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    JSONArray jsonArray = new JSONArray(data.toString());
                    List<OrderModel> list = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<OrderModel>>() {
                    }.getType());
                    listener.onSuccessOfGetFilterOrderListingSalesman(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfGetFilterOrderListingSalesman(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfGetFilterOrderListingSalesman(message, code);
            }
        });
    }

    @Override
    public void getCityListing(Context context, boolean showProgress, final OrderFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getCityListing();
        // method 0 = GET
        RestClient.getInstance().getJsonArrayRequest(context, 0, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    JSONArray jsonArray = new JSONArray(data.toString());
                    List<CityBean> list = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<CityBean>>() {
                    }.getType());
                    listener.onSuccessOfCityListing(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfCityListing(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfCityListing(message, code);
            }
        });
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
        JSONObject jsonObject = WebserviceConstant.setRepeatOrder(orderId);
        // method 1 = POST
        RestClient.getInstance().postJSONObjectRequest(context, 1, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    JSONObject response = new JSONObject(data.toString());
                    listener.onSuccessOfRepeatOrderStatus(response.getString("id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailure(message, code);
            }
        });
    }

    @Override
    public void editOrderNotes(Context context, UUID orderId, String notes, boolean showProgress, final OrderSummaryFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.editOrderNotes();
        JSONObject jsonObject = WebserviceConstant.editOrderNotes(orderId, notes);
        // method 7 = PATCH
        RestClient.getInstance().postJSONObjectRequest(context, 7, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                listener.onSuccessOfEditNotes(data.toString());
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfEditNotes(message, code);
            }
        });
    }
}
