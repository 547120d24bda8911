/*
 * Fetches collections from the REST API and gives back a new MutableLiveData right away, before
 * the request finishes. Each method builds its URL through ApiList, sends a GET with an empty JSON
 * body through the shared RestClient, and in the callback parses the reply with the application's
 * Gson. The result is wrapped in a ResponseModel and set on that LiveData. A parse failure or a
 * network failure still sets a value, with the error flag true and an empty payload, so observers
 * get a result on failure as well as on success.
 */
package com.brisavan.base.collections.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.ResponseModel;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.collections.model.CollectionBean;
import com.brisavan.base.component.Debug;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionsRepo {

    public CollectionsRepo() {
    }

    /**
     * Asks for one page, with skip as the offset and limit as the page size, and fills the
     * ResponseModel with a List of CollectionBean. An empty "data" array gives an empty list, with
     * the error flag false.
     */
    public MutableLiveData<ResponseModel> getCollections(Context context, String search, int skip, int limit) {
        // A new LiveData for each call, so each page request has its own observer and its own
        // single result.
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();

        String url = ApiList.getCollections(search, skip, limit);
        Debug.trace("getCollectionsListing", url);
        JSONObject jsonObject = new JSONObject();
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                List<CollectionBean> list = new ArrayList<>();
                try {
                    JSONObject responseJson = new JSONObject(response.toString());
                    // Reads the "data" array from the reply. If that key is missing or is not an
                    // array, a JSONException is thrown and the catch block below reports the
                    // error.
                    JSONArray jsonArray = new JSONArray(responseJson.getJSONArray("data").toString());
                    if (jsonArray.length() > 0) {
                        // The anonymous TypeToken subclass keeps the generic type
                        // ArrayList<CollectionBean>, which erasure would lose, so Gson builds
                        // typed beans rather than maps.
                        Type personListType = new TypeToken<ArrayList<CollectionBean>>() {
                        }.getType();
                        list = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(), personListType);
                        liveData.setValue((new ResponseModel(false, list, "")));
                    } else {
                        liveData.setValue((new ResponseModel(false, new ArrayList<>(), "")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse failure the payload is an empty list, so observers that cast the
                    // payload to a list still get one.
                    liveData.setValue((new ResponseModel(true, new ArrayList<>(), e.getMessage())));
                }
            }

            @Override
            public void onFailure(String response, int ERROR_CODE) {
                // On a network failure the text the client passes in becomes the error message,
                // and the payload is an empty list.
                liveData.setValue((new ResponseModel(true, new ArrayList<>(), response)));
            }
        });
        return liveData;
    }

    /**
     * Maps the whole reply body, not a "data" wrapper, onto a single CollectionBean.
     */
    public MutableLiveData<ResponseModel> getCollectionDetail(Context context, String collectionId) {
        MutableLiveData<ResponseModel> liveData = new MutableLiveData<>();

        String url = ApiList.getCollectionDetails(collectionId);
        Debug.trace("getCollectionDetails", url);
        JSONObject jsonObject = new JSONObject();
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                Debug.trace("getCollectionDetails", response.toString());
                try {
                    JSONObject responseJson = new JSONObject(response.toString());
                    // An empty JSON object gives a blank CollectionBean instead of a parsed one;
                    // both cases have the error flag false.
                    if (responseJson.length() > 0) {
                        CollectionBean bean = MyApplication.getInstance().getGson().fromJson(response.toString(), CollectionBean.class);
                        liveData.setValue((new ResponseModel(false, bean, "")));
                    } else {
                        liveData.setValue((new ResponseModel(false, new CollectionBean(), "")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Failures carry a blank bean instead of null, so code that reads the payload
                    // as a CollectionBean gets an object.
                    liveData.setValue((new ResponseModel(true, new CollectionBean(), e.getMessage())));
                }
            }

            @Override
            public void onFailure(String response, int ERROR_CODE) {
                liveData.setValue((new ResponseModel(true, new CollectionBean(), response)));
            }
        });
        return liveData;
    }
}
