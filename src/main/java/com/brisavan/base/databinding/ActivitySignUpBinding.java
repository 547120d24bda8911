/*
 * Holds typed references to the views of the activity_sign_up layout so callers can reach the
 * sign-up form without repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up all seventeen required children by id in a fixed order
 * and builds the holder only if every one is found. A missing child ends the lookups at the first
 * gap and raises a NullPointerException naming that id, so a binding is never built with a null
 * field. The root must be a FrameLayout, and it is cast only after every lookup has succeeded.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

/**
 * Every field is final and set once in the constructor, so a binding reflects the views present
 * when bind ran and is not refreshed if the tree changes later.
 */
public final class ActivitySignUpBinding {
  /**
   * Top of the inflated tree, returned by getRoot; every other field refers to a view found
   * beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ButtonRalewayRegular btnSignUp;

  @NonNull
  public final EditTextRalewayRegular etCellNo;

  @NonNull
  public final EditTextRalewayRegular etEmail;

  @NonNull
  public final EditTextRalewayRegular etGSTin;

  @NonNull
  public final EditTextRalewayRegular etUserCompanyName;

  @NonNull
  public final EditTextRalewayRegular etUserName;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final AppCompatSpinner spUserCity;

  @NonNull
  public final TextInputLayout tilCellNo;

  @NonNull
  public final TextInputLayout tilGSTIN;

  @NonNull
  public final TextInputLayout tilUserCompanyName;

  @NonNull
  public final TextInputLayout tilUserEmail;

  @NonNull
  public final TextInputLayout tilUserName;

  @NonNull
  public final TextViewRalewaySemibold tvSigUpTitle;

  @NonNull
  public final TextViewRalewayRegular tvSignin;

  @NonNull
  public final TextViewRalewayRegular tvlblAlreadyHaveAccount;

  public ActivitySignUpBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonRalewayRegular btnSignUp, @NonNull EditTextRalewayRegular etCellNo,
      @NonNull EditTextRalewayRegular etEmail, @NonNull EditTextRalewayRegular etGSTin,
      @NonNull EditTextRalewayRegular etUserCompanyName,
      @NonNull EditTextRalewayRegular etUserName, @NonNull AppCompatImageView ivAppLogo,
      @NonNull LinearLayout llHeader, @NonNull AppCompatSpinner spUserCity,
      @NonNull TextInputLayout tilCellNo, @NonNull TextInputLayout tilGSTIN,
      @NonNull TextInputLayout tilUserCompanyName, @NonNull TextInputLayout tilUserEmail,
      @NonNull TextInputLayout tilUserName, @NonNull TextViewRalewaySemibold tvSigUpTitle,
      @NonNull TextViewRalewayRegular tvSignin,
      @NonNull TextViewRalewayRegular tvlblAlreadyHaveAccount) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.etCellNo = etCellNo;
    this.etEmail = etEmail;
    this.etGSTin = etGSTin;
    this.etUserCompanyName = etUserCompanyName;
    this.etUserName = etUserName;
    this.ivAppLogo = ivAppLogo;
    this.llHeader = llHeader;
    this.spUserCity = spUserCity;
    this.tilCellNo = tilCellNo;
    this.tilGSTIN = tilGSTIN;
    this.tilUserCompanyName = tilUserCompanyName;
    this.tilUserEmail = tilUserEmail;
    this.tilUserName = tilUserName;
    this.tvSigUpTitle = tvSigUpTitle;
    this.tvSignin = tvSignin;
    this.tvlblAlreadyHaveAccount = tvlblAlreadyHaveAccount;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attach stays
    // false here because inflate would otherwise return the parent rather than the inflated root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below.
    // The only way to return a binding is to pass every lookup.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if etEmail is absent,
      // btnSignUp and etCellNo have already been found, id holds R.id.etEmail, and no later view
      // is looked up.
      id = R.id.btnSignUp;
      ButtonRalewayRegular btnSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.etCellNo;
      EditTextRalewayRegular etCellNo = ViewBindings.findChildViewById(rootView, id);
      if (etCellNo == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditTextRalewayRegular etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etGSTin;
      EditTextRalewayRegular etGSTin = ViewBindings.findChildViewById(rootView, id);
      if (etGSTin == null) {
        break missingId;
      }

      id = R.id.etUserCompanyName;
      EditTextRalewayRegular etUserCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etUserCompanyName == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditTextRalewayRegular etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.spUserCity;
      AppCompatSpinner spUserCity = ViewBindings.findChildViewById(rootView, id);
      if (spUserCity == null) {
        break missingId;
      }

      id = R.id.tilCellNo;
      TextInputLayout tilCellNo = ViewBindings.findChildViewById(rootView, id);
      if (tilCellNo == null) {
        break missingId;
      }

      id = R.id.tilGSTIN;
      TextInputLayout tilGSTIN = ViewBindings.findChildViewById(rootView, id);
      if (tilGSTIN == null) {
        break missingId;
      }

      id = R.id.tilUserCompanyName;
      TextInputLayout tilUserCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserCompanyName == null) {
        break missingId;
      }

      id = R.id.tilUserEmail;
      TextInputLayout tilUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilUserEmail == null) {
        break missingId;
      }

      id = R.id.tilUserName;
      TextInputLayout tilUserName = ViewBindings.findChildViewById(rootView, id);
      if (tilUserName == null) {
        break missingId;
      }

      id = R.id.tvSigUpTitle;
      TextViewRalewaySemibold tvSigUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSigUpTitle == null) {
        break missingId;
      }

      id = R.id.tvSignin;
      TextViewRalewayRegular tvSignin = ViewBindings.findChildViewById(rootView, id);
      if (tvSignin == null) {
        break missingId;
      }

      id = R.id.tvlblAlreadyHaveAccount;
      TextViewRalewayRegular tvlblAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvlblAlreadyHaveAccount == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups pass. A root that is not a FrameLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ActivitySignUpBinding((FrameLayout) rootView, btnSignUp, etCellNo, etEmail,
          etGSTin, etUserCompanyName, etUserName, ivAppLogo, llHeader, spUserCity, tilCellNo,
          tilGSTIN, tilUserCompanyName, tilUserEmail, tilUserName, tvSigUpTitle, tvSignin,
          tvlblAlreadyHaveAccount);
    }
    // Turns the id recorded by the failed step into its resource name, in package:type/entry form,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
