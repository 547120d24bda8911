/*
 * Declares the home calls a screen can start. Each one matches a HomeInteractor method without the
 * listener argument.
 */
package com.brisavan.base.dashboard.main.home.presenter;

import android.content.Context;

/**
 * View-facing home calls. Results arrive on the HomeView given to the implementation.
 */
public interface HomePresenter {

    void getBanners(Context context, boolean isShowProgress);

    /**
     * Has no progress flag, and HomeView has no callback for its result.
     */
    void getMerchantSetting(Context context);

    void getBestSellingProducts(Context context, boolean isShowProgress);

    void getLatestProducts(Context context, boolean isShowProgress);
}
