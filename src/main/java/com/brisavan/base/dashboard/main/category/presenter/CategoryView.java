/*
 * Defines the screen side of the category flow. It has the same six callbacks, in the same shape,
 * as CategoryFinishListener, so a presenter can pass each one straight through.
 */
package com.brisavan.base.dashboard.main.category.presenter;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;

import java.util.List;

/**
 * Screen callbacks for the category and subcategory listings.
 */
public interface CategoryView {
    void onShowProgress();

    void onHideProgress();

    void onSuccessOfCategoryListing(List<CategoryBean> categoryResponse);

    void onFailureCategoryListing(String errorMsg, int statusCode);

    void onSuccessOfSubCategoryListing(List<SubCategoryBean> categoryResponse);

    void onFailureSubCategoryListing(String errorMsg, int statusCode);
}
