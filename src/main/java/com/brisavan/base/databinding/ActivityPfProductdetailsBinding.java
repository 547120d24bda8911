/*
 * Holds typed references to the views of the product detail layout, including two nested bindings
 * for included sub-layouts. inflate builds the tree from R.layout.activity_pf_productdetails and
 * always passes its root to bind. bind walks the required ids in a fixed order, casting each found
 * view to its widget class and wrapping the two included roots in their own binding classes. It
 * stops at the first id it cannot find and reports that id's resource name in a
 * NullPointerException. The root view is cast to LinearLayout and stored both as rootView and as
 * llayout. Callers reach the whole screen through getRoot and the individual widgets through the
 * public fields.
 */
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
 * The fields are final and set once, so a binding describes exactly one inflated tree; inflating
 * again yields a new, independent binding.
 */
public final class ActivityPfProductdetailsBinding {
    public final ButtonRalewayRegular btnAddTocart;
    public final ButtonRalewayRegular btnSampleRequestOrder;
    public final AppCompatImageView ivAddCounter;
    public final AppCompatImageView ivDecreaseCounter;
    public final AppCompatImageView ivNext;
    public final AppCompatImageView ivPrevious;
    /**
     * A nested binding, not a view, so its widgets are reached through this object's own fields,
     * for example layoutProductDetails.getRoot() for the included root.
     */
    public final LayoutNextviewProductSpecsBinding layoutProductDetails;
    public final LinearLayout llBundlePrice;
    public final LinearLayout llDefaultQtySelection;
    public final LinearLayout llFooter;
    /**
     * Also a nested binding, built by passing the view found under R.id.llMain to
     * LayoutHeaderDashboardBinding.bind.
     */
    public final LayoutHeaderDashboardBinding llMain;
    public final LinearLayout llProductDescription;
    public final LinearLayout llSize;
    /**
     * When built through bind, this and rootView refer to the same LinearLayout, so changes made
     * through either name affect one view.
     */
    public final LinearLayout llayout;
    public final LinearLayout rootView;
    /**
     * A RecyclerViewIndicator from the easyviewindicator library, looked up by id like the other
     * widgets.
     */
    public final RecyclerViewIndicator recyclerViewIndicator;
    public final RecyclerView rvProductSize;
    /**
     * Typed as DJHRecyclerView rather than RecyclerView, so bind casts the found view to that
     * class and fails with a ClassCastException if the layout declares a plain RecyclerView under
     * this id.
     */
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
    /**
     * Typed as TouchyWebView, the component class from this app's component package, so the layout
     * must declare that class under R.id.webview.
     */
    public final TouchyWebView webview;

