/*
 * Connects a ProductViewHolder, the grid card, to the views of one inflated card and later
 * releases them. The constructor looks up nine views by id in the source view, including the share
 * icon that the list row lacks, and stores each one in the holder's matching public field. unbind
 * nulls the same nine fields and may run only once.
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

public class ProductAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  public ProductAdapter.ProductViewHolder target;

  public ProductAdapter$ProductViewHolder_ViewBinding(ProductAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    // A lookup throws, naming the quoted field, when the id is missing from the card layout or its
    // view is not the stated class, so the layout must provide all nine ids.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.btnAddToCart = Utils.findRequiredViewAsType(source, R.id.btnAddToCart, "field 'btnAddToCart'", AppCompatButton.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    target.tvItemsInCart = Utils.findRequiredViewAsType(source, R.id.tvItemsInCart, "field 'tvItemsInCart'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProductAdapter.ProductViewHolder target = this.target;
    // The target is cleared before its fields, so a repeated call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the card views.
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.btnAddToCart = null;
    target.tvProductCategory = null;
    target.llayout = null;
    target.llProduct = null;
    target.ivShare = null;
    target.tvItemsInCart = null;
  }
}
