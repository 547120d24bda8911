/*
 * Runs the launch screen: it shows a logo, makes sure some configuration JSON is stored, and
 * checks for app updates before moving on. onCreate binds the views and asks the presenter for the
 * logo, and onResume redraws the logo and starts the update check. nextScreen runs only when
 * neither the in-app update check nor checkPlayStoreVersion reports an update. It then requests
 * colours and, splashHold ms later, the settings list. The presenter answers through the
 * SplashView callbacks, and onSuccessOfIsSignUpVisible then opens the language screen or hands the
 * launch intent to the inherited deep-link routing.
 */
package com.brisavan.base.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.language.LanguageActivity;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;
import com.brisavan.base.utils.inappupdate.InAppUpdateManager;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements SplashView {
    public static final String TAG = "SplashActivity";

    /**
     * Created in initializeViewController, so it is null until onCreate has run; nextScreen and
     * every presenter call rely on it.
     */
    public SplashPresenter splashPresenter;
    @BindView(R.id.rlayout)
    public RelativeLayout rlayout;
    @BindView(R.id.ivAppLogo)
    public AppCompatImageView ivAppLogo;

    /**
     * Gap between starting the colour request and starting the settings request; with 2000 the
     * settings call begins two seconds after nextScreen.
     */
    public long splashHold = 2000;//time in ms

    /**
     * Rebuilt on every checkForAppUpdate call, so each onResume and each cancelled update result
     * creates a new manager.
     */
    public InAppUpdateManager inAppUpdateManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must follow setContentView so rlayout and ivAppLogo resolve from the inflated layout,
        // and precede initializeViewController, whose logo callback draws into ivAppLogo.
        ButterKnife.bind(this);
        initializeViewController();

        // An empty-object string means no configuration is stored yet; the bundled config.json
        // asset is stored so reads have a base until the settings response stores an
        // INSTANCE_CONFIGURATION value.
        if (Config.getInstance().getConfigPrefString().equals((new JSONObject()).toString())) {
            String json = Utils.getJsonDataFromAsset(SplashActivity.this, "config.json");
            // A null or empty asset read leaves the stored string as the empty object.
            if (json != null && !json.isEmpty()) {
                Config.getInstance().storeConfigPrefString(json);
                Debug.trace("Stored Config-", "=>" + Config.getInstance().getConfigPrefString());
            }
        }


    }

    public final void initializeViewController() {

        splashPresenter = new SplashPresenterImpl(this);
        // Passing true makes the interactor call onShowProgress before the request is sent.
        splashPresenter.getAppLogo(SplashActivity.this, true);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the logo on every resume, separately from the onSuccessOfGetAppLogo callback
        // that redraws it after the logo request.
        GlideImage.setCompanyLogo(SplashActivity.this, ivAppLogo);
        checkForAppUpdate();
    }

    public void checkForAppUpdate() {

        // 530 is also the request code onActivityResult matches, so the two values have to stay
        // equal.
        inAppUpdateManager = InAppUpdateManager
                .Builder(SplashActivity.this, 530)
                .resumeUpdates(true)
                .mode(InAppUpdateManager.UpdateMode.IMMEDIATE);
        inAppUpdateManager.setUpdateAvailableListener(new InAppUpdateManager.OnUpdateAvailableListener() {
            @Override
            public void isUpdateAvailable(boolean isUpdateAvailable) {
                // Two-stage check: the store-version check runs only when the in-app check finds
                // nothing, and nextScreen runs only when that also finds nothing; if either
                // reports an update, the splash screen stays put.
                if (!isUpdateAvailable) {
                    checkPlayStoreVersion(SplashActivity.this, new BaseActivity.OnUpdateAvailableListener() {
                        @Override
                        public void isUpdateAvailable(boolean isAvailable) {
                            if (!isAvailable) {
                                nextScreen();
                            }
                        }
                    });
                }
            }
        });
        inAppUpdateManager.checkForAppUpdate();


    }

    public final void nextScreen() {

        // The colour request (and the language request it starts) go out at once; the settings
        // request that decides the next screen is posted splashHold ms later on a Handler tied to
        // the calling thread's looper.
        splashPresenter.getColorCode(SplashActivity.this, true);
        new Handler().postDelayed(() -> {
            PrefHelper.getInstance().getBoolean("islogin", false);
            setIntroPopup();
            splashPresenter.isVisibleSignUpButton(SplashActivity.this, true);
        }, splashHold);
    }

    public void setIntroPopup() {
        // Only ever sets the flag to true; a false config value leaves any earlier
        // MyApplication.isIntroPopOpen value unchanged.
        if (Config.getInstance().isIntroPopOpen()) {
            MyApplication.isIntroPopOpen = true;
        }
    }

    @Override
    public void onShowProgress() {
        showSpinner(SplashActivity.this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfGetAppLogo() {
        GlideImage.setCompanyLogo(SplashActivity.this, ivAppLogo);
    }

    @Override
    public void onSuccessOfIsSignUpVisible(boolean isSignUp) {

        // The language screen opens while multi-language support is on and isFirstTimeLanguage is
        // still false; it gets the sign-up flag plus every extra of the launching intent, so
        // deep-link data is passed on.
        if (Config.getInstance().isMultiLanguageSupport() && !PrefHelper.getInstance().getBoolean("isFirstTimeLanguage", false)) {
            startActivitywithAnimation(new Intent(SplashActivity.this, LanguageActivity.class)
                    .putExtra("isSignUpVisible", isSignUp).putExtras(getIntent()), true);
        } else {

            // When islogin is set the routing gets true and a sign-up flag of false; otherwise it
            // gets false and the server's isSignUp value.
            if (PrefHelper.getInstance().getBoolean("islogin", false)) {
                deepLinkingFilterForCategories(getIntent(), true, false);
            } else {
                deepLinkingFilterForCategories(getIntent(), false, isSignUp);
            }
        }
    }

    @Override
    public void onFailure(String message, int status) {

        // Every failure forwarded by the presenter, from the logo, colour, language or settings
        // request, ends up here as a snackbar with an OK action text.
        Utils.showSnackBar(this, rlayout, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result for request 530 restarts the whole update check, so nextScreen can
        // still be reached once no update is reported.
        if (requestCode == 530) {
            if (resultCode == RESULT_CANCELED) {
                checkForAppUpdate();
                Log.d(TAG, "Update flow failed! Result code: " + resultCode);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
