/*
 * Defines the screen side of the home flow. It has the same eight callbacks as HomeFinishListener,
 * which HomePresenterImpl forwards one for one.
 */
package com.brisavan.base.dashboard.main.home.presenter;

import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.dashboard.main.home.model.BannerBean;

import java.util.List;

/**
 * Screen callbacks for the home banners and product rails. The lists handed over are ArrayLists.
 */
public interface HomeView {
    /**
     * May be called without a prior onShowProgress, when a request ran with its progress flag set
     * to false.
     */
    void onShowProgress();

    void onHideProgress();

    void onSuccessGetBanners(List<BannerBean> banners);

    void onFailureGetBanners(String msg, int code);

    void onSuccessGetBestSellingProducts(List<ProductBean> productBeanList);

    void onFailureGetBestSellingProducts(String msg, int code);

    void onSuccessGetLatestProducts(List<ProductBean> productBeanList);

    void onFailureGetLatestProducts(String msg, int code);
}
