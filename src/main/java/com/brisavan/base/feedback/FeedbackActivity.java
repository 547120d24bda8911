/*
 * Collects an email address and a feedback message, checks them, and hands them to a presenter
 * that reports back through the FeedbackView callbacks. onCreate inflates the binding first,
 * because every later step reads views from it; it then styles the toolbar and submit button,
 * wires the back icon and attaches the listeners. Errors are raised only when Submit is tapped,
 * and the text watchers only clear them once a field becomes valid. A successful post shows a
 * thank-you snackbar and leaves the screen after a delay.
 */
package com.brisavan.base.feedback;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.databinding.ActivityFeedbackBinding;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener,FeedbackView{

    /**
     * Built in onCreate with this activity as its view, so progress and result callbacks return to
     * this screen.
     */
    public FeedbackPresenter presenter;
    public ActivityFeedbackBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new FeedbackPresenterImpl(this);
        setDesignViewsAndColor();
        setHeaderView();
        setBodyView();
    }

    /**
     * Colors come from the shared ColorConfig instance, and the button label comes from
     * StringUtils.getAppKeyValue rather than straight from resources.
     */
    public final void setDesignViewsAndColor(){
        // set header main view properties
        binding.toolbarBinding.llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        binding.toolbarBinding.tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());

        // set button view properties
        binding.btnSubmit.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        binding.btnSubmit.setBackgroundColor(ColorConfig.getInstance().getSecondaryColor());
        binding.btnSubmit.setText(StringUtils.getAppKeyValue(this,R.string.submit));
    }
    public final void setHeaderView(){
        binding.toolbarBinding.tvTitle.setText(StringUtils.getAppKeyValue(this,R.string.feedback));
        binding.toolbarBinding.ivBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(binding.toolbarBinding.ivBack,ColorConfig.getInstance().getIconsColor());
        binding.toolbarBinding.ivBack.setOnClickListener(this);
    }
    public final void setBodyView(){
        binding.btnSubmit.setOnClickListener(this);
        // Only clears the email error once the text is valid; an invalid edit leaves any existing
        // error in place and never shows a new one.
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isValidEmail()) {
                    binding.tilEmail.setErrorEnabled(false);
                }

            }
        });
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isValidMessage()) {
                    binding.tilMessage.setErrorEnabled(false);
                }

            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btnSubmit:
                // Email is checked first, so when both fields are bad only the email error
                // appears, and the message error shows on a later tap once the email passes.
                if (!isValidEmail()) {
                    binding.tilEmail.setErrorEnabled(true);
                    binding.tilEmail.setError(StringUtils.getAppKeyValue(this,R.string.please_enter_valid_email));
                }
                else if (!isValidMessage()) {
                    binding.tilMessage.setErrorEnabled(true);
                    binding.tilMessage.setError(StringUtils.getAppKeyValue(this,R.string.please_enter_valid_message));
                }
                else{
                    // The values are read again through the EditText overload of getValidData, not
                    // taken from the strings built inside the isValid checks.
                    String email = Validation.getValidData(binding.etEmail);
                    String message = Validation.getValidData(binding.etMessage);
                    // The true argument is the presenter's isShowDialog flag.
                    presenter.postFeedback(FeedbackActivity.this,true,email,message);
                }
                break;
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
        }
    }
    public boolean isValidEmail() {
        // The text is trimmed and then passed through getValidData before the format check, so
        // leading or trailing spaces do not make an address fail.
        String email = binding.etEmail.getText().toString().trim();
        email = Validation.getValidData(email);
        if (!Validation.isValidateEmail(email)) {
            return false;
        }
        return true;
    }
    public boolean isValidMessage() {
        String message = binding.etMessage.getText().toString().trim();
        message = Validation.getValidData(message);
        // The comparison is strict: with a min_length_description of 10, a 10-character message
        // fails and an 11-character one passes.
        if(message.length() > getResources().getInteger(R.integer.min_length_description)){
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    public void onShowProgress() {
        showSpinner(FeedbackActivity.this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfFeedback(String message) {
        // The snackbar shows the fixed thank-you string; the message argument passed in is not
        // displayed.
        Utils.showSnackBar(FeedbackActivity.this, binding.llayout, getString(R.string.str_thankyou_feedback), StringUtils.getAppKeyValue(this,R.string.str_ok), false, false,null);
        Handler handler = new Handler();
        // Leaves the screen 3000 ms later, so the snackbar is visible first.
        handler.postDelayed(() -> exitActivityWithAnimation(),3000);
    }

    @Override
    public void onFailureOfFeedback(String message, int status) {
        // On failure the text from the presenter is shown and the screen stays open, so the form
        // can be submitted again.
        Utils.showSnackBar(FeedbackActivity.this, binding.llayout, message, StringUtils.getAppKeyValue(FeedbackActivity.this,R.string.str_ok), false, false,null);
    }
}