    /**
     * Copies each argument into its field with no null checks; bind guarantees non-null values,
     * but a direct caller must supply them. Not every parameter is stored: llBaseMaterial reaches
     * the constructor without becoming a field.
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
     * Returns the outermost LinearLayout of the screen, the view to pass to setContentView or add
     * to a container.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * This class offers only the three-argument form, so a caller without a parent passes null for
     * viewGroup and false for the flag.
     */
    public static ActivityPfProductdetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so that a non-null parent only supplies layout params here, and
        // attachment happens once through the explicit addView.
        View view = layoutInflater.inflate(R.layout.activity_pf_productdetails, viewGroup, false);
        // When the flag is true, viewGroup must be non-null, since addView is called on it
        // directly.
        if (z) {
            viewGroup.addView(view);
        }
        // Passing the fresh root to bind means a layout missing any required id fails at inflation
        // time instead of at the first field access.
        return bind(view);
    }

    /**
     * Checks run one by one, each inside the previous success branch, so only the first missing id
     * is reported even if several are absent. A view that exists but has another class throws a
     * ClassCastException at its cast, not the NullPointerException below.
     */
    public static ActivityPfProductdetailsBinding bind(View view) {
        // Tracks the view being looked up so a missing one can be reported by name.
        int missingId = R.id.btnAddTocart;
        // findChildViewById searches the root's descendants for the id and returns null when none
        // matches, which the following check turns into a failure.
        ButtonRalewayRegular btnAddTocart = (ButtonRalewayRegular) ViewBindings.findChildViewById(view, R.id.btnAddTocart);
        if (btnAddTocart != null) {
            // missingId is updated just before each lookup so that, at the throw, it names the
            // lookup that returned null and not an earlier one that succeeded.
            missingId = R.id.btnSampleRequestOrder;
            ButtonRalewayRegular btnSampleRequestOrder = (ButtonRalewayRegular) ViewBindings.findChildViewById(view, R.id.btnSampleRequestOrder);
            if (btnSampleRequestOrder != null) {
                missingId = R.id.ivAddCounter;
                AppCompatImageView ivAddCounter = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivAddCounter);
                if (ivAddCounter != null) {
                    missingId = R.id.ivDecreaseCounter;
                    AppCompatImageView ivDecreaseCounter = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivDecreaseCounter);
                    if (ivDecreaseCounter != null) {
                        missingId = R.id.ivNext;
                        AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivNext);
                        if (ivNext != null) {
                            missingId = R.id.ivPrevious;
                            AppCompatImageView ivPrevious = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivPrevious);
                            if (ivPrevious != null) {
                                missingId = R.id.layoutProductDetails;
                                // Looked up as a plain View because the included layout's root is
                                // wrapped in a binding class next, not cast to a widget type.
                                View layoutProductDetailsView = ViewBindings.findChildViewById(view, R.id.layoutProductDetails);
                                if (layoutProductDetailsView != null) {
                                    // The binding object, not the raw view, is kept, and it is
                                    // built before the next id is checked; any failure inside that
                                    // bind call comes from LayoutNextviewProductSpecsBinding
                                    // itself.
                                    LayoutNextviewProductSpecsBinding layoutProductDetails = LayoutNextviewProductSpecsBinding.bind(layoutProductDetailsView);
                                    // Example of the reporting order: if every view up to this
                                    // point was found but llBaseMaterial is absent, the exception
                                    // names llBaseMaterial and no later id is looked up.
                                    missingId = R.id.llBaseMaterial;
                                    // llBaseMaterial is required for bind to succeed even though
                                    // the class keeps no field for it.
                                    LinearLayout llBaseMaterial = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBaseMaterial);
                                    if (llBaseMaterial != null) {
                                        missingId = R.id.llBundlePrice;
                                        LinearLayout llBundlePrice = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llBundlePrice);
                                        if (llBundlePrice != null) {
                                            missingId = R.id.llDefaultQtySelection;
                                            LinearLayout llDefaultQtySelection = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llDefaultQtySelection);
                                            if (llDefaultQtySelection != null) {
                                                missingId = R.id.llFooter;
                                                LinearLayout llFooter = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llFooter);
                                                if (llFooter != null) {
                                                    missingId = R.id.llMain;
                                                    // Like layoutProductDetails, this include is found
                                                    // as a plain View and then wrapped in its own
                                                    // binding class.
                                                    View llMainView = ViewBindings.findChildViewById(view, R.id.llMain);
                                                    if (llMainView != null) {
                                                        // The header binding is created here and carried
                                                        // down the remaining checks; if a later view is
                                                        // missing, this object is discarded along with the
                                                        // rest.
                                                        LayoutHeaderDashboardBinding llMain = LayoutHeaderDashboardBinding.bind(llMainView);
                                                        missingId = R.id.llProductDescription;
                                                        LinearLayout llProductDescription = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llProductDescription);
                                                        if (llProductDescription != null) {
                                                            missingId = R.id.llSize;
                                                            LinearLayout llSize = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSize);
                                                            if (llSize != null) {
                                                                // The root view is also the llayout view.
                                                                LinearLayout llayout = (LinearLayout) view;
                                                                // The root is cast to LinearLayout just before this
                                                                // lookup, so a layout whose root is another class
                                                                // fails with a ClassCastException only after every
                                                                // earlier lookup has succeeded.
                                                                missingId = R.id.recyclerViewIndicator;
                                                                RecyclerViewIndicator recyclerViewIndicator = (RecyclerViewIndicator) ViewBindings.findChildViewById(view, R.id.recyclerViewIndicator);
                                                                if (recyclerViewIndicator != null) {
                                                                    missingId = R.id.rvProductSize;
                                                                    RecyclerView rvProductSize = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvProductSize);
                                                                    if (rvProductSize != null) {
                                                                        missingId = R.id.rvProductSlider;
                                                                        // The cast to DJHRecyclerView follows the lookup, so
                                                                        // the null check guards only a missing id, not a
                                                                        // wrong class.
                                                                        DJHRecyclerView rvProductSlider = (DJHRecyclerView) ViewBindings.findChildViewById(view, R.id.rvProductSlider);
                                                                        if (rvProductSlider != null) {
                                                                            missingId = R.id.rvProductVariation;
                                                                            RecyclerView rvProductVariation = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvProductVariation);
                                                                            if (rvProductVariation != null) {
                                                                                missingId = R.id.tabs;
                                                                                // The TabLayout from the Material components library
                                                                                // is looked up like any other child and has no
                                                                                // special handling here.
                                                                                TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabs);
                                                                                if (tabs != null) {
                                                                                    missingId = R.id.tvBreakdownPrice;
                                                                                    TextViewRalewayRegular tvBreakdownPrice = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id.tvBreakdownPrice);
                                                                                    if (tvBreakdownPrice != null) {
                                                                                        missingId = R.id.tvCategoryName;
                                                                                        TextViewRalewayRegular tvCategoryName = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id.tvCategoryName);
                                                                                        if (tvCategoryName != null) {
                                                                                            missingId = R.id.tvProductDescription;
                                                                                            TextViewRalewayRegular tvProductDescription = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id.tvProductDescription);
                                                                                            if (tvProductDescription != null) {
                                                                                                missingId = R.id.tvProductName;
                                                                                                TextViewRalewaySemibold tvProductName = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id.tvProductName);
                                                                                                if (tvProductName != null) {
                                                                                                    missingId = R.id.tvProductPrice;
                                                                                                    TextViewRalewaySemibold tvProductPrice = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id.tvProductPrice);
                                                                                                    if (tvProductPrice != null) {
                                                                                                        missingId = R.id.tvTotalBundlePrice;
                                                                                                        TextViewRalewaySemibold tvTotalBundlePrice = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id.tvTotalBundlePrice);
                                                                                                        if (tvTotalBundlePrice != null) {
                                                                                                            missingId = R.id.tvTotalCounts;
                                                                                                            TextViewRalewayRegular tvTotalCounts = (TextViewRalewayRegular) ViewBindings.findChildViewById(view, R.id.tvTotalCounts);
                                                                                                            if (tvTotalCounts != null) {
                                                                                                                missingId = R.id.tvlblProductdetail;
                                                                                                                TextViewRalewayMedium tvlblProductdetail = (TextViewRalewayMedium) ViewBindings.findChildViewById(view, R.id.tvlblProductdetail);
                                                                                                                if (tvlblProductdetail != null) {
                                                                                                                    missingId = R.id.tvlblQty;
                                                                                                                    TextViewRalewaySemibold tvlblQty = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id.tvlblQty);
                                                                                                                    if (tvlblQty != null) {
                                                                                                                        missingId = R.id.tvlblSize;
                                                                                                                        TextViewRalewaySemibold tvlblSize = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id.tvlblSize);
                                                                                                                        if (tvlblSize != null) {
                                                                                                                            missingId = R.id.tvlblTotalBundlePrice;
                                                                                                                            TextViewRalewaySemibold tvlblTotalBundlePrice = (TextViewRalewaySemibold) ViewBindings.findChildViewById(view, R.id.tvlblTotalBundlePrice);
                                                                                                                            if (tvlblTotalBundlePrice != null) {
                                                                                                                                missingId = R.id.webview;
                                                                                                                                // webview is the last lookup, so every other
                                                                                                                                // required view has been found by the time this
                                                                                                                                // check runs.
                                                                                                                                TouchyWebView webview = (TouchyWebView) ViewBindings.findChildViewById(view, R.id.webview);
                                                                                                                                if (webview != null) {
                                                                                                                                    // The constructor receives llayout twice, once as
                                                                                                                                    // the root and once as the llayout view, which is
                                                                                                                                    // why the two fields end up holding one object.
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
        // Reached only after some null check failed; getResourceName resolves missingId to the
        // full resource name of the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
