/*
 * Runs the four request-product calls on the application's Volley queue and turns each answer into
 * listener callbacks. The upload uses a multipart request queued directly; the other three go
 * through RestClient with a DataObserver. Parse errors are reported as failures with status 1, and
 * upload errors without a server response with status 0. Progress is shown only when showProgress
 * is true but is always hidden, so a listener must accept onHideProgress without an earlier
 * onShowProgress.
 */
package com.brisavan.base.requestproduct;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.VolleyMultipartRequest;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds each request of the request-product screen, parses the response and reports to the
 * listener. Every response path calls onHideProgress before any result callback.
 */
public class RequestProductInteractorImpl implements RequestProductInteractor {

    /**
     * Uploads every image as a "file" part of one multipart request to the requestproduct
     * container. The token goes in the query, as for the container downloads.
     */
    @Override
    public void uploadProductImage(Context context, final List<String> imagePathList, boolean showProgress, final RequestProductFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // Without a UserModel instance the parameter is still appended, just with nothing after
        // the equals sign.
        String url = ApiList.uploadReqeustProductImage() + "?access_token=" + (UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "");
        VolleyMultipartRequest request = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                listener.onHideProgress();
                try {
                    // LoopBack storage answers {"result":{"files":{"file":[{"name":..}]}}}; the server adds
                    // the related products under "products".
                    JSONObject answer = new JSONObject(new String(response.data));
                    // A missing level of result, files or file throws JSONException and turns the
                    // whole upload into a failure with status 1.
                    JSONArray files = answer.getJSONObject("result").getJSONObject("files").getJSONArray("file");
                    List<String> imageNameList = new ArrayList<>();
                    // Names are collected in the server's order; for two uploaded images the list
                    // holds two names, ready to pass as mediaList.
                    for (int i = 0; i < files.length(); i++) {
                        imageNameList.add(files.getJSONObject(i).getString("name"));
                    }
                    // A missing "products" array also fails the parse, even after the file list
                    // was read, so no names reach the listener in that case.
                    listener.onSuccessOfUploadProduct(imageNameList, MyApplication.getInstance().getGson().<List<ProductBean>>fromJson(answer.getJSONArray("products").toString(),
                            new TypeToken<ArrayList<ProductBean>>() {
                            }.getType()));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfRequestProduct(e.getMessage(), 1);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onHideProgress();
                // String.valueOf turns a null message into the text "null"; when no
                // networkResponse came back, the status reported is 0.
                listener.onFailureOfRequestProduct(String.valueOf(error.getMessage()), error.networkResponse != null ? error.networkResponse.statusCode : 0);
            }
        }) {
            @Override
            public Map<String, List<DataPart>> getByteDataList() {
                // The parts are built from the captured path list, which is final so this
                // anonymous subclass can read it.
                return FileUtils.fileParts(this, imagePathList);
            }
        };
        // Queued directly on the application's queue instead of going through RestClient like the
        // other calls.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * The new request is an order; its "id" is reported to the listener.
     */
    @Override
    public void setRequestProduct(Context context, UUID customerId, String description, UUID categoryId, List<String> mediaList, boolean showProgress, final RequestProductFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.setRequestProduct();
        // Body building, including the handling of categoryId and the media names, happens in
        // WebserviceConstant.
        JSONObject params = WebserviceConstant.setRequestProduct(customerId, description, categoryId, mediaList);
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, params, true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    // The answer is reparsed from its string form; a missing "id" throws
                    // JSONException and is reported as a failure with status 1.
                    listener.onSuccessOfRequestProduct(UUID.fromString(new JSONObject(data.toString()).getString("id")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfRequestProduct(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfRequestProduct(message, code);
            }
        });
    }

    /**
     * Inquiry mode, or a product marked inInquiry, goes to the inquiry call instead of the cart.
     * The server answers with the cart counter under "cart".
     */
    @Override
    public void addToCart(Context context, UUID customerId, double price, int quantity, ProductBean productBean, boolean showProgress, final RequestProductFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        // Decided once before sending and captured, so the callback reports the same route that
        // was used. Boolean.TRUE.equals treats a null inInquiry as false: with inquiry mode off
        // and inInquiry null, the product goes to the cart.
        final boolean isInquiry = Config.getInstance().isInquiryMode() || Boolean.TRUE.equals(productBean.getInInquiry());
        JSONObject params = new JSONObject();
        // A JSONException from put is only printed, and the request still goes out with whatever
        // keys were added before it.
        try {
            params.put("userId", customerId);
            params.put("productId", productBean.getId());
            params.put("quantity", quantity);
            params.put("amount", price);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Debug.trace("addToCart", params.toString());
        // Both routes send the same body; only the URL changes with isInquiry.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, isInquiry ? ApiList.setProductInquiry() : ApiList.setAddToCart(), params, true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    // optInt falls back to 0 when "cart" is missing or not a number, so only a
                    // body that is not a JSON object reaches the catch.
                    listener.onSuccessOfAddToCart(new JSONObject(data.toString()).optInt("cart", 0), isInquiry);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfRequestProduct(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                listener.onFailureOfRequestProduct(message, code);
            }
        });
    }

    @Override
    public void getCategoryListing(Context context, boolean showProgress, final RequestProductFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getCategoryListing();
        // A GET with an empty JSONArray as its body argument; the categories come back as an
        // array.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                listener.onHideProgress();
                try {
                    // Reparsing checks that the data is an array before Gson maps each element to
                    // a CategoryBean; anything else reaches onFailureOfCategoryListing with status
                    // 1.
                    JSONArray list = new JSONArray(data.toString());
                    List<CategoryBean> categoryBeanList = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<CategoryBean>>() {
                    }.getType());
                    listener.onSuccessOfCategoryListing(categoryBeanList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfCategoryListing(e.getMessage(), 1);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                listener.onHideProgress();
                // Category failures use their own callback, so they never arrive as
                // onFailureOfRequestProduct.
                listener.onFailureOfCategoryListing(message, code);
            }
        });
    }
}
