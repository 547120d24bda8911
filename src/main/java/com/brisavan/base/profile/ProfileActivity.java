/*
 * Shows the signed-in user's profile (name, cell number, email, company name, city, picture and
 * push-notification switch) and lets the user edit one field at a time. Each resume creates a
 * presenter and starts a chain of calls whose results arrive as ProfileView callbacks: the
 * editable flag, then the city list, then the user details, then the notification status, each
 * step starting the next. Edit state lives in currentEditField, which only setEnable changes. Text
 * watchers show per-field errors and keep the update button in step with validateForm. Saving
 * sends a JSON object holding only the fields that differ from UserModel. A picture is cropped
 * square and uploaded once the camera and storage permissions are granted.
 */
package com.brisavan.base.profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.NotificationCounter;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.notification.NotificationActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.EditTextRalewayRegular;
import com.brisavan.base.utils.FileUtils;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ProfileView so the presenter's results come back through the on... callbacks below.
 * The activity is also the single click listener for the back arrow, the pencil icons, the picture
 * edit icon and the update button.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, ProfileView {

    @BindView(R.id.ivProfileNameEdit)
    public AppCompatImageView ivProfileNameEdit;

    @BindView(R.id.etName_)
    public EditTextRalewayRegular etName;

    @BindView(R.id.ivProfileCellNoEdit)
    public AppCompatImageView ivProfileCellNoEdit;

    @BindView(R.id.etCellNo)
    public EditTextRalewayRegular etCellNo;

    @BindView(R.id.ivProfileEmailEdit)
    public AppCompatImageView ivProfileEmailEdit;

    @BindView(R.id.etEmail)
    public EditTextRalewayRegular etEmail;

    @BindView(R.id.ivProfileCompanyNameEdit)
    public AppCompatImageView ivProfileCompanyNameEdit;

    @BindView(R.id.etCompanyName)
    public EditTextRalewayRegular etCompanyName;

    @BindView(R.id.ivProfileCityEdit)
    public AppCompatImageView ivProfileCityEdit;

    @BindView(R.id.spProfileCity)
    public Spinner spProfileCity;

    /**
     * Created in getUserEditable, which runs from onResume and onRestart, so it is still null
     * during onCreate. Code that can run before then, such as the switch listener, has to test it
     * for null.
     */
    public ProfilePresenterImpl presenter;

    @BindView(R.id.profileImage)
    public CircleImageView profileImage;

    @BindView(R.id.ivEditProfilePic)
    public AppCompatImageView ivEditProfilePic;

    @BindView(R.id.btnUpdateProfile)
    public ButtonRalewayRegular btnUpdateProfile;

    @BindView(R.id.llHeader)
    public LinearLayoutCompat llHeader;

    /**
     * Starts with an empty list and is replaced by a new adapter each time onSuccessOfCityListing
     * receives cities.
     */
    public CustomArrayAdapterWithoutAero cityArrayAdapter;

    @BindView(R.id.tilUserName)
    public TextInputLayout tilUserName;

    @BindView(R.id.tilUserCellNo)
    public TextInputLayout tilUserCellNo;

    @BindView(R.id.tilUserEmail)
    public TextInputLayout tilUserEmail;

    @BindView(R.id.tilUserCompanyName)
    public TextInputLayout tilUserCompanyName;

    /**
     * Once cities load, index 0 holds a placeholder entry with no city id and the real cities
     * follow it. Spinner positions therefore equal indices into this list, and position 0 means
     * "no city chosen".
     */
    public List<CityBean> cityBeanList = new ArrayList<>();

    @BindView(R.id.swPushNotificationEnabledStatus)
    public SwitchCompat swPushNotificationEnabledStatus;

    @BindView(R.id.tvlblNotificationStatus)
    public TextViewRalewayRegular tvlblNotificationStatus;

    @BindView(R.id.ivShare)
    public AppCompatImageView ivShare;

    @BindView(R.id.ivFirst)
    public AppCompatImageView ivFirst;

    @BindView(R.id.llMenu)
    public LinearLayout llMenu;

    @BindView(R.id.ivSecond)
    public AppCompatImageView ivSecond;

    @BindView(R.id.llFooter)
    public LinearLayout llFooter;

    @BindView(R.id.ivThird)
    public AppCompatImageView ivThird;

    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;

    @BindView(R.id.tvTitle)
    public TextViewRalewaySemibold tvTitle;

    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;

    @BindView(R.id.tvNotificationLbl)
    public TextViewRalewaySemibold tvNotificationLbl;

    @BindView(R.id.tvUserName)
    public TextViewRalewaySemibold tvUserName;

    /**
     * Field currently in edit mode: 0 none, 1 name, 2 cell number, 3 company name, 4 city, 5
     * email. Only setEnable assigns it, and onClick reads it to decide whether a pencil press
     * starts an edit or confirms one.
     */
    public int currentEditField = 0;
    /**
     * Read from Config in initializeViewControls. It is both the input cap on etCellNo and the
     * exact length that isValidForm and isCellNoValidate require. With a limit of "10", only a
     * 10-character number passes.
     */
    public int maxLengthCellNo;
    @BindView(R.id.tvNotificationCounter)
    public TextViewRalewayMedium tvNotificationCounter;

    @BindView(R.id.tvCartCounter)
    public TextViewRalewayMedium tvCartCounter;

    @BindView(R.id.rlProfile)
    public FrameLayout rlProfile;
    /**
     * File path of the most recently cropped picture. It stays empty until a crop succeeds, and
     * uploadImage does nothing while it is empty.
     */
    public String imagePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_screen);
        // Must run before any @BindView field is touched. The three setup calls below all use
        // bound views and would fail on null fields if they came first.
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        setHeaderLayout();
        initializeViewControls();
    }

    /**
     * Builds a fresh presenter on every call, dropping the previous one, then asks whether the
     * user may edit. The answer arrives in onSuccessOfIsUserEditable, which continues the load
     * chain.
     */
    public final void getUserEditable() {
        presenter = new ProfilePresenterImpl(this);
        presenter.getIsUserEditable(this, true);
    }

    /**
     * Applies the ColorConfig colours to the header, labels, inputs and floating hints, and sets
     * the section texts through StringUtils keys.
     */
    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());

        tvlblNotificationStatus.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNotificationLbl.setTextColor(ColorConfig.getInstance().getBlackColor());

        etName.setTextColor(ColorConfig.getInstance().getBlackColor());
        etCellNo.setTextColor(ColorConfig.getInstance().getBlackColor());
        etEmail.setTextColor(ColorConfig.getInstance().getBlackColor());
        etCompanyName.setTextColor(ColorConfig.getInstance().getBlackColor());

        Utils.setUpperHintColor(tilUserName, ColorConfig.getInstance().getBlackColor());
        Utils.setUpperHintColor(tilUserCellNo, ColorConfig.getInstance().getBlackColor());
        Utils.setUpperHintColor(tilUserEmail, ColorConfig.getInstance().getBlackColor());
        Utils.setUpperHintColor(tilUserCompanyName, ColorConfig.getInstance().getBlackColor());

        tvUserName.setText(StringUtils.getAppKeyValue(this, R.string.str_personal_information));
        btnUpdateProfile.setText(StringUtils.getAppKeyValue(this, R.string.str_update_profile));
        tvlblNotificationStatus.setText(StringUtils.getAppKeyValue(this, R.string.str_status));
        tvNotificationLbl.setText(StringUtils.getAppKeyValue(this, R.string.str_notification_status));
    }

    /**
     * Shows the back arrow tinted with the configured icon colour and the settings title. It
     * registers this activity as the click listener for every pencil icon and the picture edit
     * icon, which all route through onClick.
     */
    public void setHeaderLayout() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_settings));

        ivProfileNameEdit.setOnClickListener(this);
        ivProfileCompanyNameEdit.setOnClickListener(this);

        ivProfileCellNoEdit.setOnClickListener(this);
        ivProfileEmailEdit.setOnClickListener(this);
        ivProfileCityEdit.setOnClickListener(this);

        ivEditProfilePic.setOnClickListener(this);
    }

    public final void initializeViewControls() {
        Utils.setEditTextFieldGravity(etName);

        Utils.setEditTextFieldGravity(etCellNo);

        Utils.setEditTextFieldGravity(etCompanyName);

        // The button stays disabled until a text watcher's call to validateForm finds the whole
        // form valid.
        btnUpdateProfile.setEnabled(false);
        btnUpdateProfile.setOnClickListener(this);

        getResources().getColor(R.color.colorWhite);
        getResources().getColor(R.color.colorLightGrey);

        // The configured value must be a decimal integer string. Otherwise parseInt throws
        // NumberFormatException and onCreate fails.
        maxLengthCellNo = Integer.parseInt(Config.getInstance().getCellNumberDigitLimit());
        // LengthFilter blocks typing or pasting past the limit, so the watcher below can only ever
        // report a number that is too short.
        etCellNo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLengthCellNo)});

        // Gives the spinner an adapter before any cities exist. The spinner stays disabled and
        // unclickable until setEnable(4) opens it.
        cityArrayAdapter = new CustomArrayAdapterWithoutAero(this, R.layout.layout_spinner_items_without_aero, new ArrayList<CityBean>());
        spProfileCity.setAdapter(cityArrayAdapter);
        spProfileCity.setEnabled(false);
        spProfileCity.setClickable(false);

        // Each keystroke is checked in order: empty, then shorter than min_length_name, then not
        // text-only. Only the first failing check's message is shown. Every branch calls
        // validateForm so the button follows the current input; with a minimum of 3, "Al" gets the
        // too-short message.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = etName.getText().toString().trim();
                if (name.isEmpty()) {
                    tilUserName.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_user_name));
                    validateForm();
                } else if (name.length() < getResources().getInteger(R.integer.min_length_name)) {
                    tilUserName.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_name_incorrect));
                    validateForm();
                } else if (!isOnlyTextPattern(name)) {
                    tilUserName.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_only_text_data));
                    validateForm();
                } else {
                    tilUserName.setErrorEnabled(false);
                    validateForm();
                }
            }
        });

        etCellNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobileNumber = etCellNo.getText().toString().trim();
                if (mobileNumber.isEmpty()) {
                    tilUserCellNo.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_mobile_number));
                    validateForm();
                } else if (etCellNo.getText().length() < Integer.parseInt(Config.getInstance().getCellNumberDigitLimit())) {
                    tilUserCellNo.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_mobile_number_incorrect));
                    validateForm();
                } else {
                    tilUserCellNo.setErrorEnabled(false);
                    validateForm();
                }
            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Email is optional at this point, so empty text clears the error. Whether the
                // form as a whole then passes is decided separately by isValidForm's own email
                // check.
                if (!etEmail.getText().toString().trim().isEmpty()) {
                    if (!Validation.isValidateEmail(etEmail.getText().toString().trim())) {
                        tilUserEmail.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.please_enter_valid_email));
                        validateForm();
                    } else {
                        tilUserEmail.setErrorEnabled(false);
                        validateForm();
                    }
                } else {
                    tilUserEmail.setErrorEnabled(false);
                    validateForm();
                }
            }
        });

        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Company name is optional. Empty text clears the error, and non-empty text must
                // pass the view-based isOnlyTextPattern check.
                if (!etCompanyName.getText().toString().trim().isEmpty()) {
                    if (!isOnlyTextPattern(etCompanyName)) {
                        tilUserCompanyName.setError(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_enter_only_text_data));
                        validateForm();
                    } else {
                        tilUserCompanyName.setErrorEnabled(false);
                        validateForm();
                    }
                } else {
                    tilUserCompanyName.setErrorEnabled(false);
                    validateForm();
                }
            }
        });

        // Tints the switch thumb green when checked and white otherwise. ColorStateList uses the
        // first state set that matches, so the checked entry must come before the empty set, which
        // matches every state.
        DrawableCompat.setTintList(swPushNotificationEnabledStatus.getThumbDrawable(), new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                },
                new int[]{
                        // checked
                        getResources().getColor(R.color.colorGreen),
                        // unchecked
                        Color.WHITE
                }
        ));

        // Fires on any change of checked state, including the programmatic setChecked in
        // onSuccessOfGetNotificationStatus when that call changes the value. It sends the new
        // value only when a user and a presenter both exist.
        swPushNotificationEnabledStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null && presenter != null) {
                    // The request is keyed by the meta auth id from UserModel. The false argument
                    // passed with it matches the no-progress calls elsewhere.
                    UUID userId = UserModel.getInstance().getUserMetaAuthId();
                    presenter.updateNotificationStatus(ProfileActivity.this, false, userId, isChecked);
                }
            }
        });

        // Applies the last known editable flag right away. onSuccessOfIsUserEditable applies it
        // again once the server answers.
        setEditMode();
        setLanguage();
    }

    /**
     * Single place that syncs the update button with isValidForm. Every watcher and setEnable call
     * it after each change.
     */
    public final void validateForm() {
        if (isValidForm()) {
            btnUpdateProfile.setEnabled(true);
        } else {
            btnUpdateProfile.setEnabled(false);
        }
    }

    /**
     * Valid only when all of these hold: the name is non-empty, at least min_length_name long and
     * text-only; the email passes isValidateEmail; the cell number is exactly maxLengthCellNo
     * characters. When a company name is given, it must also be text-only. With a limit of 10, a
     * 9-digit number makes the whole form invalid.
     */
    public boolean isValidForm() {
        String name = etName.getText().toString().trim();
        String mobileNumber = etCellNo.getText().toString().trim();
        String mailAddress = etEmail.getText().toString().trim();

        if (etCompanyName.getText().toString().trim().isEmpty()) {
            if (name.isEmpty() || name.length() < getResources().getInteger(R.integer.min_length_name)
                    || !Validation.isValidateEmail(mailAddress) || !isOnlyTextPattern(name) || mobileNumber.isEmpty() || mobileNumber.length() != maxLengthCellNo) {
                return false;
            } else {
                return true;
            }
        } else {
            if (name.isEmpty() || name.length() < getResources().getInteger(R.integer.min_length_name)
                    || !Validation.isValidateEmail(mailAddress) ||
                    !isOnlyTextPattern(name) || mobileNumber.isEmpty() || etCompanyName.getText().toString().trim().isEmpty() ||
                    !isOnlyTextPattern(etCompanyName) || mobileNumber.length() != maxLengthCellNo) {
                return false;
            } else {
                return true;
            }
        }

    }

    /**
     * Single-field check used when confirming a cell number edit in onClick: non-empty and exactly
     * maxLengthCellNo characters after trimming.
     */
    public boolean isCellNoValidate() {
        String mobileNumber = etCellNo.getText().toString().trim();
        if (mobileNumber.isEmpty() || mobileNumber.length() != maxLengthCellNo) {
            return false;
        }
        return true;
    }

    /**
     * Single-field check for confirming an email edit. Unlike the email watcher, it rejects empty
     * text.
     */
    public boolean isEmailValidate() {
        String mailAddress = etEmail.getText().toString().trim();
        if (mailAddress.isEmpty() || !Validation.isValidateEmail(mailAddress)) {
            return false;
        }
        return true;
    }

    /**
     * Single-field check for confirming a name edit, using the same three rules as the name
     * watcher.
     */
    public boolean isNameValidate() {
        String name = etName.getText().toString().trim();
        if (name.isEmpty() || name.length() < getResources().getInteger(R.integer.min_length_name)
                || !isOnlyTextPattern(name)) {
            return false;
        }
        return true;
    }

    /**
     * Each pencil icon toggles its field. With no field in edit (0), a press opens that field.
     * When that same field is open, a press validates it, closes the edit if the value matches
     * UserModel, or otherwise sends the update. If validation fails, the field stays open. While a
     * different field is open, the press does nothing; for example, with field 2 open, tapping the
     * name pencil changes nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSecond:
                Intent intentNotification = new Intent(this, NotificationActivity.class);
                startActivitywithAnimation(intentNotification, false);
                break;
            case R.id.ivThird:
                showLogoutDialog();
                break;
            case R.id.ivEditProfilePic:
                isCheckPermissionForCameraOrQR(false);
                break;
            case R.id.btnUpdateProfile:
                updateUserDetails();
                break;
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
            case R.id.ivProfileNameEdit:
                if (currentEditField == 1) {
                    if (isNameValidate()) {
                        // Closing without a request when the text equals the stored name avoids a
                        // save that would only show the nothing-edited snackbar.
                        if (etName.getText().toString().trim()
                                .equals(UserModel.getInstance().getUserName())) {
                            setEnable(0);
                        } else {
                            updateUserDetails();
                        }
                    }
                } else if (currentEditField == 0) {
                    setEnable(1);
                }
                break;
            case R.id.ivProfileCellNoEdit:
                if (currentEditField == 2) {
                    if (isCellNoValidate()) {
                        if (etCellNo.getText().toString().trim()
                                .equals(UserModel.getInstance().getUserCellNumber())) {
                            setEnable(0);
                        } else {
                            updateUserDetails();
                        }
                    }
                } else if (currentEditField == 0) {
                    setEnable(2);
                }
                break;
            case R.id.ivProfileEmailEdit:
                // The email field uses code 5, not 4, because 4 belongs to the city spinner.
                if (currentEditField == 5) {
                    if (isEmailValidate()) {
                        // Compared with the same getValidData form that onSuccessOfGetUserDetails
                        // put into the field, so an untouched email counts as unchanged.
                        if (etEmail.getText().toString().trim()
                                .equals(Validation.getValidData(UserModel.getInstance().getEmail()))) {
                            setEnable(0);
                        } else {
                            updateUserDetails();
                        }
                    }
                } else if (currentEditField == 0) {
                    setEnable(5);
                }
                break;
            case R.id.ivProfileCompanyNameEdit:
                if (currentEditField == 3) {
                    // Confirming an empty company name is allowed; only non-empty text has to pass
                    // the text-only check.
                    if (etCompanyName.getText().toString().trim().isEmpty() || isOnlyTextPattern(etCompanyName)) {
                        if (etCompanyName.getText().toString().trim()
                                .equals(UserModel.getInstance().getUserCompanyName())) {
                            setEnable(0);
                        } else {
                            updateUserDetails();
                        }
                    }
                } else if (currentEditField == 0) {
                    setEnable(3);
                }
                break;
            case R.id.ivProfileCityEdit:
                if (currentEditField == 4) {
                    // Position 0 is the placeholder, so it yields no city id. Confirming with the
                    // placeholder selected just closes the edit without sending anything.
                    UUID cityId = null;
                    if (spProfileCity.getSelectedItemPosition() != 0) {
                        cityId = ((CityBean) spProfileCity.getSelectedItem()).getCityId();
                    }
                    if (cityId != null) {
                        if (cityId.equals(UserModel.getInstance().getUserCityId())) {
                            setEnable(0);
                        } else {
                            updateUserDetails();
                        }
                    } else {
                        setEnable(0);
                    }
                } else if (currentEditField == 0) {
                    setEnable(4);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Locks every input and resets every pencil to the edit icon first. It then unlocks only the
     * requested field and switches that field's icon to done. Passing 0 leaves everything locked,
     * which is how edits are closed.
     */
    public final void setEnable(int viewCounter) {
        spProfileCity.setEnabled(false);
        spProfileCity.setClickable(false);
        etCompanyName.setEnabled(false);
        etCellNo.setEnabled(false);
        etName.setEnabled(false);
        etEmail.setEnabled(false);

        ivProfileNameEdit.setImageResource(R.drawable.ic_edit_blue);
        ivProfileCellNoEdit.setImageResource(R.drawable.ic_edit_blue);
        ivProfileEmailEdit.setImageResource(R.drawable.ic_edit_blue);
        ivProfileCompanyNameEdit.setImageResource(R.drawable.ic_edit_blue);
        ivProfileCityEdit.setImageResource(R.drawable.ic_edit_blue);

        switch (viewCounter) {
            case 1:
                etName.setEnabled(true);
                // Puts the cursor at the end of the text so typing appends. The trimmed length is
                // never larger than the text, so the index is always in range.
                etName.setSelection(etName.getText().toString().trim().length());
                etName.requestFocus();
                ivProfileNameEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                break;
            case 2:
                etCellNo.setEnabled(true);
                etCellNo.setSelection(etCellNo.getText().toString().trim().length());
                etCellNo.requestFocus();
                ivProfileCellNoEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                break;
            case 3:
                etCompanyName.setEnabled(true);
                etCompanyName.setSelection(etCompanyName.getText().toString().trim().length());
                etCompanyName.requestFocus();
                ivProfileCompanyNameEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                break;
            case 4:
                spProfileCity.setEnabled(true);
                spProfileCity.setClickable(true);
                // Opens the dropdown at once, so choosing the city pencil goes straight to the
                // choice list.
                spProfileCity.performClick();
                ivProfileCityEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                break;
            case 5:
                etEmail.setEnabled(true);
                etEmail.setSelection(etEmail.getText().toString().trim().length());
                etEmail.requestFocus();
                ivProfileEmailEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                break;
            default:
                break;
        }

        // Recorded after the views change so onClick sees the new mode on the next press.
        // validateForm is skipped for 0, so closing an edit leaves the button state as it was.
        this.currentEditField = viewCounter;
        if (viewCounter != 0) {
            validateForm();
        }
    }

    /**
     * Reloads the profile each time the screen returns to the foreground, so changes made on other
     * screens show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserEditable();
        setNotificationCounterInActivity(new NotificationCounter() {
            @Override
            public void setCounter() {

            }
        });
    }

    /**
     * Compares each input with UserModel and puts only the differing fields into the JSON, under
     * keys username, cellnumber, companyname, email and cityId. If only the cell number changed,
     * the body is just {"cellnumber": new value}. If nothing differs, a snackbar says so and no
     * request is made.
     */
    public final void updateUserDetails() {
        String name = etName.getText().toString().trim();
        String mobileNumber = etCellNo.getText().toString().trim();
        String companyName = etCompanyName.getText().toString().trim();
        String mailAddress = etEmail.getText().toString().trim();

        UUID cityId = null;

        // The city id is added only when a real city is selected, so choosing the placeholder
        // never clears a stored city.
        if (spProfileCity.getSelectedItemPosition() != 0) {
            cityId = ((CityBean) spProfileCity.getSelectedItem()).getCityId();
        }
        boolean isEditedTextFound = false;
        JSONObject jsonObject = new JSONObject();
        try {
            // Relies on UserModel.getInstance() returning an object; this method has no null
            // check.
            if (!name.equals(UserModel.getInstance().getUserName())) {
                jsonObject.put("username", name);
                isEditedTextFound = true;
            }

            if (!mobileNumber.equals(UserModel.getInstance().getUserCellNumber())) {
                jsonObject.put("cellnumber", mobileNumber);
                isEditedTextFound = true;
            }

            if (!companyName.equals(UserModel.getInstance().getUserCompanyName())) {
                jsonObject.put("companyname", companyName);
                isEditedTextFound = true;
            }

            if (!mailAddress.equals(Validation.getValidData(UserModel.getInstance().getEmail()))) {
                jsonObject.put("email", mailAddress);
                isEditedTextFound = true;
            }

            // The city is compared as a UUID with the stored city id and is added only when they
            // differ.
            if (cityId != null) {
                if (!cityId.equals(UserModel.getInstance().getUserCityId())) {
                    jsonObject.put("cityId", cityId);
                    isEditedTextFound = true;
                }
            }
            if (isEditedTextFound) {
                // Sends the changed fields for the current user id with the progress indicator
                // shown. The result comes back in onSuccessOfUpdateUserDetails or onFailure.
                presenter.updateUserDetails(this, UserModel.getInstance().getUserId(), jsonObject, true);
            } else {
                Utils.showSnackBar(ProfileActivity.this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_edit_detail),
                        StringUtils.getAppKeyValue(ProfileActivity.this, R.string.str_ok), false, false, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms logout through CustomDialog; the negative button's listener does nothing beyond
     * closing the dialog.
     */
    public final void showLogoutDialog() {
        DialogInterface.OnClickListener negativeOnClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        };

        CustomDialog.showAlertDialog(this, StringUtils.getAppKeyValue(this, R.string.msg_logout),
                StringUtils.getAppKeyValue(this, R.string.str_ok), true, negativeOnClickListener);
    }

    /**
     * Shows or hides all five pencil icons based on Constant.IS_USER_EDITABLE. The update button
     * is GONE in both branches, so saving goes through the pencil confirm path in onClick.
     */
    public void setEditMode() {
        if (!Constant.IS_USER_EDITABLE) {
            ivProfileNameEdit.setVisibility(View.GONE);
            ivProfileCellNoEdit.setVisibility(View.GONE);
            ivProfileEmailEdit.setVisibility(View.GONE);
            ivProfileCompanyNameEdit.setVisibility(View.GONE);
            ivProfileCityEdit.setVisibility(View.GONE);
            btnUpdateProfile.setVisibility(View.GONE);
        } else {
            ivProfileNameEdit.setVisibility(View.VISIBLE);
            ivProfileCellNoEdit.setVisibility(View.VISIBLE);
            ivProfileEmailEdit.setVisibility(View.VISIBLE);
            ivProfileCompanyNameEdit.setVisibility(View.VISIBLE);
            ivProfileCityEdit.setVisibility(View.VISIBLE);
            btnUpdateProfile.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the shared progress spinner while a presenter request marked as showing progress is
     * running.
     */
    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    /**
     * Hides the progress spinner shown by onShowProgress.
     */
    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    /**
     * Fills the inputs from UserModel and loads the picture when one is set. Each setText runs the
     * text watchers, which can enable the button, so it is disabled again further down. Then the
     * notification status is requested, completing the load chain.
     */
    @Override
    public void onSuccessOfGetUserDetails() {
        if (UserModel.getInstance() != null) {
            etName.setText(UserModel.getInstance().getUserName());
            etCellNo.setText(UserModel.getInstance().getUserCellNumber());
            etCompanyName.setText(UserModel.getInstance().getUserCompanyName());
            etEmail.setText(Validation.getValidData(UserModel.getInstance().getEmail()));
            if (UserModel.getInstance().getProfilepic() != null) {
                GlideImage.setProfileImage(this, ApiList.getProfileImage(UserModel.getInstance().getProfilepic()), profileImage);
            }
            // Linear search for the stored city in the loaded list. When there is no city, no
            // list, or no match, pos stays 0 and the placeholder is shown.
            int pos = 0;
            if (UserModel.getInstance().getUserCityId() != null && !UserModel.getInstance().getUserCityId().equals("")) {
                if (cityBeanList.size() > 0) {
                    for (int i = 0; i < cityBeanList.size(); i++) {
                        if (cityBeanList.get(i).getCityId() != null && cityBeanList.get(i).getCityId().equals(UserModel.getInstance().getUserCityId())) {
                            pos = i;
                            break;
                        }
                    }
                }
            }
            spProfileCity.setSelection(pos);
            // Undoes the enabling done by the watchers during setText, because freshly loaded data
            // has nothing to save.
            btnUpdateProfile.setEnabled(false);

            if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
                presenter.getNotificationStatus(this, false, UserModel.getInstance().getUserId());
            }
        } else {
            btnUpdateProfile.setEnabled(false);
        }
    }

    @Override
    public void onFailureOfGetUserDetails(String errorMessege, int serverResponseCode) {
        // Shows the server's message with an OK action; fields keep whatever they last held.
        Utils.showSnackBar(ProfileActivity.this, llHeader, errorMessege,
                StringUtils.getAppKeyValue(ProfileActivity.this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfUpdateUserDetails() {
        // Confirms the save, then closes any open field with setEnable(0) so the inputs lock
        // again.
        Utils.showSnackBar(ProfileActivity.this, llHeader, StringUtils.getAppKeyValue(ProfileActivity.this, R.string.msg_profile_updated_successfully),
                StringUtils.getAppKeyValue(ProfileActivity.this, R.string.str_ok), false, false, null);
        setEnable(0);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 2000);
    }

    /**
     * Rebuilds the list with the placeholder first and the received cities after it. An empty
     * response keeps the existing adapter. User details are requested only after this, so the city
     * position search in onSuccessOfGetUserDetails runs against the new list.
     */
    @Override
    public void onSuccessOfCityListing(List<CityBean> cityBeans) {
        if (!cityBeans.isEmpty()) {
            cityBeanList.clear();
            cityBeanList.add(new CityBean(StringUtils.getAppKeyValue(ProfileActivity.this, R.string.str_city)));
            cityBeanList.addAll(cityBeans);
            cityArrayAdapter = new CustomArrayAdapterWithoutAero(ProfileActivity.this, R.layout.layout_spinner_items_without_aero, cityBeanList);
            spProfileCity.setAdapter(cityArrayAdapter);
        }
        // Runs even when no cities came back, so the profile fields still load.
        presenter.getUserDetails(this, UserModel.getInstance().getUserId(), false);
    }

    @Override
    public void onFailureOfCityListing(String errorMessege, int serverResponseCode) {
        // The city list failed, so user details are not requested from this path; only the message
        // is shown.
        Utils.showSnackBar(ProfileActivity.this, llHeader, errorMessege,
                StringUtils.getAppKeyValue(ProfileActivity.this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onFailure(String errorMessege, int serverResponseCode) {
        // Shared failure path for requests without a dedicated callback, such as the profile
        // update.
        Utils.showSnackBar(ProfileActivity.this, llHeader, errorMessege,
                StringUtils.getAppKeyValue(ProfileActivity.this, R.string.str_ok), false, false, null);
    }

    /**
     * Stores the flag in the shared Constant so setEditMode can read it, refreshes the pencil
     * icons, and moves on to the city listing.
     */
    @Override
    public void onSuccessOfIsUserEditable(boolean isEditable) {
        Constant.IS_USER_EDITABLE = isEditable;
        setEditMode();
        presenter.getCityListing(this, false);
    }

    @Override
    public void onSuccessOfNotificationStatus(boolean isEnabled) {

    }

    /**
     * Setting the switch here also triggers its change listener when the value differs.
     */
    @Override
    public void onSuccessOfGetNotificationStatus(boolean isEnabled) {
        swPushNotificationEnabledStatus.setChecked(isEnabled);
    }

    /**
     * After a language change, the activity recreates itself so every string is read again. The
     * flag is cleared first so the next restart does not recreate again. Otherwise it just reloads
     * the profile.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (LocaleUtils.isLocaleChanged) {
            LocaleUtils.isLocaleChanged = false;
            super.recreate();
        } else {
            getUserEditable();
        }
    }

    /**
     * Registers the success callback before checking, so it is already in place when
     * onRequestPermissionsResult forwards a grant. When the camera permission is already held, it
     * goes straight on.
     */
    public final void isCheckPermissionForCameraOrQR(boolean isQr) {
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                openQROrCamera(isQr);
            }

            @Override
            public void onFailure() {

            }
        });

        if (!PermissionClass.checkPermission(PermissionClass.getCameraPermission())) {
            PermissionClass.requestPermission(this, PermissionClass.getCameraPermission(), PermissionClass.PERMISSION_CAMERA);
        } else {
            openQROrCamera(isQr);
        }
    }

    /**
     * Both values of isQr lead to the same camera crop flow.
     */
    public final void openQROrCamera(boolean isQr) {
        openCamera();
    }

    /**
     * Starts the cropper with a fixed 1:1 ratio and guidelines shown. Its result returns to
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void openCamera() {
        CropImage.activity()
                .setAspectRatio(1, 1)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }

    /**
     * Forwards the grant result to PermissionClass, which invokes the listener registered by the
     * last permission check.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * On RESULT_OK, it resolves the cropped image to a file path, previews it, and starts the
     * upload. On a crop error it shows the error text. Any other result, such as a cancel, leaves
     * the picture unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    // If resolving or previewing throws, the upload is skipped and imagePath keeps
                    // whatever value it got.
                    imagePath = FileUtils.getPath(this, resultUri);
                    GlideImage.setUriImageForProduct(new File(imagePath), profileImage);
                    uploadImageWithPermission();
                } catch (Exception e) {

                }
                // Logs the cropped image's path.
                Debug.trace("onActivityResult", resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                Toast.makeText(this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same pattern as the camera check, but for storage access. Setting the listener replaces the
     * camera listener, so a later grant leads to uploadImage.
     */
    public final void uploadImageWithPermission() {
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                uploadImage();
            }

            @Override
            public void onFailure() {

            }
        });

        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            PermissionClass.requestPermission(this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            uploadImage();
        }
    }

    /**
     * Uploads only when a cropped path exists, with the progress indicator shown.
     */
    public final void uploadImage() {
        if (imagePath != null && !imagePath.isEmpty()) {
            presenter.uploadProfileImage(this, imagePath, true);
        }
    }

    public void setLanguage() {
    }

}
