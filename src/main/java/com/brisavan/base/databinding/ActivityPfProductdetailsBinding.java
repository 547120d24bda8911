package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.brisavan.base.R;
import com.brisavan.base.component.TouchyWebView;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.DJHRecyclerView;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

/**
 * Typed references for R.layout.activity_pf_productdetails. layoutProductDetails and llMain are
 * nested bindings for included layouts, not views. Every stored field is non-null once bind
 * returns.
 */
public final class ActivityPfProductdetailsBinding {
    public final ButtonRalewayRegular btnAddTocart;
    public final ButtonRalewayRegular btnSampleRequestOrder;
    public final AppCompatImageView ivAddCounter;
    public final AppCompatImageView ivDecreaseCounter;
    public final AppCompatImageView ivNext;
    public final AppCompatImageView ivPrevious;
    public final LayoutNextviewProductSpecsBinding layoutProductDetails;
    public final LinearLayout llBundlePrice;
    public final LinearLayout llDefaultQtySelection;
    public final LinearLayout llFooter;
    public final LayoutHeaderDashboardBinding llMain;
    public final LinearLayout llProductDescription;
    public final LinearLayout llSize;
    public final LinearLayout llayout;
    public final LinearLayout rootView;
    public final RecyclerViewIndicator recyclerViewIndicator;
    public final RecyclerView rvProductSize;
    public final DJHRecyclerView rvProductSlider;
    public final RecyclerView rvProductVariation;
    public final TabLayout tabs;
    public final TextViewRalewayRegular tvBreakdownPrice;
    public final TextViewRalewayRegular tvCategoryName;
    public final TextViewRalewayRegular tvProductDescription;
    public final TextViewRalewaySemibold tvProductName;
    public final TextViewRalewaySemibold tvProductPrice;
    public final TextViewRalewaySemibold tvTotalBundlePrice;
    public final TextViewRalewayRegular tvTotalCounts;
    public final TextViewRalewayMedium tvlblProductdetail;
    public final TextViewRalewaySemibold tvlblQty;
    public final TextViewRalewaySemibold tvlblSize;
    public final TextViewRalewaySemibold tvlblTotalBundlePrice;
    public final TouchyWebView webview;

    /**
     * llBaseMaterial is accepted but not stored. bind passes the same LinearLayout as both
     * rootView and llayout. Many neighbouring parameters share a type, so a swapped argument in
     * bind's call would still compile while wiring the wrong view to a field.
     */
    public ActivityPfProductdetailsBinding(LinearLayout rootView, ButtonRalewayRegular btnAddTocart, ButtonRalewayRegular btnSampleRequestOrder, AppCompatImageView ivAddCounter, AppCompatImageView ivDecreaseCounter, AppCompatImageView ivNext, AppCompatImageView ivPrevious, LayoutNextviewProductSpecsBinding layoutProductDetails, LinearLayout llBaseMaterial, LinearLayout llBundlePrice, LinearLayout llDefaultQtySelection, LinearLayout llFooter, LayoutHeaderDashboardBinding llMain, LinearLayout llProductDescription, LinearLayout llSize, LinearLayout llayout, RecyclerViewIndicator recyclerViewIndicator, RecyclerView rvProductSize, DJHRecyclerView rvProductSlider, RecyclerView rvProductVariation, TabLayout tabs, TextViewRalewayRegular tvBreakdownPrice, TextViewRalewayRegular tvCategoryName, TextViewRalewayRegular tvProductDescription, TextViewRalewaySemibold tvProductName, TextViewRalewaySemibold tvProductPrice, TextViewRalewaySemibold tvTotalBundlePrice, TextViewRalewayRegular tvTotalCounts, TextViewRalewayMedium tvlblProductdetail, TextViewRalewaySemibold tvlblQty, TextViewRalewaySemibold tvlblSize, TextViewRalewaySemibold tvlblTotalBundlePrice, TouchyWebView webview) {
        this.rootView = rootView;
        this.btnAddTocart = btnAddTocart;
        this.btnSampleRequestOrder = btnSampleRequestOrder;
        this.ivAddCounter = ivAddCounter;
        this.ivDecreaseCounter = ivDecreaseCounter;
        this.ivNext = ivNext;
        this.ivPrevious = ivPrevious;
        this.layoutProductDetails = layoutProductDetails;
        this.llBundlePrice = llBundlePrice;
        this.llDefaultQtySelection = llDefaultQtySelection;
        this.llFooter = llFooter;
        this.llMain = llMain;
        this.llProductDescription = llProductDescription;
        this.llSize = llSize;
        this.llayout = llayout;
        this.recyclerViewIndicator = recyclerViewIndicator;
        this.rvProductSize = rvProductSize;
        this.rvProductSlider = rvProductSlider;
        this.rvProductVariation = rvProductVariation;
        this.tabs = tabs;
        this.tvBreakdownPrice = tvBreakdownPrice;
        this.tvCategoryName = tvCategoryName;
        this.tvProductDescription = tvProductDescription;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvTotalBundlePrice = tvTotalBundlePrice;
        this.tvTotalCounts = tvTotalCounts;
        this.tvlblProductdetail = tvlblProductdetail;
        this.tvlblQty = tvlblQty;
        this.tvlblSize = tvlblSize;
        this.tvlblTotalBundlePrice = tvlblTotalBundlePrice;
        this.webview = webview;
    }

