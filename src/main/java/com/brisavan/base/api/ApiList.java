/*
 * Builds the request URLs for the store's REST service as plain strings; most methods return a
 * full address, a few return bare relative paths, and the listing builders append filter[where],
 * filter[order], filter[include], filter[skip] and filter[limit] query parameters. Listing
 * builders start from a fixed base query, add optional criteria from a filter bean or a
 * JSONObject, and end with the paging suffix. Image download URLs carry the current user's API
 * token from the UserModel singleton, and the logo URL reads a file name from PrefHelper. Nothing
 * is sent from here; callers issue the requests.
 */
package com.brisavan.base.api;

import android.net.Uri;
import android.util.Log;

import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.FilterRequestProductBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;

import java.util.UUID;

import org.json.JSONObject;

public class ApiList {



    /**
     * Returns a relative path with no host, as getSignIn, getLogOut, getCityListing and
     * postFeedback also do; the caller must resolve it against a base address.
     */
    public static String getSingUp() {
        return "users";
    }

    public static final Boolean IS_OTP_DISPLAY = true;

    public static String getSignIn() {
        return "users/login";
    }

    /**
     * Share links use the storefront host rather than the API host, and the id is appended as
     * given, without encoding.
     */
    public static String getProductShareUrl(String productId) {
        return "https://shop.store.example/demo/p/" + productId;
    }

    public static String getOrderShareUrl(String productId) {
        return "https://shop.store.example/demo/o/" + productId;
    }

    public static String getLogOut() {
        return "users/logout";
    }

    public static String getSettings() {
        return "https://api.store.example/api/settings";
    }
    /**
     * Scoped by the same fixed masterdetailId used by getCityListing, getAddressConfiguration,
     * getAppLogo and getLanguages.
     */
    public static String getColorCodes() {
        return "https://api.store.example/api/settings/getColorCode?filter[where][masterdetailId]=6b623f64-ed4c-46fb-88f0-ce700aa6fcb1";
    }

    public static String getCityListing() {
        return "cities?filter[where][masterdetailId]=6b623f64-ed4c-46fb-88f0-ce700aa6fcb1";

    }

    //For only Contect Us Information
    public static String getContactUs() {
        return "https://api.store.example/api/settings?filter[where][registerallow]=Merchant_Information";
    }

    /**
     * Filters on categorystatus=1 and isCategory=1, sorted by name; getSubCategoryListing uses
     * isCategory=0 plus a parentId match instead.
     */
    public static String getCategoryListing() {
        return "https://api.store.example/api/categories?filter[where][categorystatus]=1&filter[where][isCategory]=1&filter[order]=name";
    }

    public static String getSubCategoryListing(UUID categoryId) {
        return "https://api.store.example/api/categories?filter[where][categorystatus]=1&filter[where][isCategory]=0" + "&filter[where][parentId]=" + categoryId + "&filter[order]=name";
    }

    /**
     * Returns a suffix beginning with '&', so it must follow a query that already has '?'. start
     * is an offset, not a page number: start 40 and limit 20 give
     * &filter[skip]=40&filter[limit]=20.
     */
    public static String getFilter(int start, int limit) {
        return "&filter[skip]=" + start + "&filter[limit]=" + limit;
    }

