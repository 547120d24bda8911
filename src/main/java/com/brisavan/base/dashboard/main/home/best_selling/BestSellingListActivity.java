/*
 * Shows a paginated, filterable product list that starts sorted as best selling, with a side menu,
 * a filter bottom sheet, a product-request bottom sheet and filter sharing. All filter state lives
 * in one FilterProductBean kept by PrefHelper. Each user action reads that bean, changes it, saves
 * it, resets the skip/limit paging pair and asks DashboardPresenter for a listing. Results come
 * back through the DashboardView callbacks: onSuccessOfProductListing updates paging, redraws the
 * list and then fetches categories, and the category response fetches counters and rebuilds the
 * filter chips. Several widget fields are bound from the activity layout by ButterKnife and later
 * re-pointed at views inside whichever bottom sheet was built last.
 */
package com.brisavan.base.dashboard.main.home.best_selling;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SelectedFilterBean;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.NotificationCounter;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.TextWatcherExtended;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.contactus.ContactUsActivity;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.adapter.CategoryAdapter;
import com.brisavan.base.dashboard.adapter.ProductAdapter;
import com.brisavan.base.dashboard.adapter.ProductCateogryAdapter;
import com.brisavan.base.dashboard.adapter.ProductSubCategoryAdapter;
import com.brisavan.base.dashboard.adapter.SelectedFiltersAdapter;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.dashboard.product_detail.view.NextviewProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.view.ProductDetailsActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.logout.LogoutPresenter;
import com.brisavan.base.logout.LogoutPresenterImpl;
import com.brisavan.base.logout.LogoutView;
import com.brisavan.base.notification.NotificationActivity;
import com.brisavan.base.orders.OrderListingActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.privacypolicy.PrivacyPolicyActivity;
import com.brisavan.base.profile.ProfileActivity;
import com.brisavan.base.requestproduct.RequestProductActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.FileUtils;
import com.brisavan.base.utils.Resource;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;
import com.brisavan.base.utils.pagination.EndlessRecyclerViewScrollListener;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Screen controller that acts as the view for both the dashboard presenter and the logout
 * presenter, and as the listener for chip removal in the selected-filter strip. It keeps paging,
 * spinner indexes, the loaded products and the category lists as mutable fields shared by the
 * callbacks below.
 */
public class BestSellingListActivity extends BaseActivity implements View.OnClickListener, DashboardView, LogoutView, SelectedFiltersAdapter.OnFilterSelectionListener {

    /**
     * Log tag taken from the class name, used by the lifecycle log lines.
     */
    public static final String TAG = BestSellingListActivity.class.getSimpleName();

