/*
 * Connects MainDashboardActivity's view fields to the views under a source view, and later
 * disconnects them, as ButterKnife's Unbinder. The constructor looks up each id in source and
 * stores the type-checked result in the matching field of target. unbind reverses this by clearing
 * target and nulling the same fields in the same order. The toolbar icons and counters, the bottom
 * navigation and the drawer's menu rows and labels are all bound here, so every one of these ids
 * must exist under source.
 */
package com.brisavan.base.dashboard.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainDashboardActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
     */
    public MainDashboardActivity target;

    /**
     * Each findRequiredViewAsType call finds the id under source and casts the view to the given
     * class. It throws IllegalStateException when the view is missing or of another type, and the
     * quoted text names the field in that message. The lookups run in order, so a failure part way
     * through leaves the earlier fields of target already set.
     */
    public MainDashboardActivity_ViewBinding(MainDashboardActivity target, View source) {
        this.target = target;


        // Adding a view to the activity means adding a lookup here and a matching null assignment
        // in unbind. The two lists are kept in the same order so they can be compared line by
        // line.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigationView.class);
        // Several image views use the fully qualified AppCompatImageView name because that class
        // is not imported in this file.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", androidx.appcompat.widget.AppCompatImageView.class);
        // TextViewRalewaySemibold, TextViewRalewayMedium and TextViewRalewayRegular come from the
        // app's utils package. The checked cast fails if the layout declares a different text view
        // class at that id.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewRalewaySemibold.class);
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", androidx.appcompat.widget.AppCompatImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", androidx.appcompat.widget.AppCompatImageView.class);
        target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", androidx.appcompat.widget.AppCompatImageView.class);
        target.ivGoldPrice = Utils.findRequiredViewAsType(source, R.id.ivGoldPrice, "field 'ivGoldPrice'", androidx.appcompat.widget.AppCompatImageView.class);
        target.tvNotificationCounter = Utils.findRequiredViewAsType(source, R.id.tvNotificationCounter, "field 'tvNotificationCounter'", TextViewRalewayMedium.class);
        // The field ivCart is filled from the view with id ivThird, so renaming either the field
        // or the id means changing this line. The description string names the field, not the id.
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", androidx.appcompat.widget.AppCompatImageView.class);
        target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", TextViewRalewayMedium.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextViewRalewaySemibold.class);
        target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvMobileNumber, "field 'tvMobileNumber'", TextViewRalewayRegular.class);
        target.rlHeaderProfile = Utils.findRequiredViewAsType(source, R.id.rlHeaderProfile, "field 'rlHeaderProfile'", LinearLayout.class);
        target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
        target.tvMenuIsInquiry = Utils.findRequiredViewAsType(source, R.id.tvMenuIsInquiry, "field 'tvMenuIsInquiry'", TextViewRalewaySemibold.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
        target.tvMenuRequestProduct = Utils.findRequiredViewAsType(source, R.id.tvMenuRequestProduct, "field 'tvMenuRequestProduct'", TextViewRalewaySemibold.class);
        target.llRequestProduct = Utils.findRequiredViewAsType(source, R.id.llRequestProduct, "field 'llRequestProduct'", LinearLayout.class);
        target.tvNotificationCnt = Utils.findRequiredViewAsType(source, R.id.tvNotificationCnt, "field 'tvNotificationCnt'", TextViewRalewaySemibold.class);
        target.llNotification = Utils.findRequiredViewAsType(source, R.id.llNotification, "field 'llNotification'", LinearLayout.class);
        target.llContactUs = Utils.findRequiredViewAsType(source, R.id.llContactUs, "field 'llContactUs'", LinearLayout.class);
        target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.llPrivacyPolicy, "field 'llPrivacyPolicy'", LinearLayout.class);
        target.llLogout = Utils.findRequiredViewAsType(source, R.id.llLogout, "field 'llLogout'", LinearLayout.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextViewRalewaySemibold.class);
        // nav_view must be a Material NavigationView and drawer_layout an AndroidX DrawerLayout,
        // or the type check throws.
        target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
        target.tvlblNotification = Utils.findRequiredViewAsType(source, R.id.tvlblNotification, "field 'tvlblNotification'", TextViewRalewaySemibold.class);
        target.tvMenuContactUs = Utils.findRequiredViewAsType(source, R.id.tvMenuContactUs, "field 'tvMenuContactUs'", TextViewRalewaySemibold.class);
        target.tvMenuPrivacy = Utils.findRequiredViewAsType(source, R.id.tvMenuPrivacy, "field 'tvMenuPrivacy'", TextViewRalewaySemibold.class);
        target.tvMenuLogout = Utils.findRequiredViewAsType(source, R.id.tvMenuLogout, "field 'tvMenuLogout'", TextViewRalewaySemibold.class);
        target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextViewRalewaySemibold.class);
        target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.llAboutUs, "field 'llAboutUs'", LinearLayout.class);
        target.tvMenuAboutUs = Utils.findRequiredViewAsType(source, R.id.tvMenuAboutUs, "field 'tvMenuAboutUs'", TextViewRalewaySemibold.class);
        target.tvMenuDownloadBrochure = Utils.findRequiredViewAsType(source, R.id.tvMenuDownloadBrochure, "field 'tvMenuDownloadBrochure'", TextViewRalewaySemibold.class);
        target.ivBizonApp = Utils.findRequiredViewAsType(source, R.id.ivBizonApp, "field 'ivBizonApp'", androidx.appcompat.widget.AppCompatImageView.class);
        // profile_image must be a CircleImageView from the hdodenhof circleimageview library.
        target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
        target.llReferFriend = Utils.findRequiredViewAsType(source, R.id.llReferFriend, "field 'llReferFriend'", LinearLayout.class);
        target.llRateApp = Utils.findRequiredViewAsType(source, R.id.llRateApp, "field 'llRateApp'", LinearLayout.class);
        target.llDownloadBrochure = Utils.findRequiredViewAsType(source, R.id.llDownloadBrochure, "field 'llDownloadBrochure'", LinearLayout.class);
        target.tvreferfriend = Utils.findRequiredViewAsType(source, R.id.tvreferfriend, "field 'tvreferfriend'", androidx.appcompat.widget.AppCompatTextView.class);
        target.tvrateApp = Utils.findRequiredViewAsType(source, R.id.tvrateApp, "field 'tvrateApp'", androidx.appcompat.widget.AppCompatTextView.class);
        target.tvMenuFeedback = Utils.findRequiredViewAsType(source, R.id.tvMenuFeedback, "field 'tvMenuFeedback'", androidx.appcompat.widget.AppCompatTextView.class);
        target.tvMenuCategory = Utils.findRequiredViewAsType(source, R.id.tvMenuCategory, "field 'tvMenuCategory'", androidx.appcompat.widget.AppCompatTextView.class);
        target.llFeedback = Utils.findRequiredViewAsType(source, R.id.llFeedback, "field 'llFeedback'", LinearLayout.class);
        target.llCategory = Utils.findRequiredViewAsType(source, R.id.llCategory, "field 'llCategory'", LinearLayout.class);
        // Bound as a plain RecyclerView; no adapter or layout manager is set here.
        target.rvCategoryListing = Utils.findRequiredViewAsType(source, R.id.rvCategoryListing, "field 'rvCategoryListing'", RecyclerView.class);
        target.ivMenuCategoryArrow = Utils.findRequiredViewAsType(source, R.id.ivMenuCategoryArrow, "field 'ivMenuCategoryArrow'", androidx.appcompat.widget.AppCompatImageView.class);
        // findRequiredView does no type check and returns a plain View, so only a missing id
        // throws here.
        target.viewMenuCategory = Utils.findRequiredView(source, R.id.viewMenuCategory, "field 'viewMenuCategory'");
        target.tvMenuCollections = Utils.findRequiredViewAsType(source, R.id.tvMenuCollections, "field 'tvMenuCollections'", androidx.appcompat.widget.AppCompatTextView.class);
        target.llCollections = Utils.findRequiredViewAsType(source, R.id.llCollections, "field 'llCollections'", LinearLayout.class);

    }

    /**
     * Drops this binding's reference to the activity and sets every bound field back to null, so
     * the activity holds none of these view references after this returns.
     */
    @Override
    public void unbind() {
        MainDashboardActivity target = this.target;
        // A second unbind finds target already cleared and throws IllegalStateException, so each
        // binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, while the local copy keeps the activity reachable for
        // the assignments that follow.
        this.target = null;


        // Nulls the fields in the same order the constructor bound them; a field left out here
        // would keep its view referenced after unbind.
        target.container = null;
        target.bottomNavigation = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivFirst = null;
        target.ivShare = null;
        target.ivSecond = null;
        target.ivGoldPrice = null;
        target.tvNotificationCounter = null;
        // ivCart is cleared under its field name, matching the ivThird lookup in the constructor.
        target.ivCart = null;
        target.tvCartCounter = null;
        target.llMenu = null;
        target.tvUserName = null;
        target.tvMobileNumber = null;
        target.rlHeaderProfile = null;
        target.llProfile = null;
        target.tvMenuIsInquiry = null;
        target.llOrder = null;
        target.tvMenuRequestProduct = null;
        target.llRequestProduct = null;
        target.tvNotificationCnt = null;
        target.llNotification = null;
        target.llContactUs = null;
        target.llPrivacyPolicy = null;
        target.llLogout = null;
        target.tvVersion = null;
        target.navView = null;
        target.drawerLayout = null;
        target.llHeaderMain = null;
        target.tvlblNotification = null;
        target.tvMenuContactUs = null;
        target.tvMenuPrivacy = null;
        target.tvMenuLogout = null;
        target.tvPrivacyPolicy = null;
        target.llAboutUs = null;
        target.tvMenuAboutUs = null;
        target.tvMenuDownloadBrochure = null;
        target.ivBizonApp = null;
        target.profile_image = null;
        target.llReferFriend = null;
        target.llRateApp = null;
        target.llDownloadBrochure = null;
        target.tvreferfriend = null;
        target.tvrateApp = null;
        target.tvMenuFeedback = null;
        target.tvMenuCategory = null;
        target.llFeedback = null;
        target.llCategory = null;
        target.rvCategoryListing = null;
        target.ivMenuCategoryArrow = null;
        // viewMenuCategory is cleared like the typed fields even though it was found without a
        // type check.
        target.viewMenuCategory = null;
        target.tvMenuCollections = null;
        target.llCollections = null;

    }
}
