/*
 * Builds a screen whose header takes its colours and title from the app configuration, then loads
 * a fixed remote page into a WebView. A progress bar covers each page load. The WebViewClient both
 * keeps navigation inside the view and drives that loader, and the back icon closes the screen
 * with the base activity's exit animation.
 */
package com.brisavan.base.aboutus;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;

/**
 * Shows the about-us page (the same page the intro popup loads) in a WebView under a themed
 * header, like PrivacyPolicyActivity.
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.wvAboutUs)
    public WebView wvAboutUs;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.prgLoader)
    public ProgressBar prgLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView, because the generated binder looks the ids up in the
        // inflated layout; before this call every view field is null.
        ButterKnife.bind(this);

        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.aboutUs));

        // The icon is shown, given its drawable and tinted to the configured icon colour so it
        // stays readable on the primary-colour header.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);

        // Scripts are off by default in a WebView, so the page is loaded with them switched on
        // here.
        wvAboutUs.getSettings().setJavaScriptEnabled(true);
        // Setting a client keeps link navigation inside this WebView, and its started and finished
        // callbacks show and hide the loader, so the loader is visible from the start of each page
        // load until that page finishes.
        wvAboutUs.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (prgLoader != null) {
                    prgLoader.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (prgLoader != null) {
                    prgLoader.setVisibility(View.GONE);
                }
            }
        });
        wvAboutUs.loadUrl("https://manage.example/aboutuswebview/00000000-0000-0000-0000-000000000000");
    }

    @Override
    public void onClick(View view) {
        // Only the back icon registers this listener, so the id check just keeps any other view
        // from triggering the exit.
        if (view.getId() == R.id.ivBack) {
            exitActivityWithAnimation();
        }
    }
}
