/*
 * Carries out every dashboard request over Volley and turns each answer into typed beans for the
 * DashboardFinishListener. Most requests go through RestClient, while the image upload goes to the
 * application's request queue. Most calls build their DataObserver with observer: it hides
 * progress, then runs an Answer for that call that parses the text, while a Failure for that call
 * picks the listener's failure callback. Cart, inquiry and sample posts share one body built by
 * getCartParams. Each method only shows progress if asked, queues its request and returns.
 */
package com.brisavan.base.dashboard;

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
import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.VolleyMultipartRequest;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds each dashboard request, parses the response and reports to the listener. Every response
 * path calls onHideProgress before any result callback.
 */
public class DashboardInteractorImpl implements DashboardInteractor {

    /**
     * The apiType values handed to onFailure, so a view can tell which call failed.
     */
    public static final int API_PRODUCT_LISTING = 1;
    /**
     * Only the listing, counter, upload and product-request calls use apiType; cart, sample,
     * single category, single product and brochure failures go to their own callbacks, and the
     * user refresh reports none.
     */
    public static final int API_CATEGORY_LISTING = 2;
    public static final int API_SUB_CATEGORY_LISTING = 3;
    public static final int API_NOTIFICATION_COUNTER = 4;
    public static final int API_UPLOAD_PRODUCT = 5;
    public static final int API_REQUEST_PRODUCT = 6;

    /**
     * What a call does with its answer; a JSONException it throws is reported as a failure with
     * code 2.
     */
    private interface Answer {
        void accept(String result) throws JSONException;
    }

    /**
     * Routes a failure's message and code to whichever listener callback the call reports its
     * failures on.
     */
    private interface Failure {
        void accept(String message, int errorCode);
    }

    /**
     * The observer of every dashboard call: it hides the progress, then hands the answer to
     * answer, or the message and code of a failure to failure.
     */
    private static DataObserver observer(final DashboardFinishListener listener, final Answer answer, final Failure failure) {
        return new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    // Both JSONArray and JSONObject answers arrive here as text, so each Answer
                    // parses the shape it expects itself.
                    answer.accept(result.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Code 2 marks an answer that arrived but could not be parsed, for example one
                    // with a missing key.
                    failure.accept(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                // Progress is hidden before the failure callback, even when the call never showed
                // it.
                failure.accept(message, errorCode);
            }
        };
    }

    /**
     * A failure reported through onFailure with the call's apiType.
     */
    private static Failure failure(final DashboardFinishListener listener, final int apiType) {
        // The apiType is fixed when the call is set up, so every failure of that call carries the
        // same one.
        return (message, errorCode) -> listener.onFailure(message, errorCode, apiType);
    }

    /**
     * The TypeToken carries the element type Gson needs, since the list's generic type is erased;
     * the array is turned back into text and read with the application's shared Gson.
     */
    private static <T> List<T> list(JSONArray list, TypeToken<ArrayList<T>> type) {
        return MyApplication.getInstance().getGson().fromJson(list.toString(), type.getType());
    }

    private static void getArray(Context context, String url, DataObserver observer) {
        // Every array listing is a GET with an empty array body.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET, url, new JSONArray(), true, observer);
    }

