/*
 * Runs the app's main screen: a three-tab bottom navigation whose fragments FragNavController
 * swaps inside the container, and a side drawer with menu rows, a short category list and a user
 * header. onCreate binds the views, creates the DashboardPresenter, applies colors and labels, and
 * then initViews builds the fragment controller and asks the presenter for drawer categories and
 * unread counts. The presenter answers through the DashboardView callbacks, and the logout
 * presenter answers through the LogoutView callbacks. Notification and cart counts live in static
 * fields on Constant: onSuccessOfNotificationCounter writes them, and setNotificationCounter and
 * setCartCounter draw them. Brochure downloads go to DownloadManager, and a receiver that is
 * active only between onResume and onPause matches completion broadcasts against the ids kept in
 * downloadList.
 */
package com.brisavan.base.dashboard.main;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ncapdevi.fragnav.FragNavController;
import com.sharing.composer.ShareComposer;
import com.sharing.composer.TextMimeType;
import com.brisavan.base.R;
import com.brisavan.base.aboutus.AboutUsActivity;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.TodayPriceBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.collections.view.CollectionsListActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.contactus.ContactUsActivity;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.DrawerCategoryListAdapter;
import com.brisavan.base.dashboard.main.category.CategoryFragment;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.main.category.subcategory.SubCategoryListActivity;
import com.brisavan.base.dashboard.main.home.view.HomeFragment;
import com.brisavan.base.dashboard.main.profile.ProfileFragment;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.feedback.FeedbackActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.logout.LogoutPresenter;
import com.brisavan.base.logout.LogoutPresenterImpl;
import com.brisavan.base.logout.LogoutView;
import com.brisavan.base.notification.NotificationActivity;
import com.brisavan.base.orders.OrderListingActivity;
import com.brisavan.base.privacypolicy.PrivacyPolicyActivity;
import com.brisavan.base.profile.ProfileActivity;
import com.brisavan.base.requestproduct.RequestProductActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.Resource;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the fragment host (RootFragmentListener), the click handler for every drawer row and
 * header icon, and the view for both the dashboard and logout presenters, so results from both
 * presenters arrive here.
 */
