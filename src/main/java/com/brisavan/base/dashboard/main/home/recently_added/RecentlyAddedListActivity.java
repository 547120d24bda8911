/*
 * Shows a paged product list with search, sorting, removable filter chips, a side drawer, cart and
 * notification badges, and a flow for requesting a product by photo. Every query is built from a
 * FilterProductBean kept in PrefHelper: a handler reads it, changes fields, writes it back, resets
 * skip and calls getProductListing, which passes the stored filter with skip and limit to the
 * dashboard presenter. Results arrive through the DashboardView callbacks, and each listing
 * response also triggers a category fetch, then a notification-count fetch and a chip rebuild. The
 * filter and request-product bottom sheets repoint several bound fields at their own views while
 * open.
 */
package com.brisavan.base.dashboard.main.home.recently_added;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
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
 * Acts as the view for both the dashboard presenter and the logout presenter, and as the remove
 * listener for the chip row. The presenters report back through the callback methods further down,
 * and those callbacks update the shared paging and filter fields of this instance.
 */
public class RecentlyAddedListActivity extends BaseActivity implements View.OnClickListener, DashboardView, LogoutView, SelectedFiltersAdapter.OnFilterSelectionListener {

    public static final String TAG = "" + RecentlyAddedListActivity.class.getSimpleName();
    /**
     * Views bound by ButterKnife.bind in onCreate. Several filter and request-product controls
     * below are reassigned to views inside a bottom-sheet dialog when that sheet opens. After
     * that, methods such as checkBtnStatus, setCheckBoxStatus and validateForm work on the
     * dialog's views, not the originally bound ones.
     */
    @BindView(R.id.llMain)
    public CoordinatorLayout llMain;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.ivCart)
    public AppCompatImageView ivCart;
    @BindView(R.id.tvNotificationCounter)
    public TextViewRalewayMedium tvNotificationCounter;
    @BindView(R.id.tvCartCounter)
    public AppCompatTextView tvCartCounter;
    @BindView(R.id.ivShare)
    public AppCompatImageView ivShare;
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.ivSearchProduct)
    public AppCompatImageView ivSearchProduct;
    @BindView(R.id.etSearch)
    public AppCompatEditText etSearch;
    @BindView(R.id.ivFilterShare)
    public AppCompatImageView ivFilterShare;
    @BindView(R.id.tvSortMenu)
    public TextViewRalewaySemibold tvSortMenu;
    @BindView(R.id.tvFilterMenu)
    public TextViewRalewaySemibold tvFilterMenu;
    @BindView(R.id.rvFilters)
    public RecyclerView rvFilters;
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    @BindView(R.id.tvNoDataTitle)
    public AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    public AppCompatTextView tvNoDataDescription;
    @BindView(R.id.btnRequestProduct)
    public AppCompatButton btnRequestProduct;
    @BindView(R.id.rvProductListing)
    public RecyclerView rvProductListing;
    @BindView(R.id.srProductListing)
    public SwipeRefreshLayout srProductListing;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.ivCategory)
    public AppCompatImageView ivCategory;
    @BindView(R.id.ivFilter)
    public AppCompatImageView ivFilter;
    @BindView(R.id.btnList)
    public MaterialButton btnList;
    @BindView(R.id.btnGrid)
    public MaterialButton btnGrid;
    @BindView(R.id.toggleListGrid)
    public MaterialButtonToggleGroup toggleListGrid;
    @BindView(R.id.ivClose)
    public AppCompatImageView ivClose;
    @BindView(R.id.llMenu)
    public LinearLayout llMenu;
    @BindView(R.id.rlHeaderProfile)
    public LinearLayout rlHeaderProfile;
    @BindView(R.id.tvUserName)
    public TextViewRalewaySemibold tvUserName;
    @BindView(R.id.tvMobileNumber)
    public TextViewRalewayRegular tvMobileNumber;
    @BindView(R.id.llProfile)
    public LinearLayout llProfile;
    @BindView(R.id.llOrder)
    public LinearLayout llOrder;
    @BindView(R.id.tvMenuIsInquiry)
    public AppCompatTextView tvMenuIsInquiry;
    @BindView(R.id.llRequestProduct)
    public LinearLayout llRequestProduct;
    @BindView(R.id.tvMenuRequestProduct)
    public AppCompatTextView tvMenuRequestProduct;
    @BindView(R.id.llNotification)
    public LinearLayout llNotification;
    @BindView(R.id.tvNotificationCnt)
    public AppCompatTextView tvNotificationCnt;
    @BindView(R.id.tvlblNotification)
    public TextViewRalewaySemibold tvlblNotification;
    @BindView(R.id.llContactUs)
    public LinearLayout llContactUs;
    @BindView(R.id.tvMenuContactUs)
    public TextViewRalewaySemibold tvMenuContactUs;
    @BindView(R.id.llPrivacyPolicy)
    public LinearLayout llPrivacyPolicy;
    @BindView(R.id.tvMenuPrivacy)
    public TextViewRalewaySemibold tvMenuPrivacy;
    @BindView(R.id.tvPrivacyPolicy)
    public TextViewRalewaySemibold tvPrivacyPolicy;
    @BindView(R.id.llLogout)
    public LinearLayout llLogout;
    @BindView(R.id.tvMenuLogout)
    public TextViewRalewaySemibold tvMenuLogout;
    @BindView(R.id.navView)
    public NavigationView navView;
    @BindView(R.id.tvVersion)
    public AppCompatTextView tvVersion;
    @BindView(R.id.llCategorySpinner)
    public LinearLayout llCategorySpinner;
    @BindView(R.id.llPriceMode)
    public LinearLayout llPriceMode;
    @BindView(R.id.llBottomSheet)
    public LinearLayout llBottomSheet;
    @BindView(R.id.ivRequestProductClose)
    public AppCompatImageView ivRequestProductClose;
    @BindView(R.id.ivRequestProductImage)
    public AppCompatImageView ivRequestProductImage;
    @BindView(R.id.btnRequestProductClear)
    public AppCompatButton btnRequestProductClear;
    /**
     * Reassigned to the description field of each new request-product sheet; isValide and the
     * sheet's text watcher read whichever instance was assigned last.
     */
    @BindView(R.id.etRequestProductDescription)
    public AppCompatEditText etRequestProductDescription;
    @BindView(R.id.ivRequestProductCamera)
    public AppCompatImageView ivRequestProductCamera;
    @BindView(R.id.tilRequestProductDescription)
    public TextInputLayout tilRequestProductDescription;
    @BindView(R.id.btnRequestProductOk)
    public AppCompatButton btnRequestProductOk;
    @BindView(R.id.spProductCategory)
    public Spinner spProductCategory;
    @BindView(R.id.llHeader)
    public LinearLayout llHeader;
    @BindView(R.id.tvlblRequestProductTitle)
    public TextViewRalewaySemibold tvlblRequestProductTitle;
    @BindView(R.id.tvlblCategory)
    public TextView tvlblCategory;
    @BindView(R.id.tvlblDescription)
    public TextViewRalewayMedium tvlblDescription;
    /**
     * Replaced by the dialog's check box in showBottomSheetFilterDialog, together with
     * cbHighToLow; the price-order rule in setCheckBoxStatus reads these two fields at the moment
     * OK is pressed.
     */
    @BindView(R.id.cbLowToHigh)
    public AppCompatCheckBox cbLowToHigh;
    @BindView(R.id.cbHighToLow)
    public AppCompatCheckBox cbHighToLow;
    @BindView(R.id.spCategory)
    public AppCompatSpinner spCategory;
    @BindView(R.id.spSubCategory)
    public AppCompatSpinner spSubCategory;
    @BindView(R.id.btnClear)
    public AppCompatButton btnClear;
    @BindView(R.id.btnOk)
    public AppCompatButton btnOk;
    @BindView(R.id.tvlblPrice)
    public TextViewRalewayMedium tvlblPrice;
    @BindView(R.id.tvlblFilterTitle)
    public TextViewRalewaySemibold tvlblFilterTitle;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.llFilterView)
    public LinearLayout llFilterView;
    // ---Request Product---//
    public BottomSheetDialog bottomSheetRequestProductDialog;
    /**
     * Stays null until the first category response arrives. After that, index 0 holds the default
     * entry from Constant.getDefaultCategory, so spinner positions and spnSelectedCategoryIndex
     * line up with this list.
     */
    public List<CategoryBean> categoryBeanList;          // parent categories only
    /**
     * Starts true, so scroll-triggered paging stays blocked until the first listing response or
     * failure clears it.
     */
    public boolean isLoading = true;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    /**
     * Both behaviors wrap the same llBottomSheet view. The dialogs only switch them between
     * expanded and collapsed around show and dismiss.
     */
    public BottomSheetBehavior sheetBehavior;
    public BottomSheetBehavior sheetBehaviorRequestProduct;
    public LogoutPresenter presenter;
    public DashboardPresenter dashboardPresenter;
    public List<ProductBean> productBeanList;
    public ProductAdapter productAdapter;
    /**
     * Copied from the sort dialog's choice. Queries read the sort type stored in the filter, not
     * this field, and only a change against the stored values triggers a new request.
     */
    public int selectedSortBy = 0;                 // 0: none, 1: latest, otherwise best selling
    public int selectedPriceSorting = 0;           // 0: Reset 1: isLowToHigh, 2:isHighToLow
    /**
     * Spinner positions remembered between openings of the filter dialog. 0 is the default first
     * entry, and checkBtnStatus treats any value above 0 as an active choice.
     */
    public int spnSelectedCategoryIndex = 0;
    public int spnSelectedSubCategoryIndex = 0;
    /**
     * skip is the offset sent with the next listing request. Each new query resets it to 0, and
     * after a response it becomes the number of loaded products, so with pages of 20 the third
     * request starts at 40.
     */
    public int skip = 0;
    /**
     * Page size sent with each request. Only refreshCurrentData raises it, and
     * onSuccessOfProductListing sets it back to 20 afterwards.
     */
    public int limit = 20;
    /**
     * Chips shown in rvFilters. setFilterArrayDataAdapter replaces this with a new list on every
     * call instead of editing it in place.
     */
    public ArrayList<SelectedFilterBean> arraySelectedFilters = new ArrayList<>();
    /**
     * Kept unfiltered so the request-product sheet can pick the parent categories out of it
     * without relying on the default entry that categoryBeanList carries.
     */
    public List<CategoryBean> allCategoryBeanList = new ArrayList<>();         // all categories, parents and sub categories

    /**
     * Filter bottom sheet, created anew on each open. etMinPrice and etMaxPrice point into the
     * newest one.
     */
    public BottomSheetDialog dialog;
    public TextInputEditText etMinPrice;
    public TextInputEditText etMaxPrice;
    /**
     * Sub categories of the category most recently looked up. Index 0 is the default entry
     * inserted by the sub-category callbacks.
     */
    public List<SubCategoryBean> subCategoryBeanList;
    // ---Request Product---//
    public List<String> productImageList;
    /**
     * Image names returned by the upload callback. The request-product OK button sends this list
     * along with the description and category.
     */
    public List<String> imageNameList;
    /**
     * false starts the list in the two-column grid. The toggle group flips it and
     * setProductListAdapter rebuilds the layout manager to match.
     */
    public boolean isListItemView = false;
    //Deeplinking
    public CategoryBean dLCategory = null;
    public UUID dlCategoryId = null;
    // Shared Category/SubCategory
    public boolean isFromCategoryList = false;
    public CategoryBean selectedCategoryBean = null;
    public boolean isFromSubCategoryList = false;
    public SubCategoryBean selectedSubCategoryBean = null;
    /**
     * Set when a response holds fewer items than limit. Scroll paging stays off until a full page
     * arrives again, for example after a swipe refresh.
     */
    public boolean isLastPage = false;

    public RecentlyAddedListActivity() {
        new Timer();
    }

    /**
     * The intent extras must be read before initializeViewController, because that method sends
     * the first request through getProductList, which consults isFromCategoryList,
     * isFromSubCategoryList and the selected beans.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_added_list);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromCategoryList = bundle.getBoolean("isFromCategoryList", false);
            if (isFromCategoryList) {
                // If the extra is missing, the cast yields null. getProductList then skips the
                // category step because it checks the bean for null.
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
     * Applies colors from the ColorConfig singleton and texts looked up through
     * StringUtils.getAppKeyValue. It must run after ButterKnife.bind, since every line touches a
     * bound view.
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
        tvNoDataTitle.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNoDataDescription.setTextColor(ColorConfig.getInstance().getBlackColor());

        ColorComponents.setIconTint(ivCart, ColorConfig.getInstance().getIconsColor());

        // These two texts are overwritten by setNoDataFoundData at the end of
        // initializeViewController.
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
        // The icon tint and stroke use color state lists built by ColorComponents from grey and
        // the configured icon color, which lets checked and unchecked toggle buttons differ.
        btnList.setIconTint(ColorComponents.getBottomNavigationViewColorState(Resource.getColor(R.color.colorGrey), ColorConfig.getInstance().getIconsColor()));
        btnGrid.setIconTint(ColorComponents.getBottomNavigationViewColorState(Resource.getColor(R.color.colorGrey), ColorConfig.getInstance().getIconsColor()));

        btnList.setStrokeColor(ColorComponents.getBottomNavigationViewColorState(ColorConfig.getInstance().getIconsColor(), ColorConfig.getInstance().getIconsColor()));
        btnGrid.setStrokeColor(ColorComponents.getBottomNavigationViewColorState(ColorConfig.getInstance().getIconsColor(), ColorConfig.getInstance().getIconsColor()));
    }

    /**
     * Shows the back icon and the list or grid toggle. The toggle listener skips events where
     * isChecked is false, which the group also reports for the button being left. It rebuilds the
     * list only for the newly checked button.
     */
    public final void setHeaderView() {

        ivBack.setVisibility(VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());

        toggleListGrid.setVisibility(VISIBLE);
        toggleListGrid.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                if (checkedId == R.id.btnGrid) {
                    isListItemView = false;
                } else if (checkedId == R.id.btnList) {
                    isListItemView = true;
                }
                // The same productAdapter is reattached, so loaded products stay; only the layout
                // manager and the item style change.
                setProductListAdapter();
            }
        });
    }

    /**
     * Wires every listener, builds the adapters and presenters, then starts the first query. The
     * order matters: productAdapter must exist before setProductListAdapter, and both presenters
     * must exist before getProductList. The filter is cleared and the sort type is set before the
     * first request, so the screen opens on sort type 1.
     */
    public final void initializeViewController() {

        Utils.setEditTextFieldGravity(etSearch);

        // Both lists are created here so the camera, upload and request-product paths can clear
        // and read them without null checks.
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

        tvVersion.setText(StringUtils.getAppKeyValue(this, R.string.str_version) + " = " + Constant.getAppVersin());

        // Header category and filter icons stay hidden. Sorting and filtering are reached through
        // tvSortMenu and tvFilterMenu.
        ivBack.setVisibility(VISIBLE);
        ivCategory.setVisibility(GONE);
        ivFilter.setVisibility(GONE);
        // arraySelectedFilters is still the empty initial list at this point, so the share icon
        // starts hidden. setFilterArrayDataAdapter applies the same rule again after chips exist.
        if ((UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) && arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
            ivFilterShare.setVisibility(VISIBLE);
        } else {
            ivFilterShare.setVisibility(GONE);
        }

        // Cart icon rule repeated across this screen. It is visible for a user whose role id is
        // not 2 and who has a non-empty customer user id, for role id 2, or in guest mode, and
        // hidden otherwise. refreshMainList also hides it when the first product has price mode
        // off.
        if ((UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
            ivCart.setVisibility(VISIBLE);
        } else {
            ivCart.setVisibility(GONE);
        }

        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
            ivCart.setVisibility(VISIBLE);
        }

        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            ivCart.setVisibility(VISIBLE);
        }
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.recently_added));
        tvTitle.setAllCaps(false);

        sheetBehavior = BottomSheetBehavior.from(llBottomSheet);
        sheetBehaviorRequestProduct = BottomSheetBehavior.from(llBottomSheet);

        // Menu item picks only close the drawer; navigation comes from the drawer rows handled in
        // onClick.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                drawerLayout.closeDrawers();
                return true;
            }
        });

        productBeanList = new ArrayList<>();
        // The adapter gets the current list at creation; later results reach it through
        // refreshList, because onSuccessOfProductListing can replace the productBeanList
        // reference. The first callback opens a detail screen, the second opens the quantity and
        // variation dialog.
        productAdapter = new ProductAdapter(this, productBeanList, new ProductAdapter.OnProductSelectListener() {

            @Override
            public void getSelectedProduct(ProductBean productBean) {
                onProductSelect(productBean);
            }

            @Override
            public void getSelectedProductWS(ProductBean product) {
                openProductVariationDialog(product);
            }
        });
        setProductListAdapter();

        if (UserModel.getInstance() != null) {
            String m_username = UserModel.getInstance().getUserName();
            tvUserName.setText(m_username);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }

        // The chip adapter is built once here and again on every setFilterArrayDataAdapter call,
        // which also resets the layout manager and animator.
        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
        LinearLayoutManager layoutManagerForViewPager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(layoutManagerForViewPager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        presenter = new LogoutPresenterImpl(this);
        dashboardPresenter = new DashboardPresenterImpl(this);

        // Pull to refresh shows the spinner and reloads page one. onSuccessOfProductListing or
        // onFailure stops the spinner through isSwipeRefresh(false).
        srProductListing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwipeRefresh(true);
                skip = 0;
                getProductList(false, false);
            }
        });

        // Only the keyboard search action triggers a query here; other editor actions return false
        // and are left to the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
        // Each edit stores the trimmed text in the filter and resets skip, but sends no request. A
        // request follows from the keyboard search action, the search icon, or when the helper
        // reports the edit finished with an empty field, so clearing the box brings back the list
        // without a search term.
        etSearch.addTextChangedListener(new TextWatcherExtended() {
            @Override
            public void afterTextChanged(Editable s, boolean isFinished) {

                skip = 0;
                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
                filterProductBean.setStrSearch(etSearch.getText().toString().trim());
                PrefHelper.setProductFilter(filterProductBean);
                // search again once the field has been cleared
                if (isFinished && Validation.getValidData(etSearch).length() == 0) {
                    hideKeyboard();
                    performSearch();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // The share link uses the stored sub-category id when present, otherwise the category id.
        // With neither set the tap does nothing; otherwise the long link is shortened first and
        // then shared.
        ivFilterShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
                if (filterProductBean.getSubCategoryId() != null) {
                    String strUrlToShorten = "https://store.catalog.example/s/" + filterProductBean.getSubCategoryId();
                    getShortenUrlAPICall(RecentlyAddedListActivity.this, strUrlToShorten);
                } else if (filterProductBean.getCategoryId() != null) {
                    String strUrlToShorten = "https://store.catalog.example/c/" + filterProductBean.getCategoryId();
                    getShortenUrlAPICall(RecentlyAddedListActivity.this, strUrlToShorten);
                }
            }
        });

        // Starts from a clean filter, search text included, so nothing left in preferences is
        // applied. The chips are built before the sort type is stored, so the sort chip first
        // appears when onSuccessOfCategoryListing rebuilds them.
        clearFilter(true);
        setFilterArrayDataAdapter();

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        // Sort type 1 is labelled as latest products by setFilterArrayDataAdapter, and
        // setFilterArrayDataAdapter shows a chip for it.
        filterProductBean.setSortType(1);

        PrefHelper.setProductFilter(filterProductBean);
        getProductList(true, false);
        // The badges are drawn from the static counters in Constant now, and redrawn when
        // onSuccessOfNotificationCounter delivers fresh values.
        setNotificationCounter();
        setCartCounter();

        setNoDataFoundData();
    }

    /**
     * Picks a one-column LinearLayoutManager or a two-column GridLayoutManager from
     * isListItemView, tells the adapter which item style to draw, and attaches an endless-scroll
     * listener bound to that same manager.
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

        // A new scroll listener is added on every call. The isLoading flag set inside run() makes
        // any second trigger skip, so only one page request is in flight at a time.
        rvProductListing.addOnScrollListener(new EndlessRecyclerViewScrollListener(isListItemView ? linearLayoutManager : gridLayoutManager, 3) {
            @Override
            public void onLoadMore(final int page, int totalItemsCount, RecyclerView view) {

                // Posted to the RecyclerView so that showFooter changes the adapter after the
                // current scroll pass rather than inside it.
                rvProductListing.post(new Runnable() {
                    @Override
                    public void run() {

                        if (!isLoading && !isLastPage) {
                            if (productBeanList == null) {
                                productBeanList = new ArrayList<>();
                            }
                            //Manage Skip Value
                            if (skip == 0) {
                                skip = productBeanList.size();
                            }

                            Debug.trace("SKIP", String.valueOf(skip));
                            // The flag is set before the request, so further scroll events are
                            // ignored. onSuccessOfProductListing or onFailure clears it.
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
     * Config decides which detail screen opens. Both get the product id as a string and isFromCart
     * false; ProductDetailsActivity also receives an isFromScreen value of 5 and the count of
     * loaded products as arrayLimit.
     */
    public void onProductSelect(ProductBean productBean) {

        if (productBeanList == null) {
            productBeanList = new ArrayList<>();
        }
        if (Config.getInstance().isRedirectToNextViewProductDetail()) {
            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productBean.getId()));
            bundle.putBoolean("isFromCart", false);
            startActivitywithAnimation(new Intent(this, NextviewProductDetailsActivity.class).putExtras(bundle), false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productBean.getId()));
            bundle.putBoolean("isFromCart", false);
            bundle.putInt("isFromScreen", 5);
            bundle.putInt("arrayLimit", productBeanList.size());
            startActivitywithAnimation(new Intent(this, ProductDetailsActivity.class).putExtras(bundle), false);
        }
    }

    /**
     * Hides the no-data panel and swaps in the product-specific texts. refreshMainList shows the
     * panel again when a result is empty.
     */
    public final void setNoDataFoundData() {

        llNoDataFound.setVisibility(GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_product_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_product_found_desc));
    }

    /**
     * Resets skip, stores the trimmed text (an empty string when blank), and requests page one
     * with showTransparentDialog false.
     */
    public final void performSearch() {

        skip = 0;
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

        if (!etSearch.getText().toString().trim().isEmpty()) {
            filterProductBean.setStrSearch(etSearch.getText().toString().trim());
        } else {
            filterProductBean.setStrSearch("");
        }

        PrefHelper.setProductFilter(filterProductBean);
        getProductListing(false, false);
    }

    /**
     * Writes the id of each non-null bean into the stored filter, so passing null for one keeps
     * the id already stored. isCategory is saved as given, then page one is requested with
     * showTransparentDialog true.
     */
    public final void performCategory(CategoryBean categoryBean, SubCategoryBean subCategoryBean, boolean isCategory) {

        skip = 0;

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

        if (subCategoryBean != null)
            filterProductBean.setSubCategoryId(subCategoryBean.getId());

        if (categoryBean != null)
            filterProductBean.setCategoryId(categoryBean.getId());

        filterProductBean.setIsCategory(isCategory);

        PrefHelper.setProductFilter(filterProductBean);
        getProductListing(true, false);
    }

    /**
     * Single entry point for listing requests. The whole query is read back from PrefHelper at
     * call time, so callers must store their filter changes first. skip and limit are sent as they
     * stand.
     */
    public final void getProductListing(boolean showTransparentDialog, boolean isLoadMore) {

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        dashboardPresenter.getProductListing(this, showTransparentDialog, isLoadMore, filterProductBean, skip, limit);
    }

    /**
     * The result arrives in onSuccessOfCategoryListing, or in onFailure on error.
     */
    public final void getCategoryList() {

        dashboardPresenter.getCategoryListing(this, false);
    }

    /**
     * The result arrives in onSuccessOfSubCategoryListing, which refills spSubCategory.
     */
    public final void getSubCategoryList(UUID categoryId) {

        dashboardPresenter.getSubCategoryListing(this, categoryId, false);
    }

    /**
     * In guest mode, counts are fetched for the stored guest_uuid. Otherwise they are fetched for
     * the signed-in user's id. With no UserModel and no guest mode, nothing is requested.
     */
    public void getNotificationCounter() {
        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            UUID id = UUID.fromString(PrefHelper.getInstance().getString("guest_uuid", ""));
            dashboardPresenter.getNotificationCounter(this, false, id);
        } else {
            if (UserModel.getInstance() != null)
                dashboardPresenter.getNotificationCounter(this, false, UserModel.getInstance().getUserId());
        }
    }

    /**
     * When opened from a category or sub-category list, each branch writes those ids into the
     * stored filter through performCategory, which also sends a request. The closing call then
     * requests with whatever filter is stored at that moment.
     */
    public final void getProductList(boolean showTransparentDialog, boolean isLoadMore) {
        if (isFromCategoryList && selectedCategoryBean != null) {
            performCategory(selectedCategoryBean, new SubCategoryBean(), true);
        }
        if (isFromSubCategoryList && selectedSubCategoryBean != null) {
            performCategory(selectedCategoryBean, selectedSubCategoryBean, false);
        }
        getProductListing(showTransparentDialog, isLoadMore);
    }

    /**
     * Re-reads the user name and number, applies the cart rule, redraws the badges from Constant,
     * and hands the base activity a callback that redraws the notification badge. The
     * application-wide isNeedToRefresh flag is cleared before refreshCurrentData runs, so the
     * reload happens once per flag.
     */
    @Override
    public void onResume() {

        Log.d(TAG, "onResume: ");
        super.onResume();

        if (UserModel.getInstance() != null) {
            String m_username = UserModel.getInstance().getUserName();
            tvUserName.setText(m_username);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }
        if ((UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
            ivCart.setVisibility(VISIBLE);
        } else {
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                ivCart.setVisibility(VISIBLE);
            } else {
                ivCart.setVisibility(GONE);
            }
            if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                ivCart.setVisibility(VISIBLE);
            }
        }
        setNotificationCounter();
        setCartCounter();
        setNotificationCounterInActivity(new NotificationCounter() {
            @Override
            public void setCounter() {
                setNotificationCounter();
            }
        });
        if (MyApplication.getInstance().isNeedToRefresh) {
            MyApplication.getInstance().isNeedToRefresh = false;
            refreshCurrentData();
        }
    }

    /**
     * If the locale flag is set, the activity is recreated and the flag cleared first, so this
     * happens once. Otherwise it only reapplies the cart rule and fetches fresh notification
     * counts.
     */
    @Override
    public void onRestart() {

        Log.d(TAG, "onRestart: ");
        super.onRestart();

        if (LocaleUtils.isLocaleChangedDashboard) {
            LocaleUtils.isLocaleChangedDashboard = false;
            super.recreate();
        } else {
            if ((UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(VISIBLE);
            } else {
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    ivCart.setVisibility(VISIBLE);
                } else {
                    ivCart.setVisibility(GONE);
                }
                if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                    ivCart.setVisibility(VISIBLE);
                }
            }
            getNotificationCounter();
        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Confirming calls logoutUser; the outcome comes back in onSuccessOfLogoutUser or
     * onFailureOfLogoutUser.
     */
    public final void showLogoutDialog() {

        CustomDialog.showAlertDialog(this, StringUtils.getAppKeyValue(this, R.string.msg_logout), StringUtils.getAppKeyValue(this, R.string.str_ok), true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                presenter.logoutUser(RecentlyAddedListActivity.this, true);
            }
        });
    }

    /**
     * Reloads everything currently shown in one request. With 45 products loaded, skip becomes 0
     * and limit 45. onSuccessOfProductListing then sets limit back to 20, and skip ends at 45.
     */
    public void refreshCurrentData() {

        skip = 0;
        limit = 20;
        if (productBeanList == null)
            productBeanList = new ArrayList<>();

        // reload everything already shown in one request
        if (productBeanList.size() > 20)
            limit = productBeanList.size();
        getProductList(true, false);
    }

    /**
     * Drawer rows call isOpenDrawer first, which closes the drawer when it is open, and then start
     * their screen. Several ids share a branch with the filter and cart actions.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.llContactUs:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(RecentlyAddedListActivity.this, ContactUsActivity.class), false);
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivSecond:
                openCategoryDialog();
                break;
            case R.id.tvFilterMenu:
            case R.id.ivFirst:
                openFilterDialog();
                break;
            case R.id.ivRequestProductCamera:
                isCheckPermissionForCamera();
                break;
            case R.id.ivSearchProduct:
                performSearch();
                break;
            case R.id.ivThird:
            case R.id.ivCart:
                startActivitywithAnimation(new Intent(RecentlyAddedListActivity.this, CartListingActivity.class), false);
                break;
            case R.id.llRequestProduct:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(RecentlyAddedListActivity.this, RequestProductActivity.class), false);
                break;
            case R.id.btnRequestProduct:
                bottomSheetForRequestProduct();
                break;
            // The profile screen opens only for role id 2; for other users the tap does nothing.
            case R.id.rlHeaderProfile:
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    isOpenDrawer();
                    startActivitywithAnimation(new Intent(RecentlyAddedListActivity.this, ProfileActivity.class), false);
                }
                break;
            case R.id.llOrder:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(RecentlyAddedListActivity.this, OrderListingActivity.class), false);
                break;
            case R.id.llNotification:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(RecentlyAddedListActivity.this, NotificationActivity.class), false);
                break;
            case R.id.llPrivacyPolicy:
            case R.id.tvPrivacyPolicy:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(RecentlyAddedListActivity.this, PrivacyPolicyActivity.class), false);
                break;
            case R.id.llLogout:
                isOpenDrawer();
                showLogoutDialog();
                break;
            case R.id.tvSortMenu:
                openSortingDialog();
                break;
        }
    }

    /**
     * Uses categoryBeanList, which includes the default entry at index 0, so once categories have
     * loaded the dialog opens even if that entry is the only one. Picking a category stores it
     * with isCategory true and requests page one.
     */
    public final void openCategoryDialog() {

        if (categoryBeanList != null && categoryBeanList.size() > 0) {
            CustomDialog.showCategory(this, categoryBeanList, new CategoryAdapter.OnCategortySelectListener() {
                @Override
                public void getSelectedCategory(CategoryBean categoryBean) {
                    performCategory(categoryBean, new SubCategoryBean(), true);
                }
            });
        } else {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }

    /**
     * Price mode is taken from the first loaded product and defaults to true when the list is
     * empty or null. The empty clickListener instance only satisfies the parameter.
     */
    public final void openFilterDialog() {

        showBottomSheetFilterDialog(this, productBeanList != null && productBeanList.size() > 0 ? productBeanList.get(0).getPriceMode() : true, new clickListener() {
        });
    }

    /**
     * Maps the price choice to the stored string: 1 gives isLowToHigh, 2 gives isHighToLow,
     * anything else gives empty. A request goes out only when sort type or price string differs
     * from the stored filter. For example, a stored sort 1 with no price order, changed to sort 1
     * with price 1, resets skip and reloads.
     */
    public final void openSortingDialog() {

        CustomDialog.showSortByDialog(this, new CustomDialog.SortBySelectedListener() {
            @Override
            public void onSelected(int sortBySelectedList, int priceSortType) {

                selectedSortBy = sortBySelectedList;
                selectedPriceSorting = priceSortType;
                String strIsPrice = "";
                if (selectedPriceSorting == 1) {
                    strIsPrice = "isLowToHigh";
                } else if (selectedPriceSorting == 2) {
                    strIsPrice = "isHighToLow";
                }
                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
                // getIsPrice is compared with equals, so the stored value must be a non-null
                // string; every setIsPrice call in this class passes one.
                if (filterProductBean.getSortType() != selectedSortBy || !filterProductBean.getIsPrice().equals(strIsPrice)) {
                    skip = 0;
                    filterProductBean.setSortType(selectedSortBy);
                    filterProductBean.setIsPrice(strIsPrice);
                    PrefHelper.setProductFilter(filterProductBean);
                    getProductListing(true, false);
                }
            }
        });
    }

    /**
     * Turns the dialog's quantity and variation picks into an add-to-cart call with a computed
     * amount. Simple products use addToCart; products with variations use addToCartVariation with
     * optional key-value pairs of quantity and variation JSON.
     */
    public final void openProductVariationDialog(ProductBean productBean) {

        CustomDialog.showProductVariationDialog(this, productBean, new CustomDialog.ProductVariationListener() {
            @Override
            public void onSelected(ProductBean productBean, int qty) {

                // A product counts as having no variations when its raw variation string is null,
                // empty or the literal "[]".
                if (productBean.getProductvariation() == null || productBean.getProductvariation().isEmpty() || productBean.getProductvariation().equals("[]")) {
                    //without variations
                    if (Config.getInstance().isInquiryMode()) {
                        double amount = qty * productBean.getPrice();
                        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                            dashboardPresenter.addToCart(RecentlyAddedListActivity.this, null, amount, qty, productBean, null, "", true);

                        } else {
                            if (UserModel.getInstance() != null)
                                dashboardPresenter.addToCart(RecentlyAddedListActivity.this, UserModel.getInstance().getUserId(), amount, qty, productBean, UserModel.getInstance().getUserCityId(), "", true);
                        }
                    } else {
                        if (!productBean.getInInquiry()) {
                            double amount = qty * productBean.getPrice();
                            if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                                dashboardPresenter.addToCart(RecentlyAddedListActivity.this, null, amount, qty, productBean, null, "", true);
                            } else {
                                if (UserModel.getInstance() != null)
                                    dashboardPresenter.addToCart(RecentlyAddedListActivity.this, UserModel.getInstance().getUserId(), amount, qty, productBean, UserModel.getInstance().getUserCityId(), "", true);
                            }
                        } else {
                            if (productBean.getInInquiry()) {
                                double amount = qty * productBean.getPrice();
                                if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                                    dashboardPresenter.addToCart(RecentlyAddedListActivity.this, null, amount, qty, productBean, null, "", true);
                                } else {
                                    if (UserModel.getInstance() != null)
                                        dashboardPresenter.addToCart(RecentlyAddedListActivity.this, UserModel.getInstance().getUserId(), amount, qty, productBean, UserModel.getInstance().getUserCityId(), "", true);
                                }
                            }
                        }
                    }
                } else {
                    //with variations
                    double amount = 0;
                    // userId and cityId stay null when there is no UserModel. Guest mode is not
                    // checked on this path.
                    UUID userId = null;
                    UUID cityId = null;
                    if (UserModel.getInstance() != null) {
                        userId = UserModel.getInstance().getUserId();
                        cityId = UserModel.getInstance().getUserCityId();
                    }
                    // Bundle purchases are priced as qty times the product price, with no
                    // variation pairs attached.
                    if (productBean.isBundlePurchase()) {
                        amount = qty * (productBean.getPrice());
                        dashboardPresenter.addToCartVariation(RecentlyAddedListActivity.this, userId, amount, qty, productBean, cityId, "", productBean.isBundlePurchase(), null, true);
                    } else {
                        ArrayList<ProductDetailKeyValueBean> productDetailKeyValueBeanArrayList = null;
                        if (productBean.getProductVariationList() == null) {
                            amount = qty * productBean.getPrice();
                            dashboardPresenter.addToCartVariation(RecentlyAddedListActivity.this, userId, amount, qty, productBean, cityId, "", productBean.isBundlePurchase(), null, true);
                        } else if (productBean.getProductVariationList().size() == 0) {
                            amount = qty * productBean.getPrice();
                            dashboardPresenter.addToCartVariation(RecentlyAddedListActivity.this, userId, amount, qty, productBean, cityId, "", productBean.isBundlePurchase(), null, true);
                        } else {
                            productDetailKeyValueBeanArrayList = new ArrayList<>();
                            // In size mode, only the selected size counts, and only when its own
                            // qty is non-zero. The amount is the size amount times the dialog qty,
                            // so 2 at 150 gives 300 with one pair.
                            if (Config.getInstance().showVariationAsSize()) {
                                if (productBean.getSelectedSizeBean() != null && productBean.getSelectedSizeBean().getQty() != 0) {
                                    amount = productBean.getSelectedSizeBean().getAmount() * qty;
                                    productDetailKeyValueBeanArrayList.add(new ProductDetailKeyValueBean("" + qty, productBean.getSelectedSizeBean().getStrVariationJson()));
                                }
                            } else {
                                if (productBean.getProductVariationList() != null && productBean.getProductVariationList().size() > 0) {
                                    // Each variation with a non-zero qty adds its parsed price
                                    // times its own qty and one pair. With prices "10", "5", "4"
                                    // and quantities 2, 0, 3, the total is 20 + 12 = 32 with two
                                    // pairs; the dialog qty is not used in this sum.
                                    for (int i = 0; i < productBean.getProductVariationList().size(); i++) {
                                        if (productBean.getProductVariationList().get(i).getQty() != 0) {
                                            double tempAmount = Double.parseDouble(productBean.getProductVariationList().get(i).getPrice()) * productBean.getProductVariationList().get(i).getQty();
                                            if (amount == 0) {
                                                amount = tempAmount;
                                            } else {
                                                amount = amount + tempAmount;
                                            }
                                            productDetailKeyValueBeanArrayList.add(new ProductDetailKeyValueBean("" + productBean.getProductVariationList().get(i).getQty(), productBean.getProductVariationList().get(i).getStrVariationJson()));
                                        }
                                    }
                                }
                            }
                            // Nothing is sent when no variation contributed an amount, for example
                            // when every variation qty is 0.
                            if (amount == 0) {
                                return;
                            }
                            Log.e("PFDetails", "" + productDetailKeyValueBeanArrayList.size());
                            dashboardPresenter.addToCartVariation(RecentlyAddedListActivity.this, userId, amount, qty, productBean, cityId, "", productBean.isBundlePurchase(), productDetailKeyValueBeanArrayList, true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Hides the keyboard, then toggles the start drawer. The drawer rows rely on this to close it
     * before opening another screen.
     */
    public final void isOpenDrawer() {

        hideKeyboard();
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Builds a fresh, non-cancelable filter sheet, points the filter fields at its views, restores
     * their state from the stored filter, and wires Close, Clear and OK. Only OK and Clear change
     * the stored filter.
     */
    public void showBottomSheetFilterDialog(Context context, boolean isPriceMode, final clickListener clickListener) {

        dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.layout_bs_product_filter);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // From here on btnOk, both check boxes, both spinners, btnClear and ivClose refer to this
        // dialog's views, which checkBtnStatus and setCheckBoxStatus read.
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
        // tvlblFilterTitle and tvlblPrice are not looked up in the dialog, so these two lines set
        // text on the activity's bound views.
        tvlblFilterTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_filter));
        tvlblPrice.setText(StringUtils.getAppKeyValue(this, R.string.str_price));
        cbLowToHigh.setText(StringUtils.getAppKeyValue(this, R.string.str_low_to_high));
        cbHighToLow.setText(StringUtils.getAppKeyValue(this, R.string.str_high_to_low));
        btnOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));

        ColorComponents.setBackgroundTint(btnOk, ColorConfig.getInstance().getSecondaryColor());
        btnOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        ColorComponents.setBackgroundTint(btnClear, ColorConfig.getInstance().getSecondaryColor());
        btnClear.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        // When a sub category was chosen before, both spinners are rebuilt so the sub-category
        // position is kept. Otherwise only the category spinner is set up, and picking a category
        // then loads its sub categories.
        if (spnSelectedSubCategoryIndex > 0) {
            setSubCategoryListingAfterFilter();
        } else {       //spnSelectedSubCategoryIndex = 0
            setCategoryListing();
        }
        // Checking one price order unchecks the other, so at most one is set; both may be
        // unchecked. Every change re-runs checkBtnStatus.
        cbLowToHigh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {
                    cbHighToLow.setChecked(false);
                }
                checkBtnStatus();
            }
        });

        cbHighToLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (isChecked) {
                    cbLowToHigh.setChecked(false);
                }
                checkBtnStatus();
            }
        });

        // Typing in either price field re-evaluates whether OK is enabled.
        etMinPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                checkBtnStatus();
            }
        });

        etMaxPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                checkBtnStatus();
            }
        });

        // Close dismisses without writing anything, so the stored filter and list stay as they
        // were.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Clears category, sub category, price order and price range but keeps the search text and
        // sort type. It then rebuilds the chips, requests page one, and blocks both buttons for
        // 3000 ms before dismissing.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                skip = 0;
                clearFilter(false);
                setFilterArrayDataAdapter();

                getProductListing(true, false);
                btnClear.setEnabled(false);
                btnOk.setEnabled(false);

                // Posted on a Handler of the current looper, so the buttons are re-enabled on the
                // main thread after 3000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        btnClear.setEnabled(true);
                        btnOk.setEnabled(true);
                    }
                }, 3000);

                dialog.dismiss();

                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank fields count as 0, meaning no bound, and the order check applies only when
                // both bounds are set. Example: min 500 and max 100 shows the snackbar and keeps
                // the sheet open; min 0 and max 100 passes.
                int minPriceValue = 0;
                int maxPriceValue = 0;

                if (Validation.isValidString(etMinPrice.getText().toString())) {
                    minPriceValue = Integer.parseInt(Validation.getValidData(etMinPrice));
                }
                if (Validation.isValidString(etMaxPrice.getText().toString())){
                    maxPriceValue = Integer.parseInt(Validation.getValidData(etMaxPrice));
                }

                if (!(minPriceValue == 0) && !(maxPriceValue == 0)) {
                    if(minPriceValue > maxPriceValue) {
                        Utils.showSnackBar(RecentlyAddedListActivity.this, llDialogLayout, StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.msg_min_amount_should_be_less_than_max_amount), StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_ok), false, false, null);
                        return;
                    }
                }

                skip = 0;
                // setCheckBoxStatus must store the dialog values before getProductListing reads
                // the filter back and before the chips are rebuilt from it.
                setCheckBoxStatus();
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
                dialog.dismiss();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // Restores the dialog from the stored filter: the price-order box, the price fields when
        // above 0, and the spinner positions. Setting these fires their listeners, which re-run
        // checkBtnStatus.
        if (PrefHelper.getProductFilter("") != null && !PrefHelper.getProductFilter("").toString().equalsIgnoreCase("")) {
            FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

            if (filterProductBean.getIsPrice().equalsIgnoreCase("isLowToHigh")) {
                cbLowToHigh.setChecked(true);
            } else if (filterProductBean.getIsPrice().equalsIgnoreCase("isHighToLow")) {
                cbHighToLow.setChecked(true);
            }

            if (filterProductBean.getMinPrice() > 0) {
                etMinPrice.setText("" + filterProductBean.getMinPrice());
            }
            if (filterProductBean.getMaxPrice() > 0) {
                etMaxPrice.setText("" + filterProductBean.getMaxPrice());
            }

            boolean isCategoryFound = false;
            boolean isSubCategoryFound = false;
            int itemPositionCategory = 0;
            int itemPositionSubCategory = 0;

            // Sub categories take precedence when loaded, so in that case the category position
            // comes from spnSelectedCategoryIndex rather than a search. A default entry is
            // inserted at 0 only when the first entry has a non-null id. The counter stops at the
            // matched index: for [default, A, B] with B stored, it ends at 2.
            if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {
                if (subCategoryBeanList.get(0).getId() != null) {
                    SubCategoryBean subCategory = Constant.getDefaultSubCategory();
                    subCategoryBeanList.add(0, subCategory);
                }
                for (SubCategoryBean subCategoryBean : subCategoryBeanList) {
                    if (subCategoryBean.getId() != null) {
                        if (subCategoryBean.getId().equals(filterProductBean.getSubCategoryId())) {
                            isSubCategoryFound = true;
                            break;
                        }
                    }
                    itemPositionSubCategory++;
                }
            } else if (categoryBeanList != null && categoryBeanList.size() != 0) {
                if (categoryBeanList.get(0).getId() != null) {
                    CategoryBean category = Constant.getDefaultCategory();
                    categoryBeanList.add(0, category);
                }
                for (CategoryBean categoryBean : categoryBeanList) {
                    if (categoryBean.getId() != null) {
                        if (categoryBean.getId().equals(filterProductBean.getCategoryId())) {
                            isCategoryFound = true;
                            break;
                        }
                    }
                    itemPositionCategory++;
                }
            } else {
                Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            }

            // A found category wins. Next comes the remembered index, but only together with a
            // found sub category; otherwise the default entry at 0 is selected.
            if (isCategoryFound) {
                spCategory.setSelection(itemPositionCategory);
            } else if (spnSelectedCategoryIndex > 0 && isSubCategoryFound) {
                spCategory.setSelection(spnSelectedCategoryIndex);
            } else {
                spCategory.setSelection(0);
            }
            if (isSubCategoryFound) {
                spSubCategory.setSelection(itemPositionSubCategory);
            } else {
                spSubCategory.setSelection(0);
            }

            // Clear is shown when anything is stored: a category id whose text is not "0", a price
            // order, or text in either price field, which was filled just above from a stored
            // bound above 0.
            if ((filterProductBean.getCategoryId() != null && !filterProductBean.getCategoryId().toString().equalsIgnoreCase("0"))
                    || !filterProductBean.getIsPrice().isEmpty()
                    || Validation.isValidString(etMinPrice.getText().toString())
                    || Validation.isValidString(etMaxPrice.getText().toString())) {
                btnClear.setVisibility(VISIBLE);
            } else {
                btnClear.setVisibility(GONE);
            }
        } else {
            btnClear.setVisibility(GONE);
        }

        dialog.show();
    }

    /**
     * OK is enabled when any choice is present: a price order, a non-default category or
     * sub-category position, or text in a price field. The text colors come from fixed white and
     * translucent-white resources, not from ColorConfig.
     */
    public final void checkBtnStatus() {

        if (cbHighToLow.isChecked() || cbLowToHigh.isChecked() || (spnSelectedCategoryIndex > 0) || (spnSelectedSubCategoryIndex > 0) || Validation.isValidString(etMinPrice.getText().toString()) || Validation.isValidString(etMaxPrice.getText().toString())) {
            btnOk.setEnabled(true);
            btnOk.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            btnOk.setEnabled(false);
            btnOk.setTextColor(getResources().getColor(R.color.colorWhiteTransparent));
        }
    }

    /**
     * Copies the dialog's choices into the stored filter. A spinner entry with a null id, such as
     * the default, leaves the stored id unchanged. The price order maps the two boxes to
     * isLowToHigh, isHighToLow or an empty string. Example: min "100" with max blank stores 100
     * and 0.
     */
    public final void setCheckBoxStatus() {

        boolean isLowToHigh = cbLowToHigh.isChecked();
        boolean isHighToLow = cbHighToLow.isChecked();

        CategoryBean cbChange = (CategoryBean) spCategory.getSelectedItem();
        SubCategoryBean subCategoryBean = (SubCategoryBean) spSubCategory.getSelectedItem();
        UUID categoryID = null;
        UUID subcategoryID = null;

        if (cbChange != null && cbChange.getId() != null) {
            categoryID = cbChange.getId();
        }

        if (subCategoryBean != null && subCategoryBean.getId() != null) {
            subcategoryID = subCategoryBean.getId();
        }

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

        if (categoryID != null) {
            filterProductBean.setCategoryId(categoryID);
        }

        if (subcategoryID != null) {
            filterProductBean.setSubCategoryId(subcategoryID);
        }

        if (isLowToHigh) {
            filterProductBean.setIsPrice("isLowToHigh");
        } else if (isHighToLow) {
            filterProductBean.setIsPrice("isHighToLow");
        } else {
            filterProductBean.setIsPrice("");
        }

        if (Validation.isValidString(etMinPrice.getText().toString().trim())) {
            filterProductBean.setMinPrice(Integer.parseInt(etMinPrice.getText().toString()));
        } else {
            filterProductBean.setMinPrice(0);
        }

        if (Validation.isValidString(etMaxPrice.getText().toString().trim())) {
            filterProductBean.setMaxPrice(Integer.parseInt(etMaxPrice.getText().toString()));
        } else {
            filterProductBean.setMaxPrice(0);
        }

        PrefHelper.setProductFilter(filterProductBean);
    }

    @Override
    public void onShowProgress() {

        showSpinner(this);
    }

    @Override
    public void onHideProgress() {

        hideSpinner();
    }

    /**
     * Updates paging state, merges or replaces the loaded list, refreshes the adapter, and starts
     * the category fetch. This runs for first pages, load-more pages and full reloads alike.
     */
    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isLoadMore, int count) {

        isLoading = false;
        isSwipeRefresh(false);

        // A full page means more may follow. For example, 20 items with limit 20 keeps paging on,
        // while 7 items marks the last page and removes the loading footer.
        if (productBeanList.size() == limit) {
            isLastPage = false;
        } else {
            isLastPage = true;
            productAdapter.hideFooter();
        }
        //Sync Data
        if (isLoadMore)
            this.productBeanList.addAll(productBeanList);
        else
            this.productBeanList = productBeanList;

        // skip tracks the total loaded, so after two pages of 20 the next request starts at 40. A
        // limit raised by refreshCurrentData goes back to 20 here.
        skip = this.productBeanList.size();
        if (limit > 20) {
            limit = 20;
        }
        //Set Adapter
        Log.e("DashboardActivity", "onSuccessOfProductListing: " + productBeanList.size());

        // The list is refreshed without the request-product button, and categories are fetched
        // next. Their callback fetches notification counts and rebuilds the chips, so this chain
        // runs after every page.
        refreshMainList(true, false);
        getCategoryList();
    }

    @Override
    public void onFailureOfBrochureList(String message, int code) {

    }

    @Override
    public void onSuccessOfBrochureList(List<ProductDetailKeyValueBean> categories) {

    }

    /**
     * Keeps the full list for the request-product sheet and builds categoryBeanList from entries
     * whose parentId is null. The default entry is prepended at 0, then notification counts are
     * fetched and the chips rebuilt so a stored category id can now show its name.
     */
    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categories) {

        allCategoryBeanList = new ArrayList<>();
        allCategoryBeanList.addAll(categories);

        this.categoryBeanList = new ArrayList<>();
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getParentId() == null) {
                    this.categoryBeanList.add(categories.get(i));
                }
            }
        }
        CategoryBean categoryBean = Constant.getDefaultCategory();
        this.categoryBeanList.add(0, categoryBean);

        getNotificationCounter();
        setFilterArrayDataAdapter();
    }

    /**
     * The received list itself is stored and gains the default entry at 0, then it is bound to
     * spSubCategory with the remembered position.
     */
    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {

        this.subCategoryBeanList = subCategoryBeanList;
        subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
        setSubCategoryListing();
    }

    /**
     * Same as the plain sub-category callback, then selects the entry whose id equals dlCategoryId
     * and remembers its index. If several match, the last one wins.
     */
    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList) {

        this.subCategoryBeanList = subCategoryBeanList;
        subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
        setSubCategoryListing();
        if (spSubCategory != null && this.subCategoryBeanList != null && dlCategoryId != null) {
            for (int i = 0; i < this.subCategoryBeanList.size(); i++) {
                if (this.subCategoryBeanList.get(i).getId() != null && this.subCategoryBeanList.get(i).getId().compareTo(dlCategoryId) == 0) {
                    spSubCategory.setSelection(i);      // 1st default Item - Select All added
                    spnSelectedSubCategoryIndex = i;
                }
            }
        }

        // With an intent present, a selected sub category is built from dlCategoryId and applied
        // together with dLCategory through performCategory, which stores both and requests page
        // one.
        if (getIntent() != null) {

            SubCategoryBean subCategoryBean = new SubCategoryBean();
            subCategoryBean.setId(dlCategoryId);
            subCategoryBean.setSelect(true);
            setFilterArrayDataAdapter();
            performCategory(dLCategory, subCategoryBean, false);
        }
    }

    /**
     * Both counts are stored in Constant's static fields, which setNotificationCounter and
     * setCartCounter read.
     */
    @Override
    public void onSuccessOfNotificationCounter(int notificationUnreadCounter, int cartCounter) {

        Constant.NOTIFICATION_UNREAD_COUNTER = notificationUnreadCounter;
        Constant.CART_COUNTER = cartCounter;
        setNotificationCounter();
        setCartCounter();
    }

    /**
     * Clearing isLoading and hiding the footer lets a later scroll retry the page; the swipe
     * spinner is stopped as well.
     */
    @Override
    public void onFailure(String message, int errorCode, int apiType) {

        isLoading = false;
        isSwipeRefresh(false);
        productAdapter.hideFooter();
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }


    /**
     * For a product added as an inquiry, the cart badge is zeroed and an inquiry message is shown.
     * Otherwise a cart message is shown and counts are fetched again. Both paths reload the loaded
     * products through refreshCurrentData.
     */
    @Override
    public void onSuccessOfAddToCart(int cartCounter, boolean isFromProduct) {

        Constant.CART_COUNTER = cartCounter;

        if (isFromProduct) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.str_add_to_inquiry_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            setCartCounter();
        } else {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.str_add_to_cart_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            getNotificationCounter();
        }
        refreshCurrentData();
    }

    @Override
    public void onFailureOfAddToCart(String message, int statusCode) {

        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * The presenter's product list replaces the shown products, and the filter is cleared
     * including search, without sending a request. refreshMainList with isRequestProduct true
     * shows the request button when that list is empty.
     */
    @Override
    public void onSuccessOfUploadProduct(List<String> imageName, List<ProductBean> productImageList) {

        this.imageNameList = imageName;
        this.productBeanList = productImageList;
        clearFilter(true);
        setFilterArrayDataAdapter();
        refreshMainList(true, true);
    }

    /**
     * Opens the summary screen with the new request id as a string and the isRequestProduct flag
     * set.
     */
    @Override
    public void onSuccessOfRequestProduct(UUID requestProductId) {

        startActivitywithAnimation(new Intent(RecentlyAddedListActivity.this, OrderSummaryActivity.class).putExtra("ORDER_ID", String.valueOf(requestProductId)).putExtra("isRequestProduct", true), true);
    }

    /**
     * Selects the category whose name matches the deep-linked one, ignoring case; the last match
     * wins. Names must be non-null for compareToIgnoreCase, and the default entry at 0 takes part
     * in the match.
     */
    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID mDlCategoryId) {

        this.dLCategory = categoryBean;
        this.dlCategoryId = mDlCategoryId;
        if (spCategory != null && categoryBeanList != null) {
            for (int i = 0; i < categoryBeanList.size(); i++) {
                if (categoryBeanList.get(i).getName().compareToIgnoreCase(dLCategory.getName()) == 0) {
                    spCategory.setSelection(i);      // 1st default Item - Select All added
                    spnSelectedCategoryIndex = i;
                }
            }
        }
        checkBtnStatus();
    }

    @Override
    public void onFailureOfSingleCategory(String message, int statusCode) {

        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfSampleRequest(int id, boolean isRefresh) {

    }

    @Override
    public void onFailureOfSampleRequest(String message, int statusCode) {

    }

    /**
     * The image tap opens the first media entry full screen when one exists. Add to cart proceeds
     * only for a product not in inquiry and with a signed-in user, using quantity times price as
     * the amount.
     */
    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {

        CustomDialog.showProductDetail(this, productBean, new CustomDialog.OnAddToCartListener() {
            @Override
            public void onProductImageClick() {

                if (productBean.getProductmedia() != null && productBean.getProductmedia().size() != 0 && productBean.getProductmedia().get(0) != null) {
                    CustomDialog.showFullscreenImageDialog(RecentlyAddedListActivity.this, ApiList.getProductImage(String.valueOf(productBean.getProductmedia().get(0).getProductname())), null);
                }
            }

            @Override
            public void onAddToCartClick(ProductBean selectedProduct, int selectedQuantity) {

                hideKeyboard();
                if (selectedProduct != null) {
                    if (!selectedProduct.getInInquiry()) {
                        double amount = selectedQuantity * selectedProduct.getPrice();
                        if (UserModel.getInstance() != null) {
                            dashboardPresenter.addToCart(RecentlyAddedListActivity.this, UserModel.getInstance().getUserId(), amount, selectedQuantity, selectedProduct, UserModel.getInstance().getUserCityId(), "", true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFailureOfSingleProduct(String message, int statusCode) {

        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Navigates to sign-in first, then clears every preference, which also drops the stored
     * product filter.
     */
    @Override
    public void onSuccessOfLogoutUser() {

        exitActivityWithAnimation(new Intent(RecentlyAddedListActivity.this, SignInActivity.class));
        PrefHelper.getInstance().clearAllPrefs();
    }

    @Override
    public void onFailureOfLogoutUser(String message, int statusCode) {

        isLoading = false;
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Empty interface; the dialog methods take an instance but call nothing on it.
     */
    public interface clickListener {
    }

    /**
     * Binds categoryBeanList to spCategory and restores spnSelectedCategoryIndex, falling back to
     * 0 when it is past the end; an index of 5 with three entries becomes 0. The listener is
     * detached while the position is restored and attached afterwards.
     */
    public final void setCategoryListing() {

        if (categoryBeanList != null && categoryBeanList.size() != 0) {
            ProductCateogryAdapter adapter = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, categoryBeanList);
            spCategory.setAdapter(adapter);
            adapter.refreshList(categoryBeanList);

            spCategory.setOnItemSelectedListener(null);

            if (categoryBeanList.size() > spnSelectedCategoryIndex) {
                spCategory.setSelection(spnSelectedCategoryIndex);
            } else {
                spnSelectedCategoryIndex = 0;
                spCategory.setSelection(0);
            }

            spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    spnSelectedCategoryIndex = position;
                    //Change Subcategory List Only In FILTER Dialog Case
                    getSubCategoryList(categoryBeanList.get(position).getId());
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            Utils.showSnackBar(RecentlyAddedListActivity.this, llHeader, StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_ok), false, false, null);
        }
    }

    /**
     * Binds subCategoryBeanList to spSubCategory, restoring the remembered position or 0 when it
     * is out of range. Picks only record the index and refresh the OK state; nothing is stored
     * until OK.
     */
    public final void setSubCategoryListing() {

        if ((subCategoryBeanList != null) && (subCategoryBeanList.size() != 0)) {
            ProductSubCategoryAdapter adapter = new ProductSubCategoryAdapter(this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(adapter);
            adapter.refreshList(subCategoryBeanList);

            spSubCategory.setOnItemSelectedListener(null);
            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex) {
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            } else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(0);
            }

            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    spnSelectedSubCategoryIndex = position;
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Used when the dialog reopens with a sub category already chosen: both spinners are rebuilt
     * from the remembered indexes. Unlike setCategoryListing, a new category pick also resets the
     * sub-category index to 0 before loading its sub categories.
     */
    public final void setSubCategoryListingAfterFilter() {

        if ((subCategoryBeanList != null) && (subCategoryBeanList.size() != 0)) {
            ProductSubCategoryAdapter adapter = new ProductSubCategoryAdapter(this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(adapter);
            adapter.refreshList(subCategoryBeanList);

            spSubCategory.setOnItemSelectedListener(null);
            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex) {
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            } else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(0);
            }

            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    spnSelectedSubCategoryIndex = position;
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        if ((categoryBeanList != null) && (categoryBeanList.size() != 0)) {
            ProductCateogryAdapter adapter = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, categoryBeanList);
            spCategory.setAdapter(adapter);
            adapter.refreshList(categoryBeanList);

            spCategory.setOnItemSelectedListener(null);
            if (categoryBeanList.size() > spnSelectedCategoryIndex) {
                spCategory.setSelection(spnSelectedCategoryIndex);
            } else {
                spnSelectedCategoryIndex = 0;
                spCategory.setSelection(0);
            }

            spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    spnSelectedCategoryIndex = position;
                    spnSelectedSubCategoryIndex = 0;
                    getSubCategoryList(categoryBeanList.get(position).getId());     // sub categories follow the selected category
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } else {
            Utils.showSnackBar(RecentlyAddedListActivity.this, llHeader, StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_ok), false, false, null);
        }
    }

    //isRefresh(refresh main_list with all the products)  isRequestProduct (can visible request product btn)
    public final void refreshMainList(boolean isRefresh, boolean isRequestProduct) {

        // For a non-empty list, the no-data panel is hidden and the cart rule applied; the cart
        // and its badge are hidden when the first product has price mode off. For an empty list,
        // the no-data panel is shown, and the request button only when isRequestProduct is true.
        if (!productBeanList.isEmpty()) {
            llNoDataFound.setVisibility(GONE);

            if (!productBeanList.get(0).getPriceMode()) {
                ivCart.setVisibility(GONE);
                tvCartCounter.setVisibility(GONE);
            } else {
                if ((UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                    ivCart.setVisibility(VISIBLE);
                } else {
                    ivCart.setVisibility(GONE);
                }
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    ivCart.setVisibility(VISIBLE);
                }
                if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                    ivCart.setVisibility(VISIBLE);
                }
            }
        } else {
            btnRequestProduct.setVisibility(isRequestProduct ? VISIBLE : GONE);
            llNoDataFound.setVisibility(VISIBLE);
        }

        // The scroll to the top fires while the total is within limit, which is the first page;
        // later pages keep the position. With 20 loaded and limit 20 it scrolls, with 40 it does
        // not.
        if (isRefresh) {
            productAdapter.refreshList(productBeanList);
            if (productBeanList.size() <= limit)
                rvProductListing.smoothScrollToPosition(0);
        }
    }

    /**
     * Only stops the spinner when it is running, so calling this with false after a non-refresh
     * load has no effect.
     */
    public final void isSwipeRefresh(boolean isRefresh) {

        if (isRefresh) {
            srProductListing.setRefreshing(true);
        } else {
            if (srProductListing.isRefreshing()) {
                srProductListing.setRefreshing(false);
            }
        }
    }
    // Notification(unread) and Cart-Counter

    public final void setNotificationCounter() {

        // Counts of 0 or below are stored back as 0 and hide the badge; positive counts are shown
        // through Utils.getCounter.
        if (Constant.NOTIFICATION_UNREAD_COUNTER > 0) {
            tvNotificationCnt.setVisibility(VISIBLE);
            tvNotificationCnt.setText(Utils.getCounter(Constant.NOTIFICATION_UNREAD_COUNTER));
        } else {
            Constant.NOTIFICATION_UNREAD_COUNTER = 0;
            tvNotificationCnt.setText(String.valueOf(0));
            tvNotificationCnt.setVisibility(GONE);
        }
    }

    public final void setCartCounter() {

        // A positive cart count is still zeroed and hidden when the first loaded product has price
        // mode off, matching the hidden cart icon in refreshMainList.
        if (Constant.CART_COUNTER > 0) {

            if (productBeanList != null && productBeanList.size() > 0 && !productBeanList.get(0).getPriceMode()) {
                Constant.CART_COUNTER = 0;
                tvCartCounter.setText(String.valueOf(0));
                tvCartCounter.setVisibility(GONE);
            } else {
                tvCartCounter.setVisibility(VISIBLE);
                tvCartCounter.setText(Utils.getCounter(Constant.CART_COUNTER));
            }
        } else {
            Constant.CART_COUNTER = 0;
            tvCartCounter.setText(String.valueOf(0));
            tvCartCounter.setVisibility(GONE);
        }
    }

    /*FilterAdapter Listener*/
    @Override
    public void onDeleteFilterClick(int position) {

        // Positions outside the chip list are ignored. The chip's filter id picks what to clear: 1
        // clears both category and sub-category ids, 2 the price order, 3 the sort type, 5 both
        // price bounds. Page one is then requested and the chips rebuilt.
        if (arraySelectedFilters != null && arraySelectedFilters.size() > position) {
            FilterProductBean productBean = PrefHelper.getProductFilter("");
            if (arraySelectedFilters.get(position).getFilterid() == 1) {
                productBean.setCategoryId(null);
                productBean.setSubCategoryId(null);
                PrefHelper.setProductFilter(productBean);
            } else if (arraySelectedFilters.get(position).getFilterid() == 2) {
                productBean.setIsPrice("");
                PrefHelper.setProductFilter(productBean);
            } else if (arraySelectedFilters.get(position).getFilterid() == 3) {
                productBean.setSortType(0);
                PrefHelper.setProductFilter(productBean);
            } else if (arraySelectedFilters.get(position).getFilterid() == 5) {
                productBean.setMinPrice(0);
                productBean.setMaxPrice(0);
                PrefHelper.setProductFilter(productBean);
            }
            skip = 0;
            getProductListing(true, false);
            setFilterArrayDataAdapter();
        }
    }

    /**
     * Adapter for rvFilters; a new instance replaces it every time the chips are rebuilt.
     */
    public SelectedFiltersAdapter selectedFilesAdapter;

    /**
     * Resets the spinner indexes and deep-link state and removes category, sub category, price
     * order and price range from the stored filter. The sort type is kept, and the search text is
     * cleared only when isClearSearch is true. No request is sent.
     */
    public void clearFilter(boolean isClearSearch) {
        spnSelectedSubCategoryIndex = 0;
        spnSelectedCategoryIndex = 0;
        dLCategory = null;
        dlCategoryId = null;
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        filterProductBean.setCategoryId(null);
        filterProductBean.setSubCategoryId(null);
        filterProductBean.setIsPrice("");
        filterProductBean.setMinPrice(0);
        filterProductBean.setMaxPrice(0);
        if (isClearSearch)
            filterProductBean.setStrSearch("");
        PrefHelper.setProductFilter(filterProductBean);
    }

    /**
     * Rebuilds the chips from the stored filter in a fixed order: category or sub category, price
     * order, sort type, price range. Each chip's filter id is what onDeleteFilterClick uses to
     * clear the matching field.
     */
    public void setFilterArrayDataAdapter() {
        arraySelectedFilters = new ArrayList<>();
        //Select CategoryBean name from LIST
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

        if (filterProductBean == null)
            return;

        // A stored sub category takes precedence over the category. Its name must be found in the
        // loaded list, otherwise no chip is added for it.
        if (filterProductBean.getSubCategoryId() != null) {
            String subCategoryName = "";
            if (subCategoryBeanList != null && subCategoryBeanList.size() > 0) {
                for (int i = 0; i < subCategoryBeanList.size(); i++) {
                    if (filterProductBean.getSubCategoryId() != null && subCategoryBeanList.get(i).getId() != null && subCategoryBeanList.get(i).getId().equals(filterProductBean.getSubCategoryId())) {
                        subCategoryName = subCategoryBeanList.get(i).getName();
                        break;
                    }
                }
            }
            if (subCategoryName != null && !subCategoryName.isEmpty()) {
                SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                selectedFilterBean.setFilterid(1);
                selectedFilterBean.setFilterName("" + subCategoryName);
                arraySelectedFilters.add(selectedFilterBean);
            }

        } else if (filterProductBean.getCategoryId() != null) {
            String categoryName = "";
            if (categoryBeanList != null && categoryBeanList.size() > 0) {
                for (int i = 0; i < categoryBeanList.size(); i++) {
                    if (filterProductBean.getCategoryId() != null && categoryBeanList.get(i).getId() != null && categoryBeanList.get(i).getId().equals(filterProductBean.getCategoryId())) {
                        categoryName = categoryBeanList.get(i).getName();
                        break;
                    }
                }
            }
            if (categoryName != null && !categoryName.isEmpty()) {
                SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                selectedFilterBean.setFilterid(1);
                selectedFilterBean.setFilterName("" + categoryName);
                arraySelectedFilters.add(selectedFilterBean);
            }
        }

        // Any non-empty value other than isLowToHigh is labelled high to low.
        if (filterProductBean.getIsPrice() != null && !filterProductBean.getIsPrice().isEmpty()) {
            SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
            selectedFilterBean.setFilterid(2);
            if (filterProductBean.getIsPrice().equals("isLowToHigh")) {
                selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.str_low_to_high));
            } else {
                selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.str_high_to_low));
            }
            arraySelectedFilters.add(selectedFilterBean);
        }

        // Sort type 1 is labelled latest products; any other non-zero value is labelled best
        // selling.
        if (filterProductBean.getSortType() != 0) {
            SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
            selectedFilterBean.setFilterid(3);
            if (filterProductBean.getSortType() == 1) {
                selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.latest_products));
            } else {
                selectedFilterBean.setFilterName("" + StringUtils.getAppKeyValue(this, R.string.best_selling));
            }
            arraySelectedFilters.add(selectedFilterBean);
        }
        // Range labels: min 100 and max 500 give "100 - 500", min 100 alone gives ">100", and max
        // 500 alone gives "<500".
        if (filterProductBean.getMinPrice() > 0 || filterProductBean.getMaxPrice() > 0) {
            int minPrice = filterProductBean.getMinPrice();
            int maxPrice = filterProductBean.getMaxPrice();
            String strPrice = "";
            if (minPrice > 0 && maxPrice > 0) {
                strPrice = minPrice + " - " + maxPrice;
            } else if (minPrice > 0 && maxPrice == 0) {
                strPrice = ">" + minPrice;
            } else if (maxPrice > 0 && minPrice == 0) {
                strPrice = "<" + maxPrice;
            }

            if (strPrice != null && !strPrice.isEmpty()) {
                SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                selectedFilterBean.setFilterid(5);
                selectedFilterBean.setFilterName("" + strPrice);
                arraySelectedFilters.add(selectedFilterBean);
            }
        }

        if (arraySelectedFilters.size() > 0) {
            rvFilters.setVisibility(VISIBLE);
        } else {
            rvFilters.setVisibility(GONE);
        }

        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
        LinearLayoutManager layoutManagerForViewPager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvFilters.setLayoutManager(layoutManagerForViewPager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        // The share icon is shown when chips exist for a user whose role id is not 2. The link
        // itself is built only from a stored category or sub-category id.
        if ((UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) && arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
            ivFilterShare.setVisibility(VISIBLE);
        } else {
            ivFilterShare.setVisibility(GONE);
        }
    }
    // Request Product

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // PermissionClass receives the result and calls whichever success listener was set most
        // recently, either opening the camera or uploading the image.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The success listener is set before the check, so a grant arriving through
     * onRequestPermissionsResult opens the camera. A denial does nothing.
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
            PermissionClass.requestPermission(this, PermissionClass.getCameraPermission(), PermissionClass.PERMISSION_CAMERA);
        } else {
            openCamera();
        }
    }

    /**
     * Starts the crop screen with a square aspect ratio and guidelines on; the result comes back
     * in onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void openCamera() {

        CropImage.activity()
                .setAspectRatio(1, 1)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }

    /**
     * On success, the cropped file's path replaces the list content and the upload starts after a
     * storage-permission check. Exceptions from resolving the path or starting the upload are
     * swallowed, and a crop error shows its message in a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    productImageList.clear();
                    productImageList.add(FileUtils.getPath(this, resultUri));
                    uploadImageWithPermission();
                } catch (Exception e) {
                }
                Debug.trace("onActivityResult", resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Toast.makeText(this, result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same listener-then-check pattern as the camera: a grant now or later leads to uploadImage,
     * and a denial leaves the path unsent.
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
     * Uploads only when a path is present; the reply arrives in onSuccessOfUploadProduct.
     */
    public final void uploadImage() {

        if (productImageList.size() > 0)
            dashboardPresenter.uploadProductImage(this, productImageList, true);
    }

    public final void bottomSheetForRequestProduct() {

        showBottomSheetRequestProductDialog(this, productImageList, imageNameList, new clickListener() {
        });
    }

    /**
     * Builds a fresh, non-cancelable request sheet, points the request fields at its views, fills
     * the category spinner, previews the image, and wires Close, Clear, the description check and
     * OK.
     */
    public void showBottomSheetRequestProductDialog(Context context, List<String> imageList, List<String> imageName, final clickListener clickListener) {

        bottomSheetRequestProductDialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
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
        // The title and label fields are not looked up in the sheet, so these lines write to the
        // activity's bound views.
        tvlblRequestProductTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_category));
        tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
        btnRequestProductOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));
        etSearch.setHint(StringUtils.getAppKeyValue(this, R.string.str_clear));

        // The spinner starts empty and is filled with the parent categories from
        // allCategoryBeanList, so unlike categoryBeanList it carries no default entry.
        ProductCateogryAdapter adapter = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, new ArrayList<>());
        spProductCategory.setAdapter(adapter);

        // Request Product offers parent categories only
        if (allCategoryBeanList != null) {
            List<CategoryBean> tempListCatSubCat = new ArrayList<>();
            for (int i = 0; i < allCategoryBeanList.size(); i++) {
                if (allCategoryBeanList.get(i).getParentId() == null) {
                    tempListCatSubCat.add(allCategoryBeanList.get(i));
                }
            }
            adapter.refreshList(tempListCatSubCat);
        }

        // Previews the first local path; a failure to load the image is ignored and the preview
        // stays empty.
        if (imageList.size() > 0) {
            try {
                ivRequestProductImage.setImageURI(Uri.fromFile(new File(imageList.get(0))));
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

        // Clear drops the photo path and uploaded names, reloads the list with the stored filter,
        // and hides the request button before closing.
        btnRequestProductClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clearImageList();
                getProductListing(false, false);
                btnRequestProduct.setVisibility(GONE);
                bottomSheetRequestProductDialog.dismiss();
                sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // An empty trimmed description shows one error, text shorter than the
        // min_length_description integer resource shows another, and otherwise the error is
        // removed. Each path then updates the OK button through validateForm.
        etRequestProductDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (etRequestProductDescription.getText().toString().trim().isEmpty()) {
                    tilRequestProductDescription.setError(StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.msg_enter_description));
                    validateForm();
                } else if (etRequestProductDescription.getText().length() < getResources().getInteger(R.integer.min_length_description)) {
                    tilRequestProductDescription.setError(StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.msg_enter_description_incorrect));
                    validateForm();
                } else {
                    tilRequestProductDescription.setErrorEnabled(false);
                    validateForm();
                }
            }
        });

        // Submitting needs a loaded category list and a selected spinner entry. The request
        // carries the trimmed description, the category id and the uploaded image names, and is
        // sent only for a user with an id. The sheet closes either way, with both buttons locked
        // for 3000 ms.
        btnRequestProductOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (allCategoryBeanList != null && allCategoryBeanList.size() > 0) {

                    if (spProductCategory.getSelectedItem() == null) {
                        Toast.makeText(RecentlyAddedListActivity.this, StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_category_selection_required), Toast.LENGTH_LONG).show();

                        return;
                    }
                    UUID categoryId = ((CategoryBean) spProductCategory.getSelectedItem()).getId();

                    btnRequestProductClear.setEnabled(false);
                    btnRequestProductOk.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btnRequestProductClear.setEnabled(true);
                            btnRequestProductOk.setEnabled(true);
                        }
                    }, 3000);
                    if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
                        dashboardPresenter.setRequestProduct(RecentlyAddedListActivity.this, UserModel.getInstance().getUserId(), etRequestProductDescription.getText().toString().trim(), categoryId, imageName, true);
                    }

                    bottomSheetRequestProductDialog.dismiss();
                    sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    Toast.makeText(RecentlyAddedListActivity.this, StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_category_selection_required), Toast.LENGTH_LONG).show();
                }
            }
        });

        if (sheetBehaviorRequestProduct.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        bottomSheetRequestProductDialog.show();
    }

    /**
     * Empties both lists in place, so the references held elsewhere see the change.
     */
    public final void clearImageList() {

        imageNameList.clear();
        productImageList.clear();
    }

    /**
     * Enables OK only while isValide holds; it is called from every branch of the description
     * watcher.
     */
    public final void validateForm() {

        if (isValide()) {
            btnRequestProductOk.setEnabled(true);
        } else {
            btnRequestProductOk.setEnabled(false);
        }
    }

    /**
     * Compares the untrimmed text length with the min_length_description integer resource.
     */
    public final boolean isValide() {

        return !etRequestProductDescription.getText().toString().isEmpty()
                && etRequestProductDescription.getText().toString().length() >= getResources().getInteger(R.integer.min_length_description);
    }

    @Override
    public void onNewIntent(Intent intent) {

        // Only reapplies the cart rule; the new intent's extras are not read, and getIntent still
        // returns the original one.
        super.onNewIntent(intent);

        Log.d(TAG, "onNewIntent:");

        if ((UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
            ivCart.setVisibility(VISIBLE);
        } else {
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                ivCart.setVisibility(VISIBLE);
            } else {
                ivCart.setVisibility(GONE);
            }
            if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                ivCart.setVisibility(VISIBLE);
            }
        }
    }


    /**
     * Shows the spinner, posts the long link to the shorten endpoint, and on success parses the
     * reply and opens a share chooser with the short link. A failure shows the response body in a
     * snackbar. The spinner is hidden on both paths.
     */
    public void getShortenUrlAPICall(Context context, String shareUrlLongUrl) {

        String url = ApiList.setShortenUrl();
        JSONObject jsonParams = WebserviceConstant.setShortenUrl(shareUrlLongUrl);

        showSpinner(this);

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, url, jsonParams, true, new DataObserver() {

            @Override
            public void onSuccess(Object response) {

                hideSpinner();

                // The JSON reply is mapped to ShortenUrlBean with the application's Gson instance;
                // the type token gives the target type.
                ShortenUrlBean shortenUrlBean = MyApplication.getInstance().getGson().fromJson(response.toString(), new TypeToken<ShortenUrlBean>() {
                }.getType());
                String shareUrl = shortenUrlBean.getShortUrl();
                // Shares the short link as plain text, with the share_via string as the chooser
                // title.
                ShareComposer shareComposer = new ShareComposer(context);
                shareComposer.shareText(StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.share_via), shareUrl, TextMimeType.TEXT);
            }

            @Override
            public void onFailure(String responseBody, int errorCode) {

                hideSpinner();
                Utils.showSnackBar(context, llHeader, responseBody, StringUtils.getAppKeyValue(RecentlyAddedListActivity.this, R.string.str_ok), false, false, null);
            }
        });
    }
}
