/*
 * Implements ButterKnife's Unbinder for the category view holder. Its constructor looks up the
 * required category name text view by id in the given view and keeps it only in a local variable,
 * never in a field.
 */
package com.brisavan.base.dashboard.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class SubCategoryAdapter$CategoryViewHolder_ViewBinding implements Unbinder {

    public SubCategoryAdapter$CategoryViewHolder_ViewBinding(SubCategoryAdapter$CategoryViewHolder obj, View view) {
        AppCompatTextView tvCategoryName = Utils.findRequiredViewAsType(view, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
        // Binding always fails after the view lookup.
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
