package com.brisavan.base.dashboard.main.category.presenter;

import android.content.Context;

import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;

import java.util.List;
import java.util.UUID;

/**
 * <p>
 * This class is used for providing implementation for listing which we called from UI
 * </P>
 */
public class CategoryPresenterImpl implements CategoryPresenter, CategoryFinishListener {
    /**
     * CategoryView which we used to get the output
     */
    public CategoryView view;
    /**
     * CategoryInteractor which we used get the output
     */
    public CategoryInteractor interactor;

    /**
     * CategoryPresenterImpl Constructor
     *
     * @param view : set view
     */
    public CategoryPresenterImpl(CategoryView view) {
        // Every callback uses the view without a null check, so it must be non-null and usable
        // when results arrive.
        this.view = view;
        // Each presenter creates its own CategoryInteractorImpl; the constructor offers no way to
        // supply another interactor.
        interactor = new CategoryInteractorImpl();
    }

    /**
     * This method is used for showing progressbar
     */
    @Override
    public void onShowProgress() {
        this.view.onShowProgress();
    }

    /**
     * This method is used for hiding progressbar
     */
    @Override
    public void onHideProgress() {
        this.view.onHideProgress();
    }

    /**
     * <p>
     * This method is  called success of category listing
     * </P>
     *
     * @param categoryResponse list of Category
     */
    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryResponse) {
        // The list is handed on as it is, with no copy and no empty or null check.
        this.view.onSuccessOfCategoryListing(categoryResponse);
    }

    /**
     * <p>
     * This method is  called failure of category listing
     * </P>
     *
     * @param errorMsg Error message
     * @param statusCode Error Status Code
     */
    @Override
    public void onFailureCategoryListing(String errorMsg, int statusCode) {
        this.view.onFailureCategoryListing(errorMsg, statusCode);
    }

    /**
     * <p>
     * This method is  called success of sub category listing
     * </P>
     *
     * @param categoryResponse list of Sub Category
     */
    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> categoryResponse) {
        this.view.onSuccessOfSubCategoryListing(categoryResponse);
    }

    /**
     * <p>
     * This method is  called failure of sub category listing
     * </P>
     *
     * @param errorMsg Error message
     * @param statusCode Error Status Code
     */
    @Override
    public void onFailureSubCategoryListing(String errorMsg, int statusCode) {
        this.view.onFailureSubCategoryListing(errorMsg, statusCode);
    }

    /**
     * <p>
     * This method is  to pass the request for category API
     * </P>
     *
     * @param context Context of activity or fragment
     * @param isProgress To hide or show progressbar
     */
    @Override
    public void getCategoryListing(Context context, boolean isProgress) {
        // Passing this as the finish listener routes the interactor's progress, success and
        // failure callbacks back through this presenter to the view.
        interactor.getCategoryListing(context, isProgress, this);
    }

    /**
     * <p>
     * This method is  to pass the request for sub category API
     * </P>
     *
     * @param context Context of activity or fragment
     * @param id Id of the parent category
     * @param isProgress To hide or show progressbar
     */
    @Override
    public void getSubCategoryListing(Context context, UUID id, boolean isProgress) {
        // The parent id and isProgress are passed through unchanged. The sub category screen
        // always sends true for isProgress.
        interactor.getSubCategoryListing(context, id, isProgress, this);
    }
}
