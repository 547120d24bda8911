/*
 * Assigns the three views of a ProductDetailsAdapter row holder from its inflated row, and later
 * releases them. The constructor finds each view by id and stores it in the holder's field. unbind
 * nulls the same fields and can succeed only once.
 */
package com.brisavan.base.dashboard.product_detail.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class ProductDetailsAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  public ProductDetailsAdapter.ProductsViewHolder target;

  public ProductDetailsAdapter$ProductsViewHolder_ViewBinding(
      ProductDetailsAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, so whichever row layout the
    // adapter inflates must contain all three ids.
    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", AppCompatTextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsAdapter.ProductsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.llmain = null;
    target.tvKey = null;
    target.tvDetail = null;
  }
}
