/*
 * Runs the screen where the user types or receives a four-digit verification code after sign-up or
 * login. onCreate reads the intent extras, shows a masked phone number or email, registers the SMS
 * broadcast receiver, wires the four single-character fields, starts a 65-second countdown and
 * asks OtpPresenter to send a code. The extra "isFromScreen" selects the flow: 1 routes the send
 * and verify calls to the sign-up methods, 2 to the login methods, and any other value makes no
 * presenter call. A code read from SMS fills the fields and presses the login button, and the
 * presenter reports results back through the OtpView callbacks at the bottom, which clear the
 * fields, show a snackbar or move to the dashboard, a deep link or sign-in.
 */
package com.brisavan.base.login.otp;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.SMSRetriever;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.databinding.ActivityOtpBinding;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.UUID;

/**
 * <h>OTPActivity</h>
 * This is OTP activity its contains all method related to OTP
 */
public class OTPActivity extends BaseActivity implements View.OnClickListener, SMSRetriever.OTPReceiveListener, OtpView {

    public ActivityOtpBinding binding;
    public OtpPresenter presenter;
    /**
     * Stays empty unless the "mobileNumber" extra is present; it is only used to build the masked
     * description text.
     */
    public String mobileNumber = "";
    /**
     * Null unless the "userId" extra is present, and passed unchanged to every presenter send and
     * verify call.
     */
    public UUID userId;
    /**
     * Registered in initializeViewController and unregistered in onDestroy, so its lifetime
     * matches this activity.
     */
    public SMSRetriever smsRetriever;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before any helper below runs, since all of them read views
        // through it.
        binding = ActivityOtpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent().hasExtra("mobileNumber")) {
            mobileNumber = getIntent().getStringExtra("mobileNumber");
            // Keeps characters 0-4 and everything from index 8, replacing indices 5-7 with "***",
            // e.g. "9876543210" becomes "98765***210"; a number shorter than 8 characters makes
            // substring throw. Each piece and the joined result pass through
            // Utils.getStringWithLanguageFormate.
            String temp = Utils.getStringWithLanguageFormate(Utils.getStringWithLanguageFormate(mobileNumber.substring(0, 5)) + "***" + Utils.getStringWithLanguageFormate(mobileNumber.substring(8)));
            binding.tvOTPDesc.setText(String.format("%1$s %2$s", getString(R.string.we_sent_a_verification_code_to), temp));
        }

        if (getIntent().hasExtra("userId")) {
            // UUID.fromString throws if the extra is not a well-formed UUID string.
            userId = UUID.fromString(getIntent().getStringExtra("userId"));
        }

        // Runs after the mobile-number block, so when both extras are present the email text
        // replaces the phone text.
        if (getIntent().hasExtra("email")) {
            String email = getIntent().getStringExtra("email");
            if (email == null) {
                email = "";
            }
            if (!email.isEmpty()) {
                // Define the regex pattern
                String regex = "(?<=.)[^@](?=[^@]*?@)|(?:(?<=@.)|(?!^)\\G(?=[^@]*$)).(?=.*\\.)";

                // Use regex to mask characters of the email address
                email = email.replaceAll(regex, "*");
            }
            binding.tvOTPDesc.setText(String.format("%1$s %2$s", getString(R.string.we_sent_a_verification_code_to), email));
        }

        // Order matters: views are styled and listeners attached before startTimer, whose clearOtp
        // call fires the text watchers added by setOTP.
        setDesignViewsAndColor();
        initializeViewController();
        setOTP();
        startTimer();

        presenter = new OtpPresenterImpl(this);

        // The app signature is passed to the send calls; the same lookup repeats on resend in
        // onClick.
        String smsToken = MyApplication.getInstance().getOTPSignature();
        Debug.trace("smsToken", smsToken);

        // Only values 1 and 2 send a code; a missing extra reads as 0 and skips both branches.
        if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 1) {
            presenter.getOtpForSignUp(this, userId, smsToken, true);
        } else if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 2) {
            presenter.getOtpForLogin(this, userId, smsToken, true);
        }
    }

    /**
     * <h1>setDesignViewsAndColor</h1>
     * <p>
     * this method is used to Set Text Color and Size For Views
     */
    public final void setDesignViewsAndColor() {
        //set color
        binding.tvlblOTPMessage.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.tvOTPDesc.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.etOne.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.etTwo.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.etThree.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.etFour.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.tvTimer.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.btnLogin.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        binding.tvChangeMobileNumber.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.lblResendOTP.setTextColor(ColorConfig.getInstance().getTitleColor());
        ColorComponents.setBackgroundTint(binding.btnLogin, ColorConfig.getInstance().getSecondaryColor());
        binding.tvResendCode.setTextColor(ColorComponents.getColorState(ColorConfig.getInstance().getSecondaryColor(), ColorConfig.getInstance().getTitleColor()));

        //set text
        binding.tvlblOTPMessage.setText(StringUtils.getAppKeyValue(this, R.string.enter_your_verification_code));
        binding.tvTimer.setText(StringUtils.getAppKeyValue(this, R.string.str_timer_default));
        binding.btnLogin.setText(StringUtils.getAppKeyValue(this, R.string.str_login));
        binding.tvResendCode.setText(StringUtils.getAppKeyValue(this, R.string.str_resend_code));
        // The link text names email or mobile number depending on the login mode, but both
        // versions only close this screen in onClick.
        if (Config.getInstance().isLoginWithEmail()) {
            binding.tvChangeMobileNumber.setText(StringUtils.getAppKeyValue(this, R.string.str_change_email));
        } else {
            binding.tvChangeMobileNumber.setText(StringUtils.getAppKeyValue(this, R.string.str_change_mobile_number));
        }
        binding.lblResendOTP.setText(StringUtils.getAppKeyValue(this, R.string.dont_receive_code));
    }

    /**
     * <h1>initializeViewController</h1>
     * <p>
     * this method is used to Initialize View Controller
     */
    public final void initializeViewController() {

        // The receiver is given this activity, which implements SMSRetriever.OTPReceiveListener,
        // so a retrieved code arrives in onOTPReceived.
        smsRetriever = new SMSRetriever(this);
        IntentFilter intentFilter = new IntentFilter();
        // SMS_RETRIEVED_ACTION is the broadcast Play Services sends once the retriever started in
        // startSMSListener matches a message or times out.
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
        registerReceiver(smsRetriever, intentFilter);

        binding.btnLogin.setOnClickListener(this);
        binding.tvResendCode.setOnClickListener(this);
        binding.tvChangeMobileNumber.setOnClickListener(this);
    }

    /**
     * <h1>setOTP</h1>
     * <p>
     * this method is used to Set OTP
     */
    public final void setOTP() {

        //OTP Edit Text
        binding.etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly one character is the trigger; the length is taken from the view rather
                // than the s argument.
                if (binding.etOne.getText().toString().length() == 1) {
                    binding.etTwo.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etOne.getText().toString().trim().length() == 0) {
                    binding.etOne.requestFocus();
                }
                hideNumKeyboard();
                validateForm();
            }
        });

        binding.etTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.etTwo.getText().toString().length() == 1) {
                    binding.etThree.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (binding.etTwo.getText().toString().trim().length() == 0) {
                    binding.etOne.requestFocus();
                }
                hideNumKeyboard();
                validateForm();
            }
        });

        binding.etThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.etThree.getText().toString().length() == 1) {
                    binding.etFour.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (binding.etThree.getText().toString().trim().length() == 0) {
                    binding.etTwo.requestFocus();
                }
                hideNumKeyboard();
                validateForm();
            }
        });

        // The last field has no forward move; filling it completes the code, so hideNumKeyboard
        // closes the keyboard.
        binding.etFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = binding.etFour.getText().toString().length();
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (binding.etFour.getText().toString().trim().length() == 0) {
                    binding.etThree.requestFocus();
                }
                hideNumKeyboard();
                validateForm();
            }
        });
    }

    /**
     * This method enables or disables the btnLogin button based on the form validation.
     */
    public void validateForm() {
        // Called from every watcher and from clearOtp, so the button state follows the fields
        // after each single edit.
        if (isValidateForm()) {
            binding.btnLogin.setEnabled(true);
        } else {
            binding.btnLogin.setEnabled(false);
        }
    }

    /**
     * This method checks if all 4 OTP EditText fields are filled.
     *
     * @return true if all fields are filled, false otherwise
     */
    public boolean isValidateForm() {
        // Trimming means a field holding only spaces counts as empty, so the button stays
        // disabled.
        return !binding.etOne.getText().toString().trim().isEmpty()
                && !binding.etTwo.getText().toString().trim().isEmpty()
                && !binding.etThree.getText().toString().trim().isEmpty()
                && !binding.etFour.getText().toString().trim().isEmpty();
    }

    /**
     * <h1>hideNumKeyboard</h1>
     * <p>
     * this method is used to hide number keyboard
     */
    public final void hideNumKeyboard() {
        // Compares untrimmed text with "", so unlike isValidateForm a single space counts as
        // filled here.
        if (!binding.etOne.getText().toString().equals("") && !binding.etTwo.getText().toString().equals("") &&
                !binding.etThree.getText().toString().equals("") && !binding.etFour.getText().toString().equals("")) {
            hideKeyboard();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitActivityWithAnimation();
    }

    /**
     * <h1>startTimer</h1>
     * <p>
     * this method is used to Start Timer For OTP
     */
    public final void startTimer() {
        // Used both on first load and on resend: each call starts a fresh SMS listener, empties
        // the fields and locks the resend link until this countdown ends.
        startSMSListener();
        clearOtp();
        binding.btnLogin.setEnabled(false);
        binding.tvResendCode.setEnabled(false);
        enableOtpEditText(true);
        // Counts down 65 seconds in one-second ticks, so the label starts near "01:05" and reaches
        // "00:00" in onFinish.
        new CountDownTimer(65000L, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvTimer.setText(getTimer(millisUntilFinished / 1000) + " " + StringUtils.getAppKeyValue(OTPActivity.this, R.string.str_seconds));
            }

            @Override
            public void onFinish() {
                binding.tvTimer.setText("00:00" + " " + StringUtils.getAppKeyValue(OTPActivity.this, R.string.str_seconds));
                // After expiry the fields and login button are disabled and only resend is
                // enabled, so a new code must be requested before submitting.
                enableOtpEditText(false);
                binding.tvResendCode.setEnabled(true);
                binding.btnLogin.setEnabled(false);

            }
        }.start();
    }

    /**
     * <h1>startSMSListener</h1>
     * <p>
     * this method is used to Start SMS Listener
     * */
    public final void startSMSListener() {
        // The SMS Retriever API waits for one matching message; success is reported later through
        // the SMS_RETRIEVED_ACTION broadcast rather than here.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(aVoid -> {
            // Successfully started retriever, expect broadcast intent
        });

        // A failed start only shows a toast; manual entry still works.
        task.addOnFailureListener(e -> {
            // Failed to start retriever
            Toast.makeText(OTPActivity.this, "Error", Toast.LENGTH_LONG).show();
        });
    }

    /**
     * <h1>getTimer</h1>
     * <p>
     * this method is used to Get Time format
     *
     * @param timer is time in seconds
     * @return String respond time of timer like 00:59
     */
    public final String getTimer(long timer) {
        String timerText = "";
        // Splits seconds into minutes and seconds, e.g. 65 gives mint 1 and sec 5.
        long mint = timer / 60;
        long sec = timer % 60;

        // When mint is 0, timer equals sec, so 7 becomes "00:07" and 59 becomes "00:59".
        if (mint == 0 && sec < 10) {
            timerText = "00:0" + timer;
        } else if (mint == 0 && sec < 60) {
            timerText = "00:" + timer;
        } else {
            // Pads both parts only when each is below 10, so 65 gives "01:05" while 70 gives
            // "1:10".
            if (mint < 10 && sec < 10) {
                timerText = "0" + mint + ":0" + sec;
            } else {
                timerText = mint + ":" + sec;
            }
        }
        return timerText;
    }

    /**
     * <h1>enableOtpEditText</h1>
     * <p>
     * this method is used to enable OTP Edit Text
     */
    public final void enableOtpEditText(boolean value) {
        // Enabled by startTimer and disabled by the timer's onFinish.
        binding.etOne.setEnabled(value);
        binding.etTwo.setEnabled(value);
        binding.etThree.setEnabled(value);
        binding.etFour.setEnabled(value);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The login button submits, which is also how fillOtp submits an auto-read code.
        if (id == R.id.btnLogin) {
            checkOTP();
        } else if (id == R.id.tvChangeMobileNumber) {
            exitActivityWithAnimation();
        } else if (id == R.id.tvResendCode) {
            // Clears the fields, requests a new code for the same flow, then restarts the
            // countdown; startTimer clears the fields again and starts a new SMS listener.
            clearOtp();
            String smsToken = MyApplication.getInstance().getOTPSignature();
            Debug.trace("smsToken", smsToken);
            if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 1) {
                presenter.getOtpForSignUp(this, userId, smsToken, true);
            } else if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 2) {
                presenter.getOtpForLogin(this, userId, smsToken, true);
            }
            startTimer();
        }
    }

    /**
     * <h1>clearOtp</h1>
     * <p>
     * this method is used to clear OTP
     */
    public final void clearOtp() {
        // Each setText fires that field's watcher, which pulls focus back one field, so etOne is
        // focused only after all four are cleared.
        binding.etOne.setText("");
        binding.etTwo.setText("");
        binding.etThree.setText("");
        binding.etFour.setText("");
        binding.etOne.requestFocus();
        // Runs after the clears so the login button ends disabled.
        validateForm();
    }

    /**
     * <h1>checkOTP</h1>
     * <p>
     * this method is used to check OTP is valid or not
     */
    public final void checkOTP() {
        // Joins the four trimmed fields in order, e.g. "1","2","3","4" gives "1234"; the verify
        // call goes to the flow chosen by "isFromScreen".
        String verificationCode = String.format("%s%s%s%s", binding.etOne.getText().toString().trim(), binding.etTwo.getText().toString().trim(),
                binding.etThree.getText().toString().trim(), binding.etFour.getText().toString().trim());

        if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 1) {
            presenter.verifyOtpForSignUp(this, userId, verificationCode, true);
        } else if (getIntent().hasExtra("isFromScreen") && getIntent().getIntExtra("isFromScreen", 0) == 2) {
            presenter.verifyOtpForLogin(this, userId, verificationCode, true);
        }
    }

    @Override
    public void onOTPTimeOut() {

    }

    @Override
    public void onOTPReceived(String otp) {
        // The retrieved text is handed to fillOtp as is.
        fillOtp(otp);
    }

    public final void fillOtp(String otp) {
        // Only a code of exactly four characters is used; anything else goes to onFailure and the
        // fields stay unchanged.
        if (otp == null || otp.isEmpty() || otp.length() != 4) {
            onFailure(StringUtils.getAppKeyValue(this, R.string.alert_invalide_otp));
            return;
        }
        // Each setText fires the field watchers, moving focus forward and updating the button,
        // before the explicit enable and click.
        binding.etOne.setText(String.valueOf(otp.charAt(0)));
        binding.etTwo.setText(String.valueOf(otp.charAt(1)));
        binding.etThree.setText(String.valueOf(otp.charAt(2)));
        binding.etFour.setText(String.valueOf(otp.charAt(3)));
        binding.btnLogin.setEnabled(true);
        // performClick runs onClick, so the auto-read code is verified through checkOTP without
        // user input.
        binding.btnLogin.performClick();
    }

    @Override
    public void onDestroy() {
        // The null check covers teardown before initializeViewController has registered the
        // receiver.
        if (smsRetriever != null) unregisterReceiver(smsRetriever);
        super.onDestroy();
    }

    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfOTPForSignUp(String msg) {
        if (ApiList.IS_OTP_DISPLAY) {

        }
        // After a new code is sent the fields are emptied for fresh entry.
        clearOtp();
    }

    public void onFailure(String msg) {

    }

    @Override
    public void onFailureOfOTPForSignUp(String msg, int code) {
        // Failure messages come from the presenter and are shown in a snackbar on rlHeader; the
        // fields are then cleared for retyping.
        Utils.showSnackBar(this, binding.rlHeader, msg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        clearOtp();
    }

    @Override
    public void onSuccessOfVerifyOtpForSignUp(String userStatus) {
        clearOtp();
        // The comparison ignores case, so "active" also counts, and a null status would throw
        // here. Any other status means the account still needs approval.
        if (userStatus.equalsIgnoreCase("ACTIVE")) {
            // Leaves guest mode, erasing the stored guest id, and marks the user as logged in
            // before navigating.
            PrefHelper.getInstance().setBoolean("is_guest_mode", false);
            PrefHelper.getInstance().setString("guest_uuid", "");
            PrefHelper.getInstance().setBoolean("islogin", true);
            // Navigation priority: a return to the cart first, then a pending deep link, otherwise
            // the main dashboard; each path clears the back stack.
            if (getIntent().getBooleanExtra("isFromCartScreen", false)) {
                Intent cartIntent = new Intent(this, MainDashboardActivity.class).putExtra("isFromCartScreen", getIntent().getBooleanExtra("isFromCartScreen", false));
                exitActivityWithAnimationAndClearStack(cartIntent);
            } else if (MyApplication.deepLinkUrl != null && !MyApplication.deepLinkUrl.isEmpty()) {
                Intent intent = getDeepLinkRedirectionIntent(this, MyApplication.deepLinkUrl);
                // The stored deep link is emptied before navigating so it is used only once, even
                // when it resolves to no intent and the dashboard is opened instead.
                MyApplication.deepLinkUrl = "";
                if (intent != null) {
                    exitActivityWithAnimationAndClearStack(intent);
                } else {
                    exitActivityWithAnimationAndClearStack(new Intent(this, MainDashboardActivity.class));
                }
            } else {
                exitActivityWithAnimationAndClearStack(new Intent(this, MainDashboardActivity.class));
            }
        } else {
            Utils.showSnackBar(this, binding.rlHeader, StringUtils.getAppKeyValue(this, R.string.msg_registration_request_send_to_admin), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            // Waits 5000 ms so the approval message can be read before sign-in opens.
            new Handler().postDelayed(() -> exitActivityWithAnimation(new Intent(OTPActivity.this, SignInActivity.class)), 5000);
        }
    }

    @Override
    public void onFailureOfVerifyOtpForSignUp(String msg, int code) {
        Utils.showSnackBar(this, binding.rlHeader, msg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        clearOtp();
    }

    @Override
    public void onSuccessOfOTPForLogin(String msg) {
        if (ApiList.IS_OTP_DISPLAY) {

        }
        clearOtp();
    }

    @Override
    public void onFailureOfOTPForLogin(String msg, int code) {
        Utils.showSnackBar(this, binding.rlHeader, msg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        clearOtp();
    }

    @Override
    public void onSuccessOfVerifyOtpForLogin() {
        // Unlike the sign-up path, the guest preferences are left untouched here; the routing
        // matches onSuccessOfVerifyOtpForSignUp.
        PrefHelper.getInstance().setBoolean("islogin", true);
        if (getIntent().getBooleanExtra("isFromCartScreen", false)) {
            Intent cartIntent = new Intent(this, MainDashboardActivity.class).putExtra("isFromCartScreen", getIntent().getBooleanExtra("isFromCartScreen", false));
            exitActivityWithAnimationAndClearStack(cartIntent);
        } else if (MyApplication.deepLinkUrl != null && !MyApplication.deepLinkUrl.isEmpty()) {
            Intent intent = getDeepLinkRedirectionIntent(this, MyApplication.deepLinkUrl);
            MyApplication.deepLinkUrl = "";
            if (intent != null) {
                exitActivityWithAnimationAndClearStack(intent);
            } else {
                exitActivityWithAnimationAndClearStack(new Intent(this, MainDashboardActivity.class));
            }
        } else {
            exitActivityWithAnimationAndClearStack(new Intent(this, MainDashboardActivity.class));
        }
        // Runs after the navigation call, so the fields are emptied while this screen is being
        // closed.
        clearOtp();
    }

    @Override
    public void onFailureOfVerifyOtpForLogin(String msg, int code) {
        Utils.showSnackBar(this, binding.rlHeader, msg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        clearOtp();
    }
}
