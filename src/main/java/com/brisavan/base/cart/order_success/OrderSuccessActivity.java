/*
 * Shows the screen that follows a placed order or inquiry and lets the user settle payment from
 * it. onCreate reads the order id, email and total from the intent, then asks the payment
 * presenter for gateway settings. paymentView receives those settings and fills in the Razorpay
 * key, Sadad key and COD flag that the Pay button's chooser dialog uses. Cash on delivery and the
 * summary button store a pending transaction; Razorpay reports back through onPaymentSuccess or
 * onPaymentError, and Sadad through its own listener. A successful store moves on to the order
 * summary, or to the dashboard in inquiry mode, and selectedPaymentMode and transactionId are
 * shared across all these paths.
 */
package com.brisavan.base.cart.order_success;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.razorpay.PaymentResultListener;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.databinding.ActivityOrderSuccessBinding;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.payment.PaymentPresenter;
import com.brisavan.base.payment.PaymentPresenterImpl;
import com.brisavan.base.payment.PaymentView;
import com.brisavan.base.payment.RozerPay;
import com.brisavan.base.payment.SadadPay;
import com.brisavan.base.payment.model.PaymentSettingBean;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class OrderSuccessActivity extends BaseActivity implements PaymentResultListener {

    public ActivityOrderSuccessBinding binding;

    public String orderId;

    public PaymentPresenter paymentPresenter;
    public RozerPay rozerPay;

    /**
     * Stays empty until the settings report an active RazorPay entry, and an empty key hides that
     * option in the chooser; strSadadKey works the same way for Sadad.
     */
    public String strRazorPaykey = "";

    public SadadPay sadadPay;
    public String strSadadKey = "";

    /**
     * Starts true, so cash on delivery is still offered if loading settings fails or no COD entry
     * comes back.
     */
    public boolean isCODEnabled = true;

    /**
     * Holds the chooser's choice: 1 for COD, 2 for Razorpay, 3 for Sadad. It drops back to 0 after
     * a Razorpay error or a cancelled or failed Sadad payment. The settings set it to 1 whenever a
     * COD entry is present.
     */
    public int selectedPaymentMode = 0;

    public String transactionId = "";

    /**
     * Stays 0 when the intent carries no order model.
     */
    public double TotalPaybleAmount = 0;

    public String userEmail = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOrderSuccessBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // paymentView is a field initialised when the activity is constructed, so it already
        // exists when it is handed to the presenter here.
        paymentPresenter = new PaymentPresenterImpl(paymentView);

        orderId = getIntent().getStringExtra("ORDER_ID");
        userEmail = getIntent().getStringExtra("email");
        OrderModel orderModel = (OrderModel) getIntent().getSerializableExtra("ORDER_MODEL");
        // Inquiry orders come from the cart without a model; checkout hands the placed order in.
        if (orderModel != null) {
            TotalPaybleAmount = orderModel.getOrderTotalAmount();
        }

        setDesignViewsAndColor();

        initializeViewController();

        // Settings arrive in paymentView.onSuccessSettings. Until they do, both keys are empty and
        // the Pay chooser offers only COD.
        paymentPresenter.getPaymentSettings(this, false);

    }

    public final void setDesignViewsAndColor() {
        binding.tvlblTitle.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.tvMessage.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.btnOrderSummary.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        binding.btnPay.setTextColor(ColorConfig.getInstance().getButtonTextColor());


        ColorComponents.setBackgroundTint(binding.btnOrderSummary, ColorConfig.getInstance().getSecondaryColor());
        ColorComponents.setBackgroundTint(binding.btnPay, ColorConfig.getInstance().getSecondaryColor());

        // Inquiry mode changes the wording and turns the summary button into a Done button. The
        // Pay button's text is set only for orders.
        if (Config.getInstance().isInquiryMode()) {
            binding.tvlblTitle.setText(StringUtils.getAppKeyValue(this, R.string.inquiry_has_been_placed));
            binding.tvMessage.setText(StringUtils.getAppKeyValue(this, R.string.we_will_get_back_to_you_soon));
            binding.btnOrderSummary.setText(StringUtils.getAppKeyValue(this, R.string.str_done));

        } else {
            binding.tvlblTitle.setText(StringUtils.getAppKeyValue(this, R.string.order_has_been_placed));
            binding.tvMessage.setText(StringUtils.getAppKeyValue(this, R.string.your_order_will_be_deliverd));
            binding.btnOrderSummary.setText(StringUtils.getAppKeyValue(this, R.string.view_order_summary));
            binding.btnPay.setText(StringUtils.getAppKeyValue(this, R.string.pay_now));
        }
    }

    public final void initializeViewController() {
        binding.btnOrderSummary.setOnClickListener(v -> {

            // Records a pending transaction with method 6 and leaves navigation to the store
            // callback. Once an online gateway has been chosen (mode 2 or 3) and not reset by a
            // failure, a click here does nothing.
            if (selectedPaymentMode == 0 || selectedPaymentMode == 1) {
                callTransactionDetails(6, Config.getInstance().getPaymentStatus("PENDING"), transactionId, "");
            }
        });

        binding.btnPay.setOnClickListener(v -> {
            // The mode is set to 1 before the dialog opens, and the callback overwrites it only
            // for types 1 to 3. When no payment method is available, no dialog appears.
            selectedPaymentMode = 1;
            if (isCODEnabled || !strRazorPaykey.isEmpty() || !strSadadKey.isEmpty()) {
                //CALL PAYMENT VIA
                CustomDialog.getInstance().showPaymentViaDialog(this, isCODEnabled, !strRazorPaykey.isEmpty(), !strSadadKey.isEmpty(), type -> {
                    if (type == 1) {
                        selectedPaymentMode = type;
                        callTransactionDetails(6, Config.getInstance().getPaymentStatus("PENDING"), transactionId, "");
                    } else if (type == 2) {
                        selectedPaymentMode = type;
                        payViaRazorPay(String.valueOf(TotalPaybleAmount), userEmail);
                    } else if (type == 3) {
                        selectedPaymentMode = type;
                        payViaSadadPay();
                    }
                });
            }
        });
    }

    /**
     * Payment callbacks
     */
    public PaymentView paymentView = new PaymentView() {
        @Override
        public void onShowProgress() {
            showSpinner(OrderSuccessActivity.this);
        }

        @Override
        public void onHideProgress() {
            hideSpinner();
        }

        @Override
        public void onSuccessSettings(ArrayList<PaymentSettingBean> data) {
            // Entries are matched by exact name. The RazorPay and Sadad keys are taken only when
            // status is 1, while the COD flag follows the status either way. A later COD entry
            // overwrites an earlier one.
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    PaymentSettingBean paymentSettingBean = data.get(i);
                    if (paymentSettingBean.getName() != null) {
                        if (paymentSettingBean.getName().equals("RazorPay") && paymentSettingBean.getStatus() == 1) {
                            PaymentSettingBean.Configs configs = paymentSettingBean.getConfig();
                            strRazorPaykey = configs.getKey_id();
                        }
                        if (paymentSettingBean.getName().equals("Sadad") && paymentSettingBean.getStatus() == 1) {
                            PaymentSettingBean.Configs configs = paymentSettingBean.getConfig();
                            strSadadKey = configs.getmERCHANTKEY();
                        }
                        if (paymentSettingBean.getName().equals("COD")) {
                            isCODEnabled = paymentSettingBean.getStatus() == 1;
                            selectedPaymentMode = 1;
                        }
                    }
                }
            }
        }

        @Override
        public void onFailureSettings(String message, int errorCode) {

        }

        @Override
        public void onSuccessStoreTransactionDetails(String message) {
            // Every stored transaction, pending or paid, ends here, so both the summary button and
            // a finished payment lead on to the next screen.
            redirectToOrderSummary();


        }

        @Override
        public void onFailureStoreTransactionDetails(String message, int errorCode) {
            Utils.showSnackBar(OrderSuccessActivity.this, binding.llHeader,
                    message,
                    StringUtils.getAppKeyValue(OrderSuccessActivity.this, R.string.str_ok), false, false,
                    null);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    //Initiate RazorPay Payment
    public void payViaRazorPay(String amount, String email) {

        rozerPay = new RozerPay(this);
        // The amount arrives as text from String.valueOf, so 499.5 becomes "499.5". The outcome
        // comes back through onPaymentSuccess or onPaymentError on this activity.
        rozerPay.pay(strRazorPaykey, email, amount, ApiList.getSettings() + "/razorpayment");

    }

    /*Pay via Sadad Pay */
    public void payViaSadadPay() {
        sadadPay = new SadadPay(OrderSuccessActivity.this);
        // On success the gateway's transaction id and signature are stored with method 7.
        // Cancelling or failing clears transactionId and resets the mode to 0, which lets the
        // summary button record a pending transaction again.
        sadadPay.pay(strSadadKey, String.valueOf(TotalPaybleAmount), orderId, new SadadPay.TransactionListener() {
            @Override
            public void onTransactionResponse(int responseCode, String transactionId, String signature) {
                Toast.makeText(OrderSuccessActivity.this, "Payment Successfully done", Toast.LENGTH_SHORT).show();
                OrderSuccessActivity.this.transactionId = transactionId;
                Log.e("Checkout", "onPaymentSuccess : " + transactionId);
                if (OrderSuccessActivity.this.transactionId != null && !OrderSuccessActivity.this.transactionId.isEmpty()) {
                    callTransactionDetails(7, Config.getInstance().getPaymentStatus("SUCCESS"), OrderSuccessActivity.this.transactionId, signature);
                }
            }

            @Override
            public void onBackPressedCancelTransaction() {
                transactionId = "";
                selectedPaymentMode = 0;
                Utils.showSnackBar(OrderSuccessActivity.this, binding.llHeader,
                        StringUtils.getAppKeyValue(OrderSuccessActivity.this, R.string.str_payment_cancelled_by_user),
                        StringUtils.getAppKeyValue(OrderSuccessActivity.this, R.string.str_ok), false, false,
                        null);
            }

            @Override
            public void onTransactionCancel(String inResponse) {
                transactionId = "";
                selectedPaymentMode = 0;
                Utils.showSnackBar(OrderSuccessActivity.this, binding.llHeader,
                        inResponse,
                        StringUtils.getAppKeyValue(OrderSuccessActivity.this, R.string.str_ok), false, false,
                        null);
            }

            @Override
            public void onTransactionFailed(String inResponse) {
                transactionId = "";
                selectedPaymentMode = 0;
                Utils.showSnackBar(OrderSuccessActivity.this, binding.llHeader,
                        inResponse,
                        StringUtils.getAppKeyValue(OrderSuccessActivity.this, R.string.str_ok), false, false,
                        null);
            }

        });

    }

    /**
     * Builds the request body with WebserviceConstant and posts it through the presenter. The
     * outcome returns to paymentView, which redirects on success and shows the server message in a
     * snackbar on failure.
     */
    public void callTransactionDetails(int paymentMethod, int orderTransactionStatus, String transactionId, String note) {
        JSONObject object = WebserviceConstant.storeTransactionDetail(paymentMethod, String.valueOf(orderId), orderTransactionStatus, transactionId, note);
        paymentPresenter.storeTransactionDetails(OrderSuccessActivity.this, false, String.valueOf(orderId), object);
    }

    @Override
    public void onPaymentSuccess(String s) {
        Toast.makeText(this, "Payment Successfully done", Toast.LENGTH_SHORT).show();
        this.transactionId = s;
        Log.e("Checkout", "onPaymentSuccess : " + s);

        // A null or empty payment id skips the store call and leaves the user on this screen.
        if (this.transactionId != null && !this.transactionId.isEmpty()) {
            callTransactionDetails(4, Config.getInstance().getPaymentStatus("SUCCESS"), this.transactionId, "");
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        // Resetting the mode lets the summary button record a pending transaction again.
        selectedPaymentMode = 0;
        Log.e("Checkout", "onPaymentError : " + i + " : " + s);
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
    }


    /*call after success full transaction */
    public final void redirectToOrderSummary() {

        // Inquiry mode clears the back stack and returns to the dashboard. Otherwise the order
        // summary opens for this order id.
        if (Config.getInstance().isInquiryMode()) {
            exitActivityWithAnimationAndClearStack(new Intent(this, MainDashboardActivity.class));
        } else {
            startActivitywithAnimation(new Intent(this, OrderSummaryActivity.class).putExtra("ORDER_ID", String.valueOf(orderId)), true);
        }
    }

    @Override
    public void onBackPressed() {

    }
}
