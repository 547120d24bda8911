/*
 * Lets the user pick one of four interface languages, numbered 1 English, 2 Arabic, 3 Chinese and
 * 4 Hindi in MyApplication.selectedLangage. Tapping a row applies that locale at once and
 * recreates the activity, so the screen redraws in the new language. The choice is written to the
 * selected_language preference only when the button is pressed, and close or back restore the
 * saved value. The same screen serves a first-run flow and a settings entry; the isFromProfile
 * extra tells them apart and changes the button label and what the button does.
 */
package com.brisavan.base.language;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.fcm.MyFirebaseMessagingService;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.Utils;

import java.util.Locale;

public class LanguageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.llArabic)
    public LinearLayout llArabic;
    @BindView(R.id.llEnglish)
    public LinearLayout llEnglish;
    @BindView(R.id.llChinese)
    public LinearLayout llChinese;
    @BindView(R.id.ivArabicSelect)
    public AppCompatImageView ivArabicSelect;
    @BindView(R.id.ivEnglishSelect)
    public AppCompatImageView ivEnglishSelect;
    @BindView(R.id.ivChineseSelect)
    public AppCompatImageView ivChineseSelect;
    @BindView(R.id.ivArabic)
    public AppCompatImageView ivArabic;
    @BindView(R.id.ivEnglish)
    public AppCompatImageView ivEnglish;
    @BindView(R.id.ivChinese)
    public AppCompatImageView ivChinese;
    @BindView(R.id.btnNext)
    public AppCompatButton btnNext;
    @BindView(R.id.llClose)
    public LinearLayout llClose;
    @BindView(R.id.ivClose)
    public AppCompatImageView ivClose;
    @BindView(R.id.llHindi)
    public LinearLayout llHindi;
    @BindView(R.id.ivHindiSelect)
    public AppCompatImageView ivHindiSelect;
    @BindView(R.id.llLanguage)
    public LinearLayout llLanguage;
    @BindView(R.id.tvlblChooseLanguage)
    public TextViewRalewayRegular tvlblChooseLanguage;
    @BindView(R.id.tvlblEnglish)
    public TextViewRalewayRegular tvlblEnglish;
    @BindView(R.id.tvlblArabic)
    public TextViewRalewayRegular tvlblArabic;
    @BindView(R.id.tvlblChinese)
    public TextViewRalewayRegular tvlblChinese;
    @BindView(R.id.tvlblHindi)
    public TextViewRalewayRegular tvlblHindi;
    /**
     * Set to true when the screen is opened with the isFromProfile extra; it selects the Update
     * label and makes the button close the screen instead of continuing into the app.
     */
    public boolean isSettingScreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Utils.setStatusBarColor(this, R.color.colorBlue);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // Fills the @BindView fields through LanguageActivity_ViewBinding, so none of them may be
        // used before this call.
        ButterKnife.bind(this);

        // recreate keeps the same intent, so this branch picks the same mode again after every
        // language switch.
        if (getIntent().hasExtra("isFromProfile")) {
            isSettingScreen = true;
            llClose.setVisibility(View.VISIBLE);
            btnNext.setText(getResources().getString(R.string.str_update));
        } else {
            isSettingScreen = false;
            llClose.setVisibility(View.GONE);
            btnNext.setText(getResources().getString(R.string.str_next));
        }
        Log.d("selectedLangage", "" + MyApplication.selectedLangage);
        setDesignViewsAndColor();
        initializeViewController();
    }

    public final void setDesignViewsAndColor(){
        // set text view properties
        tvlblChooseLanguage.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblEnglish.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblArabic.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblChinese.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblHindi.setTextColor(ColorConfig.getInstance().getBlackColor());

        // set button view properties
        btnNext.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        ColorComponents.setBackgroundTint(btnNext,ColorConfig.getInstance().getSecondaryColor());

        // set image view properties
        ColorComponents.setIconTint(ivClose,ColorConfig.getInstance().getBlackColor());

        // set texts
        tvlblChooseLanguage.setText(StringUtils.getAppKeyValue(this,R.string.str_choose_preffered_language));
        tvlblEnglish.setText(StringUtils.getAppKeyValue(this,R.string.str_english));
        tvlblArabic.setText(StringUtils.getAppKeyValue(this,R.string.str_arabic));
        tvlblChinese.setText(StringUtils.getAppKeyValue(this,R.string.str_chinese));
        tvlblHindi.setText(StringUtils.getAppKeyValue(this,R.string.str_hindi));
        // Repeats the label choice made in onCreate, this time through StringUtils, so the app-key
        // text replaces the plain resource string.
        if (isSettingScreen){
            btnNext.setText(StringUtils.getAppKeyValue(this, R.string.str_update));
        } else {
            btnNext.setText(StringUtils.getAppKeyValue(this, R.string.str_next));
        }
    }

    /**
     * Refreshes the check marks from MyApplication.selectedLangage whenever the activity comes
     * back after being stopped.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        setSelectedLanguage();
    }

    public final void initializeViewController() {
        llArabic.setOnClickListener(this);
        llEnglish.setOnClickListener(this);
        llChinese.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        llHindi.setOnClickListener(this);
        // Brings the locale in line with the current selection. When they differ this recreates
        // the activity, and in every case it updates the check marks.
        setLayoutDirection(LanguageActivity.this, MyApplication.selectedLangage);
        setDeviceToken();
    }

    /**
     * Shows exactly one check mark; any value other than 2, 3 or 4, including the default 1, falls
     * through to English.
     */
    public final void setSelectedLanguage() {
        if (MyApplication.selectedLangage == 2) {
            ivEnglishSelect.setVisibility(View.GONE);
            ivArabicSelect.setVisibility(View.VISIBLE);
            ivChineseSelect.setVisibility(View.GONE);
            ivHindiSelect.setVisibility(View.GONE);

        } else if (MyApplication.selectedLangage == 3) {
            ivEnglishSelect.setVisibility(View.GONE);
            ivArabicSelect.setVisibility(View.GONE);
            ivChineseSelect.setVisibility(View.VISIBLE);
            ivHindiSelect.setVisibility(View.GONE);

        } else if (MyApplication.selectedLangage == 4) {
            ivEnglishSelect.setVisibility(View.GONE);
            ivArabicSelect.setVisibility(View.GONE);
            ivChineseSelect.setVisibility(View.GONE);
            ivHindiSelect.setVisibility(View.VISIBLE);

        }else {
            ivEnglishSelect.setVisibility(View.VISIBLE);
            ivArabicSelect.setVisibility(View.GONE);
            ivChineseSelect.setVisibility(View.GONE);
            ivHindiSelect.setVisibility(View.GONE);

        }
    }

    /**
     * Starts MyFirebaseMessagingService with an explicit intent on the application context.
     */
    public final void setDeviceToken() {
        new MyFirebaseMessagingService();
        Intent intent = new Intent(getApplicationContext(), MyFirebaseMessagingService.class);
        startService(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Row taps only switch the locale and the in-memory selection; nothing is saved until
            // btnNext is pressed.
            case R.id.llArabic:
                setLayoutDirection(LanguageActivity.this, 2);
                break;

            case R.id.llChinese:
                setLayoutDirection(LanguageActivity.this, 3);
                break;

            case R.id.llEnglish:
                setLayoutDirection(LanguageActivity.this, 1);
                break;

            // Discards an unconfirmed pick: the saved language, or 1 when none is stored, is
            // restored and applied before the screen closes.
            case R.id.ivClose:
                MyApplication.selectedLangage = PrefHelper.getInstance().getInt("selected_language", 1);
                setLayoutDirection(LanguageActivity.this, MyApplication.selectedLangage);
                exitActivityWithAnimation();
                break;

            case R.id.llHindi:
                setLayoutDirection(LanguageActivity.this, 4);
                break;
            case R.id.btnNext:
                // Persists the current pick; this is the only place in this class that writes
                // selected_language.
                PrefHelper.getInstance().setInt("selected_language", MyApplication.selectedLangage);
                if (isSettingScreen) {
                    // In settings mode both static LocaleUtils change flags are set to true and
                    // the screen closes.
                    LocaleUtils.isLocaleChanged = true;
                    LocaleUtils.isLocaleChangedDashboard = true;
                    exitActivityWithAnimation();
                } else {
                    // In first-run mode this records that a language has been chosen and continues
                    // through deepLinkingFilterForCategories. It passes true when the islogin
                    // preference is set, and otherwise passes the intent's isSignUpVisible extra.
                    PrefHelper.getInstance().setBoolean("isFirstTimeLanguage", true);
                    if (PrefHelper.getInstance().getBoolean("islogin",false)){
                        deepLinkingFilterForCategories(getIntent(), true, false);
                    }
                    else{
                        deepLinkingFilterForCategories(getIntent(), false, getIntent().getBooleanExtra("isSignUpVisible", false));
                    }
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Does the same restore as the close icon, so an unconfirmed pick is undone before the
        // back navigation.
        MyApplication.selectedLangage = PrefHelper.getInstance().getInt("selected_language", 1);
        setLayoutDirection(LanguageActivity.this, MyApplication.selectedLangage);
        super.onBackPressed();
    }

    /**
     * Each branch runs only when the selection differs from the language code that
     * LocaleUtils.getLocale reports. Example: with locale en and selectedLanguage 2, this sets
     * ar-QA, updates the application configuration, stores 2 and recreates. A second call with 2
     * after the recreate matches ar, so no branch runs and only the check marks update. Numbers
     * outside 1 to 4 match no branch.
     */
    public void setLayoutDirection(Context context, int selectedLanguage) {
        if (!LocaleUtils.getLocale(context).equalsIgnoreCase("ar") && selectedLanguage == 2) {
            LocaleUtils.setLocale(context, new Locale("ar", "QA"));
            LocaleUtils.updateConfig(MyApplication.getInstance(), context.getResources().getConfiguration());
            MyApplication.selectedLangage = 2;
            reCreateActivity();
        } else if (!LocaleUtils.getLocale(context).equalsIgnoreCase("zh") && selectedLanguage == 3) {
            LocaleUtils.setLocale(context, new Locale("zh", "CHINA"));
            LocaleUtils.updateConfig(MyApplication.getInstance(), context.getResources().getConfiguration());
            MyApplication.selectedLangage = 3;
            reCreateActivity();
        } else if (!LocaleUtils.getLocale(context).equalsIgnoreCase("en") && selectedLanguage == 1) {
            LocaleUtils.setLocale(context, new Locale("en", "US"));
            LocaleUtils.updateConfig(MyApplication.getInstance(), context.getResources().getConfiguration());
            MyApplication.selectedLangage = 1;
            reCreateActivity();
        } else if (!LocaleUtils.getLocale(context).equalsIgnoreCase("hi") && selectedLanguage == 4) {
            LocaleUtils.setLocale(context, new Locale("hi", "IN"));
            LocaleUtils.updateConfig(MyApplication.getInstance(), context.getResources().getConfiguration());
            MyApplication.selectedLangage = 4;
            reCreateActivity();
        }
        // Runs whether or not a branch fired, so the check marks follow
        // MyApplication.selectedLangage after every call.
        setSelectedLanguage();
    }

    public void reCreateActivity() {
        super.recreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes every new configuration to LocaleUtils.updateConfig for the application object as
        // well as for this activity.
        LocaleUtils.updateConfig(MyApplication.getInstance(), newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
