/*
 * Mirrors the two calls of CategoryInteractor but drops the listener argument, since results go to
 * a view instead.
 */
package com.brisavan.base.dashboard.main.category.presenter;

import android.content.Context;

import java.util.UUID;

/**
 * View-facing category calls. Results arrive on the CategoryView given to the implementation.
 */
public interface CategoryPresenter {

    void getCategoryListing(Context context, boolean isProgress);

    void getSubCategoryListing(Context context, UUID id, boolean isProgress);
}
