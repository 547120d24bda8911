/*
 * Does for one RequestProductViewHolder what the activity binding does for the whole screen. It
 * looks up the product image and the delete icon in the row's item view, and throws
 * IllegalStateException if either is missing or of another type. It nulls both fields again on
 * unbind. ButterKnife.bind in the holder's constructor creates it, once per inflated row.
 */
package com.brisavan.base.requestproduct;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

/**
 * Fills the view holder's fields from its item view and clears them again in unbind.
 */
public class RequestProductAdapter$RequestProductViewHolder_ViewBinding implements Unbinder {
  public RequestProductAdapter.RequestProductViewHolder target;

  @UiThread
  public RequestProductAdapter$RequestProductViewHolder_ViewBinding(
      RequestProductAdapter.RequestProductViewHolder target, View source) {
    // Kept so unbind can reach the holder; it becomes null once unbind has run.
    this.target = target;

    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
    target.ivDeleteImage = Utils.findRequiredViewAsType(source, R.id.ivDeleteImage, "field 'ivDeleteImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestProductAdapter.RequestProductViewHolder target = this.target;
    // unbind works once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductImage = null;
    target.ivDeleteImage = null;
  }
}
