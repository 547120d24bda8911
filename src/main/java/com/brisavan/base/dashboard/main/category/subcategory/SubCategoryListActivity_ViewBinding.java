/*
 * Fills SubCategoryListActivity's nine view fields by looking up each id inside the given root
 * view, and clears them again on unbind. The constructor does all lookups at once, so every field
 * is set before the activity's onCreate goes on to colour and populate them. After unbind the
 * fields are null, which is the case the activity's null checks on llayout, srCategoryListing and
 * llNoDataFound guard against.
 */
package com.brisavan.base.dashboard.main.category.subcategory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class SubCategoryListActivity_ViewBinding implements Unbinder {
  public SubCategoryListActivity target;

  public SubCategoryListActivity_ViewBinding(SubCategoryListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the layout lacks that id or the
    // view has a different class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.rvCategoryListing = Utils.findRequiredViewAsType(source, R.id.rvCategoryListing, "field 'rvCategoryListing'", RecyclerView.class);
    target.srCategoryListing = Utils.findRequiredViewAsType(source, R.id.srCategoryListing, "field 'srCategoryListing'", SwipeRefreshLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubCategoryListActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views; later callbacks then see null
    // rather than detached views.
    target.ivBack = null;
    target.tvTitle = null;
    target.llayout = null;
    target.llNoDataFound = null;
    target.rvCategoryListing = null;
    target.srCategoryListing = null;
    target.llHeaderMain = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
  }
}
