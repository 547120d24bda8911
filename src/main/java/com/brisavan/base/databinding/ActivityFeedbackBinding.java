/*
 * Holds typed references to the views of the activity_feedback layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind finds each required child by id, wraps the header child in its own binding and builds the
 * instance. It can also run directly on a view inflated elsewhere. A layout that lacks any
 * required id fails on the first bind with a NullPointerException that names the id.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;

public final class ActivityFeedbackBinding {
  /**
   * bind fills this by casting the passed view to LinearLayout, so a layout with another root type
   * ends in a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonRalewayRegular btnSubmit;

  @NonNull
  public final EditTextRalewayRegular etEmail;

  @NonNull
  public final EditTextRalewayRegular etMessage;

  /**
   * Points to the same object as rootView, because bind fills both from the one cast of the root.
   */
  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMessage;

  /**
   * Built by LayoutHeaderDashboardBinding.bind from the child found under the toolbarBinding id,
   * so the header's own views are reached through it.
   */
  @NonNull
  public final LayoutHeaderDashboardBinding toolbarBinding;

  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ButtonRalewayRegular btnSubmit,
      @NonNull EditTextRalewayRegular etEmail, @NonNull EditTextRalewayRegular etMessage,
      @NonNull LinearLayout llayout, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilMessage, @NonNull LayoutHeaderDashboardBinding toolbarBinding) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.llayout = llayout;
    this.tilEmail = tilEmail;
    this.tilMessage = tilMessage;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params, while the add is done
    // by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException rather than taking the missing-id path.
      ButtonRalewayRegular btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditTextRalewayRegular etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditTextRalewayRegular etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup, so it can never trigger the missing-id exit.
      LinearLayout llayout = (LinearLayout) rootView;

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilMessage;
      TextInputLayout tilMessage = ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      LayoutHeaderDashboardBinding binding_toolbarBinding = LayoutHeaderDashboardBinding.bind(toolbarBinding);

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, etEmail, etMessage,
          llayout, tilEmail, tilMessage, binding_toolbarBinding);
    }
    // getResourceName gives the package:type/entry form, so a layout without etEmail yields a
    // message ending in ":id/etEmail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
