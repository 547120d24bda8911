/*
 * Connects a ProductListViewHolder to the views of one inflated list row and later releases them.
 * The constructor looks up eight views by id in the source view and stores each one, cast to its
 * widget class, into the holder's public fields. unbind clears those fields and works once per
 * binding.
 */
package com.brisavan.base.dashboard.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class ProductAdapter$ProductListViewHolder_ViewBinding implements Unbinder {
  public ProductAdapter.ProductListViewHolder target;

  public ProductAdapter$ProductListViewHolder_ViewBinding(ProductAdapter.ProductListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view is not of the
    // given class, so the row layout must contain all eight ids; no share icon is looked up here.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", AppCompatButton.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.tvItemsInCart = Utils.findRequiredViewAsType(source, R.id.tvItemsInCart, "field 'tvItemsInCart'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.ProductListViewHolder target = this.target;
    // A second call finds target already null and throws, so the holder is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.btnAddToCart = null;
    target.tvProductCategory = null;
    target.llayout = null;
    target.llProduct = null;
    target.tvItemsInCart = null;
  }
}
