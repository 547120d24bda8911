/*
 * Fills the six view fields of a RequestProductListingAdapter.OrderViewHolder from its item layout
 * and clears them again on unbind; unbind may be called only once.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class RequestProductListingAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  public RequestProductListingAdapter.OrderViewHolder target;

  /**
   * Each lookup throws if the item layout lacks the id or the view has another class, so a
   * constructed binding leaves none of the holder's fields null.
   */
  public RequestProductListingAdapter$OrderViewHolder_ViewBinding(
      RequestProductListingAdapter.OrderViewHolder target, View source) {
    this.target = target;

    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", TextView.class);
    target.tvOrderDescription = Utils.findRequiredViewAsType(source, R.id.tvOrderDescription, "field 'tvOrderDescription'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", AppCompatTextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.ivItemDelete = Utils.findRequiredViewAsType(source, R.id.ivItemDelete, "field 'ivItemDelete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    RequestProductListingAdapter.OrderViewHolder target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so a second unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, and the adapter's bind code must not run on
    // this holder.
    target.tvOrderNo = null;
    target.tvOrderDate = null;
    target.tvOrderDescription = null;
    target.tvCategory = null;
    target.llOrder = null;
    target.ivItemDelete = null;
  }
}
