/*
 * Callbacks through which the presenter drives the list screen: progress on and off, a loaded page
 * with a more-pages flag, failures and deletion results.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import com.brisavan.base.bean.OrderModel;

import java.util.List;

public interface RequestProductListView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfGetRequestProductListing(List<OrderModel> orderModelList, boolean hasMore);

    void onFailure(String Message,int httpErrorCode);

    void onSuccessOfDeleteRequestProduct(String Message);

}
