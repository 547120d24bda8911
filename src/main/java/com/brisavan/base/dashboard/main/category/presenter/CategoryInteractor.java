/*
 * Declares the two category requests. Callers receive results asynchronously through the
 * CategoryFinishListener they pass in, not through a return value.
 */
package com.brisavan.base.dashboard.main.category.presenter;

import android.content.Context;

import java.util.UUID;

/**
 * Category network calls. Each reports through the given listener and shows progress only when
 * isProgress is true.
 */
public interface CategoryInteractor {

    void getCategoryListing(Context context, boolean isProgress, CategoryFinishListener listener);

    void getSubCategoryListing(Context context, UUID id, boolean isProgress, CategoryFinishListener listener);
}
