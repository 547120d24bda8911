/*
 * Holds typed references to the views of the address-entry screen layout, so callers can reach
 * them without repeated id lookups. Callers get an instance from one of the inflate overloads or
 * from bind; inflate builds the view tree from R.layout.activity_address and hands its root to
 * bind. bind walks a fixed list of ids under that root, stops at the first one it cannot find, and
 * throws with that id's resource name. Otherwise it passes every view it found to the constructor,
 * which assigns the fields from those arguments. The header area is exposed as its own nested
 * binding rather than as a raw view.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.EditTextRalewayRegular;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree it was built from; inflate again or bind another root to get references for a different
 * tree.
 */
public final class ActivityAddressBinding {
  /**
   * Top-level view of the layout and the value getRoot returns; in an instance made by bind it is
   * the same object as llayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by id under the root; bind fails before construction if it is absent, so in an instance
   * made by bind this field is never null.
   */
  @NonNull
  public final ButtonRalewayRegular btnAddAddress;

  /**
   * Each text field must be an EditTextRalewayRegular or a subclass, since the generic lookup
   * result is cast to that type on assignment and any other class throws ClassCastException.
   */
  @NonNull
  public final EditTextRalewayRegular etAddressLine1;

  @NonNull
  public final EditTextRalewayRegular etAddressLine2;

  @NonNull
  public final EditTextRalewayRegular etBuildingName;

  @NonNull
  public final EditTextRalewayRegular etCompanyName;

  @NonNull
  public final EditTextRalewayRegular etEmail;

  @NonNull
  public final EditTextRalewayRegular etGSTin;

  @NonNull
  public final EditTextRalewayRegular etLandmark;

  @NonNull
  public final EditTextRalewayRegular etMobileNumber;

  @NonNull
  public final EditTextRalewayRegular etName;

  @NonNull
  public final EditTextRalewayRegular etPincode;

  @NonNull
  public final EditTextRalewayRegular etStreetNumber;

  @NonNull
  public final EditTextRalewayRegular etUnit;

  @NonNull
  public final EditTextRalewayRegular etZone;

  /**
   * Row containers are looked up the same way as the text fields; any view with the id whose class
   * is LinearLayout or a subclass satisfies the lookup.
   */
  @NonNull
  public final LinearLayout llAddressLine1;

  @NonNull
  public final LinearLayout llAddressLine2;

  @NonNull
  public final LinearLayout llBuildingNumber;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llCompanyName;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llGSTIN;

  @NonNull
  public final LinearLayout llLandmark;

  @NonNull
  public final LinearLayout llMobileNumber;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPinCode;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llStreetNumber;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final LinearLayout llZone;

  /**
   * Not found by id: bind fills it from the root view itself, so it and rootView refer to one
   * object.
   */
  @NonNull
  public final LinearLayout llayout;

  /**
   * bind only checks that these spinners exist and are AppCompatSpinner instances; it sets no
   * adapter or selection on them.
   */
  @NonNull
  public final AppCompatSpinner spCity;

  @NonNull
  public final AppCompatSpinner spCountry;

  @NonNull
  public final AppCompatSpinner spState;

  /**
   * Material TextInputLayout views looked up by id like the other views; none of their hint or
   * error state is touched during binding.
   */
  @NonNull
  public final TextInputLayout tilBuildingName;

  @NonNull
  public final TextInputLayout tilStreetNumber;

  @NonNull
  public final TextInputLayout tilUnit;

  @NonNull
  public final TextInputLayout tilZone;

  /**
   * Nested binding whose own views are reached through this object; bind builds it by calling
   * LayoutHeaderDashboardBinding.bind on the view found under R.id.toolbarBinding.
   */
  @NonNull
  public final LayoutHeaderDashboardBinding toolbarBinding;

