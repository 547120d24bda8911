/*
 * Holds direct, typed references to the views of the order summary layout so screen code can read
 * and change them without repeated lookups. An instance comes either from inflate, which builds
 * R.layout.activity_ordersummary and hands the new root to bind, or from calling bind on a view
 * tree that already exists. bind looks up each required id under the root and wraps two sub-views
 * in their own binding objects. It then passes everything to the constructor, which stores the
 * views in final fields. If any required id is absent, bind throws a NullPointerException naming
 * that id instead of returning a partly filled binding.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayLight;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

/**
 * Every field is final and assigned once in the constructor, so a binding always reflects the
 * single view tree it was built from; binding a different tree needs a new instance from bind or
 * inflate.
 */
public final class ActivityOrdersummaryBinding {
  /**
   * The root passed to bind, cast to LinearLayout, so the layout's top element must be a
   * LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonRalewayRegular btnBackHome;

  /**
   * Only a reference: bind attaches no click listeners to this or any other view, so button
   * behaviour is entirely up to the code that owns the binding.
   */
  @NonNull
  public final ButtonRalewayRegular btnCancelOrder;

  /**
   * bind never changes visibility, so this card and the other containers start in whatever state
   * the layout declares until screen code alters them.
   */
  @NonNull
  public final CardView cvShippingDetail;

  /**
   * An editable field; its current text has to be read from the view when needed, because the
   * binding keeps no copy of what the user typed.
   */
  @NonNull
  public final EditTextRalewayRegular etOrderNotes;

  @NonNull
  public final AppCompatImageView ivAddOrderNote;

  /**
   * A container found by its id; bind does not inspect its children, so anything inside it is
   * reached only through separate fields.
   */
  @NonNull
  public final LinearLayout llCGST;

  @NonNull
  public final LinearLayout llCallCustomer;

  @NonNull
  public final LinearLayout llDescription;

  /**
   * Holds the same object as rootView, not a separate view found by id, so changes made through
   * either field show through the other.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llIGST;

  /**
   * A nested binding rather than a View; the views of that sub-layout are reached through this
   * object's own members.
   */
  @NonNull
  public final LayoutNoDataFoundBinding llNoDataFoundBinding;

  @NonNull
  public final LinearLayout llOrderAddressDetails;

  /**
   * Declared as CardView despite its prefix; the declared type must match the element class in the
   * layout, otherwise bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final CardView llOrderNotes;

  @NonNull
  public final CardView llPaymentDetails;

  @NonNull
  public final LinearLayout llProductList;

  @NonNull
  public final LinearLayout llSGST;

  @NonNull
  public final CardView llTaxDetails;

  @NonNull
  public final LinearLayout llTotalAmount;

  /**
   * Only the view reference is stored; bind sets no adapter or layout manager, so screen code must
   * attach both before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvItems;

  /**
   * Another nested binding, wrapping the view found by R.id.toolbarBinding; its contents are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutHeaderDashboardBinding toolbarBinding;

  /**
   * bind never writes text into any text view, so each one shows the layout's own content until
   * screen code sets a value.
   */
  @NonNull
  public final TextViewRalewaySemibold tvAmountPayable;

  @NonNull
  public final TextViewRalewayMedium tvBillingAddress;

  @NonNull
  public final TextViewRalewayMedium tvBillingEmail;

  @NonNull
  public final TextViewRalewayMedium tvBillingName;

  @NonNull
  public final TextViewRalewayRegular tvCGST;

  @NonNull
  public final TextViewRalewayMedium tvCompanyName;

  @NonNull
  public final TextViewRalewayMedium tvCustomerAddress;

  @NonNull
  public final TextViewRalewayMedium tvCustomerCall;

  @NonNull
  public final TextViewRalewayMedium tvCustomerMobile;

  @NonNull
  public final TextViewRalewayMedium tvCustomerName;

  @NonNull
  public final TextViewRalewayMedium tvDescription;

  @NonNull
  public final TextViewRalewayRegular tvDiscount;

  @NonNull
  public final TextViewRalewayMedium tvGST;

