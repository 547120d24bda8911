/*
 * Declares the two requests a request-product list screen makes of its presenter: fetch a page of
 * listings, and delete one request by id.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;

import com.brisavan.base.bean.FilterRequestProductBean;

import java.util.UUID;

public interface RequestProductListPresenter {
    void getRequestProductListing(Context context,boolean isFilter, boolean isSetAdapter, UUID categoryId, int pageCount, FilterRequestProductBean filterRequestProductBean, int filterType, int requestType);
    void deleteRequestProduct(Context context,boolean isRequestRepeat,UUID id);
}
