/*
 * Shows the shopper's cart as a list with price totals, and sends item edits and checkout through
 * a presenter. onCreate binds the views, styles them, builds the adapter over
 * orderDetailModelList, then asks the presenter for merchant settings and the cart listing.
 * Results come back through the cartView callbacks, which fill the shared list, switch between the
 * list and the empty state, and recompute totals. The adapter reports quantity changes and
 * deletions through OnUpdateCartListener, and this class forwards them to the presenter with the
 * order id. The checkout button sends guests to sign-in, and otherwise opens the checkout screen
 * or, in inquiry mode without addresses, places the order directly.
 */
package com.brisavan.base.cart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.checkout.CheckoutActivity;
import com.brisavan.base.cart.order_success.OrderSuccessActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Handles its own clicks for the back icon and checkout button, and receives the adapter's row
 * edits as its OnUpdateCartListener.
 */
public class CartListingActivity extends BaseActivity implements View.OnClickListener, OnUpdateCartListener {
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.llHeader)
    public LinearLayout llHeader;
    @BindView(R.id.swipeToRefresh)
    public SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.rvCartListing)
    public RecyclerView rvCartListing;
    public CartListingAdapter cartListingAdapter;
    public LinearLayoutManager llmCartListingManager;
    @BindView(R.id.llFooter)
    public LinearLayout llFooter;
    @BindView(R.id.tvPriceCount)
    public AppCompatTextView tvPriceCount;


    @BindView(R.id.tvlblTotalValue)
    public AppCompatTextView tvlblTotalValue;
    @BindView(R.id.tvTotalValue)
    public AppCompatTextView tvTotalValue;
    @BindView(R.id.tvlblShippingCharges)
    public AppCompatTextView tvlblShippingCharges;
    @BindView(R.id.tvShippingCharges)
    public AppCompatTextView tvShippingCharges;
    @BindView(R.id.tvlblDiscount)
    public AppCompatTextView tvlblDiscount;
    @BindView(R.id.tvDiscount)
    public AppCompatTextView tvDiscount;
    @BindView(R.id.tvlblAmountPayable)
    public AppCompatTextView tvlblAmountPayable;
    @BindView(R.id.tvAmountPayable)
    public AppCompatTextView tvAmountPayable;
    @BindView(R.id.llMenu)
    public LinearLayout llMenu;

    @BindView(R.id.llCartSummary)
    public LinearLayout llCartSummary;
    @BindView(R.id.ivTagCoupon)
    public AppCompatImageView ivTagCoupon;
    @BindView(R.id.tilCouponCode)
    public TextInputLayout tilCouponCode;
    @BindView(R.id.etCouponCode)
    public EditTextRalewayRegular etCouponCode;
    @BindView(R.id.tvApplyCoupon)
    public AppCompatTextView tvApplyCoupon;
    @BindView(R.id.btnProcessToCheckOut)
    public AppCompatButton btnProcessToCheckOut;


    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    @BindView(R.id.tvNoDataTitle)
    public AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    public AppCompatTextView tvNoDataDescription;
    @BindView(R.id.btnRequestProduct)
    public ButtonRalewayRegular btnRequestProduct;
    @BindView(R.id.tvlblOptions)
    public AppCompatTextView tvlblOptions;
    @BindView(R.id.llCouponCode)
    public LinearLayout llCouponCode;

    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.tvCartCounter)
    public AppCompatTextView tvCartCounter;
    @BindView(R.id.llTotalValue)
    public LinearLayout llTotalValue;
    @BindView(R.id.llTotalValues)
    public LinearLayout llTotalValues;

    @BindView(R.id.tvlblCGST)
    public AppCompatTextView tvlblCGST;
    @BindView(R.id.tvCGST)
    public AppCompatTextView tvCGST;
    @BindView(R.id.tvlblSGST)
    public AppCompatTextView tvlblSGST;
    @BindView(R.id.tvSGST)
    public AppCompatTextView tvSGST;
    @BindView(R.id.tvlblIGST)
    public AppCompatTextView tvlblIGST;
    @BindView(R.id.tvIGST)
    public AppCompatTextView tvIGST;
    @BindView(R.id.llCGST)
    public LinearLayout llCGST;
    @BindView(R.id.llSGST)
    public LinearLayout llSGST;
    @BindView(R.id.llIGST)
    public LinearLayout llIGST;

    /**
     * Stays null when there is neither a logged-in user with an id nor guest mode, and is then
     * passed as is to the presenter calls that take a user id.
     */
    public UUID userId = null;
    public boolean isRefresh = false;
    /**
     * The adapter is built over this same list instance, and the callbacks below add rows to it,
     * remove rows from it and refresh the adapter from it.
     */
    public List<OrderDetailModel> orderDetailModelList = new ArrayList<>();
    public CartPresenter presenter;
    /**
     * Set only when a cart listing arrives with at least one item; updates and checkout read the
     * order id from it.
     */
    public OrderModel orderModel;
    /**
     * Written by setTotalAmount from the adapter's total and sent as the amount extra when the
     * checkout screen opens.
     */
    public double TotalPaybleAmount = 0;
    public double ShippingCharge = 0;
    /**
     * When null, checkout sends an empty tax string instead of its JSON text.
     */
    public JSONObject taxJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_listing);
        // Binding must follow setContentView and come before every setup call below, because the
        // @BindView fields stay null until ButterKnife fills them from the inflated layout.
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        setHeaderLayout();
        initializeViewControls();
        setNoDataFoundData();
        // cartView is already set here because field initialisers run when the activity object is
        // constructed, before onCreate.
        presenter = new CartPresenterImpl(cartView);
        // A logged-in user's id wins; otherwise the guest UUID saved in preferences is parsed, and
        // if neither applies userId stays null.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
            userId = UserModel.getInstance().getUserId();
        } else if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            userId = UUID.fromString(PrefHelper.getInstance().getString("guest_uuid", ""));
        }
        presenter.getMerchantSettings(CartListingActivity.this, false);
        // On first load the list is still empty, so the size argument sent here is zero.
        presenter.getCartListing(CartListingActivity.this, userId, 1, orderDetailModelList.size(),
                10, getUserAddressPinCode(), true);
    }

    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        tvPriceCount.setTextColor(ColorConfig.getInstance().getSecondaryColor());
        btnProcessToCheckOut.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        tvlblOptions.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvApplyCoupon.setTextColor(ColorConfig.getInstance().getWhiteColor());
        tvApplyCoupon.setBackgroundColor(ColorConfig.getInstance().getBlackColor());
        tvlblTotalValue.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvTotalValue.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblShippingCharges.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvShippingCharges.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblDiscount.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvDiscount.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblAmountPayable.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvAmountPayable.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblCGST.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvCGST.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblSGST.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvSGST.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblIGST.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvIGST.setTextColor(ColorConfig.getInstance().getBlackColor());

        ColorComponents.setIconTint(ivTagCoupon, ColorConfig.getInstance().getBlackColor());
        ColorComponents.setBackgroundTint(btnProcessToCheckOut, ColorConfig.getInstance().getSecondaryColor());
        btnProcessToCheckOut.setText(StringUtils.getAppKeyValue(this, R.string.checkout));
    }

    // Common Toolbar Back Arrow And Tittle With SwipeToRefresh
    public void setHeaderLayout() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());

        ivBack.setOnClickListener(this);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_cart));


        // Pull to refresh clears the list before requesting, so the size argument is zero as on
        // first load. It also shows the list again if the empty state had hidden it, and drops any
        // pending row changes held by the adapter.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                orderDetailModelList.clear();
                presenter.getCartListing(CartListingActivity.this, userId, 1, orderDetailModelList.size(), 10, getUserAddressPinCode(), true);
                if (rvCartListing.getVisibility() == View.GONE) {
                    rvCartListing.setVisibility(View.VISIBLE);
                    llNoDataFound.setVisibility(View.GONE);
                }
                if (cartListingAdapter != null) cartListingAdapter.clearExistingCartChanges();
            }
        });

    }

    public void initializeViewControls() {
        btnProcessToCheckOut.setOnClickListener(this);
        new ArrayList<>();
        llmCartListingManager = new LinearLayoutManager(this);
        rvCartListing.setLayoutManager(llmCartListingManager);
        // The adapter receives orderDetailModelList itself, and this activity is passed as both
        // the first and the last argument.
        cartListingAdapter = new CartListingAdapter(this, orderDetailModelList, this);
        rvCartListing.setAdapter(cartListingAdapter);

        // default setting
        tvShippingCharges.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(ShippingCharge)));
        // Tax and discount rows start at a formatted zero with the currency symbol, and nothing in
        // this class sets them later.
        tvCGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(0.0)));
        tvSGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(0.0)));
        tvIGST.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(0.0)));
        tvDiscount.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(0.0)));

        // setting delivery label
        if (Config.getInstance().isDeliveryChargesLabel()) {
            tvlblShippingCharges.setText(R.string.str_delivery_charges);
        }
        // Inquiry mode hides the total value row; in that mode checkout also passes no amounts to
        // the next screen.
        if (Config.getInstance().isInquiryMode()) {
            llTotalValue.setVisibility(View.GONE);
        } else {
            llTotalValue.setVisibility(View.VISIBLE);
        }
    }

    public final void setNoDataFoundData() {
        // The empty-state block starts hidden and is shown only by the callbacks when the cart
        // proves empty.
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_cart_item_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_cart_item_found_desc));
    }

    @Override
    public void onClick(View v) {
        // Inquiry mode checks out with isShoppingCart 2 and normal mode with 0; onClickCheckout
        // passes the value on unchanged to the checkout screen or the presenter.
        switch (v.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
            case R.id.btnProcessToCheckOut:
                if (Config.getInstance().isInquiryMode()) {
                    onClickCheckout(2);
                } else {
                    onClickCheckout(0);
                }
                break;
        }
    }

    /**
     * Returns the billing zip code stored as JSON on the user model, or an empty string when there
     * is no user or no billing address. The result is sent with each cart listing request.
     */
    public String getUserAddressPinCode() {
        String pincode = "";
        if (UserModel.getInstance() != null) {
            String billingAddress = UserModel.getInstance().getBillingaddress() != null ? UserModel.getInstance().getBillingaddress() : "";
            if (!billingAddress.isEmpty()) {
                AddressBean addressBean = new Gson().fromJson(billingAddress, AddressBean.class);
                pincode = addressBean.getZipcode();
            }
        }
        return pincode;
    }

    /**
     * Each listing result, success or failure, also stops the pull-to-refresh spinner if it is
     * running.
     */
    public CartView cartView = new CartView() {
        @Override
        public void onShowProgress() {
            showSpinner(CartListingActivity.this);
        }

        @Override
        public void onHideProgress() {
            hideSpinner();
        }

        @Override
        public void onSuccessOfGetCartListing(OrderModel orderModel) {
            // When isRefresh is set, the old rows are cleared before the new ones are added;
            // otherwise the response rows are appended after the existing ones.
            if (isRefresh) {
                orderDetailModelList.clear();
                isRefresh = false;
            }
            // A null order, or one with no items, switches to the empty state: footer, totals,
            // summary and list are hidden and the checkout button is disabled.
            if (orderModel != null && !orderModel.getOrderDetailModelList().isEmpty()) { // cart have or not
                CartListingActivity.this.orderModel = orderModel;
                // Items go into the shared list so that checkout and deletions can see them.
                // Totals are computed only after the adapter has its rows, since setTotalAmount
                // reads its figures from the adapter.
                orderDetailModelList.addAll(orderModel.getOrderDetailModelList());
                llNoDataFound.setVisibility(View.GONE);
                llTotalValues.setVisibility(View.VISIBLE);
                rvCartListing.setVisibility(View.VISIBLE);
                cartListingAdapter.refreshList(orderModel.getOrderDetailModelList());
                tvPriceCount.setVisibility(View.VISIBLE);
                setTotalAmount();
                llFooter.setVisibility(View.VISIBLE);
                btnProcessToCheckOut.setEnabled(true);
            } else { // no cart
                btnProcessToCheckOut.setEnabled(false);
                llFooter.setVisibility(View.GONE);
                llNoDataFound.setVisibility(View.VISIBLE);
                llTotalValues.setVisibility(View.GONE);
                llCartSummary.setVisibility(View.GONE);
                rvCartListing.setVisibility(View.GONE);
                tvPriceCount.setVisibility(View.GONE);
            }
            if (swipeToRefresh.isRefreshing()) swipeToRefresh.setRefreshing(false);
        }

        @Override
        public void onFailureOfGetCartListing(String message, int flag) {
            Utils.showSnackBar(CartListingActivity.this, llHeader, message, StringUtils.getAppKeyValue(CartListingActivity.this, R.string.str_ok), false, false, null);
            if (swipeToRefresh.isRefreshing()) swipeToRefresh.setRefreshing(false);
        }

        @Override
        public void onSuccessOfUpdateCartDetails(int cartCounter) {
            // A full cart update stores the new badge count and closes this screen.
            Constant.CART_COUNTER = cartCounter;
            exitActivityWithAnimation();
        }


        @Override
        public void onSuccessOfMerchantSetting() {
        }

        @Override
        public void onSuccessOfSingleUpdateCartDetails(boolean isDeleted, int position, boolean isQuantity,
                                                       int quantity, int cartCounter) {
            // Stores the new count and sets the application's isNeedToRefresh flag before the rows
            // change.
            Constant.CART_COUNTER = cartCounter;
            MyApplication.getInstance().isNeedToRefresh = true;
            // For a quantity change the adapter row is updated first, so the total recomputed next
            // already includes it.
            if (isQuantity) {
                cartListingAdapter.setQuantityToData(position, quantity);
                setTotalAmount();
            }
            // A position of -1 skips removal. Otherwise the row leaves the shared list; an emptied
            // cart gets the same hidden footer and disabled checkout as an empty listing, and any
            // remaining rows get fresh totals. For example, deleting position 0 of a two-item cart
            // leaves one row and keeps checkout enabled.
            if (isDeleted && position != -1) {
                orderDetailModelList.remove(position);
                cartListingAdapter.refreshList(orderDetailModelList);
                if (orderDetailModelList.isEmpty()) {
                    rvCartListing.setVisibility(View.GONE);
                    llNoDataFound.setVisibility(View.VISIBLE);
                    llTotalValues.setVisibility(View.GONE);
                    llCartSummary.setVisibility(View.GONE);
                    tvPriceCount.setVisibility(View.GONE);
                    llFooter.setVisibility(View.GONE);
                    btnProcessToCheckOut.setEnabled(false);
                } else {
                    btnProcessToCheckOut.setEnabled(true);
                    llFooter.setVisibility(View.VISIBLE);
                    tvPriceCount.setVisibility(View.VISIBLE);
                    setTotalAmount();
                }
            }
            // The count is fetched again in every case, but getCartCounter asks the presenter only
            // when a user model exists.
            getCartCounter();
        }

        @Override
        public void onFailureOfUpdateCartDetails(String message, int cartCounter, boolean isNeedToRefresh) {
            // When the presenter asks for it, the adapter is redrawn from orderDetailModelList so
            // its rows match the list held here.
            if (isNeedToRefresh && cartListingAdapter != null) {
                cartListingAdapter.refreshList(orderDetailModelList);
            }
            Utils.showSnackBar(CartListingActivity.this, llHeader, message,
                    StringUtils.getAppKeyValue(CartListingActivity.this, R.string.str_ok), false, false, null);
        }

        @Override
        public void onSuccessOfProceedToCheckout(Object object) {
            // The counter is zeroed before the new query, so it reads zero even when that query is
            // skipped for lack of a user model.
            Constant.CART_COUNTER = 0;
            getCartCounter();
            // The response is turned into text and parsed as an OrderModel; the stored customer
            // user and city ids are cleared only when parsing yields an order.
            OrderModel orderModel = new Gson().fromJson(object.toString(), OrderModel.class);
            if (orderModel != null) {
                PrefHelper.clearCustomerUserId();
                PrefHelper.clearCustomerCityId();
                // Inquiry mode opens the success screen and normal mode opens the order summary,
                // both with the order id as a string.
                if (Config.getInstance().isInquiryMode()) {
                    startActivitywithAnimation(new Intent(CartListingActivity.this, OrderSuccessActivity.class)
                            .putExtra("ORDER_ID", String.valueOf(orderModel.getOrderId())), true);
                } else {
                    startActivitywithAnimation(new Intent(CartListingActivity.this, OrderSummaryActivity.class)
                            .putExtra("ORDER_ID", String.valueOf(orderModel.getOrderId())), true);
                }
            }

        }

        @Override
        public void onSuccessOfCartCounterCheckout(int cartCounter) {
            Constant.CART_COUNTER = cartCounter;
        }

        @Override
        public void onFailureOfProceedToCheckout(String message, int cartCounter) {
            Utils.showSnackBar(CartListingActivity.this, llHeader, message, StringUtils.getAppKeyValue(CartListingActivity.this, R.string.str_ok), false, false, null);
        }
    };

    public void onClickCheckout(int isShoppingCart) {
        // Guests cannot check out; they go to sign-in with a flag saying the cart screen opened it
        // and a flag saying whether sign-up should show, which defaults to true.
        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            startActivitywithAnimation(new Intent(CartListingActivity.this, SignInActivity.class)
                    .putExtra("isSignUpVisible", PrefHelper.getInstance().getBoolean("isSignUpVisible", true))
                    .putExtra("isFromCartScreen", true), false);
        } else {
            // An empty list does nothing here.
            if (orderDetailModelList != null && orderDetailModelList.size() > 0) {
                boolean isDeleted = false;
                ArrayList<String> unavailableProductlist = new ArrayList();
                // A product counts as unavailable when it has a deletion time or a status of 0.
                // Every such name is collected so that one dialog lists them all, and checkout
                // does not go ahead.
                for (int i = 0; i < orderDetailModelList.size(); i++) {
                    if (orderDetailModelList.get(i).getProductModel().getProductDeletedAt() != null ||
                            orderDetailModelList.get(i).getProductModel().getProductStatus() == 0) {
                        isDeleted = true;
                        unavailableProductlist.add(orderDetailModelList.get(i).getProductModel().getProductName());
                    }
                }
                if (!isDeleted) {
                    // orderModel was set by the listing callback when it filled this list from a
                    // response.
                    UUID orderId = orderModel.getOrderId();
                    if (Config.getInstance().isInquiryMode()) {
                        if (Config.getInstance().isAddressEnabledForInquiryMode()) {
                            startActivitywithAnimation(new Intent(this, CheckoutActivity.class).putExtra("orderId", orderId.toString()).putExtra("isShoppingCart", isShoppingCart), false);
                        } else {
                            // Inquiry mode without addresses skips the checkout screen and places
                            // the order straight away with an amount of 0.0; the result arrives in
                            // onSuccessOfProceedToCheckout.
                            presenter.proceedToCheckout(this, userId, orderId, isShoppingCart, 0.0, "", true);
                        }
                    } else {
                        // Normal mode gives the checkout screen the adapter's basic amount,
                        // TotalPaybleAmount as the last setTotalAmount left it, the tax text and
                        // the shipping charge; no totals are recomputed here.
                        double basicAmount = cartListingAdapter.getAmountCount();

                        double totalAmount = TotalPaybleAmount;
                        String tax = "";
                        if (taxJson != null) {
                            tax = taxJson.toString();
                        }
                        startActivitywithAnimation(new Intent(this, CheckoutActivity.class).putExtra("orderId",
                                orderId.toString()).putExtra("amount", totalAmount).putExtra("basicPrice", basicAmount)
                                .putExtra("tax", tax).putExtra("shippingCharge", ShippingCharge).putExtra("isShoppingCart", isShoppingCart), false);
                    }
                } else {
                    CustomDialog.showAlertDialog(this, getCommonSeperatedString(
                            unavailableProductlist) + " \n\n" + StringUtils.getAppKeyValue(this,
                            R.string.str_products_not_available_or_disable), StringUtils.getAppKeyValue(this, R.string.str_ok), false, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }
            }

        }
    }

    /**
     * Joins names with a comma and a space, then deletes only the comma of the last separator. For
     * names A and B the buffer is "A, B, ", lastIndexOf finds index 4, and the result is "A, B "
     * with a trailing space. The caller passes only a non-empty list, which matters because on an
     * empty buffer lastIndexOf returns -1 and deleteCharAt would throw.
     */
    public String getCommonSeperatedString(ArrayList<String> list) {
        StringBuffer buffer = new StringBuffer();
        for (String str : list) {
            buffer.append(str);
            buffer.append(", ");
        }
        buffer.deleteCharAt(buffer.lastIndexOf(", "));
        return buffer.toString();
    }

    /**
     * Hides the price count, takes the total from the adapter's getTotalAmountCount, stores it for
     * checkout and shows it with the currency symbol.
     */
    public void setTotalAmount() {
        tvPriceCount.setVisibility(View.GONE);

        TotalPaybleAmount = cartListingAdapter.getTotalAmountCount();
        tvTotalValue.setText(Utils.getStringWithCurrancySymbol(this,
                Utils.getCurrencyFormate(cartListingAdapter.getTotalAmountCount())));
    }

    // Call Any Event From Cart and Product and Update The Cart Size Value
    public void updateCartSizeAndAmount() {
        tvPriceCount.setVisibility(View.VISIBLE);
        setTotalAmount();
    }

    /**
     * No counter request is made without a user model.
     */
    public final void getCartCounter() {
        if (UserModel.getInstance() != null) {
            presenter.getCartCounter(this, false, userId);
        }
    }

    @Override
    public void onQtyUpdateCart(int position) {
        // Quantity changes and deletions make the same presenter call with the adapter's pending
        // changes, its current amount and the row position. Which kind of edit it was travels only
        // in the change list the adapter returns.
        UUID orderId = orderModel.getOrderId();
        List<CartUpdateChangesBean> cartUpdateChangesBeanList = cartListingAdapter.getUpdatedCartDetails();
        double lAmount = cartListingAdapter.getAmountCount();
        presenter.updateCartDetails(this, userId, orderId, lAmount, 1, cartUpdateChangesBeanList, position, true);
    }

    @Override
    public void onDeleteCart(int position) {
        UUID orderId = orderModel.getOrderId();
        List<CartUpdateChangesBean> cartUpdateChangesBeanList = cartListingAdapter.getUpdatedCartDetails();
        double lAmount = cartListingAdapter.getAmountCount();
        presenter.updateCartDetails(this, userId, orderId, lAmount, 1, cartUpdateChangesBeanList, position, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

}
