/*
 * Binds an already-built view tree for a dashboard header whose root is a LinearLayout. Only bind
 * is offered, with no inflate, so the caller supplies a view that has already been inflated. bind
 * checks fourteen children by id in a fixed order and casts the root partway through to serve as
 * llHeaderMain. It throws a NullPointerException naming the first id it cannot find, and every
 * checked view is then passed to the constructor.
 */
package com.brisavan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewaySemibold;

/**
 * There is no rootView field or getRoot; once bind has run, the root is reachable as llHeaderMain.
 */
public final class LayoutHeaderDashboardBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFirst;

  @NonNull
  public final AppCompatImageView ivInvoice;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivThird;

  /**
   * Set to the bind root itself, not to a looked-up child.
   */
  @NonNull
  public final LinearLayout llHeaderMain;

  @NonNull
  public final TextViewRalewaySemibold tvTitle;

  public LayoutHeaderDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGrid, @NonNull MaterialButton btnList,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFirst,
      @NonNull AppCompatImageView ivGoldPrice, @NonNull AppCompatImageView ivInvoice,
      @NonNull AppCompatImageView ivSecond, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView ivThird, @NonNull LinearLayout llHeaderMain,
      @NonNull LinearLayout llMenu, @NonNull MaterialButtonToggleGroup toggleListGrid,
      @NonNull TextViewRalewayMedium tvCartCounter,
      @NonNull TextViewRalewayMedium tvNotificationCounter,
      @NonNull TextViewRalewaySemibold tvTitle) {
    this.ivBack = ivBack;
    this.ivFirst = ivFirst;
    this.ivInvoice = ivInvoice;
    this.ivShare = ivShare;
    this.ivThird = ivThird;
    this.llHeaderMain = llHeaderMain;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutHeaderDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups start with the two buttons. If btnList is missing, btnGrid has already been found,
      // id holds R.id.btnList, and nothing after it is checked.
      id = R.id.btnGrid;
      MaterialButton btnGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnGrid == null) {
        break missingId;
      }

      id = R.id.btnList;
      MaterialButton btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      AppCompatImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivGoldPrice;
      AppCompatImageView ivGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldPrice == null) {
        break missingId;
      }

      id = R.id.ivInvoice;
      AppCompatImageView ivInvoice = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoice == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      AppCompatImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivThird;
      AppCompatImageView ivThird = ViewBindings.findChildViewById(rootView, id);
      if (ivThird == null) {
        break missingId;
      }

      // The root cast sits between ivThird and llMenu. A root that is not a LinearLayout therefore
      // throws ClassCastException before llMenu, toggleListGrid or either counter view is looked
      // up.
      LinearLayout llHeaderMain = (LinearLayout) rootView;

      id = R.id.llMenu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.toggleListGrid;
      MaterialButtonToggleGroup toggleListGrid = ViewBindings.findChildViewById(rootView, id);
      if (toggleListGrid == null) {
        break missingId;
      }

      id = R.id.tvCartCounter;
      TextViewRalewayMedium tvCartCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCounter == null) {
        break missingId;
      }

      id = R.id.tvNotificationCounter;
      TextViewRalewayMedium tvNotificationCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationCounter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewRalewaySemibold tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again here; by this point the earlier cast has already confirmed that it
      // is a LinearLayout.
      return new LayoutHeaderDashboardBinding((LinearLayout) rootView, btnGrid, btnList, ivBack,
          ivFirst, ivGoldPrice, ivInvoice, ivSecond, ivShare, ivThird, llHeaderMain, llMenu,
          toggleListGrid, tvCartCounter, tvNotificationCounter, tvTitle);
    }
    // Only reached after a break, with id still holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
