/*
 * Connects ProfileFragment's seventeen view fields to the views in its inflated layout and later
 * clears them. The constructor looks up each id in the source view, checks its type and stores it
 * in the matching fragment field. unbind sets all the same fields back to null, and it may run
 * only once per binding. ProfileFragment.onCreateView gets this binding through ButterKnife.bind
 * and keeps it as its unbinder.
 */
package com.brisavan.base.dashboard.main.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * target holds the fragment until unbind; a null value marks that the bindings have been
   * cleared.
   */
  public ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is not in the layout or the view
    // has another type. The quoted field name is used in that error message, so a layout change
    // that drops or retypes one of these views fails here rather than later at use.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", FrameLayout.class);
    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUserProfile'", AppCompatImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", AppCompatTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", AppCompatTextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tvProfile, "field 'tvProfile'", AppCompatTextView.class);
    target.llMyProfile = Utils.findRequiredViewAsType(source, R.id.llMyProfile, "field 'llMyProfile'", LinearLayout.class);
    target.tvMenuIsInquiry = Utils.findRequiredViewAsType(source, R.id.tvMenuIsInquiry, "field 'tvMenuIsInquiry'", AppCompatTextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btnLogout, "field 'btnLogout'", ButtonRalewayRegular.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", AppCompatTextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tvShippingAddress, "field 'tvShippingAddress'", AppCompatTextView.class);
    target.tvShippingAddressLbl = Utils.findRequiredViewAsType(source, R.id.tvShippingAddressLbl, "field 'tvShippingAddressLbl'", AppCompatTextView.class);
    target.llShippingAddress = Utils.findRequiredViewAsType(source, R.id.llShippingAddress, "field 'llShippingAddress'", LinearLayout.class);
    target.tvSettingsLbl = Utils.findRequiredViewAsType(source, R.id.tvSettingsLbl, "field 'tvSettingsLbl'", AppCompatTextView.class);
    target.llChooseLanguage = Utils.findRequiredViewAsType(source, R.id.llChooseLanguage, "field 'llChooseLanguage'", LinearLayout.class);
    target.lblLanguage = Utils.findRequiredViewAsType(source, R.id.lblLanguage, "field 'lblLanguage'", AppCompatTextView.class);
    target.llUserDetail = Utils.findRequiredViewAsType(source, R.id.llUserDetail, "field 'llUserDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy of target is used so the field can be cleared first and the fragment fields
    // reset afterwards.
    ProfileFragment target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field goes back to null so the fragment no longer holds old views, and code that
    // runs after this must null-check them, as onResume does with ivUserProfile.
    target.llHeader = null;
    target.ivUserProfile = null;
    target.tvUserName = null;
    target.tvCompanyName = null;
    target.tvProfile = null;
    target.llMyProfile = null;
    target.tvMenuIsInquiry = null;
    target.llOrder = null;
    target.btnLogout = null;
    target.tvOrderCount = null;
    target.tvShippingAddress = null;
    target.tvShippingAddressLbl = null;
    target.llShippingAddress = null;
    target.tvSettingsLbl = null;
    target.llChooseLanguage = null;
    target.lblLanguage = null;
    target.llUserDetail = null;
  }
}
