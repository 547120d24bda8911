/*
 * Finds each view of a product row by its resource id and stores it in the matching field of the
 * view holder, then clears those fields again on unbind. The constructor fills the fields and
 * unbind empties them. Unbind works once per instance, because it nulls the stored target and
 * later calls detect that.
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

public class BestSellingProductsAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled; it is set to null by unbind, and that null is how a second
     * unbind is detected.
     */
    public BestSellingProductsAdapter.ProductsViewHolder target;

    public BestSellingProductsAdapter$ProductsViewHolder_ViewBinding(BestSellingProductsAdapter.ProductsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is not under the source view
        // or the view has another type, so a row layout lacking any of these eight ids cannot be
        // bound.
        target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
        target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", AppCompatButton.class);
        target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
        target.tvItemsInCart = Utils.findRequiredViewAsType(source, R.id.tvItemsInCart, "field 'tvItemsInCart'", AppCompatTextView.class);
        target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
        target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the holder's fields can
        // still be cleared. A repeated call finds null and throws IllegalStateException.
        BestSellingProductsAdapter.ProductsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProductImage = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.btnAddToCart = null;
        target.tvProductCategory = null;
        target.tvItemsInCart = null;
        target.llayout = null;
        target.llProduct = null;
    }
}
