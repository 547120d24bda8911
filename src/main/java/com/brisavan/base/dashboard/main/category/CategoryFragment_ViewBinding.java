/*
 * Fills CategoryFragment's view fields from an inflated layout and clears them again. The
 * constructor looks up each view by id and type, and fails with the field's name if it is missing
 * or of another type. unbind nulls the same fields and the stored target.
 */
package com.brisavan.base.dashboard.main.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class CategoryFragment_ViewBinding implements Unbinder {
  public CategoryFragment target;

  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // Each lookup casts to the field's declared type; for example, the view with id llHeader must
    // be a FrameLayout.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", FrameLayout.class);
    target.rvCategoryListing = Utils.findRequiredViewAsType(source, R.id.rvCategoryListing, "field 'rvCategoryListing'", RecyclerView.class);
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", TextViewRalewaySemibold.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", TextViewRalewaySemibold.class);
    target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", ButtonRalewayRegular.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.srCategoryListing = Utils.findRequiredViewAsType(source, R.id.srCategoryListing, "field 'srCategoryListing'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // Clearing target first makes unbind work only once; a second call throws. After it, the
    // fragment's callbacks see null views, which is why they check for null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeader = null;
    target.rvCategoryListing = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
    target.btnRequestProduct = null;
    target.llNoDataFound = null;
    target.srCategoryListing = null;
  }
}
