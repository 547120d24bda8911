/*
 * Fills 34 view fields of ProfileActivity from a layout and clears them again, following
 * ButterKnife's Unbinder contract. The constructor resolves each id under source, checks the view
 * against the field's declared class and assigns it. unbind sets the same fields back to null and
 * refuses a second call. Field names, view ids and widget classes must stay in step with both the
 * layout and ProfileActivity: a missing id or a mismatched class makes construction throw instead
 * of leaving a field null.
 */
package com.brisavan.base.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  public ProfileActivity target;

  /**
   * source is the root view that ids are searched under; target is kept so unbind can reach the
   * same fields later.
   */
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the lookup fails, so it names the
    // field to check.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    // tvTitle is requested as TextViewRalewaySemibold, so the layout element must be that class or
    // a subclass; a plain TextView there fails the type check.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewRalewaySemibold.class);
    target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", AppCompatImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
    target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", AppCompatImageView.class);
    // Both counter badges are checked as TextViewRalewayMedium, unlike the title's semibold class.
    target.tvNotificationCounter = Utils.findRequiredViewAsType(source, R.id.tvNotificationCounter, "field 'tvNotificationCounter'", TextViewRalewayMedium.class);
    target.ivThird = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivThird'", AppCompatImageView.class);
    target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", TextViewRalewayMedium.class);
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextViewRalewaySemibold.class);
    // The field name and id differ here (profileImage versus profile_image), so renaming either
    // side means updating this line.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.ivEditProfilePic = Utils.findRequiredViewAsType(source, R.id.ivEditProfilePic, "field 'ivEditProfilePic'", AppCompatImageView.class);
    // rlProfile is checked as a FrameLayout, so the layout element must be a FrameLayout or a
    // subclass of it.
    target.rlProfile = Utils.findRequiredViewAsType(source, R.id.rlProfile, "field 'rlProfile'", FrameLayout.class);
    // Name, cell number, email and company name each bind three views: an EditTextRalewayRegular,
    // its TextInputLayout and an AppCompatImageView with the matching ProfileXEdit id.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditTextRalewayRegular.class);
    target.tilUserName = Utils.findRequiredViewAsType(source, R.id.tilUserName, "field 'tilUserName'", TextInputLayout.class);
    target.ivProfileNameEdit = Utils.findRequiredViewAsType(source, R.id.ivProfileNameEdit, "field 'ivProfileNameEdit'", AppCompatImageView.class);
    target.etCellNo = Utils.findRequiredViewAsType(source, R.id.etCellNo, "field 'etCellNo'", EditTextRalewayRegular.class);
    target.tilUserCellNo = Utils.findRequiredViewAsType(source, R.id.tilUserCellNo, "field 'tilUserCellNo'", TextInputLayout.class);
    target.ivProfileCellNoEdit = Utils.findRequiredViewAsType(source, R.id.ivProfileCellNoEdit, "field 'ivProfileCellNoEdit'", AppCompatImageView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditTextRalewayRegular.class);
    target.tilUserEmail = Utils.findRequiredViewAsType(source, R.id.tilUserEmail, "field 'tilUserEmail'", TextInputLayout.class);
    target.ivProfileEmailEdit = Utils.findRequiredViewAsType(source, R.id.ivProfileEmailEdit, "field 'ivProfileEmailEdit'", AppCompatImageView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'etCompanyName'", EditTextRalewayRegular.class);
    target.tilUserCompanyName = Utils.findRequiredViewAsType(source, R.id.tilUserCompanyName, "field 'tilUserCompanyName'", TextInputLayout.class);
    target.ivProfileCompanyNameEdit = Utils.findRequiredViewAsType(source, R.id.ivProfileCompanyNameEdit, "field 'ivProfileCompanyNameEdit'", AppCompatImageView.class);
    // The city is chosen with a plain Spinner instead of a text field, paired with its own edit
    // icon on the next line.
    target.spProfileCity = Utils.findRequiredViewAsType(source, R.id.spProfileCity, "field 'spProfileCity'", Spinner.class);
    target.ivProfileCityEdit = Utils.findRequiredViewAsType(source, R.id.ivProfileCityEdit, "field 'ivProfileCityEdit'", AppCompatImageView.class);
    target.btnUpdateProfile = Utils.findRequiredViewAsType(source, R.id.btnUpdateProfile, "field 'btnUpdateProfile'", ButtonRalewayRegular.class);
    target.tvNotificationLbl = Utils.findRequiredViewAsType(source, R.id.tvNotificationLbl, "field 'tvNotificationLbl'", TextViewRalewaySemibold.class);
    target.tvlblNotificationStatus = Utils.findRequiredViewAsType(source, R.id.tvlblNotificationStatus, "field 'tvlblNotificationStatus'", TextViewRalewayRegular.class);
    // The push notification toggle is a SwitchCompat, so the layout must use that class or a
    // subclass of it.
    target.swPushNotificationEnabledStatus = Utils.findRequiredViewAsType(source, R.id.swPushNotificationEnabledStatus, "field 'swPushNotificationEnabledStatus'", SwitchCompat.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'llFooter'", LinearLayout.class);
    // llHeader is a LinearLayoutCompat bound from its own id, separate from the LinearLayout
    // llHeaderMain.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second call throws IllegalStateException because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the repeat-call check above work.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so any later access to these views
    // in ProfileActivity sees null. A new binding needs a line in both places.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivFirst = null;
    target.ivShare = null;
    target.ivSecond = null;
    target.tvNotificationCounter = null;
    target.ivThird = null;
    target.tvCartCounter = null;
    target.llMenu = null;
    target.llHeaderMain = null;
    target.tvUserName = null;
    target.profileImage = null;
    target.ivEditProfilePic = null;
    target.rlProfile = null;
    target.etName = null;
    target.tilUserName = null;
    target.ivProfileNameEdit = null;
    target.etCellNo = null;
    target.tilUserCellNo = null;
    target.ivProfileCellNoEdit = null;
    target.etEmail = null;
    target.tilUserEmail = null;
    target.ivProfileEmailEdit = null;
    target.etCompanyName = null;
    target.tilUserCompanyName = null;
    target.ivProfileCompanyNameEdit = null;
    target.spProfileCity = null;
    target.ivProfileCityEdit = null;
    target.btnUpdateProfile = null;
    target.tvNotificationLbl = null;
    target.tvlblNotificationStatus = null;
    target.swPushNotificationEnabledStatus = null;
    target.llFooter = null;
    // This is the last of the 34 fields, matching the last assignment in the constructor.
    target.llHeader = null;
  }
}
