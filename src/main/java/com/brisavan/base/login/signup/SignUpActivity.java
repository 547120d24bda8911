/*
 * Runs a configurable sign-up screen. It reads a JSON list of field rules from preferences and
 * uses it to show or hide each input and to mark it mandatory. Text watchers and a spinner
 * listener re-check fields as the user edits them, and the same rules are checked again on submit.
 * City choices arrive from the presenter with a placeholder at position 0, so spinner positions
 * match list indexes. On success the screen opens OTP verification with either the email or the
 * cell number, then clears the form.
 */
package com.brisavan.base.login.signup;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.SignUpFieldsBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.databinding.ActivitySignUpBinding;
import com.brisavan.base.login.otp.OTPActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements SignUpView so the presenter can report progress and the results of the city listing
 * and sign-up calls back to this screen.
 */
public class SignUpActivity extends BaseActivity implements View.OnClickListener, SignUpView {

    /**
     * Set in collectDataAndAddUser when the form is submitted and read later in
     * onSuccessOfSignUpUser, after the asynchronous request, to pass on to the OTP screen.
     */
    public String globalCellNo;
    /**
     * Mirrors the spinner's items: index 0 is the placeholder prompt and indexes 1..n are the
     * fetched cities, so a spinner position can index this list directly. It stays empty until a
     * non-empty city listing arrives.
     */
    public List<CityBean> cityBeanList = new ArrayList<>();
    public ActivitySignUpBinding binding;
    public CustomCityBeanAdapter cityArrayAdapter;
    public SignUpPresenter presenter;
    /**
     * Field rules parsed from the "Signup_Fields" preference; it stays empty when nothing is
     * stored, and then the default mandatory flags below apply unchanged.
     */
    public ArrayList<SignUpFieldsBean> signUpFieldsBeans = new ArrayList<>();
    public String signUpFieldsString = "";
    /**
     * The name minimum comes from resources and the cell limit from Config. The cell limit is used
     * both as the input length cap and as the length a mandatory number must reach, so a valid
     * mandatory number has exactly that many characters.
     */
    public int minLenthName, maxLengthCellNo;
    /**
     * Defaults used when the field rules have no entry for a field: name, cell and city are
     * mandatory and the rest optional; setSignUpFields overwrites them from the rules.
     */
    public boolean isNameMandatory = true, isCellMandatory = true, isEmailMandatory = false, isGSTINMandatory = false, isCompanyMandatory = false, isCityMandatory = true;

    /**
     * Watchers are kept in fields so clearData can detach and reattach the same instances.
     */
    public TextWatcher nameTextWatcher;
    public TextWatcher cellTextWatcher;
    public TextWatcher companyTextWatcher;
    public TextWatcher emailTextWatcher;
    public TextWatcher gstTextWatcher;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // An empty default means no rules are stored; the guard below then skips parsing and the
        // default flags stay in force.
        signUpFieldsString = PrefHelper.getInstance().getString("Signup_Fields", "");
        Debug.trace("Fields", " :: " + PrefHelper.getInstance().getString("Signup_Fields", ""));

