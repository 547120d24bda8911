/*
 * Shows one product's details, fetched by the id passed in the launching intent, and lets the user
 * add it to the cart or inquiry list, buy it now, or share it. onCreate asks the
 * DashboardPresenter for the product. The presenter answers through the DashboardView callbacks.
 * onSuccessOfSingleProduct stores the bean and only then builds the header and body, because both
 * read productBean. The body sets up a media slider, detail rows parsed from JSON strings on the
 * bean, a quantity stepper that rescales the shown price, and two tabs that switch between the
 * detail list and a web view of the brochure. Sharing first shortens the product URL, then, after
 * the storage permission check, downloads the first media image or the brochure with OkDownload
 * and passes the text and any file to ShareComposer.
 */
package com.brisavan.base.dashboard.product_detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.android.volley.Request;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.sharing.composer.ShareComposer;
import com.sharing.composer.TextMimeType;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.HeightWrappingViewPager;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.TouchyWebView;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.product_detail.adapter.ProductDetailsAdapter;
import com.brisavan.base.dashboard.product_detail.adapter.ProductsSliderAdapter;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.FileUtils;
import com.brisavan.base.utils.LinePagerIndicatorDecoration;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NextviewProductDetailsActivity extends BaseActivity implements View.OnClickListener, DashboardView {

    @BindView(R.id.rvProductSlider)
    public RecyclerView rvProductSlider;
    @BindView(R.id.tvCategoryName)
    public AppCompatTextView tvCategoryName;
    @BindView(R.id.tvProductName)
    public AppCompatTextView tvProductName;
    @BindView(R.id.tvCategoryName1)
    public AppCompatTextView tvCategoryName1;
    @BindView(R.id.tvProductName1)
    public AppCompatTextView tvProductName1;
    @BindView(R.id.tvProductPrice)
    public AppCompatTextView tvProductPrice;
    @BindView(R.id.tvProductPrice1)
    public AppCompatTextView tvProductPrice1;
    @BindView(R.id.tvProductDescription)
    public AppCompatTextView tvProductDescription;
    @BindView(R.id.tvlblProductdetail)
    public TextViewRalewayMedium tvlblProductdetail;
    @BindView(R.id.rvProductDetails)
    public RecyclerView rvProductDetails;
    @BindView(R.id.btnAddTocart)
    public ButtonRalewayRegular btnAddTocart;
    @BindView(R.id.btnBuyNow)
    public ButtonRalewayRegular btnBuyNow;
    @BindView(R.id.llayout)
    public LinearLayout llayout;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.ivShare)
    public AppCompatImageView ivShare;
    @BindView(R.id.tvCartCounter)
    public AppCompatTextView tvCartCounter;
    @BindView(R.id.ivCart)
    public AppCompatImageView ivCart;
    @BindView(R.id.tvTotalCounts)
    public TextViewRalewayRegular tvTotalCounts;
    @BindView(R.id.ivDecreaseCounter)
    public AppCompatImageView ivDecreaseCounter;
    @BindView(R.id.ivAddCounter)
    public AppCompatImageView ivAddCounter;
    @BindView(R.id.tvlblQty)
    public TextViewRalewayMedium tvlblQty;
    @BindView(R.id.llBottom)
    public LinearLayout llBottom;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.llProductDetails)
    public LinearLayout llProductDetails;
    @BindView(R.id.llProductDetail)
    public LinearLayout llProductDetail;
    @BindView(R.id.llMenu)
    public LinearLayout llMenu;
    @BindView(R.id.llProductDescription)
    public LinearLayout llProductDescription;
    @BindView(R.id.pager)
    public HeightWrappingViewPager pager;
    @BindView(R.id.tabs)
    public TabLayout tabs;
    @BindView(R.id.webview)
    public TouchyWebView webview;

    //Data Array
    public ArrayList<ProductBean.Productmedium> productMediaBeansList = new ArrayList<>();
    /**
     * Detail rows parsed from the product's productdetails JSON array and shown by
     * productDetailsAdapter; setProductDetailInArray replaces this reference rather than filling
     * it.
     */
    public ArrayList<ProductDetailKeyValueBean> productDetailsList = new ArrayList<>();
    /**
     * Label and amount pairs from the jewelleryData block of the product's other JSON; each call
     * to setProductDetailInArray appends to it without clearing.
     */
    public ArrayList<ProductDetailKeyValueBean> productBreakdownList = new ArrayList<>();

    /**
     * Must hold a UUID string by the time onCreate calls UUID.fromString, which throws
     * IllegalArgumentException for any other form.
     */
    public String productID = "";
    /**
     * Null until onSuccessOfSingleProduct runs; the header, body, share and cart code all read it.
     */
    public ProductBean productBean;
    public ProductDetailsAdapter productDetailsAdapter;
    public ProductsSliderAdapter sliderAdapter;
    /**
     * When true, setBodyView hides the bottom bar with the quantity stepper and the cart and buy
     * buttons.
     */
    public boolean isFromCart = false;
    /**
     * Changes back navigation so that it opens the main dashboard instead of just leaving this
     * screen.
     */
    public boolean isFromDeepLink = false;
    /**
     * Quantity the user has chosen. It starts at 1, and the stepper keeps it at or below the
     * available quantity and at or above the minimum order quantity.
     */
    public int counter = 1;
    public DashboardPresenter dashboardPresenter;
    /**
     * Tells onSuccessOfAddToCart whether the request came from Buy Now (false), which opens the
     * cart afterwards; it is reset to true after that.
     */
    public boolean isClickAddToCart = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nextview_productdetails);
        // Views must be bound before setDesignViewsAndColor touches them, and the presenter must
        // exist before the product request below.
        ButterKnife.bind(this);
        dashboardPresenter = new DashboardPresenterImpl(this);
        setDesignViewsAndColor();

        // Without extras, productID keeps its initial value and the flags stay false.
        Bundle bnd = getIntent().getExtras();
        if (bnd != null) {
            productID = bnd.getString("productID");
            isFromCart = bnd.getBoolean("isFromCart");
            isFromDeepLink = bnd.getBoolean(Constant.IS_FROM_DEEP_LINK, false);
        }

        // The request is asynchronous; the screen content is built in onSuccessOfSingleProduct
        // once the product arrives.
        dashboardPresenter.getSingleProduct(this, UUID.fromString(productID), true);

        tvlblProductdetail.setVisibility(View.GONE);
    }

    public final void setDesignViewsAndColor() {
        // Colours come from the ColorConfig singleton and labels from StringUtils.getAppKeyValue,
        // so the theme and text follow the app configuration instead of fixed resources.
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        tvProductName.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvProductName1.setTextColor(ColorConfig.getInstance().getSecondaryColor());
        tvCategoryName.setTextColor(ColorConfig.getInstance().getCategoryColor());
        tvCategoryName1.setTextColor(ColorConfig.getInstance().getCategoryColor());
        tvProductPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvProductPrice1.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvProductDescription.setTextColor(ColorConfig.getInstance().getDescriptionColor());
        tvlblProductdetail.setTextColor(ColorConfig.getInstance().getDescriptionColor());
        tvlblQty.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvTotalCounts.setTextColor(ColorConfig.getInstance().getBlackColor());

        btnAddTocart.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        btnBuyNow.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        ColorComponents.setBackgroundTint(btnAddTocart, ColorConfig.getInstance().getSecondaryColor());
        ColorComponents.setBackgroundTint(btnBuyNow, ColorConfig.getInstance().getSecondaryColor());

        tabs.setSelectedTabIndicatorColor(ColorConfig.getInstance().getBlackColor());

        tvlblProductdetail.setText(StringUtils.getAppKeyValue(this, R.string.product_details));
        btnBuyNow.setText(StringUtils.getAppKeyValue(this, R.string.buy_now));
        tvlblQty.setText(StringUtils.getAppKeyValue(this, R.string.qty));

        // In inquiry mode there is no Buy Now, and the add button becomes "add to inquiry";
        // setBodyView also hides the prices in this mode.
        if (Config.getInstance().isInquiryMode()) {
            btnBuyNow.setVisibility(View.GONE);
            btnAddTocart.setText(StringUtils.getAppKeyValue(this, R.string.str_add_to_inquiry));
        } else {
            btnBuyNow.setVisibility(View.VISIBLE);
            btnAddTocart.setText(StringUtils.getAppKeyValue(this, R.string.str_add_to_cart));
        }
    }

    public final void setHeaderView() {

        if (productBean != null) {
            // Title falls back to the string resource only when no product is loaded yet.
            tvTitle.setText(productBean.getName() + "");
        } else {
            tvTitle.setText(R.string.str_product_details);
        }

        //BACK
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        // Click handling for back and share goes through this activity's onClick switch.
        ivBack.setOnClickListener(this);

        //Cart
        ivCart.setVisibility(View.GONE);

        // The share icon appears only when the stored is_share_enabled preference is true; the
        // default is hidden.
        if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.GONE);
        }

        ivShare.setOnClickListener(this);
        ColorComponents.setIconTint(ivShare, ColorConfig.getInstance().getIconsColor());
    }

    public final void setBodyView() {
        btnAddTocart.setOnClickListener(this);
        btnBuyNow.setOnClickListener(this);

        // Sizes the slider to half the screen height, for example 1920 px tall gives 960 px. The
        // cast requires the slider's parent to be a LinearLayout.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels / 2;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rvProductSlider.getLayoutParams();
        layoutParams.height = height;
        rvProductSlider.setLayoutParams(layoutParams);

        if (isFromCart) {
            llBottom.setVisibility(View.GONE);
        }

        if (Config.getInstance().isInquiryMode()) {
            // INVISIBLE rather than GONE keeps the price views' space, so the layout does not
            // shift in inquiry mode.
            tvProductPrice.setVisibility(View.INVISIBLE);
            tvProductPrice1.setVisibility(View.INVISIBLE);
        } else {
            tvProductPrice.setVisibility(View.VISIBLE);
            tvProductPrice1.setVisibility(View.VISIBLE);
        }

        if (productBean != null) {

            tvProductName.setText(productBean.getName());
            tvProductName1.setText(productBean.getName());

            tvProductPrice.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(productBean.getPrice())));
            tvProductPrice1.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(productBean.getPrice())));

            // Category text is set only when a category exists and its name is non-empty;
            // otherwise the layout's text stays.
            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                tvCategoryName.setText(productBean.getCategory().getName());
                tvCategoryName1.setText(productBean.getCategory().getName());
            }

            // The description section is shown only when the text left after
            // Validation.getValidData is non-empty.
            if (productBean.getDescription() != null && !Validation.getValidData(productBean.getDescription()).isEmpty()) {
                llProductDescription.setVisibility(View.VISIBLE);
                tvProductDescription.setText(productBean.getDescription() + "");
            } else {
                llProductDescription.setVisibility(View.GONE);
            }


        }

        // Rebuilt from scratch so the slider never shows stale media. A video link goes first, so
        // it is page 0, followed by the product's media items.
        productMediaBeansList = new ArrayList<>();

        if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
            // The video entry is marked with setVideoUrl(true), and its link is stored in the
            // productname field for the slider adapter to read.
            ProductBean.Productmedium productBeanNew = new ProductBean.Productmedium();
            productBeanNew.setVideoUrl(true);
            productBeanNew.setProductname(productBean.getVideourllink());
            productMediaBeansList.add(productBeanNew);
        }

        if (productBean != null && productBean.getProductmedia() != null) {
            productMediaBeansList.addAll(productBean.getProductmedia());
        }

        // update images in slider
        sliderAdapter = new ProductsSliderAdapter(this, productMediaBeansList);
        // A horizontal list with a PagerSnapHelper moves one item per swipe, like a pager;
        // LinePagerIndicatorDecoration draws the page indicator.
        rvProductSlider.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvProductSlider.addItemDecoration(new LinePagerIndicatorDecoration());
        rvProductSlider.setAdapter(sliderAdapter);

        SnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(rvProductSlider);

        // Must run before the adapter is created, because it can swap productDetailsList for a new
        // list and the adapter keeps the reference it is given.
        setProductDetailInArray();

        productDetailsAdapter = new ProductDetailsAdapter(this, productDetailsList);
        rvProductDetails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProductDetails.setAdapter(productDetailsAdapter);

        // Hides the detail section when parsing produced no rows.
        if (productDetailsList.size() <= 0) {
            llProductDetail.setVisibility(View.GONE);
        }

        ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increments up to availablequantity. For example, with 3 available and counter at
                // 3, the tap does nothing; at 2 it becomes 3 and the price shows unit price × 3.
                if (counter < productBean.getAvailablequantity()) {
                    counter++;
                    tvTotalCounts.setText(counter + "");
                    setAmount(counter);
                }
            }
        });

        ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The minimum defaults to 1 when the product gives none. For example, with a
                // minimum of 2 and counter at 2, the tap does nothing.
                int minimumOrderQty = 1;
                if (productBean.getMininumOrderQuantity() != null) {
                    minimumOrderQty = productBean.getMininumOrderQuantity();
                }

                if (counter > minimumOrderQty) {
                    counter--;
                    tvTotalCounts.setText(counter + "");
                    setAmount(counter);
                }
            }
        });


        // Tab 0 shows the product detail list and tab 1 shows the specs web view; the listener
        // below swaps their visibility.
        tabs.addTab(tabs.newTab().setText(StringUtils.getAppKeyValue(this, R.string.product)));
        tabs.addTab(tabs.newTab().setText(StringUtils.getAppKeyValue(this, R.string.specs)));

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    llProductDetails.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);

                } else {
                    llProductDetails.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // set up webview
        setUpWebview();

    }

    public void setUpWebview() {
        // Enables JavaScript, turns off zoom controls and sets a fixed desktop browser user agent
        // for the embedded document viewer.
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(false);
        webview.setBackgroundColor(ColorConfig.getInstance().getWhiteColor());
        String userAgent = "Mozilla/6.0 (Windows NT 6.2; WOW64; rv:16.0.1) Gecko/20121011 Firefox/16.0.1";
        settings.setUserAgentString(userAgent);
        String brochureUrl;
        // Uses the product's brochure file under the media download path when one is set;
        // otherwise it uses a fixed datasheet address.
        if (productBean.getProductbrochure() != null && !productBean.getProductbrochure().isEmpty()){
            brochureUrl = "https://media.storefront.example/api/containers/productmedia-528356/download/" + productBean.getProductbrochure();
        }else {
            brochureUrl = "https://datasheets.example/wp-content/uploads/2019/03/Data-Sheet-32S.pdf";
        }

        // The brochure address is appended as the url query parameter of an embeddable online
        // document viewer, so the PDF renders inside the WebView.
        webview.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + brochureUrl);
    }

    public void setAmount(int qty) {
        // Total is unit price times quantity, for example 250.0 × 3 = 750.0, formatted with the
        // currency symbol into both price views.
        double dbTotal = productBean.getPrice() * qty;
        tvProductPrice.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(dbTotal)));
        tvProductPrice1.setText(Utils.getStringWithCurrancySymbol(this, Utils.getCurrencyFormate(dbTotal)));
    }

    /**
     * Reads two optional JSON strings from the bean. A JSONException in either block is caught and
     * logged, so that block stops where it failed while the other block still runs.
     */
    public void setProductDetailInArray() {

        // parse other info
        if (productBean != null && productBean.getOther() != null && !productBean.getOther().isEmpty()) {

            try {
                JSONObject jsonObject = new JSONObject(productBean.getOther());

                // The breakdown uses the jewelleryData object: its name and weightintoprice give
                // one row, and each makingcharges entry gives another.
                if (jsonObject.has("jewelleryData")) {

                    JSONObject jsonObjectJewelleryData = jsonObject.getJSONObject("jewelleryData");

                    // take attribute and value to display detail
                    if (jsonObjectJewelleryData.has("name") && jsonObjectJewelleryData.has("weightintoprice")) {
                        productBreakdownList.add(new ProductDetailKeyValueBean(jsonObjectJewelleryData.getString("name"), jsonObjectJewelleryData.getString("weightintoprice")));
                    }

                    JSONArray jsonArrayMakingCharges = null;
                    if (jsonObjectJewelleryData.has("makingcharges")) {
                        jsonArrayMakingCharges = jsonObjectJewelleryData.getJSONArray("makingcharges");
                    }

                    if (jsonArrayMakingCharges != null) {
                        for (int i = 0; i < jsonArrayMakingCharges.length(); i++) {
                            JSONObject jsonObjectMakingCharge = jsonArrayMakingCharges.getJSONObject(i);
                            // Only charges with a pricelable are added. getDouble throws when
                            // amount is missing or not numeric, which ends the loop but keeps rows
                            // already added.
                            if (jsonObjectMakingCharge.has("pricelable")) {
                                productBreakdownList.add(new ProductDetailKeyValueBean(jsonObjectMakingCharge.getString("pricelable").toString(), Double.valueOf(jsonObjectMakingCharge.getDouble("amount"))));
                            }
                        }
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // parse PRODUCT DETAILS Info
        if (productBean != null && productBean.getProductdetails() != null && !productBean.getProductdetails().isEmpty()) {

            try {
                JSONArray jsonArray = new JSONArray(productBean.getProductdetails());
                // Rows are collected in a temporary list and assigned only after the whole array
                // parses. A malformed array, or an entry with lable but no data, leaves the
                // previous list unchanged.
                ArrayList<ProductDetailKeyValueBean> productDetailsListnew = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // Entries without a lable key are skipped.
                    if (jsonObject.has("lable")) {
                        productDetailsListnew.add(new ProductDetailKeyValueBean(jsonObject.getString("lable"), jsonObject.getString("data")));
                    }
                }
                productDetailsList = productDetailsListnew;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the zero floor to the shared cart counter when the screen returns.
        setCartCounter();
    }

    @Override
    public void onBackPressed() {
        // A deep-linked launch opens MainDashboardActivity; otherwise the screen closes with the
        // exit animation.
        if (isFromDeepLink) {
            Intent intent = new Intent(this, MainDashboardActivity.class);
            startActivitywithAnimation(intent, true);
        } else {
            exitActivityWithAnimation();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivShare:
                // When the product has a brochure, a dialog offers two choices. Choice 1 shares
                // the shortened product link with the first image; choice 2 downloads the brochure
                // and shares it with an empty message.
                if (productBean.getProductbrochure() != null && !productBean.getProductbrochure().isEmpty()) {
                    CustomDialog.getInstance().showShareDialog(this, position -> {
                        if (position == 1) {
                            getShortenUrlAPICall(this, ApiList.getProductShareUrl(productBean.getId().toString()));
                        } else if (position == 2) {
                            isCheckPermissionForDownload("", "https://media.storefront.example/api/containers/productmedia-528356/download/" + productBean.getProductbrochure());
                        }
                    });
                } else {
                    getShortenUrlAPICall(this, ApiList.getProductShareUrl(productBean.getId().toString()));
                }
                break;
            case R.id.ivThird:
                //open Cart Screen
                Intent intentCart = new Intent(this, CartListingActivity.class);
                startActivitywithAnimation(intentCart, false);
                break;
            case R.id.btnAddTocart:
                // The flag is set before the request because the result arrives asynchronously in
                // onSuccessOfAddToCart.
                isClickAddToCart = true;
                addToCart();
                break;
            case R.id.btnBuyNow:
                isClickAddToCart = false;
                addToCart();
                break;
        }
    }

    public void addToCart() {
        if (productBean != null) {
            // Nothing is sent when the product is already in the inquiry list.
            if (!productBean.getInInquiry()) {
                // Quantity is read from the counter text view. Integer.parseInt throws
                // NumberFormatException if that text is not a whole number.
                String qty = tvTotalCounts.getText().toString().trim();
                int intQty = Integer.parseInt(qty);
                // Line total sent with the request, for example 2 × 99.5 = 199.0.
                double price = productBean.getPrice() * intQty;
                // Guest mode sends no user or city id. Otherwise a UserModel instance is required,
                // and without one no request is made.
                if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                    dashboardPresenter.addToCart(this, null, price, intQty, productBean, null, "", true);
                } else {
                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.addToCart(this, UserModel.getInstance().getUserId(), price, intQty, productBean, UserModel.getInstance().getUserCityId(), "", true);
                    }
                }
            }
        }
    }

    /**
     * ==================================================
     * CART COUNTER
     * ==================================================
     */

    public final void setCartCounter() {
        // Only clamps the shared static counter to zero; for example, -1 becomes 0. No view is
        // updated here.
        if (Constant.CART_COUNTER <= 0) {
            Constant.CART_COUNTER = 0;
        }
    }

    public final void getNotificationCounter() {

        // Needs a logged-in UserModel. A stored customer user id takes precedence, with flag true;
        // otherwise the logged-in user's id is used, with flag false. The result arrives in
        // onSuccessOfNotificationCounter.
        if (UserModel.getInstance() != null) {
            if (PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                dashboardPresenter.getNotificationCounter(this, true, PrefHelper.getCustomerUserId());
            } else {
                dashboardPresenter.getNotificationCounter(this, false, UserModel.getInstance().getUserId());
            }
        }
    }

    /**
     * POSTs the product link to the shortening endpoint with Volley through RestClient. The
     * spinner shown first is hidden in both the success and the failure callback.
     */
    public void getShortenUrlAPICall(Context activity, String urlToshortened) {
        String url = ApiList.setShortenUrl();
        JSONObject params = WebserviceConstant.setShortenUrl(urlToshortened);
        BaseActivity.showSpinner(this);
        RestClient.getInstance().postJSONObjectRequest(activity, Request.Method.POST, url, params, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                BaseActivity.hideSpinner();

                // Gson maps the JSON response onto ShortenUrlBean to get the short link.
                ShortenUrlBean shortenUrlBeanResponse = MyApplication.getInstance().getGson().fromJson(response.toString(), new TypeToken<ShortenUrlBean>() {
                }.getType());

                String shareMsg = shortenUrlBeanResponse.getShortUrl() + "";
                // The message is built line by line: the short link, then the name, the price and
                // the video link, each only when present.
                if (!shareMsg.isEmpty()) {
                    shareMsg += "\n";
                }
                if (productBean.getName() != null && !productBean.getName().isEmpty()) {
                    shareMsg += "Product Name" + " : " + productBean.getName();
                    shareMsg += "\n";
                }

                // Together these conditions mean the price line is added only for a strictly
                // positive price.
                if (productBean.getPrice() != 0 && productBean.getPrice() > 0) {
                    shareMsg += "Price" + " : " + Utils.getStringWithCurrancySymbol(activity, Utils.getCurrencyFormate(productBean.getPrice()));
                    shareMsg += "\n";
                }

                if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
                    shareMsg += "Youtube Link" + " : " + productBean.getVideourllink();
                    shareMsg += "\n";
                }

                // An empty file array makes ShareComposer share text only.
                String[] str = new String[0];
                if (productBean.getProductmedia() != null && productBean.getProductmedia().size() > 0) {
                    // With media present, the first item's file is downloaded and attached. The
                    // share then happens in downloadAndShare after the permission check.
                    String strUrl = "https://media.storefront.example/api/containers/productmedia-528356/download/" + productBean.getProductmedia().get(0).getProductname();

                    //Download image then send in share
                    isCheckPermissionForDownload(shareMsg, strUrl);
                } else {
                    new ShareComposer(activity).shareTextWithFile("Share Via", shareMsg, TextMimeType.TEXT, str);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                BaseActivity.hideSpinner();
                // Failure shows the server message in a snackbar and shares nothing.
                Utils.showSnackBar(activity, llayout, message, StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.str_ok), false, false, null);
            }
        });
    }


    /**
     * ==================================================
     * Presenter Method
     * ==================================================
     */

    @Override
    public void onShowProgress() {
        // The presenter shows and hides the spinner around its requests through these two
        // callbacks.
        BaseActivity.showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    /**
     * This screen takes no action for this callback or for the other empty DashboardView callbacks
     * below.
     */
    @Override
    public void onFailure(String message, int errorCode, int apiType) {

    }

    @Override
    public void onSuccessOfRequestProduct(UUID id) {

    }

    @Override
    public void onFailureOfBrochureList(String message, int errorCode) {

    }

    @Override
    public void onSuccessOfBrochureList(List<ProductDetailKeyValueBean> imageurllist) {

    }

    @Override
    public void onSuccessOfNotificationCounter(int notificationCounter, int cartCounter) {

        // Both counters are static fields on Constant, shared with other screens.
        Constant.NOTIFICATION_UNREAD_COUNTER = notificationCounter;
        Constant.CART_COUNTER = cartCounter;
        setCartCounter();
    }

    @Override
    public void onSuccessOfAddToCart(int cartCounter, boolean isInquiry) {

        // The count is stored first, but inquiry mode then overrides it with 0.
        Constant.CART_COUNTER = cartCounter;

        if (isInquiry) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_inquiry_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, true, null);

            setCartCounter();
        } else {
            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_cart_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, true, null);

            //Check If Buy now clicked then direct open cart listing
            if (!isClickAddToCart) {
                isClickAddToCart = true;

                //open Cart Screen
                Intent intentCart = new Intent(this, CartListingActivity.class);
                startActivitywithAnimation(intentCart, false);
            }

            // Refreshes the notification and cart counts from the server after a cart add.
            getNotificationCounter();
        }

    }

    @Override
    public void onFailureOfAddToCart(String message, int errorCode) {
        Utils.showSnackBar(this, llayout, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfUploadProduct(List<String> imageList, List<ProductBean> productlistBean) {

    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanlist) {

    }

    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanlist, boolean isLoadMore, int totalRecords) {

    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {
        // Must be stored before the header and body are built, since both read this field.
        this.productBean = productBean;

        setHeaderView();
        setBodyView();
    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID productId) {

    }

    @Override
    public void onFailureOfSingleProduct(String message, int errorCode) {

    }


    @Override
    public void onFailureOfSingleCategory(String message, int errorCode) {

    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subcategoryBeanlist) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeans) {

    }

    @Override
    public void onSuccessOfSampleRequest(int requestId, boolean data) {

    }

    @Override
    public void onFailureOfSampleRequest(String message, int errorCode) {

    }

    public final void isCheckPermissionForDownload(String message, String finalFileUrl) {

        //Check Permission at runtime
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {

                downloadAndShare(message, finalFileUrl);
            }

            @Override
            public void onFailure() {
            }
        });
        //Check Permission
        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            //Request for permission
            PermissionClass.requestPermission(this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            //Take Action
            downloadAndShare(message, finalFileUrl);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to PermissionClass is what fires the listener registered in
        // isCheckPermissionForDownload.
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public final void downloadAndShare(String message, String finalFileUrl) {

        // Saves the file into the app's media output folder under the name taken from the URL.
        // Objects.requireNonNull throws if no folder path is available.
        String outPutFolderPath = FileUtils.getOutputMediaFilePath();
        String filename = FileUtils.getFileName(finalFileUrl);
        // setPassIfAlreadyCompleted(false) and a single connection apply to this OkDownload task.
        DownloadTask.Builder builder = new DownloadTask.Builder(finalFileUrl, Objects.requireNonNull(outPutFolderPath), filename).setPassIfAlreadyCompleted(false)
                .setConnectionCount(1);

        //Token
        final String accessToken = UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "";
        builder.addHeader("access_token", accessToken);
        builder.addHeader("Connection", "close");

        final DownloadTask task = builder.build();
        DownloadListener1 downloadListener = new DownloadListener1() {
            @Override
            public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
            }

            @Override
            public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {

            }

            @Override
            public void progress(DownloadTask task, long currentOffset, long totalLength) {
                // Progress is only logged.
                Debug.trace("DownLoadPercentage", currentOffset + "," + totalLength);
            }

            @Override
            public void retry(DownloadTask task, ResumeFailedCause cause) {

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
                // A completed download is shared with the saved file. An error shares the text
                // alone. Other end causes share nothing. The spinner is hidden for every cause.
                if (cause == EndCause.COMPLETED) {

                    // Rebuilds the saved file's path the same way the task's destination was
                    // built: folder, "/", then file name.
                    String fullImagePath = Objects.requireNonNull(FileUtils.getOutputMediaFilePath()) + "/" + FileUtils.getFileName(finalFileUrl);
                    Debug.trace("DownLoadFile", "PATH : " + fullImagePath);
                    String[] str = new String[1];
                    str[0] = fullImagePath;
                    new ShareComposer(NextviewProductDetailsActivity.this).shareTextWithFile(StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.share_via), message, TextMimeType.TEXT, str);

                } else if (cause == EndCause.ERROR) {

                    String[] str = new String[0];
                    new ShareComposer(NextviewProductDetailsActivity.this).shareTextWithFile(StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.share_via), message, TextMimeType.TEXT, str);

                }
                BaseActivity.hideSpinner();
            }
        };
        // If StatusUtil finds the file already downloaded, it is shared at once without a spinner.
        if (!StatusUtil.isCompleted(task)) {
            BaseActivity.showSpinner(this);
            // An identical task already queued or running gets this listener instead of a second
            // download; otherwise the task is enqueued.
            if (StatusUtil.isSameTaskPendingOrRunning(task)) {
                task.replaceListener(downloadListener);
            } else {
                task.enqueue(downloadListener);
            }
        } else {

            String fullImagePath = Objects.requireNonNull(FileUtils.getOutputMediaFilePath()) + "/" + FileUtils.getFileName(finalFileUrl);
            Debug.trace("DownLoadFile", "PATH : " + fullImagePath);
            String[] str = new String[1];
            str[0] = fullImagePath;
            new ShareComposer(NextviewProductDetailsActivity.this).shareTextWithFile(StringUtils.getAppKeyValue(NextviewProductDetailsActivity.this, R.string.share_via), message, TextMimeType.TEXT, str);
        }

    }
}
