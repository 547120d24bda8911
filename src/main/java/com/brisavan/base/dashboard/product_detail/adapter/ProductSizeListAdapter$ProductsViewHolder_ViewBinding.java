/*
 * Assigns the container and size label of a ProductSizeListAdapter row holder from its inflated
 * row, and later releases them. The constructor finds both views by id. unbind nulls them and
 * works only once per binding.
 */
package com.brisavan.base.dashboard.product_detail.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayRegular;

public class ProductSizeListAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  public ProductSizeListAdapter.ProductsViewHolder target;

  public ProductSizeListAdapter$ProductsViewHolder_ViewBinding(
      ProductSizeListAdapter.ProductsViewHolder target, View source) {
    this.target = target;

    // Throws if an id is missing or the view is not of the requested class, such as a size label
    // that is not a TextViewRalewayRegular.
    target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
    target.btnSize = Utils.findRequiredViewAsType(source, R.id.btnSize, "field 'btnSize'", TextViewRalewayRegular.class);
  }

  @Override
  public void unbind() {
    ProductSizeListAdapter.ProductsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw above.
    this.target = null;

    target.llmain = null;
    target.btnSize = null;
  }
}
