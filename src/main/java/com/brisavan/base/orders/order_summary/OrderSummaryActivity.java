/*
 * Shows one order or inquiry in full, lets the user act on it (cancel, edit, repeat, pay, add
 * notes, call the customer, share a link), and downloads its PDF invoice. The order id arrives as
 * an intent extra; the order presenter fetches the details and onSuccessOfOrderDetails fills every
 * section, with intent extras and inquiry mode deciding which sections and buttons show. Gateway
 * settings are loaded once in onCreate into the key fields, and those keys decide both the pay
 * dialog's choices and whether the Pay button appears. Repeat and payment flows end in
 * callTransactionDetails, whose success callback closes the screen. A download-complete receiver,
 * registered in onResume and removed in onPause, matches finished downloads against downloadList
 * to offer opening the invoice.
 */
package com.brisavan.base.orders.order_summary;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.razorpay.PaymentResultListener;
import com.sharing.composer.ShareComposer;
import com.sharing.composer.TextMimeType;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.bean.ProductMediaModel;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.databinding.ActivityOrdersummaryBinding;
import com.brisavan.base.orders.OrderPresenter;
import com.brisavan.base.orders.OrderPresenterImpl;
import com.brisavan.base.orders.OrderView;
import com.brisavan.base.orders.editorder.EditOrderActivity;
import com.brisavan.base.payment.PaymentPresenter;
import com.brisavan.base.payment.PaymentPresenterImpl;
import com.brisavan.base.payment.PaymentView;
import com.brisavan.base.payment.RozerPay;
import com.brisavan.base.payment.SadadPay;
import com.brisavan.base.payment.model.PaymentSettingBean;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderSummaryActivity extends BaseActivity implements View.OnClickListener, OrderView, OrderSummaryView,
        PaymentResultListener {

    /**
     * View binding created in onCreate; every view access goes through it, so no method here may
     * run before onCreate has inflated it.
     */
    public ActivityOrdersummaryBinding binding;
    public List<OrderDetailModel> orderDetailModelList = new ArrayList<>();
    public List<ProductMediaModel> productMediaModelList = new ArrayList<>();
    /**
     * Set only when the ORDER_ID extra is present; stays null otherwise, and onResume, the invoice
     * and share actions all skip their work while it is null.
     */
    public UUID orderId;
    /**
     * Null until the first details response arrives; cancel, edit, invoice, call and the note
     * handlers check it before use, while the payment paths read its total directly.
     */
    public OrderModel orderModel;
    public OrderPresenter presenter;
    public OrderSummaryItemsAdapter summaryItemsAdapter;
    public RozerPay rozerPay;
    public SadadPay sadadPay;
    public int selectedPaymentMode;
    public OrderSummaryPresenter orderSummaryPresenter;
    /**
     * isRequestProduct is set in setHeaderLayout and read by setBodyLayout. isEdit flips on each
     * note-icon tap: false means the notes field is read-only, true means the next tap saves.
     */
    public boolean isRequestProduct = false, isEdit = false;
    /**
     * Gateway keys filled by onSuccessSettings; an empty string means that gateway is not offered,
     * both in the pay dialog and for the Pay button.
     */
    public String strRazorPaykey = "", strSadadKey = "";
    /**
     * Starts true, so without a COD entry in the settings, or if the settings request fails, cash
     * on delivery stays offered.
     */
    public boolean isCODEnabled = true;
    public PaymentPresenter paymentPresenter;
    /**
     * Last gateway transaction id; cleared on Sadad cancel or failure, and passed as-is (possibly
     * empty) when a COD transaction is recorded.
     */
    public String transactionId = "";
    public boolean isFromDeepLink = false;
    /**
     * Chooses which order id onPaymentSuccess records against: 1 (set on the repeat-order Razorpay
     * path) uses repeatOrderId, anything else uses the screen's orderId. makePayment and the Sadad
     * paths pass 2.
     */
    public int isForRepeatOrder = 0;
    /**
     * Id of the order created by a repeat request, saved by payViaRazorPay so the Razorpay success
     * callback can attach the payment to that new order.
     */
    public String repeatOrderId = "";

    /**
     * Listener for the payment presenter: it turns gateway settings into the key fields and closes
     * the screen once a transaction has been stored.
     */
    public PaymentView paymentView = new PaymentView() {
        @Override
        public void onShowProgress() {
            BaseActivity.showSpinner(OrderSummaryActivity.this);
        }

        @Override
        public void onHideProgress() {
            BaseActivity.hideSpinner();
        }

        @Override
        public void onSuccessSettings(ArrayList<PaymentSettingBean> settingBeanList) {
            // Walks every setting, so if a gateway name appears twice the last enabled entry wins;
            // an entry with status other than 1 leaves the key as it was.
            if (settingBeanList != null && settingBeanList.size() > 0) {
                for (int i = 0; i < settingBeanList.size(); i++) {

                    PaymentSettingBean paymentSettingBean = settingBeanList.get(i);

                    // Razorpay is enabled only by an exact name match and status 1; its key id
                    // becomes strRazorPaykey.
                    if (paymentSettingBean.getName() != null && paymentSettingBean.getName().equals("RazorPay") && paymentSettingBean.getStatus() == 1) {
                        PaymentSettingBean.Configs configs = paymentSettingBean.getConfig();
                        strRazorPaykey = configs.getKey_id();
                    }

                    if (paymentSettingBean.getName() != null && paymentSettingBean.getName().equals("Sadad") && paymentSettingBean.getStatus() == 1) {
                        PaymentSettingBean.Configs configs = paymentSettingBean.getConfig();
                        strSadadKey = configs.getmERCHANTKEY();
                    }
                    // Unlike the gateways, a COD entry with status other than 1 actively turns COD
                    // off.
                    if (paymentSettingBean.getName() != null && paymentSettingBean.getName().equals("COD")) {
                        isCODEnabled = paymentSettingBean.getStatus() == 1 ? true : false;
                    }
                }
            }
        }

        @Override
        public void onSuccessStoreTransactionDetails(String success) {
            // The success message is shown only for the repeat-order Razorpay path; every path
            // then closes the screen.
            if (isForRepeatOrder == 1) {
                Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.msg_your_order_is_repeated_successfully),
                        "", false, true, null);
            }

            // Waits one second before closing so the snackbar can be seen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitActivityWithAnimation();
                }
            }, 1000);
        }

        // On failure the defaults stay: both keys empty and COD enabled, so makePayment shows
        // nothing and a repeat order is recorded as COD without asking.
        @Override
        public void onFailureSettings(String errorMsg, int responseCode) {

        }

        // Shows the server error with an OK action; the screen stays open so the user can try
        // again.
        @Override
        public void onFailureStoreTransactionDetails(String errorMsg, int responseCode) {
            Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, errorMsg, StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_ok), false, false, null);
        }
    };

    /**
     * Maps DownloadManager ids to their file names; downloadInvoice replaces it on every call, so
     * only the most recent download is tracked by the receiver.
     */
    public LinkedHashMap<Long, ProductDetailKeyValueBean> downloadList = new LinkedHashMap<>();
    /**
     * Name of the last requested invoice file; the receiver's open action rebuilds the file path
     * from it.
     */
    public String filename = "";

    /**
     * Builds the views, then reads the intent extras, which override the defaults set in
     * setDesignViewsAndColor, starts the details request and finally asks for payment settings.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrdersummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Order matters: setHeaderLayout sets isRequestProduct, which setBodyLayout needs to
        // choose the grid or list layout.
        setDesignViewsAndColor();
        setHeaderLayout();
        setBodyLayout();
        setNoDataFoundData();
        orderSummaryPresenter = new OrderSummaryPresenterImpl(this);
        paymentPresenter = new PaymentPresenterImpl(paymentView);

        // Read before any details arrive, because onSuccessOfOrderDetails uses it to decide
        // whether the note icon is shown.
        if (getIntent().hasExtra(Constant.IS_FROM_DEEP_LINK))
            isFromDeepLink = getIntent().getBooleanExtra(Constant.IS_FROM_DEEP_LINK, false);

        // Without ORDER_ID no presenter is created and nothing is fetched; UUID.fromString throws
        // if the extra is not a valid UUID string.
        if (getIntent().hasExtra("ORDER_ID")) {
            orderId = UUID.fromString(getIntent().getStringExtra("ORDER_ID"));
            presenter = new OrderPresenterImpl(this);
            presenter.getOrderDetails(OrderSummaryActivity.this, orderId, true);
            binding.llPaymentDetails.setVisibility(View.VISIBLE);
        }

        // Opened from the order list: the bottom button becomes re-order or re-inquiry and cancel
        // is offered, though the details response can hide cancel again.
        if (getIntent().hasExtra("isOrderList")) {
            if (Config.getInstance().isInquiryMode())
                binding.btnBackHome.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_re_inquiry));
            else
                binding.btnBackHome.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_re_order));

            binding.btnCancelOrder.setVisibility(View.VISIBLE);
            binding.llPaymentDetails.setVisibility(View.VISIBLE);
        }

        // Request-product mode overrides the title and bottom text again; when isOrderList is also
        // present the button becomes a repeat-request action instead of re-order.
        if (getIntent().hasExtra("isRequestProduct")) {
            binding.llDescription.setVisibility(View.VISIBLE);
            binding.toolbarBinding.tvTitle.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_request_product_summary));
            if (getIntent().hasExtra("isOrderList")) {
                binding.btnBackHome.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_repeat_request_product));
            } else {
                binding.btnBackHome.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_back_to_home));
            }
        }

        // The call-customer row shows only for users with role id 3, opened from the order list
        // and not through a deep link.
        if (!isFromDeepLink && getIntent().hasExtra("isOrderList") && UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 3)
            binding.llCallCustomer.setVisibility(View.VISIBLE);

        // Loads gateway settings asynchronously; until they arrive, the keys are empty and the Pay
        // button cannot appear.
        paymentPresenter.getPaymentSettings(this, false);
    }

    /**
     * Applies the configured colours and app-key texts to the fixed views; no visibility is
     * decided here.
     */
    public final void setDesignViewsAndColor() {
        binding.toolbarBinding.llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        binding.toolbarBinding.tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());

        binding.tvOrderNo.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvOrderDate.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvOrderDeliveryDate.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblDescription.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvDescription.setTextColor(ColorConfig.getInstance().getDescriptionColor());
        binding.tvlblCustomerDetails.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblCompanyName.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvCompanyName.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblGSTIn.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvGST.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblBillingAddress.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvBillingAddress.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblShippingAddress.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvShippingAddress.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvCustomerName.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvCustomerMobile.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvCustomerAddress.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvCustomerCall.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvOrderNotesTitle.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.btnBackHome.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        binding.tvPaymentDetails.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblPayVia.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvPayvia.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblPaymentID.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvPaymentID.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblBillingDetails.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblBillingName.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblShippingDetails.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblShippingName.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvShippingName.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvBillingName.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblTotalAmount.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.btnCancelOrder.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblPaymentStatus.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvPaymentStatus.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvPay.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        binding.tvOrderTotalAmount.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvOrderTotalItems.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.tvlblBillingEmail.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvBillingEmail.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblShippingEmail.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvShippingEmail.setTextColor(ColorConfig.getInstance().getBlackColor());

        binding.tvlblCusName.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblMobileNumber.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvlblCusCity.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvCustomerCall.setTextColor(ColorConfig.getInstance().getBlackColor());

        ColorComponents.setBackgroundTint(binding.tvPay, ColorConfig.getInstance().getSecondaryColor());
        ColorComponents.setBackgroundTint(binding.btnBackHome, ColorConfig.getInstance().getSecondaryColor());
        ColorComponents.setBackgroundTint(binding.btnCancelOrder, ColorConfig.getInstance().getWhiteColor());

        binding.tvlblDescription.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_description));
        binding.tvlblCustomerDetails.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_customer_detail));
        binding.tvlblCompanyName.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_company_name));
        binding.tvlblGSTIn.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_gst_in));

        binding.tvlblBillingAddress.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.billing_address));
        binding.tvlblShippingAddress.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.shipping_address));
        binding.tvCustomerCall.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.call_customer));
        binding.tvOrderNotesTitle.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_notes));

        // Default label; onCreate replaces it when opened from the order list or for a request
        // product.
        binding.btnBackHome.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_back_to_home));

        binding.tvPaymentDetails.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.payment_details));
        binding.tvlblPayVia.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.pay_via));
        binding.tvlblPaymentID.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.payment_id));
        binding.tvlblBillingDetails.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.billing_details));
        binding.tvlblBillingName.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_name));
        binding.tvlblShippingDetails.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.shipping_details));
        binding.tvlblShippingName.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_name));
        binding.tvlblTotalAmount.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.total_amount));
        binding.tvlblPaymentStatus.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_status));

        // Inquiry mode swaps the cancel label to the inquiry wording.
        if (Config.getInstance().isInquiryMode())
            binding.btnCancelOrder.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.cancel_inquiry));
        else
            binding.btnCancelOrder.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.cancel_order));
    }

    /**
     * Sets up the toolbar icons and listeners and sets isRequestProduct, which setBodyLayout
     * depends on.
     */
    public final void setHeaderLayout() {
        binding.toolbarBinding.ivBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(binding.toolbarBinding.ivBack, ColorConfig.getInstance().getIconsColor());
        binding.toolbarBinding.ivBack.setOnClickListener(this);
        binding.toolbarBinding.ivInvoice.setVisibility(View.VISIBLE);
        binding.toolbarBinding.ivInvoice.setOnClickListener(this);
        ColorComponents.setIconTint(binding.toolbarBinding.ivInvoice, ColorConfig.getInstance().getIconsColor());

        // The share icon shows only when the stored is_share_enabled flag is true; its listener is
        // attached either way.
        if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
            binding.toolbarBinding.ivShare.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarBinding.ivShare.setVisibility(View.GONE);
        }
        binding.toolbarBinding.ivShare.setOnClickListener(this);
        binding.ivAddOrderNote.setOnClickListener(this);
        // Edit and add-note icons start visible only from the order list; onSuccessOfOrderDetails
        // may hide them again by order status or payment method.
        if (getIntent().hasExtra("isOrderList")) {
            binding.toolbarBinding.ivFirst.setVisibility(View.VISIBLE);
            binding.ivAddOrderNote.setVisibility(View.VISIBLE);
        } else {
            binding.toolbarBinding.ivFirst.setVisibility(View.GONE);
            binding.ivAddOrderNote.setVisibility(View.GONE);
        }
        binding.toolbarBinding.ivFirst.setOnClickListener(this);
        binding.toolbarBinding.ivFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_order));
        ColorComponents.setIconTint(binding.toolbarBinding.ivFirst, ColorConfig.getInstance().getIconsColor());
        ColorComponents.setIconTint(binding.toolbarBinding.ivShare, ColorConfig.getInstance().getIconsColor());

        if (Config.getInstance().isInquiryMode())
            binding.toolbarBinding.tvTitle.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_inquiry_summary));
        else
            binding.toolbarBinding.tvTitle.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_order_summary));


        // The only place isRequestProduct is set; setBodyLayout and the adapters read it
        // afterwards.
        if (getIntent().hasExtra("isRequestProduct")) {
            isRequestProduct = true;
        }

        // Request products have no address section.
        binding.llOrderAddressDetails.setVisibility(isRequestProduct ? View.GONE : View.VISIBLE);

        // For normal orders the shipping label switches to the delivery-charges wording when the
        // config asks for it.
        if(!isRequestProduct) {
            if (Config.getInstance().isDeliveryChargesLabel()) {
                binding.tvlblShippingCharges.setText(R.string.str_delivery_charges);
            }
        }
    }

    /**
     * Wires the body buttons and the item list; the adapter starts on the empty lists and is
     * replaced on every details response.
     */
    public final void setBodyLayout() {

        Utils.setTextViewFieldGravity(binding.tvOrderNo, true);
        Utils.setTextViewFieldGravity(binding.tvCustomerName, true);
        Utils.setTextViewFieldGravity(binding.tvCustomerMobile, true);
        Utils.setTextViewFieldGravity(binding.tvCustomerAddress, true);
        Utils.setTextViewFieldGravity(binding.tvDescription, true);
        binding.btnBackHome.setOnClickListener(this);
        binding.btnCancelOrder.setOnClickListener(this);
        binding.tvCustomerCall.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        // Request products show as a three-column grid, other orders as a vertical list.
        if (isRequestProduct)
            binding.rvItems.setLayoutManager(new GridLayoutManager(this, 3));
        else
            binding.rvItems.setLayoutManager(new LinearLayoutManager(this));

        summaryItemsAdapter = new OrderSummaryItemsAdapter(OrderSummaryActivity.this,
                orderDetailModelList, productMediaModelList, isRequestProduct);
        binding.rvItems.setAdapter(summaryItemsAdapter);
        binding.rvItems.setNestedScrollingEnabled(false);

    }

    /**
     * Hides the no-data panel and fills its title and description texts.
     */
    public final void setNoDataFoundData() {
        binding.llNoDataFoundBinding.llNoDataFound.setVisibility(View.GONE);
        binding.llNoDataFoundBinding.tvNoDataTitle.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_no_order_detail_found));
        binding.llNoDataFoundBinding.tvNoDataDescription.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_no_order_detail_found_desc));
    }

    /**
     * Runs after onCreate on first launch and again on every return, for example from the edit
     * screen, so the summary is refreshed each time; presenter exists whenever orderId is set,
     * since both come from the ORDER_ID branch.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (orderId != null)
            presenter.getOrderDetails(OrderSummaryActivity.this, orderId, true);
        // Must stay paired with the unregister call in onPause, since unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        registerDownLoadListener();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Dispatches taps from the toolbar icons and the body buttons registered in setHeaderLayout
     * and setBodyLayout.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBackHome:

                // Three cases: a fresh request product goes to the dashboard, a screen opened from
                // the order list repeats the order, and a freshly placed order returns to the
                // dashboard with the back stack cleared.
                if (!getIntent().hasExtra("isOrderList") && getIntent().hasExtra("isRequestProduct")) {
                    exitActivityWithAnimation(new Intent(OrderSummaryActivity.this, MainDashboardActivity.class));
                } else {
                    if (getIntent().hasExtra("isOrderList")) {
                        repeatOrder();
                    } else {
                        exitActivityWithAnimationAndClearStack(new Intent(OrderSummaryActivity.this, MainDashboardActivity.class));
                    }
                }
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.btnCancelOrder:
                // Nothing to cancel until the details have loaded.
                if (orderModel == null)
                    break;
                // Builds the prompt from three parts, e.g. prompt text, order number 1042 and the
                // order word give "prompt 1042 order ?".
                String msg = String.format("%1$s %2$s %3$s ?", StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.msg_are_you_want_to_delete_this_order),
                        orderModel.getOrderNo(),
                        StringUtils.getAppKeyValue(OrderSummaryActivity.this,
                                Config.getInstance().isInquiryMode() ? R.string.str_inquiry : R.string.str_order));

                // Asks with a yes/no snackbar; only yes sends the cancel request, whose result
                // arrives in onSuccessOfCancelOrder or onFailureOfCancelOrder.
                showSnackBarOrder(binding.llHeader, msg,
                        StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_yes),
                        StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_no),
                        false, new Utils.OnSnackListenerOrder() {
                            @Override
                            public void selectYes() {
                                presenter.setCancelOrder(OrderSummaryActivity.this, orderModel.getOrderId(), true);
                            }

                            @Override
                            public void selectNo() {

                            }
                        });
                break;
            case R.id.ivInvoice:
                // The invoice needs both the id for the URL and the loaded model for the file
                // name.
                if (orderId != null && orderModel != null)
                    downloadInvoiceWithPermission();
                break;
            case R.id.ivShare:
                // Shortens the order's share URL first, then opens the share sheet from the
                // callback.
                if (orderId != null)
                    getShortenUrlAPICall(OrderSummaryActivity.this, ApiList.getOrderShareUrl(orderId.toString()));
                break;
            case R.id.ivFirst:
                if (orderModel != null) {
                    // Passes the loaded model to the edit screen; onResume refreshes the summary
                    // when the user comes back.
                    startActivitywithAnimation(new Intent(OrderSummaryActivity.this, EditOrderActivity.class)
                            .putExtra("orderDetail", orderModel)
                            .putExtra("isOrderDetail", false), false);
                }
                break;

            case R.id.ivAddOrderNote:
                editOrderNotes();
                break;
            case R.id.tvCustomerCall:
                callCustomer();
                break;
            case R.id.tvPay:
                makePayment();
                break;
        }
    }

    /**
     * Asks the server to repeat this order; the reply goes to onSuccessOfRepeatOrderStatus, which
     * then handles payment or closes the screen.
     */
    public void repeatOrder() {
        if (Config.getInstance().isInquiryMode()) {
            orderSummaryPresenter.getRepeatOrderStatus(OrderSummaryActivity.this, true, orderId);
        } else {
            // Outside inquiry mode the paymentEnabled preference is set to true before the
            // request.
            PrefHelper.getInstance().setBoolean("paymentEnabled", true);
            orderSummaryPresenter.getRepeatOrderStatus(OrderSummaryActivity.this, true, orderId);
        }

    }

    /**
     * Pays for this existing order; the dialog appears only when at least one gateway key is
     * loaded, otherwise the tap does nothing.
     */
    public void makePayment() {
        PrefHelper.getInstance().setBoolean("paymentEnabled", true);
        // COD is offered in the dialog when enabled, but selecting it (result 1) is not handled
        // here; only results 2 and 3 start a gateway.
        if (!strRazorPaykey.isEmpty() || !strSadadKey.isEmpty()) {
            CustomDialog.getInstance().showPaymentViaDialog(this, isCODEnabled, strRazorPaykey.isEmpty() ? false : true, strSadadKey.isEmpty() ? false : true,
                    new CustomDialog.PayViaSelectedListener() {
                        @Override
                        public void onSelected(int result) {
                            // Passes 2 as isForRepeatOrder, so a Razorpay success is recorded
                            // against this screen's orderId.
                            if (result == 2) {//RazorPay
                                payViaRazorPay(String.valueOf(orderModel.getOrderTotalAmount()), 2, String.valueOf(orderId));
                            } else if (result == 3) {//Sadad
                                payViaSadadPay(2, String.valueOf(orderId));
                            }
                        }
                    });
        }
    }

    /**
     * Records which order a later Razorpay success belongs to, then starts checkout with the
     * loaded key and the user's email, or an empty string when none.
     */
    public void payViaRazorPay(String amount, int isForRepeatOrder, String orderId) {
        this.isForRepeatOrder = isForRepeatOrder;
        this.repeatOrderId = orderId;
        rozerPay = new RozerPay(OrderSummaryActivity.this);
        // The activity implements PaymentResultListener, so the result comes back through
        // onPaymentSuccess or onPaymentError.
        rozerPay.pay(strRazorPaykey,
                UserModel.getInstance().getEmail() != null ? UserModel.getInstance().getEmail() : "",
                "1",
                ApiList.getSettings() + "/razorpayment");
    }

    /**
     * Starts Sadad checkout with the loaded merchant key, the order total and the given id;
     * results come back through the listener below.
     */
    public void payViaSadadPay(int isForRepeatOrder, String orderId) {
        this.isForRepeatOrder = isForRepeatOrder;
        sadadPay = new SadadPay(OrderSummaryActivity.this);
        sadadPay.pay(strSadadKey, String.valueOf(orderModel.getOrderTotalAmount()), String.valueOf(orderId), new SadadPay.TransactionListener() {

            // A completed Sadad payment records the transaction with type code 7 and the
            // configured SUCCESS status, passing the gateway's request data along.
            @Override
            public void onTransactionResponse(int result, String id, String request) {
                Toast.makeText(OrderSummaryActivity.this, StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.payment_successfully_done), Toast.LENGTH_SHORT).show();
                transactionId = id;
                Log.e("Checkout", "onPaymentSuccess : " + transactionId);

                // orderId here is the method's parameter, not the field, so a repeat order passes
                // the new order's id.
                callTransactionDetails(7, transactionId, Config.getInstance().getPaymentStatus("SUCCESS"), request, String.valueOf(orderId));

            }

            // Back-out and cancel both clear the transaction id and reset the mode before telling
            // the user.
            @Override
            public void onBackPressedCancelTransaction() {
                transactionId = "";
                selectedPaymentMode = 0;
                Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_payment_cancelled_by_user)
                        , StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_ok), false, false, null);
            }

            // Shows the gateway's own text as the message.
            @Override
            public void onTransactionCancel(String request) {
                transactionId = "";
                selectedPaymentMode = 0;
                Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, request
                        , StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_ok), false, false, null);
            }

            @Override
            public void onTransactionFailed(String request) {
                transactionId = "";
                selectedPaymentMode = 0;
                Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, request
                        , StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_ok), false, false, null);
            }
        });
    }

    /**
     * Builds the transaction body from the payment type code, order id, status, transaction id and
     * gateway request, then posts it; the reply reaches paymentView's store callbacks, and success
     * closes the screen.
     */
    public void callTransactionDetails(int paymentType, String transactionId, int paymentStatus, String request, String orderId) {
        JSONObject storeTransParam = WebserviceConstant.storeTransactionDetail(paymentType, String.valueOf(orderId), paymentStatus, transactionId, request);
        paymentPresenter.storeTransactionDetails(this, true, String.valueOf(orderId), storeTransParam);

    }

    /**
     * Toggles the notes field: the first tap enables editing and shows the done icon, the next tap
     * sends the trimmed text if it is not empty.
     */
    public final void editOrderNotes() {
        if (isEdit) {
            // The edit icon comes back only for pending orders; the field is disabled again by the
            // success or failure callback, not here.
            if (orderModel != null && orderModel.getOrderStatus() == Constant.ORDER_STATUS_PENDING)
                binding.ivAddOrderNote.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_blue));
            // With empty text no request is sent, so the field stays enabled after isEdit flips
            // back.
            if (binding.etOrderNotes != null && binding.etOrderNotes.getText().toString().trim().length() > 0) {
                String notes = binding.etOrderNotes.getText().toString().trim();
                orderSummaryPresenter.editOrderNotes(OrderSummaryActivity.this,orderId, notes, true);
            }
        } else {
            // Enables the field and moves focus into it so the user can type right away.
            binding.ivAddOrderNote.setImageDrawable(getResources().getDrawable(R.drawable.ic_done_blue_24dp));
            binding.etOrderNotes.setEnabled(true);
            binding.etOrderNotes.requestFocus();
        }
        // Flips on every tap, whether or not a save request was sent.
        isEdit = !isEdit;
    }

    /**
     * Open Dial Pad to call Customer
     */
    public final void callCustomer() {
        // Opens the dialer with the number filled in rather than placing the call; skipped when
        // the model, user or number is missing.
        if (orderModel != null && orderModel.getOrderuser() != null && orderModel.getOrderuser().getCellnumber() != null) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + orderModel.getOrderuser().getCellnumber().toString()));
            startActivity(intent);
        }
    }

    /**
     * Same routing as the bottom button, except that from the order list it just closes this
     * screen instead of repeating the order.
     */
    @Override
    public void onBackPressed() {
        if (!getIntent().hasExtra("isOrderList") && getIntent().hasExtra("isRequestProduct")) {
            exitActivityWithAnimation(new Intent(OrderSummaryActivity.this, MainDashboardActivity.class));
        } else {
            if (getIntent().hasExtra("isOrderList")) {
                exitActivityWithAnimation();
            } else {
                exitActivityWithAnimationAndClearStack(new Intent(OrderSummaryActivity.this, MainDashboardActivity.class));
            }
        }
    }

    /**
     * @OrderView
     */
    @Override
    public void onShowProgress() {
        BaseActivity.showSpinner(OrderSummaryActivity.this);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    //Repeat Order
    @Override
    public void onSuccessOfRepeatOrderStatus(String orderId) {
        // Inquiries need no payment: show a message and close after three seconds.
        if (Config.getInstance().isInquiryMode()) {
            Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.msg_your_inquiry_is_repeated_successfully),
                    "", false, true, null);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitActivityWithAnimation();
                }
            }, 3000);
        } else {
            // When no payment option at all is available the repeat is recorded straight away as a
            // pending transaction with type code 6.
            if (!isCODEnabled && strRazorPaykey.isEmpty() && strSadadKey.isEmpty()) {
                callTransactionDetails(6, transactionId, Config.getInstance().getPaymentStatus("PENDING"), "", orderId);
            } else {
                CustomDialog.getInstance().showPaymentViaDialog(this, isCODEnabled, strRazorPaykey.isEmpty() ? false : true, strSadadKey.isEmpty() ? false : true, new CustomDialog.PayViaSelectedListener() {
                    @Override
                    public void onSelected(int result) {
                        // COD records type code 6 with PENDING status; Razorpay passes 1 so its
                        // success is stored against the new order id; Sadad is started with the
                        // new id as well.
                        if (result == 1) {//COD
                            callTransactionDetails(6, transactionId, Config.getInstance().getPaymentStatus("PENDING"), "", orderId);
                        } else if (result == 2) {//RazorPay
                            payViaRazorPay(String.valueOf(orderModel.getOrderTotalAmount()), 1, orderId);
                        } else if (result == 3) {//Sadad
                            payViaSadadPay(2, String.valueOf(orderId));
                        }
                    }
                });
            }
        }
    }

    //EditNotes
    @Override
    public void onSuccessOfEditNotes(String msg) {
        // Copies the saved text into the model and locks the field again; without a loaded model
        // nothing changes on screen.
        if (orderModel != null) {
            orderModel.setDescription(binding.etOrderNotes.getText().toString().trim());
            binding.ivAddOrderNote.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_blue));
            binding.etOrderNotes.setEnabled(false);
            Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, "Notes has been Updated!", "", false, false, null);
        }
    }

    /**
     * On failure the field is locked and the edit icon restored, so the unsaved text stays visible
     * but cannot be edited until the next tap.
     */
    @Override
    public void onFailureOfEditNotes(String msg, int code) {
        Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, msg, "", false, true, null);
        binding.ivAddOrderNote.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_blue));
        binding.etOrderNotes.setEnabled(false);
    }

    /**
     * Generic presenter failure: show the message and keep the screen as it is.
     */
    @Override
    public void onFailure(String msg, int code) {
        Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, msg, "", false, true, null);
    }

    /**
     * Fills the whole screen from a fresh details response; it runs on every refresh, so each
     * branch sets views both on and off rather than relying on the previous state.
     */
    @Override
    public void onSuccessOfOrderDetails(OrderModel model) {
        // A null model leaves the screen unchanged.
        if (model != null) {

            orderModel = model;

            // Label plus number, or the label alone when the number is missing.
            if (Config.getInstance().isInquiryMode())
                binding.tvOrderNo.setText(new StringBuilder().append(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.inquiry_no_))
                        .append(model.getOrderNo() != null ? model.getOrderNo() : "").toString());
            else
                binding.tvOrderNo.setText(new StringBuilder().append(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.order_no_))
                        .append(model.getOrderNo() != null ? model.getOrderNo() : "").toString());

            // Cancel is hidden for cancelled, rejected and delivered orders; it is never shown
            // again here.
            if (model.getOrderStatus() == Constant.ORDER_STATUS_CANCELED || model.getOrderStatus() == Constant.ORDER_STATUS_REJECTED || model.getOrderStatus() == Constant.ORDER_STATUS_DELIVERED) {
                binding.btnCancelOrder.setVisibility(View.GONE);
            }

            // Editing is allowed only while the order is pending.
            if (model.getOrderStatus() != Constant.ORDER_STATUS_PENDING) {
                binding.toolbarBinding.ivFirst.setVisibility(View.GONE);
            }

            // Reformats the server timestamp from the yyyy-MM-dd'T'HH:mm:ss.SSS pattern to
            // dd-MMM-yyyy; missing or empty values show blank.
            if (model.getOrderCreated() != null && !model.getOrderCreated().isEmpty() )
                binding.tvOrderDate.setText("" + DateFormatConversion.stringToStringConversion(model.getOrderCreated(),
                        "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd-MMM-yyyy"));
            else
                binding.tvOrderDate.setText("");

            // Each customer field falls back to an empty string when the user object or the field
            // is null.
            if (model.getOrderuser() != null && model.getOrderuser().getUsername() != null)
                binding.tvCustomerName.setText("" + model.getOrderuser().getUsername());
            else
                binding.tvCustomerName.setText("");
            if (model.getOrderuser() != null && model.getOrderuser().getCellnumber() != null)
                binding.tvCustomerMobile.setText("" + model.getOrderuser().getCellnumber());
            else
                binding.tvCustomerMobile.setText("");
            if (model.getOrderuser() != null && model.getOrderuser().getCityname() != null)
                binding.tvCustomerAddress.setText("" + model.getOrderuser().getCityname());
            else
                binding.tvCustomerAddress.setText("");
            // The item count shows the order's total quantity followed by the items label, e.g. "3
            // items", but only when the order has a user object.
            if (model.getOrderuser() != null)
                binding.tvOrderTotalItems.setText(model.getTotalquantity() + " " + StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.items));
            else
                binding.tvOrderTotalItems.setText("");

            // The lists are replaced only when the response carries them; a null list keeps the
            // previous contents.
            if (model.getOrderDetailModelList() != null) {
                orderDetailModelList = model.getOrderDetailModelList();
                Log.d("onSuccessOfOrder1", "" + orderDetailModelList.size());
            }

            if (model.getProductMediaModelList() != null) {
                productMediaModelList = model.getProductMediaModelList();
                Log.d("onSuccessOfOrder2", "" + productMediaModelList.size());
            }

            // Notes are shown read-only when present; an empty description hides the whole notes
            // block and the add icon.
            if (model.getDescription() != null && (model.getDescription().trim().length() > 0)) {
                binding.etOrderNotes.setText(model.getDescription().trim());
                binding.etOrderNotes.setEnabled(false);
                // Outside deep links, the note icon is shown only for pending orders when the
                // user's role id is 2.
                if (!isFromDeepLink) {
                    if (model.getOrderStatus() == Constant.ORDER_STATUS_PENDING && UserModel.getInstance().getUserRoleId() == 2) {
                        binding.ivAddOrderNote.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivAddOrderNote.setVisibility(View.GONE);
                    }
                }
                binding.tvOrderNotesTitle.setVisibility(View.VISIBLE);
                binding.llOrderNotes.setVisibility(View.VISIBLE);
            } else {
                binding.tvOrderNotesTitle.setVisibility(View.GONE);
                binding.llOrderNotes.setVisibility(View.GONE);
                binding.etOrderNotes.setText("");
                binding.ivAddOrderNote.setVisibility(View.GONE);
                binding.etOrderNotes.setEnabled(false);
            }

            // The product block hides only when both the item list and the media list are empty.
            if (orderDetailModelList.size() <= 0 && productMediaModelList.size() <= 0) {
                binding.llProductList.setVisibility(View.GONE);
            } else {
                binding.llProductList.setVisibility(View.VISIBLE);
            }

            // A new adapter is built because the lists were replaced by new instances above, not
            // changed in place.
            summaryItemsAdapter = new OrderSummaryItemsAdapter(OrderSummaryActivity.this, orderDetailModelList, productMediaModelList, isRequestProduct);
            binding.rvItems.setAdapter(summaryItemsAdapter);

            // Request products show the description in their own text view as well.
            if (getIntent().hasExtra("isRequestProduct") && (model.getDescription() != null) && !model.getDescription().isEmpty())
                binding.tvDescription.setText(model.getDescription());

            if (orderDetailModelList != null && orderDetailModelList.size() > 0) {
                if (orderDetailModelList.get(0).getProductModel().getPriceMode() || getIntent().hasExtra("isRequestProduct")) {
                } else {
                }
            } else {
                if (getIntent().hasExtra("isRequestProduct")) {
                }
            }

            //Inquiry order
            if (Config.getInstance().isInquiryMode()) {
                // Inquiries have no tax, payment or total sections; the address block follows its
                // own config flag.
                binding.llTaxDetails.setVisibility(View.GONE);
                binding.llPaymentDetails.setVisibility(View.GONE);
                binding.llTotalAmount.setVisibility(View.GONE);
                if (Config.getInstance().isAddressEnabledForInquiryMode()) {
                    binding.llOrderAddressDetails.setVisibility(View.VISIBLE);
                    setAddressDataInView(model);
                } else {
                    binding.llOrderAddressDetails.setVisibility(View.GONE);
                }
            } // Purchase Order
            else {
                // Purchase orders show all money sections; payment details may be hidden again
                // below when none are stored.
                binding.llTaxDetails.setVisibility(View.VISIBLE);
                binding.llPaymentDetails.setVisibility(View.VISIBLE);
                binding.llTotalAmount.setVisibility(View.VISIBLE);

                // Company name from the order user; setAddressDataInView may overwrite it with the
                // billing address's company.
                if (model.getOrderuser() != null && model.getOrderuser().getCompanyname() != null)
                    binding.tvCompanyName.setText("" + model.getOrderuser().getCompanyname());
                else
                    binding.tvCompanyName.setText("");

                setAddressDataInView(model);

                // Payment details arrive as a JSON string parsed with Gson; when absent or
                // unparseable to an object the section is hidden.
                if (model.getPaymentDetail() != null && !model.getPaymentDetail().isEmpty()) {
                    OrderModel.PaymentDetails paymentDetails = new Gson().fromJson(model.getPaymentDetail(), OrderModel.PaymentDetails.class);
                    if (paymentDetails != null) {
                        String payVia = paymentDetails.getPay_via();
                        // COD and unknown methods keep "N/A" as the payment id; the gateways use
                        // their transaction number.
                        String paymentID = "N/A";
                        // Switch matches exact method names; a paid Razorpay or Sadad order also
                        // loses the edit icon, and any other name shows an empty method text.
                        switch (payVia) {
                            case "COD":
                                payVia = StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.cash_on_delivery);
                                break;
                            case "Razorpay":
                                payVia = StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.razorpay);
                                paymentID = paymentDetails.getTransaction_no();
                                binding.toolbarBinding.ivFirst.setVisibility(View.GONE);
                                break;
                            case "Sadad":
                                payVia = StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.sadad);
                                paymentID = paymentDetails.getTransaction_no();
                                binding.toolbarBinding.ivFirst.setVisibility(View.GONE);
                                break;
                            default:
                                payVia = "";
                                break;
                        }
                        binding.tvPayvia.setText(payVia);
                        binding.tvPaymentID.setText(Validation.getValidData(paymentID));
                        binding.llPaymentDetails.setVisibility(View.VISIBLE);
                    } else {
                        binding.llPaymentDetails.setVisibility(View.GONE);
                    }
                } else {
                    binding.llPaymentDetails.setVisibility(View.GONE);
                }

                // All tax rows start hidden so that only those found in the tax JSON are shown.
                binding.llCGST.setVisibility(View.GONE);
                binding.llSGST.setVisibility(View.GONE);
                binding.llIGST.setVisibility(View.GONE);
                // The payment status line is filled only when opened from the order list.
                if (getIntent().hasExtra("isOrderList") && !Config.getInstance().isInquiryMode()) {
                    if (model.getPaymentStatusDetails() != null && model.getPaymentStatusDetails().getStatus() != null) {
                        // The Pay button appears for any status other than SUCCESS, but only if a
                        // gateway key has already loaded; it is never hidden again in this method.
                        if (!model.getPaymentStatusDetails().getStatus().equals("SUCCESS") && (!strRazorPaykey.isEmpty() || !strSadadKey.isEmpty())) {
                            binding.tvPay.setVisibility(View.VISIBLE);
                        }
                        binding.tvPaymentStatus.setText("" + model.getPaymentStatusDetails().getStatus());
                    }
                }

                // Tax comes as a JSON string; each row needs both its rate and price keys, e.g.
                // {"cgst":9,"cgstPrice":45} shows the CGST label with " (9.0%)" and 45 in currency
                // format.
                if (model.getTax() != null && !model.getTax().isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(model.getTax());
                        // A JSONException stops the remaining rows, so rows before the failing key
                        // stay visible and later ones stay hidden.
                        if (jsonObject.has("igst") && jsonObject.has("igstPrice")) {
                            binding.llIGST.setVisibility(View.VISIBLE);
                            binding.tvlblIGST.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_igst) + " (" + jsonObject.getDouble("igst") + "%)");
                            binding.tvIGST.setText(Utils.getStringWithCurrancySymbol(OrderSummaryActivity.this, Utils.getCurrencyFormate(String.valueOf(jsonObject.getDouble("igstPrice")))));
                        }
                        if (jsonObject.has("cgst") && jsonObject.has("cgstPrice")) {
                            binding.llCGST.setVisibility(View.VISIBLE);
                            binding.tvlblCGST.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_cgst) + " (" + jsonObject.getDouble("cgst") + "%)");
                            binding.tvCGST.setText(Utils.getStringWithCurrancySymbol(OrderSummaryActivity.this, Utils.getCurrencyFormate(String.valueOf(jsonObject.getDouble("cgstPrice")))));
                        }
                        if (jsonObject.has("sgst") && jsonObject.has("sgstPrice")) {
                            binding.llSGST.setVisibility(View.VISIBLE);
                            binding.tvlblSGST.setText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_sgst) + " (" + jsonObject.getDouble("sgst") + "%)");
                            binding.tvSGST.setText(Utils.getStringWithCurrancySymbol(OrderSummaryActivity.this, Utils.getCurrencyFormate(String.valueOf(jsonObject.getDouble("sgstPrice")))));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    binding.llCGST.setVisibility(View.GONE);
                    binding.llSGST.setVisibility(View.GONE);
                    binding.llIGST.setVisibility(View.GONE);
                }

                // Base price, payable total and header total all go through the same currency
                // formatting.
                binding.tvTotalValue.setText(Utils.getStringWithCurrancySymbol(OrderSummaryActivity.this, Utils.getCurrencyFormate(model.getBaseprice())));
                binding.tvAmountPayable.setText(Utils.getStringWithCurrancySymbol(OrderSummaryActivity.this, Utils.getCurrencyFormate(String.valueOf(model.getOrderTotalAmount()))));
                binding.tvOrderTotalAmount.setText(Utils.getStringWithCurrancySymbol(OrderSummaryActivity.this, Utils.getCurrencyFormate(String.valueOf(model.getOrderTotalAmount()))));

                // An empty shipping price shows as zero in currency format.
                if (!model.getShippingprice().trim().isEmpty()) {
                    binding.tvShippingCharges.setText(Utils.getStringWithCurrancySymbol(OrderSummaryActivity.this, Utils.getCurrencyFormate(Double.parseDouble(model.getShippingprice()))));
                } else {
                    binding.tvShippingCharges.setText(Utils.getStringWithCurrancySymbol(OrderSummaryActivity.this, Utils.getCurrencyFormate(Double.parseDouble("0"))));
                }

                // Discount is a JSON string whose price key gives the amount, e.g. {"price":50}
                // shows 50; a missing key or bad JSON shows zero.
                if (Validation.isValidString(model.getDiscount())) {
                    double discountPrice = 0;
                    JSONObject discountObject = null;
                    try {
                        discountObject = new JSONObject(model.getDiscount());
                        if (discountObject.has("price"))
                            discountPrice = discountObject.getDouble("price");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    binding.tvDiscount.setText(Utils.getStringWithCurrancySymbol(OrderSummaryActivity.this, Utils.getCurrencyFormate(discountPrice)));
                } else {
                    binding.tvDiscount.setText(Utils.getStringWithCurrancySymbol(OrderSummaryActivity.this, Utils.getCurrencyFormate(Double.parseDouble("0"))));
                }
            }
        }
    }

    /**
     * Fills GST, shipping and billing details from the order's address JSON, whose shippingaddress
     * and billingaddress values are themselves JSON strings parsed with Gson.
     */
    public void setAddressDataInView(OrderModel model) {
        // Nothing is changed when the address is missing, so views keep their previous text.
        if (model.getAddress() != null && !model.getAddress().isEmpty()) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(model.getAddress());

                // The literal text "null" is skipped so it is never shown as a GST number.
                if (jsonObject.has("gstin") && (jsonObject.getString("gstin") != null) && (!jsonObject.getString("gstin").equals("null")))
                    binding.tvGST.setText("" + Validation.getValidData(jsonObject.getString("gstin")));


                // Inquiries never show the shipping card, even when their address section is
                // enabled.
                if (Config.getInstance().isInquiryMode()) {
                    binding.cvShippingDetail.setVisibility(View.GONE);
                } else {
                    binding.cvShippingDetail.setVisibility(View.VISIBLE);

                    // Shipping fields are set only when the nested address string is present;
                    // otherwise they keep their previous values.
                    if (jsonObject.has("shippingaddress")
                            && (jsonObject.getString("shippingaddress") != null) && (!jsonObject.getString("shippingaddress").isEmpty())) {

                        String shippingAddress = jsonObject.getString("shippingaddress");
                        AddressBean shippingAddressBean = new Gson().fromJson(shippingAddress, AddressBean.class);
                        Log.e("ADDRESS", "shippingAddress :: " + shippingAddressBean.getAddress());
                        String strShippingAddress = Utils.getFormattedAddressString(shippingAddressBean);
                        binding.tvShippingAddress.setText("" + strShippingAddress);
                        binding.tvShippingName.setText("" + Validation.getValidData(shippingAddressBean.getName()));
                        if (Validation.isValidString(shippingAddressBean.getEmail())) {
                            binding.tvShippingEmail.setText(Validation.getValidData(shippingAddressBean.getEmail()));
                        } else {
                            binding.tvShippingEmail.setText("-");
                        }
                    }
                }

                // Billing runs after the top-level GST and the user's company, so its company and
                // GST values take priority, with "-" when missing.
                if (jsonObject.has("billingaddress") && (jsonObject.getString("billingaddress") != null) && (!jsonObject.getString("billingaddress").isEmpty())) {

                    String billingAddress = jsonObject.getString("billingaddress");
                    AddressBean billingAddressBean = new Gson().fromJson(billingAddress, AddressBean.class);

                    // A Gson result of null leaves the billing views untouched.
                    if (billingAddressBean != null) {
                        String strBillingAddress = Utils.getFormattedAddressString(billingAddressBean);
                        binding.tvBillingAddress.setText("" + strBillingAddress);

                        binding.tvBillingName.setText("" + Validation.getValidData(billingAddressBean.getName()));
                        if (Validation.isValidString(billingAddressBean.getCompanyname())) {
                            binding.tvCompanyName.setText(Validation.getValidData(billingAddressBean.getCompanyname()));
                        } else {
                            binding.tvCompanyName.setText("-");
                        }
                        if (Validation.isValidString(billingAddressBean.getGstin())) {
                            binding.tvGST.setText(Validation.getValidData(billingAddressBean.getGstin()));
                        } else {
                            binding.tvGST.setText("-");
                        }

                        if (Validation.isValidString(billingAddressBean.getEmail())) {
                            binding.tvBillingEmail.setText(Validation.getValidData(billingAddressBean.getEmail()));
                        } else {
                            binding.tvBillingEmail.setText("-");
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Method for get Shorten URL
     *
     * @param context
     * @param shareUrl
     */
    public void getShortenUrlAPICall(Context context, String shareUrl) {
        // Posts the long share URL to the shortening service, then hands the short link to the
        // share sheet.
        String webserviceTag = ApiList.setShortenUrl();
        JSONObject jsonObject = WebserviceConstant.setShortenUrl(shareUrl);

        BaseActivity.showSpinner(OrderSummaryActivity.this);
        // The spinner is hidden in both callbacks, so it never stays up after the request ends.
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, webserviceTag, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object mResponse) {
                BaseActivity.hideSpinner();
                // The response is parsed into ShortenUrlBean with the application's shared Gson
                // instance.
                Type type = new TypeToken<ShortenUrlBean>() {
                }.getType();
                ShortenUrlBean mShortenUrlBeanModel = MyApplication.getInstance().getGson().fromJson(mResponse.toString(), type);
                new ShareComposer(context)
                        .shareText(StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.share_via), mShortenUrlBeanModel.getShortUrl(), TextMimeType.TEXT);
            }

            @Override
            public void onFailure(String errorMsg, int responseCode) {
                BaseActivity.hideSpinner();
                Utils.showSnackBar(context, binding.llHeader, errorMsg, StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_ok), false, false, null);
            }
        });

    }

    /**
     * Show snackbar with Ok and Cancel Order
     *
     * @param snLayout
     * @param message
     * @param strYes
     * @param strNo
     * @param moreTime
     * @param mListener
     */
    public void showSnackBarOrder(View snLayout, String message, String strYes, String strNo, boolean moreTime, Utils.OnSnackListenerOrder mListener) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // moreTime keeps the snackbar up until dismissed; otherwise it lasts 10000 ms.
        Snackbar snackbar = Snackbar.make(snLayout, message, moreTime ? Snackbar.LENGTH_INDEFINITE : 10000);
        Snackbar.SnackbarLayout snlayout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Margins and padding are zeroed so the inflated custom layout fills the whole snackbar.
        FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) snlayout.getLayoutParams();
        lps.setMargins(0, 0, 0, 0);
        snlayout.setLayoutParams(lps);
        snlayout.setPadding(0, 0, 0, 0);
        snlayout.setLayoutParams(lps);

        // The custom layout provides the message and both buttons; the stock snackbar text stays
        // as set by make.
        View view = getLayoutInflater().inflate(R.layout.layout_snackbar_cancel_order, null);
        AppCompatTextView tvMessage = view.findViewById(R.id.tvMessage);

        tvMessage.setText(message);

        TextView tvYes = view.findViewById(R.id.tvYes);
        tvYes.setText(strYes);
        // Each button dismisses the snackbar before calling the listener, so listener work never
        // runs with the prompt still shown.
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                mListener.selectYes();
            }
        });

        TextView tvNo = (AppCompatTextView) view.findViewById(R.id.tvNo);
        tvNo.setText(strNo);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                mListener.selectNo();
            }
        });

        // The custom view is added on top of the snackbar's own content at full size.
        snlayout.addView(view, params);
        snackbar.show();
    }

    /**
     * These OrderView callbacks do nothing here; only the order-detail, cancel, repeat and note
     * callbacks change this screen.
     */
    @Override
    public void onSuccessOfCityListing(List<CityBean> cityList) {

    }

    @Override
    public void onFailureOfCityListing(String errorMsg, int responseCode) {

    }

    @Override
    public void onSuccessOfGetOrderStatuses(List<OrderStatusModel> orderStatusModelList) {

    }

    @Override
    public void onSuccessOfFilteredOrderListing(List<OrderModel> orderModelList) {

    }

    @Override
    public void onFailureOfFilteredOrderListing(String error, int responseCode) {

    }

    @Override
    public void onSuccessOfGetOrderListingSalesman(List<OrderModel> orderModelArrayList) {

    }

    @Override
    public void onSuccessOfGetOrderListing(List<OrderModel> orderModelArrayList) {

    }

    @Override
    public void onSuccessOfGetFilterOrderListingSalesman(List<OrderModel> orderModelArrayList) {

    }

    @Override
    public void onFailureOfGetOrderListing(String error, int responseCode) {

    }

    @Override
    public void onFailureOfGetOrderListingSalesman(String error, int responseCode) {

    }

    @Override
    public void onFailureOfGetFilterOrderListingSalesman(String error, int responseCode) {

    }

    @Override
    public void onFailureOfGetOrderStatuses(String error, int responseCode) {

    }

    @Override
    public void onFailureOfEditOrderDetail(String error, int responseCode) {

    }

    /**
     * Shows the error with an OK action; the screen keeps whatever it showed before.
     */
    @Override
    public void onFailureOfOrderDetails(String error, int responseCode) {
        Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, error, StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_ok), false, false, null);
    }

    /**
     * Shows the inquiry or order wording, then closes the screen at once.
     */
    @Override
    public void onSuccessOfCancelOrder() {
        if (Config.getInstance().isInquiryMode())
            Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.msg_your_inquiry_is_successfully_cancel),
                    StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_ok), false, false, null);
        else
            Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.msg_your_order_is_successfully_cancel),
                    StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_ok), false, false, null);
        exitActivityWithAnimation();
    }

    @Override
    public void onFailureOfCancelOrder(String errorMsg, int responseCode) {
        Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, errorMsg, StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.str_ok), false, false, null);
    }

    /**
     * Razorpay success: stores the payment with type code 4 and the configured SUCCESS status, but
     * only when the gateway returned a non-empty id.
     */
    @Override
    public void onPaymentSuccess(String s) {
        Toast.makeText(this, StringUtils.getAppKeyValue(OrderSummaryActivity.this, R.string.payment_successfully_done), Toast.LENGTH_SHORT).show();
        transactionId = s;
        Log.e("Order Summary", "onPaymentSuccess : " + transactionId);
        // The repeat-order path records against repeatOrderId, any other against this screen's
        // orderId.
        if (isForRepeatOrder == 1) {
            if (transactionId != null && !transactionId.isEmpty())
                callTransactionDetails(4, transactionId, Config.getInstance().getPaymentStatus("SUCCESS"), "", String.valueOf(repeatOrderId));
        } else {
            if (transactionId != null && !transactionId.isEmpty())
                callTransactionDetails(4, transactionId, Config.getInstance().getPaymentStatus("SUCCESS"), "", String.valueOf(orderId));
        }
    }

    /**
     * Razorpay failure is only logged and toasted; no transaction is stored.
     */
    @Override
    public void onPaymentError(int i, String s) {
        Log.e("Order Summary", "onPaymentError : " + i + " : " + s);
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
    }

    /**
     * The success listener is set before asking, so granting the permission starts the download; a
     * denial does nothing.
     */
    public final void downloadInvoiceWithPermission() {
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                downloadInvoice();
            }

            @Override
            public void onFailure() {

            }
        });

        // With the permission already held, the download starts immediately.
        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            PermissionClass.requestPermission(OrderSummaryActivity.this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            downloadInvoice();
        }
    }

    /**
     * Queues the invoice PDF with DownloadManager into the public Downloads folder and remembers
     * its id for the completion receiver.
     */
    public final void downloadInvoice() {
        DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // A fresh map means an earlier, still-running download is no longer matched by the
        // receiver.
        downloadList = new LinkedHashMap<>();
        String invoiceUrl = "https://api.shop.example/api/orders/generateInvoice?orderId=" + orderId;
        Debug.trace("invoiceUrl", invoiceUrl);
        Uri uri = Uri.parse(invoiceUrl);
        // File name from the order number, e.g. order 1042 gives INVOICE_1042.pdf; the receiver
        // rebuilds the path from this field.
        filename = "INVOICE_" + orderModel.getOrderNo() + ".pdf";
        // Wi-Fi and mobile data are both allowed, roaming too, and the system notification stays
        // visible after completion.
        long download_ID = downloadmanager.enqueue(new DownloadManager.
                Request(uri)
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(true)
                .setTitle(String.format("%s %s", filename, getString(R.string.str_download)))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
        // The bean carries the file name as both key and value; the receiver uses its key in the
        // message.
        ProductDetailKeyValueBean bean = new ProductDetailKeyValueBean(filename, filename);
        downloadList.put(download_ID, bean);
        Utils.showSnackBar(OrderSummaryActivity.this, binding.llHeader, String.format("%s %s", bean.getKey(), getString(R.string.str_download)), StringUtils.getAppKeyValue(R.string.str_ok), false, false, null);
    }

    /**
     * Drops the download receiver whenever the screen leaves the foreground, matching the register
     * in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        unRegisterDownloadListener();
    }

    /**
     * Must only run after registerDownLoadListener; the lifecycle pairing of onResume and onPause
     * keeps that order.
     */
    public final void unRegisterDownloadListener() {
        unregisterReceiver(downloadListener);
    }

    /**
     * Listens for every download-complete broadcast; the receiver filters by the stored ids.
     */
    public final void registerDownLoadListener() {
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadListener, intentFilter);
    }

    /**
     * Reacts only to downloads started from this screen, found by id in downloadList, and offers
     * to open the file.
     */
    public final BroadcastReceiver downloadListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 stands for a missing id and never matches a DownloadManager id, so such
            // broadcasts are ignored.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadList.containsKey(id)) {
                ProductDetailKeyValueBean bean = downloadList.get(id);
                if (bean != null) {

                    // Note the button mapping: the yes slot says OK and does nothing, the no slot
                    // says Open and opens the PDF; the prompt stays until dismissed.
                    showSnackBarOrder(binding.llHeader, String.format("%s %s", bean.getKey(), OrderSummaryActivity.this.getString(R.string.str_download_completed_msg)),
                            StringUtils.getAppKeyValue(context, R.string.str_ok), StringUtils.getAppKeyValue(context, R.string.str_open), true, new Utils.OnSnackListenerOrder() {
                                @Override
                                public void selectYes() {
                                }

                                // Opens the downloaded PDF through FileProvider so another app can
                                // read it; any failure is only logged.
                                @Override
                                public void selectNo() {
                                    try {
                                        // Rebuilds the path the request targeted: external storage
                                        // root, Downloads folder, then the saved file name.
                                        File pdfFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS, filename);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // The authority must match a provider declared in the
                                        // manifest, or getUriForFile throws.
                                        intent.setDataAndType(FileProvider.getUriForFile(context, "com.brisavan.nutland.provider", pdfFile), "application/pdf");
                                        // setFlags replaces all flags, so the read grant must be
                                        // added after it, not before.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                        // the viewer needs read access to the FileProvider URI
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        }
    };
}
