/*
 * Looks up each view of the request-product layout by id and stores it in the matching field of
 * the activity, then clears those fields on unbind. The constructor must run after the activity's
 * content view is set, because every lookup is required. A missing id, or a view of another type,
 * raises IllegalStateException naming the field from the description string. unbind may run only
 * once; a second call throws.
 */
package com.brisavan.base.requestproduct;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;

/**
 * ButterKnife binding for RequestProductActivity, created by ButterKnife.bind in onCreate.
 */
public class RequestProductActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbind and is null afterward, which is how a repeated
   * unbind is detected.
   */
  public RequestProductActivity target;

  @UiThread
  public RequestProductActivity_ViewBinding(RequestProductActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it to the given class; the
    // quoted string only appears in the error message when the lookup fails.
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.ivCamera, "field 'ivCamera'", AppCompatImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", AppCompatImageView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", AppCompatImageView.class);
    target.ivCapture = Utils.findRequiredViewAsType(source, R.id.ivCapture, "field 'ivCapture'", AppCompatImageView.class);
    target.ivDeleteImage = Utils.findRequiredViewAsType(source, R.id.ivDeleteImage, "field 'ivDeleteImage'", AppCompatImageView.class);
    // The field ivList is filled from the view with id ivFirst; renaming that id in the layout
    // must keep this pairing.
    target.ivList = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivList'", AppCompatImageView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.ivChoose, "field 'ivChoose'", AppCompatImageView.class);
    target.llImageList = Utils.findRequiredViewAsType(source, R.id.llImageList, "field 'llImageList'", LinearLayout.class);
    target.tvlblCategory = Utils.findRequiredViewAsType(source, R.id.tvlblCategory, "field 'tvlblCategory'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", AppCompatEditText.class);
    target.tilDescription = Utils.findRequiredViewAsType(source, R.id.tilDescription, "field 'tilDescription'", TextInputLayout.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", AppCompatButton.class);
    target.rlCameraView = Utils.findRequiredViewAsType(source, R.id.rlCameraView, "field 'rlCameraView'", RelativeLayout.class);
    target.rlPreview = Utils.findRequiredViewAsType(source, R.id.rlPreview, "field 'rlPreview'", RelativeLayout.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.framLayout = Utils.findRequiredViewAsType(source, R.id.framLayout, "field 'framLayout'", FrameLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    // Only the view references are assigned here; this binding attaches no adapters, layout
    // managers or listeners.
    target.rvRequestProduct = Utils.findRequiredViewAsType(source, R.id.rvRequestProduct, "field 'rvRequestProduct'", RecyclerView.class);
    target.rvSuggestionList = Utils.findRequiredViewAsType(source, R.id.rvSuggestionList, "field 'rvSuggestionList'", RecyclerView.class);
    target.llCategorySpinner = Utils.findRequiredViewAsType(source, R.id.llCategorySpinner, "field 'llCategorySpinner'", LinearLayout.class);
    target.spProductCategory = Utils.findRequiredViewAsType(source, R.id.spProductCategory, "field 'spProductCategory'", Spinner.class);
    target.tvlblDescription = Utils.findRequiredViewAsType(source, R.id.tvlblDescription, "field 'tvlblDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fields below can still be reached.
    RequestProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind finds null and throws.
    this.target = null;

    // Dropping every view reference means the activity no longer holds the old view hierarchy;
    // reading these fields after unbind yields null.
    target.ivCamera = null;
    target.ivQrCode = null;
    target.ivPreview = null;
    target.ivCapture = null;
    target.ivDeleteImage = null;
    target.ivList = null;
    target.ivChoose = null;
    target.llImageList = null;
    target.tvlblCategory = null;
    target.etDescription = null;
    target.tilDescription = null;
    target.btnUpload = null;
    target.rlCameraView = null;
    target.rlPreview = null;
    target.llayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.framLayout = null;
    target.llHeaderMain = null;
    target.rvRequestProduct = null;
    target.rvSuggestionList = null;
    target.llCategorySpinner = null;
    target.spProductCategory = null;
    target.tvlblDescription = null;
  }
}
