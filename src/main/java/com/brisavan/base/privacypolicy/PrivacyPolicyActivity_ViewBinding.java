/*
 * Assigns PrivacyPolicyActivity's six bound view fields from a layout and clears them again, in
 * the form ButterKnife's Unbinder expects. The constructor looks up each id under source and
 * checks it against the field's type; unbind nulls the same six fields and accepts only one call.
 */
package com.brisavan.base.privacypolicy;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
  public PrivacyPolicyActivity target;

  public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is of another class, so the
    // layout and these field types must match.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.wvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.wvPrivacyPolicy, "field 'wvPrivacyPolicy'", WebView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.prgLoader = Utils.findRequiredViewAsType(source, R.id.prgLoader, "field 'prgLoader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PrivacyPolicyActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call is detected even if field clearing
    // were to fail midway.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.wvPrivacyPolicy = null;
    target.llayout = null;
    target.llHeaderMain = null;
    target.prgLoader = null;
  }
}
