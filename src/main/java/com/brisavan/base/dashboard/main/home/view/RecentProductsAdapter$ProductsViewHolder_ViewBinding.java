/*
 * Copies the eight views of one product row into a RecentProductsAdapter.ProductsViewHolder, then
 * clears them later. The constructor finds each view by id under the row's root and casts it to
 * the field's type. It throws if a view is absent or has another type. unbind sets the same fields
 * back to null and throws if it is called a second time.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class RecentProductsAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a repeat call.
     */
    public RecentProductsAdapter.ProductsViewHolder target;

    public RecentProductsAdapter$ProductsViewHolder_ViewBinding(RecentProductsAdapter.ProductsViewHolder target, View source) {
        this.target = target;

        // Every view the adapter writes to during binding is filled here, so none of them is null
        // while the holder is in use.
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
        target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", AppCompatButton.class);
        target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
        target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tvProductDescription, "field 'tvProductDescription'", AppCompatTextView.class);
        target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
        target.tvItemsInCart = Utils.findRequiredViewAsType(source, R.id.tvItemsInCart, "field 'tvItemsInCart'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        RecentProductsAdapter.ProductsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind fails at the check above.
        this.target = null;

        target.ivProductImage = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.btnAddToCart = null;
        target.tvProductCategory = null;
        target.tvProductDescription = null;
        target.llProduct = null;
        target.tvItemsInCart = null;
    }
}
