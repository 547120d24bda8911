/*
 * Shows one product fetched by id. onCreate reads the id and entry flags from the intent and asks
 * the dashboard presenter for the product. The presenter's onSuccessOfSingleProduct callback
 * stores it and builds the header and body. Building the body parses the product's JSON "other"
 * and "productdetails" strings into rows, derives variations and, when configured, size chips,
 * then wires the slider, the lists and a quantity stepper whose handlers reprice through setAmount
 * or setBundleAmount. The add-to-cart and sample-request buttons send totals back through the
 * presenter, whose callbacks show a snackbar and update shared counters in Constant. Sharing
 * shortens a product URL over the REST client, builds a text message and, when an image or
 * brochure exists, downloads it after a storage-permission check before handing text and file to
 * the share composer.
 */
package com.brisavan.base.dashboard.product_detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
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
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.product_detail.adapter.ProductDetailsAdapter;
import com.brisavan.base.dashboard.product_detail.adapter.ProductSizeListAdapter;
import com.brisavan.base.dashboard.product_detail.adapter.ProductVariationListAdapter;
import com.brisavan.base.dashboard.product_detail.adapter.ProductsSliderAdapter;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.dashboard.product_detail.model.ProductSizeBean;
import com.brisavan.base.dashboard.product_detail.model.ProductVariationBean;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.FileUtils;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for header and footer taps and DashboardView so the presenter
 * can report back. Most DashboardView callbacks are left empty because this screen only issues the
 * single-product, add-to-cart, sample-request and notification-counter requests. Many public
 * fields are shared between the setup methods and the callbacks, so their values depend on the
 * order in which those run.
 */
public class PFProductDetailsActivity extends BaseActivity implements View.OnClickListener, DashboardView {