    /**
     * Returns the same instance as llayout.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * There is no one-argument overload here; pass null and false for a detached view. The view is
     * always inflated with attachToRoot false, so the parent only supplies layout params. When z
     * is true it is added once, before bind. In that case viewGroup must be non-null or addView
     * throws NullPointerException.
     */
    public static ActivityPfProductdetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.activity_pf_productdetails, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Every looked-up view is required, including llBaseMaterial, which is not stored. The first
     * absent one in lookup order ends the method with NullPointerException. A present view of
     * another class fails its cast with ClassCastException instead.
     */
    public static ActivityPfProductdetailsBinding bind(View view) {
        // Tracks the view being looked up so a missing one can be reported by name.
        int missingId = R.id_2.btnAddTocart;
        // missingId is set before each lookup, so the exception names exactly the first absent
        // view in this order.
        ButtonRalewayRegular btnAddTocart = (ButtonRalewayRegular) ViewBindings.findChildViewById(view, R.id_2.btnAddTocart);
        if (btnAddTocart != null) {
            missingId = R.id_2.btnSampleRequestOrder;
            ButtonRalewayRegular btnSampleRequestOrder = (ButtonRalewayRegular) ViewBindings.findChildViewById(view, R.id_2.btnSampleRequestOrder);
            if (btnSampleRequestOrder != null) {
                missingId = R.id_2.ivAddCounter;
                AppCompatImageView ivAddCounter = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id_2.ivAddCounter);
                if (ivAddCounter != null) {
                    missingId = R.id_2.ivDecreaseCounter;
                    AppCompatImageView ivDecreaseCounter = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id_2.ivDecreaseCounter);
                    if (ivDecreaseCounter != null) {
                        missingId = R.id_2.ivNext;
                        AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id_2.ivNext);
                        if (ivNext != null) {
                            missingId = R.id_2.ivPrevious;
                            AppCompatImageView ivPrevious = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id_2.ivPrevious);
                            if (ivPrevious != null) {
                                missingId = R.id_2.layoutProductDetails;
                                // An included layout is found here as a plain View by its include
                                // ID. missingId covers only that root; the views inside it are
                                // resolved by LayoutNextviewProductSpecsBinding.bind.
                                View layoutProductDetailsView = ViewBindings.findChildViewById(view, R.id_2.layoutProductDetails);
                                if (layoutProductDetailsView != null) {
                                    // This nested bind runs before the remaining lookups. Any
                                    // failure inside the included layout therefore surfaces ahead
                                    // of a missing view further down this method.
                                    LayoutNextviewProductSpecsBinding layoutProductDetails = LayoutNextviewProductSpecsBinding.bind(layoutProductDetailsView);
                                    missingId = R.id_2.llBaseMaterial;
                                    // The binding does not keep llBaseMaterial, but a layout
                                    // without it still fails bind.
                                    LinearLayout llBaseMaterial = (LinearLayout) ViewBindings.findChildViewById(view, R.id_2.llBaseMaterial);
                                    if (llBaseMaterial != null) {
                                        missingId = R.id_2.llBundlePrice;
                                        LinearLayout llBundlePrice = (LinearLayout) ViewBindings.findChildViewById(view, R.id_2.llBundlePrice);
                                        if (llBundlePrice != null) {
                                            missingId = R.id_2.llDefaultQtySelection;
                                            LinearLayout llDefaultQtySelection = (LinearLayout) ViewBindings.findChildViewById(view, R.id_2.llDefaultQtySelection);
                                            if (llDefaultQtySelection != null) {
                                                missingId = R.id_2.llFooter;
                                                LinearLayout llFooter = (LinearLayout) ViewBindings.findChildViewById(view, R.id_2.llFooter);
                                                if (llFooter != null) {
                                                    missingId = R.id_2.llMain;
                                                    // Same pattern as layoutProductDetails: the header
                                                    // include is found as a plain View and bound through
                                                    // LayoutHeaderDashboardBinding.bind. That happens
                                                    // before the lookups that follow.
                                                    View llMainView = ViewBindings.findChildViewById(view, R.id_2.llMain);
                                                    if (llMainView != null) {
                                                        LayoutHeaderDashboardBinding llMain = LayoutHeaderDashboardBinding.bind(llMainView);
                                                        missingId = R.id_2.llProductDescription;
                                                        LinearLayout llProductDescription = (LinearLayout) ViewBindings.findChildViewById(view, R.id_2.llProductDescription);
                                                        if (llProductDescription != null) {
                                                            missingId = R.id_2.llSize;
                                                            LinearLayout llSize = (LinearLayout) ViewBindings.findChildViewById(view, R.id_2.llSize);
                                                            // Inside this branch the root is used as llayout by
                                                            // a cast, not a lookup, so missingId is not updated
                                                            // for it. A root that is not a LinearLayout fails
                                                            // with ClassCastException only after all earlier
                                                            // lookups have succeeded.
                                                            if (llSize != null) {
                                                                // The root view is also the llayout view.
                                                                LinearLayout llayout = (LinearLayout) view;
                                                                missingId = R.id_2.recyclerViewIndicator;
                                                                RecyclerViewIndicator recyclerViewIndicator = (RecyclerViewIndicator) ViewBindings.findChildViewById(view, R.id_2.recyclerViewIndicator);
                                                                if (recyclerViewIndicator != null) {
                                                                    missingId = R.id_2.rvProductSize;
                                                                    RecyclerView rvProductSize = (RecyclerView) ViewBindings.findChildViewById(view, R.id_2.rvProductSize);
                                                                    if (rvProductSize != null) {
                                                                        missingId = R.id_2.rvProductSlider;
                                                                        // The layout must declare this view as
                                                                        // DJHRecyclerView for the cast to pass.
                                                                        // rvProductSize and rvProductVariation are cast only
                                                                        // to RecyclerView.
                                                                        DJHRecyclerView rvProductSlider = (DJHRecyclerView) ViewBindings.findChildViewById(view, R.id_2.rvProductSlider);
                                                                        if (rvProductSlider != null) {
                                                                            missingId = R.id_2.rvProductVariation;
                                                                            RecyclerView rvProductVariation = (RecyclerView) ViewBindings.findChildViewById(view, R.id_2.rvProductVariation);
                                                                            if (rvProductVariation != null) {
                                                                                missingId = R.id_2.tabs;
                                                                                // tabs must be a TabLayout and recyclerViewIndicator
                                                                                // a RecyclerViewIndicator. Declaring either as
                                                                                // another class fails at its cast, not at a null
                                                                                // check.
                                                                                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id_2.tabs);
                                                                                if (tabs != null) {
                                                                                    missingId = R.id_2.tvBreakdownPrice;
                                                                                    TextViewRalewayRegular tvBreakdownPrice = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id_2.tvBreakdownPrice);
                                                                                    if (tvBreakdownPrice != null) {
                                                                                        missingId = R.id_2.tvCategoryName;
                                                                                        TextViewRalewayRegular tvCategoryName = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id_2.tvCategoryName);
                                                                                        if (tvCategoryName != null) {
                                                                                            missingId = R.id_2.tvProductDescription;
                                                                                            TextViewRalewayRegular tvProductDescription = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id_2.tvProductDescription);
                                                                                            if (tvProductDescription != null) {
                                                                                                missingId = R.id_2.tvProductName;
                                                                                                TextViewRalewaySemibold tvProductName = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id_2.tvProductName);
                                                                                                if (tvProductName != null) {
                                                                                                    missingId = R.id_2.tvProductPrice;
                                                                                                    TextViewRalewaySemibold tvProductPrice = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id_2.tvProductPrice);
                                                                                                    if (tvProductPrice != null) {
                                                                                                        missingId = R.id_2.tvTotalBundlePrice;
                                                                                                        TextViewRalewaySemibold tvTotalBundlePrice = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id_2.tvTotalBundlePrice);
                                                                                                        if (tvTotalBundlePrice != null) {
                                                                                                            missingId = R.id_2.tvTotalCounts;
                                                                                                            TextViewRalewayRegular tvTotalCounts = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id_2.tvTotalCounts);
                                                                                                            if (tvTotalCounts != null) {
                                                                                                                missingId = R.id_2.tvlblProductdetail;
                                                                                                                TextViewRalewayMedium tvlblProductdetail = (TextViewRalewayMedium) ViewBindings.findChildViewById(view, R.id_2.tvlblProductdetail);
                                                                                                                if (tvlblProductdetail != null) {
                                                                                                                    missingId = R.id_2.tvlblQty;
                                                                                                                    TextViewRalewaySemibold tvlblQty = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id_2.tvlblQty);
                                                                                                                    if (tvlblQty != null) {
                                                                                                                        missingId = R.id_2.tvlblSize;
                                                                                                                        TextViewRalewaySemibold tvlblSize = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id_2.tvlblSize);
                                                                                                                        if (tvlblSize != null) {
                                                                                                                            missingId = R.id_2.tvlblTotalBundlePrice;
                                                                                                                            TextViewRalewaySemibold tvlblTotalBundlePrice = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id_2.tvlblTotalBundlePrice);
                                                                                                                            if (tvlblTotalBundlePrice != null) {
                                                                                                                                missingId = R.id_2.webview;
                                                                                                                                // webview is looked up last, so a missing webview is
                                                                                                                                // reported only when every other view was found.
                                                                                                                                TouchyWebView webview = (TouchyWebView) ViewBindings.findChildViewById(view, R.id_2.webview);
                                                                                                                                if (webview != null) {
                                                                                                                                    // llayout appears twice: once as rootView and once
                                                                                                                                    // as the llayout field.
                                                                                                                                    return new ActivityPfProductdetailsBinding(llayout, btnAddTocart, btnSampleRequestOrder, ivAddCounter, ivDecreaseCounter, ivNext, ivPrevious, layoutProductDetails, llBaseMaterial, llBundlePrice, llDefaultQtySelection, llFooter, llMain, llProductDescription, llSize, llayout, recyclerViewIndicator, rvProductSize, rvProductSlider, rvProductVariation, tabs, tvBreakdownPrice, tvCategoryName, tvProductDescription, tvProductName, tvProductPrice, tvTotalBundlePrice, tvTotalCounts, tvlblProductdetail, tvlblQty, tvlblSize, tvlblTotalBundlePrice, webview);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the full resource name of
        // missingId, the last ID looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