    @BindView(R.id.llBottomSheet)
    public LinearLayout llBottomSheet;
    @BindView(R.id.btnOk)
    public AppCompatButton btnOk;
    @BindView(R.id.ivClose)
    public AppCompatImageView ivClose;
    @BindView(R.id.llMain)
    public CoordinatorLayout llMain;
    @BindView(R.id.cbLowToHigh)
    public AppCompatCheckBox cbLowToHigh;
    @BindView(R.id.cbHighToLow)
    public AppCompatCheckBox cbHighToLow;
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.btnList)
    public MaterialButton btnList;
    @BindView(R.id.srProductListing)
    public SwipeRefreshLayout srProductListing;
    @BindView(R.id.rvProductListing)
    public RecyclerView rvProductListing;
    @BindView(R.id.tvCartCounter)
    public AppCompatTextView tvCartCounter;
    @BindView(R.id.llMenu)
    public LinearLayout llMenu;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;

    @BindView(R.id.ivCart)
    public AppCompatImageView ivCart;
    @BindView(R.id.llLogout)
    public LinearLayout llLogout;
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    @BindView(R.id.tvNoDataTitle)
    public AppCompatTextView tvNoDataTitle;
    @BindView(R.id.ivSearchProduct)
    public AppCompatImageView ivSearchProduct;
    @BindView(R.id.etSearch)
    public AppCompatEditText etSearch;
    @BindView(R.id.btnClear)
    public AppCompatButton btnClear;
    @BindView(R.id.spCategory)
    public AppCompatSpinner spCategory;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.tvVersion)
    public AppCompatTextView tvVersion;


    @BindView(R.id.nav_view)
    public NavigationView navView;
    @BindView(R.id.tvUserName)
    public TextViewRalewaySemibold tvUserName;
    @BindView(R.id.tvMobileNumber)
    public TextViewRalewayRegular tvMobileNumber;
    @BindView(R.id.tvMenuPrivacy)
    public TextViewRalewaySemibold tvMenuPrivacy;
    @BindView(R.id.tvMenuContactUs)
    public TextViewRalewaySemibold tvMenuContactUs;
    @BindView(R.id.tvMenuLogout)
    public TextViewRalewaySemibold tvMenuLogout;
    @BindView(R.id.tvNotificationCnt)
    public AppCompatTextView tvNotificationCnt;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.ivShare)
    public AppCompatImageView ivShare;
    @BindView(R.id.btnGrid)
    public MaterialButton btnGrid;
    @BindView(R.id.llOrder)
    public LinearLayout llOrder;


    /**
     * Not bound by ButterKnife; the min and max price fields are only assigned when
     * showBottomSheetFilterDialog inflates the filter sheet, so they are null until that sheet has
     * been opened once.
     */
    public TextInputEditText etMinPrice;
    public TextInputEditText etMaxPrice;
    @BindView(R.id.etRequestProductDescription)
    public AppCompatEditText etRequestProductDescription;
    @BindView(R.id.tilRequestProductDescription)
    public TextInputLayout tilRequestProductDescription;


    @BindView(R.id.llCategorySpinner)
    public LinearLayout llCategorySpinner;
    @BindView(R.id.llProfile)
    public LinearLayout llProfile;
    @BindView(R.id.rlHeaderProfile)
    public LinearLayout rlHeaderProfile;
    @BindView(R.id.llRequestProduct)
    public LinearLayout llRequestProduct;
    @BindView(R.id.ivRequestProductCamera)
    public AppCompatImageView ivRequestProductCamera;
    @BindView(R.id.tvNotificationCounter)
    public TextViewRalewayMedium tvNotificationCounter;
    @BindView(R.id.llNotification)
    public LinearLayout llNotification;
    @BindView(R.id.llContactUs)
    public LinearLayout llContactUs;
    @BindView(R.id.llPrivacyPolicy)
    public LinearLayout llPrivacyPolicy;
    @BindView(R.id.llPriceMode)
    public LinearLayout llPriceMode;
    @BindView(R.id.tvPrivacyPolicy)
    public TextViewRalewaySemibold tvPrivacyPolicy;
    @BindView(R.id.btnRequestProductOk)
    public AppCompatButton btnRequestProductOk;
    @BindView(R.id.btnRequestProductClear)
    public AppCompatButton btnRequestProductClear;
    @BindView(R.id.tvlblCategory)
    public TextView tvlblCategory;
    @BindView(R.id.tvlblDescription)
    public TextViewRalewayMedium tvlblDescription;
    @BindView(R.id.tvlblRequestProductTitle)
    public TextViewRalewaySemibold tvlblRequestProductTitle;
    @BindView(R.id.spProductCategory)
    public Spinner spProductCategory;
    @BindView(R.id.spSubCategory)
    public AppCompatSpinner spSubCategory;
    @BindView(R.id.ivFilter)
    public AppCompatImageView ivFilter;
    @BindView(R.id.ivCategory)
    public AppCompatImageView ivCategory;
    @BindView(R.id.ivFilterShare)
    public AppCompatImageView ivFilterShare;
    @BindView(R.id.llHeader)
    public LinearLayout llHeader;


    @BindView(R.id.tvFilterMenu)
    public TextViewRalewaySemibold tvFilterMenu;
    @BindView(R.id.tvSortMenu)
    public TextViewRalewaySemibold tvSortMenu;
    @BindView(R.id.llFilterView)
    public LinearLayout llFilterView;
    @BindView(R.id.tvlblFilterTitle)
    public TextViewRalewaySemibold tvlblFilterTitle;
    @BindView(R.id.tvlblPrice)
    public TextViewRalewayMedium tvlblPrice;
    @BindView(R.id.tvlblNotification)
    public TextViewRalewaySemibold tvlblNotification;


    @BindView(R.id.rvFilters)
    public RecyclerView rvFilters;

    @BindView(R.id.toggleListGrid)
    public MaterialButtonToggleGroup toggleListGrid;

    @BindView(R.id.tvNoDataDescription)
    public AppCompatTextView tvNoDataDescription;
    @BindView(R.id.btnRequestProduct)
    public AppCompatButton btnRequestProduct;

    @BindView(R.id.tvMenuIsInquiry)
    public AppCompatTextView tvMenuIsInquiry;
    @BindView(R.id.tvMenuRequestProduct)
    public AppCompatTextView tvMenuRequestProduct;

    @BindView(R.id.ivRequestProductClose)
    public AppCompatImageView ivRequestProductClose;
    @BindView(R.id.ivRequestProductImage)
    public AppCompatImageView ivRequestProductImage;

    /**
     * Written by the sort dialog callback and compared with the saved filter's sort type to decide
     * whether a new request is needed.
     */
    public int selectedSortBy = 0;//1-recently added,2-best selling
    /**
     * The sort dialog callback maps this to the filter's price string: 1 becomes "isLowToHigh", 2
     * becomes "isHighToLow", anything else an empty string.
     */
    public int selectedPriceSorting = 0;//low to high=1,high to low=2

    public BottomSheetBehavior sheetBehavior;
    public BottomSheetBehavior sheetBehaviorRequestProduct;
    public BottomSheetDialog dialog;
    public BottomSheetDialog bottomSheetRequestProductDialog;
    public DashboardPresenter dashboardPresenter;
    /**
     * Top-level categories only (entries whose parent id is null), with a default entry inserted
     * at index 0 by onSuccessOfCategoryListing; it feeds the filter sheet's category spinner and
     * the chip names.
     */
    public List<CategoryBean> categoryBeanList;

    public List<ProductBean> productBeanList;
    public List<SubCategoryBean> subCategoryBeanList;
    /**
     * Spinner positions remembered between openings of the filter sheet; index 0 is the default
     * entry, so a value above 0 means a real category or subcategory was picked.
     */
    public int spnSelectedCategoryIndex = 0;
    public int spnSelectedSubCategoryIndex = 0;
    public List<String> productImageList;
    public List<String> imageNameList;
    public ProductAdapter productAdapter;


    /**
     * Offset and page size sent with every listing request. skip becomes the number of loaded
     * items after each response. limit is 20 except when refreshCurrentData widens it to reload
     * everything already shown.
     */
    public int skip = 0;
    public int limit = 20;


    /**
     * Every category returned by the server, children included; the request-product sheet filters
     * it down to top-level entries for its own spinner.
     */
    public List<CategoryBean> allCategoryBeanList = new ArrayList<>();
    /**
     * Starts true so the endless-scroll listener cannot request a second page before the first
     * response has arrived; the success and failure callbacks set it back to false.
     */
    public boolean isLoading = true;
    /**
     * Set by onSuccessOfProductListing when a response holds fewer items than limit; while true,
     * scrolling to the end requests nothing more.
     */
    public boolean isLastPage = false;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    /**
     * Category chosen by a deep link, filled by onSuccessOfSingleCategory and used by the
     * deep-link subcategory callback; clearFilter resets both fields to null.
     */
    public CategoryBean dLCategory = null;
    public UUID dlCategoryId = null;
    public LogoutPresenter presenter;
    /**
     * Launch-mode flags read from the intent extras; when set, getProductList pushes the matching
     * category or subcategory into the filter before each request.
     */
    public boolean isFromCategoryList = false;
    public CategoryBean selectedCategoryBean = null;

    public boolean isFromSubCategoryList = false;
    public SubCategoryBean selectedSubCategoryBean = null;

    /**
     * Chips shown above the list, rebuilt from the saved filter by setFilterArrayDataAdapter; a
     * chip's filter id tells onDeleteFilterClick which part of the filter to clear.
     */
    public ArrayList<SelectedFilterBean> arraySelectedFilters = new ArrayList<>();
    public SelectedFiltersAdapter selectedFilesAdapter;
    /**
     * False shows a two-column grid, true a single-column list; switched by the list/grid toggle
     * in the header.
     */
    public boolean isListItemView = false;

    public BestSellingListActivity() {
        new Timer();
    }

    /**
     * Views are bound before any setup method runs because every setup step below reads the bound
     * fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_added_list);
        ButterKnife.bind(this);

        // Reads the optional launch flags; the category or subcategory bean is only taken from the
        // bundle when its flag is true, so the bean stays null otherwise.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            isFromCategoryList = bundle.getBoolean("isFromCategoryList", false);
            if (isFromCategoryList) {
                selectedCategoryBean = (CategoryBean) bundle.getSerializable("categoryBean");
            }
            isFromSubCategoryList = bundle.getBoolean("isFromSubCategoryList", false);
            if (isFromSubCategoryList) {
                selectedSubCategoryBean = (SubCategoryBean) bundle.getSerializable("subCategoryBean");
            }
        }

        setDesignViewsAndColor();
        setHeaderView();
        initializeViewController();
    }

    /**
     * Applies the configured theme colours and the app's own localized strings (looked up through
     * StringUtils.getAppKeyValue) to the header, search bar, filter labels, empty-state view and
     * side menu.
     */
    public final void setDesignViewsAndColor() {
        llSearch.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());

        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        etSearch.setTextColor(ColorConfig.getInstance().getTitleColor());
        etSearch.setHintTextColor(ColorConfig.getInstance().getTitleColor());

        llFilterView.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvSortMenu.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvFilterMenu.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblFilterTitle.setTextColor(ColorConfig.getInstance().getTitleColor());
        tvlblPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
        cbLowToHigh.setTextColor(ColorConfig.getInstance().getBlackColor());
        btnOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        ColorComponents.setBackgroundTint(btnOk, ColorConfig.getInstance().getSecondaryColor());

        tvlblCategory.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblDescription.setTextColor(ColorConfig.getInstance().getBlackColor());
        etRequestProductDescription.setTextColor(ColorConfig.getInstance().getBlackColor());
        btnRequestProductOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        ColorComponents.setBackgroundTint(btnRequestProductOk, ColorConfig.getInstance().getSecondaryColor());

        //noDataFound
        tvNoDataTitle.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNoDataDescription.setTextColor(ColorConfig.getInstance().getBlackColor());
        ColorComponents.setIconTint(ivCart, ColorConfig.getInstance().getIconsColor());

        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found_desc));
        btnRequestProduct.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));

        tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(this, R.string.str_orders));
        tvMenuRequestProduct.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        tvlblNotification.setText(StringUtils.getAppKeyValue(this, R.string.str_notification));
        tvMenuContactUs.setText(StringUtils.getAppKeyValue(this, R.string.str_contact_us));
        tvMenuLogout.setText(StringUtils.getAppKeyValue(this, R.string.str_logout));
        tvPrivacyPolicy.setText(StringUtils.getAppKeyValue(this, R.string.str_privacy_policy_));

        btnClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        tvlblFilterTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_filter));
        tvlblPrice.setText(StringUtils.getAppKeyValue(this, R.string.str_price));
        cbLowToHigh.setText(StringUtils.getAppKeyValue(this, R.string.str_low_to_high));
        cbHighToLow.setText(StringUtils.getAppKeyValue(this, R.string.str_high_to_low));
        btnOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));
        btnRequestProductClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));

        tvlblRequestProductTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));

        tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_category));
        tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
        btnRequestProductOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));

        tvSortMenu.setText(StringUtils.getAppKeyValue(this, R.string.sort));
        tvFilterMenu.setText(StringUtils.getAppKeyValue(this, R.string.filter));

        etSearch.setHint(StringUtils.getAppKeyValue(this, R.string.str_search_products));

        // Both toggle buttons get an icon tint built from grey and the configured icon colour, so
        // a checked and an unchecked button can be told apart; the stroke uses the icon colour for
        // both states.
        btnList.setIconTint(ColorComponents.getBottomNavigationViewColorState(Resource.getColor(R.color.colorGrey), ColorConfig.getInstance().getIconsColor()));
        btnGrid.setIconTint(ColorComponents.getBottomNavigationViewColorState(Resource.getColor(R.color.colorGrey), ColorConfig.getInstance().getIconsColor()));

        btnList.setStrokeColor(ColorComponents.getBottomNavigationViewColorState(ColorConfig.getInstance().getIconsColor(), ColorConfig.getInstance().getIconsColor()));
        btnGrid.setStrokeColor(ColorComponents.getBottomNavigationViewColorState(ColorConfig.getInstance().getIconsColor(), ColorConfig.getInstance().getIconsColor()));
    }

    /**
     * Shows the back arrow and wires the list/grid toggle. The toggle group reports both the newly
     * checked and the unchecked button, so only the checked event switches the layout, which keeps
     * the adapter from being rebuilt twice per tap.
     */
    public final void setHeaderView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        toggleListGrid.setVisibility(View.VISIBLE);
        toggleListGrid.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                if (checkedId == R.id.btnGrid) {
                    isListItemView = false;
                } else if (checkedId == R.id.btnList) {
                    isListItemView = true;
                }
                setProductListAdapter();
            }
        });
    }

    /**
     * One-time setup run from onCreate: click listeners, visibility rules, the product adapter,
     * the chip strip, presenters, refresh, search and share handlers, and finally the first
     * listing request with the best-selling sort.
     */
    public final void initializeViewController() {

        Utils.setEditTextFieldGravity(etSearch);
        productImageList = new ArrayList<>();
        imageNameList = new ArrayList<>();

        ivBack.setOnClickListener(this);

        llProfile.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llRequestProduct.setOnClickListener(this);
        llNotification.setOnClickListener(this);
        llContactUs.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llLogout.setOnClickListener(this);


        ivFilter.setOnClickListener(this);
        ivCategory.setOnClickListener(this);
        ivCart.setOnClickListener(this);
        ivSearchProduct.setOnClickListener(this);
        rlHeaderProfile.setOnClickListener(this);
        ivRequestProductCamera.setOnClickListener(this);
        btnRequestProduct.setOnClickListener(this);
        btnRequestProductOk.setOnClickListener(this);

        tvPrivacyPolicy.setOnClickListener(this);
        tvFilterMenu.setOnClickListener(this);
        tvSortMenu.setOnClickListener(this);

        /** Set Version */
        tvVersion.setText(StringUtils.getAppKeyValue(this, R.string.str_version) + " = " + Constant.getAppVersin());

        /** Prepare Header view*/
        ivBack.setVisibility(View.VISIBLE);
        // Category and filter icons in the header are hidden on this screen; filtering is reached
        // through the filter and sort menu texts instead.
        ivCategory.setVisibility(View.GONE);
        ivFilter.setVisibility(View.GONE);

        // The share icon needs a logged-in user whose role id is not 2 and at least one active
        // chip. The chip list is still empty at this point, so the icon starts hidden and
        // setFilterArrayDataAdapter shows it later.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
            ivFilterShare.setVisibility(View.VISIBLE);
        } else {
            ivFilterShare.setVisibility(View.GONE);
        }

        // Cart visibility rule, repeated in onResume, onRestart, onNewIntent and refreshMainList:
        // role id 2 sees the cart; other roles need a non-empty customer user id from PrefHelper;
        // guest mode forces it visible below.
        if (UserModel.getInstance() != null && (UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0)) {
            ivCart.setVisibility(View.VISIBLE);
        } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
            ivCart.setVisibility(View.VISIBLE);
        } else {
            ivCart.setVisibility(View.GONE);
        }

        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            ivCart.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.best_selling_products));
        tvTitle.setAllCaps(false);

        /**Bottom sheet*/
        sheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        sheetBehaviorRequestProduct = BottomSheetBehavior.from(llBottomSheet);

        /** Navigation Drawer **/
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                drawerLayout.closeDrawers();
                return true;
            }
        });

        // The adapter holds the same list object as productBeanList. A tap on a product opens its
        // detail screen; the second callback opens the quantity/variation dialog that adds it to
        // the cart.
        productBeanList = new ArrayList<>();
        productAdapter = new ProductAdapter(this, (ArrayList<ProductBean>) productBeanList, new ProductAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(ProductBean productBean) {
                onProductSelect(productBean);
            }

            @Override
            public void getSelectedProductWS(ProductBean productBean) {
                openProductVariationDialog(productBean);
            }
        });
        setProductListAdapter();
        if (UserModel.getInstance() != null) {
            String name = UserModel.getInstance().getUserName();
            tvUserName.setText(name);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }

        /** Set Filter Adapter **/
        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvFilters.setLayoutManager(rvLayoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        presenter = new LogoutPresenterImpl(this);
        dashboardPresenter = new DashboardPresenterImpl(this);

        // Pull-to-refresh starts from offset 0 with a page of 20 and replaces the list, because
        // getProductList is called with isLoadMore false.
        srProductListing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwipeRefresh(true);
                skip = 0;
                limit = 20;
                getProductList(false, false);
            }
        });

        /** Search Product by keyboard search **/
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // Every text change, typed or programmatic, is saved into the filter's search string. A
        // request is sent only when the user empties the field, so clearing the box reloads the
        // unfiltered list while typing waits for the search action.
        etSearch.addTextChangedListener(new TextWatcherExtended() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s, boolean isFromUser) {
                skip = 0;
                limit = 20;
                FilterProductBean productFilter = PrefHelper.getProductFilter("");
                // just set the data in model here.
                productFilter.setStrSearch(etSearch.getText().toString().trim());
                PrefHelper.setProductFilter(productFilter);
                if (isFromUser) {
                    String searchText = Validation.getValidData(etSearch);
                    if (searchText.length() == 0) {
                        hideKeyboard();
                        performSearch();
                    }
                }
            }
        });

        // Shares a shortened link for the active filter. A subcategory id is preferred over a
        // category id; with neither set the tap does nothing.
        ivFilterShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterProductBean productFilter = PrefHelper.getProductFilter("");
                if (productFilter.getSubCategoryId() != null) {
                    getShortenUrlAPICall(BestSellingListActivity.this, "https://shop.example/s/" + productFilter.getSubCategoryId());
                } else if (productFilter.getCategoryId() != null) {
                    getShortenUrlAPICall(BestSellingListActivity.this, "https://shop.example/c/" + productFilter.getCategoryId());
                }
            }
        });

        // Startup order: clear category, price and search from the saved filter, rebuild the
        // chips, set sort type 2 (best selling), then send the first request with
        // isAppbarInitialization true.
        clearFilter(true);
        setFilterArrayDataAdapter();
        FilterProductBean productFilter = PrefHelper.getProductFilter("");
        productFilter.setSortType(2);
        PrefHelper.setProductFilter(productFilter);
        getProductList(true, false);

        // Counters are drawn from the values in Constant before the server responds;
        // onSuccessOfNotificationCounter redraws them later.
        setNotificationCounter();
        setCartCounter();

        setNoDataFoundData();

    }

    /**
     * Rebuilds the product list's layout manager for the current mode, a linear one for list view
     * and a two-column grid otherwise, reattaches the shared adapter and adds an endless-scroll
     * listener bound to that manager.
     */
    public void setProductListAdapter() {
        if (isListItemView) {
            linearLayoutManager = new LinearLayoutManager(this);
            rvProductListing.setLayoutManager(linearLayoutManager);
        } else {
            gridLayoutManager = new GridLayoutManager(this, 2);
            rvProductListing.setLayoutManager(gridLayoutManager);
        }
        productAdapter.setItemView(isListItemView);
        rvProductListing.setItemAnimator(new DefaultItemAnimator());
        rvProductListing.setAdapter(productAdapter);

        // The listener calls onLoadMore when the user nears the end, with 3 passed as the
        // threshold. The work is posted to the RecyclerView so it runs outside the scroll
        // callback, where adapter changes such as showing the footer are allowed.
        rvProductListing.addOnScrollListener(new EndlessRecyclerViewScrollListener(isListItemView ? linearLayoutManager : gridLayoutManager, 3) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                rvProductListing.post(new Runnable() {
                    @Override
                    public void run() {
                        // Requests the next page only when no request is in flight and the last
                        // response filled a page. If skip was reset to 0 it is rebuilt from the
                        // loaded count, so with 40 items loaded the next request starts at 40.
                        if (!isLoading && !isLastPage) {
                            if (productBeanList == null) {
                                productBeanList = new ArrayList<>();
                            }
                            if (skip == 0) {
                                skip = productBeanList.size();
                            }
                            Debug.trace("SKIP", String.valueOf(skip));
                            isLoading = true;
                            productAdapter.setIsLoading(isLoading);
                            productAdapter.showFooter();
                            getProductList(false, true);
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the product detail screen chosen by Config, passing the product id as a string. The
     * standard screen also receives a screen code of 5 and the current list size as arrayLimit.
     */
    public void onProductSelect(ProductBean productBean) {

        if (productBeanList == null) {
            productBeanList = new ArrayList<>();
        }
        if (Config.getInstance().isRedirectToNextViewProductDetail()) {
            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productBean.getId()));
            bundle.putBoolean("isFromCart", false);
            startActivitywithAnimation(new Intent(BestSellingListActivity.this, NextviewProductDetailsActivity.class).putExtras(bundle), false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productBean.getId()));
            bundle.putBoolean("isFromCart", false);
            bundle.putInt("isFromScreen", 5);
            bundle.putInt("arrayLimit", productBeanList.size());
            startActivitywithAnimation(new Intent(BestSellingListActivity.this, ProductDetailsActivity.class).putExtras(bundle), false);
        }
    }


    /**
     * Hides the empty-state view until a response shows the list is empty, and swaps in
     * product-specific texts.
     */
    public final void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_product_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_product_found_desc));
    }

    /**
     * Restarts paging from zero with the trimmed search text, or an empty string when the box is
     * blank, and requests without the category-changed flag.
     */
    public final void performSearch() {
        /**Call API with updated filter*/
        skip = 0;
        limit = 20;

        FilterProductBean productFilter = PrefHelper.getProductFilter("");
        if (!etSearch.getText().toString().trim().isEmpty()) {
            productFilter.setStrSearch(etSearch.getText().toString().trim());
        } else {
            productFilter.setStrSearch("");
        }
        PrefHelper.setProductFilter(productFilter);
        getProductListing(false, false);
    }

    /**
     * Puts the given category and subcategory ids into the saved filter and requests page one. A
     * null argument leaves the stored id unchanged. A new SubCategoryBean passed by callers
     * carries whatever id its constructor leaves, which is stored as it is.
     */
    public final void performCategory(CategoryBean selectedCategoryBean, SubCategoryBean selectedSubCategoryBean, boolean isCategoryChanged) {
        /**Call API with updated filter*/
        skip = 0;
        limit = 20;

        FilterProductBean productFilter = PrefHelper.getProductFilter("");
        if (selectedSubCategoryBean != null) {
            productFilter.setSubCategoryId(selectedSubCategoryBean.getId());
        }
        if (selectedCategoryBean != null) {
            productFilter.setCategoryId(selectedCategoryBean.getId());
        }

        productFilter.setIsCategory(isCategoryChanged);

        PrefHelper.setProductFilter(productFilter);
        getProductListing(true, false);
    }


    /**
     * Reads the saved filter fresh on every call, so any change written through PrefHelper just
     * before is included in the request along with the current skip and limit.
     */
    public final void getProductListing(boolean isCategoryChanged, boolean isLoadMore) {
        FilterProductBean productFilter = PrefHelper.getProductFilter("");
        dashboardPresenter.getProductListing(this, isCategoryChanged, isLoadMore, productFilter, skip, limit);
    }


    public final void getCategoryList() {
        dashboardPresenter.getCategoryListing(this, false);
    }

    public final void getSubCategoryList(UUID categoryID) {
        dashboardPresenter.getSubCategoryListing(this, categoryID, false);
    }

    /**
     * Guest mode asks for counters with the guest UUID stored in preferences; a logged-in user
     * uses their user id. With neither, no request is sent.
     */
    public void getNotificationCounter() {
        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            dashboardPresenter.getNotificationCounter(this, false, UUID.fromString(PrefHelper.getInstance().getString("guest_uuid", "")));
        } else if (UserModel.getInstance() != null) {
            dashboardPresenter.getNotificationCounter(this, false, UserModel.getInstance().getUserId());
        }
    }

    /**
     * In the category launch mode performCategory sends a request with the category's id and the
     * category flag set. In the subcategory mode it sends one with both ids. After that,
     * getProductListing sends the request with the caller's flags.
     */
    public final void getProductList(boolean isAppbarInitialization, boolean isLoadMore) {

        if (isFromCategoryList) {
            if (selectedCategoryBean != null) {
                performCategory(selectedCategoryBean, new SubCategoryBean(), true);
            }
        }

        if (isFromSubCategoryList) {
            if (selectedSubCategoryBean != null) {
                performCategory(selectedCategoryBean, selectedSubCategoryBean, false);
            }
        }

        getProductListing(isAppbarInitialization, isLoadMore);

    }

    /**
     * Refreshes the drawer header, the cart icon and both counters each time the screen returns to
     * the foreground. It also registers a callback so a counter update from elsewhere redraws the
     * badge here.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();

        if (UserModel.getInstance() != null) {
            String name = UserModel.getInstance().getUserName();
            tvUserName.setText(name);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }

        if (UserModel.getInstance() != null && (UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0)) {
            ivCart.setVisibility(View.VISIBLE);
        } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
            ivCart.setVisibility(View.VISIBLE);
        } else {
            ivCart.setVisibility(View.GONE);
        }

        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            ivCart.setVisibility(View.VISIBLE);
        }

        setNotificationCounter();
        setCartCounter();

        setNotificationCounterInActivity(new NotificationCounter() {
            @Override
            public void setCounter() {
                setNotificationCounter();
            }
        });

        // The shared refresh flag is cleared before reloading so the reload happens once per
        // request, however many screens check it.
        if (MyApplication.getInstance().isNeedToRefresh) {
            MyApplication.getInstance().isNeedToRefresh = false;
            refreshCurrentData();
        }
    }


    /**
     * Recreates the activity when the language was changed elsewhere and returns at once, so the
     * rest of this method does not work on views that are about to be replaced.
     */
    @Override
    public void onRestart() {
        Log.d(TAG, "onRestart: ");
        super.onRestart();

        if (LocaleUtils.isLocaleChangedDashboard) {
            LocaleUtils.isLocaleChangedDashboard = false;
            super.recreate();
            return;
        }

        if (UserModel.getInstance() != null && (UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0)) {
            ivCart.setVisibility(View.VISIBLE);
        } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
            ivCart.setVisibility(View.VISIBLE);
        } else {
            ivCart.setVisibility(View.GONE);
        }

        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            ivCart.setVisibility(View.VISIBLE);
        }

        // Requests fresh counters from the server when coming back from another screen; the
        // response redraws both badges.
        getNotificationCounter();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Confirms with a dialog and only then asks the logout presenter to sign out; the outcome
     * arrives in onSuccessOfLogoutUser or onFailureOfLogoutUser.
     */
    public final void showLogoutDialog() {
        CustomDialog.showAlertDialog(this, StringUtils.getAppKeyValue(this, R.string.msg_logout), StringUtils.getAppKeyValue(this, R.string.str_ok), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.logoutUser(BestSellingListActivity.this, true);
            }
        });
    }

    /**
     * Reloads everything already shown in one request. With 45 products loaded, skip becomes 0 and
     * limit 45. A full 45-item reply keeps paging open, and onSuccessOfProductListing then puts
     * limit back to 20.
     */
    public void refreshCurrentData() {
        skip = 0;
        limit = 20;
        if (productBeanList == null) {
            productBeanList = new ArrayList<>();
        }
        if (productBeanList != null && productBeanList.size() > 20) {
            limit = productBeanList.size();
        }
        getProductList(true, false);
    }

    /**
     * Single click handler for the header, side menu and request-product views, chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnRequestProduct:
                bottomSheetForRequestProduct();
                break;
            case R.id.ivSearchProduct:
                performSearch();
                break;
            case R.id.tvFilterMenu:
                openFilterDialog();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivRequestProductCamera:
                isCheckPermissionForCamera();
                break;
            case R.id.tvSortMenu:
                openSortingDialog();
                break;
            // The drawer rows first hide the keyboard through isOpenDrawer and then act.
            case R.id.llLogout:
                isOpenDrawer();
                showLogoutDialog();
                break;
            case R.id.ivCart:
                startActivitywithAnimation(new Intent(this, CartListingActivity.class), false);
                break;
            case R.id.rlHeaderProfile:
                // The profile screen only opens for role id 2; for other roles the header tap does
                // nothing.
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    isOpenDrawer();
                    startActivitywithAnimation(new Intent(this, ProfileActivity.class), false);
                }
                break;
            case R.id.llOrder:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, OrderListingActivity.class), false);
                break;
            case R.id.llRequestProduct:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, RequestProductActivity.class), false);
                break;
            case R.id.llNotification:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, NotificationActivity.class), false);
                break;
            case R.id.llContactUs:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, ContactUsActivity.class), false);
                break;
            case R.id.tvPrivacyPolicy:
            case R.id.llPrivacyPolicy:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, PrivacyPolicyActivity.class), false);
                break;
            case R.id.ivFirst:
                openFilterDialog();
                break;
            case R.id.ivSecond:
                openCategoryDialog();
                break;

            default:
                break;
        }
    }

    /**
     * Shows the category picker if categories are loaded, otherwise a snackbar. Picking a category
     * saves its id with the category flag set and reloads page one.
     */
    public final void openCategoryDialog() {
        if (categoryBeanList == null || categoryBeanList.size() <= 0) {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
            return;
        }
        CustomDialog.showCategory(this, categoryBeanList, new CategoryAdapter.OnCategortySelectListener() {
            @Override
            public void getSelectedCategory(CategoryBean categoryBean) {
                performCategory(categoryBean, new SubCategoryBean(), true);
            }
        });
    }

    /**
     * The first loaded product's price mode is passed on, and true is used when nothing is loaded.
     */
    public final void openFilterDialog() {
        showBottomSheetFilterDialog(this, productBeanList != null && productBeanList.size() > 0 ? productBeanList.get(0).getPriceMode() : true, new clickListener() {
        });
    }

    /**
     * Opens the sort dialog and maps the chosen price sorting to the string the filter stores. A
     * request is sent only when the sort type or price string differs from the saved filter, so
     * choosing the current options again costs nothing.
     */
    public final void openSortingDialog() {
        CustomDialog.showSortByDialog(this, new CustomDialog.SortBySelectedListener() {
            @Override
            public void onSelected(int selectedSortBy, int selectedPriceSorting) {
                BestSellingListActivity.this.selectedSortBy = selectedSortBy;
                BestSellingListActivity.this.selectedPriceSorting = selectedPriceSorting;

                String isPrice = "";
                if (selectedPriceSorting == 1) {
                    isPrice = "isLowToHigh";
                } else if (selectedPriceSorting == 2) {
                    isPrice = "isHighToLow";
                }

                FilterProductBean productFilter = PrefHelper.getProductFilter("");
                if (productFilter.getSortType() != BestSellingListActivity.this.selectedSortBy || !productFilter.getIsPrice().equals(isPrice)) {
                    /**Call API with updated filter*/
                    skip = 0;
                    limit = 20;

                    productFilter.setSortType(BestSellingListActivity.this.selectedSortBy);
                    productFilter.setIsPrice(isPrice);
                    PrefHelper.setProductFilter(productFilter);
                    getProductListing(true, false);
                }
            }
        });
    }

    /**
     * Adds a product to the cart after the quantity/variation dialog. Products without variations
     * go through addToCart, with guests passing null user and city. Products with variations go
     * through addToCartVariation with a computed price and a list of (quantity, variation JSON)
     * pairs.
     */
    public final void openProductVariationDialog(ProductBean productBeanData) {

        CustomDialog.showProductVariationDialog(this, productBeanData, new CustomDialog.ProductVariationListener() {
                    @Override
                    public void onSelected(ProductBean productBean1, int selectedQty) {
                        // A variation value that is null, empty or the literal "[]" counts as no
                        // variations. Every branch below then sends unit price times quantity, for
                        // example 12.5 × 3 = 37.5.
                        if (productBean1.getProductvariation() == null || productBean1.getProductvariation().isEmpty() || productBean1.getProductvariation().equals("[]")) {
                            if (Config.getInstance().isInquiryMode()) {
                                double price = productBean1.getPrice() * selectedQty;
                                if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                                    dashboardPresenter.addToCart(BestSellingListActivity.this, null, price, selectedQty, productBean1, null, "", true);
                                } else if (UserModel.getInstance() != null) {
                                    dashboardPresenter.addToCart(BestSellingListActivity.this, UserModel.getInstance().getUserId(), price, selectedQty, productBean1, UserModel.getInstance().getUserCityId(), "", true);
                                }
                            } else {
                                if (!productBean1.getInInquiry()) {
                                    double price = productBean1.getPrice() * selectedQty;
                                    if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                                        dashboardPresenter.addToCart(BestSellingListActivity.this, null, price, selectedQty, productBean1, null, "", true);
                                    } else if (UserModel.getInstance() != null) {
                                        dashboardPresenter.addToCart(BestSellingListActivity.this, UserModel.getInstance().getUserId(), price, selectedQty, productBean1, UserModel.getInstance().getUserCityId(), "", true);
                                    }
                                } else if (productBean1.getInInquiry()) {
                                    double price = productBean1.getPrice() * selectedQty;
                                    if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                                        dashboardPresenter.addToCart(BestSellingListActivity.this, null, price, selectedQty, productBean1, null, "", true);
                                    } else if (UserModel.getInstance() != null) {
                                        dashboardPresenter.addToCart(BestSellingListActivity.this, UserModel.getInstance().getUserId(), price, selectedQty, productBean1, UserModel.getInstance().getUserCityId(), "", true);
                                    }
                                }
                            }
                        } else {
                            double price = 0;
                            ArrayList<ProductDetailKeyValueBean> dataList = new ArrayList<>();

                            // Bundle purchases and products whose variation list is null or empty
                            // are priced as unit price times quantity and sent with a null
                            // variation list.
                            if (productBean1.isBundlePurchase()) {
                                price = productBean1.getPrice() * selectedQty;
                                dashboardPresenter.addToCartVariation(BestSellingListActivity.this, UserModel.getInstance() != null ? UserModel.getInstance().getUserId() : null, price, selectedQty, productBean1, UserModel.getInstance() != null ? UserModel.getInstance().getUserCityId() : null, "", productBean1.isBundlePurchase(), null, true);

                            } else if (productBean1.getProductVariationList() == null) {
                                price = productBean1.getPrice() * selectedQty;
                                dashboardPresenter.addToCartVariation(BestSellingListActivity.this, UserModel.getInstance() != null ? UserModel.getInstance().getUserId() : null, price, selectedQty, productBean1, UserModel.getInstance() != null ? UserModel.getInstance().getUserCityId() : null, "", productBean1.isBundlePurchase(), null, true);

                            } else if (productBean1.getProductVariationList().size() == 0) {
                                price = productBean1.getPrice() * selectedQty;
                                dashboardPresenter.addToCartVariation(BestSellingListActivity.this, UserModel.getInstance() != null ? UserModel.getInstance().getUserId() : null, price, selectedQty, productBean1, UserModel.getInstance() != null ? UserModel.getInstance().getUserCityId() : null, "", productBean1.isBundlePurchase(), null, true);

                            } else {

                                // In size mode only the selected size counts, and only when its
                                // stock quantity is non-zero: its amount times the chosen
                                // quantity, with one entry in the list.
                                if (Config.getInstance().showVariationAsSize()) {
                                    if (productBean1.getSelectedSizeBean() != null && productBean1.getSelectedSizeBean().getQty() != 0) {
                                        price += productBean1.getSelectedSizeBean().getAmount() * selectedQty;

                                        ProductDetailKeyValueBean productDetailKeyValueBean = new ProductDetailKeyValueBean("" + selectedQty, productBean1.getSelectedSizeBean().getStrVariationJson());
                                        dataList.add(productDetailKeyValueBean);

                                    }
                                } else if (productBean1.getProductVariationList() != null && productBean1.getProductVariationList().size() > 0) {
                                    // Otherwise every variation with a non-zero quantity adds
                                    // price × quantity. For example 10.0 × 2 plus 5.5 × 1 gives
                                    // 25.5 with two entries. Prices are parsed with
                                    // Double.parseDouble, which throws on text that is not a
                                    // number.
                                    for (int i = 0; i < productBean1.getProductVariationList().size(); i++) {
                                        if (productBean1.getProductVariationList().get(i).getQty() != 0) {
                                            double price1 = Double.parseDouble(productBean1.getProductVariationList().get(i).getPrice());
                                            if (price == 0) {
                                                price = price1 * productBean1.getProductVariationList().get(i).getQty();
                                            } else {
                                                price = price + (price1 * productBean1.getProductVariationList().get(i).getQty());
                                            }

                                            ProductDetailKeyValueBean productDetailKeyValueBean = new ProductDetailKeyValueBean("" + productBean1.getProductVariationList().get(i).getQty(), productBean1.getProductVariationList().get(i).getStrVariationJson());
                                            dataList.add(productDetailKeyValueBean);

                                        }
                                    }

                                }

                                // A total of zero means no size or variation was chosen, and then
                                // no request is sent.
                                if (price != 0) {
                                    Log.e("PFDetails", "" + dataList.size());
                                    dashboardPresenter.addToCartVariation(BestSellingListActivity.this, UserModel.getInstance() != null ? UserModel.getInstance().getUserId() : null, price, selectedQty, productBean1, UserModel.getInstance() != null ? UserModel.getInstance().getUserCityId() : null, "", productBean1.isBundlePurchase(), dataList, true);
                                }

                            }

                        }
                    }
                }
        );
    }


    /**
     * Despite its name, it only hides the soft keyboard before a drawer action.
     */
    public final void isOpenDrawer() {
        hideKeyboard();
    }

    /**
     * Builds the filter bottom sheet each time it opens. The activity's btnOk, checkboxes,
     * spinners and btnClear fields are re-pointed at the new sheet's views, so later code using
     * those fields works on the sheet shown last. The title and price labels set here remain the
     * activity-bound views.
     */
    public void showBottomSheetFilterDialog(Context context, boolean priceMode, clickListener clickListener) {


        dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.layout_bs_product_filter);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        btnOk = dialog.findViewById(R.id.btnOk);
        cbLowToHigh = dialog.findViewById(R.id.cbLowToHigh);
        cbHighToLow = dialog.findViewById(R.id.cbHighToLow);
        ivClose = dialog.findViewById(R.id.ivClose);
        spCategory = dialog.findViewById(R.id.spCategory);
        spSubCategory = dialog.findViewById(R.id.spSubCategory);
        btnClear = dialog.findViewById(R.id.btnClear);
        LinearLayout llDialogLayout = dialog.findViewById(R.id.llDialogLayout);

        TextInputLayout tilMaxPrice = dialog.findViewById(R.id.tilMaxPrice);
        TextInputLayout tilMinPrice = dialog.findViewById(R.id.tilMinPrice);
        etMinPrice = dialog.findViewById(R.id.etMinPrice);
        etMaxPrice = dialog.findViewById(R.id.etMaxPrice);

        btnClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        tvlblFilterTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_filter));
        tvlblPrice.setText(StringUtils.getAppKeyValue(this, R.string.str_price));
        cbLowToHigh.setText(StringUtils.getAppKeyValue(this, R.string.str_low_to_high));
        cbHighToLow.setText(StringUtils.getAppKeyValue(this, R.string.str_high_to_low));
        btnOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));

        ColorComponents.setBackgroundTint(btnOk, ColorConfig.getInstance().getSecondaryColor());
        btnOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        ColorComponents.setBackgroundTint(btnClear, ColorConfig.getInstance().getSecondaryColor());
        btnClear.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        // A remembered subcategory choice rebuilds both spinners through
        // setSubCategoryListingAfterFilter; otherwise only the category spinner is filled.
        if (spnSelectedSubCategoryIndex > 0) {
            setSubCategoryListingAfterFilter();
        } else {
            setCategoryListing();
        }

        // The two sort checkboxes exclude each other: checking one unchecks the other. Either
        // change re-evaluates whether OK can be pressed.
        cbLowToHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    cbHighToLow.setChecked(false);
                checkBtnStatus();
            }
        });
        cbHighToLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    cbLowToHigh.setChecked(false);
                checkBtnStatus();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BestSellingListActivity.this.dialog.dismiss();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Typing in either price box re-evaluates the OK button, since a price alone is enough to
        // apply the filter.
        etMinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnStatus();
            }
        });
        etMaxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkBtnStatus();
            }
        });

        // Clears category, sort-by-price and price range while keeping the search text, reloads
        // page one and rebuilds the chips. Both buttons are disabled for 3 seconds before the
        // sheet closes.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip = 0;
                limit = 20;

                clearFilter(false);
                setFilterArrayDataAdapter();

                /**Call API with updated filter*/
                getProductListing(true, false);

                btnClear.setEnabled(false);
                btnOk.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnClear.setEnabled(true);
                        btnOk.setEnabled(true);
                    }
                }, 3000);

                BestSellingListActivity.this.dialog.dismiss();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            }
        });


        // Applies the sheet. Blank price boxes count as 0. The order check runs only when both
        // prices are non-zero, so min 500 with max 100 shows a snackbar and keeps the sheet open,
        // while min 500 with no max is accepted. Integer.parseInt throws on a number beyond int
        // range.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int minPrice = 0;
                if (Validation.isValidString(etMinPrice.getText().toString())) {
                    minPrice = Integer.parseInt(Validation.getValidData(etMinPrice));
                }

                int maxPrice = 0;
                if (Validation.isValidString(etMaxPrice.getText().toString())) {
                    maxPrice = Integer.parseInt(Validation.getValidData(etMaxPrice));
                }

                if (minPrice != 0 && maxPrice != 0) {
                    if (minPrice > maxPrice) {
                        // min price should be less then max price
                        Utils.showSnackBar(BestSellingListActivity.this, llDialogLayout, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.msg_min_amount_should_be_less_than_max_amount), StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
                        return;
                    }
                }

                skip = 0;
                limit = 20;
                // The sheet's values are written into the saved filter first, because
                // getProductListing reads the filter back from PrefHelper.
                setCheckBoxStatus();

                /*** API call***/
                getProductListing(true, false);
                setFilterArrayDataAdapter();

                btnClear.setEnabled(false);
                btnOk.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnClear.setEnabled(true);
                        btnOk.setEnabled(true);
                    }
                }, 3000);


                BestSellingListActivity.this.dialog.dismiss();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            }
        });

        // Opens the shared bottom-sheet behaviour expanded unless it already is.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // Restores the sheet from the saved filter: the sort checkbox, and the price boxes only
        // when their stored value is above 0.
        if (PrefHelper.getProductFilter("") != null && !PrefHelper.getProductFilter("").toString().equalsIgnoreCase("")) {
            FilterProductBean productFilter = PrefHelper.getProductFilter("");
            if (productFilter.getIsPrice().equalsIgnoreCase("isLowToHigh")) {
                cbLowToHigh.setChecked(true);
            } else if (productFilter.getIsPrice().equalsIgnoreCase("isHighToLow")) {
                cbHighToLow.setChecked(true);
            }

            if (productFilter.getMinPrice() > 0) {
                etMinPrice.setText("" + productFilter.getMinPrice());
            }
            if (productFilter.getMaxPrice() > 0) {
                etMaxPrice.setText("" + productFilter.getMaxPrice());
            }

            boolean isSetCat = false;
            boolean isSetSubCat = false;
            int categoryIndex = 0;
            int subCategoryIndex = 0;

            // If the first subcategory has an id, the list has no default entry yet, so one is
            // inserted at index 0. The list is then searched for the saved subcategory id. Without
            // subcategories the same is done for the saved category id.
            if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {
                if (subCategoryBeanList.get(0).getId() != null) {
                    SubCategoryBean defaultSubCategoryBean = Constant.getDefaultSubCategory();
                    subCategoryBeanList.add(0, defaultSubCategoryBean);
                }
                for (int i = 0; i < subCategoryBeanList.size(); i++) {
                    if (subCategoryBeanList.get(i).getId() != null && subCategoryBeanList.get(i).getId().equals(productFilter.getSubCategoryId())) {
                        isSetSubCat = true;
                        subCategoryIndex = i;
                        break;
                    }
                }
            } else {
                if (categoryBeanList != null && categoryBeanList.size() != 0) {
                    if (categoryBeanList.get(0).getId() != null) {
                        CategoryBean categoryBean = Constant.getDefaultCategory();
                        categoryBeanList.add(0, categoryBean);
                    }
                    for (int i = 0; i < categoryBeanList.size(); i++) {
                        if (categoryBeanList.get(i).getId() != null && categoryBeanList.get(i).getId().equals(productFilter.getCategoryId())) {
                            isSetCat = true;
                            categoryIndex = i;
                            break;
                        }
                    }
                } else {
                    Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
                }
            }

            // A matched saved category wins. Otherwise the remembered spinner index is reused only
            // when a subcategory also matched. Failing both, the default entry at 0 is selected.
            if (isSetCat) {
                spCategory.setSelection(categoryIndex);
            } else if (spnSelectedCategoryIndex > 0 && isSetSubCat) {
                spCategory.setSelection(spnSelectedCategoryIndex);
            } else {
                spCategory.setSelection(0);
            }

            if (isSetSubCat) {
                spSubCategory.setSelection(subCategoryIndex);
            } else {
                spSubCategory.setSelection(0);
            }

            // Clear is offered when any part of the filter is active: a category id whose text is
            // not "0", a price sort string, or either price box filled in.
            if ((productFilter.getCategoryId() != null && !productFilter.getCategoryId().toString().equalsIgnoreCase("0"))
                    || !productFilter.getIsPrice().isEmpty()
                    || Validation.isValidString(etMinPrice.getText().toString())
                    || Validation.isValidString(etMaxPrice.getText().toString())) {
                btnClear.setVisibility(View.VISIBLE);
            } else {
                btnClear.setVisibility(View.GONE);
            }
        } else {
            btnClear.setVisibility(View.GONE);
        }

        dialog.show();

    }

    /**
     * OK stays disabled, with faded text, only when no sort box is checked, neither spinner is
     * past its default entry and both price boxes are empty; any one of these enables it.
     */
    public final void checkBtnStatus() {
        if (!cbHighToLow.isChecked() && !cbLowToHigh.isChecked() && spnSelectedCategoryIndex <= 0 && spnSelectedSubCategoryIndex <= 0 && !Validation.isValidString(etMinPrice.getText().toString()) && !Validation.isValidString(etMaxPrice.getText().toString())) {
            btnOk.setEnabled(false);
            btnOk.setTextColor(getResources().getColor(R.color.colorWhiteTransparent));
        } else {
            btnOk.setEnabled(true);
            btnOk.setTextColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Copies the sheet's state into the saved filter. A default spinner entry has a null id, and
     * then the stored category or subcategory id is kept rather than cleared. An empty price box
     * stores 0.
     */
    public final void setCheckBoxStatus() {

        boolean isLowToHigh = cbLowToHigh.isChecked();
        boolean isHighToLow = cbHighToLow.isChecked();
        UUID categoryId = ((CategoryBean) spCategory.getSelectedItem()).getId();
        UUID subCategoryId = ((SubCategoryBean) spSubCategory.getSelectedItem()).getId();


        FilterProductBean productFilter = PrefHelper.getProductFilter("");

        if (categoryId != null) {
            productFilter.setCategoryId(categoryId);
        }

        if (subCategoryId != null) {
            productFilter.setSubCategoryId(subCategoryId);
        }

        if (isLowToHigh) {
            productFilter.setIsPrice("isLowToHigh");
        } else if (isHighToLow) {
            productFilter.setIsPrice("isHighToLow");
        } else {
            productFilter.setIsPrice("");
        }

        if (Validation.isValidString(etMinPrice.getText().toString().trim())) {
            productFilter.setMinPrice(Integer.parseInt(etMinPrice.getText().toString()));
        } else {
            productFilter.setMinPrice(0);
        }
        if (Validation.isValidString(etMaxPrice.getText().toString().trim())) {
            productFilter.setMaxPrice(Integer.parseInt(etMaxPrice.getText().toString()));
        } else {
            productFilter.setMaxPrice(0);
        }
        PrefHelper.setProductFilter(productFilter);
    }


    /**
     * Empty marker interface; the sheet builders take an anonymous instance of it but call nothing
     * on it.
     */
    public interface clickListener {
    }

    @Override
    public void onShowProgress() {
        BaseActivity.showSpinner(BestSellingListActivity.this);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    /**
     * Handles a listing response. A response of exactly limit items keeps paging open; a shorter
     * one marks the last page and hides the footer. For example 20 of 20 allows another page,
     * while 7 of 20 ends paging.
     */
    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isLoadMore, int totalCount) {
        isLoading = false;
        isSwipeRefresh(false);
        if (productBeanList.size() == limit) {
            isLastPage = false;
        } else {
            isLastPage = true;
            productAdapter.hideFooter();
        }

        // A load-more response is appended; any other replaces the list, and the adapter gets the
        // new list through refreshMainList.
        if (isLoadMore) {
            this.productBeanList.addAll(productBeanList);
        } else
            this.productBeanList = productBeanList;

        // The next offset is the number of loaded items, and limit is brought back to 20 after a
        // widened reload by refreshCurrentData.
        skip = this.productBeanList.size();

        if (limit > 20) {
            limit = 20;
        }
        Log.e("DashboardActivity", "onSuccessOfProductListing: " + productBeanList.size());
        refreshMainList(true, false);
        // Each listing response also refreshes the categories, whose callback then fetches the
        // counters and rebuilds the chips with the latest names.
        getCategoryList();
    }

    /**
     * Keeps every category for the request-product sheet and builds the top-level list, entries
     * with a null parent, with the default entry inserted at index 0.
     */
    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> list) {


        allCategoryBeanList = new ArrayList<>();
        allCategoryBeanList.addAll(list);

        categoryBeanList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getParentId() == null) {
                    categoryBeanList.add(list.get(i));
                }
            }
        }

        CategoryBean categoryBean = Constant.getDefaultCategory();
        categoryBeanList.add(0, categoryBean);

        getNotificationCounter();
        setFilterArrayDataAdapter();

    }

    /**
     * The default subcategory is inserted at index 0 of the list the presenter returned, and the
     * spinner is rebuilt from it.
     */
    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> list) {

        this.subCategoryBeanList = list;
        this.subCategoryBeanList.add(0, Constant.getDefaultSubCategory());

        setSubCategoryListing();
    }

    /**
     * Deep-link variant: after rebuilding the spinner it selects the entry whose id equals the
     * deep-linked id. It then rebuilds the chips and applies the deep-linked category and
     * subcategory to the filter, which reloads page one.
     */
    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> list) {

        this.subCategoryBeanList = list;
        this.subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
        setSubCategoryListing();

        if (spSubCategory != null && subCategoryBeanList != null && dlCategoryId != null) {
            for (int i = 0; i < subCategoryBeanList.size(); i++) {
                if (subCategoryBeanList.get(i).getId() != null && subCategoryBeanList.get(i).getId().compareTo(dlCategoryId) == 0) {
                    spSubCategory.setSelection(i);
                    spnSelectedSubCategoryIndex = i;
                }
            }
        }

        if (getIntent() != null) {
            SubCategoryBean subCategoryBean = new SubCategoryBean();
            subCategoryBean.setId(dlCategoryId);
            subCategoryBean.setSelect(true);
            setFilterArrayDataAdapter();
            performCategory(dLCategory, subCategoryBean, false);

        }
    }

    @Override
    public void onFailureOfBrochureList(String strMessage, int requestCode) {

    }

    @Override
    public void onFailureOfSampleRequest(String strMessage, int requestCode) {

    }

    @Override
    public void onSuccessOfBrochureList(List<ProductDetailKeyValueBean> productBeanList) {

    }

    @Override
    public void onSuccessOfSampleRequest(int count, boolean isSuccess) {

    }

    /**
     * The counts are kept in Constant's static fields so other screens read the same values, then
     * both badges are redrawn.
     */
    @Override
    public void onSuccessOfNotificationCounter(int notificationCount, int cartCount) {
        Constant.NOTIFICATION_UNREAD_COUNTER = notificationCount;
        Constant.CART_COUNTER = cartCount;
        setNotificationCounter();
        setCartCounter();
    }

    /**
     * Any listing or presenter failure ends loading, stops the refresh spinner, hides the footer
     * and shows the server message.
     */
    @Override
    public void onFailure(String strMessage, int errorCode, int apiType) {
        isLoading = false;
        isSwipeRefresh(false);
        productAdapter.hideFooter();
        Utils.showSnackBar(BestSellingListActivity.this, llHeader, strMessage, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
    }

    /**
     * After an inquiry-mode add the cart badge is zeroed. After a normal add the counters are
     * fetched again. Both then reload the shown products so their state reflects the cart.
     */
    @Override
    public void onSuccessOfAddToCart(int cartCount, boolean isInquiry) {
        Constant.CART_COUNTER = cartCount;
        if (isInquiry) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(BestSellingListActivity.this, llHeader, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_add_to_inquiry_successfully), StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
            setCartCounter();
        } else {
            Utils.showSnackBar(BestSellingListActivity.this, llHeader, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_add_to_cart_successfully), StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
            getNotificationCounter();
        }
        refreshCurrentData();
    }

    @Override
    public void onFailureOfAddToCart(String strMessage, int requestCode) {
        Utils.showSnackBar(BestSellingListActivity.this, llHeader, strMessage, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
    }

    /**
     * The presenter returns the stored image names and the matching products. The whole filter,
     * search included, is cleared, and the list is redrawn so that an empty result shows the
     * request-product button.
     */
    @Override
    public void onSuccessOfUploadProduct(List<String> imageNameList, List<ProductBean> productBeanList) {
        this.imageNameList = imageNameList;
        this.productBeanList = productBeanList;

        clearFilter(true);
        setFilterArrayDataAdapter();
        refreshMainList(true, true);
    }

    /**
     * Opens the order summary for the new request, marking it as a request-product order.
     */
    @Override
    public void onSuccessOfRequestProduct(UUID orderId) {
        startActivitywithAnimation(new Intent(BestSellingListActivity.this, OrderSummaryActivity.class).putExtra("ORDER_ID", String.valueOf(orderId)).putExtra("isRequestProduct", true), true);
    }

    /**
     * Selects the category whose name matches the deep-linked one, ignoring case. If several
     * match, the last one stays selected. The OK button state is then recomputed.
     */
    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID categoryId) {

        dLCategory = categoryBean;
        dlCategoryId = categoryId;

        if (spCategory != null && categoryBeanList != null) {
            for (int i = 0; i < categoryBeanList.size(); i++) {
                if (categoryBeanList.get(i).getName().compareToIgnoreCase(dLCategory.getName()) == 0) {
                    spCategory.setSelection(i);
                    spnSelectedCategoryIndex = i;
                }
            }
        }
        checkBtnStatus();

    }

    @Override
    public void onFailureOfSingleCategory(String strMessage, int requestCode) {
        Utils.showSnackBar(BestSellingListActivity.this, llHeader, strMessage, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
    }

    /**
     * Shows the product in a detail dialog. Tapping the image opens the first media item full
     * screen. Adding to cart only proceeds for a non-inquiry product and a logged-in user, priced
     * as unit price times quantity.
     */
    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {

        CustomDialog.showProductDetail(BestSellingListActivity.this, productBean, new CustomDialog.OnAddToCartListener() {
            @Override
            public void onProductImageClick() {
                if (productBean.getProductmedia() != null && productBean.getProductmedia().size() != 0 && productBean.getProductmedia().get(0) != null) {
                    CustomDialog.showFullscreenImageDialog(BestSellingListActivity.this, ApiList.getProductImage(String.valueOf(productBean.getProductmedia().get(0).getProductname())), null);
                }
            }

            @Override
            public void onAddToCartClick(ProductBean productBean1, int quantity) {
                hideKeyboard();
                if (productBean1 != null && !productBean1.getInInquiry()) {
                    double price = productBean1.getPrice() * quantity;
                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.addToCart(BestSellingListActivity.this, UserModel.getInstance().getUserId(), price, quantity, productBean1, UserModel.getInstance().getUserCityId(), "", true);
                    }
                }
            }
        });
    }

    @Override
    public void onFailureOfSingleProduct(String strMessage, int requestCode) {
        Utils.showSnackBar(BestSellingListActivity.this, llHeader, strMessage, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
    }

    /**
     * Starts the sign-in screen and then wipes every stored preference, including the saved
     * filter.
     */
    @Override
    public void onSuccessOfLogoutUser() {
        exitActivityWithAnimation(new Intent(this, SignInActivity.class));
        PrefHelper.getInstance().clearAllPrefs();
    }

    @Override
    public void onFailureOfLogoutUser(String strMessage, int requestCode) {
        isLoading = false;
        Utils.showSnackBar(BestSellingListActivity.this, llHeader, strMessage, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
    }


    /**
     * Fills the filter sheet's category spinner. With no categories loaded it shows a snackbar and
     * leaves the spinner empty.
     */
    public final void setCategoryListing() {

        if (categoryBeanList == null || categoryBeanList.size() == 0) {
            Utils.showSnackBar(BestSellingListActivity.this, llHeader, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
            return;
        }
        ProductCateogryAdapter productCategoryAdapter = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, categoryBeanList);
        spCategory.setAdapter(productCategoryAdapter);
        productCategoryAdapter.refreshList(categoryBeanList);
        // The listener is detached while the adapter and remembered selection are applied, and
        // only attached afterwards.
        spCategory.setOnItemSelectedListener(null);

        // A remembered index past the end of the list, for example 5 with only 3 entries, falls
        // back to the default entry at 0.
        if (categoryBeanList.size() > spnSelectedCategoryIndex) { //it is used because category also contain select your category.
            spCategory.setSelection(spnSelectedCategoryIndex);
        } else {
            spnSelectedCategoryIndex = 0;
            spCategory.setSelection(0);
        }

        // Choosing a category remembers its position and loads its subcategories, which rebuilds
        // the subcategory spinner through onSuccessOfSubCategoryListing.
        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                spnSelectedCategoryIndex = index;
                getSubCategoryList(categoryBeanList.get(index).getId());
                checkBtnStatus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });

    }

    /**
     * Fills the subcategory spinner from the loaded list, restoring the remembered position or
     * falling back to 0 when it is out of range. An empty or null list leaves the spinner
     * unchanged.
     */
    public final void setSubCategoryListing() {
        if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {
            ProductSubCategoryAdapter productCategoryAdapter = new ProductSubCategoryAdapter(this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(productCategoryAdapter);
            productCategoryAdapter.refreshList(subCategoryBeanList);
            spSubCategory.setOnItemSelectedListener(null);

            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex) {
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            } else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(0);
            }

            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                    spnSelectedSubCategoryIndex = index;
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }


    /**
     * Rebuilds both spinners when the sheet reopens with a subcategory chosen. Unlike
     * setCategoryListing, picking a new category here also resets the remembered subcategory
     * position to 0.
     */
    public final void setSubCategoryListingAfterFilter() {
        if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {
            ProductSubCategoryAdapter productCategoryAdapter = new ProductSubCategoryAdapter(this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(productCategoryAdapter);
            productCategoryAdapter.refreshList(subCategoryBeanList);
            spSubCategory.setOnItemSelectedListener(null);

            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex) {
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            } else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(0);
            }

            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                    spnSelectedSubCategoryIndex = index;
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
        if (categoryBeanList == null || categoryBeanList.size() == 0) {
            Utils.showSnackBar(BestSellingListActivity.this, llHeader, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
            return;
        }
        ProductCateogryAdapter productCategoryAdapter = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, categoryBeanList);
        spCategory.setAdapter(productCategoryAdapter);
        productCategoryAdapter.refreshList(categoryBeanList);
        spCategory.setOnItemSelectedListener(null);

        if (categoryBeanList.size() > spnSelectedCategoryIndex) { //it is used because category also contain select your category.
            spCategory.setSelection(spnSelectedCategoryIndex);
        } else {
            spnSelectedCategoryIndex = 0;
            spCategory.setSelection(0);
        }

        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                spnSelectedCategoryIndex = index;
                spnSelectedSubCategoryIndex = 0;
                getSubCategoryList(categoryBeanList.get(index).getId());
                checkBtnStatus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
    }

    /**
     * Shows the empty-state view when no products are loaded; the request button appears only when
     * isRequestProduct is true. When the first product's price mode is false, the cart icon and
     * its badge are hidden.
     */
    public final void refreshMainList(boolean isRefresh, boolean isRequestProduct) {

        if (productBeanList.size() == 0) {
            btnRequestProduct.setVisibility(isRequestProduct ? View.VISIBLE : View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);
        } else {
            llNoDataFound.setVisibility(View.GONE);

            if (!productBeanList.get(0).getPriceMode()) {
                ivCart.setVisibility(View.GONE);
                tvCartCounter.setVisibility(View.GONE);
            } else {
                if (UserModel.getInstance() != null && (UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0)) {
                    ivCart.setVisibility(View.VISIBLE);
                } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    ivCart.setVisibility(View.VISIBLE);
                } else {
                    ivCart.setVisibility(View.GONE);
                }

                if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                    ivCart.setVisibility(View.VISIBLE);
                }
            }

        }
        // The adapter gets the list object again. The view scrolls to the top only when the list
        // is no longer than limit, which holds after a first page or reload. For example 20 items
        // with limit 20 scroll up, while 40 items after a load-more do not.
        if (isRefresh) {
            productAdapter.refreshList(this.productBeanList);
            if (productBeanList.size() <= limit) {
                rvProductListing.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Turns the pull-to-refresh spinner on, or turns it off only if it is currently running.
     */
    public final void isSwipeRefresh(boolean isSwipeRefresh) {
        if (isSwipeRefresh)
            srProductListing.setRefreshing(true);
        else if (srProductListing.isRefreshing())
            srProductListing.setRefreshing(false);
    }

    /**
     * A positive count shows the badge with text from Utils.getCounter; zero or a negative value
     * is stored back as 0 and the badge is hidden.
     */
    public final void setNotificationCounter() {
        if (Constant.NOTIFICATION_UNREAD_COUNTER > 0) {
            tvNotificationCnt.setVisibility(View.VISIBLE);
            tvNotificationCnt.setText(Utils.getCounter(Constant.NOTIFICATION_UNREAD_COUNTER));
        } else {
            Constant.NOTIFICATION_UNREAD_COUNTER = 0;
            tvNotificationCnt.setText(String.valueOf(0));
            tvNotificationCnt.setVisibility(View.GONE);
        }
    }

    /**
     * The cart badge shows positive counts. When the first loaded product's price mode is false,
     * the count is zeroed and hidden. With no products loaded, the count is shown as it is.
     */
    public final void setCartCounter() {

        if (Constant.CART_COUNTER > 0) {
            if (productBeanList != null && productBeanList.size() > 0) {
                if (!productBeanList.get(0).getPriceMode()) {
                    Constant.CART_COUNTER = 0;
                    tvCartCounter.setText(String.valueOf(0));
                    tvCartCounter.setVisibility(View.GONE);
                } else {
                    tvCartCounter.setVisibility(View.VISIBLE);
                    tvCartCounter.setText(Utils.getCounter(Constant.CART_COUNTER));
                }
            } else {
                tvCartCounter.setVisibility(View.VISIBLE);
                tvCartCounter.setText(Utils.getCounter(Constant.CART_COUNTER));
            }
        } else {
            Constant.CART_COUNTER = 0;
            tvCartCounter.setText(String.valueOf(0));
            tvCartCounter.setVisibility(View.GONE);
        }

    }

    /**
     * Removes one chip's part of the filter. Id 1 clears both category and subcategory, 2 the
     * price sort, 3 the sort type, and 5 both price bounds. The list then reloads from page one
     * and the chips are rebuilt. A position past the end is ignored.
     */
    @Override
    public void onDeleteFilterClick(int position) {
        if (arraySelectedFilters != null && arraySelectedFilters.size() > position) {
            FilterProductBean productFilter = PrefHelper.getProductFilter("");
            if (arraySelectedFilters.get(position).getFilterid() == 1) { //Category
                productFilter.setCategoryId(null);
                productFilter.setSubCategoryId(null);
                PrefHelper.setProductFilter(productFilter);
            } else if (arraySelectedFilters.get(position).getFilterid() == 2) { //Price sorting
                productFilter.setIsPrice("");
                PrefHelper.setProductFilter(productFilter);
            } else if (arraySelectedFilters.get(position).getFilterid() == 3) { //Sort
                productFilter.setSortType(0);
                PrefHelper.setProductFilter(productFilter);
            } else if (arraySelectedFilters.get(position).getFilterid() == 5) { //Price range
                productFilter.setMinPrice(0);
                productFilter.setMaxPrice(0);
                PrefHelper.setProductFilter(productFilter);
            }
            skip = 0;
            limit = 20;
            getProductListing(true, false);
            setFilterArrayDataAdapter();
        }
    }

    /**
     * Resets the spinner memory, the deep-link category and the filter's category, price sort and
     * price range; the search text is only cleared when isFromSearch is true. The sort type is
     * kept.
     */
    public void clearFilter(boolean isFromSearch) {

        spnSelectedSubCategoryIndex = 0;
        spnSelectedCategoryIndex = 0;
        dLCategory = null;
        dlCategoryId = null;
        FilterProductBean productFilter = PrefHelper.getProductFilter("");
        productFilter.setCategoryId(null);
        productFilter.setSubCategoryId(null);
        productFilter.setIsPrice("");
        productFilter.setMinPrice(0);
        productFilter.setMaxPrice(0);
        if (isFromSearch) {
            productFilter.setStrSearch("");
        }
        PrefHelper.setProductFilter(productFilter);

    }

    /**
     * Rebuilds the chip list from the saved filter, in the order category, price sort, sort type,
     * then price range.
     */
    public void setFilterArrayDataAdapter() {
        arraySelectedFilters = new ArrayList<>();
        FilterProductBean productFilter = PrefHelper.getProductFilter("");

        if (productFilter != null) {

            // A subcategory chip takes precedence over a category chip, and both use filter id 1.
            // The name is looked up in the loaded lists, and no chip is added while the id has no
            // match there, for example before the lists have loaded.
            if (productFilter.getSubCategoryId() != null) {
                String name = "";
                if (subCategoryBeanList != null && subCategoryBeanList.size() > 0) {
                    for (int i = 0; i < subCategoryBeanList.size(); i++) {
                        if (productFilter.getSubCategoryId() != null && subCategoryBeanList.get(i).getId() != null && subCategoryBeanList.get(i).getId().equals(productFilter.getSubCategoryId())) {
                            name = subCategoryBeanList.get(i).getName();
                            break;
                        }
                    }
                }
                if (name != null && !name.isEmpty()) {
                    SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                    selectedFilterBean.setFilterid(1);
                    selectedFilterBean.setFilterName("" + (name));
                    arraySelectedFilters.add(selectedFilterBean);
                }
            } else if (productFilter.getCategoryId() != null) {
                String name = "";
                if (categoryBeanList != null && categoryBeanList.size() > 0) {
                    for (int i = 0; i < categoryBeanList.size(); i++) {
                        if (productFilter.getCategoryId() != null && categoryBeanList.get(i).getId() != null && categoryBeanList.get(i).getId().equals(productFilter.getCategoryId())) {
                            name = categoryBeanList.get(i).getName();
                            break;
                        }
                    }
                }
                if (name != null && !name.isEmpty()) {
                    SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                    selectedFilterBean.setFilterid(1);
                    selectedFilterBean.setFilterName("" + (name));
                    arraySelectedFilters.add(selectedFilterBean);
                }
            }


            if (productFilter.getIsPrice() != null && !productFilter.getIsPrice().isEmpty()) {
                SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                selectedFilterBean.setFilterid(2);
                if (productFilter.getIsPrice().equals("isLowToHigh")) {
                    selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.str_low_to_high));
                } else {
                    selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.str_high_to_low));
                }
                arraySelectedFilters.add(selectedFilterBean);
            }

            // Sort type 1 is labelled as latest products and any other non-zero type as best
            // selling, so the startup value 2 shows a best-selling chip.
            if (productFilter.getSortType() != 0) {
                SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                selectedFilterBean.setFilterid(3);
                if (productFilter.getSortType() == 1) {
                    selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.latest_products));
                } else {
                    selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.best_selling));
                }
                arraySelectedFilters.add(selectedFilterBean);
            }


            // The range label depends on which bounds are set: min 100 with max 500 gives "100 -
            // 500", min 100 alone gives ">100", and max 500 alone gives "<500".
            if (productFilter.getMinPrice() > 0 || productFilter.getMaxPrice() > 0) {
                int min = productFilter.getMinPrice();
                int max = productFilter.getMaxPrice();
                String title = "";
                if (min > 0 && max > 0) {
                    title = min + " - " + max;
                } else if (min > 0 && max == 0) {
                    title = ">" + min;
                } else if (max > 0 && min == 0) {
                    title = "<" + max;
                }
                if (title != null && !title.isEmpty()) {
                    SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                    selectedFilterBean.setFilterid(5);
                    selectedFilterBean.setFilterName("" + title);
                    arraySelectedFilters.add(selectedFilterBean);
                }
            }

            if (arraySelectedFilters.size() > 0) {
                rvFilters.setVisibility(View.VISIBLE);
            } else {
                rvFilters.setVisibility(View.GONE);
            }
            // A new chip adapter is created on every rebuild, since arraySelectedFilters was
            // replaced with a new list above.
            selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
            LinearLayoutManager rvLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            rvFilters.setLayoutManager(rvLayoutManager);
            rvFilters.setItemAnimator(new DefaultItemAnimator());
            rvFilters.setAdapter(selectedFilesAdapter);

            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
                ivFilterShare.setVisibility(View.VISIBLE);
            } else {
                ivFilterShare.setVisibility(View.GONE);
            }
        }
    }


    /***** Camera related changes*****/

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results go to PermissionClass, which calls whichever success listener was
        // registered last.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, BestSellingListActivity.this);
    }

    /**
     * Registers the success listener before asking, so a later grant reaches openCamera through
     * onRequestPermissionsResult; when the permission is already held the camera opens at once.
     */
    public final void isCheckPermissionForCamera() {
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                openCamera();
            }

            @Override
            public void onFailure() {

            }
        });

        if (!PermissionClass.checkPermission(PermissionClass.getCameraPermission())) {
            PermissionClass.requestPermission(BestSellingListActivity.this, PermissionClass.getCameraPermission(), PermissionClass.PERMISSION_CAMERA);
        } else {
            openCamera();
        }
    }

    /**
     * Starts the image cropper with a square 1:1 frame and guidelines; the cropped image comes
     * back in onActivityResult.
     */
    public void openCamera() {
        CropImage.activity()
                .setAspectRatio(1, 1)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cropper's request code is handled. On success the image list is replaced by the
        // single cropped file path and an upload is started. An exception while resolving the path
        // ends that step without an upload. A crop error is shown as a toast.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    productImageList.clear();
                    productImageList.add(FileUtils.getPath(this, resultUri));
                    uploadImageWithPermission();
                } catch (Exception ex) {
                }

                Debug.trace("onActivityResult", resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(BestSellingListActivity.this, result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Uploading needs storage permission, so the same register-then-request pattern as the camera
     * step is used here.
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
            PermissionClass.requestPermission(BestSellingListActivity.this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            uploadImage();
        }
    }

    /**
     * The presenter's response arrives in onSuccessOfUploadProduct with the stored image names.
     */
    public final void uploadImage() {
        if (productImageList.size() > 0) {
            dashboardPresenter.uploadProductImage(this, productImageList, true);
        }
    }


    public final void bottomSheetForRequestProduct() {


        showBottomSheetRequestProductDialog(this, productImageList, imageNameList, new clickListener() {
        });
    }

    /**
     * Builds the request-product sheet each time. Like the filter sheet, it re-points the
     * activity's button, image, description and spinner fields at the new sheet's views. Its
     * category spinner lists only top-level entries taken from allCategoryBeanList.
     */
    public void showBottomSheetRequestProductDialog(Context mContext, List<String> productImageList, List<String> imageNameList, clickListener clickListener) {


        bottomSheetRequestProductDialog = new BottomSheetDialog(mContext, R.style.Theme_Dialog);
        bottomSheetRequestProductDialog.setContentView(R.layout.layout_bs_request_product);
        bottomSheetRequestProductDialog.setCanceledOnTouchOutside(false);
        bottomSheetRequestProductDialog.setCancelable(false);

        btnRequestProductOk = bottomSheetRequestProductDialog.findViewById(R.id.btnRequestProductOk);
        ivRequestProductClose = bottomSheetRequestProductDialog.findViewById(R.id.ivRequestProductClose);
        ivRequestProductImage = bottomSheetRequestProductDialog.findViewById(R.id.ivRequestProductImage);

        btnRequestProductClear = bottomSheetRequestProductDialog.findViewById(R.id.btnRequestProductClear);

        etRequestProductDescription = bottomSheetRequestProductDialog.findViewById(R.id.etRequestProductDescription);
        tilRequestProductDescription = bottomSheetRequestProductDialog.findViewById(R.id.tilRequestProductDescription);


        spProductCategory = bottomSheetRequestProductDialog.findViewById(R.id.spProductCategory);


        btnRequestProductClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        tvlblRequestProductTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));

        tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_category));
        tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
        btnRequestProductOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));

        etSearch.setHint(StringUtils.getAppKeyValue(this, R.string.str_clear));


        ProductCateogryAdapter productCategoryAdapter = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, new ArrayList<>());
        spProductCategory.setAdapter(productCategoryAdapter);

        if (allCategoryBeanList != null) {
            List<CategoryBean> categoryBeanList = new ArrayList<>();
            for (int i = 0; i < allCategoryBeanList.size(); i++) {
                if (allCategoryBeanList.get(i).getParentId() == null) {
                    categoryBeanList.add(allCategoryBeanList.get(i));
                }
            }
            productCategoryAdapter.refreshList(categoryBeanList);
        }


        // Previews the first picked image; a failure to load it leaves the preview empty.
        if (productImageList.size() > 0) {
            try {
                ivRequestProductImage.setImageURI(Uri.fromFile(new File(productImageList.get(0))));
            } catch (Exception ex) {
            }
        }

        ivRequestProductClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetRequestProductDialog.dismiss();
                sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });


        // Discards the picked images and names, reloads the listing without the category flag and
        // hides the request button before closing.
        btnRequestProductClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearImageList();
                getProductListing(false, false);
                btnRequestProduct.setVisibility(View.GONE);
                bottomSheetRequestProductDialog.dismiss();
                sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });


        // Each edit shows an error for an empty or too-short description and re-checks whether OK
        // can be pressed; the minimum length comes from an integer resource.
        etRequestProductDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etRequestProductDescription.getText().toString().trim().isEmpty()) {
                    tilRequestProductDescription.setError(StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.msg_enter_description));
                    validateForm();
                } else if (etRequestProductDescription.getText().length() < getResources().getInteger(R.integer.min_length_description)) {
                    tilRequestProductDescription.setError(StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.msg_enter_description_incorrect));
                    validateForm();
                } else {
                    tilRequestProductDescription.setErrorEnabled(false);
                    validateForm();
                }
            }
        });


        // A category must be loaded and selected. The buttons are then disabled for 3 seconds, and
        // the request, with the description, category id and uploaded image names, is sent only
        // for a user with an id. The sheet closes in every case past the category checks.
        btnRequestProductOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (allCategoryBeanList == null || allCategoryBeanList.size() <= 0) {
                    Toast.makeText(BestSellingListActivity.this, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_category_selection_required), Toast.LENGTH_LONG).show();
                    return;
                } else if (spProductCategory.getSelectedItem() == null) {
                    Toast.makeText(BestSellingListActivity.this, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_category_selection_required), Toast.LENGTH_LONG).show();
                    return;
                }

                UUID categoryID = ((CategoryBean) spProductCategory.getSelectedItem()).getId();

                btnRequestProductClear.setEnabled(false);
                btnRequestProductOk.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnRequestProductClear.setEnabled(true);
                        btnRequestProductOk.setEnabled(true);
                    }
                }, 3000);

                if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null)
                    dashboardPresenter.setRequestProduct(BestSellingListActivity.this, UserModel.getInstance().getUserId(), etRequestProductDescription.getText().toString().trim(), categoryID, imageNameList, true);
                bottomSheetRequestProductDialog.dismiss();
                sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        if (sheetBehaviorRequestProduct.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        bottomSheetRequestProductDialog.show();
    }

    public final void clearImageList() {
        imageNameList.clear();
        productImageList.clear();
    }

    //BELOW CODE FOR REQUEST PRODUCT
    public final void validateForm() {
        if (isValide()) {
            btnRequestProductOk.setEnabled(true);
        } else {
            btnRequestProductOk.setEnabled(false);
        }
    }


    /**
     * Valid means non-empty and at least the minimum description length; the length is measured
     * without trimming, unlike the watcher's empty check.
     */
    public final boolean isValide() {

        return !etRequestProductDescription.getText().toString().isEmpty() && etRequestProductDescription.getText().toString().length() >= getResources().getInteger(R.integer.min_length_description);
    }

    /**
     * A new intent for the running screen only re-applies the cart visibility rule; the list and
     * filter are left as they are.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent:");

        if (UserModel.getInstance() != null && (UserModel.getInstance().getUserRoleId() != 2 && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0)) {
            ivCart.setVisibility(View.VISIBLE);
        } else if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
            ivCart.setVisibility(View.VISIBLE);
        } else {
            ivCart.setVisibility(View.GONE);
        }

        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            ivCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the spinner and posts the long link to the shortening endpoint. The JSON reply is
     * parsed with Gson into ShortenUrlBean, and its short link is handed to ShareComposer as plain
     * text. A failure hides the spinner and shows the server message.
     */
    public void getShortenUrlAPICall(Context mContext, String mainUrl) {

        String apiEndPoint = ApiList.setShortenUrl();
        JSONObject jsonObject = WebserviceConstant.setShortenUrl(mainUrl);
        BaseActivity.showSpinner(this);
        RestClient.getInstance().postJSONObjectRequest(mContext, Request.Method.POST, apiEndPoint, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object data) {
                BaseActivity.hideSpinner();
                Gson gson = MyApplication.getInstance().getGson();

                ShortenUrlBean shortenUrlBean = gson.fromJson(data.toString(), new TypeToken<ShortenUrlBean>() {
                }.getType());
                String shareUrl = shortenUrlBean.getShortUrl();
                new ShareComposer(mContext)
                        .shareText("Share Via", shareUrl, TextMimeType.TEXT);
            }

            @Override
            public void onFailure(String errorMessage, int errorRequestCode) {
                BaseActivity.hideSpinner();
                Utils.showSnackBar(mContext, llHeader, errorMessage, StringUtils.getAppKeyValue(BestSellingListActivity.this, R.string.str_ok), false, false, null);
            }
        });
    }

}
