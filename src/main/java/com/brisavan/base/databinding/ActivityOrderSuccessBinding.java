/*
 * Holds typed references to the views of the activity_order_success layout: two buttons and two
 * text views. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * each required child, including an image under the ivAlert id, and builds the instance. The first
 * id not found ends bind with a NullPointerException naming it.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public final class ActivityOrderSuccessBinding {
  /**
   * Filled by casting the passed root view, so the layout's root must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonRalewayRegular btnOrderSummary;

  @NonNull
  public final ButtonRalewayRegular btnPay;

  /**
   * The same object as rootView, because bind fills both from the one cast of the root.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextViewRalewaySemibold tvMessage;

  @NonNull
  public final TextViewRalewaySemibold tvlblTitle;

  /**
   * Parameters follow bind's lookup order with the root first; the two buttons and the two text
   * views share types, so swapping either pair still compiles but wires the wrong view.
   */
  public ActivityOrderSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonRalewayRegular btnOrderSummary, @NonNull ButtonRalewayRegular btnPay,
      @NonNull AppCompatImageView ivAlert, @NonNull LinearLayout llHeader,
      @NonNull TextViewRalewaySemibold tvMessage, @NonNull TextViewRalewaySemibold tvlblTitle) {
    this.rootView = rootView;
    this.btnOrderSummary = btnOrderSummary;
    this.btnPay = btnPay;
    this.llHeader = llHeader;
    this.tvMessage = tvMessage;
    this.tvlblTitle = tvlblTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnOrderSummary;
      ButtonRalewayRegular btnOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderSummary == null) {
        break missingId;
      }

      id = R.id.btnPay;
      ButtonRalewayRegular btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      // The image must exist under this id for bind to succeed; without it, bind throws before the
      // text views are looked up.
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      // Taken from the root by cast with no lookup, so this step never reaches the missing-id
      // exit.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tvMessage;
      TextViewRalewaySemibold tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvlblTitle;
      TextViewRalewaySemibold tvlblTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvlblTitle == null) {
        break missingId;
      }

      return new ActivityOrderSuccessBinding((LinearLayout) rootView, btnOrderSummary, btnPay,
          ivAlert, llHeader, tvMessage, tvlblTitle);
    }
    // getResourceName gives the package:type/entry form, so a layout without tvlblTitle yields a
    // message ending in ":id/tvlblTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
