/*
 * Holds typed references to the views of the activity_nextview_productdetails layout: buttons,
 * counter images, tabs, a recycler list, a web view and many text views. The inflate overload
 * builds the layout and hands its root to bind. bind looks up every required child by id in a
 * fixed order, wraps two included children in their own bindings, and passes everything
 * positionally to the constructor. The first id not found ends bind with a NullPointerException
 * naming that id, so any edit that drops or renames a view in the layout fails on first bind.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.brisavan.base.R;
import com.brisavan.base.component.HeightWrappingViewPager;
import com.brisavan.base.component.TouchyWebView;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public final class ActivityNextviewProductdetailsBinding {
  /**
   * Filled by casting the passed root view, so the layout's root must be a LinearLayout or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonRalewayRegular btnAddTocart;

  @NonNull
  public final ButtonRalewayRegular btnBuyNow;

  @NonNull
  public final AppCompatImageView ivAddCounter;

  @NonNull
  public final AppCompatImageView ivDecreaseCounter;

  /**
   * A nested binding built from the child under the layoutProductDetails id, not a plain view; its
   * views are reached through it.
   */
  @NonNull
  public final LayoutNextviewProductSpecsBinding layoutProductDetails;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Built by LayoutHeaderDashboardBinding.bind from the view found under the llMain id, so the
   * included header's views are reached through this field.
   */
  @NonNull
  public final LayoutHeaderDashboardBinding llMain;

  @NonNull
  public final LinearLayout llProductDescription;

  @NonNull
  public final LinearLayout llProductDetail;

  @NonNull
  public final RecyclerView rvProductSlider;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextViewRalewayRegular tvCategoryName;

  /**
   * A separate view from tvCategoryName under its own id; bind requires both to be present, and
   * likewise for the other fields ending in 1.
   */
  @NonNull
  public final TextViewRalewayRegular tvCategoryName1;

  @NonNull
  public final TextViewRalewayRegular tvProductDescription;

  @NonNull
  public final TextViewRalewaySemibold tvProductName;

  @NonNull
  public final TextViewRalewaySemibold tvProductName1;

  @NonNull
  public final TextViewRalewaySemibold tvProductPrice;

  @NonNull
  public final TextViewRalewaySemibold tvProductPrice1;

  @NonNull
  public final TextViewRalewayRegular tvTotalCounts;

  @NonNull
  public final TextViewRalewayMedium tvlblProductdetail;

  @NonNull
  public final TextViewRalewayMedium tvlblQty;

  /**
   * The last id bind checks, so a layout lacking only this view still runs every earlier lookup
   * and both nested binds before it throws.
   */
  @NonNull
  public final TouchyWebView webview;

  /**
   * Parameters run in the same order as bind's lookups, with the root first. Several share a type,
   * such as the four TextViewRalewaySemibold views, so swapping two of them still compiles but
   * wires the wrong view to a field.
   */
  public ActivityNextviewProductdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonRalewayRegular btnAddTocart, @NonNull ButtonRalewayRegular btnBuyNow,
      @NonNull AppCompatImageView ivAddCounter, @NonNull AppCompatImageView ivDecreaseCounter,
      @NonNull LayoutNextviewProductSpecsBinding layoutProductDetails,
      @NonNull LinearLayout llBaseMaterial, @NonNull LinearLayout llBottom,
      @NonNull LayoutHeaderDashboardBinding llMain, @NonNull LinearLayout llProductDescription,
      @NonNull LinearLayout llProductDetail, @NonNull LinearLayout main,
      @NonNull HeightWrappingViewPager pager, @NonNull RecyclerView rvProductSlider,
      @NonNull TabLayout tabs, @NonNull TextViewRalewayRegular tvCategoryName,
      @NonNull TextViewRalewayRegular tvCategoryName1,
      @NonNull TextViewRalewayRegular tvProductDescription,
      @NonNull TextViewRalewaySemibold tvProductName,
      @NonNull TextViewRalewaySemibold tvProductName1,
      @NonNull TextViewRalewaySemibold tvProductPrice,
      @NonNull TextViewRalewaySemibold tvProductPrice1,
      @NonNull TextViewRalewayRegular tvTotalCounts,
      @NonNull TextViewRalewayMedium tvlblProductdetail, @NonNull TextViewRalewayMedium tvlblQty,
      @NonNull TouchyWebView webview) {
    this.rootView = rootView;
    this.btnAddTocart = btnAddTocart;
    this.btnBuyNow = btnBuyNow;
    this.ivAddCounter = ivAddCounter;
    this.ivDecreaseCounter = ivDecreaseCounter;
    this.layoutProductDetails = layoutProductDetails;
    this.llBottom = llBottom;
    this.llMain = llMain;
    this.llProductDescription = llProductDescription;
    this.llProductDetail = llProductDetail;
    this.rvProductSlider = rvProductSlider;
    this.tabs = tabs;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryName1 = tvCategoryName1;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductName1 = tvProductName1;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPrice1 = tvProductPrice1;
    this.tvTotalCounts = tvTotalCounts;
    this.tvlblProductdetail = tvlblProductdetail;
    this.tvlblQty = tvlblQty;
    this.webview = webview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNextviewProductdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout params without adding the view; the
    // add happens below only when asked.
    View root = inflater.inflate(R.layout.activity_nextview_productdetails, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNextviewProductdetailsBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnAddTocart;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of taking the missing-id exit.
      ButtonRalewayRegular btnAddTocart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTocart == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      ButtonRalewayRegular btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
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

      id = R.id.layoutProductDetails;
      // Looked up as a plain View because the nested binding's bind takes a View and does its own
      // typing.
      View layoutProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductDetails == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later id is missing, this nested binding is
      // simply dropped when bind throws.
      LayoutNextviewProductSpecsBinding binding_layoutProductDetails = LayoutNextviewProductSpecsBinding.bind(layoutProductDetails);

      id = R.id.llBaseMaterial;
      // Required like every other looked-up child: a layout without this id throws here even
      // though nothing after construction reads it through this class.
      LinearLayout llBaseMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llBaseMaterial == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llMain;
      View llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }
      LayoutHeaderDashboardBinding binding_llMain = LayoutHeaderDashboardBinding.bind(llMain);

      id = R.id.llProductDescription;
      LinearLayout llProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (llProductDescription == null) {
        break missingId;
      }

      id = R.id.llProductDetail;
      LinearLayout llProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetail == null) {
        break missingId;
      }

      // The root itself, taken by cast rather than lookup, so this step never reaches the
      // missing-id exit.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pager;
      // A layout without a view under the pager id throws here, before the recycler and tab
      // lookups run.
      HeightWrappingViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rvProductSlider;
      RecyclerView rvProductSlider = ViewBindings.findChildViewById(rootView, id);
      if (rvProductSlider == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextViewRalewayRegular tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvCategoryName1;
      TextViewRalewayRegular tvCategoryName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName1 == null) {
        break missingId;
      }

      id = R.id.tvProductDescription;
      TextViewRalewayRegular tvProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDescription == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextViewRalewaySemibold tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductName1;
      TextViewRalewaySemibold tvProductName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName1 == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextViewRalewaySemibold tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductPrice1;
      TextViewRalewaySemibold tvProductPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice1 == null) {
        break missingId;
      }

      id = R.id.tvTotalCounts;
      TextViewRalewayRegular tvTotalCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCounts == null) {
        break missingId;
      }

      id = R.id.tvlblProductdetail;
      TextViewRalewayMedium tvlblProductdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvlblProductdetail == null) {
        break missingId;
      }

      id = R.id.tvlblQty;
      TextViewRalewayMedium tvlblQty = ViewBindings.findChildViewById(rootView, id);
      if (tvlblQty == null) {
        break missingId;
      }

      id = R.id.webview;
      TouchyWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as main, because both come from the
      // same cast.
      return new ActivityNextviewProductdetailsBinding((LinearLayout) rootView, btnAddTocart,
          btnBuyNow, ivAddCounter, ivDecreaseCounter, binding_layoutProductDetails, llBaseMaterial,
          llBottom, binding_llMain, llProductDescription, llProductDetail, main, pager,
          rvProductSlider, tabs, tvCategoryName, tvCategoryName1, tvProductDescription,
          tvProductName, tvProductName1, tvProductPrice, tvProductPrice1, tvTotalCounts,
          tvlblProductdetail, tvlblQty, webview);
    }
    // getResourceName gives the package:type/entry form, so a layout without the tabs view yields
    // a message ending in ":id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
