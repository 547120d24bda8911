/*
 * Shows a paged grid or list of products for a category, subcategory, collection, deep link or
 * free-text search. The user can narrow it with filter, sort and search controls, a side drawer,
 * add-to-cart dialogs and a request-product sheet. The current query is a FilterProductBean stored
 * through PrefHelper: each control reads it, changes one field, writes it back, then calls
 * getProductListing, which sends it with skip and limit to DashboardPresenter. Results come back
 * through the DashboardView callbacks. onSuccessOfProductListing replaces or extends
 * productBeanList, moves skip forward and chains a category or counter request, and the row of
 * active-filter chips is rebuilt from the stored bean after each change. onCreate must read the
 * launch flags before initializeViewController, because that method clears the stored filter and
 * starts the first load according to those flags.
 */
package com.brisavan.base.dashboard.main.category.cat_product_list;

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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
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
import com.brisavan.base.collections.model.CollectionBean;
import com.brisavan.base.collections.viewmodel.CollectionsViewModel;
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
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.dashboard.product_detail.model.ProductVariationBean;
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
 * Serves as the view for both DashboardPresenter and LogoutPresenter, so every server result
 * reaches one of the onSuccessOf… or onFailure… methods below. It is also the chip-row listener,
 * so removing an active-filter chip lands in onDeleteFilterClick.
 */
public class CatProductListActivity extends BaseActivity implements View.OnClickListener, DashboardView, LogoutView, SelectedFiltersAdapter.OnFilterSelectionListener {