    @Override
    public void getProductListing(Context context, boolean isShowProgress, final boolean isLoadMore, FilterProductBean mFilterBean, final int page, int offset, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        // A filter with a collection id lists that collection's products, which come wrapped in
        // a "data" array like the collection listing. Every other filter lists products as a
        // plain array.
        final boolean isCollection = mFilterBean != null && mFilterBean.getCollectionId() != null;
        // The observer is built before the branch so both requests share one parse into a
        // ProductBean list. A missing data key raises JSONException, which is reported as code 2
        // with API_PRODUCT_LISTING, and isLoadMore and page are passed back unchanged.
        DataObserver observer = observer(listener, result -> listener.onSuccessOfProductListing(list(isCollection ? new JSONObject(result).getJSONArray("data") : new JSONArray(result), new TypeToken<ArrayList<ProductBean>>() {
        }), isLoadMore, page), failure(listener, API_PRODUCT_LISTING));
        if (isCollection) {
            String url = ApiList.getCollectionProductListing(String.valueOf(mFilterBean.getCollectionId()), mFilterBean, page, offset);
            Debug.trace("getCollectionProductListing", url);
            // This GET goes through the object request because the collection answer is an object,
            // not an array.
            RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, url, new JSONObject(), true, observer);
            return;
        }
        // mFilterBean may be null here; it is passed to ApiList as it is.
        getArray(context, ApiList.getProductListing(mFilterBean, page, offset), observer);
    }

    @Override
    public void getCategoryListing(Context context, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getCategoryListing();
        Debug.trace("getCategoryListing", url);
        // The answer is a plain array of categories, mapped one to one onto CategoryBean.
        getArray(context, url, observer(listener, result -> listener.onSuccessOfCategoryListing(list(new JSONArray(result), new TypeToken<ArrayList<CategoryBean>>() {
        })), failure(listener, API_CATEGORY_LISTING)));
    }

    @Override
    public void getSubCategoryListing(Context context, UUID categoryId, boolean isShowProgress, final DashboardFinishListener listener) {
        getSubCategories(context, categoryId, isShowProgress, false, listener);
    }

    @Override
    public void getSubCategoryListingDeepLinking(Context context, UUID categoryId, boolean isShowProgress, final DashboardFinishListener listener) {
        getSubCategories(context, categoryId, isShowProgress, true, listener);
    }

    /**
     * One request for both subcategory calls; isDeepLinking only picks the success callback.
     */
    public final void getSubCategories(Context context, UUID categoryId, boolean isShowProgress, final boolean isDeepLinking, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getSubCategoryListing(categoryId);
        Debug.trace("getSubCategoryListing", url);
        // The URL carries the category id, and the answer is a plain array of subcategories.
        getArray(context, url, observer(listener, result -> {
            List<SubCategoryBean> subCategoryList = list(new JSONArray(result), new TypeToken<ArrayList<SubCategoryBean>>() {
            });
            if (isDeepLinking) {
                listener.onSuccessOfSubCategoryListingDeepLinking(subCategoryList);
            } else {
                listener.onSuccessOfSubCategoryListing(subCategoryList);
            }
        }, failure(listener, API_SUB_CATEGORY_LISTING)));
    }

    @Override
    public void getNotificationCounter(Context context, boolean isShowProgress, UUID userId, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getNotificationCounter(userId);
        Debug.trace("getNotificationCounter", url);
        getArray(context, url, observer(listener, result -> {
            // An empty array, or a missing or null count, reports 0 for that count.
            JSONArray list = new JSONArray(result);
            if (list.length() == 0) {
                listener.onSuccessOfNotificationCounter(0, 0);
                return;
            }
            // getJSONObject throws if the first element is not an object, which is reported as
            // code 2 with API_NOTIFICATION_COUNTER.
            JSONObject counter = list.getJSONObject(0);
            // Only the first row counts: [{"notification":3,"cart":2}] reports 3 notifications and
            // 2 as the second count.
            listener.onSuccessOfNotificationCounter(counter.optInt("notification", 0), counter.optInt("cart", 0));
        }, failure(listener, API_NOTIFICATION_COUNTER)));
    }

    @Override
    public void addToCart(Context context, UUID userId, double price, int quantity, ProductBean productBean, UUID cityId, String additionalInfo, boolean isSample, final DashboardFinishListener listener) {
        // Progress is shown unconditionally here, unlike the calls that take an isShowProgress
        // flag.
        listener.onShowProgress();
        final boolean isInquiry = isInquiry(productBean);
        // additionalInfo goes into the body unchanged; the inquiry decision is made once and
        // passed on so the success callback can report it.
        postCart(context, isInquiry, getCartParams(userId, price, quantity, productBean, cityId, additionalInfo), listener);
    }

    @Override
    public void addToCartVariation(Context context, UUID userId, double amount, int quantity, ProductBean productBean, UUID cityId, String sku, boolean isBundlePurchase, List<ProductDetailKeyValueBean> productVariation, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        final boolean isInquiry = isInquiry(productBean);
        // The sku fills the body's additionalinfo field.
        JSONObject params = getCartParams(userId, amount, quantity, productBean, cityId, sku);
        try {
            params.put("bundlepurchase", isBundlePurchase);
            // Each chosen variation goes as its quantity (the bean key) and its variation JSON
            // text (the bean value). A null list sends no productvariation key.
            if (productVariation != null) {
                JSONArray variations = new JSONArray();
                for (ProductDetailKeyValueBean variation : productVariation) {
                    // Each bean becomes one object, so key "2" with value "{...}" gives
                    // {"quantity":"2","variation":"{...}"}, with the variation kept as text.
                    variations.put(new JSONObject().put("quantity", variation.getKey()).put("variation", variation.getValue()));
                }
                params.put("productvariation", variations);
            }
        } catch (JSONException e) {
            // When a put fails, the exception is only printed and the body is still posted with
            // whatever was added so far.
            e.printStackTrace();
        }
        postCart(context, isInquiry, params, listener);
    }

    /**
     * Posts a cart body to the inquiry call or to the cart; the answer's "cart" is the cart count.
     */
    private static void postCart(Context context, final boolean isInquiry, JSONObject params, final DashboardFinishListener listener) {
        // The URL depends on isInquiry, and the same flag comes back as the second argument of
        // onSuccessOfAddToCart; a missing "cart" count reports 0. Failures go to
        // onFailureOfAddToCart with no apiType.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, isInquiry ? ApiList.setProductInquiry() : ApiList.setAddToCart(), params, true,
                observer(listener, result -> listener.onSuccessOfAddToCart(new JSONObject(result).optInt("cart", 0), isInquiry), (message, errorCode) -> listener.onFailureOfAddToCart(message, errorCode)));
    }

    @Override
    public void sampleRequest(Context context, UUID userId, double price, int quantity, ProductBean productBean, UUID cityId, String additionalInfo, boolean fromDetail, final DashboardFinishListener listener) {
        // Always shows progress and always posts to the cart call, even in inquiry mode; the body
        // is the shared cart body plus issample set to true.
        listener.onShowProgress();
        JSONObject params = getCartParams(userId, price, quantity, productBean, cityId, additionalInfo);
        try {
            params.put("issample", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A success reports the "cart" count, 0 when it is missing, and always false as the second
        // argument.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, ApiList.setAddToCart(), params, true,
                observer(listener, result -> listener.onSuccessOfSampleRequest(new JSONObject(result).optInt("cart", 0), false), (message, errorCode) -> listener.onFailureOfSampleRequest(message, errorCode)));
    }

    /**
     * Inquiry mode, or a product marked inInquiry, goes to the inquiry call instead of the cart.
     */
    public final boolean isInquiry(ProductBean productBean) {
        // Boolean.TRUE.equals treats a null inInquiry as false; the global inquiry mode overrides
        // the flag on the product.
        return Config.getInstance().isInquiryMode() || Boolean.TRUE.equals(productBean.getInInquiry());
    }

    /**
     * The body shared by the cart calls. A guest has no user id, so the stored guest_uuid stands
     * in for it, as the cart screen does when it lists the guest's cart.
     */
    public final JSONObject getCartParams(UUID userId, double amount, int quantity, ProductBean productBean, UUID cityId, String additionalInfo) {
        JSONObject params = new JSONObject();
        try {
            // A guest without a stored guest_uuid sends "" as userId; a signed-in caller passing
            // null sends no userId key, since org.json's put with a null value removes the key.
            if (userId == null && PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                params.put("userId", PrefHelper.getInstance().getString("guest_uuid", ""));
            } else {
                params.put("userId", userId);
            }
            // A null cityId or additionalInfo likewise leaves its key out of the body.
            params.put("cityId", cityId);
            params.put("productId", productBean.getId());
            params.put("quantity", quantity);
            params.put("amount", amount);
            params.put("additionalinfo", additionalInfo);
        } catch (JSONException e) {
            // A put failure is printed, and the partly filled body is still returned.
            e.printStackTrace();
        }
        Debug.trace("addToCart", params.toString());
        return params;
    }

    @Override
    public void uploadProductImage(Context context, final List<String> images, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        // The token travels in the query string; with no cached user the token part is empty.
        String url = ApiList.uploadReqeustProductImage() + "?access_token=" + (UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "");
        // The upload builds its own multipart request instead of going through RestClient, so it
        // handles the response and errors itself in the same order as observer: hide progress
        // first, then report.
        VolleyMultipartRequest request = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                listener.onHideProgress();
                try {
                    // LoopBack storage answers {"result":{"files":{"file":[{"name":..}]}}}; the
                    // stored names are what the product request refers to; "products" are the related ones.
                    JSONObject answer = new JSONObject(new String(response.data));
                    // A missing result, files or file level throws JSONException, reported as code
                    // 2 with API_UPLOAD_PRODUCT; a missing products array does the same after the
                    // names are read.
                    JSONArray files = answer.getJSONObject("result").getJSONObject("files").getJSONArray("file");
                    List<String> imageNames = new ArrayList<>();
                    for (int i = 0; i < files.length(); i++) {
                        imageNames.add(files.getJSONObject(i).getString("name"));
                    }
                    // The names come back in the order of the file array.
                    listener.onSuccessOfUploadProduct(imageNames, MyApplication.getInstance().getGson().<List<ProductBean>>fromJson(answer.getJSONArray("products").toString(),
                            new TypeToken<ArrayList<ProductBean>>() {
                            }.getType()));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage(), 2, API_UPLOAD_PRODUCT);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onHideProgress();
                // An error without an HTTP response, such as a timeout, reports code 0, and
                // String.valueOf turns a null message into "null".
                listener.onFailure(String.valueOf(error.getMessage()), error.networkResponse != null ? error.networkResponse.statusCode : 0, API_UPLOAD_PRODUCT);
            }
        }) {
            @Override
            public Map<String, List<DataPart>> getByteDataList() {
                // The multipart parts are built from the image list captured when the request was
                // made.
                return FileUtils.fileParts(this, images);
            }
        };
        // Sent straight to the application's request queue rather than through RestClient.
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void setRequestProduct(Context context, UUID userId, String message, UUID categoryId, List<String> productImages, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        // WebserviceConstant builds the body from the user, message, category and image names.
        JSONObject params = WebserviceConstant.setRequestProduct(userId, message, categoryId, productImages);
        // The new request's id is read from the answer's "id"; a missing id is a JSONException,
        // reported as code 2 with API_REQUEST_PRODUCT.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, ApiList.setRequestProduct(), params, true,
                observer(listener, result -> listener.onSuccessOfRequestProduct(UUID.fromString(new JSONObject(result).getString("id"))), failure(listener, API_REQUEST_PRODUCT)));
    }

    @Override
    public void getSingleCategory(Context context, final UUID id, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        // The reply is the parent category; the subcategory id asked about goes back with it.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, ApiList.getSingleCategory(), WebserviceConstant.setSingleCategory(id), true,
                observer(listener, result -> listener.onSuccessOfSingleCategory(MyApplication.getInstance().getGson().fromJson(result, CategoryBean.class), id), (message, errorCode) -> listener.onFailureOfSingleCategory(message, errorCode)));
    }

    @Override
    public void getSingleProduct(Context context, UUID productId, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        // A GET with an empty object body; the answer is mapped straight onto ProductBean, and
        // failures go to onFailureOfSingleProduct.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, ApiList.getSingleProduct(productId), new JSONObject(), true,
                observer(listener, result -> listener.onSuccessOfSingleProduct(MyApplication.getInstance().getGson().fromJson(result, ProductBean.class)), (message, errorCode) -> listener.onFailureOfSingleProduct(message, errorCode)));
    }

    /**
     * Refreshes the cached UserModel. No result callback follows, and a failure is not reported:
     * MainDashboardActivity answers onFailure by asking for the user again.
     */
    @Override
    public void getUserDetails(Context context, UUID userId, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        // A GET with an empty object body; the answer is a single user object.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET, ApiList.getUserById(userId), new JSONObject(), true, observer(listener, result -> {
            // The parsed user replaces the cached one, keeping the current API token.
            String token = UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "";
            UserModel user = MyApplication.getInstance().getGson().fromJson(result, UserModel.class);
            // With no cached user, the replacement user gets an empty token.
            user.setUserApiToken(token);
            UserModel.setUserModel(user);
        }, (message, errorCode) -> {
        }));
    }

    /**
     * Brochures are the settings row "Brochure"; its text is a JSON array of
     * {"key": title, "value": file name}.
     */
    @Override
    public void getBrochureList(Context context, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        // The settings filter selects rows whose registerallow is Brochure; no row gives an empty
        // list, not a failure.
        getArray(context, ApiList.getSettings() + "?filter[where][registerallow]=Brochure", observer(listener, result -> {
            List<ProductDetailKeyValueBean> brochureList = new ArrayList<>();
            JSONArray rows = new JSONArray(result);
            if (rows.length() > 0) {
                // Only the first row is read, and its text must itself be a JSON array:
                // [{"key":"Catalogue","value":"cat.pdf"}] gives one bean with that title and file
                // name. Malformed text goes to onFailureOfBrochureList with code 2.
                JSONArray brochures = new JSONArray(rows.getJSONObject(0).getString("text"));
                for (int i = 0; i < brochures.length(); i++) {
                    JSONObject brochure = brochures.getJSONObject(i);
                    brochureList.add(new ProductDetailKeyValueBean(brochure.getString("key"), brochure.getString("value")));
                }
            }
            listener.onSuccessOfBrochureList(brochureList);
        }, (message, errorCode) -> listener.onFailureOfBrochureList(message, errorCode)));
    }
}
