/*
 * Holds typed references to the views of the activity_checkout layout so callers can reach them
 * without doing their own id lookups. A caller gets an instance from inflate, which builds the
 * view tree from that layout, or from bind, when the tree already exists; both paths end in bind.
 * bind looks up each required child by id in a fixed order, binds the included header view to its
 * own LayoutHeaderDashboardBinding, and passes everything to the constructor, whose fields are
 * final. If any lookup finds nothing, bind throws instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBindings;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.CheckBoxRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

/**
 * The public constructor does no checks of its own; bind is the path that verifies every view
 * exists before calling it.
 */
public final class ActivityCheckoutBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind casts it to LinearLayout, so the
   * layout's root element must be a LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonRalewayRegular btnAddAddress;

  @NonNull
  public final ButtonRalewayRegular btnProcessToCheckOut;

  @NonNull
  public final CheckBoxRalewayRegular chkSameAsBilling;

  @NonNull
  public final LinearLayout llAddSelectShippingAddress;

  @NonNull
  public final CardView llBoxShippingAddress;

  @NonNull
  public final LinearLayout llCGST;

  @NonNull
  public final CardView llCartSummary;

  /**
   * Not a separate child: bind assigns the root view itself here, so when built by bind, llHeader
   * and rootView are the same object.
   */
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llIGST;

  @NonNull
  public final LinearLayout llMainAddress;

  @NonNull
  public final LinearLayout llNoAddress;

  @NonNull
  public final LinearLayout llSGST;

  /**
   * Binding for the included header layout, created by LayoutHeaderDashboardBinding.bind from the
   * view with id toolbarBinding, rather than that view itself.
   */
  @NonNull
  public final LayoutHeaderDashboardBinding toolbarBinding;

  @NonNull
  public final TextViewRalewaySemibold tvAmountPayable;

  @NonNull
  public final TextViewRalewayRegular tvBillingAddress;

  @NonNull
  public final TextViewRalewayRegular tvBillingCellNumber;

  @NonNull
  public final TextViewRalewayMedium tvBillingName;

  @NonNull
  public final TextViewRalewayRegular tvCGST;

  @NonNull
  public final TextViewRalewayRegular tvDiscount;

  @NonNull
  public final TextViewRalewayRegular tvIGST;

  @NonNull
  public final TextViewRalewayRegular tvSGST;

  @NonNull
  public final TextViewRalewayRegular tvShippingAddress;

  @NonNull
  public final TextViewRalewayRegular tvShippingCellNumber;

  @NonNull
  public final TextViewRalewayRegular tvShippingCharges;

  @NonNull
  public final TextViewRalewayMedium tvShippingName;

  @NonNull
  public final TextViewRalewayRegular tvTotalValue;

  @NonNull
  public final TextViewRalewayRegular tvlblAddSelectShippingAddress;

  @NonNull
  public final TextViewRalewaySemibold tvlblAmountPayable;

  @NonNull
  public final TextViewRalewaySemibold tvlblBillingAddress;

  @NonNull
  public final TextViewRalewayMedium tvlblBillingChange;

  @NonNull
  public final TextViewRalewayMedium tvlblBillingEdit;

  @NonNull
  public final TextViewRalewayRegular tvlblCGST;

  @NonNull
  public final TextViewRalewayRegular tvlblDiscount;

  @NonNull
  public final TextViewRalewayRegular tvlblIGST;

  @NonNull
  public final TextViewRalewayRegular tvlblSGST;

  @NonNull
  public final TextViewRalewaySemibold tvlblShippingAddress;

  @NonNull
  public final TextViewRalewayMedium tvlblShippingChange;

  @NonNull
  public final TextViewRalewayRegular tvlblShippingCharges;

  @NonNull
  public final TextViewRalewayMedium tvlblShippingEdit;

  @NonNull
  public final TextViewRalewayRegular tvlblTotalValue;

  /**
   * Argument order must match the call in bind exactly, since many parameters share a type and
   * swapping two of the same type would still compile but wire the wrong view to a field.
   */
  public ActivityCheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonRalewayRegular btnAddAddress,
      @NonNull ButtonRalewayRegular btnProcessToCheckOut,
      @NonNull CheckBoxRalewayRegular chkSameAsBilling,
      @NonNull AppCompatImageView ivAlert,
      @NonNull LinearLayout llAddSelectShippingAddress,
      @NonNull CardView llBoxBillingAddress, @NonNull CardView llBoxShippingAddress,
      @NonNull LinearLayout llCGST, @NonNull CardView llCartSummary, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llIGST, @NonNull LinearLayout llMainAddress,
      @NonNull LinearLayout llNoAddress, @NonNull LinearLayout llSGST,
      @NonNull LayoutHeaderDashboardBinding toolbarBinding,
      @NonNull TextViewRalewaySemibold tvAmountPayable,
      @NonNull TextViewRalewayRegular tvBillingAddress,
      @NonNull TextViewRalewayRegular tvBillingCellNumber,
      @NonNull TextViewRalewayMedium tvBillingName, @NonNull TextViewRalewayRegular tvCGST,
      @NonNull TextViewRalewayRegular tvDiscount, @NonNull TextViewRalewayRegular tvIGST,
      @NonNull TextViewRalewayRegular tvSGST, @NonNull TextViewRalewayRegular tvShippingAddress,
      @NonNull TextViewRalewayRegular tvShippingCellNumber,
      @NonNull TextViewRalewayRegular tvShippingCharges,
      @NonNull TextViewRalewayMedium tvShippingName,
      @NonNull TextViewRalewayRegular tvTotalValue,
      @NonNull TextViewRalewayRegular tvlblAddSelectShippingAddress,
      @NonNull TextViewRalewaySemibold tvlblAmountPayable,
      @NonNull TextViewRalewaySemibold tvlblBillingAddress,
      @NonNull TextViewRalewayMedium tvlblBillingChange,
      @NonNull TextViewRalewayMedium tvlblBillingEdit, @NonNull TextViewRalewayRegular tvlblCGST,
      @NonNull TextViewRalewayRegular tvlblDiscount,
      @NonNull TextViewRalewaySemibold tvlblEmptyList, @NonNull TextViewRalewayRegular tvlblIGST,
      @NonNull TextViewRalewayRegular tvlblSGST,
      @NonNull TextViewRalewaySemibold tvlblShippingAddress,
      @NonNull TextViewRalewayMedium tvlblShippingChange,
      @NonNull TextViewRalewayRegular tvlblShippingCharges,
      @NonNull TextViewRalewayMedium tvlblShippingEdit,
      @NonNull TextViewRalewayRegular tvlblTotalValue,
      @NonNull TextViewRalewayRegular tvnoAddressMessage) {
    // Plain assignments with no null checks; the @NonNull annotations are not enforced at runtime,
    // so bind is what guarantees non-null values.
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.btnProcessToCheckOut = btnProcessToCheckOut;
    this.chkSameAsBilling = chkSameAsBilling;
    this.llAddSelectShippingAddress = llAddSelectShippingAddress;
    this.llBoxShippingAddress = llBoxShippingAddress;
    this.llCGST = llCGST;
    this.llCartSummary = llCartSummary;
    this.llHeader = llHeader;
    this.llIGST = llIGST;
    this.llMainAddress = llMainAddress;
    this.llNoAddress = llNoAddress;
    this.llSGST = llSGST;
    this.toolbarBinding = toolbarBinding;
    this.tvAmountPayable = tvAmountPayable;
    this.tvBillingAddress = tvBillingAddress;
    this.tvBillingCellNumber = tvBillingCellNumber;
    this.tvBillingName = tvBillingName;
    this.tvCGST = tvCGST;
    this.tvDiscount = tvDiscount;
    this.tvIGST = tvIGST;
    this.tvSGST = tvSGST;
    this.tvShippingAddress = tvShippingAddress;
    this.tvShippingCellNumber = tvShippingCellNumber;
    this.tvShippingCharges = tvShippingCharges;
    this.tvShippingName = tvShippingName;
    this.tvTotalValue = tvTotalValue;
    this.tvlblAddSelectShippingAddress = tvlblAddSelectShippingAddress;
    this.tvlblAmountPayable = tvlblAmountPayable;
    this.tvlblBillingAddress = tvlblBillingAddress;
    this.tvlblBillingChange = tvlblBillingChange;
    this.tvlblBillingEdit = tvlblBillingEdit;
    this.tvlblCGST = tvlblCGST;
    this.tvlblDiscount = tvlblDiscount;
    this.tvlblIGST = tvlblIGST;
    this.tvlblSGST = tvlblSGST;
    this.tvlblShippingAddress = tvlblShippingAddress;
    this.tvlblShippingChange = tvlblShippingChange;
    this.tvlblShippingCharges = tvlblShippingCharges;
    this.tvlblShippingEdit = tvlblShippingEdit;
    this.tvlblTotalValue = tvlblTotalValue;
  }

  /**
   * Returns the same LinearLayout that was inflated or passed to bind.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root element's layout_ attributes
   * against.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the attach branch in the other overload
    // never runs and its non-null parent requirement cannot be broken.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's root rather
    // than the parent, and that root is what bind needs; a non-null parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the new root has
      // already been added to parent.
      parent.addView(root);
    }
    // Both inflate overloads resolve views only through bind, so their bindings are wired the same
    // way as one built by bind directly.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of an activity_checkout tree, a LinearLayout. It
   * returns a binding only when every looked-up id is found; there is no partial result.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any failed lookup breaks out to the code after this labeled block, which reports the last
    // assigned id; reaching the return inside the block skips that path. For example, if both
    // tvCGST and tvSGST are absent, tvCGST is looked up first, so the message names tvCGST.
    missingId: {
      id = R.id.btnAddAddress;
      // findChildViewById searches the views below rootView and yields null when the id is not
      // there; the target type comes from the local variable, so a view of another class under
      // that id throws ClassCastException rather than producing null.
      ButtonRalewayRegular btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.btnProcessToCheckOut;
      ButtonRalewayRegular btnProcessToCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (btnProcessToCheckOut == null) {
        break missingId;
      }

      id = R.id.chkSameAsBilling;
      CheckBoxRalewayRegular chkSameAsBilling = ViewBindings.findChildViewById(rootView, id);
      if (chkSameAsBilling == null) {
        break missingId;
      }

      id = R.id.ivAlert;
      AppCompatImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.llAddSelectShippingAddress;
      LinearLayout llAddSelectShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddSelectShippingAddress == null) {
        break missingId;
      }

      id = R.id.llBoxBillingAddress;
      CardView llBoxBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llBoxBillingAddress == null) {
        break missingId;
      }

      id = R.id.llBoxShippingAddress;
      CardView llBoxShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (llBoxShippingAddress == null) {
        break missingId;
      }

      id = R.id.llCGST;
      LinearLayout llCGST = ViewBindings.findChildViewById(rootView, id);
      if (llCGST == null) {
        break missingId;
      }

      id = R.id.llCartSummary;
      CardView llCartSummary = ViewBindings.findChildViewById(rootView, id);
      if (llCartSummary == null) {
        break missingId;
      }

      // The root itself needs no lookup or null check; the cast throws ClassCastException if the
      // layout root is not a LinearLayout, and it runs only after the preceding lookups have
      // succeeded.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.llIGST;
      LinearLayout llIGST = ViewBindings.findChildViewById(rootView, id);
      if (llIGST == null) {
        break missingId;
      }

      id = R.id.llMainAddress;
      LinearLayout llMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMainAddress == null) {
        break missingId;
      }

      id = R.id.llNoAddress;
      LinearLayout llNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (llNoAddress == null) {
        break missingId;
      }

      id = R.id.llSGST;
      LinearLayout llSGST = ViewBindings.findChildViewById(rootView, id);
      if (llSGST == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      // Fetched as a plain View because it is handed to the nested binding's bind rather than kept
      // itself.
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Bound right away from the found view; the resulting binding, not the view, is what the
      // constructor receives.
      LayoutHeaderDashboardBinding binding_toolbarBinding = LayoutHeaderDashboardBinding.bind(toolbarBinding);

      // Lookups after the include continue against rootView, not against the included view.
      id = R.id.tvAmountPayable;
      TextViewRalewaySemibold tvAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPayable == null) {
        break missingId;
      }

      id = R.id.tvBillingAddress;
      TextViewRalewayRegular tvBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingAddress == null) {
        break missingId;
      }

      id = R.id.tvBillingCellNumber;
      TextViewRalewayRegular tvBillingCellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingCellNumber == null) {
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

      id = R.id.tvDiscount;
      TextViewRalewayRegular tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvIGST;
      TextViewRalewayRegular tvIGST = ViewBindings.findChildViewById(rootView, id);
      if (tvIGST == null) {
        break missingId;
      }

      id = R.id.tvSGST;
      TextViewRalewayRegular tvSGST = ViewBindings.findChildViewById(rootView, id);
      if (tvSGST == null) {
        break missingId;
      }

      id = R.id.tvShippingAddress;
      TextViewRalewayRegular tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvShippingCellNumber;
      TextViewRalewayRegular tvShippingCellNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCellNumber == null) {
        break missingId;
      }

      id = R.id.tvShippingCharges;
      TextViewRalewayRegular tvShippingCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingCharges == null) {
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

      id = R.id.tvlblAddSelectShippingAddress;
      TextViewRalewayRegular tvlblAddSelectShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvlblAddSelectShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvlblAmountPayable;
      TextViewRalewaySemibold tvlblAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvlblAmountPayable == null) {
        break missingId;
      }

      id = R.id.tvlblBillingAddress;
      TextViewRalewaySemibold tvlblBillingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvlblBillingAddress == null) {
        break missingId;
      }

      id = R.id.tvlblBillingChange;
      TextViewRalewayMedium tvlblBillingChange = ViewBindings.findChildViewById(rootView, id);
      if (tvlblBillingChange == null) {
        break missingId;
      }

      id = R.id.tvlblBillingEdit;
      TextViewRalewayMedium tvlblBillingEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvlblBillingEdit == null) {
        break missingId;
      }

      id = R.id.tvlblCGST;
      TextViewRalewayRegular tvlblCGST = ViewBindings.findChildViewById(rootView, id);
      if (tvlblCGST == null) {
        break missingId;
      }

      id = R.id.tvlblDiscount;
      TextViewRalewayRegular tvlblDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvlblDiscount == null) {
        break missingId;
      }

      id = R.id.tvlblEmptyList;
      TextViewRalewaySemibold tvlblEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvlblEmptyList == null) {
        break missingId;
      }

      id = R.id.tvlblIGST;
      TextViewRalewayRegular tvlblIGST = ViewBindings.findChildViewById(rootView, id);
      if (tvlblIGST == null) {
        break missingId;
      }

      id = R.id.tvlblSGST;
      TextViewRalewayRegular tvlblSGST = ViewBindings.findChildViewById(rootView, id);
      if (tvlblSGST == null) {
        break missingId;
      }

      id = R.id.tvlblShippingAddress;
      TextViewRalewaySemibold tvlblShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvlblShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvlblShippingChange;
      TextViewRalewayMedium tvlblShippingChange = ViewBindings.findChildViewById(rootView, id);
      if (tvlblShippingChange == null) {
        break missingId;
      }

      id = R.id.tvlblShippingCharges;
      TextViewRalewayRegular tvlblShippingCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvlblShippingCharges == null) {
        break missingId;
      }

      id = R.id.tvlblShippingEdit;
      TextViewRalewayMedium tvlblShippingEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvlblShippingEdit == null) {
        break missingId;
      }

      id = R.id.tvlblTotalValue;
      TextViewRalewayRegular tvlblTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvlblTotalValue == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required id was found.
      id = R.id.tvnoAddressMessage;
      TextViewRalewayRegular tvnoAddressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvnoAddressMessage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; llHeader here is the same
      // object as the cast rootView passed first.
      return new ActivityCheckoutBinding((LinearLayout) rootView, btnAddAddress,
          btnProcessToCheckOut, chkSameAsBilling, ivAlert, llAddSelectShippingAddress,
          llBoxBillingAddress, llBoxShippingAddress, llCGST, llCartSummary, llHeader, llIGST,
          llMainAddress, llNoAddress, llSGST, binding_toolbarBinding, tvAmountPayable,
          tvBillingAddress, tvBillingCellNumber, tvBillingName, tvCGST, tvDiscount, tvIGST, tvSGST,
          tvShippingAddress, tvShippingCellNumber, tvShippingCharges, tvShippingName, tvTotalValue,
          tvlblAddSelectShippingAddress, tvlblAmountPayable, tvlblBillingAddress, tvlblBillingChange,
          tvlblBillingEdit, tvlblCGST, tvlblDiscount, tvlblEmptyList, tvlblIGST, tvlblSGST,
          tvlblShippingAddress, tvlblShippingChange, tvlblShippingCharges, tvlblShippingEdit,
          tvlblTotalValue, tvnoAddressMessage);
    }
    // Runs only after a break: id still holds the id whose lookup returned null, and
    // getResourceName turns it into its full resource name for the message. The local String may
    // share the label's name because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field; the exception type
    // is NullPointerException, so handlers for that type will catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