    public static final String TAG = CatProductListActivity.class.getSimpleName();

    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    @BindView(R.id.tvNoDataTitle)
    public AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    public AppCompatTextView tvNoDataDescription;
    @BindView(R.id.btnRequestProduct)
    public AppCompatButton btnRequestProduct;
    @BindView(R.id.tvMenuIsInquiry)
    public AppCompatTextView tvMenuIsInquiry;
    @BindView(R.id.tvMenuRequestProduct)
    public AppCompatTextView tvMenuRequestProduct;
    @BindView(R.id.tvlblNotification)
    public TextViewRalewaySemibold tvlblNotification;
    @BindView(R.id.tvNotificationCounter)
    public TextViewRalewayMedium tvNotificationCounter;
    @BindView(R.id.tvNotificationCnt)
    public AppCompatTextView tvNotificationCnt;
    @BindView(R.id.tvMenuContactUs)
    public TextViewRalewaySemibold tvMenuContactUs;
    @BindView(R.id.tvMenuPrivacy)
    public TextViewRalewaySemibold tvMenuPrivacy;
    @BindView(R.id.tvPrivacyPolicy)
    public TextViewRalewaySemibold tvPrivacyPolicy;
    @BindView(R.id.tvMenuLogout)
    public TextViewRalewaySemibold tvMenuLogout;
    @BindView(R.id.btnClear)
    public AppCompatButton btnClear;
    @BindView(R.id.tvlblFilterTitle)
    public TextViewRalewaySemibold tvlblFilterTitle;
    @BindView(R.id.tvlblPrice)
    public TextViewRalewayMedium tvlblPrice;
    /**
     * ButterKnife binds this to the activity layout, but showBottomSheetFilterDialog reassigns it
     * to the filter sheet's OK button each time the sheet opens. From then on, checkBtnStatus
     * enables or disables the button of the sheet opened last.
     */
    @BindView(R.id.btnOk)
    public AppCompatButton btnOk;
    @BindView(R.id.btnRequestProductClear)
    public AppCompatButton btnRequestProductClear;
    @BindView(R.id.tvlblRequestProductTitle)
    public TextViewRalewaySemibold tvlblRequestProductTitle;
    @BindView(R.id.tvlblCategory)
    public TextView tvlblCategory;
    @BindView(R.id.tvlblDescription)
    public TextViewRalewayMedium tvlblDescription;
    /**
     * Reassigned to the request-product sheet's OK button by showBottomSheetRequestProductDialog,
     * so validateForm acts on the sheet opened last.
     */
    @BindView(R.id.btnRequestProductOk)
    public AppCompatButton btnRequestProductOk;
    @BindView(R.id.llSortBottom)
    public LinearLayout llSortBottom;
    @BindView(R.id.tvSortMenu)
    public TextViewRalewaySemibold tvSortMenu;
    @BindView(R.id.llFilterView)
    public LinearLayout llFilterView;
    @BindView(R.id.llFilterBottom)
    public LinearLayout llFilterBottom;
    @BindView(R.id.tvFilterMenu)
    public TextViewRalewaySemibold tvFilterMenu;
    @BindView(R.id.ivSort)
    public AppCompatImageView ivSort;
    @BindView(R.id.ivFilterBottom)
    public AppCompatImageView ivFilterBottom;
    @BindView(R.id.llLogout)
    public LinearLayout llLogout;
    @BindView(R.id.tvVersion)
    public AppCompatTextView tvVersion;
    @BindView(R.id.srProductListing)
    public SwipeRefreshLayout srProductListing;
    /**
     * Reassigned to the filter sheet's category spinner when the sheet opens. setCheckBoxStatus,
     * setCategoryListing and onSuccessOfSingleCategory all read this field, so before the first
     * sheet opens they act on the layout-bound spinner.
     */
    @BindView(R.id.spCategory)
    public AppCompatSpinner spCategory;
    @BindView(R.id.spSubCategory)
    public AppCompatSpinner spSubCategory;
    /**
     * Replaced by the request-product sheet's spinner each time that sheet is built; it is filled
     * only with top-level categories.
     */
    @BindView(R.id.spProductCategory)
    public Spinner spProductCategory;
    @BindView(R.id.etSearch)
    public AppCompatEditText etSearch;
    @BindView(R.id.ivSearchProduct)
    public AppCompatImageView ivSearchProduct;
    @BindView(R.id.llSearch)
    public LinearLayout llSearch;
    @BindView(R.id.btnList)
    public MaterialButton btnList;
    @BindView(R.id.btnGrid)
    public MaterialButton btnGrid;
    @BindView(R.id.toggleListGrid)
    public MaterialButtonToggleGroup toggleListGrid;
    /**
     * The field name differs from its view id: onClick matches this view as R.id.ivFirst. The same
     * applies to ivCategory (ivSecond) and ivCart (ivThird).
     */
    @BindView(R.id.ivFirst)
    public AppCompatImageView ivFilter;
    @BindView(R.id.ivSecond)
    public AppCompatImageView ivCategory;
    @BindView(R.id.rvProductListing)
    public RecyclerView rvProductListing;
    @BindView(R.id.ivFilterShare)
    public AppCompatImageView ivFilterShare;
    @BindView(R.id.llMain)
    public CoordinatorLayout llMain;
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.rlHeaderProfile)
    public LinearLayout rlHeaderProfile;
    /**
     * Cart icon, matched in onClick as R.id.ivThird. Its visibility is recomputed in several
     * lifecycle methods and in refreshMainList from the user's role id, the stored customer id,
     * guest mode and the price mode of the first product.
     */
    @BindView(R.id.ivThird)
    public AppCompatImageView ivCart;
    @BindView(R.id.tvCartCounter)
    public AppCompatTextView tvCartCounter;
    @BindView(R.id.llHeader)
    public LinearLayout llHeader;
    @BindView(R.id.ivShare)
    public AppCompatImageView ivShare;
    @BindView(R.id.llBottomSheet)
    public LinearLayout llBottomSheet;
    /**
     * Behaviour of the llBottomSheet view. The filter sheet expands it when it opens and collapses
     * it on close, Clear or a valid OK.
     */
    public BottomSheetBehavior sheetBehavior;
    /**
     * The filter sheet currently shown; a new dialog is built on every openFilterDialog call.
     */
    public BottomSheetDialog dialog;
    @BindView(R.id.ivClose)
    public AppCompatImageView ivClose;


    @BindView(R.id.navView)
    public NavigationView navView;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.llMenu)
    public LinearLayout llMenu;
    @BindView(R.id.rvFilters)
    public RecyclerView rvFilters;
    @BindView(R.id.llProfile)
    public LinearLayout llProfile;
    @BindView(R.id.llOrder)
    public LinearLayout llOrder;
    @BindView(R.id.llRequestProduct)
    public LinearLayout llRequestProduct;
    @BindView(R.id.llNotification)
    public LinearLayout llNotification;
    @BindView(R.id.llContactUs)
    public LinearLayout llContactUs;
    @BindView(R.id.llPrivacyPolicy)
    public LinearLayout llPrivacyPolicy;
    @BindView(R.id.tvUserName)
    public TextViewRalewaySemibold tvUserName;
    @BindView(R.id.tvMobileNumber)
    public TextViewRalewayRegular tvMobileNumber;
    /**
     * Both layout managers are recreated by setProductListAdapter on every list/grid switch; only
     * the one matching isListItemView is attached.
     */
    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;

    public ProductAdapter productAdapter;
    /**
     * Last choice from the sort dialog. For selectedPriceSorting, 1 maps to "isLowToHigh", 2 to
     * "isHighToLow" and any other value to no price order.
     */
    public int selectedSortBy = 0;
    public int selectedPriceSorting = 0;


    /**
     * Spinner positions in the filter sheet, counting the placeholder at position 0; 0 means
     * nothing chosen. checkBtnStatus uses both to enable OK, and the listing methods restore them
     * when the sheet is rebuilt.
     */
    public int spnSelectedCategoryIndex = 0;
    public int spnSelectedSubCategoryIndex = 0;
    public LogoutPresenter presenter;
    /**
     * Paging window sent with every product request: skip is the number of products already shown
     * and limit the page size, normally 20. refreshCurrentData may raise limit to reload all
     * loaded products in one call, and onSuccessOfProductListing lowers it back to 20.
     */
    public int skip = 0;
    public int limit = 20;
    /**
     * Adapter of the horizontal chip row; replaced with a new instance whenever the chips are
     * rebuilt.
     */
    public SelectedFiltersAdapter selectedFilesAdapter;
    /**
     * Chips for the active filters, rebuilt from the stored filter. Each chip's filter id tells
     * onDeleteFilterClick which field to clear: 1 category or subcategory, 2 price order, 3 sort
     * type, 4 collection, 5 price range.
     */
    public ArrayList<SelectedFilterBean> arraySelectedFilters = new ArrayList<>();
    /**
     * Every category from the last category response, child categories included. categoryBeanList
     * keeps only the top-level ones plus the placeholder.
     */
    public List<CategoryBean> allCategoryBeanList = new ArrayList<>();


    /**
     * Scoped to this activity; used only by performCollection to fetch collection details.
     */
    public CollectionsViewModel viewModel;
    /**
     * Collection from the launch intent, later replaced by the fetched details when they carry an
     * id; removing the collection chip sets it to null.
     */
    public CollectionBean collectionBean;

    @BindView(R.id.llCategorySpinner)
    public LinearLayout llCategorySpinner;
    @BindView(R.id.llPriceMode)
    public LinearLayout llPriceMode;


    @BindView(R.id.etRequestProductDescription)
    public AppCompatEditText etRequestProductDescription;
    @BindView(R.id.ivRequestProductImage)
    public AppCompatImageView ivRequestProductImage;
    @BindView(R.id.ivRequestProductCamera)
    public AppCompatImageView ivRequestProductCamera;
    @BindView(R.id.tilRequestProductDescription)
    public TextInputLayout tilRequestProductDescription;
    @BindView(R.id.ivRequestProductClose)
    public AppCompatImageView ivRequestProductClose;
    /**
     * Local file paths of the cropped image chosen for a product request. onActivityResult clears
     * the list before adding, so it holds at most one entry.
     */
    public List<String> productImageList;


    /**
     * Starts true so the endless-scroll listener cannot ask for a second page before the first
     * response arrives. It is set true while a page is in flight and false again in
     * onSuccessOfProductListing and onFailure.
     */
    public boolean isLoading = true;
    /**
     * Set when a response holds fewer products than limit; while true, scrolling sends no more
     * page requests.
     */
    public boolean isLastPage = false;
    /**
     * Products shown by the adapter. It is replaced on a fresh query and extended on load-more,
     * and its size drives skip and the scroll-to-top decision.
     */
    public List<ProductBean> productBeanList;
    /**
     * Image names returned by the upload call, sent with the product request;
     * onSuccessOfUploadProduct replaces the list.
     */
    public List<String> imageNameList;


    /**
     * Top-level categories with the placeholder at index 0, so list indices match category spinner
     * positions.
     */
    public List<CategoryBean> categoryBeanList = new ArrayList<>();
    /**
     * Subcategories of the chosen category with a placeholder at index 0. Null until the first
     * subcategory response.
     */
    public List<SubCategoryBean> subCategoryBeanList;
    public DashboardPresenter dashboardPresenter;

    /**
     * Set by onSuccessOfSingleCategory during a subcategory deep link: the parent category and the
     * subcategory id to preselect once the subcategory list arrives. clearFilter resets both.
     */
    public CategoryBean dLCategory = null;
    public UUID dlCategoryId = null;

    /**
     * True until the first category response (or collection product response). That first chip
     * build uses only the beans passed in the intent; later builds look names up in the loaded
     * lists.
     */
    public boolean isFirstTimeCall = true;
    /**
     * Launch source flags and beans read from the intent extras in onCreate. getProductList checks
     * them in a fixed order to decide the first query.
     */
    public boolean isFromCategoryList = false;
    public CategoryBean selectedCategoryBean = null;
    public boolean isFromSubCategoryList = false;
    public SubCategoryBean selectedSubCategoryBean = null;
    public boolean isFromDeepLink = false;
    /**
     * Raw category and subcategory ids from a deep link, read only when the launch is not from a
     * collection. UUID.fromString parses them in getProductList, so they must be well-formed UUID
     * strings.
     */
    public String strDLCategory = "";
    public String strDLSubCategory = "";
    @BindView(R.id.etMinPrice)
    public TextInputEditText etMinPrice;
    @BindView(R.id.etMaxPrice)
    public TextInputEditText etMaxPrice;

    /**
     * The request-product sheet, rebuilt on every open.
     */
    public BottomSheetDialog bottomSheetRequestProductDialog;
    /**
     * Built from the same llBottomSheet view as sheetBehavior, so the filter and request-product
     * sheets expand and collapse one shared behaviour state.
     */
    public BottomSheetBehavior sheetBehaviorRequestProduct;

    /**
     * false shows the two-column grid, true the single-column list; set by the toggle group in
     * setHeaderView.
     */
    public boolean isListItemView = false;
    public boolean isFromCollectionList = false;
    /**
     * Scroll listener created by the last setProductListAdapter call. getProductListing resets it
     * for every request that is not a load-more.
     */
    public EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener = null;

    public CatProductListActivity() {
        new Timer();
    }


    /**
     * Reads the launch extras first: which source opened the screen, plus the matching bean or
     * deep-link ids. Several flags may be set, but getProductList uses only the first match in its
     * priority order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recently_added_list);
        ButterKnife.bind(this);
        // The ViewModel comes from ViewModelProvider with this activity as owner, so it survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(CollectionsViewModel.class);

        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromCategoryList = bundle.getBoolean("isFromCategoryList", false);
            if (isFromCategoryList) {
                selectedCategoryBean = (CategoryBean) bundle.getSerializable("categoryBean");
            }
            isFromSubCategoryList = bundle.getBoolean("isFromSubCategoryList", false);
            if (isFromSubCategoryList) {
                selectedSubCategoryBean = (SubCategoryBean) bundle.getSerializable("subCategoryBean");
            }
            isFromDeepLink = bundle.getBoolean(Constant.IS_FROM_DEEP_LINK, false);
            isFromCollectionList = bundle.getBoolean("isFromCollectionList", false);
            if (!isFromCollectionList) {
                if (isFromDeepLink) {
                    strDLCategory = bundle.getString("categoryID", "");
                    strDLSubCategory = bundle.getString("subcategoryID", "");
                }
            }
            if (isFromCollectionList) {
                collectionBean = (CollectionBean) bundle.getSerializable("collectionBean");
            }
        }

        // setHeaderView installs the list/grid toggle listener and initializeViewController then
        // builds the adapter and starts the first load, so views must already be coloured and
        // bound when that request returns.
        setDesignViewsAndColor();
        setHeaderView();
        initializeViewController();

    }

    /**
     * func use to set all Designs Views with Colors Component
     */
    public final void setDesignViewsAndColor() {
        // Colours come from the ColorConfig singleton and texts from StringUtils.getAppKeyValue,
        // so both follow the configured theme and language. onRestart recreates the activity after
        // a language change so this method runs again.
        llSearch.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        etSearch.setTextColor(ColorConfig.getInstance().getTitleColor());
        etSearch.setHintTextColor(ColorConfig.getInstance().getTitleColor());
        llFilterView.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvSortMenu.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvFilterMenu.setTextColor(ColorConfig.getInstance().getBlackColor());
        ColorComponents.setIconTint(ivCart, ColorConfig.getInstance().getIconsColor());
        tvlblFilterTitle.setTextColor(ColorConfig.getInstance().getTitleColor());
        tvlblPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
        btnOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        ColorComponents.setBackgroundTint(btnOk, ColorConfig.getInstance().getSecondaryColor());
        tvlblCategory.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblDescription.setTextColor(ColorConfig.getInstance().getBlackColor());
        etRequestProductDescription.setTextColor(ColorConfig.getInstance().getBlackColor());
        btnRequestProductOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        ColorComponents.setBackgroundTint(btnRequestProductOk, ColorConfig.getInstance().getSecondaryColor());
        tvNoDataTitle.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNoDataDescription.setTextColor(ColorConfig.getInstance().getBlackColor());

        // Text according to language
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
        btnOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));
        btnRequestProductClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        tvlblRequestProductTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_category));
        tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
        btnRequestProductOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));
        tvSortMenu.setText(StringUtils.getAppKeyValue(this, R.string.sort));
        tvFilterMenu.setText(StringUtils.getAppKeyValue(this, R.string.filter));
        etSearch.setHint(StringUtils.getAppKeyValue(this, R.string.str_search_products));

        // Icon tints are colour state lists built from grey and the configured icon colour; the
        // stroke uses the icon colour for both states.
        btnList.setIconTint(ColorComponents.getBottomNavigationViewColorState(Resource.getColor(R.color.colorGrey),
                ColorConfig.getInstance().getIconsColor()));
        btnGrid.setIconTint(ColorComponents.getBottomNavigationViewColorState(Resource.getColor(R.color.colorGrey),
                ColorConfig.getInstance().getIconsColor()));
        btnList.setStrokeColor(ColorComponents.getBottomNavigationViewColorState(
                ColorConfig.getInstance().getIconsColor(), ColorConfig.getInstance().getIconsColor()));
        btnGrid.setStrokeColor(ColorComponents.getBottomNavigationViewColorState(
                ColorConfig.getInstance().getIconsColor(), ColorConfig.getInstance().getIconsColor()));


    }

    /**
     * func use to set the header views and the list/grid toggle
     */
    public final void setHeaderView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());

        toggleListGrid.setVisibility(View.VISIBLE);
        // Acts only on the button being checked, because the group also reports the button that
        // became unchecked. Each switch rebuilds the layout manager, adapter item mode and scroll
        // listener through setProductListAdapter.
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
     * func use to set and initialize View Controller listener, observer
     */
    public final void initializeViewController() {

        Utils.setEditTextFieldGravity(etSearch);

        // Created before any listener can fire, since the camera result, the upload callback and
        // the request sheet all read these lists.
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
        llFilterBottom.setOnClickListener(this);
        llSortBottom.setOnClickListener(this);


        tvVersion.setText(StringUtils.getAppKeyValue(this, R.string.str_version) + " = " + Constant.getAppVersin());

        // The header's filter and category icons are hidden; the filter sheet is reached through
        // llFilterBottom, which onClick handles the same way as ivFirst.
        ivBack.setVisibility(View.VISIBLE);
        ivCategory.setVisibility(View.GONE);
        ivFilter.setVisibility(View.GONE);

        // At this point the chip list is still empty, so the share icon starts hidden. The chip
        // builders show it later for users whose role id is not 2 once at least one chip exists.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2 && arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
            ivFilterShare.setVisibility(View.VISIBLE);
        } else {
            ivFilterShare.setVisibility(View.GONE);
        }

        // Cart icon rule, repeated in onResume, onRestart and onNewIntent. It is visible when the
        // role id is not 2 and a customer user id is stored, when the role id is 2, or in guest
        // mode; otherwise it is hidden. Example: a role-2 user with no stored customer id still
        // sees the cart.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2
                && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
            ivCart.setVisibility(View.VISIBLE);
        } else {
            ivCart.setVisibility(View.GONE);
        }

        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
            ivCart.setVisibility(View.VISIBLE);
        }

        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            ivCart.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.app_name));
        tvTitle.setAllCaps(false);

        // Bottom sheet used by the filter dialog
        sheetBehavior = BottomSheetBehavior.from(llBottomSheet);

        // Bottom sheet for Request product screen
        sheetBehaviorRequestProduct = BottomSheetBehavior.from(llBottomSheet);

        // Any drawer menu item only closes the drawer; the drawer's own rows are handled in
        // onClick.
        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                drawerLayout.closeDrawers();
                return true;
            }
        });


        productBeanList = new ArrayList<>();
        // The first callback opens the product detail screen; the second opens the quantity and
        // variation dialog used for adding to cart from the list.
        productAdapter = new ProductAdapter(this, (ArrayList<ProductBean>) productBeanList, new ProductAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(ProductBean productBean) {
                onProductSelect(productBean);
            }

            @Override
            public void getSelectedProductWS(ProductBean bean) {
                openProductVariationDialog(bean);
            }
        });
        // Must run after productAdapter exists, because it sets the adapter on the RecyclerView
        // and attaches the scroll listener before the first page loads.
        setProductListAdapter();

        if (UserModel.getInstance() != null) {
            String userName = UserModel.getInstance().getUserName();
            tvUserName.setText(userName);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }

        // Selected Filters
        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
        // Horizontal chip row. The chip builders later replace this adapter with a new one each
        // time the stored filter changes.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvFilters.setLayoutManager(mLayoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);


        presenter = new LogoutPresenterImpl(this);

        dashboardPresenter = new DashboardPresenterImpl(this);
        // Pull-to-refresh restarts from item 0 with the default page size and goes through
        // getProductList, so the launch source (category, collection, deep link) is reapplied,
        // with first passed as false.
        srProductListing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwipeRefresh(true);
                skip = 0;
                limit = 20;
                Debug.trace("SKIP", String.valueOf(skip));
                getProductList(false, false);
            }
        });

        // Only the keyboard's search action runs the query and consumes the event; other actions
        // return false so the default handling applies.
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

        // Every edit writes the trimmed text into the stored filter and resets skip, but a request
        // goes out only when the user empties the field, which reloads at once without a search
        // term. Otherwise the query waits for the keyboard search action or the search icon.
        etSearch.addTextChangedListener(new TextWatcherExtended() {
            @Override
            public void afterTextChanged(Editable editable, boolean isUserInteraction) {
                skip = 0;
                Debug.trace("SKIP", String.valueOf(skip));

                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
                filterProductBean.setStrSearch(etSearch.getText().toString().trim());
                PrefHelper.setProductFilter(filterProductBean);

                if (isUserInteraction && Validation.getValidData(etSearch).length() == 0) {
                    hideKeyboard();
                    performSearch();
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
        });

        // Shares a link to the stored subcategory, or to the stored category when there is no
        // subcategory. getShortenUrlAPICall shortens the link before the share sheet opens. With
        // neither id stored, the tap does nothing.
        ivFilterShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

                if (filterProductBean.getSubCategoryId() != null) {
                    String url = "https://shop.example/s/" + filterProductBean.getSubCategoryId();
                    getShortenUrlAPICall(CatProductListActivity.this, url);
                } else if (filterProductBean.getCategoryId() != null) {
                    String url = "https://shop.example/c/" + filterProductBean.getCategoryId();
                    getShortenUrlAPICall(CatProductListActivity.this, url);
                }
            }
        });
        // Starts from a clean stored filter by clearing category, subcategory, price order, price
        // bounds and search text left by earlier screens. Sort type and collection id are not
        // cleared here, and a collection launch then writes its own collection id just below.
        clearFilter(true);

        // Builds chips from whatever remains in the stored filter after the clear, such as a kept
        // sort type.
        setFilterArrayDataAdapter();

        if (isFromCollectionList) {
            if (collectionBean != null) {
                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
                filterProductBean.setCollectionId(UUID.fromString(collectionBean.getId()));
                PrefHelper.setProductFilter(filterProductBean);
            }
        }
        // First load, with first passed as true; the launch flags decide the query inside
        // getProductList.
        getProductList(true, false);

        setNotificationCounter();
        setCartCounter();
        // Keeps the empty-state view hidden until a response reports zero products.
        setNoDataFoundData();
    }

    /**
     * Installs a new layout manager for the current mode (one-column list or two-column grid),
     * tells the adapter which item layout to use, and attaches a new endless-scroll listener built
     * on that manager with 3 as its second argument. Called once at start and again on every
     * toggle.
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

        LinearLayoutManager adapterlinearLayoutManager = null;
        GridLayoutManager adapterGridLayoutManager = null;

        if (isListItemView) {
            adapterlinearLayoutManager = linearLayoutManager;
        } else {
            adapterGridLayoutManager = gridLayoutManager;
        }

        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(
                isListItemView ? adapterlinearLayoutManager : adapterGridLayoutManager, 3) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The load is posted instead of run inside the scroll callback, because
                // RecyclerView does not allow adapter changes such as showing the footer during a
                // scroll callback.
                rvProductListing.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLoading && !isLastPage) {
                            if (productBeanList == null) {
                                productBeanList = new ArrayList<>();
                            }
                            // skip is 0 after a reset such as a new search whose response has not
                            // arrived; in that case the number of products already shown is used.
                            // Example: 20 products shown and skip 0 gives skip 20, so the next
                            // request starts at item 20.
                            if (skip == 0) {
                                skip = productBeanList.size();
                            }
                            Debug.trace("SKIP", String.valueOf(skip));

                            // Marked as loading before the request, so further scroll events
                            // inside the threshold do not send duplicate requests for the same
                            // page.
                            isLoading = true;
                            productAdapter.setIsLoading(isLoading);
                            productAdapter.showFooter();
                            getProductList(false, true);
                        }
                    }
                });
            }
        };

        rvProductListing.addOnScrollListener(endlessRecyclerViewScrollListener);

    }

    /**
     * Opens one of two detail screens, chosen by Config. The standard detail screen also receives
     * the number of loaded products as arrayLimit and 5 as isFromScreen.
     */
    public void onProductSelect(ProductBean productBean) {
        if (productBeanList == null) {
            productBeanList = new ArrayList<>();
        }
        if (Config.getInstance().isRedirectToNextViewProductDetail()) {
            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productBean.getId()));
            bundle.putBoolean("isFromCart", false);
            final Intent intent = new Intent(this, NextviewProductDetailsActivity.class).putExtras(bundle);
            startActivitywithAnimation(intent, false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productBean.getId()));
            bundle.putBoolean("isFromCart", false);
            bundle.putInt("isFromScreen", 5);
            bundle.putInt("arrayLimit", productBeanList.size());
            final Intent intent = new Intent(this, ProductDetailsActivity.class).putExtras(bundle);
            startActivitywithAnimation(intent, false);
        }
    }

    /**
     * Hides the empty-state view and replaces the generic no-data texts set in
     * setDesignViewsAndColor with product-specific ones; refreshMainList shows the view when a
     * response is empty.
     */
    public final void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_product_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_product_found_desc));
    }

    /**
     * Writes the trimmed search text, or an empty string, into the stored filter and reloads from
     * item 0 with first passed as false. Category, price and sort stay in the stored filter, so a
     * search narrows within them.
     */
    public final void performSearch() {
        skip = 0;
        Debug.trace("SKIP", String.valueOf(skip));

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
     * Writes the category and subcategory ids and the isCategory flag, then requests with first
     * passed as true. A null bean leaves its stored id unchanged; any non-null bean overwrites it,
     * including the new SubCategoryBean that category launches pass. skip is not reset here, so
     * callers such as openCategoryDialog set it first.
     */
    public final void performCategory(CategoryBean categoryBean, SubCategoryBean subCategoryBean, boolean isCategory, boolean isLoadMoreProduct) {
        Debug.trace("SKIP", String.valueOf(skip));

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        if (subCategoryBean != null) {
            filterProductBean.setSubCategoryId(subCategoryBean.getId());
        }
        if (categoryBean != null) {
            filterProductBean.setCategoryId(categoryBean.getId());
        }
        filterProductBean.setIsCategory(isCategory);
        PrefHelper.setProductFilter(filterProductBean);

        getProductListing(true, isLoadMoreProduct);
    }


    /**
     * Writes the collection id, then loads products. When the bean has an id but no valid name,
     * the collection details are fetched first and the product request and chip build run only
     * after that response; an error response shows a snackbar and sends neither.
     */
    public final void performCollection(CollectionBean collectionBean, boolean isLoadMoreProduct) {
        Debug.trace("SKIP", String.valueOf(skip));

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        if (collectionBean != null) {
            filterProductBean.setCollectionId(UUID.fromString(collectionBean.getId()));
        }
        PrefHelper.setProductFilter(filterProductBean);

        if (collectionBean != null && collectionBean.getId() != null && !Validation.isValidString(collectionBean.getCollectionName())) {
            // Observed with this activity as lifecycle owner. Each emission hides the progress
            // spinner and the refresh indicator before handling the result.
            viewModel.getCollectionDetails(this, collectionBean.getId()).observe(this, statusModel -> {
                BaseActivity.hideSpinner();
                isSwipeRefresh(false);

                if (statusModel.isError()) {
                    Utils.showSnackBar(this, llHeader, statusModel.getErrorMsg(),
                            StringUtils.getAppKeyValue(R.string.str_ok), false, false, null);
                } else {
                    if (statusModel.getResponse() != null) {

                        CollectionBean collectionObject = (CollectionBean) statusModel.getResponse();
                        // The loaded bean replaces the current one only when it carries an id, so
                        // the chip can show the collection name.
                        if (collectionObject != null && collectionObject.getId() != null) {
                            this.collectionBean = collectionObject;
                        }

                    }

                    getProductListing(true, isLoadMoreProduct);
                    setFilterArrayAdapterFirstTime();
                }
            });
        } else {
            getProductListing(true, isLoadMoreProduct);
            setFilterArrayAdapterFirstTime();
        }
    }

    /**
     * Last step of every query: reads the stored filter and sends it with the current skip and
     * limit to the presenter. For any request that is not a load-more, the endless-scroll
     * listener's resetState is called first so scrolling starts fresh on the new list.
     */
    public final void getProductListing(boolean first, boolean isLoadMoreProduct) {

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

        if (!isLoadMoreProduct) {
            if(endlessRecyclerViewScrollListener != null){
                endlessRecyclerViewScrollListener.resetState();
            }
        }



        dashboardPresenter.getProductListing(this, first, isLoadMoreProduct, filterProductBean, skip, limit);

    }

    /**
     * The result arrives in onSuccessOfCategoryListing, which fills both category lists and
     * rebuilds the chips.
     */
    public final void getCategoryList() {
        dashboardPresenter.getCategoryListing(this, false);
    }

    /**
     * Fetches the subcategories of the given category for the filter sheet; the result arrives in
     * onSuccessOfSubCategoryListing.
     */
    public final void getSubCategoryList(UUID uuid) {
        dashboardPresenter.getSubCategoryListing(this, uuid, false);

    }

    /**
     * Same request used on the deep-link path; its result arrives in
     * onSuccessOfSubCategoryListingDeepLinking, which also preselects the linked subcategory and
     * loads products.
     */
    public final void getSubCategoryListDeepLinking(UUID uuid) {
        dashboardPresenter.getSubCategoryListingDeepLinking(this, uuid, false);

    }

    /* Fetches the notification and cart counters */
    public void getNotificationCounter() {
        // Guests are identified by the stored guest UUID and signed-in users by their user id;
        // with neither, no request is sent. The answer updates both the notification and cart
        // badges in onSuccessOfNotificationCounter.
        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            dashboardPresenter.getNotificationCounter(this, false,
                    UUID.fromString(PrefHelper.getInstance().getString("guest_uuid", "")));
        } else {
            if (UserModel.getInstance() != null) {
                dashboardPresenter.getNotificationCounter(this, false, UserModel.getInstance().getUserId());
            }
        }
    }

    /**
     * Chooses how a query starts. A load-more always continues with the current stored filter.
     * Otherwise the launch source decides, checked in this order: category from the intent,
     * subcategory from the intent, collection, deep link, then the plain listing. Example: a deep
     * link with only subcategoryID first asks for its parent category, and products load only
     * after the subcategory list returns.
     */
    public final void getProductList(boolean first, boolean isLoadMoreProduct) {
        if (isLoadMoreProduct) {
            getProductListing(first, isLoadMoreProduct);
        } else {
            if (isFromCategoryList && selectedCategoryBean != null) {
                // performCategory always sends first as true, whatever was passed in; the chips
                // are built from the intent beans.
                performCategory(selectedCategoryBean, new SubCategoryBean(), true, isLoadMoreProduct);
                setFilterArrayAdapterFirstTime();
            } else if (isFromSubCategoryList && selectedSubCategoryBean != null) {
                // selectedCategoryBean may be null for a subcategory launch; in that case only the
                // subcategory id is written to the stored filter.
                performCategory(selectedCategoryBean, selectedSubCategoryBean, false, isLoadMoreProduct);
                setFilterArrayAdapterFirstTime();
            } else if (isFromCollectionList && collectionBean != null) {
                performCollection(collectionBean, isLoadMoreProduct);
            } else if (isFromDeepLink) {
                // A deep-linked category is wrapped in a new CategoryBean and marked selected. A
                // deep-linked subcategory instead goes through getSingleCategory, because the
                // parent category must be found before the subcategory can be shown.
                if (strDLCategory != null && !strDLCategory.isEmpty()) {
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.setId(UUID.fromString(strDLCategory));
                    categoryBean.setSelect(true);
                    performCategory(categoryBean, new SubCategoryBean(), true, isLoadMoreProduct);
                    setFilterArrayDataAdapter();
                } else if (strDLSubCategory != null && !strDLSubCategory.isEmpty()) {
                    dashboardPresenter.getSingleCategory(this, UUID.fromString(strDLSubCategory), true);
                } else {
                    getProductListing(first, isLoadMoreProduct);
                }
            } else {
                getProductListing(first, isLoadMoreProduct);
            }
        }
    }

    /**
     * Refreshes the drawer's user name and number, cart icon and badges, and registers a callback
     * so that counter updates pushed while this screen is shown redraw the notification badge.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();
        if (UserModel.getInstance() != null) {
            String userName = UserModel.getInstance().getUserName();
            tvUserName.setText(userName);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());

        }

        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2
                && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
            ivCart.setVisibility(View.VISIBLE);
        } else {
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.GONE);
            }

            if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                ivCart.setVisibility(View.VISIBLE);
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
        // When the application's isNeedToRefresh flag is set, it is cleared before reloading, so
        // the reload runs only once per setting.
        if (MyApplication.getInstance().isNeedToRefresh) {
            MyApplication.getInstance().isNeedToRefresh = false;
            refreshCurrentData();
        }
    }

    /**
     * After a language change the activity is recreated so all texts from setDesignViewsAndColor
     * load again. Otherwise only the cart icon is updated and fresh counters are requested.
     */
    @Override
    public void onRestart() {
        Log.d(TAG, "onRestart: ");
        super.onRestart();
        if (LocaleUtils.isLocaleChangedDashboard) {
            LocaleUtils.isLocaleChangedDashboard = false;
            CatProductListActivity.super.recreate();
        } else {
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2
                    && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    ivCart.setVisibility(View.VISIBLE);
                } else {
                    ivCart.setVisibility(View.GONE);
                }

                if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                    ivCart.setVisibility(View.VISIBLE);
                }
            }
            getNotificationCounter();
        }
    }

    @Override
    public void onBackPressed() {
        // A deep-link launch opens MainDashboardActivity instead of just closing this screen.
        if (isFromDeepLink) {
            startActivitywithAnimation(new Intent(this, MainDashboardActivity.class), true);
        } else {
            exitActivityWithAnimation();
        }
    }

    /**
     * Asks for confirmation, then logs out through the logout presenter; the result arrives in
     * onSuccessOfLogoutUser or onFailureOfLogoutUser.
     */
    public final void showLogoutDialog() {
        CustomDialog.showAlertDialog(this, StringUtils.getAppKeyValue(this, R.string.msg_logout),
                StringUtils.getAppKeyValue(this, R.string.str_ok), true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.logoutUser(CatProductListActivity.this, true);
                    }
                });
    }


    /**
     * Reloads everything already shown in one request from item 0. Example: 45 products shown
     * gives limit 45, so one call fetches all of them; onSuccessOfProductListing then resets limit
     * to 20 for later pages. With 20 or fewer shown, the default page of 20 is used.
     */
    public void refreshCurrentData() {
        skip = 0;
        limit = 20;
        if (productBeanList == null) {
            productBeanList = new ArrayList<>();
        }
        if (productBeanList.size() > 20) {
            limit = productBeanList.size();
        }

        getProductList(true, false);
    }

    /**
     * Single handler for the header, bottom bar and drawer rows registered in
     * initializeViewController. Drawer rows call isOpenDrawer first, which closes the open drawer
     * before the next screen starts. The header profile row opens the profile only for users whose
     * role id is 2.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlHeaderProfile:
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    isOpenDrawer();
                    startActivitywithAnimation(new Intent(this, ProfileActivity.class), false);
                }
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            // ivFirst is the ivFilter field; the header icon and the bottom filter button open the
            // same sheet.
            case R.id.ivFirst:
            case R.id.llFilterBottom:
                openFilterDialog();
                break;
            case R.id.ivRequestProductCamera:
                isCheckPermissionForCamera();
                break;
            case R.id.llOrder:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, OrderListingActivity.class), false);
                break;
            case R.id.llNotification:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, NotificationActivity.class), false);
                break;
            case R.id.llContactUs:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, ContactUsActivity.class), false);
                break;
            case R.id.llLogout:
                isOpenDrawer();
                showLogoutDialog();
                break;
            case R.id.ivThird:
                startActivitywithAnimation(new Intent(this, CartListingActivity.class), false);
                break;
            case R.id.ivSecond:
                openCategoryDialog();
                break;
            case R.id.ivSearchProduct:
                performSearch();
                break;
            case R.id.llSortBottom:
                openSortingDialog();
                break;


            case R.id.tvPrivacyPolicy:
            case R.id.llPrivacyPolicy:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, PrivacyPolicyActivity.class), false);
                break;

            case R.id.llRequestProduct:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, RequestProductActivity.class), false);
                break;

            case R.id.btnRequestProduct:
                bottomSheetForRequestProduct();
                break;

            default:
                break;
        }
    }

    /**
     * categoryBeanList is filled by onSuccessOfCategoryListing and then always holds at least the
     * placeholder. Before any category response it is empty and a snackbar is shown instead.
     * Choosing a category resets skip and loads by that category.
     */
    public final void openCategoryDialog() {
        if (categoryBeanList != null && categoryBeanList.size() > 0) {
            CustomDialog.showCategory(this, categoryBeanList, new CategoryAdapter.OnCategortySelectListener() {
                @Override
                public void getSelectedCategory(CategoryBean categoryBean) {
                    skip = 0;
                    performCategory(categoryBean, new SubCategoryBean(), true, false);
                }
            });
        } else {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }

    public final void openFilterDialog() {
        // The first loaded product decides price mode; with nothing loaded it defaults to true.
        boolean isPriceMode = productBeanList != null && productBeanList.size() > 0 ? productBeanList.get(0).getPriceMode() : true;

        showBottomSheetFilterDialog(this, isPriceMode, new clickListener() {

        });
    }

    /**
     * The dialog returns a sort type and a price-order code. Both are stored, and products reload
     * only when either differs from the stored filter.
     */
    public final void openSortingDialog() {
        CustomDialog.showSortByDialog(this, new CustomDialog.SortBySelectedListener() {
            @Override
            public void onSelected(int sortBy, int priceSortBy) {
                selectedSortBy = sortBy;
                selectedPriceSorting = priceSortBy;

                String strPrice = "";
                if (selectedPriceSorting == 1) {
                    strPrice = "isLowToHigh";
                } else if (selectedPriceSorting == 2) {
                    strPrice = "isHighToLow";
                }
                FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
                // Compares against the stored filter, so repeating the same choice sends no
                // request. Example: stored sort 1 with no price order, and the user picks sort 1
                // with price 0, so nothing changes. Picking price 2 instead stores "isHighToLow"
                // and reloads from item 0.
                if (filterProductBean.getSortType() != selectedSortBy || !filterProductBean.getIsPrice().equals(strPrice)) {
                    skip = 0;
                    Debug.trace("SKIP", String.valueOf(skip));

                    filterProductBean.setSortType(selectedSortBy);
                    filterProductBean.setIsPrice(strPrice);
                    PrefHelper.setProductFilter(filterProductBean);

                    getProductListing(true, false);
                }
            }
        });
    }


    /**
     * Handles the dialog's confirmed choice. Products with a variation string go through
     * addToCartVariation with a computed amount and variation list; the others go through
     * addToCart with price times quantity. Both calls pass true as the last argument.
     */
    public final void openProductVariationDialog(ProductBean productBean) {
        CustomDialog.showProductVariationDialog(this, productBean, new CustomDialog.ProductVariationListener() {
            @Override
            public void onSelected(ProductBean productBean, int quantity) {
                // A variation string that is null, empty or "[]" means there are no variations, so
                // the plain addToCart branch below is taken.
                if (productBean.getProductvariation() != null && !productBean.getProductvariation().isEmpty() && !productBean.getProductvariation().equals("[]")) {
                    double price = 0.0;
                    List<ProductDetailKeyValueBean> listProductVariation = null;
                    UUID customerUserId = null;
                    UUID customerCityId = null;
                    if (UserModel.getInstance() != null) {
                        customerUserId = UserModel.getInstance().getUserId();
                        customerCityId = UserModel.getInstance().getUserCityId();
                    }
                    // Bundle purchases and products without a variation list are charged per unit.
                    // Example: 3 × 250.0 gives an amount of 750.0, sent with a null variation
                    // list.
                    if (productBean.isBundlePurchase()) {
                        double amount = (quantity * productBean.getPrice());
                        dashboardPresenter.addToCartVariation(CatProductListActivity.this, customerUserId,
                                amount, quantity, productBean, customerCityId, "",
                                productBean.isBundlePurchase(), listProductVariation, true);
                    } else {
                        if (productBean.getProductVariationList() == null) {
                            double amount = (quantity * productBean.getPrice());
                            dashboardPresenter.addToCartVariation(CatProductListActivity.this, customerUserId,
                                    amount, quantity, productBean, customerCityId, "",
                                    productBean.isBundlePurchase(), listProductVariation, true);
                        } else if (productBean.getProductVariationList().size() == 0) {
                            double amount = (quantity * productBean.getPrice());
                            dashboardPresenter.addToCartVariation(CatProductListActivity.this, customerUserId,
                                    amount, quantity, productBean, customerCityId, "",
                                    productBean.isBundlePurchase(), listProductVariation, true);
                        } else {
                            listProductVariation = new ArrayList<>();
                            // In size mode only the selected size counts, and only when its qty is
                            // non-zero. Example: size amount 120.0 and quantity 2 gives price
                            // 240.0, with one variation entry carrying "2" and the size's
                            // variation JSON.
                            if (Config.getInstance().showVariationAsSize()) {

                                if (productBean.getSelectedSizeBean() != null && productBean.getSelectedSizeBean().getQty() != 0) {
                                    price = (productBean.getSelectedSizeBean().getAmount() * quantity);
                                    listProductVariation.add(new ProductDetailKeyValueBean(quantity + "", productBean.getSelectedSizeBean().getStrVariationJson()));
                                }

                            } else {
                                // Otherwise each variation with a non-zero qty adds its price
                                // times its own qty. Example: "10.5" × 2 plus "4" × 3 gives 21.0 +
                                // 12.0 = 33.0. The dialog's quantity is still sent, but the amount
                                // comes from these per-variation quantities.
                                if (productBean.getProductVariationList() != null && productBean.getProductVariationList().size() > 0) {
                                    for (int i = 0; i < productBean.getProductVariationList().size(); i++) {
                                        ProductVariationBean variationBean = (ProductVariationBean) productBean.getProductVariationList().get(i);
                                        if (variationBean.getQty() != 0) {
                                            double amount = (Double.parseDouble(variationBean.getPrice()) * variationBean.getQty());
                                            if (price == 0) {
                                                price = amount;
                                            } else {
                                                price += amount;
                                            }
                                            listProductVariation.add(new ProductDetailKeyValueBean(variationBean.getQty() + "",
                                                    variationBean.getStrVariationJson()));
                                        }
                                    }
                                }
                            }

                            // When no size or variation quantity was chosen the price stays 0 and
                            // nothing is sent, with no message to the user.
                            if (price != 0) {
                                Log.e("PFDetails", listProductVariation.size() + "");
                                dashboardPresenter.addToCartVariation(CatProductListActivity.this, customerUserId,
                                        price, quantity, productBean, customerCityId, "",
                                        productBean.isBundlePurchase(), listProductVariation, true);
                            }
                        }
                    }

                } else {

                    // If Inquiry is Enable
                    if (Config.getInstance().isInquiryMode()) {
                        // Inquiry mode: price is the product price times quantity, for example
                        // 99.0 × 2 = 198.0. Guests send null user and city ids, signed-in users
                        // send theirs, and with neither nothing is sent.
                        double price = (productBean.getPrice() * quantity);
                        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                            dashboardPresenter.addToCart(CatProductListActivity.this, null,
                                    price, quantity, productBean, null, "",
                                    true);
                        } else {
                            if (UserModel.getInstance() != null) {
                                dashboardPresenter.addToCart(CatProductListActivity.this, UserModel.getInstance().getUserId(),
                                        price, quantity, productBean, UserModel.getInstance().getUserCityId(), "",
                                        true);
                            }
                        }
                    } else {

                        // InInquiry is false or true
                        if (!productBean.getInInquiry()) {
                            // Outside inquiry mode both inInquiry branches send the same addToCart
                            // call, so the flag changes neither price nor ids here.
                            double price = (productBean.getPrice() * quantity);

                            if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                                dashboardPresenter.addToCart(CatProductListActivity.this, null,
                                        price, quantity, productBean, null, "",
                                        true);
                            } else {
                                if (UserModel.getInstance() != null) {
                                    dashboardPresenter.addToCart(CatProductListActivity.this, UserModel.getInstance().getUserId(),
                                            price, quantity, productBean, UserModel.getInstance().getUserCityId(), "",
                                            true);
                                }
                            }
                        } else if (productBean.getInInquiry()) {
                            double price = (productBean.getPrice() * quantity);
                            if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                                dashboardPresenter.addToCart(CatProductListActivity.this,
                                        null, price, quantity,
                                        productBean, null, "",
                                        true);
                            } else {
                                if (UserModel.getInstance() != null) {
                                    dashboardPresenter.addToCart(CatProductListActivity.this,
                                            UserModel.getInstance().getUserId(), price, quantity,
                                            productBean, UserModel.getInstance().getUserCityId(), "",
                                            true);
                                }
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Hides the keyboard and toggles the drawer, so calling it from a drawer row closes the drawer
     * that is already open.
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
     * Builds a new non-cancelable filter sheet on every call and rebinds the activity fields (OK,
     * Clear, close, both spinners, both price fields) to the sheet's views, so checkBtnStatus and
     * setCheckBoxStatus then work on this sheet. The sheet closes only through its close icon,
     * Clear, or an OK whose price bounds pass the check.
     */
    public void showBottomSheetFilterDialog(Context context, boolean isPriceMode, clickListener listener) {
        dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.layout_bs_product_filter);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        btnOk = dialog.findViewById(R.id.btnOk);
        ivClose = dialog.findViewById(R.id.ivClose);
        spCategory = dialog.findViewById(R.id.spCategory);
        spSubCategory = dialog.findViewById(R.id.spSubCategory);
        btnClear = dialog.findViewById(R.id.btnClear);
        TextInputLayout tilMaxPrice = dialog.findViewById(R.id.tilMaxPrice);
        TextInputLayout tilMinPrice = dialog.findViewById(R.id.tilMinPrice);
        etMinPrice = dialog.findViewById(R.id.etMinPrice);
        etMaxPrice = dialog.findViewById(R.id.etMaxPrice);
        LinearLayout llDialogLayout = dialog.findViewById(R.id.llDialogLayout);

        btnClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        // tvlblFilterTitle and tvlblPrice are not rebound to the sheet, so these two texts go to
        // the views ButterKnife bound from the activity layout.
        tvlblFilterTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_filter));
        tvlblPrice.setText(StringUtils.getAppKeyValue(this, R.string.str_price));
        btnOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));

        ColorComponents.setBackgroundTint(btnOk, ColorConfig.getInstance().getSecondaryColor());
        btnOk.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        ColorComponents.setBackgroundTint(btnClear, ColorConfig.getInstance().getSecondaryColor());
        btnClear.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        // In collection mode both category spinners are hidden and OK starts enabled, so only the
        // price fields shape the filter there.
        if (isFromCollectionList) {
            spCategory.setVisibility(View.GONE);
            spSubCategory.setVisibility(View.GONE);

            btnOk.setEnabled(true);
        } else {
            spCategory.setVisibility(View.VISIBLE);
            spSubCategory.setVisibility(View.VISIBLE);


            // When a subcategory was chosen earlier (index above 0), both spinners are rebuilt
            // from the kept lists. Otherwise only the category spinner is filled here, and the
            // subcategory spinner fills when picking a category fetches its subcategories.
            if (spnSelectedSubCategoryIndex > 0) {
                setSubCategoryListingAfterFilter();
            } else {
                setCategoryListing();
            }
        }


        // Each edit of either price field re-evaluates whether OK is enabled.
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

        // Closing leaves the stored filter and the product list unchanged.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Clears category, subcategory, price order and bounds but keeps the search text
        // (clearFilter(false)), rebuilds the chips and reloads from item 0. Both buttons stay
        // disabled for 3000 ms.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skip = 0;
                Debug.trace("SKIP", String.valueOf(skip));

                clearFilter(false);
                setFilterArrayDataAdapter();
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

                dialog.dismiss();
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty price field counts as 0, meaning no bound, and the order check runs
                // only when both bounds are set. Example: min 500 with max 100 shows the error and
                // keeps the sheet open, while min 500 with an empty max passes.
                int minPrice = 0;

                if (Validation.isValidString(etMinPrice.getText().toString())) {
                    minPrice = Integer.parseInt(Validation.getValidData(etMinPrice));
                }

                int maxPrice = 0;
                if (Validation.isValidString(etMaxPrice.getText().toString())) {
                    maxPrice = Integer.parseInt(Validation.getValidData(etMaxPrice));
                }

                if (minPrice != 0 && maxPrice != 0 && minPrice > maxPrice) {
                    Utils.showSnackBar(CatProductListActivity.this, llDialogLayout, StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.msg_min_amount_should_be_less_than_max_amount),
                            StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.str_ok), false, false, null);
                    return;
                }
                skip = 0;
                Debug.trace("SKIP", String.valueOf(skip));
                // setCheckBoxStatus must run before getProductListing, because the request reads
                // the stored filter it writes.
                setCheckBoxStatus();
                getProductListing(true, false);
                // When a spinner moved off its placeholder, the beans from the launch intent are
                // dropped so the chip labels come from the loaded lists.
                if (spCategory.getSelectedItemPosition() != 0) {
                    selectedCategoryBean = null;
                    selectedSubCategoryBean = null;
                }
                if (spSubCategory.getSelectedItemPosition() != 0) {
                    selectedSubCategoryBean = null;
                }
                setFilterArrayDataAdapter();

                // Both buttons stay disabled for 3000 ms after a valid OK, and the sheet is then
                // dismissed and the shared behaviour collapsed.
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


        // Expands the shared llBottomSheet behaviour before the dialog shows; close, Clear and OK
        // collapse it again.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        // Pre-fills the sheet from the stored filter. Price fields are set only for bounds above
        // 0, so a stored 0 leaves the field empty.
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        if (filterProductBean != null && !filterProductBean.toString().equalsIgnoreCase("")) {

            if (filterProductBean.getMinPrice() > 0) {
                etMinPrice.setText("" + filterProductBean.getMinPrice());
            }
            if (filterProductBean.getMaxPrice() > 0) {
                etMaxPrice.setText("" + filterProductBean.getMaxPrice());
            }

            if (!isFromCollectionList) {

                boolean isCategoryFound = false;
                int indexValue = 0;
                boolean isSubCategoryFound = false;
                int indexValueSubCategory = 0;

                // Only one list is searched: the subcategory list when it has entries, otherwise
                // the category list. A placeholder is inserted at 0 unless the first entry already
                // has a null id, so the counted index matches the spinner position. Example: the
                // stored subcategory is the third real entry, giving index 3 after the
                // placeholder.
                if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {
                    if (subCategoryBeanList.get(0).getId() != null) {
                        subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
                    }

                    for (SubCategoryBean subCategoryBean : subCategoryBeanList) {
                        if (subCategoryBean.getId() != null && subCategoryBean.getId().equals(filterProductBean.getSubCategoryId())) {
                            isSubCategoryFound = true;
                            break;
                        }
                        indexValueSubCategory++;
                    }

                } else if (categoryBeanList != null && categoryBeanList.size() != 0) {
                    if (categoryBeanList.get(0).getId() != null) {
                        categoryBeanList.add(0, Constant.getDefaultCategory());
                    }

                    for (CategoryBean categoryBean : categoryBeanList) {
                        if (categoryBean.getId() != null && categoryBean.getId().equals(filterProductBean.getCategoryId())) {
                            isCategoryFound = true;
                            break;
                        }
                        indexValue++;
                    }

                } else {
                    Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
                }


                // A found category selects its index. Otherwise, when a subcategory was found, the
                // remembered category index keeps the parent selected; if neither holds, the
                // placeholder is selected.
                if (isCategoryFound) {
                    spCategory.setSelection(indexValue);
                } else {
                    if (spnSelectedCategoryIndex > 0 && isSubCategoryFound) {
                        spCategory.setSelection(spnSelectedCategoryIndex);
                    } else {
                        spCategory.setSelection(0);
                    }

                }

                if (isSubCategoryFound) {
                    spSubCategory.setSelection(indexValueSubCategory);
                } else {
                    spSubCategory.setSelection(0);
                }

                // Clear is shown when a category id other than "0" is stored, a price order is
                // set, or either price field has text.
                if ((filterProductBean.getCategoryId() != null && !filterProductBean.getCategoryId().toString().equalsIgnoreCase("0")) ||
                        !filterProductBean.getIsPrice().isEmpty() ||
                        Validation.isValidString(etMinPrice.getText().toString()) ||
                        Validation.isValidString(etMaxPrice.getText().toString())) {
                    btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnClear.setVisibility(View.GONE);
                }

            }

        } else {
            btnClear.setVisibility(View.GONE);
        }
        dialog.show();
    }


    /**
     * OK is enabled when either spinner is past its placeholder or either price field has text.
     * Example: both spinners at 0 and empty prices disable the button and draw its text in the
     * transparent white colour.
     */
    public final void checkBtnStatus() {
        if (spnSelectedCategoryIndex > 0 ||
                spnSelectedSubCategoryIndex > 0 ||
                Validation.isValidString(etMinPrice.getText().toString()) ||
                Validation.isValidString(etMaxPrice.getText().toString())) {
            btnOk.setEnabled(true);
            btnOk.setTextColor(getResources().getColor(R.color.colorWhite));
        } else {
            btnOk.setEnabled(false);
            btnOk.setTextColor(getResources().getColor(R.color.colorWhiteTransparent));
        }
    }

    /**
     * Outside collection mode, the spinners' selected items are cast as CategoryBean and
     * SubCategoryBean; a spinner not filled yet counts as its placeholder. A null id leaves the
     * stored id unchanged rather than clearing it, but a newly chosen category drops the previous
     * category's subcategory. An empty price field stores 0, meaning no bound.
     */
    public final void setCheckBoxStatus() {
        UUID en_Cat = null;
        UUID en_SubCat = null;
        if (!isFromCollectionList) {
            CategoryBean category = (CategoryBean) spCategory.getSelectedItem();
            en_Cat = category == null ? null : category.getId();
            SubCategoryBean subCategory = (SubCategoryBean) spSubCategory.getSelectedItem();
            en_SubCat = subCategory == null ? null : subCategory.getId();
        }


        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        if (en_Cat != null) {
            if (!en_Cat.equals(filterProductBean.getCategoryId())) {
                filterProductBean.setSubCategoryId(null);
            }
            filterProductBean.setCategoryId(en_Cat);
        }
        if (en_SubCat != null) {
            filterProductBean.setSubCategoryId(en_SubCat);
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
        // The presenter calls these two around its requests to show and hide the shared progress
        // spinner.
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    /**
     * Handles every product page. It unblocks the scroll listener, decides whether more pages
     * exist, replaces or extends the list, moves skip to the shown count, and restores the default
     * page size. In collection mode it then requests counters and builds chips; otherwise it
     * requests categories, whose handler does both.
     */
    @Override
    public void onSuccessOfProductListing(List<ProductBean> productList, boolean isLoadMoreProduct, int totalProduct) {

        isLoading = false;
        isSwipeRefresh(false);
        // A full page means more may follow. Example: limit 20 with 20 returned means not the last
        // page; 13 returned marks the last page and hides the loading footer.
        if (productList.size() == limit) {
            isLastPage = false;
        } else {
            isLastPage = true;
            productAdapter.hideFooter();
        }

        if (isLoadMoreProduct) {
            productBeanList.addAll(productList);
        } else {
            productBeanList = productList;
        }

        // skip always equals the number of products shown. Example: 40 shown plus a load-more page
        // of 20 gives skip 60.
        skip = productBeanList.size();

        // Restores the default page size after refreshCurrentData enlarged it. This runs before
        // refreshMainList compares the list size with limit.
        if (limit > 20) {
            limit = 20;
        }

        Log.e("DashboardActivity", "onSuccessOfProductListing: " + productList.size());
        refreshMainList(true, false, isLoadMoreProduct);

        if (isFromCollectionList) {
            getNotificationCounter();

            if (isFirstTimeCall && !isFromDeepLink) {
                isFirstTimeCall = false;
                setFilterArrayAdapterFirstTime();
            } else {
                setFilterArrayDataAdapter();
            }
        } else {
            getCategoryList();
        }
    }

    /**
     * Clearing isLoading and hiding the footer lets the next scroll try the page again; the
     * server's message is shown in a snackbar.
     */
    @Override
    public void onFailure(String error, int errorCode, int ApiCode) {
        isLoading = false;
        isSwipeRefresh(false);
        productAdapter.hideFooter();
        Utils.showSnackBar(this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);

    }

    /**
     * Stores the server's cart count, then branches. An add from the product list resets the
     * counter to 0 and shows the inquiry message; any other add shows the cart message and asks
     * for fresh counters. Both paths then reload every shown product through refreshCurrentData.
     */
    @Override
    public void onSuccessOfAddToCart(int cartCounter, boolean isFromProductList) {
        Constant.CART_COUNTER = cartCounter;

        if (isFromProductList) {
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
    public void onFailureOfAddToCart(String message, int errorCode) {
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfSampleRequest(int requestId, boolean isFromProductList) {

    }

    @Override
    public void onSuccessOfBrochureList(List<ProductDetailKeyValueBean> brochureBeanList) {

    }

    @Override
    public void onFailureOfBrochureList(String error, int errorCode) {

    }

    @Override
    public void onFailureOfSampleRequest(String error, int errorCode) {

    }

    /**
     * Keeps the uploaded image names for the product request and shows the products returned with
     * the upload. It clears the stored filter including search, and passes isSearchModel true so
     * an empty result shows the request-product button.
     */
    @Override
    public void onSuccessOfUploadProduct(List<String> mListOfProductImage, List<ProductBean> productBeanList) {
        imageNameList = mListOfProductImage;
        this.productBeanList = productBeanList;
        clearFilter(true);
        setFilterArrayDataAdapter();
        refreshMainList(true, true, false);
    }

    @Override
    public void onSuccessOfRequestProduct(UUID requestId) {
        // Opens the order summary for the new request, passing its id and the isRequestProduct
        // flag.
        startActivitywithAnimation(new Intent(this, OrderSummaryActivity.class)
                .putExtra("ORDER_ID", String.valueOf(requestId))
                .putExtra("isRequestProduct", true), true);
    }

    /**
     * Keeps every category in allCategoryBeanList, but only parentless ones in categoryBeanList,
     * with the placeholder added at 0. Example: 10 categories of which 4 have no parent give 5
     * entries. It then requests counters and builds the chips: the first time from the launch
     * beans, later from the loaded lists.
     */
    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryList) {
        allCategoryBeanList = new ArrayList<>();
        allCategoryBeanList.addAll(categoryList);

        categoryBeanList = new ArrayList<>();
        if (categoryList != null) {
            for (int i = 0; i < categoryList.size(); i++) {
                if (categoryList.get(i).getParentId() == null) {
                    categoryBeanList.add(categoryList.get(i));
                }
            }
        }

        CategoryBean dummyCategory = Constant.getDefaultCategory();
        categoryBeanList.add(0, dummyCategory);

        getNotificationCounter();


        if (isFirstTimeCall && !isFromDeepLink) {
            isFirstTimeCall = false;
            setFilterArrayAdapterFirstTime();
        } else {
            setFilterArrayDataAdapter();
        }

    }

    /**
     * Uses the response list itself and inserts the placeholder at 0 before filling the spinner,
     * so list indices match spinner positions.
     */
    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryList) {

        this.subCategoryBeanList = subCategoryList;
        subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
        setSubCategoryListing();

    }

    /**
     * Deep-link version. After filling the spinner it selects the entry whose id equals the linked
     * subcategory id, then loads products for the linked category and subcategory with isCategory
     * false.
     */
    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryList) {

        this.subCategoryBeanList = subCategoryList;
        subCategoryBeanList.add(0, Constant.getDefaultSubCategory());
        setSubCategoryListing();

        if (spSubCategory != null && subCategoryBeanList != null && dlCategoryId != null) {

            // There is no break, so the last matching entry wins. The index is also stored so
            // later openings of the filter sheet restore it.
            for (int i = 0; i < subCategoryBeanList.size(); i++) {
                if (subCategoryBeanList.get(i).getId() != null && subCategoryBeanList.get(i).getId().compareTo(dlCategoryId) == 0) {
                    spSubCategory.setSelection(i);
                    spnSelectedSubCategoryIndex = i;
                }
            }

        }

        if (isFromDeepLink) {
            SubCategoryBean subCategoryBean = new SubCategoryBean();
            subCategoryBean.setId(dlCategoryId);
            subCategoryBean.setSelect(true);

            performCategory(dLCategory, subCategoryBean, false, false);
            setFilterArrayDataAdapter();
        }

    }

    /**
     * Remembers the parent category and linked subcategory id from the deep link, selects the
     * parent in the category spinner, then fetches its subcategories. Products load in
     * onSuccessOfSubCategoryListingDeepLinking.
     */
    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID subCategoryId) {
        this.dLCategory = categoryBean;
        this.dlCategoryId = subCategoryId;

        if (spCategory != null && categoryBeanList != null) {

            for (int i = 0; i < categoryBeanList.size(); i++) {
                // Categories are matched by name, ignoring case, not by id; with no break, the
                // last match wins.
                if (categoryBeanList.get(i).getName().compareToIgnoreCase(dLCategory.getName()) == 0) {
                    spCategory.setSelection(i);
                    spnSelectedCategoryIndex = i;
                }
            }
        }

        getSubCategoryListDeepLinking(categoryBean.getId());
        checkBtnStatus();
    }

    @Override
    public void onFailureOfSingleCategory(String error, int errorCode) {
        Utils.showSnackBar(this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Shows a product dialog. Tapping the image opens the first media item full screen.
     * Add-to-cart sends price times quantity only for products not in inquiry and only for
     * signed-in users.
     */
    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {
        CustomDialog.showProductDetail(this, productBean, new CustomDialog.OnAddToCartListener() {
            @Override
            public void onProductImageClick() {
                if (productBean.getProductmedia() != null && productBean.getProductmedia().size() != 0 && productBean.getProductmedia().get(0) != null) {
                    String strImageUrl = ApiList.getProductImage(String.valueOf(((ProductBean.Productmedium) productBean.getProductmedia().get(0)).getProductname()));
                    CustomDialog.showFullscreenImageDialog(CatProductListActivity.this, strImageUrl, null);
                }
            }

            @Override
            public void onAddToCartClick(ProductBean mProductBean, int quantity) {
                hideKeyboard();
                if (mProductBean != null) {
                    if (!mProductBean.getInInquiry()) {
                        double price = (mProductBean.getPrice() * quantity);
                        if (UserModel.getInstance() != null) {
                            dashboardPresenter.addToCart(CatProductListActivity.this, UserModel.getInstance().getUserId(),
                                    price, quantity, mProductBean, UserModel.getInstance().getUserCityId(), "",
                                    true);
                        }
                    }

                }
            }
        });
    }

    @Override
    public void onFailureOfSingleProduct(String error, int errorCode) {
        Utils.showSnackBar(this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * The server counts replace the shared badge values, and both badges are redrawn from them.
     */
    @Override
    public void onSuccessOfNotificationCounter(int notificationCount, int cartCounter) {

        Constant.NOTIFICATION_UNREAD_COUNTER = notificationCount;
        Constant.CART_COUNTER = cartCounter;

        setNotificationCounter();
        setCartCounter();
    }


    @Override
    public void onSuccessOfLogoutUser() {
        // The sign-in screen is started first and then all stored preferences are cleared,
        // including the stored product filter.
        exitActivityWithAnimation(new Intent(this, SignInActivity.class));
        PrefHelper.getInstance().clearAllPrefs();
    }

    @Override
    public void onFailureOfLogoutUser(String error, int errorCode) {
        // Clears isLoading, which also re-enables load-more scrolling, and shows the error.
        isLoading = false;
        Utils.showSnackBar(this, llHeader, error, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Fills the category spinner from categoryBeanList and restores the remembered position,
     * falling back to 0 when the list has shrunk below it. The listener is removed while the
     * position is restored and attached again afterwards. Each later selection stores the
     * position, fetches that category's subcategories and re-checks OK.
     */
    public final void setCategoryListing() {
        if (categoryBeanList != null && categoryBeanList.size() != 0) {
            ProductCateogryAdapter dataAdapterBrand = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, categoryBeanList);
            spCategory.setAdapter(dataAdapterBrand);
            dataAdapterBrand.refreshList(categoryBeanList);

            spCategory.setOnItemSelectedListener(null);

            if (categoryBeanList.size() > spnSelectedCategoryIndex) {
                spCategory.setSelection(spnSelectedCategoryIndex);
            } else {
                spnSelectedCategoryIndex = 0;
                spCategory.setSelection(0);
            }

            spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spnSelectedCategoryIndex = position;

                    getSubCategoryList(categoryBeanList.get(position).getId());
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {

            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }

    /**
     * Same pattern for the subcategory spinner. Here a selection only stores the position and
     * re-checks OK.
     */
    public final void setSubCategoryListing() {
        if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {
            ProductSubCategoryAdapter dataAdapterBrand = new ProductSubCategoryAdapter(this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(dataAdapterBrand);
            dataAdapterBrand.refreshList(subCategoryBeanList);

            spSubCategory.setOnItemSelectedListener(null);
            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex) {
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            } else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(0);
            }

            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spnSelectedSubCategoryIndex = position;
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }

    /**
     * Rebuilds both spinners when the sheet reopens with a subcategory chosen: subcategories from
     * the kept list, then categories. Unlike setCategoryListing, picking a new category here also
     * resets the subcategory index to 0 before its subcategories are fetched.
     */
    public final void setSubCategoryListingAfterFilter() {
        if (subCategoryBeanList != null && subCategoryBeanList.size() != 0) {
            ProductSubCategoryAdapter dataAdapterBrand = new ProductSubCategoryAdapter(this, R.layout.layout_spinner_brand_items, subCategoryBeanList);
            spSubCategory.setAdapter(dataAdapterBrand);
            dataAdapterBrand.refreshList(subCategoryBeanList);

            spSubCategory.setOnItemSelectedListener(null);
            if (subCategoryBeanList.size() > spnSelectedSubCategoryIndex) {
                spSubCategory.setSelection(spnSelectedSubCategoryIndex);
            } else {
                spnSelectedSubCategoryIndex = 0;
                spSubCategory.setSelection(0);
            }

            spSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spnSelectedSubCategoryIndex = position;
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


        if (categoryBeanList != null && categoryBeanList.size() != 0) {
            ProductCateogryAdapter dataAdapterBrand = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, categoryBeanList);
            spCategory.setAdapter(dataAdapterBrand);
            dataAdapterBrand.refreshList(categoryBeanList);

            spCategory.setOnItemSelectedListener(null);

            if (categoryBeanList.size() > spnSelectedCategoryIndex) {
                spCategory.setSelection(spnSelectedCategoryIndex);
            } else {
                spnSelectedCategoryIndex = 0;
                spCategory.setSelection(0);
            }

            spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spnSelectedCategoryIndex = position;
                    spnSelectedSubCategoryIndex = 0;
                    getSubCategoryList(categoryBeanList.get(position).getId());
                    checkBtnStatus();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {

            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_category_not_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }


    /**
     * Toggles the empty-state view and, when products exist, the cart icon, then hands the list to
     * the adapter. The request-product button appears for an empty list only when isSearchModel is
     * true.
     */
    public final void refreshMainList(boolean isCategoryModel, boolean isSearchModel, boolean isLoadMoreProduct) {
        if (productBeanList.size() == 0) {
            btnRequestProduct.setVisibility(isSearchModel ? View.VISIBLE : View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);
        } else {
            llNoDataFound.setVisibility(View.GONE);

            // When the first product is not in price mode, the cart icon and its counter are
            // hidden; otherwise the usual cart visibility rule applies.
            if (!productBeanList.get(0).getPriceMode()) {
                ivCart.setVisibility(View.GONE);
                tvCartCounter.setVisibility(View.GONE);
            } else {
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2
                        && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
                    ivCart.setVisibility(View.VISIBLE);
                } else {
                    ivCart.setVisibility(View.GONE);
                }

                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    ivCart.setVisibility(View.VISIBLE);
                }

                if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                    ivCart.setVisibility(View.VISIBLE);
                }
            }
        }
        if (isCategoryModel) {
            productAdapter.refreshList(productBeanList);
            // Scrolls to the top only for a fresh query whose result fits one page. Example: a new
            // page of 20 with limit 20 scrolls up, while reloading 45 products after limit was
            // reset to 20 keeps the current position.
            if (!isLoadMoreProduct && productBeanList.size() <= limit) {
                rvProductListing.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Shows the refresh indicator on request and hides it only when it is showing.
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


    /**
     * Counts of 0 or below are stored back as 0 and hide the badge; positive counts are formatted
     * by Utils.getCounter.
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
     * A positive cart count is shown unless the first loaded product is not in price mode; in that
     * case the count is reset to 0 and hidden. With no products loaded a positive count is shown
     * as is.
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

    @Override
    public void onDeleteFilterClick(int position) {

        // The bounds check skips a chip position that no longer exists in the current list.
        if (arraySelectedFilters != null && arraySelectedFilters.size() > position) {
            FilterProductBean filterProductBean = PrefHelper.getProductFilter("");

            // Each chip id clears its own stored field. Example: removing the price-range chip (id
            // 5) sets both bounds to 0, and removing the category chip (id 1) also drops the
            // launch beans. After any removal the list reloads from item 0 and the chips are
            // rebuilt.
            if (arraySelectedFilters.get(position).getFilterid() == 1) {
                filterProductBean.setCategoryId(null);
                filterProductBean.setSubCategoryId(null);
                selectedCategoryBean = null;
                selectedSubCategoryBean = null;
                PrefHelper.setProductFilter(filterProductBean);

            } else if (arraySelectedFilters.get(position).getFilterid() == 2) {
                filterProductBean.setIsPrice("");
                PrefHelper.setProductFilter(filterProductBean);

            } else if (arraySelectedFilters.get(position).getFilterid() == 3) {
                filterProductBean.setSortType(0);
                PrefHelper.setProductFilter(filterProductBean);

            } else if (arraySelectedFilters.get(position).getFilterid() == 4) {
                filterProductBean.setCollectionId(null);
                collectionBean = null;
                PrefHelper.setProductFilter(filterProductBean);
            } else if (arraySelectedFilters.get(position).getFilterid() == 5) {
                filterProductBean.setMinPrice(0);
                filterProductBean.setMaxPrice(0);
                PrefHelper.setProductFilter(filterProductBean);
            }
            skip = 0;
            Debug.trace("SKIP", String.valueOf(skip));

            getProductListing(true, false);
            setFilterArrayDataAdapter();

        }

    }

    /**
     * Resets the spinner positions and deep-link category, and clears category, subcategory, price
     * order and price bounds in the stored filter. Search text is cleared only when asked; sort
     * type and collection id are never touched here.
     */
    public void clearFilter(boolean isIncludeSearch) {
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
        if (isIncludeSearch) {
            filterProductBean.setStrSearch("");
        }

        PrefHelper.setProductFilter(filterProductBean);
    }

    /**
     * First-time chip build. Category and collection names come only from the beans passed in the
     * intent, so a stored id without such a bean gets no chip. This version adds no price-range
     * chip.
     */
    public void setFilterArrayAdapterFirstTime() {
        arraySelectedFilters = new ArrayList<>();

        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        if (filterProductBean == null) {
            return;
        }


        // A stored subcategory takes precedence over the category, so at most one chip has id 1.
        if (filterProductBean.getSubCategoryId() != null) {
            String strCategory = "";

            if (isFromSubCategoryList) {
                if (selectedSubCategoryBean != null) {
                    strCategory = selectedSubCategoryBean.getName();
                }
            }

            if (strCategory != null && !strCategory.isEmpty()) {
                SelectedFilterBean selectedFilter = new SelectedFilterBean();
                selectedFilter.setFilterid(1);
                selectedFilter.setFilterName(strCategory + "");
                arraySelectedFilters.add(selectedFilter);
            }
        }

        else if (filterProductBean.getCategoryId() != null) {
            String strCategory = "";
            if(isFromCategoryList){
                    if (selectedCategoryBean != null) {
                        strCategory = selectedCategoryBean.getName();
                    }
            }

            if (strCategory != null && !strCategory.isEmpty()) {
                SelectedFilterBean selectedFilter = new SelectedFilterBean();
                selectedFilter.setFilterid(1);
                selectedFilter.setFilterName(strCategory + "");
                arraySelectedFilters.add(selectedFilter);
            }
        }


        if (filterProductBean.getIsPrice() != null && !filterProductBean.getIsPrice().isEmpty()) {
            SelectedFilterBean selectedFilter = new SelectedFilterBean();
            selectedFilter.setFilterid(2);
            if (filterProductBean.getIsPrice().equals("isLowToHigh")) {
                selectedFilter.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_low_to_high) + "");
            } else {
                selectedFilter.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_high_to_low) + "");
            }

            arraySelectedFilters.add(selectedFilter);
        }

        // Sort type 1 is labelled as latest products and any other non-zero type as best selling.
        if (filterProductBean.getSortType() != 0) {
            SelectedFilterBean selectedFilter = new SelectedFilterBean();
            selectedFilter.setFilterid(3);
            if (filterProductBean.getSortType() == 1) {
                selectedFilter.setFilterName(StringUtils.getAppKeyValue(this, R.string.latest_products) + "");

            } else {
                selectedFilter.setFilterName(StringUtils.getAppKeyValue(this, R.string.best_selling) + "");
            }

            arraySelectedFilters.add(selectedFilter);
        }

        if (filterProductBean.getCollectionId() != null) {
            String strCollectionName = "";
            if (isFromCollectionList) {
                if (collectionBean != null) {
                    strCollectionName = collectionBean.getCollectionName();
                }
            }
            if (strCollectionName != null && !strCollectionName.isEmpty()) {
                SelectedFilterBean selectedFilter = new SelectedFilterBean();
                selectedFilter.setFilterid(4);
                selectedFilter.setFilterName(strCollectionName + "");
                arraySelectedFilters.add(selectedFilter);
            }
        }

        if (arraySelectedFilters.size() > 0) {
            rvFilters.setVisibility(View.VISIBLE);
        } else {
            rvFilters.setVisibility(View.GONE);
        }

        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvFilters.setLayoutManager(mLayoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);


        // The share icon appears only for users whose role id is not 2 and only when at least one
        // chip exists.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2
                && arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
            ivFilterShare.setVisibility(View.VISIBLE);
        } else {
            ivFilterShare.setVisibility(View.GONE);
        }

    }

    /**
     * Regular chip build. Category and subcategory names are taken from the launch beans when
     * present, then replaced by the name of the matching entry in the loaded lists. It also adds a
     * price-range chip. Chips keep the order category, price order, sort, collection, price range.
     */
    public void setFilterArrayDataAdapter() {
        arraySelectedFilters = new ArrayList<>();
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        if (filterProductBean == null) {
            return;
        }
        if (filterProductBean.getSubCategoryId() != null) {
            String strCategory = "";

            if (isFromSubCategoryList) {
                if (selectedSubCategoryBean != null) {
                    strCategory = selectedSubCategoryBean.getName();
                }
            }

            if (subCategoryBeanList != null && subCategoryBeanList.size() > 0) {
                for (int i = 0; i < subCategoryBeanList.size(); i++) {
                    if (filterProductBean.getSubCategoryId() != null && subCategoryBeanList.get(i).getId()
                            != null && subCategoryBeanList.get(i).getId().equals(filterProductBean.getSubCategoryId())) {
                        strCategory = subCategoryBeanList.get(i).getName();
                        break;
                    }
                }
            }


            if (strCategory != null && !strCategory.isEmpty()) {
                SelectedFilterBean selectedFilter = new SelectedFilterBean();
                selectedFilter.setFilterid(1);
                selectedFilter.setFilterName(strCategory + "");
                arraySelectedFilters.add(selectedFilter);
            }

        } else if (filterProductBean.getCategoryId() != null) {
            String strCategory = "";

            if (isFromCategoryList) {
                if (selectedCategoryBean != null) {
                    strCategory = selectedCategoryBean.getName();
                }
            }

            if (categoryBeanList != null && categoryBeanList.size() > 0) {
                for (int i = 0; i < categoryBeanList.size(); i++) {
                    if (filterProductBean.getCategoryId() != null &&
                            categoryBeanList.get(i).getId() != null &&
                            categoryBeanList.get(i).getId().equals(filterProductBean.getCategoryId())) {
                        strCategory = categoryBeanList.get(i).getName();
                        break;
                    }
                }
            }


            if (strCategory != null && !strCategory.isEmpty()) {
                SelectedFilterBean selectedFilter = new SelectedFilterBean();
                selectedFilter.setFilterid(1);
                selectedFilter.setFilterName(strCategory + "");
                arraySelectedFilters.add(selectedFilter);
            }
        }


        if (filterProductBean.getIsPrice() != null && !filterProductBean.getIsPrice().isEmpty()) {
            SelectedFilterBean selectedFilter = new SelectedFilterBean();
            selectedFilter.setFilterid(2);
            if (filterProductBean.getIsPrice().equals("isLowToHigh")) {
                selectedFilter.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_low_to_high) + "");
            } else {
                selectedFilter.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_high_to_low) + "");
            }

            arraySelectedFilters.add(selectedFilter);
        }

        if (filterProductBean.getSortType() != 0) {
            SelectedFilterBean selectedFilter = new SelectedFilterBean();
            selectedFilter.setFilterid(3);
            if (filterProductBean.getSortType() == 1) {
                selectedFilter.setFilterName(StringUtils.getAppKeyValue(this, R.string.latest_products) + "");

            } else {
                selectedFilter.setFilterName(StringUtils.getAppKeyValue(this, R.string.best_selling) + "");
            }

            arraySelectedFilters.add(selectedFilter);
        }

        if (filterProductBean.getCollectionId() != null) {
            String strCollectionName = "";
            if (isFromCollectionList) {
                if (collectionBean != null) {
                    strCollectionName = collectionBean.getCollectionName();
                }
            }
            if (strCollectionName != null && !strCollectionName.isEmpty()) {
                SelectedFilterBean selectedFilter = new SelectedFilterBean();
                selectedFilter.setFilterid(4);
                selectedFilter.setFilterName(strCollectionName + "");
                arraySelectedFilters.add(selectedFilter);
            }
        }

        // The price-range label depends on which bounds are set: min 100 and max 500 give "100 -
        // 500", min 100 alone gives ">100", and max 500 alone gives "<500".
        if (filterProductBean.getMinPrice() > 0 || filterProductBean.getMaxPrice() > 0) {
            int minPrice = filterProductBean.getMinPrice();
            int maxPrice = filterProductBean.getMaxPrice();

            String strPriceRange = "";

            if (minPrice > 0 && maxPrice > 0) {
                strPriceRange = minPrice + " - " + maxPrice;
            } else if (minPrice > 0 && maxPrice == 0) {
                strPriceRange = ">" + minPrice;
            } else if (maxPrice > 0 && minPrice == 0) {
                strPriceRange = "<" + maxPrice;
            }

            if (strPriceRange != null && !strPriceRange.isEmpty()) {
                SelectedFilterBean selectedFilter = new SelectedFilterBean();
                selectedFilter.setFilterid(5);
                selectedFilter.setFilterName(strPriceRange + "");
                arraySelectedFilters.add(selectedFilter);
            }
        }

        if (arraySelectedFilters.size() > 0) {
            rvFilters.setVisibility(View.VISIBLE);
        } else {
            rvFilters.setVisibility(View.GONE);
        }

        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvFilters.setLayoutManager(mLayoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2
                && arraySelectedFilters != null && arraySelectedFilters.size() > 0) {
            ivFilterShare.setVisibility(View.VISIBLE);
        } else {
            ivFilterShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to PermissionClass, which calls the success listener registered just
        // before the request.
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * The success listener is registered before checking, so a grant that arrives later through
     * onRequestPermissionsResult also opens the camera. When permission is already granted, the
     * camera opens at once.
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
     * Starts the crop flow with a square aspect and guidelines on; the result comes back to
     * onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void openCamera() {
        CropImage.activity()
                .setAspectRatio(1, 1)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(imageReturnedIntent);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {

                    // The list is cleared before adding, so only the newest cropped image is kept.
                    // Any exception from path lookup or the upload start is caught and ignored.
                    productImageList.clear();
                    productImageList.add(FileUtils.getPath(this, resultUri));
                    uploadImageWithPermission();

                } catch (Exception e) {
                }
                Debug.trace("onActivityResult", resultUri.getPath());
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop failure shows the library's error message as a toast.
                Toast.makeText(this, result.getError().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Same permission pattern as the camera, for storage access; the upload starts once access is
     * granted.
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
            PermissionClass.requestPermission(this, PermissionClass.getReadWritePermission(),
                    PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            uploadImage();
        }
    }

    public final void uploadImage() {
        // Does nothing when no image path is stored; otherwise the result arrives in
        // onSuccessOfUploadProduct.
        if (productImageList.size() > 0) {
            dashboardPresenter.uploadProductImage(CatProductListActivity.this, productImageList, true);
        }
    }

    public final void bottomSheetForRequestProduct() {

        // Opens the request sheet with the current image path and uploaded names.
        showBottomSheetRequestProductDialog(this, productImageList, imageNameList, new clickListener() {

        });
    }


    /**
     * Builds a new non-cancelable request sheet and rebinds the sheet's OK, Clear, close, image,
     * description and category-spinner fields. The category spinner offers only top-level
     * categories from allCategoryBeanList. In collection mode onSuccessOfProductListing never
     * requests categories, so that list can stay empty and OK then only shows a toast.
     */
    public void showBottomSheetRequestProductDialog(Context context, List<String> productImageList, List<String> imageNameList,
                                                    clickListener clickListener) {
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
        // The title and label views are not rebound to the sheet, so these texts go to the views
        // ButterKnife bound from the activity layout.
        tvlblRequestProductTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_category));
        tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
        btnRequestProductOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));

        etSearch.setHint(StringUtils.getAppKeyValue(this, R.string.str_clear));


        // The adapter starts empty and is then refilled with parentless categories only; an empty
        // or missing list leaves the spinner without items.
        ProductCateogryAdapter dataAdapterBrands = new ProductCateogryAdapter(this, R.layout.layout_spinner_brand_items, new ArrayList<>());
        spProductCategory.setAdapter(dataAdapterBrands);

        if (allCategoryBeanList != null) {
            List<CategoryBean> mainCategoryBeanList = new ArrayList<>();
            for (int i = 0; i < allCategoryBeanList.size(); i++) {
                if (allCategoryBeanList.get(i).getParentId() == null) {
                    mainCategoryBeanList.add(allCategoryBeanList.get(i));
                }
            }
            dataAdapterBrands.refreshList(mainCategoryBeanList);
        }

        // Shows the first stored path as a preview; an unreadable file is caught and leaves the
        // image unchanged.
        if (productImageList.size() > 0) {
            try {
                ivRequestProductImage.setImageURI(Uri.fromFile(new File(productImageList.get(0))));
            } catch (Exception e) {
            }
        }

        ivRequestProductClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetRequestProductDialog.dismiss();
                sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Drops the chosen image and its uploaded names, reloads from item 0, hides the request
        // button and closes the sheet.
        btnRequestProductClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearImageList();
                skip = 0;
                getProductListing(false, false);

                btnRequestProduct.setVisibility(View.GONE);

                bottomSheetRequestProductDialog.dismiss();
                sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        // Shows an error when the trimmed text is empty or the text is shorter than the configured
        // minimum length; otherwise the error is cleared. Each case then updates the OK button
        // through validateForm.
        etRequestProductDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etRequestProductDescription.getText().toString().trim().isEmpty()) {
                    tilRequestProductDescription.setError(StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.msg_enter_description));
                    validateForm();

                } else {
                    if (etRequestProductDescription.getText().length() < getResources().getInteger(R.integer.min_length_description)) {
                        tilRequestProductDescription.setError(StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.msg_enter_description_incorrect));
                        validateForm();

                    } else {
                        tilRequestProductDescription.setErrorEnabled(false);
                        validateForm();
                    }
                }
            }
        });


        btnRequestProductOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Requires a selected category, sends the trimmed description, category id and
                // uploaded image names for the signed-in user, and keeps both buttons disabled for
                // 3000 ms. The sheet closes even when no user id is available and nothing is sent.
                if (allCategoryBeanList != null && allCategoryBeanList.size() > 0) {
                    if (spProductCategory.getSelectedItem() == null) {
                        Toast.makeText(CatProductListActivity.this, StringUtils.getAppKeyValue(CatProductListActivity.this,
                                R.string.str_category_selection_required), Toast.LENGTH_LONG).show();
                        return;
                    }

                    UUID productCategoryId = ((CategoryBean) spProductCategory.getSelectedItem()).getId();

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
                        dashboardPresenter.setRequestProduct(CatProductListActivity.this, UserModel.getInstance().getUserId(),
                                etRequestProductDescription.getText().toString().trim(), productCategoryId,
                                imageNameList, true);
                    }
                    bottomSheetRequestProductDialog.dismiss();
                    sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    Toast.makeText(CatProductListActivity.this, StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.str_category_selection_required), Toast.LENGTH_LONG).show();
                }
            }
        });
        if (sheetBehaviorRequestProduct.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorRequestProduct.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        bottomSheetRequestProductDialog.show();
    }


    /**
     * Clears both the local paths and the uploaded names, so a later request carries no image.
     */
    public final void clearImageList() {
        imageNameList.clear();
        productImageList.clear();
    }

    /**
     * Enables OK only while the description passes isValide.
     */
    public final void validateForm() {
        if (isValide()) {
            btnRequestProductOk.setEnabled(true);
        } else {
            btnRequestProductOk.setEnabled(false);
        }
    }


    /**
     * Valid when the description is non-empty and at least as long as the configured minimum,
     * counting untrimmed characters.
     */
    public final boolean isValide() {
        return !etRequestProductDescription.getText().toString().isEmpty()
                && etRequestProductDescription.getText().toString().length() >= getResources().getInteger(R.integer.min_length_description);
    }


    /**
     * Only the cart icon is recomputed. The new intent's extras are not read, so the launch flags
     * set in onCreate stay in force.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent:");

        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2
                && PrefHelper.getCustomerUserId() != null && PrefHelper.getCustomerUserId().toString().length() > 0) {
            ivCart.setVisibility(View.VISIBLE);
        } else {
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.GONE);
            }
            if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                ivCart.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts the long link to the shortening endpoint with a progress spinner shown. On success it
     * parses the response with the application's Gson into ShortenUrlBean and opens a text share
     * chooser with the short URL. On failure it hides the spinner and shows the error.
     */
    public void getShortenUrlAPICall(Context ctx, String strProductUrl) {
        String url = ApiList.setShortenUrl();
        JSONObject jsonObject = WebserviceConstant.setShortenUrl(strProductUrl);
        showSpinner(this);

        // Method 1 is POST
        RestClient.getInstance().postJSONObjectRequest(ctx, Request.Method.POST, url, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {

                hideSpinner();
                // The raw response is turned back into a string and parsed with a TypeToken for
                // ShortenUrlBean.
                ShortenUrlBean shortenUrlBean = MyApplication.getInstance().getGson().fromJson(response.toString(),
                        new TypeToken<ShortenUrlBean>() {
                        }.getType());

                new ShareComposer(ctx)
                        .shareText(StringUtils.getAppKeyValue(ctx, R.string.share_via), shortenUrlBean.getShortUrl(), TextMimeType.TEXT);

            }

            @Override
            public void onFailure(String error, int errorCode) {
                hideSpinner();
                Utils.showSnackBar(ctx, llHeader, error, StringUtils.getAppKeyValue(CatProductListActivity.this, R.string.str_ok), false, false, null);

            }
        });
    }

    /**
     * Empty callback type passed by openFilterDialog and bottomSheetForRequestProduct; it declares
     * no methods.
     */
    public interface clickListener {
    }

}
