/*
 * Binds a view tree whose LinearLayout root holds a RecyclerView. bind requires just that child
 * and exposes the root as llProductDetails, offering no inflate.
 */
package com.brisavan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.brisavan.base.R;

public final class LayoutNextviewProductSpecsBinding {
  @NonNull
  public final LinearLayout llProductDetails;

  @NonNull
  public final RecyclerView rvProductDetails;

  public LayoutNextviewProductSpecsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProductDetails, @NonNull RecyclerView rvProductDetails) {
    this.llProductDetails = llProductDetails;
    this.rvProductDetails = rvProductDetails;
  }

  @NonNull
  public static LayoutNextviewProductSpecsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a wrong root type fails with ClassCastException
      // even before rvProductDetails is checked.
      LinearLayout llProductDetails = (LinearLayout) rootView;

      id = R.id.rvProductDetails;
      RecyclerView rvProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvProductDetails == null) {
        break missingId;
      }

      // The same root object fills both the rootView and llProductDetails parameters.
      return new LayoutNextviewProductSpecsBinding(llProductDetails, llProductDetails,
          rvProductDetails);
    }
    // Reached only when rvProductDetails is missing, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
