/*
 * Looks up each of the activity's five view fields by id in the inflated view and casts it to the
 * field's type. On unbind it clears them all, so the activity no longer holds the views.
 */
package com.brisavan.base.aboutus;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

/**
 * Fills AboutUsActivity's view fields by id. findRequiredViewAsType throws if an id is missing
 * from the layout or has a different view type.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  public AboutUsActivity target;

  /**
   * source must be the root that holds all five ids; binding stops at the first failing field and
   * leaves the later fields null.
   */
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.wvAboutUs = Utils.findRequiredViewAsType(source, R.id.wvAboutUs, "field 'wvAboutUs'", WebView.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.prgLoader = Utils.findRequiredViewAsType(source, R.id.prgLoader, "field 'prgLoader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // target is nulled before the fields are, so a second unbind finds it null and throws instead
    // of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.wvAboutUs = null;
    target.llHeaderMain = null;
    target.prgLoader = null;
  }
}
