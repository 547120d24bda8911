/*
 * Looks up each view of a cart row by resource id and stores it in the matching public field of
 * the row holder, then clears those fields again on unbind. The constructor must run before any
 * field is read. Unbind may run at most once per binding, since a second call finds the target
 * already gone and throws.
 */
package com.brisavan.base.cart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;

public class CartListingAdapter$CardListingViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the row whose fields were filled. Unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public CartListingAdapter.CardListingViewHolder target;

  @UiThread
  public CartListingAdapter$CardListingViewHolder_ViewBinding(
      CartListingAdapter.CardListingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, when the row layout has no view with
    // this id or the view is of another type. The layout and these fields must stay in step; for
    // example, removing tilQty from the layout makes construction fail rather than a later bind.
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
    target.tilQty = Utils.findRequiredViewAsType(source, R.id.tilQty, "field 'tilQty'", TextInputLayout.class);
    target.tvProductSubtotal = Utils.findRequiredViewAsType(source, R.id.tvProductSubtotal, "field 'tvProductSubtotal'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListingAdapter.CardListingViewHolder target = this.target;
    // A second unbind ends up here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this each field reads as null, so code that touches the holder's views after unbind
    // gets null references.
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
    target.tilQty = null;
    target.tvProductSubtotal = null;
  }
}
