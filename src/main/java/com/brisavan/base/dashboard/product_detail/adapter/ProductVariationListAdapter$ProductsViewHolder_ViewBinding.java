/*
 * Connects a product-variation row holder to the views of its inflated item layout, and later
 * disconnects it. The constructor looks up fifteen views by id in the given source view and stores
 * each one in the matching public field of the target holder. unbind sets those same fields and
 * the stored target to null. Each binding can be cleared only once, and a second unbind call
 * throws.
 */
package com.brisavan.base.dashboard.product_detail.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;

public class ProductVariationListAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields get filled. Null means the bindings are already cleared, and unbind
   * relies on that.
   */
  public ProductVariationListAdapter.ProductsViewHolder target;

  /**
   * The source must be the row's root view, which holds every id below. The binding is finished as
   * soon as the constructor returns.
   */
  public ProductVariationListAdapter$ProductsViewHolder_ViewBinding(ProductVariationListAdapter.ProductsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not in the source or the view has another type. The quoted
    // field name goes into that error message, so a layout that drifts from the holder fails here
    // and not later as a null field.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tvProductBrand, "field 'tvProductBrand'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.ivAddCounter = Utils.findRequiredViewAsType(source, R.id.ivAddCounter, "field 'ivAddCounter'", AppCompatImageView.class);
    target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.tvTotalCounts, "field 'tvTotalCounts'", AppCompatTextView.class);
    target.ivDecreaseCounter = Utils.findRequiredViewAsType(source, R.id.ivDecreaseCounter, "field 'ivDecreaseCounter'", AppCompatImageView.class);
    target.llDeleteProductFromCart = Utils.findRequiredViewAsType(source, R.id.llDeleteProductFromCart, "field 'llDeleteProductFromCart'", LinearLayout.class);
    target.llProductDisable = Utils.findRequiredViewAsType(source, R.id.llProductDisable, "field 'llProductDisable'", LinearLayout.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.etQty, "field 'etQty'", TextInputEditText.class);
    target.ivQtyEdit = Utils.findRequiredViewAsType(source, R.id.ivQtyEdit, "field 'ivQtyEdit'", AppCompatImageView.class);
    target.ivItemDelete = Utils.findRequiredViewAsType(source, R.id.ivItemDelete, "field 'ivItemDelete'", AppCompatImageView.class);
    target.llProductDetail = Utils.findRequiredViewAsType(source, R.id.llProductDetail, "field 'llProductDetail'", LinearLayout.class);
    target.llQtyUpdate = Utils.findRequiredViewAsType(source, R.id.llQtyUpdate, "field 'llQtyUpdate'", LinearLayout.class);
    target.tilQty = Utils.findRequiredViewAsType(source, R.id.tilQty, "field 'tilQty'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ProductVariationListAdapter.ProductsViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that a later binding may
    // already have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeat call reaches the guard
    // above.
    this.target = null;

    // Each field is nulled in the same set as the constructor fills, so no view reference stays in
    // the holder after unbinding.
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductBrand = null;
    target.tvProductPrice = null;
    target.ivAddCounter = null;
    target.tvTotalCounts = null;
    target.ivDecreaseCounter = null;
    target.llDeleteProductFromCart = null;
    target.llProductDisable = null;
    target.etQty = null;
    target.ivQtyEdit = null;
    target.ivItemDelete = null;
    target.llProductDetail = null;
    target.llQtyUpdate = null;
    target.tilQty = null;
  }
}
