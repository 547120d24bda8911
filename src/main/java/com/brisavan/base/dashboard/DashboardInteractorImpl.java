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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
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
    public static final int API_CATEGORY_LISTING = 2;
    public static final int API_SUB_CATEGORY_LISTING = 3;
    public static final int API_NOTIFICATION_COUNTER = 4;
    public static final int API_UPLOAD_PRODUCT = 5;
    public static final int API_REQUEST_PRODUCT = 6;

    @Override
    public void getProductListing(Context context, boolean isShowProgress, final boolean isLoadMore, FilterProductBean mFilterBean, final int page, int offset, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        // A filter with a collection id lists that collection's products, which come wrapped in
        // a "data" array like the collection listing. Every other filter lists products as a
        // plain array.
        if (mFilterBean != null && mFilterBean.getCollectionId() != null) {
            String url = ApiList.getCollectionProductListing(String.valueOf(mFilterBean.getCollectionId()), mFilterBean, page, offset);
            Debug.trace("getCollectionProductListing", url);
            RestClient.getInstance().postJSONObjectRequest(context, 0, url, new JSONObject(), true, new DataObserver() {
                @Override
                public void onSuccess(Object result) {
                    listener.onHideProgress();
                    try {
                        JSONArray list = new JSONObject(result.toString()).getJSONArray("data");
                        List<ProductBean> productList = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<ProductBean>>() {
                        }.getType());
                        listener.onSuccessOfProductListing(productList, isLoadMore, page);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure(e.getMessage(), 2, API_PRODUCT_LISTING);
                    }
                }

                @Override
                public void onFailure(String message, int errorCode) {
                    listener.onHideProgress();
                    listener.onFailure(message, errorCode, API_PRODUCT_LISTING);
                }
            });
            return;
        }
        String url = ApiList.getProductListing(mFilterBean, page, offset);
        RestClient.getInstance().getJsonArrayRequest(context, 0, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    JSONArray list = new JSONArray(result.toString());
                    List<ProductBean> productList = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<ProductBean>>() {
                    }.getType());
                    listener.onSuccessOfProductListing(productList, isLoadMore, page);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage(), 2, API_PRODUCT_LISTING);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailure(message, errorCode, API_PRODUCT_LISTING);
            }
        });
    }

    @Override
    public void getCategoryListing(Context context, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getCategoryListing();
        Debug.trace("getCategoryListing", url);
        RestClient.getInstance().getJsonArrayRequest(context, 0, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    JSONArray list = new JSONArray(result.toString());
                    List<CategoryBean> categoryList = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<CategoryBean>>() {
                    }.getType());
                    listener.onSuccessOfCategoryListing(categoryList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage(), 2, API_CATEGORY_LISTING);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailure(message, errorCode, API_CATEGORY_LISTING);
            }
        });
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
        RestClient.getInstance().getJsonArrayRequest(context, 0, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    JSONArray list = new JSONArray(result.toString());
                    List<SubCategoryBean> subCategoryList = MyApplication.getInstance().getGson().fromJson(list.toString(), new TypeToken<ArrayList<SubCategoryBean>>() {
                    }.getType());
                    if (isDeepLinking) {
                        listener.onSuccessOfSubCategoryListingDeepLinking(subCategoryList);
                    } else {
                        listener.onSuccessOfSubCategoryListing(subCategoryList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage(), 2, API_SUB_CATEGORY_LISTING);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailure(message, errorCode, API_SUB_CATEGORY_LISTING);
            }
        });
    }

    @Override
    public void getNotificationCounter(Context context, boolean isShowProgress, UUID userId, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getNotificationCounter(userId);
        Debug.trace("getNotificationCounter", url);
        RestClient.getInstance().getJsonArrayRequest(context, 0, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    // An empty array, or a missing or null count, reports 0 for that count.
                    JSONArray list = new JSONArray(result.toString());
                    if (list.length() == 0) {
                        listener.onSuccessOfNotificationCounter(0, 0);
                        return;
                    }
                    JSONObject counter = list.getJSONObject(0);
                    listener.onSuccessOfNotificationCounter(counter.optInt("notification", 0), counter.optInt("cart", 0));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage(), 2, API_NOTIFICATION_COUNTER);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailure(message, errorCode, API_NOTIFICATION_COUNTER);
            }
        });
    }

    @Override
    public void addToCart(Context context, UUID userId, double price, int quantity, ProductBean productBean, UUID cityId, String additionalInfo, boolean isSample, final DashboardFinishListener listener) {
        listener.onShowProgress();
        final boolean isInquiry = isInquiry(productBean);
        JSONObject params = getCartParams(userId, price, quantity, productBean, cityId, additionalInfo);
        RestClient.getInstance().postJSONObjectRequest(context, 1, isInquiry ? ApiList.setProductInquiry() : ApiList.setAddToCart(), params, true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    listener.onSuccessOfAddToCart(new JSONObject(result.toString()).optInt("cart", 0), isInquiry);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfAddToCart(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailureOfAddToCart(message, errorCode);
            }
        });
    }

    @Override
    public void addToCartVariation(Context context, UUID userId, double amount, int quantity, ProductBean productBean, UUID cityId, String sku, boolean isBundlePurchase, List<ProductDetailKeyValueBean> productVariation, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        final boolean isInquiry = isInquiry(productBean);
        JSONObject params = getCartParams(userId, amount, quantity, productBean, cityId, sku);
        try {
            params.put("bundlepurchase", isBundlePurchase);
            // Each chosen variation goes as its quantity (the bean key) and its variation JSON
            // text (the bean value). A null list sends no productvariation key.
            if (productVariation != null) {
                JSONArray variations = new JSONArray();
                for (ProductDetailKeyValueBean variation : productVariation) {
                    variations.put(new JSONObject().put("quantity", variation.getKey()).put("variation", variation.getValue()));
                }
                params.put("productvariation", variations);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getInstance().postJSONObjectRequest(context, 1, isInquiry ? ApiList.setProductInquiry() : ApiList.setAddToCart(), params, true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    listener.onSuccessOfAddToCart(new JSONObject(result.toString()).optInt("cart", 0), isInquiry);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfAddToCart(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailureOfAddToCart(message, errorCode);
            }
        });
    }

    @Override
    public void sampleRequest(Context context, UUID userId, double price, int quantity, ProductBean productBean, UUID cityId, String additionalInfo, boolean fromDetail, final DashboardFinishListener listener) {
        listener.onShowProgress();
        JSONObject params = getCartParams(userId, price, quantity, productBean, cityId, additionalInfo);
        try {
            params.put("issample", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getInstance().postJSONObjectRequest(context, 1, ApiList.setAddToCart(), params, true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    listener.onSuccessOfSampleRequest(new JSONObject(result.toString()).optInt("cart", 0), false);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfSampleRequest(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailureOfSampleRequest(message, errorCode);
            }
        });
    }

    /**
     * Inquiry mode, or a product marked inInquiry, goes to the inquiry call instead of the cart.
     */
    public final boolean isInquiry(ProductBean productBean) {
        return Config.getInstance().isInquiryMode() || Boolean.TRUE.equals(productBean.getInInquiry());
    }

    /**
     * The body shared by the cart calls. A guest has no user id, so the stored guest_uuid stands
     * in for it, as the cart screen does when it lists the guest's cart.
     */
    public final JSONObject getCartParams(UUID userId, double amount, int quantity, ProductBean productBean, UUID cityId, String additionalInfo) {
        JSONObject params = new JSONObject();
        try {
            if (userId == null && PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                params.put("userId", PrefHelper.getInstance().getString("guest_uuid", ""));
            } else {
                params.put("userId", userId);
            }
            params.put("cityId", cityId);
            params.put("productId", productBean.getId());
            params.put("quantity", quantity);
            params.put("amount", amount);
            params.put("additionalinfo", additionalInfo);
        } catch (JSONException e) {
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
        String url = ApiList.uploadReqeustProductImage() + "?access_token=" + (UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "");
        VolleyMultipartRequest request = new VolleyMultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                listener.onHideProgress();
                try {
                    // LoopBack storage answers {"result":{"files":{"file":[{"name":..}]}}}; the
                    // stored names are what the product request refers to; "products" are the related ones.
                    JSONObject answer = new JSONObject(new String(response.data));
                    JSONArray files = answer.getJSONObject("result").getJSONObject("files").getJSONArray("file");
                    List<String> imageNames = new ArrayList<>();
                    for (int i = 0; i < files.length(); i++) {
                        imageNames.add(files.getJSONObject(i).getString("name"));
                    }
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
                listener.onFailure(String.valueOf(error.getMessage()), error.networkResponse != null ? error.networkResponse.statusCode : 0, API_UPLOAD_PRODUCT);
            }
        }) {
            @Override
            public Map<String, List<DataPart>> getByteDataList() {
                Map<String, List<DataPart>> params = new HashMap<>();
                List<DataPart> parts = new ArrayList<>();
                for (String path : images) {
                    File file = new File(path);
                    parts.add(new DataPart(file.getName(), readFile(file)));
                }
                params.put("file", parts);
                return params;
            }
        };
        MyApplication.getInstance().addToRequestQueue(request);
    }

    public static byte[] readFile(File file) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bos.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    @Override
    public void setRequestProduct(Context context, UUID userId, String message, UUID categoryId, List<String> productImages, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        JSONObject params = WebserviceConstant.setRequestProduct(userId, message, categoryId, productImages);
        RestClient.getInstance().postJSONObjectRequest(context, 1, ApiList.setRequestProduct(), params, true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    listener.onSuccessOfRequestProduct(UUID.fromString(new JSONObject(result.toString()).getString("id")));
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailure(e.getMessage(), 2, API_REQUEST_PRODUCT);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailure(message, errorCode, API_REQUEST_PRODUCT);
            }
        });
    }

    @Override
    public void getSingleCategory(Context context, final UUID id, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        RestClient.getInstance().postJSONObjectRequest(context, 1, ApiList.getSingleCategory(), WebserviceConstant.setSingleCategory(id), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                // The reply is the parent category; the subcategory id asked about goes back with it.
                CategoryBean categoryBean = MyApplication.getInstance().getGson().fromJson(result.toString(), CategoryBean.class);
                listener.onSuccessOfSingleCategory(categoryBean, id);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailureOfSingleCategory(message, errorCode);
            }
        });
    }

    @Override
    public void getSingleProduct(Context context, UUID productId, boolean isShowProgress, final DashboardFinishListener listener) {
        if (isShowProgress) {
            listener.onShowProgress();
        }
        RestClient.getInstance().postJSONObjectRequest(context, 0, ApiList.getSingleProduct(productId), new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                ProductBean productBean = MyApplication.getInstance().getGson().fromJson(result.toString(), ProductBean.class);
                listener.onSuccessOfSingleProduct(productBean);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailureOfSingleProduct(message, errorCode);
            }
        });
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
        RestClient.getInstance().postJSONObjectRequest(context, 0, ApiList.getUserById(userId), new JSONObject(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                // The parsed user replaces the cached one, keeping the current API token.
                String token = UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "";
                UserModel user = MyApplication.getInstance().getGson().fromJson(result.toString(), UserModel.class);
                user.setUserApiToken(token);
                UserModel.setUserModel(user);
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
            }
        });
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
        String url = ApiList.getSettings() + "?filter[where][registerallow]=Brochure";
        RestClient.getInstance().getJsonArrayRequest(context, 0, url, new JSONArray(), true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                listener.onHideProgress();
                try {
                    List<ProductDetailKeyValueBean> brochureList = new ArrayList<>();
                    JSONArray rows = new JSONArray(result.toString());
                    if (rows.length() > 0) {
                        JSONArray brochures = new JSONArray(rows.getJSONObject(0).getString("text"));
                        for (int i = 0; i < brochures.length(); i++) {
                            JSONObject brochure = brochures.getJSONObject(i);
                            brochureList.add(new ProductDetailKeyValueBean(brochure.getString("key"), brochure.getString("value")));
                        }
                    }
                    listener.onSuccessOfBrochureList(brochureList);
                } catch (JSONException e) {
                    e.printStackTrace();
                    listener.onFailureOfBrochureList(e.getMessage(), 2);
                }
            }

            @Override
            public void onFailure(String message, int errorCode) {
                listener.onHideProgress();
                listener.onFailureOfBrochureList(message, errorCode);
            }
        });
    }
}
