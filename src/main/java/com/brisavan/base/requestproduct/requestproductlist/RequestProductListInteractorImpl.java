/*
 * Runs the two network calls behind the request-product list through RestClient: a paged GET of
 * the user's requests and a DELETE of one request. Each call shows progress first only when
 * isProgress is set, but hides it in both the success and failure callbacks. It then hands the
 * listener either the parsed data or the error message and type. The listener passed in is the
 * only channel back to the caller, and neither method returns anything.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.FilterRequestProductBean;
import com.brisavan.base.bean.OrderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestProductListInteractorImpl implements RequestProductListInteractor {

    /**
     * ApiList builds the URL from the user, type, filter, skip and limit. isPagination does not
     * change the request; it is passed back unchanged so the listener knows whether to append the
     * page or replace its list.
     */
    @Override
    public void getRequestProductListing(Context context, boolean isProgress, boolean isPagination, UUID userId, int type, FilterRequestProductBean filterOrderCustomerBean, int skip, int limit, final RequestProductFinishListener requestProductFinishListener) {

        if (isProgress) {
            requestProductFinishListener.onShowProgress();
        }

        String url = ApiList.getRequestProductListing(userId, type, filterOrderCustomerBean, skip, limit);
        Log.d("getRequestProdurl", url + "");
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                Log.d("getRequestProd", "skip" + skip + " " + data.toString());
                // Progress is hidden whatever isProgress was, so listeners must accept a hide
                // without an earlier show.
                requestProductFinishListener.onHideProgress();
                try {
                    // The response text is parsed again as a JSONArray. An empty array gives a new
                    // empty list, so the success callback always receives a non-null list here.
                    JSONArray m_jArry = new JSONArray(data.toString());
                    if (m_jArry.length() > 0) {
                        Gson gson = MyApplication.getInstance().getGson();

                        List<OrderModel> requestProductModelArrayList = gson.fromJson(m_jArry.toString(), new TypeToken<ArrayList<OrderModel>>() {
                        }.getType());
                        requestProductFinishListener.onSuccessOfGetRequestProductListing(requestProductModelArrayList, isPagination);
                    } else {
                        requestProductFinishListener.onSuccessOfGetRequestProductListing(new ArrayList<>(), isPagination);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // A response that is not a JSON array is reported as a failure of type 1 with
                    // the parser's message, after the progress has already been hidden.
                    requestProductFinishListener.onFailure(e.getMessage(), 1);
                }

            }

            @Override
            public void onFailure(String appErrorMessage, int type) {

                requestProductFinishListener.onHideProgress();
                requestProductFinishListener.onFailure(appErrorMessage, type);


            }
        });
    }

    /**
     * The delete goes through postJSONObjectRequest with the DELETE method and an empty JSON body.
     * On success the raw response text is passed to the listener without any parsing.
     */
    @Override
    public void deleteRequestProduct(Context context, boolean isProgress, UUID requestProductId, final RequestProductFinishListener requestProductFinishListener) {
        if (isProgress) {
            requestProductFinishListener.onShowProgress();
        }

        String url = ApiList.getDeleteRequestProduct(requestProductId);
        Log.d("deleteRequestProdurl", url + "");
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.DELETE, url, new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {

                Log.d("deleteRequestProd", " " + data.toString());
                requestProductFinishListener.onHideProgress();

                requestProductFinishListener.onSuccessOfDeleteRequestProduct(data.toString());

            }

            @Override
            public void onFailure(String appErrorMessage, int type) {

                requestProductFinishListener.onHideProgress();
                requestProductFinishListener.onFailure(appErrorMessage, type);


            }
        });
    }
}