    /**
     * The base always includes brand, media and category relations and only products with
     * productstatus=1; a null filterBean yields that base plus paging.
     */
    public static String getProductListing(FilterProductBean filterBean, int start, int limit) {

        String url = "https://api.store.example/api/products?" + "filter[include]=productbrand&" + "filter[include]=productmedia&" + "filter[include]=category&" + "filter[where][productstatus]=1";

        boolean isOrderSet = false;

        if (filterBean != null) {

            // A non-empty search term rebuilds the whole URL with a name LIKE clause, wrapping the
            // term in % wildcards before encoding, so 'red shoe' becomes %25red%20shoe%25. This
            // must stay ahead of the other clauses, because it replaces the string instead of
            // extending it.
            if (filterBean.getStrSearch() != null && !filterBean.getStrSearch().isEmpty()) {
                url = "https://api.store.example/api/products?" + "filter[include]=productbrand&" + "filter[include]=productmedia&" + "filter[include]=category&" + "filter[where][productstatus]=1&" + "filter[where][name][like]=" + Uri.encode("%" + filterBean.getStrSearch() + "%");
            }

            // Subcategory wins over category, so when both are set only categoryId is sent. A
            // value whose string form is empty or '0' counts as unset, and the maincategory branch
            // is tried next.
            if (filterBean.getSubCategoryId() != null && !filterBean.getSubCategoryId().toString().isEmpty() && !filterBean.getSubCategoryId().toString().equalsIgnoreCase("0")) {
                url += "&filter[where][categoryId]=" + filterBean.getSubCategoryId();
            } else if (filterBean.getCategoryId() != null && !filterBean.getCategoryId().toString().isEmpty() && !filterBean.getCategoryId().toString().equalsIgnoreCase("0")) {
                url += "&filter[where][maincategory]=" + filterBean.getCategoryId();
            }

            // Only the exact strings isLowToHigh and isHighToLow add a price sort, which takes
            // order slot 0; isOrderSet records that the slot is taken.
            if (filterBean.getIsPrice() != null && !filterBean.getIsPrice().isEmpty()) {
                if (filterBean.getIsPrice().equals("isLowToHigh")) {
                    url += "&filter[order][0]=price";
                    isOrderSet = true;
                } else if (filterBean.getIsPrice().equals("isHighToLow")) {
                    url += "&filter[order][0]=price DESC";
                    isOrderSet = true;
                }
            }

            // The secondary sort goes into slot 1 when a price sort exists and slot 0 otherwise,
            // so the two never share an index. Example: isHighToLow with sort type 1 gives
            // &filter[order][0]=price DESC&filter[order][1]=created DESC. Sort types other than 1
            // and 2 add nothing.
            if (filterBean.getSortType() != 0) {
                if (filterBean.getSortType() == 1) {//New Added
                    url += "&filter[order][" + (isOrderSet ? 1 : 0) + "]=created DESC";
                } else if (filterBean.getSortType() == 2) {//Best Selling
                    url += "&filter[order][" + (isOrderSet ? 1 : 0) + "]=sellcounter DESC";
                }
            }

            // A bound of 0 means no bound, and each bound is added independently of the other.
            if (filterBean.getMinPrice() != 0) {
                url += "&filter[where][minPrice]=" + filterBean.getMinPrice();
            }

            if (filterBean.getMaxPrice() != 0) {
                url += "&filter[where][maxPrice]=" + filterBean.getMaxPrice();
            }
        }

        url += getFilter(start, limit);

        Debug.trace("getProductListing" + url);

        return url;


    }

    public static String getSingleProduct(UUID productId) {
        return "https://api.store.example/api/products/getSingleProduct?id=" + productId + "&filter[where][productstatus]=1";
    }



    /**
     * The access_token parameter holds the signed-in user's token, and is left empty when
     * UserModel has no instance; getProfileImage and getRequestProductImage build theirs the same
     * way against other containers. The media id is not encoded.
     */
    public static String getProductImage(String mediaId) {
        return "https://api.store.example/api/containers/productmedia-528356/download/" + mediaId + "?access_token=" + (UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "");
    }

    public static String getProfileImage(String imageName) {
        return "https://api.store.example/api/containers/profilepic-528356/download/" + imageName + "?access_token=" + (UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "");
    }

    public static String postFeedback() {
        return "feedbacks";
    }


    /**
     * Lists newest first with detail lines included; isAddCart selects the inshoppingcart value.
     * Paging is written inline, with the same output getFilter would give.
     */
    public static String getOrderListing(UUID userId, int isAddCart, int start, int limit) {
        return "https://api.store.example/api/orders?filter[where][userId]=" + userId + "&filter[where][inshoppingcart]=" + isAddCart + "&filter[include]=orderdetails&filter[order][0]=created DESC" + "&filter[skip]=" + start + "&filter[limit]=" + limit;
    }

    public static String setAddToCart() {
        return "https://api.store.example/api/orders/addtocart";
    }

    /**
     * pincode must not be null, since isEmpty is called on it; an empty pincode leaves out the
     * pincode clause. isAscending stays 0, so it only serves as the order slot index and the sort
     * is ascending by created.
     */
    public static String getCartListing(UUID userId, int isAddCart, String pincode) {

        int isAscending = 0;
        String url = "https://api.store.example/api/orders?filter[where][userId]=" + userId + "&filter[where][inshoppingcart]=" + isAddCart + "&filter[order][" + isAscending + "]=created" + (!pincode.isEmpty() ? "&filter[where][pincode]=" + pincode : "");

        return url;


    }


