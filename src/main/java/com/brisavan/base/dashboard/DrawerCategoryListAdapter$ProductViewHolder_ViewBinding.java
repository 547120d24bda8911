/*
 * Binds the three views of a drawer category row to the holder's fields by resource id, and clears
 * them again on unbind, following ButterKnife's `Unbinder` contract.
 */
package com.brisavan.base.dashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class DrawerCategoryListAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  public DrawerCategoryListAdapter.ProductViewHolder target;

  public DrawerCategoryListAdapter$ProductViewHolder_ViewBinding(
      DrawerCategoryListAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails if the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.llCategory, "field 'llCategory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DrawerCategoryListAdapter.ProductViewHolder target = this.target;
    // Unbinding works only once. The target is nulled on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references after unbind.
    target.tvCategoryName = null;
    target.llayout = null;
    target.llCategory = null;
  }
}
