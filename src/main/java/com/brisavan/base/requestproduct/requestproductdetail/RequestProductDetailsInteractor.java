/*
 * Interactor contract behind the presenter: it takes the request id, a progress flag and the
 * listener that receives every outcome of the load.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.content.Context;

import java.util.UUID;

/**
 * Loads one product request. The result comes back only through the given listener.
 */
public interface RequestProductDetailsInteractor {
    void getRequestProductDetail(Context context, UUID orderId, boolean showProgress, RequestProductDetailFinishListener listener);
}
