/*
 * Fetches the category list, or the subcategories of one category, with a GET request through the
 * shared RestClient. It then turns the JSON array into beans with the application Gson. Both
 * methods follow the same path: optional progress, request, hide progress, then either a parsed
 * list or a failure on the listener. Parse errors and transport errors reach the same failure
 * callback and differ only in the code.
 */
package com.brisavan.base.dashboard.main.category.presenter;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.component.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Requests the category and subcategory lists and parses them. Every response path calls
 * onHideProgress before any result callback.
 */
public class CategoryInteractorImpl implements CategoryInteractor {

    @Override
    public void getCategoryListing(Context context, boolean isProgress, final CategoryFinishListener listener) {
        // Showing progress is optional, but onHideProgress runs on every response. A listener must
        // therefore cope with a hide that had no matching show.
        if (isProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getCategoryListing();
        Debug.trace("getCategoryListing", url);
        // The request is a GET with an empty JSONArray as its body.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    // Re-parses the string form of the result. A response that is not a JSON array
                    // throws JSONException and ends in the failure callback with code 2.
                    JSONArray list = new JSONArray(result.toString());
                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds an
                    // ArrayList of CategoryBean. A body of [] gives an empty list, which goes to
                    // the success callback, not to failure.
                    List<CategoryBean> categoryList = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<CategoryBean>>() {
                    }.getType());
                    listener.onSuccessOfCategoryListing(categoryList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureCategoryListing(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailureCategoryListing(message, errorCode);
            }
        });
    }

    @Override
    public void getSubCategoryListing(Context context, UUID id, boolean isProgress, final CategoryFinishListener listener) {
        if (isProgress) {
            listener.onShowProgress();
        }
        // The subcategory URL is built from the category id. The response is then handled exactly
        // like the category list, with SubCategoryBean as the element type.
        String url = ApiList.getSubCategoryListing(id);
        Debug.trace("getSubCategoryListing", url);
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    JSONArray list = new JSONArray(result.toString());
                    List<SubCategoryBean> subCategoryList = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<SubCategoryBean>>() {
                    }.getType());
                    listener.onSuccessOfSubCategoryListing(subCategoryList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureSubCategoryListing(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailureSubCategoryListing(message, errorCode);
            }
        });
    }
}