    /**
     * ButterKnife fills these fields in onCreate. Any code that touches them must run after
     * ButterKnife.bind, or the fields are still null.
     */
    @BindView(R.id.tabs)
    public TabLayout tabs;

    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.ivCart)
    public AppCompatImageView ivCart;
    @BindView(R.id.ivShare)
    public AppCompatImageView ivShare;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.tvCartCounter)
    public AppCompatTextView tvCartCounter;
    @BindView(R.id.llMenu)
    public LinearLayout llMenu;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.llFooter)
    public LinearLayout llFooter;
    @BindView(R.id.llayout)
    public LinearLayout llayout;

    @BindView(R.id.horizontalIndicator)
    public RecyclerViewIndicator horizontalIndicator;

    @BindView(R.id.rvProductSlider)
    public RecyclerView rvProductSlider;
    @BindView(R.id.rvProductDetails)
    public RecyclerView rvProductDetails;
    @BindView(R.id.tvProductName)
    public AppCompatTextView tvProductName;
    @BindView(R.id.tvCategoryName)
    public AppCompatTextView tvCategoryName;
    @BindView(R.id.tvProductPrice)
    public AppCompatTextView tvProductPrice;
    @BindView(R.id.tvBreakdownPrice)
    public AppCompatTextView tvBreakdownPrice;
    @BindView(R.id.rvProductSize)
    public RecyclerView rvProductSize;
    @BindView(R.id.rvProductVariation)
    public RecyclerView rvProductVariation;
    @BindView(R.id.tvProductDescription)
    public AppCompatTextView tvProductDescription;
    @BindView(R.id.webSpec)
    public WebView webSpec;
    @BindView(R.id.ivDecreaseCounter)
    public AppCompatImageView ivDecreaseCounter;
    @BindView(R.id.ivAddCounter)
    public AppCompatImageView ivAddCounter;
    @BindView(R.id.tvlblSize)
    public AppCompatTextView tvlblSize;
    @BindView(R.id.tvlblProductdetail)
    public AppCompatTextView tvlblProductdetail;
    @BindView(R.id.tvlblTotalBundlePrice)
    public AppCompatTextView tvlblTotalBundlePrice;
    @BindView(R.id.tvlblQty)
    public AppCompatTextView tvlblQty;
    @BindView(R.id.tvTotalBundlePrice)
    public AppCompatTextView tvTotalBundlePrice;
    @BindView(R.id.llSize)
    public LinearLayout llSize;
    @BindView(R.id.llBaseMaterial)
    public LinearLayout llBaseMaterial;
    @BindView(R.id.llDefaultQtySelection)
    public LinearLayout llDefaultQtySelection;
    @BindView(R.id.llBundlePrice)
    public LinearLayout llBundlePrice;
    @BindView(R.id.tvTotalCounts)
    public AppCompatTextView tvTotalCounts;
    @BindView(R.id.llProductDescription)
    public LinearLayout llProductDescription;
    @BindView(R.id.btnAddTocart)
    public ButtonRalewayRegular btnAddTocart;
    @BindView(R.id.btnSampleRequestOrder)
    public ButtonRalewayRegular btnSampleRequestOrder;

    /**
     * Slides for the image slider, rebuilt on every setBodyView call, with an optional video entry
     * placed ahead of the product media.
     */
    public ArrayList<ProductBean.Productmedium> productMediaBeansList = new ArrayList<>();
    public ProductsSliderAdapter sliderAdapter;
    public ProductDetailsAdapter productDetailsAdapter;
    public ProductSizeListAdapter productSizeListAdapter;
    public ProductVariationListAdapter productVariationListAdapter;
    /**
     * Label and value rows for the details list. setProductDetailInArray replaces this list only
     * when the "productdetails" JSON parses completely.
     */
    public ArrayList<ProductDetailKeyValueBean> productDetailsList = new ArrayList<>();
    /**
     * Size chips, replaced by a list built from variations only when Config.showVariationAsSize is
     * on; otherwise it stays empty and the size adapter shows nothing.
     */
    public ArrayList<ProductSizeBean> productSizeList = new ArrayList<>();
    /**
     * Assigned from BaseActivity.getProductVariationData, which may yield null. setBodyView turns
     * null into an empty list before reading its size.
     */
    public ArrayList<ProductVariationBean> productVariationList = new ArrayList<>();
    /**
     * Price-breakdown rows, appended while the "other" JSON is parsed and passed as a whole to the
     * breakdown dialog.
     */
    public ArrayList<ProductDetailKeyValueBean> productBreakdownList = new ArrayList<>();

    /**
     * Quantity chosen with the stepper. It starts at 1 and moves between the minimum order
     * quantity and availablequantity. tvTotalCounts shows it, and the cart and sample actions
     * parse that text instead of reading this field.
     */
    public int counter = 1;

    /**
     * Null until onSuccessOfSingleProduct stores the fetched product. Every body and click path
     * reads it.
     */
    public ProductBean productBean;
    public DashboardPresenter dashboardPresenter;
    /**
     * Set from the intent extra; when true, setBodyView hides the footer so the product cannot be
     * added again from here.
     */
    public boolean isFromCart = false;
    public boolean isFromDeepLink = false;
    /**
     * Passed to UUID.fromString in onCreate, which throws IllegalArgumentException for an empty or
     * malformed string. The id therefore has to arrive as a valid UUID extra.
     */
    public String productID = "";
    /**
     * Size currently in use for pricing. setProductDetailInArray sets it to the first chip, and a
     * chip tap may change it. setAmount and the size-mode cart path read it.
     */
    public ProductSizeBean selectedSizeBean;
    /**
     * Read from the "bundlepurchase" key of the "other" JSON, then forced to false when
     * Config.setFalseBundlePurchase is on. When true, add-to-cart charges the base price times
     * quantity and sends no variation rows.
     */
    public boolean isBundlePurchase = false;

    /**
     * Taken from the UserModel singleton in onCreate. Both stay null when no user is loaded, and
     * are sent as they are with cart requests.
     */
    public UUID userId = null;
    public UUID cityId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pf_productdetails);
        // Binding has to come right after setContentView, because setDesignViewsAndColor on the
        // next line colors the bound views.
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        // The presenter gets this activity as its DashboardView, so every request below reports
        // back through the callbacks in this class.
        dashboardPresenter = new DashboardPresenterImpl(this);

        // Extras are optional. Without them productID stays empty and the flags stay false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productID = bundle.getString("productID");
            isFromCart = bundle.getBoolean("isFromCart");
            isFromDeepLink = bundle.getBoolean(Constant.IS_FROM_DEEP_LINK, false);
        }

        if (UserModel.getInstance() != null) {
            userId = UserModel.getInstance().getUserId();
            cityId = UserModel.getInstance().getUserCityId();
        }
        // The request runs asynchronously and the screen is filled later in
        // onSuccessOfSingleProduct. onFailureOfSingleProduct is empty, so a failed load leaves
        // only the colored static views.
        dashboardPresenter.getSingleProduct(this, UUID.fromString(productID), true);
    }

    /**
     * Applies ColorConfig colors and localized labels from StringUtils.getAppKeyValue. None of
     * this depends on productBean, so it can run before the product arrives.
     */
    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());

        tvProductName.setTextColor(ColorConfig.getInstance().getTitleColor());
        tvCategoryName.setTextColor(ColorConfig.getInstance().getCategoryColor());
        tvProductPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvProductDescription.setTextColor(ColorConfig.getInstance().getDescriptionColor());

        tvlblSize.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblQty.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvTotalCounts.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblProductdetail.setTextColor(ColorConfig.getInstance().getBlackColor());

        btnAddTocart.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        btnSampleRequestOrder.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        tvlblTotalBundlePrice.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvTotalBundlePrice.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvBreakdownPrice.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        ColorComponents.setBackgroundTint(btnAddTocart, ColorConfig.getInstance().getSecondaryColor());
        ColorComponents.setBackgroundTint(btnSampleRequestOrder, ColorConfig.getInstance().getSecondaryColor());
        ColorComponents.setBackgroundTint(tvBreakdownPrice, ColorConfig.getInstance().getSecondaryColor());

        tvlblSize.setText(StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.size));
        tvBreakdownPrice.setText(StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.breakdown_price));
        tvlblQty.setText(StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.str_quantity));
        tvlblProductdetail.setText(StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.product_details));
        btnSampleRequestOrder.setText(StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.sample_request));

        // Inquiry mode relabels the main button. The same flag also hides the price in setBodyView
        // and leaves the price out of the share message.
        if (Config.getInstance().isInquiryMode()) {
            btnAddTocart.setText(StringUtils.getAppKeyValue(this, R.string.str_add_to_inquiry));
        } else {
            btnAddTocart.setText(StringUtils.getAppKeyValue(this, R.string.str_add_to_cart));
        }

    }

    /**
     * Runs after the product arrives. The title falls back to the localized "product details"
     * label only while productBean is null.
     */
    public final void setHeaderView() {
        if (productBean != null) {
            tvTitle.setText("" + productBean.getName());
        } else {
            tvTitle.setText(StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.product_details));
        }

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(this.ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);

        ivCart.setVisibility(View.GONE);

        // The share icon appears only when the stored "is_share_enabled" preference is true, with
        // false as the default. Its click listener is attached either way, but a GONE view
        // receives no taps.
        boolean isShareEnabled = PrefHelper.getInstance().getBoolean("is_share_enabled", false);

        if (isShareEnabled) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.GONE);
        }

        ColorComponents.setIconTint(this.ivShare, ColorConfig.getInstance().getIconsColor());
        ivShare.setOnClickListener(this);

    }

    /**
     * Builds the product part of the screen. It runs once per successful load and expects
     * productBean to be set, since the media block and both stepper handlers dereference it
     * without a null check.
     */
    public final void setBodyView() {
        btnAddTocart.setOnClickListener(this);
        tvBreakdownPrice.setOnClickListener(this);
        btnSampleRequestOrder.setOnClickListener(this);


        // The slider is sized to half the display height. A 1920 px tall display, for example,
        // gives 960 px. The layout params are cast to FrameLayout.LayoutParams, so the slider's
        // parent must be a FrameLayout or the cast throws ClassCastException.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int halfHeight = metrics.heightPixels / 2;

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rvProductSlider.getLayoutParams();
        params.height = halfHeight;
        rvProductSlider.setLayoutParams(params);

        if (isFromCart) {
            llFooter.setVisibility(View.GONE);
        }

        if (Config.getInstance().isInquiryMode()) {
            // INVISIBLE keeps the price's space in the layout, so the rows around it do not shift
            // when inquiry mode hides it.
            tvProductPrice.setVisibility(View.INVISIBLE);
        } else {
            tvProductPrice.setVisibility(View.VISIBLE);
        }

        if (productBean != null) {
            tvProductName.setText(productBean.getName());
            // Starts as the unit price. setAmount later overwrites this same view with the
            // quantity total.
            tvProductPrice.setText(Utils.getStringWithCurrancySymbol(PFProductDetailsActivity.this, Utils.getCurrencyFormate(productBean.getPrice())));
            // Starts as the unit price until setBundleAmount recomputes it from variation
            // quantities.
            tvTotalBundlePrice.setText(Utils.getStringWithCurrancySymbol(PFProductDetailsActivity.this, Utils.getCurrencyFormate(productBean.getPrice())));

            // When the category name is empty, tvCategoryName keeps whatever text the layout gave
            // it. That text is also handed to the variation adapter further down.
            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                tvCategoryName.setText(productBean.getCategory().getName());
            }
            if (productBean.getDescription() != null && !Validation.getValidData(productBean.getDescription()).isEmpty()) {
                llProductDescription.setVisibility(View.VISIBLE);
                tvProductDescription.setText("" + productBean.getDescription());
            } else {
                llProductDescription.setVisibility(View.GONE);
            }
        }

        productMediaBeansList = new ArrayList<>();

        // A video link is shown as the first slide
        if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
            // The video entry carries its link in the productname field with the video flag set,
            // so it travels in the same list type as the images.
            ProductBean.Productmedium productmedium = new ProductBean.Productmedium();
            productmedium.setVideoUrl(true);
            productmedium.setProductname(productBean.getVideourllink());
            productMediaBeansList.add(productmedium);
        }

        if (productBean != null) {
            if (productBean.getProductmedia() != null) {
                // Media are appended after the optional video. A product with a video and three
                // images, for example, gives four slides with the video at index 0.
                productMediaBeansList.addAll(productBean.getProductmedia());
            }
        }

        sliderAdapter = new ProductsSliderAdapter(PFProductDetailsActivity.this, productMediaBeansList);
        rvProductSlider.setLayoutManager(new LinearLayoutManager(PFProductDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rvProductSlider.setAdapter(sliderAdapter);
        horizontalIndicator.setRecyclerView(rvProductSlider);
        // PagerSnapHelper makes each swipe settle on exactly one slide, and the indicator tracks
        // the slider's position.
        new PagerSnapHelper().attachToRecyclerView(rvProductSlider);

        if (Config.getInstance().showSampleOrderRequest()) {
            btnSampleRequestOrder.setVisibility(View.VISIBLE);
        } else {
            btnSampleRequestOrder.setVisibility(View.GONE);
        }

        // This call has to run before the visibility logic below. It assigns productVariationList
        // and productSizeList, may preselect a size, and may call setAmount.
        setProductDetailInArray();

        if (productVariationList == null){
            productVariationList = new ArrayList<>();
        }
        // With no variations the single-quantity stepper is shown. With variations the bundle
        // total is shown in its place.
        if (productVariationList.size() == 0) {
            llBundlePrice.setVisibility(View.GONE);
            llDefaultQtySelection.setVisibility(View.VISIBLE);
        } else {
            llBundlePrice.setVisibility(View.VISIBLE);
            llDefaultQtySelection.setVisibility(View.GONE);
        }

        // The config checks below run in order, and each later one can override an earlier one.
        // For example, setFalseBundlePurchase shows the stepper again even if
        // hideUIDefaultQtySelection has just hidden it, and inquiry mode hides the bundle total
        // last.
        if (Config.getInstance().hideUIDefaultQtySelection()) {
            llDefaultQtySelection.setVisibility(View.GONE);
        }

        if (Config.getInstance().showUIBreakDownPrice()) {
            tvBreakdownPrice.setVisibility(View.VISIBLE);
        } else {
            tvBreakdownPrice.setVisibility(View.GONE);
        }


        if (Config.getInstance().setFalseBundlePurchase()) {
            // Resetting the flag here overrides the "bundlepurchase" value parsed from JSON, so
            // add-to-cart takes the non-bundle path.
            isBundlePurchase = false;
            llBundlePrice.setVisibility(View.GONE);
            rvProductVariation.setVisibility(View.GONE);
            llDefaultQtySelection.setVisibility(View.VISIBLE);
        }

        if (Config.getInstance().isInquiryMode()) {
            llBundlePrice.setVisibility(View.GONE);
        }

        // The adapter is created after setProductDetailInArray, so it receives the list that the
        // parse may have replaced.
        productDetailsAdapter = new ProductDetailsAdapter(PFProductDetailsActivity.this, productDetailsList);
        rvProductDetails.setLayoutManager(new LinearLayoutManager(PFProductDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        rvProductDetails.setAdapter(productDetailsAdapter);


        productSizeListAdapter = new ProductSizeListAdapter(PFProductDetailsActivity.this, productSizeList, new ProductSizeListAdapter.OnSelectionListener() {
            @Override
            public void onSelectionSize(int position, ProductSizeBean productSizeBean) {
                // A tapped chip is compared with every chip by id. Only the matching chip is
                // marked selected and the rest are cleared. The price is then recomputed at the
                // current counter and the adapter redraws from the updated flags.
                if (productSizeBean != null) {
                    if (productSizeList != null && productSizeList.size() > 0) {
                        for (int i = 0; i < productSizeList.size(); i++) {
                            if (productSizeList.get(i).getId() != productSizeBean.getId()) {
                                productSizeList.get(i).setSelected(false);
                                selectedSizeBean = productSizeBean;
                            } else {
                                productSizeList.get(i).setSelected(true);
                            }
                        }
                    }
                    setAmount(counter);
                    productSizeListAdapter.refreshList(productSizeList);
                }
            }
        });
        rvProductSize.setLayoutManager(new LinearLayoutManager(PFProductDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rvProductSize.setAdapter(productSizeListAdapter);

        // The variation list gets an adapter only in list mode; otherwise rvProductVariation stays
        // empty. The callback recomputes the bundle total on every quantity change, and the
        // category text is passed as it reads at this moment.
        if (Config.getInstance().showVariationAsList()) {
            productVariationListAdapter = new ProductVariationListAdapter(PFProductDetailsActivity.this, productVariationList, tvCategoryName.getText().toString(), isBundlePurchase, (Position, productSizeBean1) -> setBundleAmount());
            rvProductVariation.setLayoutManager(new LinearLayoutManager(PFProductDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
            rvProductVariation.setAdapter(productVariationListAdapter);
        }


        ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The upper bound is the product's available quantity. With 5 available, for
                // example, taps stop raising the counter at 5.
                if (counter < productBean.getAvailablequantity()) {
                    counter = counter + 1;

                    tvTotalCounts.setText(String.valueOf(counter));
                    setAmount(counter);
                }
            }
        });

        ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The lower bound is the minimum order quantity, or 1 when none is given. The
                // counter still starts at 1, so with a minimum of 3 a decrease tap does nothing
                // until the counter has been raised above 3.
                int minQuantity = 1;

                if (productBean.getMininumOrderQuantity() != null)
                    minQuantity = productBean.getMininumOrderQuantity();

                if (counter > minQuantity) {
                    counter = counter - 1;
                    tvTotalCounts.setText(String.valueOf(counter));
                    setAmount(counter);
                }
            }
        });

    }

    /**
     * Writes quantity times unit price into tvProductPrice. The unit price is the selected size's
     * amount when a size with a nonzero quantity is selected, otherwise the product price. For
     * example, qty 3 with a size amount of 250 gives 750. The initial value qty is always
     * overwritten by one of the two branches.
     */
    public void setAmount(int qty) {

        double productPrice = productBean.getPrice();
        double totalAmount = qty;

        if (selectedSizeBean != null && selectedSizeBean.getQty() != 0) {
            totalAmount = qty * selectedSizeBean.getAmount();
        } else {
            totalAmount = qty * productPrice;
        }

        tvProductPrice.setText(Utils.getStringWithCurrancySymbol(PFProductDetailsActivity.this, Utils.getCurrencyFormate(totalAmount)));

    }

    /**
     * Sums price times quantity over every variation with a nonzero quantity and shows the result
     * as the bundle total. The ternary gives the same result as a plain running sum. For example,
     * prices "100" at qty 2 and "50" at qty 1 give 250. Prices are strings, so a non-numeric price
     * makes Double.parseDouble throw NumberFormatException.
     */
    public void setBundleAmount() {
        double totalAmount = 0;

        if (productVariationList != null && productVariationList.size() > 0) {
            for (int i = 0; i < productVariationList.size(); i++) {
                if (productVariationList.get(i).getQty() != 0) {
                    totalAmount = totalAmount == 0 ? (Double.parseDouble(productVariationList.get(i).getPrice()) * productVariationList.get(i).getQty())
                            : totalAmount + (Double.parseDouble(productVariationList.get(i).getPrice()) * productVariationList.get(i).getQty());
                }
            }
        }

        tvTotalBundlePrice.setText(Utils.getStringWithCurrancySymbol(PFProductDetailsActivity.this, Utils.getCurrencyFormate(totalAmount)));
    }


    /**
     * Works in three steps: it parses the "other" JSON into the bundle flag and breakdown rows,
     * derives variations and optional size chips, and parses the "productdetails" JSON into detail
     * rows. A JSONException in the first or third step is only printed. Rows added before the
     * error are kept, and the other steps still run.
     */
    public void setProductDetailInArray() {

        if (productBean != null && productBean.getOther() != null && !productBean.getOther().isEmpty()) {
            try {

                JSONObject obj = new JSONObject(productBean.getOther());

                // A missing "bundlepurchase" key leaves isBundlePurchase at its current value.
                if (obj.has("bundlepurchase")) {
                    isBundlePurchase = obj.getBoolean("bundlepurchase");
                }

                if (obj.has("jewelleryData")) {

                    JSONObject jewelleryData = obj.getJSONObject("jewelleryData");

                    // The first breakdown row pairs the name with the weightintoprice string. It
                    // is added only when both keys exist.
                    if (jewelleryData.has("name") && jewelleryData.has("weightintoprice")) {
                        productBreakdownList.add(new ProductDetailKeyValueBean(jewelleryData.getString("name"), jewelleryData.getString("weightintoprice")));
                    }

                    JSONArray jsonArray = null;

                    // Each making-charge object that has "pricelable" becomes a label and amount
                    // row. getDouble throws when "amount" is missing or not numeric, which ends
                    // the loop and skips the remaining entries.
                    if (jewelleryData.has("makingcharges"))
                        jsonArray = jewelleryData.getJSONArray("makingcharges");

                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject orderStatusHistory = jsonArray.getJSONObject(i);

                            if (orderStatusHistory.has("pricelable")) {
                                productBreakdownList.add(new ProductDetailKeyValueBean(orderStatusHistory.getString("pricelable").toString(),
                                        Double.valueOf(orderStatusHistory.getDouble("amount"))));

                            }
                        }
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Variations come from the shared BaseActivity helper and replace any earlier list, even
        // when size mode is off.
        productVariationList = BaseActivity.getProductVariationData(productBean);


        // In size mode each variation with at least one attribute becomes a chip, labelled with
        // its first attribute value and numbered from 1. Variations without attributes are
        // skipped, so the ids stay consecutive: for example, variations S, (none), M give chips 1
        // and 2. Double.valueOf throws NumberFormatException on a non-numeric price.
        if (Config.getInstance().showVariationAsSize()) {

            ArrayList<ProductSizeBean> tempSizeList = new ArrayList<>();
            int sizeIndex = 0;
            if (productVariationList != null) {
                for (int i = 0; i < productVariationList.size(); i++) {

                    if (productVariationList.get(i).getVariation() != null &&
                            productVariationList.get(i).getVariation().size() > 0) {

                        String size = productVariationList.get(i).getVariation().get(0).getValue();
                        ++sizeIndex;
                        tempSizeList.add(new ProductSizeBean(sizeIndex, size, Double.valueOf(productVariationList.get(i).getPrice()), productVariationList.get(i).getStrVariationJson()));
                    }
                }
            }

            productSizeList = tempSizeList;

            // The first chip is preselected and priced at the current counter, so the price shown
            // matches a size from the start. With no chips the whole size row is hidden.
            if (productSizeList.size() > 0) {
                llSize.setVisibility(View.VISIBLE);
                productSizeList.get(0).setSelected(true);
                selectedSizeBean = productSizeList.get(0);
                setAmount(counter);
            } else {
                llSize.setVisibility(View.GONE);
            }
        }

        // Each object in the array that has "lable" becomes a row of its label and its "data"
        // string. getString throws when "data" is missing.
        if (productBean != null && productBean.getProductdetails() != null && !productBean.getProductdetails().isEmpty()) {
            try {

                JSONArray jsonArray = new JSONArray(productBean.getProductdetails());
                ArrayList<ProductDetailKeyValueBean> keyValueBeans = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject orderStatusHistory = jsonArray.getJSONObject(i);

                    if (orderStatusHistory.has("lable")) {
                        keyValueBeans.add(new ProductDetailKeyValueBean(orderStatusHistory.getString("lable"), orderStatusHistory.getString("data")));
                    }
                }

                // The list is replaced only after the whole array has parsed. A failure partway
                // through keeps the previous rows, not a partial list.
                productDetailsList = keyValueBeans;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen, so a negative shared cart count is clamped to zero
        // before anything reads it.
        setCartCounter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ivThird:
                startActivitywithAnimation(new Intent(this, CartListingActivity.class), false);
                break;

            case R.id.btnAddTocart:
                if (productBean != null) {

                    // The quantity is parsed from the displayed count, which each stepper tap
                    // keeps equal to counter.
                    int qty = Integer.parseInt(tvTotalCounts.getText().toString().trim());
                    double totalAmount;

                    if (isBundlePurchase) {
                        // A bundle purchase charges the base price times quantity and passes null
                        // in place of variation rows.
                        totalAmount = productBean.getPrice() * qty;
                        dashboardPresenter.addToCartVariation(PFProductDetailsActivity.this, userId, totalAmount, qty, productBean, cityId, "", isBundlePurchase, null, true);
                    } else {
                        ArrayList<ProductDetailKeyValueBean> productDetailsList = new ArrayList<>();
                        // With no variations the simple total is sent, and break leaves the switch
                        // so the variation logic below is skipped.
                        if (productVariationList == null) {
                            totalAmount = productBean.getPrice() * qty;
                            dashboardPresenter.addToCartVariation(PFProductDetailsActivity.this, userId, totalAmount, qty, productBean, cityId, "", isBundlePurchase, null, true);
                            break;
                        }
                        if (productVariationList.size() == 0) {
                            totalAmount = productBean.getPrice() * qty;
                            dashboardPresenter.addToCartVariation(PFProductDetailsActivity.this, userId, totalAmount, qty, productBean, cityId, "", isBundlePurchase, null, true);
                            break;
                        }

                        // In size mode the total is the selected size's amount times the quantity,
                        // and a single row pairs the quantity text with that size's variation
                        // JSON. The total stays 0 when no size with a nonzero quantity is
                        // selected.
                        if (Config.getInstance().showVariationAsSize()) {

                            totalAmount = 0;

                            if (selectedSizeBean != null && selectedSizeBean.getQty() != 0) {
                                totalAmount = selectedSizeBean.getAmount() * qty;
                                productDetailsList.add(new ProductDetailKeyValueBean("" + qty, selectedSizeBean.getStrVariationJson()));
                            }
                        } else {

                            // In list mode each variation with a nonzero quantity adds its price
                            // times its own quantity, plus a row of that quantity and its
                            // variation JSON. The stepper quantity is still sent as the qty
                            // argument.
                            totalAmount = 0;

                            if (productVariationList != null && productVariationList.size() > 0) {
                                for (int i = 0; i < productVariationList.size(); i++) {
                                    if (productVariationList.get(i).getQty() != 0) {

                                        totalAmount = totalAmount == 0 ? (Double.parseDouble(productVariationList.get(i).getPrice()) * productVariationList.get(i).getQty())
                                                : totalAmount + (Double.parseDouble(productVariationList.get(i).getPrice()) * productVariationList.get(i).getQty());

                                        productDetailsList.add(new ProductDetailKeyValueBean("" + productVariationList.get(i).getQty(), productVariationList.get(i).getStrVariationJson()));
                                    }
                                }
                            }
                        }

                        // A zero total sends nothing and shows no message. return exits onClick
                        // entirely.
                        if (totalAmount == 0) {
                            return;
                        }

                        Log.e("PFDetails", "" + productDetailsList.size());
                        dashboardPresenter.addToCartVariation(PFProductDetailsActivity.this, userId, totalAmount, qty, productBean, cityId, "", isBundlePurchase, productDetailsList, true);
                    }
                }
                break;

            case R.id.btnSampleRequestOrder:

                // A sample request always charges the base price times the displayed quantity,
                // whatever size or variation is chosen. It is sent only when a user model exists.
                if (productBean != null) {
                    int qty = Integer.parseInt(tvTotalCounts.getText().toString().trim());

                    double totalAmount = productBean.getPrice() * qty;


                    if (UserModel.getInstance() != null)
                        dashboardPresenter.sampleRequest(PFProductDetailsActivity.this, UserModel.getInstance().getUserId(), totalAmount, qty, productBean, cityId, "", true);

                }
                break;


            case R.id.tvBreakdownPrice:

                // The dialog receives the breakdown rows built from the "other" JSON, which may be
                // an empty list.
                CustomDialog.showPriceBreakdown(PFProductDetailsActivity.this, productBean, productBreakdownList);

                break;

            case R.id.ivShare:

                // With a brochure, a dialog offers two actions: action 1 shares the shortened
                // product link, and action 2 downloads the brochure and shares it with an empty
                // message. Without a brochure the link is shared straight away.
                if (productBean.getProductbrochure() != null && !productBean.getProductbrochure().isEmpty()) {

                    CustomDialog.getInstance().showShareDialog(this, action -> {

                        if (action == 1) {
                            getShortenUrlAPICall(PFProductDetailsActivity.this, ApiList.getProductShareUrl(productBean.getId().toString()));
                        } else if (action == 2) {
                            String finalFileUrl = "https://media.example/api/containers/productmedia-528356/download/" + productBean.getProductbrochure();
                            isCheckPermissionForDownload("", finalFileUrl);
                        }

                    });

                } else {
                    getShortenUrlAPICall(PFProductDetailsActivity.this, ApiList.getProductShareUrl(productBean.getId().toString()));
                }

                break;

        }
    }

    /**
     * Only clamps a negative shared cart count to zero; it sets no view.
     */
    public final void setCartCounter() {
        if (Constant.CART_COUNTER <= 0) {
            Constant.CART_COUNTER = 0;
        }
    }

    /**
     * Prefers the stored customer user id when it is non-empty and passes true with it. Otherwise
     * it passes false with the logged-in user's id. The counts arrive in
     * onSuccessOfNotificationCounter.
     */
    public final void getNotificationCounter() {
        if (UserModel.getInstance() != null) {

            if (PrefHelper.getCustomerUserId() != null &&
                    PrefHelper.getCustomerUserId().toString().length() > 0) {
                dashboardPresenter.getNotificationCounter(PFProductDetailsActivity.this, true, PrefHelper.getCustomerUserId());
            } else {
                dashboardPresenter.getNotificationCounter(PFProductDetailsActivity.this, false, UserModel.getInstance().getUserId());
            }
        }
    }


    @Override
    public void onBackPressed() {
        // When the screen was opened from a deep link, back opens the main dashboard instead of
        // finishing with the exit animation.
        if (isFromDeepLink) {
            startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);
        } else {
            exitActivityWithAnimation();
        }
    }

    @Override
    public void onShowProgress() {
        BaseActivity.showSpinner(PFProductDetailsActivity.this);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    /**
     * Empty, like the other failure callbacks below except the add-to-cart and sample-request
     * ones, so those failures show nothing to the user.
     */
    @Override
    public void onFailure(String msg, int errorCode, int apiType) {

    }

    @Override
    public void onFailureOfSingleCategory(String msg, int code) {

    }

    @Override
    public void onFailureOfSingleProduct(String msg, int code) {

    }

    @Override
    public void onFailureOfBrochureList(String msg, int code) {

    }

    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isNextRecordExist, int totalProduct) {

    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {

    }

    @Override
    public void onSuccessOfNotificationCounter(int notificationUnReadCounter, int cartCounter) {
        // Both counts are stored in the shared Constant fields so other screens can read them, and
        // the cart count is then clamped.
        Constant.NOTIFICATION_UNREAD_COUNTER = notificationUnReadCounter;
        Constant.CART_COUNTER = cartCounter;

        setCartCounter();
    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID productId) {

    }

    @Override
    public void onSuccessOfUploadProduct(List<String> productIdList, List<ProductBean> productBeansList) {

    }

    /**
     * Stores the new cart count and sets the application's refresh flag. When isToWhatsApp is true
     * the count is reset to 0 and the inquiry message is shown. Otherwise the cart message is
     * shown and the counts are fetched again from the server.
     */
    @Override
    public void onSuccessOfAddToCart(int counter, boolean isToWhatsApp) {
        Constant.CART_COUNTER = counter;
        MyApplication.getInstance().isNeedToRefresh = true;
        if (isToWhatsApp) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.str_add_to_inquiry_successfully), getString(R.string.str_ok), false, false, null);
            setCartCounter();
        } else {
            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.str_add_to_cart_successfully), getString(R.string.str_ok), false, false, null);
            getNotificationCounter();
        }
    }

    @Override
    public void onFailureOfAddToCart(String msg, int code) {
        Utils.showSnackBar(this, llayout, msg, StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean1) {
        // This is where the product first becomes available. The header and body are built only
        // here, in that order.
        productBean = productBean1;
        setHeaderView();
        setBodyView();
    }

    @Override
    public void onSuccessOfRequestProduct(UUID customerUUID) {

    }

    @Override
    public void onSuccessOfSampleRequest(int counter, boolean isToWhatsApp) {
        Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.str_add_to_sample_request_successfully), StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.str_ok), false, false, null);

        // The success message is shown first, and after 3000 ms the activity navigates back
        // through onBackPressed, so a deep-linked screen goes to the dashboard. new Handler() uses
        // the looper of the thread that runs this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 3000);
    }

    @Override
    public void onFailureOfSampleRequest(String msg, int code) {
        Utils.showSnackBar(this, llayout, msg, StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfBrochureList(List<ProductDetailKeyValueBean> productDetailKeyValueBeans) {

    }

    /**
     * Posts the product URL to the shorten endpoint. The spinner is shown before the call and
     * hidden on both success and failure.
     */
    public void getShortenUrlAPICall(Context context, String url) {
        String setShortenUrl = ApiList.setShortenUrl();

        JSONObject jsonObject = WebserviceConstant.setShortenUrl(url);

        BaseActivity.showSpinner(PFProductDetailsActivity.this);
        RestClient.getInstance().postJSONObjectRequest(context,
                Request.Method.POST, setShortenUrl, jsonObject,
                true, new DataObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        BaseActivity.hideSpinner();
                        Gson gson = MyApplication.getInstance().getGson();
                        Type resType = new TypeToken<ShortenUrlBean>() {
                        }.getType();
                        // The response body is turned into a ShortenUrlBean with the application's
                        // shared Gson instance.
                        Object object = gson.fromJson(data.toString(), resType);

                        ShortenUrlBean model = (ShortenUrlBean) object;

                        // The message starts with the short URL on its own line. Each line below
                        // is added only when its value exists.
                        String message = "" + model.getShortUrl();

                        if (!message.isEmpty()) {
                            message += "\n";
                        }

                        if (productBean.getName() != null && !productBean.getName().isEmpty()) {
                            message += "Product Name : " + productBean.getName();
                            message += "\n";
                        }

                        // Size labels are joined with ", " and each gets a leading space. Labels S
                        // and M, for example, produce "Size :  S,  M".
                        if (productSizeList != null && productSizeList.size() > 0) {
                            StringBuilder size = new StringBuilder();
                            for (int i = 0; i < productSizeList.size(); i++) {
                                if (size.length() > 0) {
                                    size.append(", ");
                                }
                                size.append(" ");
                                size.append(productSizeList.get(i).getPricelable());
                            }
                            message += "Size : " + size;
                            message += "\n";
                        }
                        // The price line is left out in inquiry mode and when the price is not
                        // positive.
                        if (!Config.getInstance().isInquiryMode() && productBean.getPrice() != 0 && productBean.getPrice() > 0) {
                            message += "Price : " + Utils.getStringWithCurrancySymbol(PFProductDetailsActivity.this, Utils.getCurrencyFormate(productBean.getPrice()));
                            message += "\n";
                        }


                        // Adds a video link line when the product has a non-empty video link.
                        if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
                            message += "Youtube Link : " + productBean.getVideourllink();
                            message += "\n";
                        }

                        // An empty file array makes the composer share the text alone.
                        String[] fileList = {};

                        // Share together with the first product image when there is one
                        if (productBean.getProductmedia() != null && productBean.getProductmedia().size() > 0) {
                            // When the product has media, its first image is downloaded and shared
                            // with the message, going through the permission check first.
                            String finalFileUrl = "https://media.example/api/containers/productmedia-528356/download/" + productBean.getProductmedia().get(0).getProductname();
                            isCheckPermissionForDownload(message, finalFileUrl);
                        } else {
                            new ShareComposer(context)
                                    .shareTextWithFile(StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.share_via), message, TextMimeType.TEXT, fileList);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        BaseActivity.hideSpinner();
                        // The server's message is shown in a snackbar, and nothing is shared.
                        Utils.showSnackBar(context, llayout, message, StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.str_ok), false, false, null);
                    }
                });
    }

    /**
     * Registers the success listener before checking, so that a permission granted later through
     * the system prompt can still start downloadAndShare. When the permission is already held, the
     * download starts at once. A denial does nothing.
     */
    public final void isCheckPermissionForDownload(final String message, final String fileurl) {
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                downloadAndShare(message, fileurl);
            }

            @Override
            public void onFailure() {

            }
        });


        if (PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            downloadAndShare(message, fileurl);
        } else {
            PermissionClass.requestPermission(PFProductDetailsActivity.this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are forwarded to PermissionClass so the listener registered in
        // isCheckPermissionForDownload can fire.
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, PFProductDetailsActivity.this);
    }

    /**
     * Downloads a file with OkDownload into the media directory, named after the last part of the
     * URL, then shares it with the message. It uses one connection, does not skip a task already
     * marked completed, and sends the user's API token (or an empty string) as a header.
     */
    public final void downloadAndShare(final String message, final String finalFileUrl) {
        String destFileDir = FileUtils.getOutputMediaFilePath();
        // Throws NullPointerException when no media directory path is available, before any
        // download starts.
        Objects.requireNonNull(destFileDir);
        String destFileName = FileUtils.getFileName(finalFileUrl);

        DownloadTask.Builder builder = new DownloadTask.Builder(finalFileUrl, destFileDir, destFileName)
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1);

        builder.addHeader("access_token", UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "");
        builder.addHeader("Connection", "close");

        final DownloadTask task = builder.build();

        // Only taskEnd does any work; the other callbacks are required by DownloadListener1 and
        // left empty.
        DownloadListener1 downloadListener1 = new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
            }

            @Override
            public void retry(@NonNull final DownloadTask task, @NonNull ResumeFailedCause cause) {
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {

                // On COMPLETED the file path is rebuilt from the same directory and file name and
                // shared. On ERROR the text is shared alone. Other causes such as CANCELED share
                // nothing, but the spinner is still hidden.
                if (cause == EndCause.COMPLETED) {

                    String mediaFileDir = FileUtils.getOutputMediaFilePath();
                    Objects.requireNonNull(mediaFileDir);
                    String filePath = mediaFileDir + "/" + FileUtils.getFileName(finalFileUrl);
                    Debug.trace("DownLoadFile", "PATH : " + filePath);
                    String[] fileList = {filePath};

                    new ShareComposer(PFProductDetailsActivity.this)
                            .shareTextWithFile(StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.share_via), message, TextMimeType.TEXT, fileList);


                } else if (cause == EndCause.ERROR) {
                    // Share the text alone when the download fails
                    String[] fileList = {};
                    new ShareComposer(PFProductDetailsActivity.this)
                            .shareTextWithFile(StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.share_via), message, TextMimeType.TEXT, fileList);
                }

                // Hides the spinner that was shown just before the task was enqueued or took over
                // a running task.
                BaseActivity.hideSpinner();
            }
        };

        // An already completed file is shared at once without a spinner. If an identical task is
        // pending or running, the new listener replaces the old one so the same file is not queued
        // twice.
        if (!StatusUtil.isCompleted(task)) {
            BaseActivity.showSpinner(PFProductDetailsActivity.this);
            if (StatusUtil.isSameTaskPendingOrRunning(task)) {
                task.replaceListener(downloadListener1);
            } else {
                task.enqueue(downloadListener1);
            }
        } else {
            String mediaFileDir = FileUtils.getOutputMediaFilePath();
            Objects.requireNonNull(mediaFileDir);
            String filePath = mediaFileDir + "/" + FileUtils.getFileName(finalFileUrl);
            Debug.trace("DownLoadFile", "PATH : " + filePath);
            String[] fileList = {filePath};

            new ShareComposer(PFProductDetailsActivity.this)
                    .shareTextWithFile(StringUtils.getAppKeyValue(PFProductDetailsActivity.this, R.string.share_via), message, TextMimeType.TEXT, fileList);
        }
    }
}
