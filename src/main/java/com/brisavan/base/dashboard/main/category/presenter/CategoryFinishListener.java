/*
 * Lists the callbacks CategoryInteractorImpl uses to hand results back to a presenter. Each
 * failure carries a message and a status code, and the first two methods show and hide progress.
 */
package com.brisavan.base.dashboard.main.category.presenter;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;

import java.util.List;

/**
 * Interactor-to-presenter callbacks for the category and subcategory listings.
 */
public interface CategoryFinishListener {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfCategoryListing(List<CategoryBean> categoryResponse);

    void onFailureCategoryListing(String errorMsg, int statusCode);

    void onSuccessOfSubCategoryListing(List<SubCategoryBean> categoryResponse);

    void onFailureSubCategoryListing(String errorMsg, int statusCode);
}
