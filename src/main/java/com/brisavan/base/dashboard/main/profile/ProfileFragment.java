/*
 * Builds the account menu for either a signed-in user or a guest. onCreateView inflates the layout
 * and binds the view fields through ButterKnife. onViewCreated then runs setDesignViewsAndColor,
 * which sets colours, localized labels and user details, and after it initViews, which sets the
 * header, click listeners and row visibility. Config flags (inquiry mode, multi-language support)
 * and the "is_guest_mode" preference decide which rows and labels appear, and guest mode overrides
 * the defaults set just before it. onResume reloads the profile picture, and onClick sends each
 * tapped row to an activity through the host, or asks the host to show the logout dialog.
 */
package com.brisavan.base.dashboard.main.profile;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.BaseFragment;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.address.SelectAddressActivity;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.language.LanguageActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.orders.OrderListingActivity;
import com.brisavan.base.profile.ProfileActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.StringUtils;

/**
 * This one fragment is the click listener for all five tappable rows, and onClick tells them apart
 * by view id.
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.llHeader)
    public FrameLayout llHeader;

    @BindView(R.id.ivUserProfile)
    public AppCompatImageView ivUserProfile;

    @BindView(R.id.tvUserName)
    public AppCompatTextView tvUserName;

    @BindView(R.id.tvCompanyName)
    public AppCompatTextView tvCompanyName;

    @BindView(R.id.tvProfile)
    public AppCompatTextView tvProfile;

    @BindView(R.id.llMyProfile)
    public LinearLayout llMyProfile;

    @BindView(R.id.tvMenuIsInquiry)
    public AppCompatTextView tvMenuIsInquiry;

    @BindView(R.id.llOrder)
    public LinearLayout llOrder;

    @BindView(R.id.btnLogout)
    public ButtonRalewayRegular btnLogout;

    @BindView(R.id.tvOrderCount)
    public AppCompatTextView tvOrderCount;

    @BindView(R.id.tvShippingAddress)
    public AppCompatTextView tvShippingAddress;

    @BindView(R.id.tvShippingAddressLbl)
    public AppCompatTextView tvShippingAddressLbl;

    @BindView(R.id.llShippingAddress)
    public LinearLayout llShippingAddress;

    @BindView(R.id.tvSettingsLbl)
    public AppCompatTextView tvSettingsLbl;

    @BindView(R.id.llChooseLanguage)
    public LinearLayout llChooseLanguage;

    @BindView(R.id.lblLanguage)
    public AppCompatTextView lblLanguage;

    @BindView(R.id.llUserDetail)
    public LinearLayout llUserDetail;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment system attaches it
        // itself. The inherited rootView and unbinder fields keep the view and its binding, and
        // the binding sets every @BindView field before anything below reads them.
        rootView = inflater.inflate(R.layout.fragment_profile_menu, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both calls need the bound views from onCreateView. They run in this order so labels and
        // colours are in place before visibility and listeners are set.
        setDesignViewsAndColor();
        initViews();
    }


    public final void setDesignViewsAndColor() {
        tvUserName.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvCompanyName.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvMenuIsInquiry.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvProfile.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvShippingAddress.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvOrderCount.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvSettingsLbl.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvShippingAddressLbl.setTextColor(ColorConfig.getInstance().getBlackColor());
        // Text views take the configured black colour, while the logout button takes the
        // configured button text colour.
        btnLogout.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        // The rounded blue background is tinted with the configured secondary colour and then set
        // as the logout button's background, so the button follows the theme colours rather than
        // the drawable's own colour.
        Drawable mDrawable = AppCompatResources.getDrawable(activity, R.drawable.bg_btn_rounded_blue);
        mDrawable.setTint(ColorConfig.getInstance().getSecondaryColor());
        btnLogout.setBackground(mDrawable);

        // Inquiry mode turns the orders row into an inquiries row; only its label changes here,
        // and it still opens OrderListingActivity.
        if (Config.getInstance().isInquiryMode()) {
            tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(activity, R.string.my_inquiry));
        } else {
            tvMenuIsInquiry.setText(StringUtils.getAppKeyValue(activity, R.string.my_orders));
        }

        tvShippingAddress.setText(StringUtils.getAppKeyValue(activity, R.string.shipping_address));
        tvProfile.setText(StringUtils.getAppKeyValue(activity, R.string.str_settings));
        tvSettingsLbl.setText(StringUtils.getAppKeyValue(activity, R.string.str_profile_notification_password));
        btnLogout.setText(StringUtils.getAppKeyValue(activity, R.string.str_logout));
        lblLanguage.setText(StringUtils.getAppKeyValue(activity, R.string.str_language));

        // Without a UserModel instance the name, company and picture stay as the layout left them.
        if (UserModel.getInstance() != null) {
            String name = UserModel.getInstance().getUserName();
            tvUserName.setText(name);
            tvCompanyName.setText(UserModel.getInstance().getUserCompanyName());

            // The picture value is turned into text with String.valueOf before ApiList builds the
            // image address from it, and no image is loaded when it is null.
            if (UserModel.getInstance().getProfilepic() != null) {
                GlideImage.setProfileImage(activity, ApiList.getProfileImage(String.valueOf(UserModel.getInstance().getProfilepic())), ivUserProfile);
            }
        }

        // This check must follow the label assignments above: for a guest it replaces the profile
        // row label with the guest label and the settings label with the login/sign-up text.
        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            tvProfile.setText(StringUtils.getAppKeyValue(activity, R.string.guest_user));
            tvSettingsLbl.setText(StringUtils.getAppKeyValue(activity, R.string.str_login_signup));
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The picture is loaded again on every resume, in addition to the load in
        // setDesignViewsAndColor, but never for a guest. The ivUserProfile check skips the load
        // once unbind has cleared the field.
        if (!PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            if (UserModel.getInstance() != null && UserModel.getInstance().getProfilepic() != null && ivUserProfile != null)
                GlideImage.setProfileImage(activity, ApiList.getProfileImage(String.valueOf(UserModel.getInstance().getProfilepic())), ivUserProfile);
        }
    }

    public final void initViews() {
        // The host activity's header is set to the localized "account" text each time the views
        // are set up.
        activity.setHeader(StringUtils.getAppKeyValue(activity, R.string.account));
        llMyProfile.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        llShippingAddress.setOnClickListener(this);
        llChooseLanguage.setOnClickListener(this);

        // The language row appears only when the app supports more than one language.
        if (Config.getInstance().isMultiLanguageSupport()) {
            llChooseLanguage.setVisibility(View.VISIBLE);
        } else {
            llChooseLanguage.setVisibility(View.GONE);
        }

        if (Config.getInstance().isInquiryMode()) {
            llShippingAddress.setVisibility(View.GONE);
        } else {
            llShippingAddress.setVisibility(View.VISIBLE);
        }

        // The guest block runs after the inquiry-mode check, so a guest never sees the shipping
        // row even when inquiry mode is off. It also hides orders, user details and logout.
        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
            llShippingAddress.setVisibility(View.GONE);
            llOrder.setVisibility(View.GONE);
            llUserDetail.setVisibility(View.GONE);
            btnLogout.setVisibility(View.GONE);
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llMyProfile:
                // For a guest, the profile row opens SignInActivity instead, passing the stored
                // "isSignUpVisible" flag (true when unset), and returns so that the user checks
                // below are skipped.
                if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                    activity.startActivitywithAnimation(new Intent(activity, SignInActivity.class)
                            .putExtra("isSignUpVisible", PrefHelper.getInstance().getBoolean("isSignUpVisible", true)), false);
                    return;
                }
                if (UserModel.getInstance() != null) {
                    // Only a user whose role id is 2 reaches ProfileActivity; for any other role,
                    // or with no UserModel, tapping the row does nothing.
                    if (UserModel.getInstance().getUserRoleId() == 2) {
                        activity.startActivitywithAnimation(new Intent(activity, ProfileActivity.class), false);
                    }
                }
                break;
            case R.id.llChooseLanguage:
                // The "isFromProfile" extra tells LanguageActivity that it was opened from this
                // menu.
                activity.startActivitywithAnimation(new Intent(activity, LanguageActivity.class)
                        .putExtra("isFromProfile", true), false);
                break;

            case R.id.llOrder:
                activity.startActivitywithAnimation(new Intent(activity, OrderListingActivity.class), false);
                break;
            case R.id.btnLogout:
                // Logout is left wholly to the host activity's dialog, and this fragment clears no
                // state itself.
                activity.showLogoutDialog();
                break;
            case R.id.llShippingAddress:
                activity.startActivitywithAnimation(new Intent(activity, SelectAddressActivity.class), false);
                break;
        }
    }
}
