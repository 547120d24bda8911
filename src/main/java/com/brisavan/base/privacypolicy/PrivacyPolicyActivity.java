/*
 * Shows the privacy policy page in a WebView under a themed header with a back icon. onCreate
 * inflates the layout and binds views, then colors the header, fills the title and back icon, and
 * finally configures and loads the WebView. Each of these setters dereferences bound fields, so
 * binding has to come first. A WebViewClient shows the progress bar while a page loads and keeps
 * link clicks inside the WebView, so back steps through the WebView's own history before the
 * screen closes.
 */
package com.brisavan.base.privacypolicy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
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

public class PrivacyPolicyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.wvPrivacyPolicy)
    public WebView wvPrivacyPolicy;
    @BindView(R.id.llayout)
    public LinearLayout llayout;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.prgLoader)
    public ProgressBar prgLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // calling the setters before it would hit null fields.
        ButterKnife.bind(this);

        setDesignViewsAndColor();
        setHeaderView();
        setBodyView();
    }

    @Override
    public void onBackPressed() {
        // Since links open inside the WebView, back first returns to the previous page there, and
        // the activity exits only when there is no history left.
        if (this.wvPrivacyPolicy.canGoBack()) {
            this.wvPrivacyPolicy.goBack();
        } else {
            exitActivityWithAnimation();
        }
    }

    /**
     * Set Color To All Views
     */
    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
    }

    /**
     * Set Header Logic
     */
    public final void setHeaderView() {
        //TITLE TEXT
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_privacy_policy));

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        // The icon color comes from ColorConfig rather than from the drawable, so it follows the
        // configured theme.
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);
    }

    /**
     * Set Body View And Logic
     */
    public final void setBodyView() {


        WebSettings webSettings = wvPrivacyPolicy.getSettings();
        // DOM storage and JavaScript are switched on so scripted pages can run.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // With this fixed string, the server sees this user agent instead of the WebView's default
        // one.
        webSettings.setUserAgentString("Mozilla/6.0 (Windows NT 6.2; WOW64; rv:16.0.1) Gecko/20121011 Firefox/16.0.1");
        wvPrivacyPolicy.setWebChromeClient(new WebChromeClient());

        //PRIVACY POLICY
        openPrivacyPolicy("https://policy.example/privacypolicy/00000000-0000-0000-0000-000000000000");
    }

    public final void openPrivacyPolicy(String privacyPolicyUrl) {
        wvPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        wvPrivacyPolicy.loadUrl(privacyPolicyUrl);
        // The client's callbacks drive prgLoader: it is shown on every page start and hidden on
        // finish or error.
        wvPrivacyPolicy.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (prgLoader != null) {
                    prgLoader.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps every clicked link
                // inside this WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (prgLoader != null) {
                    prgLoader.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload can also fire for a failing subresource, not only the main page,
                // so the loader may hide before the page is done.
                super.onReceivedError(view, request, error);
                if (prgLoader != null) {
                    prgLoader.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // ivBack is the only view given this listener here, so the id check is the single exit
        // path from a click.
        if (view.getId() == R.id.ivBack) {
            exitActivityWithAnimation();
        }
    }
}
