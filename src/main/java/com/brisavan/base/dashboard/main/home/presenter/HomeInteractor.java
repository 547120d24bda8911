/*
 * Declares the home requests. Results arrive asynchronously through the HomeFinishListener passed
 * in.
 */
package com.brisavan.base.dashboard.main.home.presenter;

import android.content.Context;

/**
 * Home network calls. Each reports through the given listener and shows progress only when
 * isShowProgress is true.
 */
public interface HomeInteractor {

    void getBanners(Context context, boolean isShowProgress, HomeFinishListener listener);

    /**
     * Takes no progress flag, because this call never shows progress and never reports to the
     * listener.
     */
    void getMerchantSetting(Context context, HomeFinishListener listener);

    void getBestSellingProducts(Context context, boolean isShowProgress, HomeFinishListener listener);

    void getLatestProducts(Context context, boolean isShowProgress, HomeFinishListener listener);
}