    public static String setPlaceOrder() {
        return "https://api.store.example/api/orders/placeOrder";
    }

    public static String getUserById(UUID userId) {
        return "https://api.store.example/api/users/" + userId;
    }


    public static String getOrderDetails(UUID orderId) {
        return "https://api.store.example/api/orders/" + orderId + "?filter[include]=orderdetails&filter[include]=productmedia";
    }


    public static String getNotificationListing(UUID userId, int start, int limit) {
        return "https://api.store.example/api/notificationreceivers?filter[where][userId]=" + userId + "&filter[include]=notification&filter[include]=order&filter[order][0]=created DESC" + getFilter(start, limit);
    }

    /**
     * jsonObject must not be null. Each optional clause depends only on whether its key is
     * present, not on its value.
     */
    public static String getFilterOrder(UUID userId, int inshoppingcart, JSONObject jsonObject, int start, int limit) {
        StringBuilder builder = new StringBuilder("https://api.store.example/api/");
        builder.append("orders");
        builder.append("?filter[where][userId]=").append(userId);
        builder.append("&filter[where][inshoppingcart]=").append(inshoppingcart);

        // isAscending is the next free order slot, not a direction. A date key takes slot 0 and
        // moves the counter to 1, so a price sort lands in slot 1; without a date key the price
        // sort takes slot 0. A present key holding a non-boolean reads as false through optBoolean
        // and so sorts descending.
        int isAscending = 0;
        if (jsonObject.has("isDateAscending")) {
            if (jsonObject.optBoolean("isDateAscending")) {
                builder.append("&filter[order][").append(isAscending).append("]=created");
            } else {
                builder.append("&filter[order][").append(isAscending).append("]=created DESC");
            }
            isAscending++;
        }

        if (jsonObject.has("isPriceLowToHigh")) {
            if (jsonObject.optBoolean("isPriceLowToHigh")) {
                builder.append("&filter[order][").append(isAscending).append("]=totalamount");
            } else {
                builder.append("&filter[order][").append(isAscending).append("]=totalamount DESC");
            }
        }

        // optInt yields 0 for a non-numeric value, so such an orderStatus filters on status 0.
        if (jsonObject.has("orderStatus")) {
            int orderStatus = jsonObject.optInt("orderStatus");
            builder.append("&filter[where][orderstatus]=").append(orderStatus);
        }

        builder.append(getFilter(start, limit));
        return builder.toString();
    }

    public static String editCartListing(UUID orderId, boolean isEdit) {
        return "https://api.store.example/api/orders/" + orderId + (isEdit ? "?filter[orderedit]=true" : "");
    }

    public static String getEditOrderDetails(UUID orderId) {
        return "https://api.store.example/api/orders/" + orderId + "?filter[iseditable]=true";
    }

    public static String getNotificationCounter(UUID userId) {
        return "https://api.store.example/api/commoncounters?filter[where][userId]=" + userId;
    }

    public static String sendCartCounterPushNotification(UUID userId) {
        return "https://api.store.example/api/users/cartpush?userId=" + userId;
    }


    public static String getSingleCategory() {
        return "https://api.store.example/api/categories/getcategory";
    }

    /**
     * Gives the same address as getUserById.
     */
    public static String setProfilePic(UUID userId) {
        return "https://api.store.example/api/users/" + userId;

    }

    public static String uploadProfileImage() {
        return "https://api.store.example/api/containers/profilepic-528356/upload";

    }

    public static String uploadReqeustProductImage() {
        return "https://api.store.example/api/containers/requestproduct-528356/upload";

    }


    public static String updateNotificationStatus(UUID userId) {
        // Puts userId directly in the resource path, whereas getNotificationStatus finds the
        // record through a userId where filter.
        return "https://api.store.example/api/usermetaauths/" + userId;

    }


    public static String getNotificationStatus(UUID userId) {

        return "https://api.store.example/api/usermetaauths/findOne?filter[where][userId]=" + userId;

    }


