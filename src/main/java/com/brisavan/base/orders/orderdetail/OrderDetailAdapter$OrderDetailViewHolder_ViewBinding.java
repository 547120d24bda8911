/*
 * Wires each view field of an order-detail row holder to the view with the matching id inside the
 * row's root view, and later releases those references. The constructor looks up all nine views
 * once, and `unbind` nulls the same fields again. Each binding can be unbound only once.
 */
package com.brisavan.base.orders.orderdetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class OrderDetailAdapter$OrderDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`. `unbind` uses it to tell whether the bindings were
   * already cleared.
   */
  public OrderDetailAdapter.OrderDetailViewHolder target;

  public OrderDetailAdapter$OrderDetailViewHolder_ViewBinding(OrderDetailAdapter.OrderDetailViewHolder target,
      View source) {
    this.target = target;

    // `findRequiredViewAsType` searches `source` for the id and casts the result to the given
    // class. The quoted field name goes into the exception thrown when the view is absent or of
    // another type. A row layout missing any of these nine ids therefore fails here, before any
    // data is bound.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.tvProductQty = Utils.findRequiredViewAsType(source, R.id.tvProductQty, "field 'tvProductQty'", AppCompatTextView.class);
    target.llProductDisable = Utils.findRequiredViewAsType(source, R.id.llProductDisable, "field 'llProductDisable'", LinearLayout.class);
    target.tvlblQty = Utils.findRequiredViewAsType(source, R.id.tvlblQty, "field 'tvlblQty'", TextViewRalewaySemibold.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.llOrderDetail, "field 'llOrderDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its view fields can still be
    // cleared below. A second call finds the field already null and throws.
    OrderDetailAdapter.OrderDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductCategory = null;
    target.tvProductPrice = null;
    target.tvProductQty = null;
    target.llProductDisable = null;
    target.tvlblQty = null;
    target.llayout = null;
    target.llOrderDetail = null;
  }
}