        if (signUpFieldsString != null && signUpFieldsString.trim().length() > 0) {
            // The anonymous TypeToken subclass captures the generic List type, so Gson builds
            // SignUpFieldsBean elements instead of untyped maps.
            Type type = new TypeToken<List<SignUpFieldsBean>>() {
            }.getType();
            signUpFieldsBeans = new Gson().fromJson(signUpFieldsString, type);
        }
        // Colours and texts are applied first; setSignUpFields then sets the mandatory flags and
        // visibility that every watcher and isValid method reads when it runs.
        setDesignViewsAndColor();
        initializeViewControls();
        setSignUpFields();
        setEditTextValidations();
    }

    /**
     * Applies configured colours from ColorConfig and localized texts from
     * StringUtils.getAppKeyValue to the title, button, sign-in link and input layouts.
     */
    public final void setDesignViewsAndColor() {
        binding.tvSigUpTitle.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.btnSignUp.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        binding.tvlblAlreadyHaveAccount.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.tvSignin.setTextColor(ColorConfig.getInstance().getSecondaryColor());
        binding.etUserName.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.etCellNo.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.etUserCompanyName.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.etUserName.setTextColor(ColorConfig.getInstance().getTitleColor());
        binding.etEmail.setTextColor(ColorConfig.getInstance().getTitleColor());

        binding.tilUserName.setHintTextColor(ColorConfig.getInstance().getTitleColorState());
        binding.tilCellNo.setHintTextColor(ColorConfig.getInstance().getTitleColorState());
        binding.tilUserCompanyName.setHintTextColor(ColorConfig.getInstance().getTitleColorState());
        binding.tilUserEmail.setHintTextColor(ColorConfig.getInstance().getTitleColorState());
        binding.tilGSTIN.setHintTextColor(ColorConfig.getInstance().getTitleColorState());

        // The button's background is set through a tint, so it takes the secondary colour without
        // replacing its drawable.
        ColorComponents.setBackgroundTint(binding.btnSignUp, ColorConfig.getInstance().getSecondaryColor());
        binding.tvSigUpTitle.setText(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.create_your_account));
        binding.tvlblAlreadyHaveAccount.setText(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.str_already_have_an_account));
        binding.tvSignin.setText(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.str_sign_in));
        binding.btnSignUp.setText(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.create_account));
        binding.tilUserName.setHint(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.str_name));
        binding.tilCellNo.setHint(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.mobile_number));
        binding.tilUserCompanyName.setHint(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.str_company_name));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the device token and the company logo are
        // refreshed each time, not only at creation.
        Utils.setDeviceToken(this);
        GlideImage.setCompanyLogo(SignUpActivity.this,binding.ivAppLogo);
    }

    public void initializeViewControls() {
        Utils.setEditTextFieldGravity(binding.etUserName);
        Utils.setEditTextFieldGravity(binding.etUserCompanyName);
        Utils.setEditTextFieldGravity(binding.etCellNo);
        getResources().getColor(R.color.colorWhite);
        getResources().getColor(R.color.colorLightGrey);
        minLenthName = getResources().getInteger(R.integer.min_length_name);
        // The configured limit is held as a string; Integer.parseInt throws NumberFormatException
        // if it is not a plain integer, which would stop onCreate at this point.
        maxLengthCellNo = Integer.parseInt(Config.getInstance().getCellNumberDigitLimit());
        // LengthFilter caps both typed and pasted input at maxLengthCellNo characters; for
        // example, with a limit of 10, an eleventh digit is dropped.
        binding.etCellNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthCellNo)});
        //set click listener
        binding.tvSignin.setOnClickListener(this);
        binding.btnSignUp.setOnClickListener(this);

        // Selecting a city re-runs the whole form check, just as edits to the text fields do.
        binding.spUserCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                validateForm();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //Custom adapter for spinner
        cityArrayAdapter = new CustomCityBeanAdapter(SignUpActivity.this, R.layout.layout_spinner_items, new ArrayList<CityBean>());
        // The adapter starts with an empty list; onSuccessOfCityListing fills it through
        // refreshList.
        binding.spUserCity.setAdapter(cityArrayAdapter);

        //initialize presenter and call city API in background and show in dropDown
        presenter = new SignUpPresenterImpl(this);
        // The city list loads in the background, and its result comes back through
        // onSuccessOfCityListing or onFailureOfCityListing.
        presenter.getCityListing(this, true);
    }

    /**
     * Each watcher re-checks only its own field after every edit, sets or clears the error on that
     * field's input layout, and then calls validateForm. setErrorEnabled(false) removes a message
     * shown earlier.
     */
    public void setEditTextValidations() {
        //initialize text watcher
        nameTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String sName = binding.etUserName.getText().toString().trim();
                // Only the first matching branch runs. For example, with a minimum of 3, "Al" gets
                // the too-short message rather than the text-only message.
                if (isNameMandatory && sName.isEmpty()) {
                    binding.tilUserName.setError(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.msg_enter_user_name));
                    validateForm();
                } else if (sName.length() < minLenthName) {
                    //show invalid
                    binding.tilUserName.setError(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.msg_enter_name_incorrect));
                    validateForm();

                } else if (sName.length() > 0 && !isOnlyTextPattern(sName)) {
                    //name should contains only text valid
                    binding.tilUserName.setError(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.msg_enter_only_text_data));
                    validateForm();

                } else {
                    binding.tilUserName.setErrorEnabled(false);
                    validateForm();

                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        cellTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String sCellNo = binding.etCellNo.getText().toString().trim();
                if (isCellMandatory && sCellNo.isEmpty()) {
                    //Enable error
                    binding.tilCellNo.setError(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.msg_enter_mobile_number));
                    validateForm();
                } else if (binding.etCellNo.getText().length() < Integer.parseInt(Config.getInstance().getCellNumberDigitLimit())) {
                    //If length is less than the configured digit limit
                    binding.tilCellNo.setError(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.msg_enter_mobile_number_incorrect));
                    validateForm();

                } else {
                    binding.tilCellNo.setErrorEnabled(false);
                    validateForm();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        companyTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                String sCompanyName = binding.etUserCompanyName.getText().toString().trim();
                if (isCompanyMandatory && sCompanyName.isEmpty()) {
                    binding.tilUserCompanyName.setError(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.msg_enter_only_text_data));
                    validateForm();
                } else {
                    // A non-empty company name must pass the text-only check; an empty optional
                    // name clears any error.
                    if (!binding.etUserCompanyName.getText().toString().trim().isEmpty() && !isOnlyTextPattern(binding.etUserCompanyName)) {
                        binding.tilUserCompanyName.setError(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.msg_enter_only_text_data));
                        validateForm();
                    } else {
                        binding.tilUserCompanyName.setErrorEnabled(false);
                        validateForm();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        emailTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // A mandatory empty email shows the error. Otherwise an empty value clears the
                // error, and a non-empty one is judged by Validation.isValidateEmail.
                if (isEmailMandatory && Validation.getValidData(binding.etEmail).isEmpty()) {
                    binding.tilUserEmail.setError(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.please_enter_valid_email));
                    validateForm();
                } else {
                    if (Validation.getValidData(binding.etEmail).length() > 0) {
                        if (!Validation.isValidateEmail(Validation.getValidData(binding.etEmail))) {
                            binding.tilUserEmail.setError(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.please_enter_valid_email));
                            validateForm();
                        } else {
                            binding.tilUserEmail.setErrorEnabled(false);
                            validateForm();
                        }
                    } else {
                        binding.tilUserEmail.setErrorEnabled(false);
                        validateForm();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        gstTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Same structure as the email watcher: a mandatory empty GSTIN shows the error, an
                // empty optional one clears it, and a non-empty value must pass
                // Validation.isValidateGST.
                if (isGSTINMandatory && Validation.getValidData(binding.etGSTin).isEmpty()) {
                    binding.tilGSTIN.setError(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.please_enter_gst));
                    validateForm();
                } else {
                    if (Validation.getValidData(binding.etGSTin).length() > 0) {
                        if (!Validation.isValidateGST(Validation.getValidData(binding.etGSTin))) {
                            binding.tilGSTIN.setError(StringUtils.getAppKeyValue(SignUpActivity.this, R.string.please_enter_gst));
                            validateForm();
                        } else {
                            binding.tilGSTIN.setErrorEnabled(false);
                            validateForm();
                        }
                    } else {
                        binding.tilGSTIN.setErrorEnabled(false);
                        validateForm();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };

        //set text changed listener
        binding.etUserName.addTextChangedListener(nameTextWatcher);
        binding.etCellNo.addTextChangedListener(cellTextWatcher);
        binding.etUserCompanyName.addTextChangedListener(companyTextWatcher);
        binding.etEmail.addTextChangedListener(emailTextWatcher);
        binding.etGSTin.addTextChangedListener(gstTextWatcher);
    }


    /**
     * Matches each rule to a field by exact field name; names not listed in the switch are
     * ignored, and for a repeated name the later entry wins. Only a mandatory value of 1 makes a
     * field mandatory. For example, the rule {Email, mandatory 1, visible 0} sets
     * isEmailMandatory, but the email field is hidden, so isValidEmail passes because it only
     * checks visible fields.
     */
    public void setSignUpFields() {
        if (signUpFieldsBeans != null && signUpFieldsBeans.size() > 0) {
            for (int i = 0; i < signUpFieldsBeans.size(); i++) {
                SignUpFieldsBean signUpFieldsBean = signUpFieldsBeans.get(i);
                // A String switch throws NullPointerException if a rule has a null field name.
                switch (signUpFieldsBean.getFieldName()) {
                    case "Name":
                        isNameMandatory = signUpFieldsBean.getMandatory() == 1;
                        setVisibleFields("Name", signUpFieldsBean.getVisible(), binding.tilUserName);
                        break;

                    case "Mobile Number":
                        isCellMandatory = signUpFieldsBean.getMandatory() == 1;
                        setVisibleFields("Mobile Number", signUpFieldsBean.getVisible(), binding.tilCellNo);
                        break;

                    case "City":
                        isCityMandatory = signUpFieldsBean.getMandatory() == 1;
                        setVisibleFields("City", signUpFieldsBean.getVisible(), binding.spUserCity);
                        break;

                    case "GSTIN":
                        isGSTINMandatory = signUpFieldsBean.getMandatory() == 1;
                        setVisibleFields("GSTIN", signUpFieldsBean.getVisible(), binding.tilGSTIN);
                        break;

                    case "Company Name":
                        isCompanyMandatory = signUpFieldsBean.getMandatory() == 1;
                        setVisibleFields("Company Name", signUpFieldsBean.getVisible(), binding.tilUserCompanyName);
                        break;

                    case "Email":
                        isEmailMandatory = signUpFieldsBean.getMandatory() == 1;
                        setVisibleFields("Email", signUpFieldsBean.getVisible(), binding.tilUserEmail);
                        break;
                }
            }
        }

        // The email keyboard shows Done when neither GSTIN nor company is mandatory, and Next
        // otherwise, so the user is led on to a mandatory field that follows.
        if (!isGSTINMandatory && !isCompanyMandatory) {
            binding.etEmail.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            binding.etEmail.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

        // GSTIN shows Next only when the company name is mandatory, since that field comes after
        // it.
        if (isCompanyMandatory) {
            binding.etGSTin.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        } else {
            binding.etGSTin.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
    }

    //Show or hide a field according to its visibility flag
    public void setVisibleFields(String lblKey, int isVisible, View view) {
        // Only 0 hides the view; any other value, such as 1 or 2, shows it. GONE also removes the
        // view from the layout, so the fields below it move up.
        if (isVisible == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    public final void validateForm(){
        if (isValidForm()) {
            binding.btnSignUp.setEnabled(true);
        } else {
            binding.btnSignUp.setEnabled(true);
        }
    }


    /**
     * Runs the checks in a fixed order (name, email, cell, GSTIN, company, city) and stops at the
     * first failure. A field that is not visible always passes its check.
     */
    public boolean isValidForm() {
        if (!isValidName()) {
            return false;
        }

        if (!isValidEmail()) {
            return false;
        }

        if (!isValidCellNo()) {
            return false;
        }

        if (!isValidGSTIN()) {
            return false;
        }

        if (!isValidCompanyName()) {
            return false;
        }

        if (!isValidCity()) {
            return false;
        }
        return true;
    }

    /**
     * A mandatory name must be non-empty, reach minLenthName and pass the text-only check; an
     * optional name passes when empty. For example, with a minimum of 3, a mandatory "Jo" fails
     * and an optional "" passes.
     */
    public boolean isValidName() {
        String sName = binding.etUserName.getText().toString().trim();
        if (binding.tilUserName.getVisibility() == View.VISIBLE) {
            if (isNameMandatory) {
                return !(sName.isEmpty() || sName.length() < minLenthName || !isOnlyTextPattern(sName));
            } else {
                if (sName.isEmpty()) {
                    return true;
                } else return !(sName.length() < minLenthName || !isOnlyTextPattern(sName));
            }
        }
        return true;
    }

    /**
     * Only a visible, mandatory cell number is checked for length. For example, with a limit of
     * 10, "98765" fails when the field is mandatory but passes when it is optional.
     */
    public boolean isValidCellNo() {
        String sCellNo = binding.etCellNo.getText().toString().trim();
        if (binding.tilCellNo.getVisibility() == View.VISIBLE) {
            if (isCellMandatory) {
                return sCellNo.length() >= maxLengthCellNo;
            }
        }
        return true;
    }

    /**
     * A mandatory email is always judged by isValidateEmail; an optional one is judged only when
     * non-empty.
     */
    public boolean isValidEmail() {
        String sEmail = binding.etEmail.getText().toString().trim();
        if (binding.tilUserEmail.getVisibility() == View.VISIBLE) {
            if (isEmailMandatory) {
                return Validation.isValidateEmail(Validation.getValidData(sEmail));
            } else {
                if (Validation.getValidData(sEmail).length() > 0) {
                    return Validation.isValidateEmail(Validation.getValidData(sEmail));
                }
            }

        }
        return true;
    }

    /**
     * An optional GSTIN is checked only when its trimmed text is non-empty; otherwise it passes.
     */
    public boolean isValidGSTIN() {
        String sUserGSTIN = binding.etGSTin.getText().toString().trim();
        if (binding.tilGSTIN.getVisibility() == View.VISIBLE) {
            if (isGSTINMandatory) {
                return Validation.isValidateGST(Validation.getValidData(sUserGSTIN));
            } else {
                if (!sUserGSTIN.isEmpty()) {
                    return Validation.isValidateGST(Validation.getValidData(sUserGSTIN));
                }
            }
        }
        return true;
    }

    /**
     * A mandatory company name fails when empty and otherwise must pass the text-only check; an
     * optional one is checked only when non-empty.
     */
    public boolean isValidCompanyName() {
        String sCompanyName = binding.etUserCompanyName.getText().toString().trim();
        if (binding.tilUserCompanyName.getVisibility() == View.VISIBLE) {
            if (isCompanyMandatory) {
                if (sCompanyName.isEmpty()) {
                    return false;
                } else {
                    return isOnlyTextPattern(sCompanyName);
                }
            } else {
                if (!sCompanyName.isEmpty()) {
                    return isOnlyTextPattern(sCompanyName);
                }
            }
        }
        return true;
    }

    /**
     * Position 0 is the placeholder, so a visible, mandatory city fails until the user picks
     * position 1 or higher.
     */
    public boolean isValidCity() {
        int itemPosition = binding.spUserCity.getSelectedItemPosition();
        if (binding.spUserCity.getVisibility() == View.VISIBLE) {
            if (isCityMandatory) {
                if (itemPosition == 0) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id: the sign-up button submits the form and the sign-in link leaves
        // this screen with an animation.
        int id = view.getId();
        if (id == R.id.btnSignUp) {
            collectDataAndAddUser();
        } else if (id == R.id.tvSignin) {
            exitActivityWithAnimation();
        }
    }

    //clear data from EditText after validate properly
    public void clearData() {
        // Each watcher is detached while its field is cleared, so the emptied field does not show
        // "required" errors; the same instance is reattached afterwards.
        binding.etUserName.removeTextChangedListener(nameTextWatcher);
        binding.etUserName.getText().clear();
        binding.etUserName.addTextChangedListener(nameTextWatcher);

        binding.etCellNo.removeTextChangedListener(cellTextWatcher);
        binding.etCellNo.getText().clear();
        binding.etCellNo.addTextChangedListener(cellTextWatcher);

        binding.etEmail.removeTextChangedListener(emailTextWatcher);
        binding.etEmail.getText().clear();
        binding.etEmail.addTextChangedListener(emailTextWatcher);
        binding.etUserCompanyName.removeTextChangedListener(companyTextWatcher);
        binding.etUserCompanyName.getText().clear();
        binding.etUserCompanyName.addTextChangedListener(companyTextWatcher);
        // Puts the spinner back on the placeholder at position 0.
        binding.spUserCity.setSelection(0);
    }

    //call sign up API
    public void collectDataAndAddUser() {

        // Submits only when isValidForm passes. Each mandatory-field check below returns early
        // without any message if it fails.
        if (isValidForm()) {
            if (isNameMandatory) {
                boolean isValidName = isValidName();
                if (!isValidName) {
                    return;
                }
            }
            if (isCellMandatory) {
                boolean isValidCellNo = isValidCellNo();
                if (!isValidCellNo) {
                    return;
                }
            }
            if (isEmailMandatory) {
                boolean isValidEmail = isValidEmail();
                if (!isValidEmail)
                    return;
            }

            if (isGSTINMandatory) {
                boolean isValidGST = isValidGSTIN();
                if (!isValidGST) {
                    return;
                }
            }

            if (isCompanyMandatory) {
                boolean isValidCompanyName = isValidCompanyName();
                if (!isValidCompanyName)
                    return;
            }

            if (isCityMandatory) {
                boolean isValidCity = isValidCity();
                if (!isValidCity) {
                    return;
                }
            }

            String sName = binding.etUserName.getText().toString().trim();
            String sCellNo = binding.etCellNo.getText().toString().trim();
            String sEmail = binding.etEmail.getText().toString().trim();
            String sGSTIN = binding.etGSTin.getText().toString().trim();
            // Kept in a field because the success callback needs the number after the request
            // returns.
            globalCellNo = sCellNo;
            String sCompanyName = binding.etUserCompanyName.getText().toString().trim();
            boolean isCitySelected = false;
            UUID cityId = null;
            // The city id is resolved only when city is mandatory. An optional city is sent as not
            // selected with a null id, even if the user picked one.
            if (isCityMandatory) {
                if (cityArrayAdapter != null && binding.spUserCity != null && binding.spUserCity.getSelectedItemPosition() > 0) {
                    // The spinner position indexes cityBeanList directly: position 2 gives the
                    // second fetched city, because index 0 holds the placeholder.
                    cityId = cityBeanList.get(binding.spUserCity.getSelectedItemPosition()).getCityId();
                    isCitySelected = true;
                }
            }

            Debug.trace("Sign UP", "Valid");
            //Call Sign Up
            presenter.signUpUser(this, sName, sCellNo, sCompanyName, isCitySelected, cityId, sEmail, sGSTIN, true);
        }
    }

    @Override
    public void onShowProgress() {
        // Called by the presenter around its requests to show and hide the shared progress
        // spinner.
        showSpinner(SignUpActivity.this);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    @Override
    public void onSuccessOfCityListing(List<CityBean> cityBeanList) {
        // An empty result leaves the current list and the spinner unchanged. Otherwise the
        // placeholder is put first; for example, 3 cities give a 4-item list in which positions 1
        // to 3 are the cities.
        if (!cityBeanList.isEmpty()) {
            this.cityBeanList.clear();
            this.cityBeanList.add(new CityBean(StringUtils.getAppKeyValue(this, R.string.str_city)));
            this.cityBeanList.addAll(cityBeanList);
            cityArrayAdapter.refreshList(this.cityBeanList);
        }
    }

    @Override
    public void onFailureOfCityListing(String message, int responseCode) {
        // Shows the server message in a snackbar anchored to the header, with an OK action.
        Utils.showSnackBar(this, binding.llHeader, message, StringUtils.getAppKeyValue(SignUpActivity.this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfSignUpUser(UserModel userModel) {
        // Config decides how the account is verified: the email path passes the email, and the
        // other path passes the cell number saved at submit. Both pass the new user id,
        // isFromScreen 1, and the incoming isFromCartScreen flag, which defaults to false.
        if (Config.getInstance().isLoginWithEmail()) {
            //Open OTP verification after successfully sign up user
            startActivitywithAnimation(new Intent(SignUpActivity.this, OTPActivity.class)
                    .putExtra("email", Validation.getValidData(binding.etEmail))
                    .putExtra("userId", userModel.getUserId().toString())
                    .putExtra("isFromScreen", 1)
                    .putExtra("isFromCartScreen", getIntent().getBooleanExtra("isFromCartScreen", false)

                    ), false);
        } else {
            //Open OTP verification after successfully sign up user
            startActivitywithAnimation(new Intent(SignUpActivity.this, OTPActivity.class)
                    .putExtra("mobileNumber", globalCellNo)
                    .putExtra("userId", userModel.getUserId().toString())
                    .putExtra("isFromScreen", 1)
                    .putExtra("isFromCartScreen", getIntent().getBooleanExtra("isFromCartScreen", false)

                    ), false);
        }


        // Clears the inputs after the OTP screen is started, so returning here shows an empty
        // form.
        clearData();
    }


    @Override
    public void onFailureOfSignUpUser(String message, int responseCode) {
        // Reports a failed sign-up in the same kind of snackbar as a failed city listing; the
        // entered data is kept so the user can retry.
        Utils.showSnackBar(this, binding.llHeader, message, StringUtils.getAppKeyValue(SignUpActivity.this, R.string.str_ok), false, false, null);
    }
}
