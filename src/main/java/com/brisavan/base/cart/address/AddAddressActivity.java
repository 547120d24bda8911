/*
 * Screen that collects one address, checks it against a server-supplied field configuration, and
 * submits it through AddressPresenterImpl. It then returns the saved address to the caller as an
 * activity result. Startup is a chain of presenter callbacks: the configuration answer, or the
 * built-in default on failure, leads to reading the intent's mode flags, building the country,
 * state and city spinners and requesting countries. The country answer then either prefills from
 * the passed address or asks for user details. Each spinner list keeps a placeholder at index 0,
 * so a spinner position equals its list index and position 0 means nothing chosen. Choosing a
 * country fetches its states and choosing a state fetches its cities; the one-shot
 * isFirstTimeState and isFirstTimeCity flags carry a prefill's stored state and city through those
 * answers.
 */
package com.brisavan.base.cart.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.bean.SignUpFieldsBean;
import com.brisavan.base.bean.StateBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.UpdateAddressBean;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.databinding.ActivityAddressBinding;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener, AddressView {

    /**
     * Inflated in onCreate; every view access goes through it, so nothing that touches views may
     * run before onCreate assigns it.
     */
    public ActivityAddressBinding binding;
    /**
     * Receives every request; its answers come back through the AddressView callbacks below, and
     * each callback decides the screen's next step.
     */
    public AddressPresenterImpl presenter;

    /**
     * Stays null unless the shared UserModel holds a user id when initializeViewControls runs. It
     * is passed unchanged to the user-details and add-address requests.
     */
    public UUID userId = null;
    /**
     * Each adapter is replaced by a new one whenever its list is rebuilt, rather than being
     * notified of the change.
     */
    public CustomCountryAdapter countryArrayAdapter;
    public CustomStateAdapter stateArrayAdapter;
    public CustomCityAdapter cityArrayAdapter;

    /**
     * One-shot prefill flags. setDatainViews sets isFirstTimeState just before selecting the
     * stored country. The next state listing clears it, selects the stored state and sets
     * isFirstTimeCity, and the next city listing clears that flag and selects the stored city.
     */
    public boolean isFirstTimeState = false;
    public boolean isFirstTimeCity = false;

    /**
     * The country and the state whose states and cities were asked for last: a spinner may report
     * the same selection twice, and the prefill above expects one answer per selection.
     */
    public CountryBean statesAskedFor = null;
    /**
     * Also read by Validate when the state row is hidden, where it is the only record of which
     * state's cities were loaded. The hidden-row paths in onSuccessOfStateListing set it directly,
     * since no spinner selection happens there.
     */
    public StateBean citiesAskedFor = null;

    /**
     * Each list holds a localized placeholder at index 0 followed by the server's entries, so
     * index 0 means nothing chosen and real entries start at 1.
     */
    public List<CountryBean> countryBeanList = new ArrayList<>();
    public List<StateBean> stateBeanList = new ArrayList<>();
    public List<CitiesBean> cityBeanList = new ArrayList<>();

    /**
     * minLenthName comes from an integer resource. maxLengthCellNo is parsed from the configured
     * digit limit and serves both as the typing cap and as the length a mandatory number must
     * reach.
     */
    public int minLenthName, maxLengthCellNo;
    /**
     * Request bodies built only in Validate. A mode that fills just one of them leaves the other
     * null, or as an earlier submit left it.
     */
    public JSONObject deliveryJsonObject;
    public JSONObject shippingJsonObject;

    /**
     * Saved addresses read from UserModel once user details arrive; a null from the model becomes
     * an empty string.
     */
    public String billingSavedaddress = "";
    public String shippingSavedaddress = "";
    /**
     * JSON of the address being edited, read from the intent only in billing or shipping mode. It
     * is parsed as UpdateAddressBean for the text fields and as AddressBean for the stored state
     * and city ids.
     */
    public String selectedAddress = "";
    /**
     * Mode flags from the intent. They decide what follows the country listing, which JSON body
     * Validate fills and which extra onSuccessOfAddAddress returns; when several are true, the
     * earlier test in each if-else chain wins.
     */
    public boolean isForAddAddress = false;
    public boolean isForBillingAddress = false;
    public boolean isForShippingAddress = false;
    public boolean isForAddShippingAddress = false;
    /**
     * Defaults that apply until setSignUpFields overwrites them: only name, mobile and email start
     * as mandatory. A flag matters only while its row is VISIBLE, because every validator passes a
     * row that is not.
     */
    public boolean isNameMandatory = true;
    public boolean isCellMandatory = true;
    public boolean isEmailMandatory = true;
    public boolean isCompanyMandatory = false;
    public boolean isGSTINMandatory = false;
    public boolean isAddressLine1Mandatory = false;
    public boolean isAddressLine2Mandatory = false;
    public boolean isStreetNumberMandatory = false;
    public boolean isBuildingMandatory = false;
    public boolean isZoneMandatory = false;
    public boolean isUnitMandatory = false;
    public boolean isLandmarkMandatory = false;
    public boolean isPinCodeMandatory = false;
    public boolean isCountryMandatory = false;
    public boolean isStateMandatory = false;
    public boolean isCityMandatory = false;
    /**
     * Built-in configuration, parsed only when the configuration request fails; a successful
     * answer replaces it. It keeps all sixteen fields visible, makes company, GSTIN, zone, street,
     * building and unit optional, and makes the other ten mandatory.
     */
    public String addressFieldsString = "[{\"id\":1,\"field_name\":\"name\",\"visible\":1,\"mandatory\":1},{\"id\":2,\"field_name\":\"mobile_number\",\"visible\":1,\"mandatory\":1},{\"id\":3,\"field_name\":\"email_address\",\"visible\":1,\"mandatory\":1},{\"id\":4,\"field_name\":\"company_name\",\"visible\":1,\"mandatory\":0},{\"id\":5,\"field_name\":\"gstin\",\"visible\":1,\"mandatory\":0},{\"id\":6,\"field_name\":\"address_line_1\",\"visible\":1,\"mandatory\":1},{\"id\":7,\"field_name\":\"address_line_2\",\"visible\":1,\"mandatory\":1},{\"id\":8,\"field_name\":\"landmark\",\"visible\":1,\"mandatory\":1},{\"id\":9,\"field_name\":\"pincode\",\"visible\":1,\"mandatory\":1},{\"id\":10,\"field_name\":\"country\",\"visible\":1,\"mandatory\":1},{\"id\":11,\"field_name\":\"state\",\"visible\":1,\"mandatory\":1},{\"id\":12,\"field_name\":\"city\",\"visible\":1,\"mandatory\":1},{\"id\":13,\"field_name\":\"zone_number\",\"visible\":1,\"mandatory\":0},{\"id\":14,\"field_name\":\"street_number\",\"visible\":1,\"mandatory\":0},{\"id\":15,\"field_name\":\"building_number\",\"visible\":1,\"mandatory\":0},{\"id\":16,\"field_name\":\"unit_number\",\"visible\":1,\"mandatory\":0}]";
    /**
     * Parsed field list that setSignUpFields applies. It stays empty when the successful
     * configuration answer is null or blank.
     */
    public ArrayList<SignUpFieldsBean> addressFieldsBeans = new ArrayList<>();

    /**
     * Only colours and the presenter are set up here. Spinners, listeners and click handling are
     * put in place only once one of the configuration callbacks runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setDesignViewsAndColor();
        presenter = new AddressPresenterImpl(this);
        presenter.getAddressConfiguration(this, true);
    }

    /**
     * Applies theme colours from ColorConfig and the localized save label and four hints, all
     * looked up through StringUtils.
     */
    public final void setDesignViewsAndColor() {
        binding.toolbarBinding.llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        binding.toolbarBinding.tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        binding.btnAddAddress.setTextColor(ColorConfig.getInstance().getButtonTextColor());
        binding.btnAddAddress.setBackgroundColor(ColorConfig.getInstance().getSecondaryColor());
        binding.btnAddAddress.setText(StringUtils.getAppKeyValue(this, R.string.save_details));
        binding.tilZone.setHint(StringUtils.getAppKeyValue(this, R.string.str_zone_number));
        binding.tilStreetNumber.setHint(StringUtils.getAppKeyValue(this, R.string.str_street_number));
        binding.tilBuildingName.setHint(StringUtils.getAppKeyValue(this, R.string.str_building_number));
        binding.tilUnit.setHint(StringUtils.getAppKeyValue(this, R.string.str_unit_number));
    }

    /**
     * Shows a back arrow tinted with the icon colour; its clicks reach onClick, which leaves the
     * screen.
     */
    public final void setHeaderView() {
        binding.toolbarBinding.tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.add_address));
        binding.toolbarBinding.ivBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(binding.toolbarBinding.ivBack, ColorConfig.getInstance().getIconsColor());
        binding.toolbarBinding.ivBack.setOnClickListener(this);
    }

    /**
     * Runs once the configuration is known. The mode flags must be read before setBodyView,
     * because setBodyView sends the country request and onSuccessOfCountryListing branches on
     * those flags.
     */
    public void initializeViewControls() {
        if (getIntent() != null) {
            isForAddAddress = getIntent().getBooleanExtra("isForAddAddress", false);
            isForBillingAddress = getIntent().getBooleanExtra("isForBillingAddress", false);
            isForShippingAddress = getIntent().getBooleanExtra("isForShippingAddress", false);
            isForAddShippingAddress = getIntent().getBooleanExtra("isForAddShippingAddress", false);
            getIntent().getBooleanExtra("isSame", false);
            if (isForBillingAddress || isForShippingAddress)
                selectedAddress = getIntent().getStringExtra("selectedAddress");
        }
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null)
            userId = UserModel.getInstance().getUserId();
        minLenthName = getResources().getInteger(R.integer.min_length_name);
        // Integer.parseInt throws NumberFormatException if the configured limit is not a plain
        // integer.
        maxLengthCellNo = Integer.parseInt(Config.getInstance().getCellNumberDigitLimit());
        setHeaderView();
        setBodyView();
    }

    /**
     * Each entry sets one field's mandatory flag (1 means mandatory, any other value optional) and
     * shows or hides its row. Unknown names are ignored, and fields missing from the list keep
     * their defaults and current visibility. When a name repeats, the later entry wins.
     */
    public void setSignUpFields() {
        if (addressFieldsBeans != null && addressFieldsBeans.size() > 0) {
            for (int i = 0; i < addressFieldsBeans.size(); i++) {
                SignUpFieldsBean signUpFieldsBean = addressFieldsBeans.get(i);
                switch (signUpFieldsBean.getFieldName()) {
                    case "name":
                        isNameMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("name", signUpFieldsBean.getVisible(), binding.llName);
                        break;
                    case "mobile_number":
                        isCellMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("mobile_number", signUpFieldsBean.getVisible(), binding.llMobileNumber);
                        break;
                    case "email_address":
                        isEmailMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("email_address", signUpFieldsBean.getVisible(), binding.llEmail);
                        break;
                    case "company_name":
                        isCompanyMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("company_name", signUpFieldsBean.getVisible(), binding.llCompanyName);
                        break;
                    case "gstin":
                        isGSTINMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("gstin", signUpFieldsBean.getVisible(), binding.llGSTIN);
                        break;
                    case "address_line_1":
                        isAddressLine1Mandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("address_line_1", signUpFieldsBean.getVisible(), binding.llAddressLine1);
                        break;
                    case "address_line_2":
                        isAddressLine2Mandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("address_line_2", signUpFieldsBean.getVisible(), binding.llAddressLine2);
                        break;
                    case "landmark":
                        isLandmarkMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("landmark", signUpFieldsBean.getVisible(), binding.llLandmark);
                        break;
                    case "pincode":
                        isPinCodeMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("pincode", signUpFieldsBean.getVisible(), binding.llPinCode);
                        break;
                    case "country":
                        isCountryMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("country", signUpFieldsBean.getVisible(), binding.llCountry);
                        break;
                    case "state":
                        isStateMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("state", signUpFieldsBean.getVisible(), binding.llState);
                        break;
                    case "city":
                        isCityMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("city", signUpFieldsBean.getVisible(), binding.llCity);
                        break;
                    case "zone_number":
                        isZoneMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("zone_number", signUpFieldsBean.getVisible(), binding.llZone);
                        break;
                    case "street_number":
                        isStreetNumberMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("street_number", signUpFieldsBean.getVisible(), binding.llStreetNumber);
                        break;
                    case "building_number":
                        isBuildingMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("building_number", signUpFieldsBean.getVisible(), binding.llBuildingNumber);
                        break;
                    case "unit_number":
                        isUnitMandatory = signUpFieldsBean.getMandatory() == 1 ? true : false;
                        setVisibleFields("unit_number", signUpFieldsBean.getVisible(), binding.llUnit);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Caps typed mobile digits at the configured limit, seeds each spinner with only its
     * placeholder, asks for countries, and wires the cascading selection listeners.
     */
    public final void setBodyView() {
        binding.etMobileNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(Config.getInstance().getCellNumberDigitLimit()))});
        binding.btnAddAddress.setOnClickListener(this);
        // Country placeholder; onSuccessOfCountryListing rebuilds the list the same way, with the
        // server's countries after it.
        CountryBean countryBean = new CountryBean(StringUtils.getAppKeyValue(this, R.string.select_dash));
        countryBeanList.add(countryBean);
        //Add placeholder State and City in List by default
        StateBean stateBean = new StateBean(StringUtils.getAppKeyValue(this, R.string.select_dash));
        stateBeanList.add(stateBean);
        CitiesBean citiesBean = new CitiesBean(StringUtils.getAppKeyValue(this, R.string.select_dash));
        cityBeanList.add(citiesBean);
        // Each adapter is built from its list, so a spinner position is the matching list index;
        // every selection handler and Validate rely on this.
        countryArrayAdapter = new CustomCountryAdapter(this, R.layout.layout_spinner_items, countryBeanList);
        binding.spCountry.setAdapter(countryArrayAdapter);
        stateArrayAdapter = new CustomStateAdapter(this, R.layout.layout_spinner_items, stateBeanList);
        binding.spState.setAdapter(stateArrayAdapter);
        cityArrayAdapter = new CustomCityAdapter(this, R.layout.layout_spinner_items, cityBeanList);
        binding.spCity.setAdapter(cityArrayAdapter);
        presenter.getCountryListing(this, true);
        binding.spCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the placeholder. Choosing position 3, for example, requests states
                // using countryBeanList.get(3)'s id converted to a string.
                if (i != 0 && countryBeanList != null && countryBeanList.size() > 0 && countryBeanList.size() >= i) {
                    // Compared by reference: if the same country object is reported again, no
                    // second request is sent.
                    if (countryBeanList.get(i) != statesAskedFor) {
                        statesAskedFor = countryBeanList.get(i);
                        presenter.getStateListing(AddAddressActivity.this, String.valueOf(countryBeanList.get(i).getId()), false, true);
                    }
                } else {
                    // Clearing the memo lets the same country be requested again later. The state
                    // list drops back to the placeholder alone.
                    statesAskedFor = null;
                    resetSpinner(binding.spState);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        binding.spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors the country listener one level down. A real state requests its cities
                // once per selected object, and the placeholder clears the memo and empties the
                // city list.
                if (i != 0 && stateBeanList != null && stateBeanList.size() > 0 && stateBeanList.size() >= i) {
                    if (stateBeanList.get(i) != citiesAskedFor) {
                        citiesAskedFor = stateBeanList.get(i);
                        presenter.getCityListing(AddAddressActivity.this, String.valueOf(stateBeanList.get(i).getId()), false, true);
                    }
                } else {
                    citiesAskedFor = null;
                    resetSpinner(binding.spCity);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Only visible decides: 0 hides the row with GONE and any other value shows it. Validators
     * treat a hidden row as valid, and Validate uses the state row's visibility to choose where
     * state_id comes from.
     */
    public void setVisibleFields(String fieldName, int visible, View view) {
        if (visible == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cuts the given list down to its placeholder and installs a new adapter. Any spinner other
     * than spState or spCity is left untouched.
     */
    public void resetSpinner(AppCompatSpinner appCompatSpinner) {
        if (appCompatSpinner == binding.spState) {
            stateBeanList.clear();
            StateBean stateBean = new StateBean(StringUtils.getAppKeyValue(AddAddressActivity.this, R.string.select_dash));
            stateBeanList.add(stateBean);
            stateArrayAdapter = new CustomStateAdapter(AddAddressActivity.this, R.layout.layout_spinner_items, stateBeanList);
            binding.spState.setAdapter(stateArrayAdapter);
        } else if (appCompatSpinner == binding.spCity) {
            cityBeanList.clear();
            CitiesBean citiesBean = new CitiesBean(StringUtils.getAppKeyValue(AddAddressActivity.this, R.string.select_dash));
            cityBeanList.add(citiesBean);
            cityArrayAdapter = new CustomCityAdapter(AddAddressActivity.this, R.layout.layout_spinner_items, cityBeanList);
            binding.spCity.setAdapter(cityArrayAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnAddAddress) {
            Validate();
        } else if (id == R.id.ivBack) {
            exitActivityWithAnimation();
        }
    }

    /**
     * isValidForm runs first and marks the first failing field. Only when every check passes are
     * the ids read and the body sent. The per-flag checks that follow call the same validators
     * again but mark no field.
     */
    public void Validate() {
        if (isValidForm()) {
            if (isNameMandatory && !isValidName()) return;
            if (isCellMandatory && !isValidCellNo()) return;
            if (isEmailMandatory && !isValidEmail()) return;
            if (isGSTINMandatory && !isValidGSTIN()) return;
            if (isCompanyMandatory && !isValidCompanyName()) return;
            if (isAddressLine1Mandatory && !isValidAddressLine1()) return;
            if (isAddressLine2Mandatory && !isValidAddressLine2()) return;
            if (isLandmarkMandatory && !isValidLandmark()) return;
            if (isStreetNumberMandatory && !isValidStreetNumber()) return;
            if (isBuildingMandatory && !isValidBuildingName()) return;
            if (isZoneMandatory && !isValidZone()) return;
            if (isUnitMandatory && !isValidUnit()) return;
            if (isPinCodeMandatory && !isValidPinCode()) return;
            if (isCountryMandatory && !isValidCountry()) return;
            if (isStateMandatory && !isValidState()) return;
            if (isCityMandatory && !isValidCity()) return;
            // State and country ids are ints and the city id is a string, matching the bean
            // setters. Each id comes from the selected position, so an optional spinner left on
            // its placeholder sends the placeholder's own id.
            String city_id = "";
            int state_id = 0;
            int country_id = 0;
            if (cityBeanList != null && cityBeanList.size() > 0) {
                int cityPOs = binding.spCity.getSelectedItemPosition();
                city_id = cityBeanList.get(cityPOs).getId();
            }
            if (stateBeanList != null && stateBeanList.size() > 0) {
                if (binding.llState.getVisibility() != View.GONE) {
                    int statePos = binding.spState.getSelectedItemPosition();
                    state_id = stateBeanList.get(statePos).getId();
                } else {
                    // A hidden state row is never selected, so the state whose cities were loaded
                    // is sent, or else the first real state (index 1, after the placeholder). If
                    // only the placeholder is present, state_id stays 0.
                    if (citiesAskedFor != null && stateBeanList.contains(citiesAskedFor))
                        state_id = citiesAskedFor.getId();
                    else if (stateBeanList.size() > 1)
                        state_id = stateBeanList.get(1).getId();
                }
            }
            if (countryBeanList != null && countryBeanList.size() > 0) {
                int countryPos = binding.spCountry.getSelectedItemPosition();
                country_id = countryBeanList.get(countryPos).getId();
            }
            // A blank company name or email is sent as an empty string. Both values also go to
            // addAddress as separate arguments.
            String companyName = "";
            String email = "";
            if (binding.etCompanyName != null && binding.etCompanyName.getText().toString().trim().length() > 0) {
                companyName = binding.etCompanyName.getText().toString().trim();
            }
            if (binding.etEmail != null && binding.etEmail.getText().toString().trim().length() > 0) {
                email = binding.etEmail.getText().toString().trim();
            }
            // Set before the request is sent, so it stays true even if adding the address then
            // fails.
            PrefHelper.getInstance().setBoolean("paymentEnabled", true);
            // One bean carries every field, hidden rows included; a hidden field sends whatever
            // text its view holds.
            UpdateAddressBean shippingAddress = new UpdateAddressBean();
            shippingAddress.setName(Validation.getValidData(binding.etName));
            shippingAddress.setGstin(Validation.getValidData(binding.etGSTin));
            shippingAddress.setCompanyname(Validation.getValidData(companyName));
            shippingAddress.setEmail(Validation.getValidData(email));
            shippingAddress.setMobile(Validation.getValidData(binding.etMobileNumber));
            shippingAddress.setAddress1(Validation.getValidData(binding.etAddressLine1));
            shippingAddress.setAddress2(Validation.getValidData(binding.etAddressLine2));
            shippingAddress.setLandmark(Validation.getValidData(binding.etLandmark));
            shippingAddress.setZipcode(Validation.getValidData(binding.etPincode));
            shippingAddress.setCountryId(country_id);
            shippingAddress.setStateId(state_id);
            shippingAddress.setCityId(city_id);
            {
                shippingAddress.setZonenumber(Validation.getValidData(binding.etZone));
                shippingAddress.setStreetnumber(Validation.getValidData(binding.etStreetNumber));
                shippingAddress.setBuildingnumber(Validation.getValidData(binding.etBuildingName));
                shippingAddress.setUnitnumber(Validation.getValidData(binding.etUnit));
            }

            // Billing mode fills only deliveryJsonObject, the two shipping modes fill only
            // shippingJsonObject, and any other mode fills both from the same bean. Gson
            // serialises the bean and JSONObject reparses that text; a JSONException leaves the
            // target unchanged and the request still goes out.
            if (isForBillingAddress) {
                try {
                    //Convert request string into the json object...
                    deliveryJsonObject = new JSONObject(new Gson().toJson(shippingAddress).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (isForShippingAddress || isForAddShippingAddress) {
                try {
                    //Convert request string into the json object...
                    shippingJsonObject = new JSONObject(new Gson().toJson(shippingAddress).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    //Convert request string into the json object...
                    deliveryJsonObject = new JSONObject(new Gson().toJson(shippingAddress).toString());
                    shippingJsonObject = new JSONObject(new Gson().toJson(shippingAddress).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The presenter answers through onSuccessOfAddAddress or onFailureOfAddAddress.
            presenter.addAddress(this, userId, companyName, email, shippingJsonObject, deliveryJsonObject, true);
        }
    }

    /**
     * Runs the validators in a fixed order and stops at the first failure: a text field gets an
     * inline error, a spinner gets a short toast. Only one field is flagged per submit, so several
     * problems show up one submit at a time.
     */
    public boolean isValidForm() {
        if (!isValidName()) {
            binding.etName.setError(StringUtils.getAppKeyValue(this, R.string.msg_enter_user_name));
            return false;
        } else if (!isValidEmail()) {
            binding.etEmail.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_email));
            return false;
        } else if (!isValidCellNo()) {
            binding.etMobileNumber.setError(StringUtils.getAppKeyValue(this, R.string.msg_enter_mobile_number_incorrect));
            return false;
        } else if (!isValidGSTIN()) {
            binding.etGSTin.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_gst));
            return false;
        } else if (!isValidCompanyName()) {
            binding.etCompanyName.setError(StringUtils.getAppKeyValue(this, R.string.msg_enter_company_name));
            return false;
        } else if (!isValidAddressLine1()) {
            binding.etAddressLine1.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_address));
            return false;
        } else if (!isValidAddressLine2()) {
            binding.etAddressLine2.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_address));
            return false;
        } else if (!isValidLandmark()) {
            binding.etLandmark.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_landmark));
            return false;
        } else if (!isValidStreetNumber()) {
            binding.etStreetNumber.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_street_name));
            return false;
        } else if (!isValidBuildingName()) {
            binding.etBuildingName.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_building_name));
            return false;
        } else if (!isValidZone()) {
            binding.etZone.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_zone));
            return false;
        } else if (!isValidUnit()) {
            binding.etUnit.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_unit));
            return false;
        } else if (!isValidPinCode()) {
            binding.etPincode.setError(StringUtils.getAppKeyValue(this, R.string.please_enter_valid_pincode));
            return false;
        } else if (!isValidCountry()) {
            Toast.makeText(this, StringUtils.getAppKeyValue(this, R.string.please_select_country_first), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isValidState()) {
            Toast.makeText(this, StringUtils.getAppKeyValue(this, R.string.please_select_state_first), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!isValidCity()) {
            Toast.makeText(this, StringUtils.getAppKeyValue(this, R.string.please_select_city_first), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Every validator passes a row that is not VISIBLE. An optional name passes when empty; any
     * other value needs at least minLenthName characters and a match of isOnlyTextPattern. A
     * mandatory name fails when empty.
     */
    public boolean isValidName() {
        String name = binding.etName.getText().toString().trim();
        if (binding.llName.getVisibility() == View.VISIBLE) {
            if (isNameMandatory) {
                if (name.isEmpty()) {
                    return false;
                } else if (name.length() < minLenthName && !isOnlyTextPattern(name)) {
                    return false;
                }
            } else {
                if (name.isEmpty()) {
                    return true;
                } else if (name.length() < minLenthName || !isOnlyTextPattern(name)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * With a limit of 10, a mandatory number of 9 digits fails and one of 10 passes, and the input
     * filter prevents typing more. An optional number passes at any length, including a partial
     * one.
     */
    public boolean isValidCellNo() {
        String cellno = binding.etMobileNumber.getText().toString().trim();
        if (binding.llMobileNumber.getVisibility() == View.VISIBLE) {
            if (isCellMandatory && cellno.length() < maxLengthCellNo) {
                return false;
            }
        }
        return true;
    }

    /**
     * A mandatory email must satisfy Validation.isValidateEmail; an optional one is checked only
     * when it is not empty.
     */
    public boolean isValidEmail() {
        String email = binding.etEmail.getText().toString().trim();
        if (binding.llEmail.getVisibility() == View.VISIBLE) {
            if (isEmailMandatory) {
                if (!Validation.isValidateEmail(Validation.getValidData(email))) {
                    return false;
                }
            } else {
                if (Validation.getValidData(email).length() > 0) {
                    if (!Validation.isValidateEmail(Validation.getValidData(email))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Same rule as email, using Validation.isValidateGST: always checked when mandatory, otherwise
     * only when not empty.
     */
    public boolean isValidGSTIN() {
        String gst = binding.etGSTin.getText().toString().trim();
        if (binding.llGSTIN.getVisibility() == View.VISIBLE) {
            if (isGSTINMandatory) {
                if (!Validation.isValidateGST(Validation.getValidData(gst))) {
                    return false;
                }
            } else {
                if (!gst.isEmpty()) {
                    if (!Validation.isValidateGST(Validation.getValidData(gst))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * A mandatory company name must be non-empty and match isOnlyTextPattern; an optional one must
     * match only when it is not empty.
     */
    public boolean isValidCompanyName() {
        String companyName = binding.etCompanyName.getText().toString().trim();
        if (binding.llCompanyName.getVisibility() == View.VISIBLE) {
            if (isCompanyMandatory) {
                if (companyName.isEmpty()) {
                    return false;
                } else if (!isOnlyTextPattern(companyName)) {
                    return false;
                }
            } else {
                if (!companyName.isEmpty()) {
                    if (!isOnlyTextPattern(companyName)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public boolean isValidAddressLine1() {
        String address = binding.etAddressLine1.getText().toString().trim();
        if (binding.llAddressLine1.getVisibility() == View.VISIBLE) {
            if (isAddressLine1Mandatory && address.length() < 4)
                return false;
        }
        return true;
    }

    public boolean isValidAddressLine2() {
        String address = binding.etAddressLine2.getText().toString().trim();
        if (binding.llAddressLine2.getVisibility() == View.VISIBLE) {
            if (isAddressLine2Mandatory && address.length() < 1)
                return false;
        }
        return true;
    }

    public boolean isValidLandmark() {
        String landmark = binding.etLandmark.getText().toString().trim();
        if (binding.llLandmark.getVisibility() == View.VISIBLE) {
            if (isLandmarkMandatory && landmark.length() < 1)
                return false;
        }
        return true;
    }

    /**
     * Only length is checked: "12" passes a mandatory pincode and "1" fails.
     */
    public boolean isValidPinCode() {
        String pincode = binding.etPincode.getText().toString().trim();
        if (binding.llPinCode.getVisibility() == View.VISIBLE) {
            if (isPinCodeMandatory && pincode.length() < 2)
                return false;
        }
        return true;
    }

    public boolean isValidStreetNumber() {
        String street = binding.etStreetNumber.getText().toString().trim();
        if (binding.llStreetNumber.getVisibility() == View.VISIBLE) {
            if (isStreetNumberMandatory && street.length() < 1)
                return false;
        }
        return true;
    }

    public boolean isValidBuildingName() {
        String building = binding.etBuildingName.getText().toString().trim();
        if (binding.llBuildingNumber.getVisibility() == View.VISIBLE) {
            if (isBuildingMandatory && building.length() < 1)
                return false;
        }
        return true;
    }

    public boolean isValidZone() {
        String zone = binding.etZone.getText().toString().trim();
        if (binding.llZone.getVisibility() == View.VISIBLE) {
            if (isZoneMandatory && zone.length() < 1)
                return false;
        }
        return true;
    }

    public boolean isValidUnit() {
        String unit = binding.etUnit.getText().toString().trim();
        if (binding.llUnit.getVisibility() == View.VISIBLE) {
            if (isUnitMandatory && unit.length() < 1)
                return false;
        }
        return true;
    }

    /**
     * Position 0 is the placeholder, so a mandatory visible spinner fails until a real entry is
     * chosen. State and city follow the same rule.
     */
    public boolean isValidCountry() {
        int countryPos = binding.spCountry.getSelectedItemPosition();
        if (binding.llCountry.getVisibility() == View.VISIBLE) {
            if (isCountryMandatory && countryPos == 0)
                return false;
        }
        return true;
    }

    public boolean isValidState() {
        int statePos = binding.spState.getSelectedItemPosition();
        if (binding.llState.getVisibility() == View.VISIBLE) {
            if (isStateMandatory && statePos == 0)
                return false;
        }
        return true;
    }

    public boolean isValidCity() {
        int cityPos = binding.spCity.getSelectedItemPosition();
        if (binding.llCity.getVisibility() == View.VISIBLE) {
            if (isCityMandatory && cityPos == 0)
                return false;
        }
        return true;
    }

    /**
     * Fills the text fields from an address JSON, then selects the stored country, which starts
     * the chain that later selects the state and city. A country id of 0, or one not in the list,
     * leaves the country spinner as it is and starts no chain.
     */
    public void setDatainViews(String address1) {
        UpdateAddressBean updateAddressBean = new Gson().fromJson(address1, UpdateAddressBean.class);
        binding.etName.setText(Validation.getValidData(updateAddressBean.getName()));
        binding.etMobileNumber.setText(Validation.getValidData(updateAddressBean.getMobile()));

        binding.etEmail.setText(Validation.getValidData(updateAddressBean.getEmail()));
        binding.etCompanyName.setText(Validation.getValidData(updateAddressBean.getCompanyname()));
        binding.etGSTin.setText(Validation.getValidData(updateAddressBean.getGstin()));
        binding.etAddressLine1.setText(Validation.getValidData(updateAddressBean.getAddress1()));
        binding.etAddressLine2.setText(Validation.getValidData(updateAddressBean.getAddress2()));
        binding.etLandmark.setText(Validation.getValidData(updateAddressBean.getLandmark()));
        binding.etPincode.setText(Validation.getValidData(updateAddressBean.getZipcode()));
        {
            binding.etZone.setText(Validation.getValidData(updateAddressBean.getZonenumber()));
            binding.etBuildingName.setText(Validation.getValidData(updateAddressBean.getBuildingnumber()));
            binding.etStreetNumber.setText(Validation.getValidData(updateAddressBean.getStreetnumber()));
            binding.etUnit.setText(Validation.getValidData(updateAddressBean.getUnitnumber()));
        }

        if (updateAddressBean.getCountryId() != 0 && countryBeanList != null && countryBeanList.size() > 0) {
            for (int i = 0; i < countryBeanList.size(); i++) {
                if (countryBeanList.get(i).getId() == updateAddressBean.getCountryId()) {
                    // Set before setSelection, so the state listing that this selection leads to
                    // knows to apply the stored state.
                    isFirstTimeState = true;
                    binding.spCountry.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * Presenter hooks mapped onto the base class's loading spinner.
     */
    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfProceedToCheckout(Object object) {

    }

    /**
     * Shows the server's message in a snackbar with an OK label; the listing, user-details and
     * add-address failures are handled the same way.
     */
    @Override
    public void onFailureOfProceedToCheckout(String statusDescription, int showAlert) {
        Utils.showSnackBar(this, binding.llayout, statusDescription, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Stores the count in the global Constant.CART_COUNTER.
     */
    @Override
    public void onSuccessOfCartCounterCheckout(int cartCount) {
        Constant.CART_COUNTER = cartCount;
    }

    /**
     * Answers the request made in add mode from onSuccessOfCountryListing. A prefill happens only
     * when billing or shipping mode is also set, and it uses the saved address of that kind.
     */
    @Override
    public void onSuccessOfGetUserDetails() {
        shippingSavedaddress = UserModel.getInstance().getShippingaddress();
        billingSavedaddress = UserModel.getInstance().getBillingaddress();
        if (shippingSavedaddress == null) {
            shippingSavedaddress = "";
        }
        if (billingSavedaddress == null) {
            billingSavedaddress = "";
        }
        if (!shippingSavedaddress.isEmpty() || !billingSavedaddress.isEmpty()) {
            if (isForBillingAddress) {
                setDatainViews(billingSavedaddress);
            } else if (isForShippingAddress) {
                setDatainViews(shippingSavedaddress);
            }
        }
    }

    @Override
    public void onFailureOfGetUserDetails(String statusDescription, int showAlert) {
        Utils.showSnackBar(this, binding.llayout, statusDescription, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * An empty answer keeps the current list (only the placeholder at first), but the mode step
     * below still runs. Add mode loads user details; billing or shipping mode prefills from
     * selectedAddress.
     */
    @Override
    public void onSuccessOfCountryListing(List<CountryBean> countryBeanList) {
        if (!countryBeanList.isEmpty()) {
            this.countryBeanList.clear();
            CountryBean countryBean = new CountryBean(StringUtils.getAppKeyValue(this, R.string.select_dash));
            this.countryBeanList.add(countryBean);
            this.countryBeanList.addAll(countryBeanList);
            countryArrayAdapter = new CustomCountryAdapter(AddAddressActivity.this, R.layout.layout_spinner_items, this.countryBeanList);
            binding.spCountry.setAdapter(countryArrayAdapter);
        }
        if (isForAddAddress) {
            presenter.getUserDetails(this, userId, true);
        } else if (isForBillingAddress || isForShippingAddress) {
            setDatainViews(selectedAddress);
        }
    }

    @Override
    public void onFailureOfCountryListing(String statusDescription, int showAlert) {
        Utils.showSnackBar(this, binding.llayout, statusDescription, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Rebuilds the state list behind its placeholder. An empty answer changes nothing, so the
     * previous states and cities stay in place.
     */
    @Override
    public void onSuccessOfStateListing(List<StateBean> stateBeanList, boolean isFromBillingAddress) {
        if (!stateBeanList.isEmpty()) {
            this.stateBeanList.clear();
            StateBean stateBean = new StateBean(StringUtils.getAppKeyValue(this, R.string.select_dash));
            this.stateBeanList.add(stateBean);
            this.stateBeanList.addAll(stateBeanList);
            stateArrayAdapter = new CustomStateAdapter(AddAddressActivity.this, R.layout.layout_spinner_items, this.stateBeanList);
            binding.spState.setAdapter(stateArrayAdapter);

            // During a prefill, the stored state id is read from selectedAddress, which is set
            // only in billing or shipping mode; in other modes the flag is just cleared.
            if (isFirstTimeState) {
                isFirstTimeState = false;
                String address = "";
                if (isForBillingAddress) {
                    address = selectedAddress;
                } else if (isForShippingAddress) {
                    address = selectedAddress;
                }
                if (address != null && !address.isEmpty()) {
                    AddressBean addressBean = new Gson().fromJson(address, AddressBean.class);

                    if (addressBean.getStateId() != 0 && this.stateBeanList != null && this.stateBeanList.size() > 0) {
                        for (int i = 0; i < this.stateBeanList.size(); i++) {
                            if (this.stateBeanList.get(i).getId() == addressBean.getStateId()) {
                                isFirstTimeCity = true;
                                // A hidden state row can't be selected, so the memo is set and
                                // cities are requested directly. A visible row is selected
                                // instead, and its listener sends the city request.
                                if (binding.llState.getVisibility() == View.GONE) {
                                    citiesAskedFor = this.stateBeanList.get(i);
                                    presenter.getCityListing(this, String.valueOf(this.stateBeanList.get(i).getId()), false, false);
                                } else {
                                    binding.spState.setSelection(i);
                                }
                                break;
                            }
                        }
                    }
                }
            } else {
                // Outside a prefill, a hidden state row loads the cities of the first real state.
                // stateBeanList here is the server list, so its index 0 is index 1 of the field,
                // the same object Validate later finds. A visible row instead clears the previous
                // state's cities.
                if (binding.llState.getVisibility() == View.GONE && stateBeanList.size() > 0) {
                    citiesAskedFor = stateBeanList.get(0);
                    presenter.getCityListing(this, String.valueOf(stateBeanList.get(0).getId()), false, false);
                } else {
                    resetSpinner(binding.spCity);
                }
            }
        }
    }

    /**
     * Rebuilds the city list behind its placeholder; an empty answer keeps the previous list. City
     * ids are strings, so the stored id is matched with equals.
     */
    @Override
    public void onSuccessOfCityListing(List<CitiesBean> cityBeanList, boolean isFromBillingAddress) {
        if (!cityBeanList.isEmpty()) {
            this.cityBeanList.clear();
            CitiesBean citiesBean = new CitiesBean(StringUtils.getAppKeyValue(this, R.string.select_dash));
            this.cityBeanList.add(citiesBean);
            this.cityBeanList.addAll(cityBeanList);
            cityArrayAdapter = new CustomCityAdapter(AddAddressActivity.this, R.layout.layout_spinner_items, this.cityBeanList);
            binding.spCity.setAdapter(cityArrayAdapter);

            // Consumes the flag set by the state prefill and selects the stored city from
            // selectedAddress when a matching id is found.
            if (isFirstTimeCity) {
                isFirstTimeCity = false;
                String address = "";
                if (isForBillingAddress) {
                    address = selectedAddress;
                } else if (isForShippingAddress) {
                    address = selectedAddress;
                }
                if (address != null && !address.isEmpty()) {
                    AddressBean addressBean = new Gson().fromJson(address, AddressBean.class);
                    if (!addressBean.getCityId().isEmpty() && this.cityBeanList != null && this.cityBeanList.size() > 0) {
                        for (int i = 0; i < this.cityBeanList.size(); i++) {
                            if (this.cityBeanList.get(i).getId().equals(addressBean.getCityId())) {
                                binding.spCity.setSelection(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailureOfCityListing(String statusDescription, int showAlert) {
        Utils.showSnackBar(this, binding.llayout, statusDescription, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Returns RESULT_OK to the caller and closes. The modes are tested in the order add, billing,
     * shipping, add-shipping: add mode returns a flag, the others return the saved address of
     * their kind as UserModel holds it.
     */
    @Override
    public void onSuccessOfAddAddress(String statusDescription) {
        Intent intent = new Intent();
        if (isForAddAddress) {
            intent.putExtra("isFormAddAddress", true);
        } else if (isForBillingAddress) {
            intent.putExtra("billingSavedaddress", UserModel.getInstance().getBillingaddress());
        } else if (isForShippingAddress) {
            intent.putExtra("shippingSavedaddress", UserModel.getInstance().getShippingaddress());
        } else if (isForAddShippingAddress) {
            intent.putExtra("shippingSavedaddress", UserModel.getInstance().getShippingaddress());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFailureOfAddAddress(String statusDescription, int showAlert) {
        Utils.showSnackBar(this, binding.llayout, statusDescription, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    /**
     * Takes the server configuration instead of the built-in default. A null or blank answer
     * leaves addressFieldsBeans empty, so the default flags and layout visibility stay.
     * initializeViewControls runs before setSignUpFields, so the country request is already sent
     * by the time rows are shown or hidden.
     */
    @Override
    public void onSuccessOfAddressConfiguration(String fields) {
        Debug.trace("AddressConfiguration", "" + fields);
        addressFieldsString = fields;
        if (addressFieldsString != null && addressFieldsString.trim().length() > 0) {
            Type type = new TypeToken<List<SignUpFieldsBean>>() {
            }.getType();
            addressFieldsBeans = new Gson().fromJson(addressFieldsString, type);
        }
        initializeViewControls();
        setSignUpFields();
    }

    /**
     * Falls back to the built-in default configuration and continues setup exactly as on success,
     * so the form still opens.
     */
    @Override
    public void onFailureOfAddressConfiguration(String statusDescription, int showAlert) {
        Debug.trace("AddressConfiguration", "" + statusDescription);
        if (addressFieldsString != null && addressFieldsString.trim().length() > 0) {
            Type type = new TypeToken<List<SignUpFieldsBean>>() {
            }.getType();
            addressFieldsBeans = new Gson().fromJson(addressFieldsString, type);
        }
        initializeViewControls();
        setSignUpFields();
    }
}