    /**
     * The file name comes from preferences under appLogo, defaulting to an empty string, and
     * unlike the other download URLs no access token is added.
     */
    public static String getCompanyLogo() {
        return "https://api.store.example/api/containers/profilepic-528356/download/" + PrefHelper.getInstance().getString("appLogo", "");

    }


    public static String getOrderStatuses() {
        return "https://api.store.example/api/orderstatuses";

    }

    public static String setCancelOrder() {
        return "https://api.store.example/api/orders/cancelOrder";

    }

    public static String setRepeatOrder() {
        return "https://api.store.example/api/orders/repeatOrder";

    }

    public static String setRequestProduct() {
        return "https://api.store.example/api/orders/requestProduct";

    }

    public static String getRequestProduct(UUID orderId) {
        return "https://api.store.example/api/orders/" + orderId + "?filter[include]=productmedia&filter[include]=category";

    }

    public static String getDeleteRequestProduct(UUID orderId) {
        return "https://api.store.example/api/orders/" + orderId;

    }

    /**
     * Fixed first page of 5 active products by sellcounter descending; getLatestProducts takes 10
     * by created descending. Neither includes category.
     */
    public static String getBestSellingProducts() {
        return "https://api.store.example/api/products?filter[include]=productbrand&" + "filter[include]=productmedia&filter[where][productstatus]=1&filter[skip]=0&filter[limit]=5&filter[order][0]=sellcounter DESC";

    }

    public static String getLatestProducts() {
        return "https://api.store.example/api/products?filter[include]=productbrand&" + "filter[include]=productmedia&filter[where][productstatus]=1&filter[skip]=0&filter[limit]=10&filter[order][0]=created DESC";

    }

    public static String setShortenUrl() {
        return "https://api.store.example/api/products/shortnewURL";

    }

    /**
     * Lists only visibility=1 collections, paging first. The search term is appended as given,
     * without wildcards or encoding, and only when Validation.isValidString accepts it.
     */
    public static String getCollections(String strSearch, int start, int limit) {
        String url = "https://api.store.example/api/collections" + "?filter[skip]=" + start + "&filter[limit]=" + limit + "&filter[where][visibility]=1";

        if (Validation.isValidString(strSearch)) {
            url += "&filter[where][collection_name][like]=" + strSearch;
        }

        return url;

    }

    public static String getCollectionDetails(String id) {
        return "https://api.store.example/api/collections/" + id;

    }




    /**
     * Reads the same filter bean as getProductListing but writes it differently: paging comes
     * first, the search term is encoded without % wildcards, and sorts use named keys such as
     * filter[order][price]=ASC, so no slot counter is needed.
     */
    public static String getCollectionProductListing(String id, FilterProductBean filterBean, int start, int limit) {

        String url = "https://api.store.example/api/collections/" + id;

        url = url + "?filter[skip]=" + start + "&filter[limit]=" + limit;

        if (filterBean != null) {

            if (filterBean.getStrSearch() != null && !filterBean.getStrSearch().isEmpty()) {
                url = url + "&filter[where][name][like]=" + Uri.encode(filterBean.getStrSearch());
            }

            if (filterBean.getSubCategoryId() != null && !filterBean.getSubCategoryId().toString().isEmpty() && !filterBean.getSubCategoryId().toString().equalsIgnoreCase("0")) {
                url += "&filter[where][categoryId]=" + filterBean.getSubCategoryId();
            } else if (filterBean.getCategoryId() != null && !filterBean.getCategoryId().toString().isEmpty() && !filterBean.getCategoryId().toString().equalsIgnoreCase("0")) {
                url += "&filter[where][maincategory]=" + filterBean.getCategoryId();
            }

            if (filterBean.getIsPrice() != null && !filterBean.getIsPrice().isEmpty()) {
                if (filterBean.getIsPrice().equals("isLowToHigh")) {
                    url += "&filter[order][price]=ASC";
                } else if (filterBean.getIsPrice().equals("isHighToLow")) {
                    url += "&filter[order][price]=DESC";
                }
            }

            if (filterBean.getSortType() != 0) {
                if (filterBean.getSortType() == 1) {//New Added
                    url += "&filter[order][created]=DESC";
                } else if (filterBean.getSortType() == 2) {//Best Selling
                    url += "&filter[order][sellcounter]=DESC";
                }
            }

            if (filterBean.getMinPrice() != 0) {
                url += "&filter[where][minPrice]=" + filterBean.getMinPrice();
            }

            if (filterBean.getMaxPrice() != 0) {
                url += "&filter[where][maxPrice]=" + filterBean.getMaxPrice();
            }
        }
        return url;


    }

