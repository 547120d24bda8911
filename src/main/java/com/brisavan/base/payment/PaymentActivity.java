/*
 * Lets the user pick a payment gateway for an order and run the payment, then records the result
 * on the server and opens the order summary. onCreate reads the order id, amount and origin from
 * the intent, styles and wires the views, and asks PaymentPresenter for the gateway settings.
 * Presenter results come back through the paymentView callbacks, which show or hide the RazorPay
 * card, show errors, or redirect. Card taps change selectedPayment, and the pay button dispatches
 * on it to a payViaX method. For RazorPay, the library's PaymentResultListener callbacks on this
 * activity lead to callTransactionDetails and then to the presenter's store call.
 */
package com.brisavan.base.payment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.razorpay.PaymentResultListener;
import com.brisavan.base.R;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.payment.model.PaymentSettingBean;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends BaseActivity implements View.OnClickListener, PaymentResultListener {

    /**
     * Created in onCreate with paymentView as its callback target, and used for both the settings
     * fetch and the transaction store.
     */
    public PaymentPresenter presenter;

    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.llayout)
    public LinearLayout llayout;
    @BindView(R.id.ivCheckPaytm)
    public AppCompatImageView ivCheckPaytm;
    @BindView(R.id.ivCheckPayU)
    public AppCompatImageView ivCheckPayU;
    @BindView(R.id.ivCheckRazorpay)
    public AppCompatImageView ivCheckRazorpay;
    @BindView(R.id.ivCheckPaypal)
    public AppCompatImageView ivCheckPaypal;
    @BindView(R.id.ivCheckGooglePay)
    public AppCompatImageView ivCheckGooglePay;
    @BindView(R.id.btnProcessToPay)
    public ButtonRalewayRegular btnProcessToPay;
    @BindView(R.id.cvPaytm)
    public CardView cvPaytm;
    @BindView(R.id.cvPayUMoney)
    public CardView cvPayUMoney;
    @BindView(R.id.cvRazorPay)
    public CardView cvRazorPay;
    @BindView(R.id.cvPaypal)
    public CardView cvPaypal;
    @BindView(R.id.cvGooglePay)
    public CardView cvGooglePay;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.tvPayViaPaytm)
    public TextViewRalewaySemibold tvPayViaPaytm;
    @BindView(R.id.tvPayViaPayU)
    public TextViewRalewaySemibold tvPayViaPayU;
    @BindView(R.id.tvPayViaRazorPay)
    public TextViewRalewaySemibold tvPayViaRazorPay;
    @BindView(R.id.tvPayViaPaypal)
    public TextViewRalewaySemibold tvPayViaPaypal;
    @BindView(R.id.tvPayViaGooglePay)
    public TextViewRalewaySemibold tvPayViaGooglePay;

    /**
     * Holds one of the gateway constants below; 0 matches none of them, so makePayment would show
     * the "select payment first" toast, though setBodyView sets it to RAZORPAY at startup.
     */
    public int selectedPayment = 0;
    public int PAYTM = 1;
    public int PAYU = 2;
    public int PAYPAL = 3;
    public int RAZORPAY = 4;
    public int GOOGLEPAY = 5;

    public boolean isFromOrderDetail = false;
    /**
     * Stays null when the intent has no ORDER_ID; String.valueOf(orderId) then yields the text
     * "null" in the store request and the summary intent.
     */
    public UUID orderId;
    public String amount;
    public RozerPay rozerPay;
    /**
     * Passed as the first argument to RozerPay.pay in payViaRazorPay.
     */
    public static String strRazorPaykey = "YOUR_RAZORPAY_KEY_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Must follow setContentView so the @BindView fields resolve; every set*View call below
        // dereferences them.
        ButterKnife.bind(this);

        // paymentView is a field initializer, so it already exists when onCreate runs and the
        // presenter gets a non-null callback.
        presenter = new PaymentPresenterImpl(paymentView);

        if (getIntent().hasExtra("ORDER_ID")) {
            // UUID.fromString throws IllegalArgumentException if the extra is not a well-formed
            // UUID string, for example "abc", which would end onCreate.
            orderId = UUID.fromString(getIntent().getStringExtra("ORDER_ID"));
        }

        if (getIntent().hasExtra("isFromOrderDetail")) {
            isFromOrderDetail = getIntent().getBooleanExtra("isFromOrderDetail", false);
        }

        if (getIntent().hasExtra("amount")) {
            amount = getIntent().getStringExtra("amount");
        }
        Debug.trace("AMOUNT", " : " + amount);

        setDesignViewsAndColor();
        setHeaderView();
        setBodyView();

        // Runs after the views are bound and styled because onSuccessSettings changes cvRazorPay's
        // visibility.
        presenter.getPaymentSettings(PaymentActivity.this, true);
    }

    @Override
    public void onBackPressed() {

        // When opened from an order's detail screen, back just closes this screen; otherwise it
        // returns to the dashboard with the task stack cleared.
        if (isFromOrderDetail) {
            exitActivityWithAnimation();
        } else {
            exitActivityWithAnimationAndClearStack(new Intent(PaymentActivity.this, MainDashboardActivity.class));
        }
    }

    /**
     * Receives the presenter's results; the store-transaction callbacks decide between opening the
     * order summary and showing the server's message in a dialog.
     */
    public PaymentView paymentView = new PaymentView() {
        @Override
        public void onShowProgress() {
            showSpinner(PaymentActivity.this);
        }

        @Override
        public void onHideProgress() {
            hideSpinner();
        }

        @Override
        public void onSuccessSettings(ArrayList<PaymentSettingBean> paymentSettingBeanArrayList) {

            // A null or empty list leaves every card as laid out in the XML.
            if (paymentSettingBeanArrayList != null && paymentSettingBeanArrayList.size() > 0) {

                for (int i = 0; i < paymentSettingBeanArrayList.size(); i++) {

                    PaymentSettingBean paymentSettingBean = paymentSettingBeanArrayList.get(i);

                    if (paymentSettingBean.getName() != null) {
                        // Every gateway is treated as enabled, whatever the server reports
                        paymentSettingBean.setStatus(1);

                        // Only an entry whose name equals "RazorPay" exactly (case-sensitive)
                        // touches a card; entries with other names, or with a null name, change
                        // nothing.
                        if (paymentSettingBean.getName().equals("RazorPay")) {
                            cvRazorPay.setVisibility(paymentSettingBean.getStatus() == 0 ? View.GONE : View.VISIBLE);
                            paymentSettingBean.getConfig();
                        }

                    }
                }
            }
        }

        @Override
        public void onFailureSettings(String msg, int errorCode) {

        }

        @Override
        public void onSuccessStoreTransactionDetails(String msg) {
            redirectToOrderSummary();
        }

        @Override
        public void onFailureStoreTransactionDetails(String msg, int errorCode) {
            // Shows the server's message with a single OK button that does nothing more, so the
            // user stays on this screen and can retry.
            CustomDialog.showAlertDialog(PaymentActivity.this, msg, StringUtils.getAppKeyValue(PaymentActivity.this, R.string.str_ok), false, (dialog, which) -> {
            });
        }
    };

    public final void setDesignViewsAndColor() {

        // Colors come from the shared ColorConfig singleton, so this screen follows the app's
        // configured theme rather than fixed resources.
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());

        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());

        tvPayViaPaytm.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvPayViaPayU.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvPayViaRazorPay.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvPayViaPaypal.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvPayViaGooglePay.setTextColor(ColorConfig.getInstance().getBlackColor());

        btnProcessToPay.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        btnProcessToPay.setBackgroundColor(ColorConfig.getInstance().getSecondaryColor());
        btnProcessToPay.setText(StringUtils.getAppKeyValue(this, R.string.checkout));
    }

    public final void setHeaderView() {

        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_payment_options));

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);

        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);
    }

    public final void setBodyView() {
        cvPaytm.setOnClickListener(this);
        cvPayUMoney.setOnClickListener(this);
        cvRazorPay.setOnClickListener(this);
        cvPaypal.setOnClickListener(this);
        cvGooglePay.setOnClickListener(this);
        // Every card and the pay button share this activity as listener; onClick tells them apart
        // by view id.
        btnProcessToPay.setOnClickListener(this);

        // Preselect RazorPay
        changePaymentSelection(RAZORPAY);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.cvPaytm:
                changePaymentSelection(PAYTM);
                break;
            case R.id.cvPayUMoney:
                changePaymentSelection(PAYU);
                break;
            case R.id.cvRazorPay:
                changePaymentSelection(RAZORPAY);
                break;
            case R.id.cvPaypal:
                changePaymentSelection(PAYPAL);
                break;
            case R.id.cvGooglePay:
                changePaymentSelection(GOOGLEPAY);
                break;
            case R.id.btnProcessToPay:
                makePayment();
                break;
        }
    }

    /**
     * Because the five constants are distinct, at most one check mark is visible; a value matching
     * none, such as 0, hides them all.
     */
    public void changePaymentSelection(int selectedTab) {

        selectedPayment = selectedTab;
        ivCheckPaytm.setVisibility(selectedPayment == PAYTM ? View.VISIBLE : View.GONE);
        ivCheckPayU.setVisibility(selectedPayment == PAYU ? View.VISIBLE : View.GONE);
        ivCheckRazorpay.setVisibility(selectedPayment == RAZORPAY ? View.VISIBLE : View.GONE);
        ivCheckPaypal.setVisibility(selectedPayment == PAYPAL ? View.VISIBLE : View.GONE);
        ivCheckGooglePay.setVisibility(selectedPayment == GOOGLEPAY ? View.VISIBLE : View.GONE);
    }

    public void makePayment() {

        if (selectedPayment == PAYTM) {

            // Only READ_SMS is checked, but both SMS permissions are requested under code 101; if
            // not yet granted, this tap only shows the prompt and payViaPaytm runs on a later tap.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS}, 101);
            } else {
                payViaPaytm();
            }
        } else if (selectedPayment == PAYU) {
            payViaPayU();
        } else if (selectedPayment == PAYPAL) {
            payViaPaypal();
        } else if (selectedPayment == RAZORPAY) {
            payViaRazorPay();
        } else if (selectedPayment == GOOGLEPAY) {
            payViaGooglePay();
        } else {
            Toast.makeText(this, StringUtils.getAppKeyValue(this, R.string.please_select_payment_first), Toast.LENGTH_SHORT).show();
        }
    }

    public void payViaPaytm() {

    }

    public void payViaPayU() {

    }

    /**
     * Builds a new RozerPay on each press and hands it the key, the amount string read from the
     * intent and the order-id endpoint.
     */
    public void payViaRazorPay() {
        rozerPay = new RozerPay(PaymentActivity.this);
        // The order-id endpoint is the INSTANCE_CONFIGURATION setting "razorpaymentUrl", when the
        // store sets one; this address is the default.
        String url = "https://203.0.113.1:5001/api/razorpayment";
        try {
            // optString falls back to the default when the key is absent; if the stored config is
            // not valid JSON the exception is caught and url keeps the default.
            url = new JSONObject(Config.getInstance().getConfigPrefString()).optString("razorpaymentUrl", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rozerPay.pay(strRazorPaykey, amount, url);
    }

    public void payViaPaypal() {

    }

    public void payViaGooglePay() {

    }

    public void redirectToOrderSummary() {

        // Passes the order id on as a string, matching the ORDER_ID extra format this screen
        // reads.
        startActivitywithAnimation(new Intent(PaymentActivity.this, OrderSummaryActivity.class)
                .putExtra("ORDER_ID", String.valueOf(orderId)), true);
    }

    /**
     * Called by the Razorpay checkout library on success with the Razorpay payment id.
     */
    @Override
    public void onPaymentSuccess(String razorpaymentID) {
        Log.e("onPaymentSuccess:", "" + razorpaymentID);
        // The single Razorpay payment id is sent as both the transaction id and the checksum
        // argument, since this callback supplies no other value.
        callTransactionDetails(RAZORPAY, razorpaymentID, razorpaymentID);
    }

    @Override
    public void onPaymentError(int i, String response) {
        Log.e("onPaymentError:", "" + response);
        CustomDialog.showAlertDialog(PaymentActivity.this, response, StringUtils.getAppKeyValue(this, R.string.str_ok), false, (dialog, which) -> {
        });
    }

    public void callTransactionDetails(int paymentGatewayId, String transactionId, String strCheckSumHash) {
        // Marks the transaction with the payment status that Config maps to "SUCCESS", tied to
        // this order and gateway id.
        JSONObject jsonObject = WebserviceConstant.storeTransactionDetail(paymentGatewayId, String.valueOf(orderId), Config.getInstance().getPaymentStatus("SUCCESS"), transactionId, strCheckSumHash);
        // The presenter's result returns through onSuccessStoreTransactionDetails or
        // onFailureStoreTransactionDetails.
        presenter.storeTransactionDetails(PaymentActivity.this, true, String.valueOf(orderId), jsonObject);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
