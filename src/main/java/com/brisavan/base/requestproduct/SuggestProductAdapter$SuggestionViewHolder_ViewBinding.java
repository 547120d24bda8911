/*
 * Links a suggestion row's view holder to the widgets of its item layout. The constructor looks up
 * six views by id in the row's root and stores them on the holder's public fields, and unbind
 * clears them again. unbind may run only once per binding; a second call throws.
 */
package com.brisavan.base.requestproduct;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

/**
 * INITIALISATION OF VIEW
 */
public class SuggestProductAdapter$SuggestionViewHolder_ViewBinding implements Unbinder {
  public SuggestProductAdapter.SuggestionViewHolder target;

  public SuggestProductAdapter$SuggestionViewHolder_ViewBinding(
      SuggestProductAdapter.SuggestionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so each of these ids must exist in the row layout.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
    target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
    target.llProductDisable = Utils.findRequiredViewAsType(source, R.id.llProductDisable, "field 'llProductDisable'", LinearLayout.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuggestProductAdapter.SuggestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any repeat call.
    this.target = null;

    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductCategory = null;
    target.tvProductPrice = null;
    target.llProductDisable = null;
    target.llayout = null;
  }
}