    public static String setProductInquiry() {
        return "https://api.store.example/api/orders/productInquiry";

    }


    public static String editOrderNotes() {
        return "https://api.store.example/api/orders";
    }

    public static String getAddressConfiguration() {
        return "https://api.store.example/api/settings?filter[where][registerallow]=ADDRESS_CONFIGURATION" + "&filter[where][masterdetailId]=6b623f64-ed4c-46fb-88f0-ce700aa6fcb1";
    }

    public static String getAppLogo() {
        return "https://api.store.example/api/settings/getLogo?filter[where][masterdetailId]=6b623f64-ed4c-46fb-88f0-ce700aa6fcb1";
    }






    public static String getLanguages() {
        return "https://api.store.example/api/languages/getLanguage?filter[key]=Android_Language" + "&filter[where][masterdetailId]=6b623f64-ed4c-46fb-88f0-ce700aa6fcb1";
    }

    public static String getRequestProductImage(String mediaId) {
        return "https://api.store.example/api/containers/requestproduct-528356/download/" + mediaId + "?access_token=" + (UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "");
    }


    public static String getRequestProductListing(UUID userId, int isAddCart, FilterRequestProductBean filterBean, int start, int limit){

        String url = "https://api.store.example/api/orders?filter[where][userId]=" + userId + "&filter[where][inshoppingcart]=" + isAddCart + "&filter[include]=orderdetails";

        url += "&filter[include]=category";

        // Ascending order is used only when a bean is given and its date equals '0', ignoring
        // case; a null bean or any other value gives newest first. getDate must not return null
        // when a bean is passed.
        if (filterBean != null && filterBean.getDate().equalsIgnoreCase(String.valueOf(0))) {//Date Asc order
            url += "&filter[order][0]=created ASC";
        } else { //Default Date Desc order
            url += "&filter[order][0]=created DESC";
        }

        url += getFilter(start, limit);

        Log.d("getRequestPro",url);


        return url;

    }

    /**
     * The URL carries no userId clause. Sorts use named keys (date, totalamount) rather than
     * numbered slots, and OrderCity adds a cityId filter read as a string.
     */
    public static String getOrderListingSalesmanFilter(int isAddCart, JSONObject jsonObject, int start, int limit) {

        StringBuilder builder = new StringBuilder("https://api.store.example/api/");
        builder.append("orders").append("/salesmanOrderListingWithFilter");
        builder.append("?filter[where][inshoppingcart]=").append(isAddCart);

        if (jsonObject.has("isDateAscending")) {
            if (jsonObject.optBoolean("isDateAscending")) {
                builder.append("&filter[order][").append("date").append("]=date ASC");
            } else {
                builder.append("&filter[order][").append("date").append("]=date DESC");
            }
        }

        if (jsonObject.has("isPriceLowToHigh")) {
            if (jsonObject.optBoolean("isPriceLowToHigh")) {
                builder.append("&filter[order][").append("totalamount").append("]=totalamount");
            } else {
                builder.append("&filter[order][").append("totalamount").append("]=totalamount DESC");
            }
        }

        if (jsonObject.has("orderStatus")) {
            int orderStatus = jsonObject.optInt("orderStatus");
            builder.append("&filter[where][orderstatus]=").append(orderStatus);
        }

        if (jsonObject.has("OrderCity")) {
            String cityId = jsonObject.optString("OrderCity");
            builder.append("&filter[where][cityId]=").append(cityId);
        }

        builder.append(getFilter(start, limit));
        return builder.toString();
    }





    /**
     * Unfiltered counterpart of the salesman listing, newest first with detail lines and inline
     * paging.
     */
    public static String getOrderListingSalesman(int isAddCart, int start, int limit) {
        return "https://api.store.example/api/orders/salesmanOrderListingWithFilter?" + "&filter[where][inshoppingcart]=" + isAddCart + "&filter[include]=orderdetails&filter[order][0]=created DESC" + "&filter[skip]=" + start + "&filter[limit]=" + limit;
    }



}
