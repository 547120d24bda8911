/*
 * Runs the home-screen requests through the shared RestClient. The banner and product calls share
 * one path: optional progress, GET, hide progress, then a Gson-parsed list or a failure on the
 * listener. getMerchantSetting is different: it never touches the listener and writes its result
 * into PrefHelper, so it matters only to code that reads those preferences later.
 */
package com.brisavan.base.dashboard.main.home.presenter;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.MerchantInfoBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.home.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Requests the home banners, product rails and merchant GST setting. Every response path of a
 * call that reports to the view calls onHideProgress before any result callback.
 */
public class HomeInteractorImpl implements HomeInteractor {

    /**
     * Banners have no ApiList entry; GET banners answers a JSON array of BannerBean. Gson builds
     * an ArrayList, which HomeFragment casts to.
     */
    @Override
    public void getBanners(Context context, boolean isShowProgress, final HomeFinishListener listener) {
        // Progress is shown only on request but hidden on every response. The listener may
        // therefore get onHideProgress without a prior onShowProgress.
        if (isShowProgress) {
            listener.onShowProgress();
        }
        // The path is passed as the literal "banners", whereas the other calls take their URL from
        // ApiList.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, "banners", new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    // A body that is not a JSON array throws JSONException and is reported as a
                    // banner failure with code 2.
                    JSONArray list = new JSONArray(result.toString());
                    // The TypeToken subclass keeps the generic element type, so Gson returns an
                    // ArrayList of BannerBean. An empty array yields an empty list, which is
                    // passed to onSuccessGetBanners.
                    List<BannerBean> banners = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<BannerBean>>() {
                    }.getType());
                    listener.onSuccessGetBanners(banners);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureGetBanners(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                // Transport failures pass the RestClient message and code through unchanged, after
                // progress is hidden.
                listener.onHideProgress();
                listener.onFailureGetBanners(message, errorCode);
            }
        });
    }

    /**
     * Reads the Merchant_Information settings row. Its text is the merchant JSON
     * ({enablegst, GSTIN, CGST, IGST, SGST}); it is stored as is under gst_merchant_info, and
     * GSTEnabled is set from enablegst == 1, for the cart and checkout tax code. Nothing is reported
     * to the view.
     */
    @Override
    public void getMerchantSetting(Context context, final HomeFinishListener listener) {
        // The URL comes from ApiList.getContactUs. Its response is read as an array of rows, and
        // only the first row counts.
        String url = ApiList.getContactUs();
        Debug.trace("getMerchantSetting", url);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONArray rows = new JSONArray(result.toString());
                    // An empty array changes nothing, so both preferences keep whatever values
                    // they had before.
                    if (rows.length() > 0) {
                        // A first row without a text field throws JSONException, which is only
                        // logged, and the preferences stay as they were.
                        String text = rows.getJSONObject(0).getString("text");
                        MerchantInfoBean merchantInfoBean = MyApplication.getInstance().getGson().fromJson(text, MerchantInfoBean.class);
                        // The raw text is stored rather than a re-serialised bean, so readers of
                        // gst_merchant_info parse the same JSON the server sent.
                        PrefHelper.getInstance().setString("gst_merchant_info", text);
                        // Only an enablegst of exactly 1 enables GST. For example, a value of 0 or
                        // 2 stores false.
                        PrefHelper.getInstance().setBoolean("GSTEnabled", merchantInfoBean.getEnablegst() == 1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored: there is no callback and no log, and the stored preferences
            // are left unchanged.
            @Override
            public void onFailure(String message, int errorCode) {
            }
        });
    }

    @Override
    public void getBestSellingProducts(Context context, boolean isShowProgress, final HomeFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        // Follows the same flow as getBanners, with the URL from ApiList.getBestSellingProducts
        // and ProductBean as the element type.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, ApiList.getBestSellingProducts(), new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    JSONArray list = new JSONArray(result.toString());
                    List<ProductBean> products = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<ProductBean>>() {
                    }.getType());
                    listener.onSuccessGetBestSellingProducts(products);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureGetBestSellingProducts(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailureGetBestSellingProducts(message, errorCode);
            }
        });
    }

    @Override
    public void getLatestProducts(Context context, boolean isShowProgress, final HomeFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        // Follows the same flow again for the latest products. Each rail reports through its own
        // pair of callbacks, so a failure here does not reach the best-selling callbacks.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, ApiList.getLatestProducts(), new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    JSONArray list = new JSONArray(result.toString());
                    List<ProductBean> products = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<ProductBean>>() {
                    }.getType());
                    listener.onSuccessGetLatestProducts(products);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureGetLatestProducts(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailureGetLatestProducts(message, errorCode);
            }
        });
    }
}
