/*
 * Lists the user's saved billing and shipping addresses so one can be picked and returned to the
 * caller, or a new one added. onCreate reads the mode flags and saved addresses from the launching
 * intent, styles the header, then asks the presenter for user details. The list itself is built
 * only in onSuccessOfGetUserDetails, from JSON address strings held on the UserModel singleton.
 * Tapping a card sends its address back as JSON with RESULT_OK, and a RESULT_OK return from the
 * add screen fetches the details again and rebuilds the list.
 */
package com.brisavan.base.cart.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.StateBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.checkout.CheckoutActivity;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener, AddressView {

    //region Parameters
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.llayout)
    public LinearLayout llayout;
    @BindView(R.id.rvAddressListing)
    public RecyclerView rvAddressListing;

    public AddressPresenterImpl presenter;
    public SelectAddressAdapter selectAddressAdapter;
    public LinearLayoutManager linearLayoutManager;
    public List<AddressBean> addressBeanList;

    /**
     * Mode flags from the intent: they choose the extra key a selection is returned under, and
     * with neither set, tapping a card returns nothing.
     */
    public boolean isForBillingAddress = false;
    public boolean isForShippingAddress = false;

    /**
     * JSON of a saved address; getStringExtra can replace the "" default with null, which is why
     * the code below checks for null before parsing.
     */
    public String shippingSavedaddress = "";
    public String billingSavedaddress = "";

    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.btnAddAddress)
    public AppCompatButton btnAddAddress;

    //endregion

    //region Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        this.presenter = new AddressPresenterImpl(this);

        if (getIntent() != null) {
            isForBillingAddress = getIntent().getBooleanExtra("isForBillingAddress", false);
            isForShippingAddress = getIntent().getBooleanExtra("isForShippingAddress", false);
            shippingSavedaddress = getIntent().getStringExtra("shippingSavedaddress");
            billingSavedaddress = getIntent().getStringExtra("billingSavedaddress");
        }

        // Both styling steps use fields filled by ButterKnife.bind above, so they must run after
        // it.
        setDesignViewsAndColor();
        setHeaderView();

        // setBodyView is only called from onSuccessOfGetUserDetails, so when this request is
        // skipped the list is never built.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
            presenter.getUserDetails(this, UserModel.getInstance().getUserId(), true);
        }

    }

    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());

        btnAddAddress.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        btnAddAddress.setBackgroundColor(ColorConfig.getInstance().getSecondaryColor());
        btnAddAddress.setText(StringUtils.getAppKeyValue(this, R.string.add_address));


    }

    public final void setHeaderView() {

        // Billing and shipping modes share the select title; with neither flag the screen is
        // titled as a shipping address.
        if (isForBillingAddress) {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.select_address));
        } else if (isForShippingAddress) {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.select_address));
        } else {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.shipping_address));
        }

        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());

        // Back clicks reach onClick, which closes the screen with exitActivityWithAnimation.
        ivBack.setOnClickListener(this);

    }

    public final void setBodyView() {

        // A new list and adapter are made on each call, so every user-details refresh replaces the
        // rows instead of appending to them.
        addressBeanList = new ArrayList<>();


        // Billing is added before shipping, so with both saved, row 0 is billing and row 1 is
        // shipping; text that is not valid AddressBean JSON makes Gson throw here.
        if (billingSavedaddress != null && !billingSavedaddress.isEmpty()) {
            addressBeanList.add(new Gson().fromJson(billingSavedaddress,
                    AddressBean.class));
        }
        if (shippingSavedaddress != null && !shippingSavedaddress.isEmpty()) {
            addressBeanList.add(new Gson().fromJson(shippingSavedaddress,
                    AddressBean.class));
        }

        // Only a billing and a shipping address can be stored
        if (addressBeanList.size() >= 2) {
            // Example: billing and shipping both saved gives a size of 2, so the add button is
            // hidden.
            btnAddAddress.setVisibility(View.GONE);
        }


        this.linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // This activity is passed as the click listener, so taps on every card land in onClick
        // below.
        this.selectAddressAdapter = new SelectAddressAdapter(this, addressBeanList, this);
        rvAddressListing.setLayoutManager(this.linearLayoutManager);
        rvAddressListing.setItemAnimator(new DefaultItemAnimator());
        rvAddressListing.setAdapter(this.selectAddressAdapter);

        btnAddAddress.setOnClickListener(this);


    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // One listener serves the back icon, the add button and every address card.
        switch (v.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
            case R.id.llOrder:
                // The tag is the AddressBean that the adapter's onBindViewHolder stored on the
                // card.
                AddressBean addressBean = (AddressBean) v.getTag();
                if (addressBean != null) {
                    Intent intent = new Intent();
                    // The address goes back under the same extra key this activity reads in
                    // onCreate, chosen by the mode flag.
                    String selectedAddress = new Gson().toJson(addressBean);
                    if (isForBillingAddress) {
                        intent.putExtra("billingSavedaddress", selectedAddress);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (isForShippingAddress) {
                        intent.putExtra("shippingSavedaddress", selectedAddress);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }
                break;
            case R.id.btnAddAddress:
                // Whichever flag is set, the add screen opens with isForAddShippingAddress true
                // and CheckoutActivity.REQUEST_CODE, the code onActivityResult waits for.
                if (isForBillingAddress) {
                    startActivitywithResult(new Intent(this,
                            AddAddressActivity.class)
                            .putExtra("isForAddShippingAddress", true)
                    , CheckoutActivity.REQUEST_CODE, false);
                } else {
                    startActivitywithResult(new Intent(this,
                            AddAddressActivity.class)
                            .putExtra("isForAddShippingAddress", true)
                    , CheckoutActivity.REQUEST_CODE, false);
                }
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for CheckoutActivity.REQUEST_CODE reloads; a cancelled add
        // screen leaves the list as it is.
        if (requestCode == CheckoutActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
                presenter.getUserDetails(this, UserModel.getInstance().getUserId(), true);
            }
        }
    }

    /**
     * The remaining AddressView callbacks do nothing; this screen only acts on the user-details
     * result.
     */
    @Override
    public void onShowProgress() {

    }

    @Override
    public void onHideProgress() {

    }

    @Override
    public void onSuccessOfAddAddress(String message) {

    }

    @Override
    public void onFailureOfAddAddress(String errorMessage, int code) {

    }

    @Override
    public void onSuccessOfGetUserDetails() {

        // The addresses on the UserModel singleton replace those from the intent; a null becomes
        // "" so setBodyView skips it.
        shippingSavedaddress = UserModel.getInstance().getShippingaddress();
        billingSavedaddress = UserModel.getInstance().getBillingaddress();

        if (shippingSavedaddress == null)
            shippingSavedaddress = "";

        if (billingSavedaddress == null)
            billingSavedaddress = "";
        setBodyView();

    }

    @Override
    public void onFailureOfGetUserDetails(String errorMessage, int code) {

    }

    @Override
    public void onSuccessOfAddressConfiguration(String message) {

    }

    @Override
    public void onFailureOfAddressConfiguration(String errorMessage, int code) {

    }

    @Override
    public void onSuccessOfCountryListing(List<CountryBean> lstCountries) {

    }

    @Override
    public void onFailureOfCountryListing(String errorMessage, int code) {

    }

    @Override
    public void onSuccessOfStateListing(List<StateBean> lstStates, boolean isForMainScreen) {

    }

    @Override
    public void onSuccessOfCityListing(List<CitiesBean> lstCities, boolean isForMainScreen) {

    }

    @Override
    public void onFailureOfCityListing(String errorMessage, int code) {

    }

    @Override
    public void onSuccessOfProceedToCheckout(Object resultData) {

    }

    @Override
    public void onSuccessOfCartCounterCheckout(int count) {

    }

    @Override
    public void onFailureOfProceedToCheckout(String errorMessage, int code) {

    }
    //endregion

}
