/*
 * Presenter contract for loading one product request by its UUID, with a flag choosing whether
 * progress is shown while it loads.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.content.Context;

import java.util.UUID;

/**
 * Entry point of the request detail screen. The result comes back through RequestProductDetailView.
 */
public interface RequestProductDetailPresenter {
    void getRequestProductDetail(Context context, UUID orderId, boolean showProgress);
}