public class MainDashboardActivity extends BaseActivity implements FragNavController.RootFragmentListener,
        View.OnClickListener, DashboardView, LogoutView {
    public static final String TAG = MainDashboardActivity.class.getSimpleName();
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.ivFirst)
    public AppCompatImageView ivFirst;
    @BindView(R.id.ivBizonApp)
    public AppCompatImageView ivBizonApp;
    @BindView(R.id.tvCartCounter)
    public TextViewRalewayMedium tvCartCounter;
    @BindView(R.id.ivCart)
    public AppCompatImageView ivCart;
    @BindView(R.id.ivMenuCategoryArrow)
    public AppCompatImageView ivMenuCategoryArrow;
    @BindView(R.id.tvMenuCategory)
    public AppCompatTextView tvMenuCategory;
    @BindView(R.id.llCategory)
    public LinearLayout llCategory;
    @BindView(R.id.tvPrivacyPolicy)
    public TextViewRalewaySemibold tvPrivacyPolicy;
    @BindView(R.id.ivShare)
    public AppCompatImageView ivShare;
    @BindView(R.id.tvreferfriend)
    public AppCompatTextView tvreferfriend;
    @BindView(R.id.llReferFriend)
    public LinearLayout llReferFriend;
    @BindView(R.id.tvrateApp)
    public AppCompatTextView tvrateApp;
    @BindView(R.id.llRateApp)
    public LinearLayout llRateApp;
    @BindView(R.id.tvMenuFeedback)
    public AppCompatTextView tvMenuFeedback;
    @BindView(R.id.llFeedback)
    public LinearLayout llFeedback;
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.navView)
    public NavigationView navView;
    @BindView(R.id.bottomNavigation)
    public BottomNavigationView bottomNavigation;
    @BindView(R.id.tvNotificationCnt)
    public TextViewRalewaySemibold tvNotificationCnt;
    @BindView(R.id.tvNotificationCounter)
    public TextViewRalewayMedium tvNotificationCounter;
    @BindView(R.id.llNotification)
    public LinearLayout llNotification;
    @BindView(R.id.llPrivacyPolicy)
    public LinearLayout llPrivacyPolicy;
    @BindView(R.id.tvMenuLogout)
    public TextViewRalewaySemibold tvMenuLogout;
    @BindView(R.id.llLogout)
    public LinearLayout llLogout;
    @BindView(R.id.tvTitle)
    public TextViewRalewaySemibold tvTitle;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.profile_image)
    public CircleImageView profile_image;
    @BindView(R.id.tvUserName)
    public TextViewRalewaySemibold tvUserName;
    @BindView(R.id.tvMobileNumber)
    public TextViewRalewayRegular tvMobileNumber;
    @BindView(R.id.rlHeaderProfile)
    public LinearLayout rlHeaderProfile;
    @BindView(R.id.tvMenuIsInquiry)
    public TextViewRalewaySemibold tvMenuIsInquiry;
    @BindView(R.id.llOrder)
    public LinearLayout llOrder;
    @BindView(R.id.tvMenuContactUs)
    public TextViewRalewaySemibold tvMenuContactUs;
    @BindView(R.id.llContactUs)
    public LinearLayout llContactUs;
    @BindView(R.id.tvMenuAboutUs)
    public TextViewRalewaySemibold tvMenuAboutUs;
    @BindView(R.id.llAboutUs)
    public LinearLayout llAboutUs;
    @BindView(R.id.tvVersion)
    public TextViewRalewaySemibold tvVersion;
    @BindView(R.id.tvMenuDownloadBrochure)
    public TextViewRalewaySemibold tvMenuDownloadBrochure;
    @BindView(R.id.llDownloadBrochure)
    public LinearLayout llDownloadBrochure;
    @BindView(R.id.tvMenuRequestProduct)
    public TextViewRalewaySemibold tvMenuRequestProduct;
    @BindView(R.id.llRequestProduct)
    public LinearLayout llRequestProduct;
    @BindView(R.id.ivSecond)
    public AppCompatImageView ivSecond;
    @BindView(R.id.tvlblNotification)
    public TextViewRalewaySemibold tvlblNotification;
    @BindView(R.id.llMenu)
    public LinearLayout llMenu;
    @BindView(R.id.llProfile)
    public LinearLayout llProfile;
    @BindView(R.id.ivGoldPrice)
    public AppCompatImageView ivGoldPrice;
    @BindView(R.id.llCollections)
    public LinearLayout llCollections;
    @BindView(R.id.rvCategoryListing)
    public RecyclerView rvCategoryListing;
    @BindView(R.id.viewMenuCategory)
    public View viewMenuCategory;
    @BindView(R.id.tvMenuPrivacy)
    public TextViewRalewaySemibold tvMenuPrivacy;
    @BindView(R.id.tvMenuCollections)
    public AppCompatTextView tvMenuCollections;
    /**
     * Created in onCreate before initViews, because initViews calls getCategoryListing on it
     * straight away.
     */
    public DashboardPresenter dashboardPresenter;
    public FragNavController fragNavController;
    /**
     * Logout presenter; it is assigned only in initNavigationDrawer, so the drawer must be set up
     * before showLogoutDialog can run.
     */
    public LogoutPresenter presenter;
    /**
     * Maps each DownloadManager enqueue id to the brochure item it fetches, so that
     * downloadListener can name the finished file; entries are added in downloadBrochure and
     * looked up by id.
     */
    public final LinkedHashMap<Long, ProductDetailKeyValueBean> downloadList = new LinkedHashMap<>();
    /**
     * Drawer category rows: up to three top-level categories followed by one "view all" entry,
     * replaced as a whole on each category listing result.
     */
    public ArrayList<CategoryBean> categoryBeanArrayList = new ArrayList<>();
    public DrawerCategoryListAdapter categoryListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: ");
        super.onCreate(savedInstanceState);

        // When launched with isFromCartScreen, the cart screen is started at once, before the
        // layout is even set; the dashboard is still built underneath, so going back from the cart
        // lands here.
        if (getIntent().getBooleanExtra("isFromCartScreen", false)) {
            startActivity(new Intent(MainDashboardActivity.this, CartListingActivity.class));
        }

        setContentView(R.layout.activity_main_dashboard);
        // Binding must come before any method that touches the @BindView fields, which includes
        // both setDesignViewsAndColor and initViews below.
        ButterKnife.bind(this);
        dashboardPresenter = new DashboardPresenterImpl(this);
        // Asks the application object to check the API version each time the dashboard is created.
        MyApplication.getInstance().checkApiVersion();

        setDesignViewsAndColor();
        initViews(savedInstanceState);

        // The intro dialog needs both the config switch and a process-wide flag on MyApplication;
        // the flag is cleared before the dialog is shown, so a later recreation of this activity,
        // for example after a locale change, does not show it again.
        if (Config.getInstance().isIntroPopOpen() && MyApplication.isIntroPopOpen) {
            MyApplication.isIntroPopOpen = false;
            CustomDialog.getInstance().showIntroDialog(this, () -> {
            });
        }

    }

    /**
     * <h>setDesignViewsAndColor</h>
     * <p>
     * this method set the color on views and Change the Screen desing
     * according to the APP Setting
     * </p>
     */
    public final void setDesignViewsAndColor() {
        // Header and drawer profile area take the configured primary color, and the title takes
        // the primary text color; every color here is read from the ColorConfig singleton on each
        // call.
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        rlHeaderProfile.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());

        tvMenuIsInquiry.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());
        tvMenuRequestProduct.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());
        tvlblNotification.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());
        tvMenuContactUs.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());
        tvMenuAboutUs.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());
        tvMenuDownloadBrochure.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());
        tvMenuLogout.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());
        tvreferfriend.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());
        tvrateApp.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());
        tvVersion.setTextColor(ColorConfig.getInstance().getDescriptionColor());
        tvPrivacyPolicy.setTextColor(ColorConfig.getInstance().getDescriptionColor());
        tvMenuFeedback.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());
        tvMenuCategory.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());
        tvMenuCollections.setTextColor(ColorConfig.getInstance().getDrawerMenuTitleColor());

        // Menu labels come from StringUtils.getAppKeyValue rather than plain getString, so they
        // follow the app's own key/value text for the selected language.
        tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(this, R.string.str_orders));
        tvMenuRequestProduct.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product));
        tvlblNotification.setText(StringUtils.getAppKeyValue(this, R.string.str_notification));
        tvMenuContactUs.setText(StringUtils.getAppKeyValue(this, R.string.str_contact_us));
        tvMenuAboutUs.setText(StringUtils.getAppKeyValue(this, R.string.aboutUs));
        tvMenuDownloadBrochure.setText(StringUtils.getAppKeyValue(this, R.string.str_download_brochure));
        tvMenuLogout.setText(StringUtils.getAppKeyValue(this, R.string.str_logout));
        tvPrivacyPolicy.setText(StringUtils.getAppKeyValue(this, R.string.str_privacy_policy_));
        tvreferfriend.setText(StringUtils.getAppKeyValue(this, R.string.refer_a_friend));
        tvrateApp.setText(StringUtils.getAppKeyValue(this, R.string.rate_app));
        tvMenuFeedback.setText(StringUtils.getAppKeyValue(this, R.string.feedback));
        tvMenuCategory.setText(StringUtils.getAppKeyValue(this, R.string.categories));
        tvMenuCollections.setText(StringUtils.getAppKeyValue(this, R.string.collections));

        // Header icons are tinted with the configured icon color; ivGoldPrice is tinted even when
        // initViews later hides it.
        ColorComponents.setIconTint(ivSecond, ColorConfig.getInstance().getIconsColor());
        ColorComponents.setIconTint(ivGoldPrice, ColorConfig.getInstance().getIconsColor());
        ColorComponents.setIconTint(ivCart, ColorConfig.getInstance().getIconsColor());
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());

        tvUserName.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        tvMobileNumber.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        // Icon and label color state lists are built from the grey resource and the configured
        // secondary color, so selected and unselected tabs differ in color.
        bottomNavigation.setItemIconTintList(ColorComponents.getBottomNavigationViewColorState(
                Resource.getColor(R.color.colorGrey),
                ColorConfig.getInstance().getSecondaryColor()));
        bottomNavigation.setItemTextColor(ColorComponents.getBottomNavigationViewColorState(
                Resource.getColor(R.color.colorGrey),
                ColorConfig.getInstance().getSecondaryColor()));

        // In dark mode only, the banner image is tinted with the configured black color.
        if (Config.getInstance().isDarkMode()) {
            ColorComponents.setIconTint(ivBizonApp, ColorConfig.getInstance().getBlackColor());
        }
    }

    public final void initViews(Bundle savedInstanceState) {

        // The notification icon is always shown here; its click opens NotificationActivity through
        // onClick.
        ivSecond.setVisibility(View.VISIBLE);
        ivSecond.setOnClickListener(this);

        // The gold price icon appears only for catalog-jewellery configs, but its listener is
        // attached either way.
        if (Config.getInstance().isCatalogJewellery()) {
            ivGoldPrice.setVisibility(View.VISIBLE);
        } else {
            ivGoldPrice.setVisibility(View.GONE);
        }
        ivGoldPrice.setOnClickListener(this);

        // FragNavController owns the container; initialize starts on TAB1 and, when
        // savedInstanceState holds state written by onSaveInstanceState, restores the previous
        // stack instead of building a new one from getRootFragment.
        fragNavController = new FragNavController(getSupportFragmentManager(), R.id.container);
        fragNavController.setRootFragmentListener(this);
        fragNavController.initialize(FragNavController.TAB1, savedInstanceState);

        // Returning true lets the bottom bar mark the tapped item as selected after
        // manageMenuClick has swapped the fragment.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            manageMenuClick(item.getItemId());
            return true;
        });

        // Cart visibility rules: a role other than 2 needs a non-empty customer user id; role 2
        // always sees the cart; guest mode always sees it. The later checks can only turn the icon
        // on. Note that initNavigationDrawer, called at the end of this method, sets ivCart
        // visible again without conditions, and onResume then applies the rules again.
        if (UserModel.getInstance() != null &&
                UserModel.getInstance().getUserRoleId() != 2 &&
                PrefHelper.getCustomerUserId() != null &&
                PrefHelper.getCustomerUserId().toString().length() > 0) {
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

        // When isSadadStore is set, the banner image is replaced; the language setting is read,
        // but both branches load the same drawable.
        if (Config.getInstance().isSadadStore()) {
            if (PrefHelper.getInstance().getInt("selected_language", 1) == 2) {
                ivBizonApp.setImageResource(R.drawable.ic_sadad_banner);
            } else {
                ivBizonApp.setImageResource(R.drawable.ic_sadad_banner);
            }

        }
        //get Category listing for drawer
        dashboardPresenter.getCategoryListing(this, false);
        // Starts the unread-count request; its callback (success or failure) goes on to request
        // user details.
        getNotificationCounter();
        initNavigationDrawer();
    }

    /**
     * Use for Bottom Navigation Click
     *
     * @param itemId Use for current Id
     */
    public final void manageMenuClick(int itemId) {
        clearStack();
        switch (itemId) {
            case R.id.menu_home:
                pushFragment(new HomeFragment());
                break;

            case R.id.menu_categories:
                pushFragment(new CategoryFragment());
                break;

            case R.id.menu_profile:
                pushFragment(new ProfileFragment());
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the fragment stack in the same bundle that initViews passes to
        // FragNavController.initialize after recreation.
        fragNavController.onSaveInstanceState(outState);
    }

    @Override
    public Fragment getRootFragment(int index) {
        switch (index) {
            case FragNavController.TAB1:
                return new HomeFragment();

            case FragNavController.TAB2:
                return new CategoryFragment();

            case FragNavController.TAB3:
                return ProfileFragment.newInstance();
        }
        return new HomeFragment();
    }


    public void pushFragment(Fragment fragment) {
        fragNavController.pushFragment(fragment);
    }

    public void clearStack() {
        fragNavController.clearStack();
    }

    @Override
    public void onRestart() {
        Log.d(TAG, "onRestart: ");
        super.onRestart();
        // Another screen sets this static flag when the language changes; it is cleared before
        // recreate so the next restart does not recreate again, and recreate rebuilds every view
        // with the new locale strings.
        if (LocaleUtils.isLocaleChangedDashboard) {
            LocaleUtils.isLocaleChangedDashboard = false;
            super.recreate();
        } else {
            // Same cart rules as initViews, written as one else-if chain: customer id for
            // non-role-2 users, always for role 2, otherwise hidden; guest mode then forces the
            // icon on.
            if (UserModel.getInstance() != null &&
                    UserModel.getInstance().getUserRoleId() != 2 &&
                    PrefHelper.getCustomerUserId() != null &&
                    PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(View.VISIBLE);
            } else if (UserModel.getInstance() != null &&
                    UserModel.getInstance().getUserRoleId() == 2) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.GONE);
            }

            if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                ivCart.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests get the guest label and an always-visible cart; the stored name, phone and
        // profile picture are used only outside guest mode.
        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            ivCart.setVisibility(View.VISIBLE);
            tvUserName.setText(StringUtils.getAppKeyValue(this, R.string.guest_user));
        } else {
            if (UserModel.getInstance() != null) {
                String userName = UserModel.getInstance().getUserName();
                tvUserName.setText(userName);
                tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
            }

            if (UserModel.getInstance() != null &&
                    UserModel.getInstance().getUserRoleId() != 2 &&
                    PrefHelper.getCustomerUserId() != null &&
                    PrefHelper.getCustomerUserId().toString().length() > 0) {
                ivCart.setVisibility(View.VISIBLE);
            } else if (UserModel.getInstance() != null &&
                    UserModel.getInstance().getUserRoleId() == 2) {
                ivCart.setVisibility(View.VISIBLE);
            } else {
                ivCart.setVisibility(View.GONE);
            }

            // The profile image loads only when a picture name exists; ApiList.getProfileImage
            // turns that name into the address Glide fetches.
            if (UserModel.getInstance() != null && UserModel.getInstance().getProfilepic() != null && profile_image != null) {
                GlideImage.setProfileImage(this, ApiList.getProfileImage(UserModel.getInstance().getProfilepic()), profile_image);
            }
        }
        // Redraws both badges from the static counters, which another screen may have changed
        // while this one was paused.
        setNotificationCounter();
        setCartCounter();

        /*Set on Update notification listener*/
        setNotificationCounterInActivity(this::setNotificationCounter);
        // The receiver is registered here and removed in onPause, so completion messages appear
        // only while the dashboard is visible. The two calls must stay paired, since Android
        // throws IllegalArgumentException when unregistering a receiver that is not registered.
        registerDownLoadListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterDownloadListener();
    }

    public final void unRegisterDownloadListener() {

        unregisterReceiver(downloadListener);
    }

    public final void registerDownLoadListener() {
        IntentFilter intentFilter = new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadListener, intentFilter);
    }

    /**
     * Handles every DownloadManager completion broadcast while registered; ids absent from
     * downloadList, including the -1 default when the extra is missing, are ignored, so other
     * apps' downloads show nothing. For a match, a snackbar shows the brochure key followed by the
     * completed message, for example "Rings Download completed".
     */
    public final BroadcastReceiver downloadListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //check if the broadcast message is for our Enqueued download
            long enqueId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            if (downloadList.containsKey(enqueId)) {

                ProductDetailKeyValueBean filesName = downloadList.get(enqueId);
                if (filesName != null) {
                    Utils.showSnackBar(context, drawerLayout, String.format("%s %s", filesName.getKey(),
                            getString(R.string.str_download_completed_msg)), StringUtils.getAppKeyValue(context,
                            R.string.str_ok), false, false, null);
                }
            }
        }
    };

    /**
     * Guests are counted by the guest_uuid stored in preferences, logged-in users by their user
     * id; with neither guest mode nor a user model, no request is made and the badges keep their
     * current values.
     */
    public void getNotificationCounter() {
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
     * Fetches the profile only when a user model exists; it is called from both counter callbacks,
     * so the user details request always follows the counter request.
     */
    public void getUserDetails() {
        if (UserModel.getInstance() != null) {
            dashboardPresenter.getUserDetails(this, UserModel.getInstance().getUserId(), false);
        }
    }


    /**
     * Only re-applies the cart visibility rules for the new intent; the isFromCartScreen extra
     * read in onCreate is not examined here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.d(TAG, "onNewIntent:");
        if (UserModel.getInstance() != null &&
                UserModel.getInstance().getUserRoleId() != 2 &&
                PrefHelper.getCustomerUserId() != null &&
                PrefHelper.getCustomerUserId().toString().length() > 0) {
            ivCart.setVisibility(View.VISIBLE);
        } else if (UserModel.getInstance() != null &&
                UserModel.getInstance().getUserRoleId() == 2) {
            ivCart.setVisibility(View.VISIBLE);
        } else {
            ivCart.setVisibility(View.GONE);
        }

        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            ivCart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super: it always shows the app-close alert, even when the drawer is
        // open.
        CustomDialog.showAppCloseAlert(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // isOpenDrawer toggles the drawer; most drawer rows below call it first, which closes
            // the open drawer before the next screen starts.
            case R.id.ivBack:
                isOpenDrawer();
                break;

            // No break here: the drawer row toggles the drawer and then falls through into the
            // ivSecond case, so the drawer row and the header icon both open NotificationActivity,
            // and only the drawer row toggles the drawer.
            case R.id.llNotification:
                isOpenDrawer();
            case R.id.ivSecond:
                startActivitywithAnimation(new Intent(this, NotificationActivity.class), false);
                break;

            case R.id.ivThird:
                startActivitywithAnimation(new Intent(this, CartListingActivity.class), false);
                break;

            case R.id.llContactUs:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, ContactUsActivity.class), false);
                break;

            case R.id.llAboutUs:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, AboutUsActivity.class), false);
                break;

            case R.id.llCollections:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, CollectionsListActivity.class), false);
                break;

            case R.id.rlHeaderProfile:
                // Only role id 2 can open the profile screen from the drawer header; for other
                // users the tap does nothing, and the drawer stays as it is.
                if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() == 2) {
                    isOpenDrawer();
                    startActivitywithAnimation(new Intent(this, ProfileActivity.class), false);
                }
                break;

            case R.id.llPrivacyPolicy:
            case R.id.tvPrivacyPolicy:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, PrivacyPolicyActivity.class), false);
                break;

            case R.id.ivBizonApp:
                // Opens the vendor web page in an external viewer, except when isSadadStore is
                // set, in which case the banner tap does nothing.
                if (!Config.getInstance().isSadadStore()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://www.vendor.example/"));
                    startActivity(intent);
                }
                break;

            case R.id.llLogout:
                isOpenDrawer();
                showLogoutDialog();
                break;

            case R.id.llRequestProduct:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, RequestProductActivity.class), false);
                break;

            case R.id.llOrder:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, OrderListingActivity.class), false);
                break;

            case R.id.llReferFriend:
                isOpenDrawer();
                // Shared text is a sentence with the app name and the store link, each ending in a
                // newline, sent as plain text under the "refer a friend" title.
                String shareText = "Please check this App " + getString(R.string.app_name) + ".\n";
                String playStorelink = "https://play.google.com/store/apps/details?id=com.example.catalogapp\n";

                shareText = shareText + playStorelink;

                new ShareComposer(MainDashboardActivity.this)
                        .shareText(StringUtils.getAppKeyValue(this, R.string.refer_a_friend),
                                shareText, TextMimeType.TEXT);

                break;

            case R.id.llDownloadBrochure:
                isOpenDrawer();
                // Only requests the brochure list; downloads begin when onSuccessOfBrochureList
                // hands the list to downloadBrochure.
                dashboardPresenter.getBrochureList(this, true);
                break;

            case R.id.llRateApp:
                isOpenDrawer();
                // The catch keeps the app from crashing when no installed app can handle the store
                // link, such as an ActivityNotFoundException.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.catalogapp")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ivGoldPrice:

                // Gold prices are a JSON array cached in preferences; Gson needs the TypeToken to
                // produce a typed List<TodayPriceBean>. An empty or missing value shows no dialog,
                // and the first ArrayList is always replaced by the parsed one.
                String s = PrefHelper.getInstance().getString("gold_price_info", "");
                if (s != null && !s.isEmpty()) {
                    ArrayList<TodayPriceBean> todayPriceBeanArrayList = new ArrayList<>();

                    Type type = new TypeToken<List<TodayPriceBean>>() {
                    }.getType();
                    todayPriceBeanArrayList = new Gson().fromJson(s, type);

                    CustomDialog.showTodayGoldPriceDialog(MainDashboardActivity.this, todayPriceBeanArrayList);
                }
                break;

            case R.id.llFeedback:
                isOpenDrawer();
                startActivitywithAnimation(new Intent(this, FeedbackActivity.class), false);
                break;

            case R.id.llCategory:
                // Expands or collapses the drawer category list and flips the arrow to match; the
                // divider is made INVISIBLE when collapsed, keeping its space, and GONE when
                // expanded.
                if (rvCategoryListing.getVisibility() == View.VISIBLE) {
                    ivMenuCategoryArrow.setImageResource(R.drawable.ic_arrow_down);
                    rvCategoryListing.setVisibility(View.GONE);
                    viewMenuCategory.setVisibility((View.INVISIBLE));
                } else {
                    ivMenuCategoryArrow.setImageResource(R.drawable.ic_arrow_up);
                    rvCategoryListing.setVisibility(View.VISIBLE);
                    viewMenuCategory.setVisibility((View.GONE));
                }
                break;
        }


    }

    /**
     * This method is used for download product brochure
     *
     * @param downloadPdfBeanList list of brochure files to download
     */

    public final void downloadBrochure(List<ProductDetailKeyValueBean> downloadPdfBeanList) {

        // Enqueues one DownloadManager request per item, in list order; an empty list enqueues
        // nothing. Each item's value is both the last part of the download URL and the file name
        // in the public Downloads folder, and its key forms the title shown in the system
        // notification. Wi-Fi, mobile data and roaming are allowed, and the notification stays
        // visible after completion.
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        for (int i = 0; i < downloadPdfBeanList.size(); i++) {
            ProductDetailKeyValueBean downloadPdfBeanItem = downloadPdfBeanList.get(i);

            String url = "https://api.vendor.example/api/containers/productmedia-528356/download/"
                    + downloadPdfBeanItem.getValue();

            Debug.trace("BrochureUrl", url);

            Uri uri = Uri.parse(url);
            long downloadId = dm.enqueue(new DownloadManager.Request(uri)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(true)
                    .setTitle(String.format("%s %s", downloadPdfBeanItem.getKey(), getString(R.string.str_download)))
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                            String.valueOf(downloadPdfBeanItem.getValue()))
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
            // The id returned by enqueue is recorded so downloadListener can match the completion
            // broadcast to this item.
            downloadList.put(downloadId, downloadPdfBeanItem);
        }
    }

    /**
     * <h>initNavigationDrawer</h>
     * <p>
     * This method is used for initialize drawer menu item like
     * menu counter,user Details and click listeners
     * </p>
     */
    public final void initNavigationDrawer() {
        // Registers this activity as the click listener for every drawer row and header view that
        // onClick handles.
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(this);
        rlHeaderProfile.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llRequestProduct.setOnClickListener(this);
        llNotification.setOnClickListener(this);
        llContactUs.setOnClickListener(this);
        llAboutUs.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);
        llLogout.setOnClickListener(this);
        ivBizonApp.setOnClickListener(this);
        llReferFriend.setOnClickListener(this);
        llRateApp.setOnClickListener(this);
        llDownloadBrochure.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        llCategory.setOnClickListener(this);
        llCollections.setOnClickListener(this);
        // Forces the cart icon visible here, overriding the rules applied earlier in initViews
        // until the next onResume.
        ivCart.setVisibility(View.VISIBLE);
        ivCart.setOnClickListener(this);

        if (UserModel.getInstance() != null) {
            String userName = UserModel.getInstance().getUserName();
            tvUserName.setText(userName);
            tvMobileNumber.setText(UserModel.getInstance().getUserCellNumber());
        }
        presenter = new LogoutPresenterImpl(this);

        //notification counter
        setNotificationCounterInActivity(this::setNotificationCounter);
        setNotificationCounter();
        setCartCounter();

        // Hides the request-product row when the setting is off; the guest/login branch below sets
        // the same row again.
        if (!PrefHelper.getInstance().getBoolean("show_request_product", true)) {

            llRequestProduct.setVisibility(View.GONE);

        }

        // Version label: the localized prefix, " = ", then the app version from Constant.
        tvVersion.setText(StringUtils.getAppKeyValue(this, R.string.str_version) + " = " + Constant.getAppVersin());

        // Guests have no request, feedback or logout rows. Logged-in users always get feedback and
        // logout, and the request row unless the setting hides it.
        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            llRequestProduct.setVisibility(View.GONE);
            llFeedback.setVisibility(View.GONE);
            llLogout.setVisibility(View.GONE);
        } else {
            llRequestProduct.setVisibility(PrefHelper.getInstance().getBoolean("show_request_product", true)
                    ? View.VISIBLE : View.GONE);
            llFeedback.setVisibility(View.VISIBLE);
            llLogout.setVisibility(View.VISIBLE);
        }


        // The brochure row follows the config switch alone, for guests and logged-in users alike.
        if (Config.getInstance().isShowDownloadBrochure()) {
            llDownloadBrochure.setVisibility(View.VISIBLE);
        } else {
            llDownloadBrochure.setVisibility(View.GONE);
        }

    }


    //show logout dialog
    public void showLogoutDialog() {

        // Logout runs only after the user confirms the alert; the presenter's result arrives in
        // onSuccessOfLogoutUser or onFailureOfLogoutUser.
        CustomDialog.showAlertDialog(this, StringUtils.getAppKeyValue(this, R.string.msg_logout),
                StringUtils.getAppKeyValue(this, R.string.str_ok), true,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.logoutUser(MainDashboardActivity.this, true);
                    }
                });
    }

    /*Open/close Drawer*/

    public final void isOpenDrawer() {
        hideKeyboard();

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }


    /**
     * Shows the unread badge only for positive counts, for example 5 becomes Utils.getCounter(5);
     * zero or a negative value resets the shared counter to 0 and hides the badge.
     */
    public void setNotificationCounter() {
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
     * Same rule for the cart badge: a positive CART_COUNTER is shown, and anything else is reset
     * to 0 and hidden.
     */
    public void setCartCounter() {
        if (Constant.CART_COUNTER > 0) {
            tvCartCounter.setVisibility(View.VISIBLE);
            tvCartCounter.setText(Utils.getCounter(Constant.CART_COUNTER));
        } else {
            Constant.CART_COUNTER = 0;
            tvCartCounter.setText(String.valueOf(0));
            tvCartCounter.setVisibility(View.GONE);
        }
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
     * This screen does not act on the single-product, single-category and product-listing results
     * of DashboardView, so these bodies are empty.
     */
    @Override
    public void onSuccessOfSingleProduct(ProductBean productBean) {

    }

    @Override
    public void onFailureOfSingleProduct(String msg, int status_code) {

    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID deepLinkReferId) {

    }

    @Override
    public void onFailureOfSingleCategory(String msg, int status_code) {

    }

    @Override
    public void onSuccessOfProductListing(List<ProductBean> beanItem, boolean isNextPageAvailable, int operation) {

    }

    /**
     * Keeps the first three categories whose parent id is null, in the order received, and then
     * appends the default category renamed to "view all". For example, A(top), B(child), C(top),
     * D(top), E(top) gives A, C, D, view all; a null list gives only the view-all row. The adapter
     * is rebuilt on each call.
     */
    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {

        categoryBeanArrayList = new ArrayList<>();
        if (categoryBeanList != null) {
            for (int i = 0; i < categoryBeanList.size(); i++) {
                if (categoryBeanList.get(i).getParentId() == null) {
                    categoryBeanArrayList.add(categoryBeanList.get(i));
                    if (categoryBeanArrayList.size() == 3) {
                        break;
                    }
                }
            }
        }
        CategoryBean categoryBean = Constant.getDefaultCategory();
        categoryBean.setName(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_view_all));
        categoryBeanArrayList.add(categoryBean);
        Debug.trace("SIZE", "--" + categoryBeanArrayList.size());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        categoryListAdapter = new DrawerCategoryListAdapter(this,
                categoryBeanArrayList, new DrawerCategoryListAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(CategoryBean categoryBeanItem) {
                // A row without an id selects the categories tab; setSelectedItemId fires the
                // bottom bar listener, so manageMenuClick pushes a fresh CategoryFragment.
                if (categoryBeanItem.getId() == null) {
                    isOpenDrawer();
                    bottomNavigation.setSelectedItemId(R.id.menu_categories);
                } else {
                    // Categories with subcategories open the subcategory list; the others clear
                    // the saved product filter first, so the product list does not open with a
                    // filter left over from another category.
                    if (categoryBeanItem.getTotalSubcategories() > 0) {
                        isOpenDrawer();

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("categoryBean", categoryBeanItem);

                        startActivitywithAnimation(new Intent(MainDashboardActivity.this,
                                SubCategoryListActivity.class).putExtras(bundle), false);
                    } else {
                        isOpenDrawer();
                        PrefHelper.clearProductFilter();

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("categoryBean", categoryBeanItem);
                        bundle.putBoolean("isFromCategoryList", true);

                        startActivitywithAnimation(new Intent(MainDashboardActivity.this,
                                CatProductListActivity.class).putExtras(bundle), false);
                    }
                }

            }
        });
        rvCategoryListing.setLayoutManager(layoutManager);
        rvCategoryListing.setItemAnimator(new DefaultItemAnimator());
        rvCategoryListing.setAdapter(categoryListAdapter);

    }

    @Override
    public void onFailureOfSampleRequest(String msg, int status_code) {

    }

    @Override
    public void onSuccessOfUploadProduct(List<String> imagesPathList, List<ProductBean> productBeanList) {

    }

    @Override
    public void onSuccessOfSampleRequest(int statusCode, boolean showProgress) {

    }

    @Override
    public void onSuccessOfAddToCart(int cart_count, boolean isNeedToNavigateCartScreen) {

    }


    @Override
    public void onFailureOfAddToCart(String msg, int status_code) {

    }

    @Override
    public void onSuccessOfRequestProduct(UUID uuid) {

    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfNotificationCounter(int notificationCount, int addToCartCounter) {
        // Stores both server counts in the shared static fields before redrawing, so other screens
        // reading Constant see the same numbers.
        Constant.NOTIFICATION_UNREAD_COUNTER = notificationCount;
        Constant.CART_COUNTER = addToCartCounter;
        setNotificationCounter();
        setCartCounter();
        // Requests user details only after the counts arrive; onFailure does the same, so the
        // profile is fetched whichever way the counter call ends.
        getUserDetails();


    }

    @Override
    public void onFailure(String msg, int statuscode, int operation) {
        // Calls getUserDetails for every failure reported here, whatever its operation value.
        getUserDetails();
    }

    @Override
    public void onSuccessOfBrochureList(List<ProductDetailKeyValueBean> brochureBeanList) {
        // Hands the list straight to downloadBrochure.
        downloadBrochure(brochureBeanList);
    }

    @Override
    public void onFailureOfBrochureList(String msg, int status_code) {
        Utils.showSnackBar(this, drawerLayout, msg,
                StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfLogoutUser() {
        // All preferences are cleared first; the guest flags set below are written after that
        // clear.
        PrefHelper.getInstance().clearAllPrefs();

        // When the open store is enabled, the app returns to guest mode: it creates a guest id if
        // none is stored and restarts this activity as a new task, which clears the back stack.
        // Otherwise guest mode is switched off and the sign-in screen opens, passing an
        // isSignUpVisible value read after the clear.
        if (Config.getInstance().isOpenStoreEnabled()) {

            PrefHelper.getInstance().setBoolean("is_guest_mode", true);
            if (PrefHelper.getInstance().getString("guest_uuid", "").isEmpty()) {
                PrefHelper.getInstance().setString("guest_uuid", Utils.getRandomUUID());
            }

            startActivity(Intent.makeRestartActivityTask(getIntent().getComponent()));

        } else {

            PrefHelper.getInstance().setBoolean("is_guest_mode", false);
            PrefHelper.getInstance().setString("guest_uuid", "");

            exitActivityWithAnimation(new Intent(this, SignInActivity.class)
                    .putExtra("isSignUpVisible",
                            PrefHelper.getInstance().getBoolean("isSignUpVisible", true)));
        }
    }

    @Override
    public void onFailureOfLogoutUser(String msg, int statuscode) {
        Utils.showSnackBar(this, drawerLayout, msg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    public void setHeader(String title) {
        tvTitle.setText(title);
    }

    @Override
    public int getNumberOfRootFragments() {
        // Must match the three root cases handled in getRootFragment.
        return 3;
    }


    public interface clickListener {

    }

}
