/*
 * Binds the order-filter fragment's view fields to views found by id in its inflated layout, and
 * clears them again on unbind. The constructor looks up each id with findRequiredViewAsType, which
 * throws when a view is missing or has another type, so the layout must contain all fourteen ids.
 * The object keeps the fragment as its target until unbind, which nulls every field and refuses a
 * second call.
 */
package com.brisavan.base.orders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class BottomSheetOrderFilter_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated call is detected.
   */
  public BottomSheetOrderFilter target;

  @UiThread
  public BottomSheetOrderFilter_ViewBinding(BottomSheetOrderFilter target, View source) {
    this.target = target;

    target.btnFilterOrders = Utils.findRequiredViewAsType(source, R.id.btnFilterOrders, "field 'btnFilterOrders'", AppCompatButton.class);
    target.ivCancelFilter = Utils.findRequiredViewAsType(source, R.id.ivCancelFilter, "field 'ivCancelFilter'", AppCompatImageView.class);
    target.rbDateAscending = Utils.findRequiredViewAsType(source, R.id.rbDateAscending, "field 'rbDateAscending'", AppCompatCheckBox.class);
    target.rbDescending = Utils.findRequiredViewAsType(source, R.id.rbDescending, "field 'rbDescending'", AppCompatCheckBox.class);
    target.rbPriceLowToHigh = Utils.findRequiredViewAsType(source, R.id.rbPriceLowToHigh, "field 'rbPriceLowToHigh'", AppCompatCheckBox.class);
    target.rbPriceHighToLow = Utils.findRequiredViewAsType(source, R.id.rbPriceHighToLow, "field 'rbPriceHighToLow'", AppCompatCheckBox.class);
    target.spOrderStatus = Utils.findRequiredViewAsType(source, R.id.spOrderStatus, "field 'spOrderStatus'", AppCompatSpinner.class);
    target.spCity = Utils.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", AppCompatSpinner.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", AppCompatButton.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.tvlblFilterTitle = Utils.findRequiredViewAsType(source, R.id.tvlblFilterTitle, "field 'tvlblFilterTitle'", TextViewRalewaySemibold.class);
    target.tvlblDate = Utils.findRequiredViewAsType(source, R.id.tvlblDate, "field 'tvlblDate'", TextViewRalewaySemibold.class);
    target.tvlblPrice = Utils.findRequiredViewAsType(source, R.id.tvlblPrice, "field 'tvlblPrice'", TextViewRalewaySemibold.class);
    target.rvOrderStatus = Utils.findRequiredViewAsType(source, R.id.rvOrderStatus, "field 'rvOrderStatus'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BottomSheetOrderFilter target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be garbage collected while the
    // fragment object lives on.
    target.btnFilterOrders = null;
    target.ivCancelFilter = null;
    target.rbDateAscending = null;
    target.rbDescending = null;
    target.rbPriceLowToHigh = null;
    target.rbPriceHighToLow = null;
    target.spOrderStatus = null;
    target.spCity = null;
    target.btnClear = null;
    target.llCity = null;
    target.tvlblFilterTitle = null;
    target.tvlblDate = null;
    target.tvlblPrice = null;
    target.rvOrderStatus = null;
  }
}
