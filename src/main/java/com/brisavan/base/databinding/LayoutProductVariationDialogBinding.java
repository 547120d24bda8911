/*
 * Inflates or binds the product variation bottom-sheet layout and exposes its quantity controls,
 * counter buttons, size and variation lists, and labels as typed fields. The inflate overloads
 * create the view tree and optionally attach it to a parent, then delegate to bind. bind checks
 * every required child id in a fixed order before it calls the constructor. A missing child raises
 * a NullPointerException that names its resource, so no binding is ever built with a null field.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public final class LayoutProductVariationDialogBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ButtonRalewayRegular btnOk;

  @NonNull
  public final EditTextRalewayRegular etQty;

  @NonNull
  public final AppCompatImageView ivAddCounter;

  @NonNull
  public final AppCompatImageView ivDecreaseCounter;

  /**
   * Refers to the same object as rootView, because bind casts the root view for both.
   */
  @NonNull
  public final CoordinatorLayout llBottomSheet;

  @NonNull
  public final LinearLayout llQty;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llVariation;

  @NonNull
  public final RecyclerView rvProductSize;

  @NonNull
  public final RecyclerView rvProductVariation;

  @NonNull
  public final TextViewRalewayRegular tvTotalCounts;

  @NonNull
  public final TextViewRalewaySemibold tvlblSelectQty;

  @NonNull
  public final TextViewRalewaySemibold tvlblSelectSize;

  public LayoutProductVariationDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonRalewayRegular btnOk, @NonNull EditTextRalewayRegular etQty,
      @NonNull AppCompatImageView ivAddCounter, @NonNull AppCompatImageView ivDecreaseCounter,
      @NonNull CoordinatorLayout llBottomSheet, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llQty, @NonNull LinearLayout llSize, @NonNull LinearLayout llVariation,
      @NonNull RecyclerView rvProductSize, @NonNull RecyclerView rvProductVariation,
      @NonNull TextInputLayout tilQty, @NonNull TextViewRalewayRegular tvTotalCounts,
      @NonNull TextViewRalewaySemibold tvlblSelectQty,
      @NonNull TextViewRalewaySemibold tvlblSelectSize,
      @NonNull TextViewRalewaySemibold tvlblSelectVariation) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etQty = etQty;
    this.ivAddCounter = ivAddCounter;
    this.ivDecreaseCounter = ivDecreaseCounter;
    this.llBottomSheet = llBottomSheet;
    this.llQty = llQty;
    this.llSize = llSize;
    this.llVariation = llVariation;
    this.rvProductSize = rvProductSize;
    this.rvProductVariation = rvProductVariation;
    this.tvTotalCounts = tvTotalCounts;
    this.tvlblSelectQty = tvlblSelectQty;
    this.tvlblSelectSize = tvlblSelectSize;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductVariationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductVariationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, so inflate returns
    // the layout's own root rather than the parent; when attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.layout_product_variation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutProductVariationDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The checks run in a fixed order and the first failure is reported; for example, if both
    // etQty and tilQty are absent, the message names etQty, because its check comes first.
    missingId: {
      id = R.id.btnOk;
      ButtonRalewayRegular btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etQty;
      EditTextRalewayRegular etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.ivAddCounter;
      AppCompatImageView ivAddCounter = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCounter == null) {
        break missingId;
      }

      id = R.id.ivDecreaseCounter;
      AppCompatImageView ivDecreaseCounter = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseCounter == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      CoordinatorLayout llBottomSheet = (CoordinatorLayout) rootView;

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llQty;
      LinearLayout llQty = ViewBindings.findChildViewById(rootView, id);
      if (llQty == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llVariation;
      LinearLayout llVariation = ViewBindings.findChildViewById(rootView, id);
      if (llVariation == null) {
        break missingId;
      }

      id = R.id.rvProductSize;
      RecyclerView rvProductSize = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSize == null) {
        break missingId;
      }

      id = R.id.rvProductVariation;
      RecyclerView rvProductVariation = ViewBindings.findChildViewById(rootView, id);
      if (rvProductVariation == null) {
        break missingId;
      }

      id = R.id.tilQty;
      TextInputLayout tilQty = ViewBindings.findChildViewById(rootView, id);
      if (tilQty == null) {
        break missingId;
      }

      id = R.id.tvTotalCounts;
      TextViewRalewayRegular tvTotalCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCounts == null) {
        break missingId;
      }

      id = R.id.tvlblSelectQty;
      TextViewRalewaySemibold tvlblSelectQty = ViewBindings.findChildViewById(rootView, id);
      if (tvlblSelectQty == null) {
        break missingId;
      }

      id = R.id.tvlblSelectSize;
      TextViewRalewaySemibold tvlblSelectSize = ViewBindings.findChildViewById(rootView, id);
      if (tvlblSelectSize == null) {
        break missingId;
      }

      id = R.id.tvlblSelectVariation;
      TextViewRalewaySemibold tvlblSelectVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvlblSelectVariation == null) {
        break missingId;
      }

      return new LayoutProductVariationDialogBinding((CoordinatorLayout) rootView, btnOk, etQty,
          ivAddCounter, ivDecreaseCounter, llBottomSheet, llMain, llQty, llSize, llVariation,
          rvProductSize, rvProductVariation, tilQty, tvTotalCounts, tvlblSelectQty, tvlblSelectSize,
          tvlblSelectVariation);
    }
    // Only the break paths reach this point, and id is the one whose findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
