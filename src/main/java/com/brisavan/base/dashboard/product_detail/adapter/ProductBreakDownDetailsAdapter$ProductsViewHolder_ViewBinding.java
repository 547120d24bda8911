/*
 * Assigns the three views of a ProductBreakDownDetailsAdapter row holder from its inflated row,
 * and later releases them. The constructor looks up each view by id in the row's root view and
 * stores it in the holder's public field. unbind drops the holder and nulls the same fields, and
 * works only once per binding.
 */
package com.brisavan.base.dashboard.product_detail.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class ProductBreakDownDetailsAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  public ProductBreakDownDetailsAdapter.ProductsViewHolder target;

  public ProductBreakDownDetailsAdapter$ProductsViewHolder_ViewBinding(
      ProductBreakDownDetailsAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view found there is of
    // another class.
    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", AppCompatTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProductBreakDownDetailsAdapter.ProductsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail the null check above.
    this.target = null;

    target.llmain = null;
    target.tvKey = null;
    target.tvDetail = null;
  }
}
