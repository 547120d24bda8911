/*
 * Fills the six view fields of one sub category item holder from its inflated item view, and nulls
 * them on unbind. The holder's constructor binds before it sets text and card colours, so those
 * fields must be set by then.
 */
package com.brisavan.base.dashboard.main.category.subcategory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class SubCategoryListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  public SubCategoryListAdapter.ProductViewHolder target;

  public SubCategoryListAdapter$ProductViewHolder_ViewBinding(
      SubCategoryListAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with an error naming the
    // quoted field.
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", AppCompatImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.tvCatItems = Utils.findRequiredViewAsType(source, R.id.tvCatItems, "field 'tvCatItems'", AppCompatTextView.class);
    // Here llayout must be a RelativeLayout, while the footer layout's llayout is read as a
    // LinearLayout.
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", RelativeLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
  }

  @Override
  public void unbind() {
    SubCategoryListAdapter.ProductViewHolder target = this.target;
    // Once cleared, a second unbind call throws here.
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
