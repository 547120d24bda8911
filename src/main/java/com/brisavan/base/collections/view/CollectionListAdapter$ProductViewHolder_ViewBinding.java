/*
 * Connects a collection row's ProductViewHolder to its views. The constructor looks up each of the
 * six view ids in the source view and assigns it to the matching holder field, and unbind clears
 * those fields and its own reference.
 */
package com.brisavan.base.collections.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class CollectionListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  public CollectionListAdapter.ProductViewHolder target;

  public CollectionListAdapter$ProductViewHolder_ViewBinding(
      CollectionListAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type, so a layout change fails here at bind time.
    target.ivBG = Utils.findRequiredViewAsType(source, R.id.ivBG, "field 'ivBG'", AppCompatImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.tvCatItems = Utils.findRequiredViewAsType(source, R.id.tvCatItems, "field 'tvCatItems'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", RelativeLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
  }

  @Override
  public void unbind() {
    CollectionListAdapter.ProductViewHolder target = this.target;
    // The target is set to null on the first unbind, so a second call throws instead of quietly
    // doing nothing.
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