  @NonNull
  public final TextViewRalewayRegular tvIGST;

  @NonNull
  public final TextViewRalewayMedium tvOrderDate;

  @NonNull
  public final TextViewRalewayMedium tvOrderDeliveryDate;

  @NonNull
  public final TextViewRalewaySemibold tvOrderNo;

  @NonNull
  public final TextViewRalewayMedium tvOrderNotesTitle;

  @NonNull
  public final TextViewRalewayMedium tvOrderTotalAmount;

  @NonNull
  public final TextViewRalewayMedium tvOrderTotalItems;

  @NonNull
  public final TextViewRalewayRegular tvPay;

  @NonNull
  public final TextViewRalewayMedium tvPaymentDetails;

  @NonNull
  public final TextViewRalewayRegular tvPaymentID;

  @NonNull
  public final TextViewRalewayRegular tvPaymentStatus;

  @NonNull
  public final TextViewRalewayMedium tvPayvia;

  @NonNull
  public final TextViewRalewayRegular tvSGST;

  @NonNull
  public final TextViewRalewayMedium tvShippingAddress;

  @NonNull
  public final TextViewRalewayRegular tvShippingCharges;

  @NonNull
  public final TextViewRalewayMedium tvShippingEmail;

  @NonNull
  public final TextViewRalewayMedium tvShippingName;

  @NonNull
  public final TextViewRalewayRegular tvTotalValue;

  @NonNull
  public final TextViewRalewayRegular tvlblBillingAddress;

  @NonNull
  public final TextViewRalewaySemibold tvlblBillingDetails;

  @NonNull
  public final TextViewRalewayRegular tvlblBillingEmail;

  @NonNull
  public final TextViewRalewayRegular tvlblBillingName;

  @NonNull
  public final TextViewRalewayRegular tvlblCGST;

  @NonNull
  public final TextViewRalewayRegular tvlblCompanyName;

  @NonNull
  public final TextViewRalewayRegular tvlblCusCity;

  @NonNull
  public final TextViewRalewayRegular tvlblCusName;

  @NonNull
  public final TextViewRalewayMedium tvlblCustomerDetails;

  @NonNull
  public final TextViewRalewayMedium tvlblDescription;

  @NonNull
  public final TextViewRalewayRegular tvlblGSTIn;

  @NonNull
  public final TextViewRalewayRegular tvlblIGST;

  @NonNull
  public final TextViewRalewayRegular tvlblMobileNumber;

  @NonNull
  public final TextViewRalewayRegular tvlblPayVia;

  @NonNull
  public final TextViewRalewayRegular tvlblPaymentID;

  @NonNull
  public final TextViewRalewayRegular tvlblPaymentStatus;

  @NonNull
  public final TextViewRalewayRegular tvlblSGST;

  @NonNull
  public final TextViewRalewayRegular tvlblShippingAddress;

  @NonNull
  public final TextViewRalewayRegular tvlblShippingCharges;

  @NonNull
  public final TextViewRalewaySemibold tvlblShippingDetails;

  @NonNull
  public final TextViewRalewayRegular tvlblShippingEmail;

  @NonNull
  public final TextViewRalewayRegular tvlblShippingName;

  @NonNull
  public final TextViewRalewayLight tvlblTotalAmount;

