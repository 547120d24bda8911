/*
 * Connects a HomeView to a HomeInteractorImpl. Request methods forward to the interactor with this
 * object as the listener, and each listener callback forwards to the same-named view method. No
 * state is kept beyond the two fields, and results are not filtered or changed on the way.
 */
package com.brisavan.base.dashboard.main.home.presenter;

import android.content.Context;

import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.dashboard.main.home.model.BannerBean;

import java.util.List;

/**
 * Presenter for the home tab. It is also the interactor's listener, and hands each result to the
 * view unchanged.
 */
public class HomePresenterImpl implements HomePresenter, HomeFinishListener {

    /**
     * Both fields are public and not final, so code holding the presenter can swap the view or the
     * interactor. A reply still in flight reaches whichever view is set when it arrives.
     */
    public HomeView view;
    public HomeInteractor interactor;

    public HomePresenterImpl(HomeView view) {
        this.view = view;
        // Each presenter builds its own interactor. HomeInteractorImpl has no fields, so requests
        // from different presenters share no state.
        interactor = new HomeInteractorImpl();
    }

    @Override
    public void onShowProgress() {
        view.onShowProgress();
    }

    @Override
    public void onHideProgress() {
        view.onHideProgress();
    }

    @Override
    public void onSuccessGetBanners(List<BannerBean> banners) {
        view.onSuccessGetBanners(banners);
    }

    @Override
    public void onFailureGetBanners(String msg, int code) {
        view.onFailureGetBanners(msg, code);
    }

    @Override
    public void onSuccessGetBestSellingProducts(List<ProductBean> productBeanList) {
        view.onSuccessGetBestSellingProducts(productBeanList);
    }

    @Override
    public void onFailureGetBestSellingProducts(String msg, int code) {
        view.onFailureGetBestSellingProducts(msg, code);
    }

    @Override
    public void onSuccessGetLatestProducts(List<ProductBean> productBeanList) {
        view.onSuccessGetLatestProducts(productBeanList);
    }

    @Override
    public void onFailureGetLatestProducts(String msg, int code) {
        view.onFailureGetLatestProducts(msg, code);
    }

    @Override
    public void getBanners(Context context, boolean isShowProgress) {
        interactor.getBanners(context, isShowProgress, this);
    }

    @Override
    public void getMerchantSetting(Context context) {
        // Passes this object as the listener, although getMerchantSetting never calls it back.
        interactor.getMerchantSetting(context, this);
    }

    @Override
    public void getBestSellingProducts(Context context, boolean isShowProgress) {
        interactor.getBestSellingProducts(context, isShowProgress, this);
    }

    @Override
    public void getLatestProducts(Context context, boolean isShowProgress) {
        interactor.getLatestProducts(context, isShowProgress, this);
    }
}
