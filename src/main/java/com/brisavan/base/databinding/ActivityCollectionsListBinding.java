/*
 * Binds the activity_collections_list layout: inflate builds it, bind checks its children and
 * wraps the two included layouts in their own bindings, and the constructor stores the results. A
 * missing child makes bind throw rather than return.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.brisavan.base.R;

public final class ActivityCollectionsListBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding for the included no-data layout, made by LayoutNoDataFoundBinding.bind from the view
   * with id llNoDataFoundBinding.
   */
  @NonNull
  public final LayoutNoDataFoundBinding llNoDataFoundBinding;

  /**
   * Set by bind to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final RecyclerView rvCategoryListing;

  @NonNull
  public final SwipeRefreshLayout srCollectionListing;

  @NonNull
  public final LayoutHeaderDashboardBinding toolbarBinding;

  public ActivityCollectionsListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataFoundBinding llNoDataFoundBinding, @NonNull LinearLayout llayout,
      @NonNull RecyclerView rvCategoryListing, @NonNull SwipeRefreshLayout srCollectionListing,
      @NonNull LayoutHeaderDashboardBinding toolbarBinding) {
    this.rootView = rootView;
    this.llNoDataFoundBinding = llNoDataFoundBinding;
    this.llayout = llayout;
    this.rvCategoryListing = rvCategoryListing;
    this.srCollectionListing = srCollectionListing;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern: attachToRoot is false so bind receives the layout root, and with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_collections_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // This include is found and bound before the cast below, so a missing include is reported
      // even if the root is not a LinearLayout.
      id = R.id.llNoDataFoundBinding;
      View llNoDataFoundBinding = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataFoundBinding == null) {
        break missingId;
      }
      LayoutNoDataFoundBinding binding_llNoDataFoundBinding = LayoutNoDataFoundBinding.bind(llNoDataFoundBinding);

      // There is no id lookup for the root; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout llayout = (LinearLayout) rootView;

      id = R.id.rvCategoryListing;
      RecyclerView rvCategoryListing = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryListing == null) {
        break missingId;
      }

      id = R.id.srCollectionListing;
      SwipeRefreshLayout srCollectionListing = ViewBindings.findChildViewById(rootView, id);
      if (srCollectionListing == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      LayoutHeaderDashboardBinding binding_toolbarBinding = LayoutHeaderDashboardBinding.bind(toolbarBinding);

      return new ActivityCollectionsListBinding((LinearLayout) rootView,
          binding_llNoDataFoundBinding, llayout, rvCategoryListing, srCollectionListing,
          binding_toolbarBinding);
    }
    // Reached only by a break; id holds the first id in lookup order that was not found, for
    // example srCollectionListing when the RecyclerView exists but the refresh layout does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