  public ActivityOrdersummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonRalewayRegular btnBackHome, @NonNull ButtonRalewayRegular btnCancelOrder,
      @NonNull CardView cvShippingDetail, @NonNull EditTextRalewayRegular etCouponCode,
      @NonNull EditTextRalewayRegular etOrderNotes, @NonNull AppCompatImageView ivAddOrderNote,
      @NonNull AppCompatImageView ivTagCoupon, @NonNull LinearLayout llBillingEmail,
      @NonNull LinearLayout llCGST, @NonNull LinearLayout llCallCustomer,
      @NonNull LinearLayout llCartSummary, @NonNull LinearLayout llCouponCode,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llIGST,
      @NonNull LayoutNoDataFoundBinding llNoDataFoundBinding,
      @NonNull LinearLayout llOrderAddressDetails, @NonNull CardView llOrderNotes,
      @NonNull CardView llPaymentDetails, @NonNull LinearLayout llProductList,
      @NonNull LinearLayout llSGST, @NonNull LinearLayout llShippingEmail,
      @NonNull CardView llTaxDetails, @NonNull LinearLayout llTotalAmount,
      @NonNull LinearLayout llTotalValues, @NonNull RecyclerView rvItems,
      @NonNull TextInputLayout tilCouponCode, @NonNull LayoutHeaderDashboardBinding toolbarBinding,
      @NonNull TextViewRalewaySemibold tvAmountPayable,
      @NonNull TextViewRalewaySemibold tvApplyCoupon,
      @NonNull TextViewRalewayMedium tvBillingAddress, @NonNull TextViewRalewayMedium tvBillingEmail,
      @NonNull TextViewRalewayMedium tvBillingName, @NonNull TextViewRalewayRegular tvCGST,
      @NonNull TextViewRalewayMedium tvCompanyName,
      @NonNull TextViewRalewayMedium tvCustomerAddress,
      @NonNull TextViewRalewayMedium tvCustomerCall,
      @NonNull TextViewRalewayMedium tvCustomerMobile,
      @NonNull TextViewRalewayMedium tvCustomerName, @NonNull TextViewRalewayMedium tvDescription,
      @NonNull TextViewRalewayRegular tvDiscount, @NonNull TextViewRalewayMedium tvGST,
      @NonNull TextViewRalewayRegular tvIGST, @NonNull TextViewRalewayMedium tvOrderDate,
      @NonNull TextViewRalewayMedium tvOrderDeliveryDate, @NonNull TextViewRalewaySemibold tvOrderNo,
      @NonNull TextViewRalewayMedium tvOrderNotesTitle,
      @NonNull TextViewRalewayMedium tvOrderTotalAmount,
      @NonNull TextViewRalewayMedium tvOrderTotalItems, @NonNull TextViewRalewayRegular tvPay,
      @NonNull TextViewRalewayMedium tvPaymentDetails,
      @NonNull TextViewRalewayRegular tvPaymentID,
      @NonNull TextViewRalewayRegular tvPaymentStatus,
      @NonNull TextViewRalewayMedium tvPayvia, @NonNull TextViewRalewayRegular tvSGST,
      @NonNull TextViewRalewayMedium tvShippingAddress,
      @NonNull TextViewRalewayRegular tvShippingCharges,
      @NonNull TextViewRalewayMedium tvShippingEmail,
      @NonNull TextViewRalewayMedium tvShippingName, @NonNull TextViewRalewayRegular tvTotalValue,
      @NonNull TextViewRalewaySemibold tvlblAmountPayable,
      @NonNull TextViewRalewayRegular tvlblBillingAddress,
      @NonNull TextViewRalewaySemibold tvlblBillingDetails,
      @NonNull TextViewRalewayRegular tvlblBillingEmail,
      @NonNull TextViewRalewayRegular tvlblBillingName, @NonNull TextViewRalewayRegular tvlblCGST,
      @NonNull TextViewRalewayRegular tvlblCompanyName,
      @NonNull TextViewRalewayRegular tvlblCusCity, @NonNull TextViewRalewayRegular tvlblCusName,
      @NonNull TextViewRalewayMedium tvlblCustomerDetails,
      @NonNull TextViewRalewayMedium tvlblDescription,
      @NonNull TextViewRalewayRegular tvlblDiscount, @NonNull TextViewRalewayRegular tvlblGSTIn,
      @NonNull TextViewRalewayRegular tvlblIGST, @NonNull TextViewRalewayRegular tvlblMobileNumber,
      @NonNull TextViewRalewayRegular tvlblOptions, @NonNull TextViewRalewayRegular tvlblPayVia,
      @NonNull TextViewRalewayRegular tvlblPaymentID,
      @NonNull TextViewRalewayRegular tvlblPaymentStatus, @NonNull TextViewRalewayRegular tvlblSGST,
      @NonNull TextViewRalewayRegular tvlblShippingAddress,
      @NonNull TextViewRalewayRegular tvlblShippingCharges,
      @NonNull TextViewRalewaySemibold tvlblShippingDetails,
      @NonNull TextViewRalewayRegular tvlblShippingEmail,
      @NonNull TextViewRalewayRegular tvlblShippingName,
      @NonNull TextViewRalewayLight tvlblTotalAmount,
      @NonNull TextViewRalewayRegular tvlblTotalValue) {
    // The order of these assignments carries no meaning: each one only copies a reference and
    // calls nothing on the view.
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
    this.btnCancelOrder = btnCancelOrder;
    this.cvShippingDetail = cvShippingDetail;
    this.etOrderNotes = etOrderNotes;
    this.ivAddOrderNote = ivAddOrderNote;
    this.llCGST = llCGST;
    this.llCallCustomer = llCallCustomer;
    this.llDescription = llDescription;
    // Receives whatever bind passed in this position; from bind it is the root view itself.
    this.llHeader = llHeader;
    this.llIGST = llIGST;
    // Stores the nested binding object, not the raw sub-view found by bind.
    this.llNoDataFoundBinding = llNoDataFoundBinding;
    this.llOrderAddressDetails = llOrderAddressDetails;
    this.llOrderNotes = llOrderNotes;
    this.llPaymentDetails = llPaymentDetails;
    this.llProductList = llProductList;
    this.llSGST = llSGST;
    this.llTaxDetails = llTaxDetails;
    this.llTotalAmount = llTotalAmount;
    this.rvItems = rvItems;
    this.toolbarBinding = toolbarBinding;
    this.tvAmountPayable = tvAmountPayable;
    this.tvBillingAddress = tvBillingAddress;
    this.tvBillingEmail = tvBillingEmail;
    this.tvBillingName = tvBillingName;
    this.tvCGST = tvCGST;
    this.tvCompanyName = tvCompanyName;
    this.tvCustomerAddress = tvCustomerAddress;
    this.tvCustomerCall = tvCustomerCall;
    this.tvCustomerMobile = tvCustomerMobile;
    this.tvCustomerName = tvCustomerName;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvGST = tvGST;
    this.tvIGST = tvIGST;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderDeliveryDate = tvOrderDeliveryDate;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNotesTitle = tvOrderNotesTitle;
    this.tvOrderTotalAmount = tvOrderTotalAmount;
    this.tvOrderTotalItems = tvOrderTotalItems;
    this.tvPay = tvPay;
    this.tvPaymentDetails = tvPaymentDetails;
    this.tvPaymentID = tvPaymentID;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPayvia = tvPayvia;
    this.tvSGST = tvSGST;
    this.tvShippingAddress = tvShippingAddress;
    this.tvShippingCharges = tvShippingCharges;
    this.tvShippingEmail = tvShippingEmail;
    this.tvShippingName = tvShippingName;
    this.tvTotalValue = tvTotalValue;
    this.tvlblBillingAddress = tvlblBillingAddress;
    this.tvlblBillingDetails = tvlblBillingDetails;
    this.tvlblBillingEmail = tvlblBillingEmail;
    this.tvlblBillingName = tvlblBillingName;
    this.tvlblCGST = tvlblCGST;
    this.tvlblCompanyName = tvlblCompanyName;
    this.tvlblCusCity = tvlblCusCity;
    this.tvlblCusName = tvlblCusName;
    this.tvlblCustomerDetails = tvlblCustomerDetails;
    this.tvlblDescription = tvlblDescription;
    this.tvlblGSTIn = tvlblGSTIn;
    this.tvlblIGST = tvlblIGST;
    this.tvlblMobileNumber = tvlblMobileNumber;
    this.tvlblPayVia = tvlblPayVia;
    this.tvlblPaymentID = tvlblPaymentID;
    this.tvlblPaymentStatus = tvlblPaymentStatus;
    this.tvlblSGST = tvlblSGST;
    this.tvlblShippingAddress = tvlblShippingAddress;
    this.tvlblShippingCharges = tvlblShippingCharges;
    this.tvlblShippingDetails = tvlblShippingDetails;
    this.tvlblShippingEmail = tvlblShippingEmail;
    this.tvlblShippingName = tvlblShippingName;
    // After this last assignment the instance is complete, and no field can change afterwards.
    this.tvlblTotalAmount = tvlblTotalAmount;
  }

  /**
   * Never null, because bind throws before constructing an instance whose root is missing; returns
   * the exact view that bind received.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: nothing is attached, and the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static ActivityOrdersummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required here, since the three-argument form calls addView on the parent
    // when asked to attach, and the parent is null.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView is called directly;
   * with false the parent may be null and only guides the root's layout parameters.
   */
  @NonNull
  public static ActivityOrdersummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants attachment, because
    // LayoutInflater.inflate returns the parent rather than the new view when asked to attach, and
    // bind must receive the layout's own root. With a non-null parent the root still gets layout
    // parameters produced by that parent.
    View root = inflater.inflate(R.layout.activity_ordersummary, parent, false);
    if (attachToParent) {
      // Adds the root at the end of the parent's children, using the layout parameters set during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attachment, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere. It must be a LinearLayout
   * containing every required id, otherwise this throws instead of returning.
   */
  @NonNull
  public static ActivityOrdersummaryBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, reaching the error
    // path below. Control can get there only through a break, because the block ends in a return.
    missingId: {
      // id is reassigned before every lookup so that at a break it holds the id that failed.
      // Example: with btnBackHome present and btnCancelOrder absent, id equals R.id.btnCancelOrder
      // when the error path runs.
      id = R.id.btnBackHome;
      // The generic result of findChildViewById takes its type from the local variable, so a view
      // of another class under this id throws ClassCastException on this line rather than yielding
      // null.
      ButtonRalewayRegular btnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackHome == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      ButtonRalewayRegular btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.cvShippingDetail;
      CardView cvShippingDetail = ViewBindings.findChildViewById(rootView, id);
      if (cvShippingDetail == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order, and only the first absent id in that
      // order is reported, even when several are absent.
      id = R.id.etCouponCode;
      EditTextRalewayRegular etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.etOrderNotes;
      EditTextRalewayRegular etOrderNotes = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNotes == null) {
        break missingId;
      }

      id = R.id.ivAddOrderNote;
      AppCompatImageView ivAddOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (ivAddOrderNote == null) {
        break missingId;
      }

      id = R.id.ivTagCoupon;
      AppCompatImageView ivTagCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagCoupon == null) {
        break missingId;
      }

      id = R.id.llBillingEmail;
      LinearLayout llBillingEmail = ViewBindings.findChildViewById(rootView, id);
      if (llBillingEmail == null) {
        break missingId;
      }

      id = R.id.llCGST;
      LinearLayout llCGST = ViewBindings.findChildViewById(rootView, id);
      if (llCGST == null) {
        break missingId;
      }

      id = R.id.llCallCustomer;
      LinearLayout llCallCustomer = ViewBindings.findChildViewById(rootView, id);
      if (llCallCustomer == null) {
        break missingId;
      }

      id = R.id.llCartSummary;
      LinearLayout llCartSummary = ViewBindings.findChildViewById(rootView, id);
      if (llCartSummary == null) {
        break missingId;
      }

      id = R.id.llCouponCode;
      LinearLayout llCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (llCouponCode == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      // Not searched by id: the root itself is used, cast to LinearLayout. A root of another class
      // throws ClassCastException here, after the earlier lookups have already succeeded.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.llIGST;
      LinearLayout llIGST = ViewBindings.findChildViewById(rootView, id);
      if (llIGST == null) {
        break missingId;
      }

      id = R.id.llNoDataFoundBinding;
      // Typed as plain View because only the binding built from it is kept; the concrete class of
      // the sub-view is handled by that binding's bind.
      View llNoDataFoundBinding = ViewBindings.findChildViewById(rootView, id);
      if (llNoDataFoundBinding == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any exception it
      // throws for its own contents is not caught and leaves this method unchanged.
      LayoutNoDataFoundBinding bindingllNoDataFoundBinding = LayoutNoDataFoundBinding.bind(llNoDataFoundBinding);

      id = R.id.llOrderAddressDetails;
      LinearLayout llOrderAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (llOrderAddressDetails == null) {
        break missingId;
      }

      id = R.id.llOrderNotes;
      CardView llOrderNotes = ViewBindings.findChildViewById(rootView, id);
      if (llOrderNotes == null) {
        break missingId;
      }

      id = R.id.llPaymentDetails;
      CardView llPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDetails == null) {
        break missingId;
      }

      id = R.id.llProductList;
      LinearLayout llProductList = ViewBindings.findChildViewById(rootView, id);
      if (llProductList == null) {
        break missingId;
      }

      id = R.id.llSGST;
      LinearLayout llSGST = ViewBindings.findChildViewById(rootView, id);
      if (llSGST == null) {
        break missingId;
      }

      id = R.id.llShippingEmail;
      LinearLayout llShippingEmail = ViewBindings.findChildViewById(rootView, id);
      if (llShippingEmail == null) {
        break missingId;
      }

      id = R.id.llTaxDetails;
      CardView llTaxDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTaxDetails == null) {
        break missingId;
      }

      id = R.id.llTotalAmount;
      LinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
        break missingId;
      }

      id = R.id.llTotalValues;
      LinearLayout llTotalValues = ViewBindings.findChildViewById(rootView, id);
      if (llTotalValues == null) {
        break missingId;
      }

      id = R.id.rvItems;
      // Found like any other view; whether it already has an adapter depends entirely on code
      // outside this method.
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tilCouponCode;
      TextInputLayout tilCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCouponCode == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Same pattern as the no-data view: the found view is wrapped in its own binding, and that
      // binding, not the view, goes to the constructor.
      LayoutHeaderDashboardBinding bindingToolbarBinding = LayoutHeaderDashboardBinding.bind(toolbarBinding);

      id = R.id.tvAmountPayable;
      TextViewRalewaySemibold tvAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPayable == null) {
        break missingId;
      }

      id = R.id.tvApplyCoupon;
      TextViewRalewaySemibold tvApplyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCoupon == null) {
        break missingId;
      }

      id = R.id.tvBillingAddress;
      TextViewRalewayMedium tvBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tvBillingEmail;
      TextViewRalewayMedium tvBillingEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingEmail == null) {
        break missingId;
      }

      id = R.id.tvBillingName;
      TextViewRalewayMedium tvBillingName = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingName == null) {
        break missingId;
      }

      id = R.id.tvCGST;
      TextViewRalewayRegular tvCGST = ViewBindings.findChildViewById(rootView, id);
      if (tvCGST == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextViewRalewayMedium tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvCustomerAddress;
      TextViewRalewayMedium tvCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerAddress == null) {
        break missingId;
      }

      id = R.id.tvCustomerCall;
      TextViewRalewayMedium tvCustomerCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCall == null) {
        break missingId;
      }

      id = R.id.tvCustomerMobile;
      TextViewRalewayMedium tvCustomerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerMobile == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextViewRalewayMedium tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextViewRalewayMedium tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextViewRalewayRegular tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvGST;
      TextViewRalewayMedium tvGST = ViewBindings.findChildViewById(rootView, id);
      if (tvGST == null) {
        break missingId;
      }

      id = R.id.tvIGST;
      TextViewRalewayRegular tvIGST = ViewBindings.findChildViewById(rootView, id);
      if (tvIGST == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextViewRalewayMedium tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderDeliveryDate;
      TextViewRalewayMedium tvOrderDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextViewRalewaySemibold tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderNotesTitle;
      TextViewRalewayMedium tvOrderNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNotesTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalAmount;
      TextViewRalewayMedium tvOrderTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderTotalItems;
      TextViewRalewayMedium tvOrderTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTotalItems == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextViewRalewayRegular tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvPaymentDetails;
      TextViewRalewayMedium tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tvPaymentID;
      TextViewRalewayRegular tvPaymentID = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentID == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextViewRalewayRegular tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPayvia;
      TextViewRalewayMedium tvPayvia = ViewBindings.findChildViewById(rootView, id);
      if (tvPayvia == null) {
        break missingId;
      }

      id = R.id.tvSGST;
      TextViewRalewayRegular tvSGST = ViewBindings.findChildViewById(rootView, id);
      if (tvSGST == null) {
        break missingId;
      }

      id = R.id.tvShippingAddress;
      TextViewRalewayMedium tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvShippingCharges;
      TextViewRalewayRegular tvShippingCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCharges == null) {
        break missingId;
      }

      id = R.id.tvShippingEmail;
      TextViewRalewayMedium tvShippingEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingEmail == null) {
        break missingId;
      }

      id = R.id.tvShippingName;
      TextViewRalewayMedium tvShippingName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingName == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextViewRalewayRegular tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // Checked like every other id, so a layout lacking it fails here even though it is passed
      // only as a constructor argument.
      id = R.id.tvlblAmountPayable;
      TextViewRalewaySemibold tvlblAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvlblAmountPayable == null) {
        break missingId;
      }

      id = R.id.tvlblBillingAddress;
      TextViewRalewayRegular tvlblBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvlblBillingAddress == null) {
        break missingId;
      }

      id = R.id.tvlblBillingDetails;
      TextViewRalewaySemibold tvlblBillingDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvlblBillingDetails == null) {
        break missingId;
      }

      id = R.id.tvlblBillingEmail;
      TextViewRalewayRegular tvlblBillingEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvlblBillingEmail == null) {
        break missingId;
      }

      id = R.id.tvlblBillingName;
      TextViewRalewayRegular tvlblBillingName = ViewBindings.findChildViewById(rootView, id);
      if (tvlblBillingName == null) {
        break missingId;
      }

      id = R.id.tvlblCGST;
      TextViewRalewayRegular tvlblCGST = ViewBindings.findChildViewById(rootView, id);
      if (tvlblCGST == null) {
        break missingId;
      }

      id = R.id.tvlblCompanyName;
      TextViewRalewayRegular tvlblCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvlblCompanyName == null) {
        break missingId;
      }

      id = R.id.tvlblCusCity;
      TextViewRalewayRegular tvlblCusCity = ViewBindings.findChildViewById(rootView, id);
      if (tvlblCusCity == null) {
        break missingId;
      }

      id = R.id.tvlblCusName;
      TextViewRalewayRegular tvlblCusName = ViewBindings.findChildViewById(rootView, id);
      if (tvlblCusName == null) {
        break missingId;
      }

      id = R.id.tvlblCustomerDetails;
      TextViewRalewayMedium tvlblCustomerDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvlblCustomerDetails == null) {
        break missingId;
      }

      id = R.id.tvlblDescription;
      TextViewRalewayMedium tvlblDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvlblDescription == null) {
        break missingId;
      }

      id = R.id.tvlblDiscount;
      TextViewRalewayRegular tvlblDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvlblDiscount == null) {
        break missingId;
      }

      id = R.id.tvlblGSTIn;
      TextViewRalewayRegular tvlblGSTIn = ViewBindings.findChildViewById(rootView, id);
      if (tvlblGSTIn == null) {
        break missingId;
      }

      id = R.id.tvlblIGST;
      TextViewRalewayRegular tvlblIGST = ViewBindings.findChildViewById(rootView, id);
      if (tvlblIGST == null) {
        break missingId;
      }

      id = R.id.tvlblMobileNumber;
      TextViewRalewayRegular tvlblMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvlblMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvlblOptions;
      TextViewRalewayRegular tvlblOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvlblOptions == null) {
        break missingId;
      }

      id = R.id.tvlblPayVia;
      TextViewRalewayRegular tvlblPayVia = ViewBindings.findChildViewById(rootView, id);
      if (tvlblPayVia == null) {
        break missingId;
      }

      id = R.id.tvlblPaymentID;
      TextViewRalewayRegular tvlblPaymentID = ViewBindings.findChildViewById(rootView, id);
      if (tvlblPaymentID == null) {
        break missingId;
      }

      id = R.id.tvlblPaymentStatus;
      TextViewRalewayRegular tvlblPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvlblPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvlblSGST;
      TextViewRalewayRegular tvlblSGST = ViewBindings.findChildViewById(rootView, id);
      if (tvlblSGST == null) {
        break missingId;
      }

      id = R.id.tvlblShippingAddress;
      TextViewRalewayRegular tvlblShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvlblShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvlblShippingCharges;
      TextViewRalewayRegular tvlblShippingCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvlblShippingCharges == null) {
        break missingId;
      }

      id = R.id.tvlblShippingDetails;
      TextViewRalewaySemibold tvlblShippingDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvlblShippingDetails == null) {
        break missingId;
      }

      id = R.id.tvlblShippingEmail;
      TextViewRalewayRegular tvlblShippingEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvlblShippingEmail == null) {
        break missingId;
      }

      id = R.id.tvlblShippingName;
      TextViewRalewayRegular tvlblShippingName = ViewBindings.findChildViewById(rootView, id);
      if (tvlblShippingName == null) {
        break missingId;
      }

      id = R.id.tvlblTotalAmount;
      TextViewRalewayLight tvlblTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvlblTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvlblTotalValue;
      TextViewRalewayRegular tvlblTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvlblTotalValue == null) {
        break missingId;
      }

      // Arguments are positional, and many share a type. Swapping two of the same class, such as
      // two TextViewRalewayMedium views, compiles but silently binds each field to the other view,
      // so this list must stay in the constructor's parameter order. The root cast here cannot
      // fail, because the same cast already succeeded for llHeader.
      return new ActivityOrdersummaryBinding((LinearLayout) rootView, btnBackHome, btnCancelOrder,
          cvShippingDetail, etCouponCode, etOrderNotes, ivAddOrderNote, ivTagCoupon,
          llBillingEmail, llCGST, llCallCustomer, llCartSummary, llCouponCode, llDescription,
          llFooter, llHeader, llIGST, bindingllNoDataFoundBinding, llOrderAddressDetails,
          llOrderNotes, llPaymentDetails, llProductList, llSGST, llShippingEmail, llTaxDetails,
          llTotalAmount, llTotalValues, rvItems, tilCouponCode, bindingToolbarBinding,
          tvAmountPayable, tvApplyCoupon, tvBillingAddress, tvBillingEmail, tvBillingName, tvCGST,
          tvCompanyName, tvCustomerAddress, tvCustomerCall, tvCustomerMobile, tvCustomerName,
          tvDescription, tvDiscount, tvGST, tvIGST, tvOrderDate, tvOrderDeliveryDate, tvOrderNo,
          tvOrderNotesTitle, tvOrderTotalAmount, tvOrderTotalItems, tvPay, tvPaymentDetails,
          tvPaymentID, tvPaymentStatus, tvPayvia, tvSGST, tvShippingAddress, tvShippingCharges,
          tvShippingEmail, tvShippingName, tvTotalValue, tvlblAmountPayable, tvlblBillingAddress,
          tvlblBillingDetails, tvlblBillingEmail, tvlblBillingName, tvlblCGST, tvlblCompanyName,
          tvlblCusCity, tvlblCusName, tvlblCustomerDetails, tvlblDescription, tvlblDiscount,
          tvlblGSTIn, tvlblIGST, tvlblMobileNumber, tvlblOptions, tvlblPayVia, tvlblPaymentID,
          tvlblPaymentStatus, tvlblSGST, tvlblShippingAddress, tvlblShippingCharges,
          tvlblShippingDetails, tvlblShippingEmail, tvlblShippingName, tvlblTotalAmount,
          tvlblTotalValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name. For example, if tvPay is the first view not found, the name ends in id/tvPay.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller never holds a binding with a missing view;
    // the message is the fixed prefix followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
