/*
 * Connects the order status row's views to its ProductsViewHolder: the constructor looks up the
 * row container and the status label inside the row view and stores them in the holder's fields,
 * and unbind clears them again.
 */
package com.brisavan.base.orders;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayRegular;

public class OrderStatusListAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  public OrderStatusListAdapter.ProductsViewHolder target;

  public OrderStatusListAdapter$ProductsViewHolder_ViewBinding(
      OrderStatusListAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
    target.btnSize = Utils.findRequiredViewAsType(source, R.id.btnSize, "field 'btnSize'", TextViewRalewayRegular.class);
  }

  @Override
  public void unbind() {
    OrderStatusListAdapter.ProductsViewHolder target = this.target;
    // A second unbind fails here; target is dropped before the holder fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llmain = null;
    target.btnSize = null;
  }
}
