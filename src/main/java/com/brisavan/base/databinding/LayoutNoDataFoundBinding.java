/*
 * Binds the children of an already inflated empty-state layout to typed fields. bind looks up each
 * required child by id, uses the root itself as llNoDataFound, and passes everything to the
 * constructor. If any lookup returns null, construction stops with a NullPointerException that
 * names the missing resource.
 */
package com.brisavan.base.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public final class LayoutNoDataFoundBinding {
  @NonNull
  public final LinearLayout llNoDataFound;

  @NonNull
  public final TextViewRalewaySemibold tvNoDataDescription;

  @NonNull
  public final TextViewRalewaySemibold tvNoDataTitle;

  public LayoutNoDataFoundBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonRalewayRegular btnRequestProduct, @NonNull LinearLayout llNoDataFound,
      @NonNull TextViewRalewaySemibold tvNoDataDescription,
      @NonNull TextViewRalewaySemibold tvNoDataTitle) {
    this.llNoDataFound = llNoDataFound;
    this.tvNoDataDescription = tvNoDataDescription;
    this.tvNoDataTitle = tvNoDataTitle;
  }

  @NonNull
  public static LayoutNoDataFoundBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnRequestProduct;
      ButtonRalewayRegular btnRequestProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestProduct == null) {
        break missingId;
      }

      // The root view is itself the container, so it is cast rather than looked up, and the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llNoDataFound = (LinearLayout) rootView;

      id = R.id.tvNoDataDescription;
      TextViewRalewaySemibold tvNoDataDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataDescription == null) {
        break missingId;
      }

      id = R.id.tvNoDataTitle;
      TextViewRalewaySemibold tvNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTitle == null) {
        break missingId;
      }

      return new LayoutNoDataFoundBinding((LinearLayout) rootView, btnRequestProduct,
          llNoDataFound, tvNoDataDescription, tvNoDataTitle);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the lookup
    // that failed; getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
