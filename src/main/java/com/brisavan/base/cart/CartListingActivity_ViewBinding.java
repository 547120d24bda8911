/*
 * Finds every view CartListingActivity uses in an inflated view tree, assigns each one to the
 * matching activity field, and clears all of them again on unbind. The constructor must run on the
 * UI thread after the layout is set, because each lookup searches source by resource id. unbind
 * may be called only once. The field lists in the constructor and in unbind must stay identical,
 * so that no view reference is left behind after unbinding.
 */
package com.brisavan.base.cart;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;

/**
 * ButterKnife binding for CartListingActivity, created by ButterKnife.bind in onCreate.
 */
public class CartListingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are still live.
   */
  public CartListingActivity target;

  /**
   * source is the tree searched for each id. findRequiredViewAsType throws IllegalStateException
   * naming the field when the id is missing or the view has another type.
   */
  @UiThread
  public CartListingActivity_ViewBinding(CartListingActivity target, View source) {
    this.target = target;

    // Header: back button, title and header container.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    // Pull-to-refresh wrapper and the list of cart rows.
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.rvCartListing = Utils.findRequiredViewAsType(source, R.id.rvCartListing, "field 'rvCartListing'", RecyclerView.class);
    // Footer summary: item count, total, shipping, discount and amount payable, each with its own
    // label view and value view.
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'llFooter'", LinearLayout.class);
    target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tvPriceCount, "field 'tvPriceCount'", AppCompatTextView.class);
    target.tvlblTotalValue = Utils.findRequiredViewAsType(source, R.id.tvlblTotalValue, "field 'tvlblTotalValue'", AppCompatTextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", AppCompatTextView.class);
    target.tvlblShippingCharges = Utils.findRequiredViewAsType(source, R.id.tvlblShippingCharges, "field 'tvlblShippingCharges'", AppCompatTextView.class);
    target.tvShippingCharges = Utils.findRequiredViewAsType(source, R.id.tvShippingCharges, "field 'tvShippingCharges'", AppCompatTextView.class);
    target.tvlblDiscount = Utils.findRequiredViewAsType(source, R.id.tvlblDiscount, "field 'tvlblDiscount'", AppCompatTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvlblAmountPayable = Utils.findRequiredViewAsType(source, R.id.tvlblAmountPayable, "field 'tvlblAmountPayable'", AppCompatTextView.class);
    target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tvAmountPayable, "field 'tvAmountPayable'", AppCompatTextView.class);
    // Menu and cart summary containers.
    target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
    target.llCartSummary = Utils.findRequiredViewAsType(source, R.id.llCartSummary, "field 'llCartSummary'", LinearLayout.class);
    // Coupon entry: tag icon, input layout, its edit text and the apply action.
    target.ivTagCoupon = Utils.findRequiredViewAsType(source, R.id.ivTagCoupon, "field 'ivTagCoupon'", AppCompatImageView.class);
    target.tilCouponCode = Utils.findRequiredViewAsType(source, R.id.tilCouponCode, "field 'tilCouponCode'", TextInputLayout.class);
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.etCouponCode, "field 'etCouponCode'", EditTextRalewayRegular.class);
    target.tvApplyCoupon = Utils.findRequiredViewAsType(source, R.id.tvApplyCoupon, "field 'tvApplyCoupon'", AppCompatTextView.class);
    // Checkout button.
    target.btnProcessToCheckOut = Utils.findRequiredViewAsType(source, R.id.btnProcessToCheckOut, "field 'btnProcessToCheckOut'", AppCompatButton.class);
    // Empty-cart state: container, title, description and the request-product button.
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", ButtonRalewayRegular.class);
    // Options label and the coupon container.
    target.tvlblOptions = Utils.findRequiredViewAsType(source, R.id.tvlblOptions, "field 'tvlblOptions'", AppCompatTextView.class);
    target.llCouponCode = Utils.findRequiredViewAsType(source, R.id.llCouponCode, "field 'llCouponCode'", LinearLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    // Cart counter badge and the two total-value containers.
    target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", AppCompatTextView.class);
    target.llTotalValue = Utils.findRequiredViewAsType(source, R.id.llTotalValue, "field 'llTotalValue'", LinearLayout.class);
    target.llTotalValues = Utils.findRequiredViewAsType(source, R.id.llTotalValues, "field 'llTotalValues'", LinearLayout.class);
    // Tax rows: CGST, SGST and IGST each get a label view, a value view and a container of their
    // own.
    target.tvlblCGST = Utils.findRequiredViewAsType(source, R.id.tvlblCGST, "field 'tvlblCGST'", AppCompatTextView.class);
    target.tvCGST = Utils.findRequiredViewAsType(source, R.id.tvCGST, "field 'tvCGST'", AppCompatTextView.class);
    target.tvlblSGST = Utils.findRequiredViewAsType(source, R.id.tvlblSGST, "field 'tvlblSGST'", AppCompatTextView.class);
    target.tvSGST = Utils.findRequiredViewAsType(source, R.id.tvSGST, "field 'tvSGST'", AppCompatTextView.class);
    target.tvlblIGST = Utils.findRequiredViewAsType(source, R.id.tvlblIGST, "field 'tvlblIGST'", AppCompatTextView.class);
    target.tvIGST = Utils.findRequiredViewAsType(source, R.id.tvIGST, "field 'tvIGST'", AppCompatTextView.class);
    target.llCGST = Utils.findRequiredViewAsType(source, R.id.llCGST, "field 'llCGST'", LinearLayout.class);
    target.llSGST = Utils.findRequiredViewAsType(source, R.id.llSGST, "field 'llSGST'", LinearLayout.class);
    target.llIGST = Utils.findRequiredViewAsType(source, R.id.llIGST, "field 'llIGST'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    // Every field bound in the constructor is nulled here, so the activity holds no views
    // afterwards; any field added to the constructor must also be added here.
    target.ivBack = null;
    target.tvTitle = null;
    target.llHeader = null;
    target.swipeToRefresh = null;
    target.rvCartListing = null;
    target.llFooter = null;
    target.tvPriceCount = null;
    target.tvlblTotalValue = null;
    target.tvTotalValue = null;
    target.tvlblShippingCharges = null;
    target.tvShippingCharges = null;
    target.tvlblDiscount = null;
    target.tvDiscount = null;
    target.tvlblAmountPayable = null;
    target.tvAmountPayable = null;
    target.llMenu = null;
    target.llCartSummary = null;
    target.ivTagCoupon = null;
    target.tilCouponCode = null;
    target.etCouponCode = null;
    target.tvApplyCoupon = null;
    target.btnProcessToCheckOut = null;
    target.llNoDataFound = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
    target.btnRequestProduct = null;
    target.tvlblOptions = null;
    target.llCouponCode = null;
    target.llHeaderMain = null;
    target.tvCartCounter = null;
    target.llTotalValue = null;
    target.llTotalValues = null;
    target.tvlblCGST = null;
    target.tvCGST = null;
    target.tvlblSGST = null;
    target.tvSGST = null;
    target.tvlblIGST = null;
    target.tvIGST = null;
    target.llCGST = null;
    target.llSGST = null;
    target.llIGST = null;
  }
}
