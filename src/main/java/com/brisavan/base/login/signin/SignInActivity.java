/*
 * Shows the sign-in screen and collects either a mobile number or an email.
 * Config.isLoginWithEmail decides once which input is visible, which one is validated and which
 * one is sent. onCreate inflates the binding, applies colours and texts, wires click and text
 * listeners and creates the presenter last. Text watchers re-run validateForm on every edit, so
 * the login button is enabled only for a valid entry. A login click goes through
 * SignInPresenterImpl; on success the activity opens OTPActivity with the entered value and the
 * returned userId, and on failure it shows a snackbar.
 */
package com.brisavan.base.login.signin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.databinding.ActivitySigninBinding;
import com.brisavan.base.login.otp.OTPActivity;
import com.brisavan.base.login.signup.SignUpActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

/**
 * <p>This is SignInActivity class. It is used to show sign in screen. </p>
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener, SignInView {

    /**
     * Set in onCreate before any helper runs; every method below reads views through it.
     */
    public ActivitySigninBinding binding;
    public TextWatcher cellNumberTextWatcher;
    public TextWatcher emailTextWatcher;
    public SignInPresenter presenter;

    //--------------------------------------------------------------------------------------------//
    // LifeCycle Methods (OnCreate, OnResume, onBackPressed)
    //--------------------------------------------------------------------------------------------//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySigninBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // The extra is applied only when present; without it the sign-up row keeps the visibility
        // set in the layout.
        if (getIntent().hasExtra("isSignUpVisible")) {
            if (getIntent().getBooleanExtra("isSignUpVisible", false)) {
                binding.llSignUp.setVisibility(View.VISIBLE);
            } else {
                binding.llSignUp.setVisibility(View.GONE);
            }
        }

        // Only one of the two inputs is ever shown, and the same flag later picks the watcher, the
        // validation rule and the value sent on login.
        if (Config.getInstance().isLoginWithEmail()) {
            binding.tilMobile.setVisibility(View.GONE);
            binding.tilEmail.setVisibility(View.VISIBLE);
        } else {
            binding.tilMobile.setVisibility(View.VISIBLE);
            binding.tilEmail.setVisibility(View.GONE);
        }
        setDesignViewsAndColor();
        // initializeViewController and the watchers parse the digit limit from Config, so a
        // non-numeric limit fails here during onCreate.
        initializeViewController();
        setEditText();
        //Handling back button
        if (Config.getInstance().isOpenStoreEnabled()) {
            // The back arrow is shown only when the open store setting is on; it is tinted with
            // the configured icon colour and simply calls onBackPressed.
            binding.ivBack.setVisibility(View.VISIBLE);
            binding.ivBack.setImageResource(R.drawable.ic_back);
            ColorComponents.setIconTint(binding.ivBack, ColorConfig.getInstance().getIconsColor());
            binding.ivBack.setOnClickListener(v -> onBackPressed());
        } else {
            binding.ivBack.setVisibility(View.GONE);
        }

        // Created after all view setup; the login button can only reach it once onCreate has
        // returned.
        presenter = new SignInPresenterImpl(this);
    }
    /*
     * Set design colors
     * */

    public final void setDesignViewsAndColor() {
        binding.lblLoginWithMobile.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.btnLogin.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        binding.lblNewUser.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.tvUserSignUp.setTextColor(ColorConfig.getInstance().getSecondaryColor());
        binding.etMobile.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.etEmail.setTextColor(ColorConfig.getInstance().getTitleColor());

        // Set Button Background Tint
        ColorComponents.setBackgroundTint(binding.btnLogin, ColorConfig.getInstance().getSecondaryColor());

        // Set properties based on configuration
        if (Config.getInstance().isLoginWithEmail()) {
            // The email label uses the plain string resource, while every other text on this
            // screen goes through StringUtils.getAppKeyValue.
            binding.lblLoginWithMobile.setText(R.string.str_login_with_email);
        } else {
            binding.lblLoginWithMobile.setText(StringUtils.getAppKeyValue(this, R.string.str_login_with_mobile));
        }

        binding.btnLogin.setText(StringUtils.getAppKeyValue(this, R.string.str_login));
        binding.lblNewUser.setText(StringUtils.getAppKeyValue(this, R.string.str_new_user));
        binding.tvUserSignUp.setText(StringUtils.getAppKeyValue(this, R.string.str_sign_up));
        binding.tilMobile.setHint(StringUtils.getAppKeyValue(this, R.string.mobile_number));
        binding.tilEmail.setHint(StringUtils.getAppKeyValue(this, R.string.str_email_id));
        binding.tilMobile.setHintTextColor(ColorConfig.getInstance().getTitleColorState());
        binding.tilEmail.setHintTextColor(ColorConfig.getInstance().getTitleColorState());
    }

    /*
     * Initialize View Controller
     * */

    public final void initializeViewController() {
        // The mobile field cannot take more characters than the configured digit limit. For
        // example, a limit of "10" stops input at 10 characters, which matches the length the
        // watcher and validateForm then require.
        binding.etMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(Config.getInstance().getCellNumberDigitLimit()))});
        binding.btnLogin.setOnClickListener(this);
        binding.tvUserSignUp.setOnClickListener(this);
    }
    /*
     * Set EditText
     * */

    public final void setEditText() {
        // Mobile Number TextEdit
        cellNumberTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three cases, each followed by validateForm: an empty entry, an entry shorter
                // than the limit, or otherwise the error is cleared. With a limit of 10, typing
                // "98765" gives 5 < 10, so the incorrect-number message shows and the button stays
                // disabled.
                if (binding.etMobile.getText().toString().trim().isEmpty()) {
                    binding.tilMobile.setError(StringUtils.getAppKeyValue(SignInActivity.this, R.string.msg_enter_mobile_number));
                    validateForm();
                } else if (binding.etMobile.getText().length() < Integer.parseInt(Config.getInstance().getCellNumberDigitLimit())) {
                    binding.tilMobile.setError(StringUtils.getAppKeyValue(SignInActivity.this, R.string.msg_enter_mobile_number_incorrect));
                    validateForm();
                } else {
                    binding.tilMobile.setErrorEnabled(false);
                    validateForm();
                }
            }
        };
        binding.etMobile.addTextChangedListener(cellNumberTextWatcher);

        // Email Id Edit Text
        emailTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // In mobile mode this watcher does nothing, so edits to the hidden email field
                // neither set errors nor change the button.
                if (Config.getInstance().isLoginWithEmail()) {
                    if (Validation.getValidData(binding.etEmail).isEmpty()) {
                        binding.tilEmail.setError(StringUtils.getAppKeyValue(SignInActivity.this, R.string.please_enter_valid_email));
                        validateForm();
                    } else if (Validation.getValidData(binding.etEmail).length() > 0 && !Validation.isValidateEmail(Validation.getValidData(binding.etEmail))) {
                        binding.tilEmail.setError(StringUtils.getAppKeyValue(SignInActivity.this, R.string.please_enter_valid_email));
                        validateForm();
                    } else {
                        binding.tilEmail.setErrorEnabled(false);
                        validateForm();
                    }
                }
            }
        };
        binding.etEmail.addTextChangedListener(emailTextWatcher);
    }

    /**
     * Enables the login button only when the active input passes Validation. It never sets an
     * error text, only clears one on success; error texts come from the watchers.
     */
    public final void validateForm() {
        if (Config.getInstance().isLoginWithEmail()) {
            String email_id = binding.etEmail.getText().toString().trim();
            if (Validation.getValidData(email_id).isEmpty() || !Validation.isValidateEmail(Validation.getValidData(email_id))) {
                binding.btnLogin.setEnabled(false);
            } else {
                binding.tilEmail.setErrorEnabled(false);
                binding.btnLogin.setEnabled(true);
            }
        } else {
            // A mobile entry is accepted only if it is non-empty and
            // Validation.isValidateMobileNumber accepts it against the same parsed digit limit.
            if (binding.etMobile.getText().toString().trim().isEmpty() || !Validation.isValidateMobileNumber(Validation.getValidData(binding.etMobile), Integer.parseInt(Config.getInstance().getCellNumberDigitLimit()))) {
                binding.btnLogin.setEnabled(false);
            } else {
                binding.tilMobile.setErrorEnabled(false);
                binding.btnLogin.setEnabled(true);
            }
        }
    }

    @Override
    public void onResume() {
        // The device token and the logo are refreshed on every resume, not just on first creation.
        super.onResume();
        /*
         * Obtain device token
         * */
        Utils.setDeviceToken(this);
        /*
         * Load dynamic company logo
         * */
        GlideImage.setCompanyLogo(this, binding.ivAppLogo);

    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnLogin) {
            if (Config.getInstance().isLoginWithEmail()) {
                // The trimmed entry is sent as is; SignInInteractorImpl reads the same Config flag
                // to decide whether it goes out as "email" or as "cellnumber".
                String emailId = binding.etEmail.getText().toString().trim();
                /*
                 * Fire the login action with the entered email
                 * */
                presenter.loginUser(this, emailId, true);
            } else {
                String mobileNumber = binding.etMobile.getText().toString().trim();
                /*
                 * Fire the login action with the entered mobile number
                 * */
                presenter.loginUser(this, mobileNumber, true);
            }
        } else if (id == R.id.tvUserSignUp) {
            // Forwards the caller's isFromCartScreen extra, default false, so the sign-up screen
            // gets the same origin flag.
            startActivitywithAnimation(new Intent(this, SignUpActivity.class).putExtra("isFromCartScreen", getIntent().getBooleanExtra("isFromCartScreen", false)), false);
        }
    }
    /*
     * On Press Back Button
     * */

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    //--------------------------------------------------------------------------------------------//
    // interface click listener
    //--------------------------------------------------------------------------------------------//

    @Override
    public void onShowProgress() {
        // The spinner is managed through static BaseActivity methods rather than state on this
        // activity.
        BaseActivity.showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    @Override
    public void onSuccessOfSignInUser(UserModel user) {
        // OTPActivity receives the entered value under "email" or "mobileNumber", matching the
        // active mode, together with the userId as text and the caller's isFromCartScreen flag.
        if (Config.getInstance().isLoginWithEmail()) {
            startActivitywithAnimation(new Intent(this, OTPActivity.class)
                            .putExtra("email", Validation.getValidData(binding.etEmail))
                            .putExtra("userId", user.getUserId().toString())
                            .putExtra("isFromScreen", 2)
                            .putExtra("isFromCartScreen", getIntent().getBooleanExtra("isFromCartScreen", false))
                    , false
            );
        } else {

            startActivitywithAnimation(new Intent(this, OTPActivity.class)
                            .putExtra("mobileNumber", Validation.getValidData(binding.etMobile))
                            .putExtra("userId", user.getUserId().toString())
                            .putExtra("isFromScreen", 2)
                            .putExtra("isFromCartScreen", getIntent().getBooleanExtra("isFromCartScreen", false))
                    , false
            );
        }
        clearData();
    }

    @Override
    public void onFailureOfSignInUser(String message, int responseCode) {
        clearData();
        // The server message is shown in a snackbar anchored to the header, with a single OK
        // action.
        Utils.showSnackBar(this, binding.rlHeader, message
                , StringUtils.getAppKeyValue(this, R.string.str_ok)
                , false, false, null);
    }

    public void clearData() {

    }
}
