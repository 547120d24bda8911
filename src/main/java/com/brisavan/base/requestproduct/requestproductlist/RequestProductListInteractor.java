/*
 * Declares the data operations behind the request-product list: loading one page of a user's
 * requests for a listing type, filter, skip and limit, and deleting one request, each reporting
 * back through the given listener.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;

import com.brisavan.base.bean.FilterRequestProductBean;

import java.util.UUID;

public interface RequestProductListInteractor {

    void getRequestProductListing(Context context, boolean isProgress, boolean isPagination, UUID userId, int type, FilterRequestProductBean filterOrderCustomerBean, int skip, int limit, RequestProductFinishListener requestProductFinishListener);
    void deleteRequestProduct(Context context, boolean isProgress, UUID requestProductId, RequestProductFinishListener requestProductFinishListener);
}
