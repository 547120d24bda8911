/*
 * Sends the server requests behind editing an existing order. One PATCH applies cart line changes
 * and recomputes the price, discount, shipping and GST totals. A GET loads the order as an
 * OrderModel, and another PATCH sets the order's status to canceled. Each method can show progress
 * first, then sends through the RestClient singleton with a DataObserver. It hides progress on
 * either outcome and reports exactly one success or failure callback to the given
 * EditOrderListener. Pricing reads shared state from Config, PrefHelper and the UserModel
 * singleton.
 */
package com.brisavan.base.orders.editorder;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.MerchantInfoBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.checkout.CheckoutInteractor;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.Config;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditOrderInteractorImpl implements EditOrderInteractor {

    /**
     * Each list row adds at most one item to "orderdetails". The flags are checked in the order
     * added, updated, deleted, so a row carrying several flags is sent only as the first that
     * matches. Added rows send productId and orderId as 0, updated rows send id and the new
     * quantity, and deleted rows send id plus a deletedAt timestamp. The incoming discountPrice is
     * overwritten before it is used on the priced path.
     */
    @Override
    public void updateCartDetails(Context mContext, UUID userId, final UUID orderid, final OrderModel orderDataBean, double discountPrice, final String shoppingcharge, int isShoppingcartPage, List<CartUpdateChangesBean> list, final int position, boolean isJSONShow, final EditOrderListener listener) {
        if (isJSONShow) {
            listener.onShowProgress();
        }
        // These hold what kind of change the request made; their final values are copied into
        // plain finals just before sending so the callback can report them. quantity ends as the
        // quantity of the last updated row in list order, or 0 if none was updated.
        final boolean[] isDelete = {false};
        final boolean[] isUpdatedChange = {false};
        final int[] quantity = {0};
        String url = ApiList.editCartListing(orderid, true);

        JSONArray orderDeatailsArray = new JSONArray();
        JSONObject orderDetailsObj;
        JSONObject orderdetail = new JSONObject();
        // totalPrice sums qty × amount over added, updated and unflagged rows, and leaves out rows
        // flagged only as deleted. Example: added 2×50, deleted 1×30 and unchanged 3×10 give 100 +
        // 30 = 130.
        double totalPrice = 0;
        try {
            for (int i = 0; i < list.size(); i++) {
                // Reset on each pass so an unflagged row adds nothing to the array.
                orderDetailsObj = null;
                if (list.get(i).getIsAdded() == 1) {
                    orderDetailsObj = new JSONObject();
                    orderDetailsObj.put("quantity", list.get(i).getOrderDetailsQty());
                    orderDetailsObj.put("productId", 0);
                    orderDetailsObj.put("amount", list.get(i).getOrderDetailsAmount());
                    orderDetailsObj.put("orderId", 0);
                } else if (list.get(i).getIsUpdated() == 1) {
                    isUpdatedChange[0] = true;
                    quantity[0] = list.get(i).getOrderDetailsQty();
                    orderDetailsObj = new JSONObject();
                    orderDetailsObj.put("id", list.get(i).getOrderDetailsId());
                    orderDetailsObj.put("quantity", list.get(i).getOrderDetailsQty());
                    isUpdatedChange[0] = true;
                } else if (list.get(i).getIsDeleted() == 1) {
                    isDelete[0] = true;
                    orderDetailsObj = new JSONObject();
                    orderDetailsObj.put("id", list.get(i).getOrderDetailsId());
                    orderDetailsObj.put("deletedAt",
                            DateFormatConversion.dateToStringConversion(new Date(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
                    isDelete[0] = true;
                }
                // Unchanged rows send no entry; the server only receives the differences.
                if (orderDetailsObj != null)
                    orderDeatailsArray.put(orderDetailsObj);

                if (list.get(i).getIsUpdated() == 1 || list.get(i).getIsAdded() == 1) {
                    totalPrice = totalPrice + (list.get(i).getOrderDetailsQty() * list.get(i).getOrderDetailsAmount());
                } else if (list.get(i).getIsUpdated() == 0 && list.get(i).getIsAdded() == 0 && list.get(i).getIsDeleted() == 0) {
                    totalPrice = totalPrice + (list.get(i).getOrderDetailsQty() * list.get(i).getOrderDetailsAmount());
                }
            }

            orderdetail.put("userId", userId);
            orderdetail.put("inshoppingcart", isShoppingcartPage);
            orderdetail.put("orderdetails", orderDeatailsArray);
            // In inquiry mode the body carries only userId, inshoppingcart and orderdetails, with
            // no price, discount, shipping, tax or total fields.
            if (!Config.getInstance().isInquiryMode()) {
                orderdetail.put("baseprice", totalPrice);
                double oldDiscountpercentage = 0;
                // The order's discount is a JSON string whose "percentage" key alone is used. A
                // missing key, malformed JSON or a non-positive value leaves no discountDetails
                // and a discount of 0.
                if (Validation.isValidString(orderDataBean.getDiscount())) {
                    try {
                        JSONObject jsonObject = new JSONObject(orderDataBean.getDiscount());
                        if (jsonObject.has("percentage")) {
                            oldDiscountpercentage = jsonObject.getInt("percentage");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (oldDiscountpercentage > 0) {
                        double percentageValue = (oldDiscountpercentage / 100.0);
                        // The int cast drops the fraction, so the discount is a whole amount.
                        // Example: 10% of 1299.0 is 129.9, and 129.0 is sent.
                        double percentageDiscountPrice = (int) (percentageValue * totalPrice);
                        JSONObject percentage = new JSONObject();
                        percentage.put("percentage", oldDiscountpercentage);
                        percentage.put("price", percentageDiscountPrice);
                        orderdetail.put("discountDetails", percentage);
                        discountPrice = percentageDiscountPrice;
                    } else {
                        discountPrice = 0;
                    }
                } else {
                    discountPrice = 0;
                }

                CheckoutInteractor checkoutInteractor = new CheckoutInteractor();
                // shoppingcharge must parse as a double; the NumberFormatException from
                // parseDouble is not caught by the JSONException handler around this block. The
                // shipping amount is derived from that base charge and the undiscounted
                // totalPrice.
                double shoppingChageAmount = checkoutInteractor.getShippingprice(Double.parseDouble(shoppingcharge), totalPrice);
                orderdetail.put("shippingprice", "" + shoppingChageAmount);
                // Tax is added only when the GSTEnabled preference is set and merchant tax info is
                // stored. Otherwise totalamount is base + shipping − discount, e.g. 130 + 20 − 13
                // = 137.
                if (PrefHelper.getInstance().getBoolean("GSTEnabled", false)) {
                    String merchantInfoData = PrefHelper.getInstance().getString("gst_merchant_info", "");
                    double cgstamount = 0, sgstamount = 0, igstamount = 0, totalAmount;
                    if (!merchantInfoData.isEmpty()) {
                        MerchantInfoBean merchantInfoBean = new Gson().fromJson(merchantInfoData, MerchantInfoBean.class);
                        double cgst = merchantInfoBean.getCGST();
                        double sgst = merchantInfoBean.getSGST();
                        double igst = merchantInfoBean.getIGST();
                        // The user's country applies unless a billing address JSON is present. In
                        // that case its "countryname" wins, and when the key is absent optString
                        // gives "", which is treated as outside India.
                        String countryName = UserModel.getInstance().getCountryname();

                        if (Validation.isValidString(UserModel.getInstance().getBillingaddress())) {
                            try {
                                JSONObject jsonObject = new JSONObject(UserModel.getInstance().getBillingaddress());
                                countryName = jsonObject.optString("countryname");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // Billing in India is taxed with CGST + SGST, anywhere else with IGST
                        JSONObject gstObj = new JSONObject();
                        if (!countryName.toLowerCase().equals("india")) {

                            if (igst != 0) {
                                // Tax is charged on the undiscounted item total and excludes
                                // shipping. Example: IGST 18 on 1000 gives 180, so totalAmount is
                                // 1180.
                                igstamount = (igst * totalPrice) / 100;
                            }
                            totalAmount = totalPrice + igstamount;
                            try {
                                gstObj.put("igst", igst);
                                gstObj.put("igstPrice", igstamount);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            if (cgst != 0) {
                                // Example: CGST 9 and SGST 9 on 1000 give 90 + 90, so totalAmount
                                // is 1180. A zero rate leaves its amount at 0.
                                cgstamount = (cgst * totalPrice) / 100;
                            }
                            if (sgst != 0) {
                                sgstamount = (sgst * totalPrice) / 100;
                            }
                            totalAmount = totalPrice + cgstamount + sgstamount;
                            try {
                                gstObj.put("cgst", cgst);
                                gstObj.put("sgst", sgst);
                                gstObj.put("cgstPrice", cgstamount);
                                gstObj.put("sgstPrice", sgstamount);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        orderdetail.put("tax", gstObj);
                        // Example: 1180 tax-inclusive + 50 shipping − 100 discount sends 1130.
                        orderdetail.put("totalamount", (totalAmount + shoppingChageAmount) - discountPrice);

                    } else {
                        orderdetail.put("totalamount", (totalPrice + shoppingChageAmount) - discountPrice);
                    }
                } else {
                    orderdetail.put("totalamount", (totalPrice + shoppingChageAmount) - discountPrice);
                }
            }

            Debug.trace("updateOrderDetails", orderdetail.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final boolean isDelete1 = isDelete[0];
        final boolean isUpdatedChange1 = isUpdatedChange[0];
        final int quantity1 = quantity[0];
        RestClient.getInstance().postJSONObjectRequest(mContext, Request.Method.PATCH, url, orderdetail,true, new DataObserver() {

            @Override
            public void onSuccess(Object data) {
                // Progress is hidden even when isJSONShow kept it from being shown.
                listener.onHideProgress();
                // Stays 0 when the response lacks "cartCounter" or is not a JSON object.
                int cartCounter = 0;
                try {
                    JSONObject jsonObject = new JSONObject(data.toString());
                    if (jsonObject.has("cartCounter")) {
                        cartCounter = jsonObject.getInt("cartCounter");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // isShoppingcartPage 0 or 2 reports the single-row result with the change flags
                // and the caller's position; any other value reports only the new cart counter.
                // The same value was sent to the server as "inshoppingcart".
                if (isShoppingcartPage == 0 || isShoppingcartPage == 2)
                    listener.onSuccessOfSingleUpdateOrderDetails(isDelete1, position, isUpdatedChange1, quantity1, cartCounter);
                else {
                    listener.onSuccessOfUpdateOrderDetails(cartCounter);
                }
            }

            @Override
            public void onFailure(String error, int code) {
                listener.onHideProgress();
                listener.onFailureOfUpdateOrderDetails(error, code);
            }
        });
    }

    @Override
    public void getEditOrderDetails(Context context, UUID orderId, boolean isShowProgress, final EditOrderListener EditOrderListener) {
        if (isShowProgress) {
            EditOrderListener.onShowProgress();
        }
        String url = ApiList.getEditOrderDetails(orderId);

        JSONObject jsonObject = new JSONObject();

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, jsonObject,true,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        EditOrderListener.onHideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(data.toString());
                            OrderModel bean = MyApplication.getInstance().getGson().fromJson(jsonObject.toString(), new TypeToken<OrderModel>() {
                            }.getType());
                            EditOrderListener.onSuccessOfEditOrderDetail(bean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EditOrderListener.onFailureOfEditOrderDetail(e.getMessage(), 1);
                        }
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        EditOrderListener.onHideProgress();
                        EditOrderListener.onFailureOfEditOrderDetail(error, code);
                    }
                });
    }

    @Override
    public void setCancelOrder(Context context, UUID order_id, boolean isShowProgress, final EditOrderListener editOrderListener) {

        if (isShowProgress) {
            editOrderListener.onShowProgress();
        }

        String url = ApiList.setCancelOrder();
        JSONObject jsonObject = WebserviceConstant.setCancelOrder(order_id, Constant.ORDER_STATUS_CANCELED);

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.PATCH, url, jsonObject,true,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        editOrderListener.onHideProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(data.toString());
                            editOrderListener.onSuccessOfCancelOrder();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            editOrderListener.onFailureOfCancelOrder(e.getMessage(), 1);
                        }
                    }

                    @Override
                    public void onFailure(String error, int code) {
                        editOrderListener.onHideProgress();
                        editOrderListener.onFailureOfCancelOrder(error, code);
                    }
                });
    }
}
