/*
 * Runs the checkout screen, which shows the cart's price summary and the user's billing and
 * shipping addresses and then submits the order. onCreate reads the order figures from the
 * launching Intent and asks AddressPresenterImpl for the user's details. onSuccessOfGetUserDetails
 * fills the address panels and calls getCartDetails, whose CartPresenter response arrives in
 * cartView and sets orderModel; setTotalAmount then computes the shipping charge and tax through
 * CheckoutInteractor. Picking or editing an address in another activity comes back through
 * onActivityResult, which rebuilds the address beans and reloads the cart for the new zip code.
 * The place-order button needs both shippingUpdateAddress and deliveryUpdateAddress, serialises
 * them to JSON for proceedToCheckout, and a successful reply opens OrderSuccessActivity.
 */
package com.brisavan.base.cart.checkout;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.StateBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.CartPresenter;
import com.brisavan.base.cart.CartPresenterImpl;
import com.brisavan.base.cart.CartView;
import com.brisavan.base.cart.UpdateAddressBean;
import com.brisavan.base.cart.address.AddAddressActivity;
import com.brisavan.base.cart.address.AddressPresenterImpl;
import com.brisavan.base.cart.address.AddressView;
import com.brisavan.base.cart.address.SelectAddressActivity;
import com.brisavan.base.cart.order_success.OrderSuccessActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.databinding.ActivityCheckoutBinding;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutActivity extends BaseActivity implements View.OnClickListener, AddressView {

    // for request code to start activity for result
    public static int REQUEST_CODE = 101;
    /**
     * Whether shipping mirrors the billing address; within this class only the checkbox listener
     * changes it, and only to false, so once unticked the screen keeps separate shipping handling.
     */
    public boolean isSame = true;
    /**
     * Request code used when SelectAddressActivity is started to choose a saved address.
     */
    public static int SELECT_ADDRESS_REQUEST_CODE = 102;

    // Saved Address
    public String billingSavedaddress = "", shippingSavedaddress = "";

    // for selected billing and shipping data
    public String SelectedBillingAddress = "", SelectedShippingAddress = "";

    // to get the login user id
    public UUID userId = null;
    /**
     * Item subtotal read from the "basicPrice" extra; it stays 0 in inquiry mode because that
     * extra is not read there.
     */
    public double basicPrice = 0;
    /**
     * Tax value from the launching Intent, passed unchanged to proceedToCheckout.
     */
    public String tax = "";

    /**
     * Starts as the "shippingCharge" extra but is overwritten in setTotalAmount once a cart
     * listing arrives.
     */
    public double ShippingCharge = 0;
    /**
     * Amount sent as the order total; setTotalAmount sets it and the GST callback may replace it.
     */
    public double TotalPaybleAmount = 0;

    // variable for binding class for view
    public ActivityCheckoutBinding binding=null;

    /**
     * Computes shipping charge and GST figures for setTotalAmount.
     */
    public CheckoutInteractor checkoutInteractor=null;

    // variable for presenter
    public AddressPresenterImpl addressPresenter;
    /**
     * Built in onCreate with cartView, so cart listing results come back through that anonymous
     * view.
     */
    public CartPresenter cartPresenter;

    // variable for model class
    public OrderModel orderModel;

    /**
     * Order identifier from the Intent; proceedToCheckout parses it with UUID.fromString, which
     * throws if it is null or not in UUID form.
     */
    public String orderId;
    public int isShoppingCart;

    /**
     * Address beans sent at checkout; deliveryUpdateAddress is filled from the billing address
     * everywhere in this class, and checkout does nothing while either bean is null.
     */
    public UpdateAddressBean shippingUpdateAddress, deliveryUpdateAddress;
    /**
     * JSON forms of the two address beans, built when the place-order button is pressed; taxJson
     * is stored from the GST callback.
     */
    public JSONObject shippingJsonObject, deliveryJsonObject,taxJson;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding is inflated before anything else because every later step writes to its
        // views.
        super.onCreate(savedInstanceState);
        binding=ActivityCheckoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initialize the presenter with corresponding view
        addressPresenter = new AddressPresenterImpl(this);
        cartPresenter = new CartPresenterImpl(cartView);
        checkoutInteractor = new CheckoutInteractor();
        // userId stays null when no user is logged in, and the user-details request at the end of
        // onCreate is then skipped.
        if(UserModel.getInstance()!=null&&UserModel.getInstance().getUserId()!=null)
            userId = UserModel.getInstance().getUserId();

        setDesignViewsAndColor();

        if (getIntent() != null) {
            // Inquiry mode reads only the order id and cart flag, leaving the price fields at
            // their defaults.
            if (Config.getInstance().isInquiryMode()){
                orderId = getIntent().getStringExtra("orderId");
                isShoppingCart = getIntent().getIntExtra("isShoppingCart", 0);
            }else {
                getIntent().getDoubleExtra("amount", 0);
                basicPrice = getIntent().getDoubleExtra("basicPrice", 0);
                orderId = getIntent().getStringExtra("orderId");
                tax = getIntent().getStringExtra("tax");
                isShoppingCart = getIntent().getIntExtra("isShoppingCart", 0);
                ShippingCharge = getIntent().getDoubleExtra("shippingCharge", 0);
            }
        }

        // set the toolbar
        setHeaderLayout();
        // to find the view by id and apply event
        initializeViewControls();

        // Starts the chain that fills the address panels and later loads the cart and totals.
        if (userId != null) {
            addressPresenter.getUserDetails(this, userId, true);
        }
    }

    /**
     * Applies ColorConfig colours to the toolbar, buttons and summary rows, and swaps the address
     * label and button text between inquiry and order mode.
     */
    public final void setDesignViewsAndColor() {
        binding.toolbarBinding.llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        binding.toolbarBinding.tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        binding.tvlblShippingEdit.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.btnAddAddress.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        ColorComponents.setBackgroundTint(binding.btnAddAddress,ColorConfig.getInstance().getSecondaryColor());

        binding.btnProcessToCheckOut.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        binding.btnProcessToCheckOut.setBackgroundColor(ColorConfig.getInstance().getSecondaryColor());

        if (Config.getInstance().isInquiryMode()){
            binding.tvlblBillingAddress.setText(StringUtils.getAppKeyValue(this, R.string.str_address));
            binding.btnProcessToCheckOut.setText(StringUtils.getAppKeyValue(this, R.string.place_inquiry));
        }else{
            binding.tvlblBillingAddress.setText(StringUtils.getAppKeyValue(this, R.string.billing_address));
            binding.btnProcessToCheckOut.setText(StringUtils.getAppKeyValue(this, R.string.place_order));
        }

        binding.tvlblTotalValue.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvTotalValue.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.tvlblShippingCharges.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvShippingCharges.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.tvlblDiscount.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvDiscount.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.tvlblAmountPayable.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvAmountPayable.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.tvlblCGST.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvCGST.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.tvlblSGST.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvSGST.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.tvlblIGST.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvIGST.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.tvlblBillingAddress.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvBillingName.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvBillingCellNumber.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvBillingAddress.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.tvlblBillingChange.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblBillingEdit.setTextColor(ColorConfig.getInstance().getBlackColor());


        binding.chkSameAsBilling.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.tvlblAddSelectShippingAddress.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblShippingAddress.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblShippingChange.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblShippingEdit.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvShippingName.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvShippingCellNumber.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvShippingAddress.setTextColor(ColorConfig.getInstance().getBlackColor());
    }

    /**
     * Set the header layout title , back button etc
     */
    public void setHeaderLayout() {
        // Makes the back arrow visible with the theme icon colour; its click reaches onClick under
        // R.id.ivBack.
        binding.toolbarBinding.ivBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(binding.toolbarBinding.ivBack,ColorConfig.getInstance().getIconsColor());
        binding.toolbarBinding.ivBack.setOnClickListener(this);
        binding.toolbarBinding.tvTitle.setVisibility(View.VISIBLE);
        binding.toolbarBinding.tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.checkout));
    }

    /**
     * Init view controls and set event listeners
     */
    public void initializeViewControls() {

        // All these views share onClick, which tells them apart by view id.
        binding.btnProcessToCheckOut.setOnClickListener(this);
        binding.btnAddAddress.setOnClickListener(this);
        binding.tvlblBillingEdit.setOnClickListener(this);
        binding.tvlblShippingEdit.setOnClickListener(this);
        binding.llAddSelectShippingAddress.setOnClickListener(this);
        binding.tvlblBillingChange.setOnClickListener(this);
        binding.tvlblShippingChange.setOnClickListener(this);

        // Only unticking is handled: it shows the add-or-select shipping row, hides the shipping
        // box and clears shippingUpdateAddress, so checkout stays blocked until a shipping address
        // is chosen; ticking again does nothing here.
        binding.chkSameAsBilling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    isSame = false;
                    binding.llAddSelectShippingAddress.setVisibility(View.VISIBLE);
                    binding.llBoxShippingAddress.setVisibility(View.GONE);
                    setChkSameAsBillingVisibility(View.GONE);
                    shippingUpdateAddress = null;
                }
            }
        });

        // Inquiry mode hides the price summary and the same-as-billing checkbox.
        if (Config.getInstance().isInquiryMode()){
            binding.llCartSummary.setVisibility(View.GONE);
            setChkSameAsBillingVisibility(View.GONE);
        }
        else
            binding.llCartSummary.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the same-as-billing checkbox, but in inquiry mode it is always hidden
     * whatever value is passed.
     */
    public void setChkSameAsBillingVisibility(int isVisible){
        if (Config.getInstance().isInquiryMode())
            binding.chkSameAsBilling.setVisibility(View.GONE);
        else
            binding.chkSameAsBilling.setVisibility(isVisible);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the cart listing again so totals match the chosen address; userId is re-read from
     * UserModel first. When the "is_pincode_delivery" preference is on, the zip code is passed to
     * the listing call, otherwise the overload without it is used. The result arrives in
     * cartView.onSuccessOfGetCartListing.
     */
    public void getCartDetails(String zipCode) {
        if(UserModel.getInstance()!=null&&UserModel.getInstance().getUserId()!=null)
            userId = UserModel.getInstance().getUserId();
        if (PrefHelper.getInstance().getBoolean("is_pincode_delivery", false)) {
            cartPresenter.getCartListing(this, userId, 1, 0, 10, zipCode, true);
        } else {
            cartPresenter.getCartListing(this, userId, 1, 0, 10, true);
        }


    }


    /**
     * Fills the price summary from basicPrice and orderModel; it is called only after a non-null
     * cart listing, because it reads orderModel's shipping price.
     */
    public void setTotalAmount() {
        // setup the cartlist and update UI with The Total amount.
        binding.tvDiscount.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(0.0)));
        binding.tvTotalValue.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(basicPrice)));
        binding.tvAmountPayable.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(basicPrice)));

        TotalPaybleAmount = basicPrice;

        //Calculate the shipping Price
        ShippingCharge = checkoutInteractor.getShippingprice(Double.parseDouble(orderModel.getShippingprice()),basicPrice);
        // Shipping is added only when it is non-zero; for example basicPrice 500 and a shipping
        // charge of 50 give TotalPaybleAmount 550, while a charge of 0 leaves it at 500.
        if (ShippingCharge != 0) {
            TotalPaybleAmount = basicPrice + ShippingCharge;
            binding.tvAmountPayable.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(String.valueOf(TotalPaybleAmount))));
        }
        binding.tvShippingCharges.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(ShippingCharge)));

        // GST is worked out from the subtotal and shipping; the interactor reports each tax row,
        // the final payable amount and the tax JSON through this listener.
        checkoutInteractor.calculateGST(basicPrice, ShippingCharge, new CheckoutInteractor.CheckoutListener() {
            // Shows the CGST row with its amount, and its label gets the rate appended, e.g. a
            // rate of 9.0 gives the label text followed by " (9.0%)"; otherwise the row is hidden.
            @Override
            public void setCGSTListener(boolean isVisible, double data,double cgst) {
                // Set The CGST.
                if (isVisible) {
                    binding.llCGST.setVisibility(View.VISIBLE);
                    binding.tvCGST.setText(Utils.getStringWithCurrancySymbol(CheckoutActivity.this, Utils.getCurrencyFormate(String.valueOf(cgst))));
                    binding.tvlblCGST.setText(StringUtils.getAppKeyValue(CheckoutActivity.this, R.string.str_cgst) + " (" + data + "%)");
                } else {
                    binding.llCGST.setVisibility(View.GONE);
                }
            }

            // Same pattern as CGST for the SGST row: label plus rate in brackets, or the row
            // hidden.
            @Override
            public void setSGSTListener(boolean isVisible, double data,double sgst) {
                // Set The SGST.
                if (isVisible) {
                    binding.llSGST.setVisibility(View.VISIBLE);
                    binding.tvSGST.setText(Utils.getStringWithCurrancySymbol(CheckoutActivity.this, Utils.getCurrencyFormate(String.valueOf(sgst))));
                    binding.tvlblSGST.setText(StringUtils.getAppKeyValue(CheckoutActivity.this, R.string.str_sgst) + " (" + data + "%)");
                } else {
                    binding.llSGST.setVisibility(View.GONE);
                }
            }

            // Same pattern for the IGST row.
            @Override
            public void setIGSTListener(boolean isVisible, double data,double igst) {
                if (isVisible) {
                    binding.llIGST.setVisibility(View.VISIBLE);
                    // Set The IGST.
                    binding.tvIGST.setText(Utils.getStringWithCurrancySymbol(CheckoutActivity.this, Utils.getCurrencyFormate(String.valueOf(igst))));
                    binding.tvlblIGST.setText(StringUtils.getAppKeyValue(CheckoutActivity.this, R.string.str_igst) + " (" + data + "%)");
                } else {
                    binding.llIGST.setVisibility(View.GONE);
                }
            }

            // Replaces the payable amount computed above, so the total sent at checkout includes
            // whatever the interactor adds for tax.
            @Override
            public void setTotalAmount(double amount) {
                TotalPaybleAmount = amount;
                // Set the total payable amount.
                binding.tvAmountPayable.setText(Utils.getStringWithCurrancySymbol(CheckoutActivity.this, Utils.getCurrencyFormate(String.valueOf(TotalPaybleAmount))));
            }

            // Keeps the interactor's tax JSON on the activity.
            @Override
            public void setTaxJson(JSONObject taxJson) {
                CheckoutActivity.this.taxJson = taxJson;
            }
        });
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Opens the add-address form; its result returns under REQUEST_CODE.
            case R.id.btnAddAddress:
                     startActivitywithResult(new Intent(this, AddAddressActivity.class).putExtra("isForAddAddress", true), REQUEST_CODE,false);
                break;

            // Placing the order requires both address beans; if either is null the click is
            // ignored without a message.
            case R.id.btnProcessToCheckOut:
                if (shippingUpdateAddress != null && deliveryUpdateAddress != null) {
                    // The total is captured now, so a later GST callback does not change what this
                    // click submits.
                    double totalAmount = TotalPaybleAmount;

                    // Convert model class to json object
                    String ShippingJson = new Gson().toJson(shippingUpdateAddress);
                    // Each bean is serialised with Gson and parsed into a JSONObject, because
                    // proceedToCheckout takes JSONObject arguments.
                    String deliveryJson = new Gson().toJson(deliveryUpdateAddress);

                    Debug.trace("btnProcessToCheckOut", " Shipping :"+ShippingJson);
                    Debug.trace("btnProcessToCheckOut", " Billing :"+deliveryJson);

                    // A parse failure only prints the stack trace, and the null checks below then
                    // stop the submission.
                    try {
                        shippingJsonObject = new JSONObject(ShippingJson);
                        deliveryJsonObject = new JSONObject(deliveryJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (shippingJsonObject == null) {
                        return;
                    }

                    if (deliveryJsonObject == null) {
                        return;
                    }

                    // in inquiry mode the validation below is skipped
                    if (!Config.getInstance().isInquiryMode()) {
                        // Validate if company name or gstin number is available or not
                        boolean isDataInvalid = PrefHelper.getInstance().getBoolean("group_wise_gst_configuration", false) && isUserFoundGroupGSTConfigEnabled() && (deliveryUpdateAddress.getGstin() == null || deliveryUpdateAddress.getGstin().trim().isEmpty() || deliveryUpdateAddress.getCompanyname() == null || deliveryUpdateAddress.getCompanyname().trim().isEmpty());
                        // The submission is blocked when the "group_wise_gst_configuration"
                        // preference is on, the user's group has GST configuration enabled, and
                        // the billing address has a blank or null GSTIN or company name; an alert
                        // is shown instead.
                        if (isDataInvalid) {
                            CustomDialog.showAlertDialog(this, StringUtils.getAppKeyValue(this, R.string.str_msg_gst_and_company_name_invalid), getString(R.string.str_ok), false, null);
                            return;
                        }
                        // The "paymentEnabled" preference is set before the request is sent,
                        // outside inquiry mode.
                        PrefHelper.getInstance().setBoolean("paymentEnabled", true);
                        deliveryUpdateAddress.getEmail();
                    }

                    // The three empty strings are passed as they are; the outcome comes back in
                    // onSuccessOfProceedToCheckout or onFailureOfProceedToCheckout.
                    addressPresenter.proceedToCheckout(this, userId, UUID.fromString(orderId), isShoppingCart, totalAmount, basicPrice, tax, ShippingCharge, "",  "", "", shippingJsonObject, deliveryJsonObject,true);
                }
                break;

            case R.id.ivBack:
                exitActivityWithAnimation();
                break;

            // Opens the saved-address picker for shipping, passing both saved addresses; the
            // choice returns under SELECT_ADDRESS_REQUEST_CODE.
            case R.id.llAddSelectShippingAddress:
            case R.id.tvlblShippingChange:
                    startActivitywithResult(new Intent(this, SelectAddressActivity.class).putExtra("shippingSavedaddress", shippingSavedaddress).putExtra("billingSavedaddress", billingSavedaddress).putExtra("isForShippingAddress", true), SELECT_ADDRESS_REQUEST_CODE,false);
                break;

            // Same picker, flagged for the billing address.
            case R.id.tvlblBillingChange:
                  startActivitywithResult(new Intent(this, SelectAddressActivity.class).putExtra("shippingSavedaddress", shippingSavedaddress).putExtra("billingSavedaddress", billingSavedaddress).putExtra("isForBillingAddress", true), SELECT_ADDRESS_REQUEST_CODE,false);
                break;

            // Opens the form prefilled with the current billing JSON; the edited address returns
            // under REQUEST_CODE.
            case R.id.tvlblBillingEdit:
                    startActivitywithResult(new Intent(this, AddAddressActivity.class).putExtra("selectedAddress", SelectedBillingAddress).putExtra("isForBillingAddress", true), REQUEST_CODE,false);
                break;

            // Opens the form prefilled with the current shipping JSON for editing.
            case R.id.tvlblShippingEdit:
                    startActivitywithResult(new Intent(this, AddAddressActivity.class).putExtra("selectedAddress", SelectedShippingAddress).putExtra("isForShippingAddress", true), REQUEST_CODE,false);
                break;

            default:
                break;
        }
    }

    /**
     * Opens the order-success screen with the order id, the parsed order model and the billing
     * email.
     */
    public void redirectToOrderSummary(OrderModel orderModel) {
        Intent intent = new Intent(this, OrderSuccessActivity.class);
        intent.putExtra("ORDER_ID", String.valueOf(orderId));
        intent.putExtra("ORDER_MODEL", orderModel);
        // Reads deliveryUpdateAddress, which is non-null here because checkout could only be
        // submitted with both beans set.
        intent.putExtra("email", deliveryUpdateAddress.getEmail());
        startActivitywithAnimation(intent,true);
    }

    /**
     * Copies each address field from the parsed AddressBean into the bean sent at checkout; a null
     * source leaves the target unchanged, so callers that pass a new bean get an empty one.
     */
    public void updateingAddressBean(UpdateAddressBean updateAddressBean, AddressBean addressBean) {
        if (addressBean != null) {
            updateAddressBean.setName(addressBean.getName());
            updateAddressBean.setGstin(addressBean.getGstin());
            updateAddressBean.setCompanyname(addressBean.getCompanyname());
            updateAddressBean.setEmail(addressBean.getEmail());
            updateAddressBean.setMobile(addressBean.getMobile());
            updateAddressBean.setAddress1(addressBean.getAddress1());
            updateAddressBean.setAddress2(addressBean.getAddress2());
            updateAddressBean.setCityId(addressBean.getCityId());
            updateAddressBean.setCountryId(addressBean.getCountryId());
            updateAddressBean.setStateId(addressBean.getStateId());
            updateAddressBean.setZipcode(addressBean.getZipcode());
            updateAddressBean.setLandmark(addressBean.getLandmark());
            updateAddressBean.setCountryname(addressBean.getCountryname());
            updateAddressBean.setStreetnumber(addressBean.getStreetnumber());
            updateAddressBean.setZonenumber(addressBean.getZonenumber());
            updateAddressBean.setBuildingnumber(addressBean.getBuildingnumber());
            updateAddressBean.setUnitnumber(addressBean.getUnitnumber());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from the add/edit form; the extras are checked in order, so when several are
        // present only the first match is handled.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // A newly added address reloads the user details, which redraws both panels and the
            // totals.
            if (data != null && data.hasExtra("isFormAddAddress")) {
                if (userId != null) {
                    addressPresenter.getUserDetails(this, userId, true);
                }
            } else if (data != null && data.hasExtra("billingSavedaddress")) {
                // The edited billing address replaces the billing panel and rebuilds
                // deliveryUpdateAddress from the returned JSON.
                SelectedBillingAddress = data.getStringExtra("billingSavedaddress");
                AddressBean billingAddress;
                billingAddress = new Gson().fromJson(data.getStringExtra("billingSavedaddress"), AddressBean.class);
                binding.tvBillingName.setText("" + Validation.getValidData(billingAddress.getName()));
                binding.tvBillingCellNumber.setText("" + Validation.getValidData(billingAddress.getMobile()));
                String stringBilling = Utils.getFormattedAddressString(billingAddress);
                binding.tvBillingAddress.setText("" + stringBilling);
                deliveryUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(deliveryUpdateAddress, billingAddress);

                // If the Same for both the Shipping Information and Billing Information then set the data from here also
                if (isSame) {
                    binding.tvShippingName.setText("" + Validation.getValidData(billingAddress.getName()));
                    binding.tvShippingAddress.setText("" + stringBilling);
                    shippingUpdateAddress = new UpdateAddressBean();
                    updateingAddressBean(shippingUpdateAddress, billingAddress);
                    getCartDetails(billingAddress.getZipcode());
                }
            } else if (data != null && data.hasExtra("shippingSavedaddress")) {
                // A shipping address switches to separate shipping: the checkbox is hidden, the
                // shipping box shown, and the cart reloaded for the shipping zip code.
                SelectedShippingAddress = data.getStringExtra("shippingSavedaddress");
                AddressBean shippingAddress;
                shippingAddress = new Gson().fromJson(data.getStringExtra("shippingSavedaddress"), AddressBean.class);
                binding.tvShippingName.setText("" + Validation.getValidData(shippingAddress.getName()));
                binding.tvShippingCellNumber.setText("" + Validation.getValidData(shippingAddress.getMobile()));
                String stringShipping = Utils.getFormattedAddressString(shippingAddress);
                binding.tvShippingAddress.setText("" + stringShipping);

                shippingUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(shippingUpdateAddress, shippingAddress);

                setChkSameAsBillingVisibility(View.GONE);
                binding.llAddSelectShippingAddress.setVisibility(View.GONE);
                binding.llBoxShippingAddress.setVisibility(View.VISIBLE);
                getCartDetails(shippingAddress.getZipcode());
            }
        } else if (requestCode == SELECT_ADDRESS_REQUEST_CODE && resultCode == RESULT_OK) {
            // Results from the saved-address picker, handled the same way as the form results
            // above, with billing checked before shipping.
            if (data != null && data.hasExtra("billingSavedaddress")) {
                SelectedBillingAddress = data.getStringExtra("billingSavedaddress");
                AddressBean billingAddress;
                billingAddress = new Gson().fromJson(data.getStringExtra("billingSavedaddress"), AddressBean.class);

                binding.tvBillingName.setText("" + Validation.getValidData(billingAddress.getName()));
                binding.tvBillingCellNumber.setText("" + Validation.getValidData(billingAddress.getMobile()));
                String stringBilling = Utils.getFormattedAddressString(billingAddress);
                binding.tvBillingAddress.setText("" + stringBilling);
                deliveryUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(deliveryUpdateAddress, billingAddress);

                // If the Same for both the Shipping Information and Billing Information then set the data from here also
                if (isSame) {
                    binding.tvShippingName.setText("" + Validation.getValidData(billingAddress.getName()));
                    binding.tvShippingAddress.setText("" + stringBilling);

                    shippingUpdateAddress = new UpdateAddressBean();
                    updateingAddressBean(shippingUpdateAddress, billingAddress);

                    getCartDetails(billingAddress.getZipcode());
                }

            } else if (data != null && data.hasExtra("shippingSavedaddress")) {
                // A picked shipping address fills the shipping panel and bean, shows the shipping
                // box and reloads the cart for its zip code.
                SelectedShippingAddress = data.getStringExtra("shippingSavedaddress");
                AddressBean shippingAddress;
                shippingAddress = new Gson().fromJson(data.getStringExtra("shippingSavedaddress"), AddressBean.class);
                binding.tvShippingName.setText("" + Validation.getValidData(shippingAddress.getName()));
                binding.tvShippingCellNumber.setText("" + Validation.getValidData(shippingAddress.getMobile()));
                String stringShipping = Utils.getFormattedAddressString(shippingAddress);
                binding.tvShippingAddress.setText("" + stringShipping);
                shippingUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(shippingUpdateAddress, shippingAddress);

                setChkSameAsBillingVisibility(View.GONE);
                binding.llAddSelectShippingAddress.setVisibility(View.GONE);
                binding.llBoxShippingAddress.setVisibility(View.VISIBLE);

                getCartDetails(shippingAddress.getZipcode());
            }
        }
    }

    /**
     * Asks for the cart count only when a UserModel exists; the result goes to
     * onSuccessOfCartCounterCheckout, which does nothing here.
     */
    public final void getCartCounter() {
        if (UserModel.getInstance() != null) {
            addressPresenter.getCartCounter(this, false, userId);
        }
    }

    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    /**
     * These address-listing, add-address and configuration callbacks leave the screen unchanged;
     * only user details and checkout results update it.
     */
    @Override
    public void onFailureOfCountryListing(String message, int retryButtonVisibility) {
    }

    @Override
    public void onSuccessOfCountryListing(List<CountryBean> countryBeans) {
    }

    @Override
    public void onSuccessOfStateListing(List<StateBean> stateBeans, boolean isLoadMoreEnable) {
    }

    @Override
    public void onFailureOfCityListing(String message, int retryButtonVisibility) {
    }

    @Override
    public void onSuccessOfCityListing(List<CitiesBean> citiesBeans, boolean isLoadMoreEnable) {
    }

    @Override
    public void onSuccessOfAddAddress(String msg) {
    }

    @Override
    public void onFailureOfAddAddress(String message, int retryButtonVisibility) {
    }

    @Override
    public void onSuccessOfCartCounterCheckout(int cartCounterCheckout) {
    }

    /**
     * Resets the global cart counter to 0 and requests a fresh count before handling the order
     * reply.
     */
    @Override
    public void onSuccessOfProceedToCheckout(Object orderResponse) {
        Constant.CART_COUNTER = 0;
        getCartCounter();

        // The reply is turned back into text and parsed as an OrderModel; only when that gives a
        // model are the stored customer id and city cleared and the success screen opened.
        OrderModel model = new Gson().fromJson(orderResponse.toString(), OrderModel.class);
        if (model != null) {
            PrefHelper.clearCustomerUserId();
            PrefHelper.clearCustomerCityId();
            PrefHelper.getInstance().setBoolean("paymentEnabled", true);
                redirectToOrderSummary(model);
        }
    }

    /**
     * Shows the server message in a snackbar under the header, and the user stays on this screen.
     */
    @Override
    public void onFailureOfProceedToCheckout(String message, int retryButtonVisibility) {
        Utils.showSnackBar(this, binding.llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onFailureOfAddressConfiguration(String message, int retryButtonVisibility) {
    }

    @Override
    public void onSuccessOfAddressConfiguration(String message) {
    }

    @Override
    public void onFailureOfGetUserDetails(String message, int retryButtonVisibility) {

    }

    /**
     * Redraws both address panels from the user's saved addresses.
     */
    @Override
    public void onSuccessOfGetUserDetails() {
        shippingSavedaddress = UserModel.getInstance().getShippingaddress();
        billingSavedaddress = UserModel.getInstance().getBillingaddress();
        // Null saved addresses become empty strings so the isEmpty() checks below are always safe.
        if(shippingSavedaddress==null)
            shippingSavedaddress = "";
        if(billingSavedaddress==null)
            billingSavedaddress = "";
        // Without a billing address only the no-address panel is shown, with its add-address
        // button, and no cart request is made.
        if (billingSavedaddress.isEmpty()) {
            binding.llMainAddress.setVisibility(View.GONE);
            binding.llNoAddress.setVisibility(View.VISIBLE);
        } else {
            binding.llMainAddress.setVisibility(View.VISIBLE);
            binding.llNoAddress.setVisibility(View.GONE);
            // The saved addresses become the current selections that the edit buttons pass to the
            // form.
            SelectedBillingAddress = billingSavedaddress;

            SelectedShippingAddress = shippingSavedaddress;
            // While mirroring, the checkbox is shown ticked; otherwise it is hidden.
            if (isSame) {
                setChkSameAsBillingVisibility(View.VISIBLE);
                binding.chkSameAsBilling.setChecked(isSame);
            } else {
                setChkSameAsBillingVisibility(View.GONE);
            }

            // While mirroring, the separate shipping box and add row are hidden; otherwise the box
            // shows when a saved shipping address exists and the add row shows when it does not.
            if (isSame) {
                binding.llBoxShippingAddress.setVisibility(View.GONE);
                binding.llAddSelectShippingAddress.setVisibility(View.GONE);
            } else {
                setChkSameAsBillingVisibility(View.GONE);
                if (shippingSavedaddress.isEmpty()) {
                    binding.llAddSelectShippingAddress.setVisibility(View.VISIBLE);
                    binding.llBoxShippingAddress.setVisibility(View.GONE);
                } else {
                    binding.llAddSelectShippingAddress.setVisibility(View.GONE);
                    binding.llBoxShippingAddress.setVisibility(View.VISIBLE);
                }
            }

            // Fills the billing panel and deliveryUpdateAddress, copies them into shipping while
            // mirroring, and always loads the cart for the billing zip code.
            if (!billingSavedaddress.isEmpty()) {
                // Set the Billing Information;
                AddressBean billingAddress = new Gson().fromJson(billingSavedaddress, AddressBean.class);
                binding.tvBillingName.setText("" + Validation.getValidData(billingAddress.getName()));
                binding.tvBillingCellNumber.setText("" + Validation.getValidData(billingAddress.getMobile()));
                String stringBilling = Utils.getFormattedAddressString(billingAddress);
                binding.tvBillingAddress.setText("" + stringBilling);

                deliveryUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(deliveryUpdateAddress, billingAddress);

                // If the Same for both the Shipping Information and Billing Information then set the data from here also
                if (isSame) {
                    binding.tvShippingName.setText("" + Validation.getValidData(billingAddress.getName()));
                    binding.tvShippingAddress.setText("" + stringBilling);
                    shippingUpdateAddress = new UpdateAddressBean();
                    updateingAddressBean(shippingUpdateAddress, billingAddress);
                }
                getCartDetails(billingAddress.getZipcode());
            }

            // With separate shipping and a saved shipping address, a second cart request is made
            // for the shipping zip code; each response recomputes the totals.
            if (!isSame && !shippingSavedaddress.isEmpty()) {
                // Set the  Shipping Information;
                AddressBean shippingAddress = new Gson().fromJson(shippingSavedaddress, AddressBean.class);
                binding.tvShippingName.setText("" + Validation.getValidData(shippingAddress.getName()));
                binding.tvShippingCellNumber.setText("" + Validation.getValidData(shippingAddress.getMobile()));

                String stringShipping = Utils.getFormattedAddressString(shippingAddress);
                binding.tvShippingAddress.setText("" + stringShipping);

                shippingUpdateAddress = new UpdateAddressBean();
                updateingAddressBean(shippingUpdateAddress, shippingAddress);
                getCartDetails(shippingAddress.getZipcode());
            }

        }
    }

    /**
     * Receives cart listing results for CartPresenter; it is a field initialiser, so it exists
     * before onCreate passes it to CartPresenterImpl.
     */
    public CartView cartView = new CartView() {
        @Override
        public void onShowProgress() {
            showSpinner(CheckoutActivity.this);
        }

        @Override
        public void onHideProgress() {
            hideSpinner();
        }

        // A null model is ignored, keeping the previous totals; a new one is stored and the
        // summary is recomputed.
        @Override
        public void onSuccessOfGetCartListing(OrderModel model) {
            if (model != null) {
                orderModel = model;
                setTotalAmount();
            }
        }
    };
}
