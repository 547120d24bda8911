/*
 * Holds typed references to the views of the activity_signin layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree and hand its root to bind, which
 * checks eleven children by id in a fixed order. The holder is built only when each child is
 * found. The root doubles as rlHeader, so the same object is reachable through getRoot and through
 * that field. A missing child stops the checks and throws a NullPointerException that names its
 * id.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public final class ActivitySigninBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ButtonRalewayRegular btnLogin;

  @NonNull
  public final EditTextRalewayRegular etEmail;

  @NonNull
  public final EditTextRalewayRegular etMobile;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextViewRalewaySemibold lblLoginWithMobile;

  @NonNull
  public final TextViewRalewayRegular lblNewUser;

  @NonNull
  public final LinearLayout llSignUp;

  /**
   * Same object as rootView: bind assigns the root to this field rather than looking it up.
   */
  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextViewRalewayRegular tvUserSignUp;

  public ActivitySigninBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonRalewayRegular btnLogin, @NonNull EditTextRalewayRegular etEmail,
      @NonNull EditTextRalewayRegular etMobile, @NonNull AppCompatImageView ivAppLogo,
      @NonNull AppCompatImageView ivBack, @NonNull TextViewRalewaySemibold lblLoginWithMobile,
      @NonNull TextViewRalewayRegular lblNewUser, @NonNull LinearLayout llSignUp,
      @NonNull RelativeLayout rlHeader, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilMobile, @NonNull TextViewRalewayRegular tvUserSignUp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.ivAppLogo = ivAppLogo;
    this.ivBack = ivBack;
    this.lblLoginWithMobile = lblLoginWithMobile;
    this.lblNewUser = lblNewUser;
    this.llSignUp = llSignUp;
    this.rlHeader = rlHeader;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tvUserSignUp = tvUserSignUp;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true; otherwise it only supplies layout
   * params for the root.
   */
  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySigninBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If ivBack is missing, for example, the first four lookups have passed, id holds
      // R.id.ivBack, and the break skips every later check.
      id = R.id.btnLogin;
      ButtonRalewayRegular btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditTextRalewayRegular etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditTextRalewayRegular etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lblLoginWithMobile;
      TextViewRalewaySemibold lblLoginWithMobile = ViewBindings.findChildViewById(rootView, id);
      if (lblLoginWithMobile == null) {
        break missingId;
      }

      id = R.id.lblNewUser;
      TextViewRalewayRegular lblNewUser = ViewBindings.findChildViewById(rootView, id);
      if (lblNewUser == null) {
        break missingId;
      }

      id = R.id.llSignUp;
      LinearLayout llSignUp = ViewBindings.findChildViewById(rootView, id);
      if (llSignUp == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a RelativeLayout throws
      // ClassCastException before tilEmail, tilMobile and tvUserSignUp are checked, even if one of
      // them is also missing.
      RelativeLayout rlHeader = (RelativeLayout) rootView;

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tvUserSignUp;
      TextViewRalewayRegular tvUserSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSignUp == null) {
        break missingId;
      }

      return new ActivitySigninBinding((RelativeLayout) rootView, btnLogin, etEmail, etMobile,
          ivAppLogo, ivBack, lblLoginWithMobile, lblNewUser, llSignUp, rlHeader, tilEmail, tilMobile,
          tvUserSignUp);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