  public ActivityAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonRalewayRegular btnAddAddress, @NonNull EditTextRalewayRegular etAddressLine1,
      @NonNull EditTextRalewayRegular etAddressLine2, @NonNull EditTextRalewayRegular etBuildingName,
      @NonNull EditTextRalewayRegular etCompanyName, @NonNull EditTextRalewayRegular etEmail,
      @NonNull EditTextRalewayRegular etGSTin, @NonNull EditTextRalewayRegular etLandmark,
      @NonNull EditTextRalewayRegular etMobileNumber, @NonNull EditTextRalewayRegular etName,
      @NonNull EditTextRalewayRegular etPincode, @NonNull EditTextRalewayRegular etStreetNumber,
      @NonNull EditTextRalewayRegular etUnit, @NonNull EditTextRalewayRegular etZone,
      @NonNull LinearLayout llAddressLine1, @NonNull LinearLayout llAddressLine2,
      @NonNull LinearLayout llBuildingNumber, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llCompanyName, @NonNull LinearLayout llCountry,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llGSTIN,
      @NonNull LinearLayout llLandmark, @NonNull LinearLayout llMobileNumber,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPinCode, @NonNull LinearLayout llState,
      @NonNull LinearLayout llStreetNumber, @NonNull LinearLayout llUnit,
      @NonNull LinearLayout llZone, @NonNull LinearLayout llayout,
      @NonNull AppCompatSpinner spCity, @NonNull AppCompatSpinner spCountry,
      @NonNull AppCompatSpinner spState, @NonNull TextInputLayout tilAddressLine1,
      @NonNull TextInputLayout tilAddressLine2, @NonNull TextInputLayout tilBuildingName,
      @NonNull TextInputLayout tilCompanyName, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilGSTIN, @NonNull TextInputLayout tilLandmark,
      @NonNull TextInputLayout tilMobileNumber, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPincode, @NonNull TextInputLayout tilStreetNumber,
      @NonNull TextInputLayout tilUnit, @NonNull TextInputLayout tilZone,
      @NonNull LayoutHeaderDashboardBinding toolbarBinding) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.etAddressLine1 = etAddressLine1;
    this.etAddressLine2 = etAddressLine2;
    this.etBuildingName = etBuildingName;
    this.etCompanyName = etCompanyName;
    this.etEmail = etEmail;
    this.etGSTin = etGSTin;
    this.etLandmark = etLandmark;
    this.etMobileNumber = etMobileNumber;
    this.etName = etName;
    this.etPincode = etPincode;
    this.etStreetNumber = etStreetNumber;
    this.etUnit = etUnit;
    this.etZone = etZone;
    this.llAddressLine1 = llAddressLine1;
    this.llAddressLine2 = llAddressLine2;
    this.llBuildingNumber = llBuildingNumber;
    this.llCity = llCity;
    this.llCompanyName = llCompanyName;
    this.llCountry = llCountry;
    this.llEmail = llEmail;
    this.llGSTIN = llGSTIN;
    this.llLandmark = llLandmark;
    this.llMobileNumber = llMobileNumber;
    this.llName = llName;
    this.llPinCode = llPinCode;
    this.llState = llState;
    this.llStreetNumber = llStreetNumber;
    this.llUnit = llUnit;
    this.llZone = llZone;
    // bind passes the cast root for both this argument and rootView, so the two fields alias one
    // view.
    this.llayout = llayout;
    this.spCity = spCity;
    this.spCountry = spCountry;
    this.spState = spState;
    this.tilBuildingName = tilBuildingName;
    this.tilStreetNumber = tilStreetNumber;
    this.tilUnit = tilUnit;
    this.tilZone = tilZone;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Returns the LinearLayout stored at construction; no lookup happens here, so repeated calls
   * return the same object.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not turned into
   * layout params; the caller must place the returned root in a hierarchy itself.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the root; with parent null and attachToParent true the call fails with
   * NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach. Passing parent
    // still lets the inflater build layout params from the root's layout attributes, and the call
    // then returns the new root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    // Adding the view by hand after inflation gives the same hierarchy as inflating with
    // attachToRoot true, while keeping a reference to the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view found by bind surfaces here as a NullPointerException after the root may
    // already have been added to parent, so a failed call can leave the new view attached.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, whether just inflated or already shown; it
   * inflates nothing and changes no view.
   */
  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, while full success
    // returns from inside it. The code after the block therefore runs only on failure, and id then
    // holds the id that was last attempted.
    missingId: {
      id = R.id.btnAddAddress;
      // findChildViewById searches the descendants of rootView for the id. A view with this id but
      // another class throws ClassCastException on assignment instead of reaching the missing-view
      // error.
      ButtonRalewayRegular btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.etAddressLine1;
      EditTextRalewayRegular etAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine1 == null) {
        break missingId;
      }

      id = R.id.etAddressLine2;
      EditTextRalewayRegular etAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine2 == null) {
        break missingId;
      }

      id = R.id.etBuildingName;
      EditTextRalewayRegular etBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (etBuildingName == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditTextRalewayRegular etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss: if both etEmail and llCity are
      // absent, only etEmail is reported, because the block is left before llCity is searched.
      id = R.id.etEmail;
      EditTextRalewayRegular etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etGSTin;
      EditTextRalewayRegular etGSTin = ViewBindings.findChildViewById(rootView, id);
      if (etGSTin == null) {
        break missingId;
      }

      id = R.id.etLandmark;
      EditTextRalewayRegular etLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etLandmark == null) {
        break missingId;
      }

      id = R.id.etMobileNumber;
      EditTextRalewayRegular etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
        break missingId;
      }

      id = R.id.etName;
      EditTextRalewayRegular etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPincode;
      EditTextRalewayRegular etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etStreetNumber;
      EditTextRalewayRegular etStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (etStreetNumber == null) {
        break missingId;
      }

      id = R.id.etUnit;
      EditTextRalewayRegular etUnit = ViewBindings.findChildViewById(rootView, id);
      if (etUnit == null) {
        break missingId;
      }

      id = R.id.etZone;
      EditTextRalewayRegular etZone = ViewBindings.findChildViewById(rootView, id);
      if (etZone == null) {
        break missingId;
      }

      id = R.id.llAddressLine1;
      LinearLayout llAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llAddressLine1 == null) {
        break missingId;
      }

      id = R.id.llAddressLine2;
      LinearLayout llAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddressLine2 == null) {
        break missingId;
      }

      id = R.id.llBuildingNumber;
      LinearLayout llBuildingNumber = ViewBindings.findChildViewById(rootView, id);
      if (llBuildingNumber == null) {
        break missingId;
      }

      id = R.id.llCity;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.llCompanyName;
      LinearLayout llCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyName == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llGSTIN;
      LinearLayout llGSTIN = ViewBindings.findChildViewById(rootView, id);
      if (llGSTIN == null) {
        break missingId;
      }

      id = R.id.llLandmark;
      LinearLayout llLandmark = ViewBindings.findChildViewById(rootView, id);
      if (llLandmark == null) {
        break missingId;
      }

      id = R.id.llMobileNumber;
      LinearLayout llMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (llMobileNumber == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llPinCode;
      LinearLayout llPinCode = ViewBindings.findChildViewById(rootView, id);
      if (llPinCode == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.llStreetNumber;
      LinearLayout llStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (llStreetNumber == null) {
        break missingId;
      }

      id = R.id.llUnit;
      LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.llZone;
      LinearLayout llZone = ViewBindings.findChildViewById(rootView, id);
      if (llZone == null) {
        break missingId;
      }

      // The root is used directly, with no lookup or null check; if the layout's top-level view is
      // not a LinearLayout this cast throws ClassCastException, as does the cast in the
      // constructor call below.
      LinearLayout llayout = (LinearLayout) rootView;

      // Spinner lookups follow the same find-then-break pattern; an absent spinner ends binding
      // with the missing-view exception naming its id.
      id = R.id.spCity;
      AppCompatSpinner spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }

      id = R.id.spCountry;
      AppCompatSpinner spCountry = ViewBindings.findChildViewById(rootView, id);
      if (spCountry == null) {
        break missingId;
      }

      id = R.id.spState;
      AppCompatSpinner spState = ViewBindings.findChildViewById(rootView, id);
      if (spState == null) {
        break missingId;
      }

      // Each wrapper id is required: a missing one ends binding here with the missing-view
      // exception, the same as for the editable fields.
      id = R.id.tilAddressLine1;
      TextInputLayout tilAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressLine1 == null) {
        break missingId;
      }

      id = R.id.tilAddressLine2;
      TextInputLayout tilAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressLine2 == null) {
        break missingId;
      }

      id = R.id.tilBuildingName;
      TextInputLayout tilBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (tilBuildingName == null) {
        break missingId;
      }

      id = R.id.tilCompanyName;
      TextInputLayout tilCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyName == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilGSTIN;
      TextInputLayout tilGSTIN = ViewBindings.findChildViewById(rootView, id);
      if (tilGSTIN == null) {
        break missingId;
      }

      id = R.id.tilLandmark;
      TextInputLayout tilLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tilLandmark == null) {
        break missingId;
      }

      id = R.id.tilMobileNumber;
      TextInputLayout tilMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilMobileNumber == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPincode;
      TextInputLayout tilPincode = ViewBindings.findChildViewById(rootView, id);
      if (tilPincode == null) {
        break missingId;
      }

      id = R.id.tilStreetNumber;
      TextInputLayout tilStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilStreetNumber == null) {
        break missingId;
      }

      id = R.id.tilUnit;
      TextInputLayout tilUnit = ViewBindings.findChildViewById(rootView, id);
      if (tilUnit == null) {
        break missingId;
      }

      id = R.id.tilZone;
      TextInputLayout tilZone = ViewBindings.findChildViewById(rootView, id);
      if (tilZone == null) {
        break missingId;
      }

      // The view under this id is itself the root of another bound layout, so it is fetched as a
      // plain View and handed to that layout's binding.
      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Any exception from this nested bind is not caught here and passes straight to the caller
      // of this bind.
      LayoutHeaderDashboardBinding binding_toolbarBinding = LayoutHeaderDashboardBinding.bind(toolbarBinding);

      // Reached only when every lookup succeeded. The arguments must stay in the constructor's
      // parameter order, since many share a type and a swap would still compile yet bind the wrong
      // view to a field.
      return new ActivityAddressBinding((LinearLayout) rootView, btnAddAddress, etAddressLine1,
          etAddressLine2, etBuildingName, etCompanyName, etEmail, etGSTin, etLandmark,
          etMobileNumber, etName, etPincode, etStreetNumber, etUnit, etZone, llAddressLine1,
          llAddressLine2, llBuildingNumber, llCity, llCompanyName, llCountry, llEmail, llGSTIN,
          llLandmark, llMobileNumber, llName, llPinCode, llState, llStreetNumber, llUnit, llZone,
          llayout, spCity, spCountry, spState, tilAddressLine1, tilAddressLine2, tilBuildingName,
          tilCompanyName, tilEmail, tilGSTIN, tilLandmark, tilMobileNumber, tilName, tilPincode,
          tilStreetNumber, tilUnit, tilZone, binding_toolbarBinding);
    }
    // getResourceName turns the numeric id into the package:type/entry form, for example
    // com.brisavan.base:id/etEmail when the email field was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name appended, so a layout that renames or drops a
    // required view fails at bind time instead of producing a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
