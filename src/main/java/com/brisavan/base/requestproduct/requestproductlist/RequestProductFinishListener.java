/*
 * Callbacks through which the request-product list operations report progress changes, failures
 * with a message and type code, a fetched page of orders with its pagination flag, and a delete
 * response.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import com.brisavan.base.bean.OrderModel;

import java.util.List;

public interface RequestProductFinishListener {

    void onShowProgress();

    void onHideProgress();

    void onFailure(String message, int type);

    void onSuccessOfGetRequestProductListing(List<OrderModel> orderModelArrayList, boolean isPagination);

    void onSuccessOfDeleteRequestProduct(String responseData);


}
