/*
 * Binds the views of one cart-row item to the public fields of an EditOrderDetailsAdapter view
 * holder and detaches them again. The constructor resolves every view by id from the row's root
 * view and casts it to the field's type. unbind nulls the same fields and drops the holder
 * reference, so a binding can be unbound only once. The holder must be fully bound before the
 * adapter touches any of these fields.
 */
package com.brisavan.base.orders.editorder;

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

/**
 * Fills the view holder's fields from its item view and clears them again in unbind.
 */
public class EditOrderDetailsAdapter$EditOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public EditOrderDetailsAdapter.EditOrderViewHolder target;

  @UiThread
  public EditOrderDetailsAdapter$EditOrderViewHolder_ViewBinding(
      EditOrderDetailsAdapter.EditOrderViewHolder target, View source) {
    // The target is stored before any lookup, so unbind can always reach it once construction has
    // finished.
    this.target = target;

    // Each lookup searches the whole row under source by id; a missing id or a view of another
    // type makes the lookup throw, and the quoted field name goes into the error message.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tvProductBrand, "field 'tvProductBrand'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.ivAddCounter = Utils.findRequiredViewAsType(source, R.id.ivAddCounter, "field 'ivAddCounter'", AppCompatImageView.class);
    target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.tvTotalCounts, "field 'tvTotalCounts'", AppCompatTextView.class);
    target.ivDecreaseCounter = Utils.findRequiredViewAsType(source, R.id.ivDecreaseCounter, "field 'ivDecreaseCounter'", AppCompatImageView.class);
    target.llDeleteProductFromCart = Utils.findRequiredViewAsType(source, R.id.llDeleteProductFromCart, "field 'llDeleteProductFromCart'", LinearLayout.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.etQty, "field 'etQty'", TextInputEditText.class);
    target.ivQtyEdit = Utils.findRequiredViewAsType(source, R.id.ivQtyEdit, "field 'ivQtyEdit'", AppCompatImageView.class);
    target.ivItemDelete = Utils.findRequiredViewAsType(source, R.id.ivItemDelete, "field 'ivItemDelete'", AppCompatImageView.class);
    target.tilQty = Utils.findRequiredViewAsType(source, R.id.tilQty, "field 'tilQty'", TextInputLayout.class);
    target.tvProductSubtotal = Utils.findRequiredViewAsType(source, R.id.tvProductSubtotal, "field 'tvProductSubtotal'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a repeat call
    // sees null and throws instead of clearing twice.
    EditOrderDetailsAdapter.EditOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; a holder used after
    // this throws NullPointerException on any of these fields.
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductBrand = null;
    target.tvProductPrice = null;
    target.ivAddCounter = null;
    target.tvTotalCounts = null;
    target.ivDecreaseCounter = null;
    target.llDeleteProductFromCart = null;
    target.etQty = null;
    target.ivQtyEdit = null;
    target.ivItemDelete = null;
    target.tilQty = null;
    target.tvProductSubtotal = null;
  }
}
