/*
 * Binds the layout_footer_progress layout, whose LinearLayout root holds a ProgressBar. bind
 * requires only that one child by id and reuses the root as llayout.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.brisavan.base.R;

public final class LayoutFooterProgressBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar dataLoadingProgress;

  @NonNull
  public final LinearLayout llayout;

  public LayoutFooterProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dataLoadingProgress, @NonNull LinearLayout llayout) {
    this.rootView = rootView;
    this.dataLoadingProgress = dataLoadingProgress;
    this.llayout = llayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.layout_footer_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterProgressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dataLoadingProgress;
      ProgressBar dataLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (dataLoadingProgress == null) {
        break missingId;
      }

      // The root is llayout itself, so rootView and llayout name the same object. A root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout llayout = (LinearLayout) rootView;

      return new LayoutFooterProgressBinding((LinearLayout) rootView, dataLoadingProgress, llayout);
    }
    // Reached only when dataLoadingProgress is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
