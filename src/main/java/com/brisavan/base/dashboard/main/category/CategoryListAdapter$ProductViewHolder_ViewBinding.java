/*
 * Fills the six view fields of a CategoryListAdapter.ProductViewHolder from its item view and
 * clears them on unbind. Each lookup requires the id to exist with the given type. unbind nulls
 * the fields and its own target, so a second call throws IllegalStateException.
 */
package com.brisavan.base.dashboard.main.category;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class CategoryListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  public CategoryListAdapter.ProductViewHolder target;

  public CategoryListAdapter$ProductViewHolder_ViewBinding(CategoryListAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", AppCompatImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.tvCatItems = Utils.findRequiredViewAsType(source, R.id.tvCatItems, "field 'tvCatItems'", AppCompatTextView.class);
    // The id llayout is looked up here as a RelativeLayout in item_category_list, while the footer
    // holder finds the same id as a LinearLayout in its own layout, layout_footer_progress.
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", RelativeLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
  }

  @Override
  public void unbind() {
    CategoryListAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBG = null;
    target.tvCategoryName = null;
    target.tvCatItems = null;
    target.llayout = null;
    target.llProduct = null;
    target.cv = null;
  }
}
