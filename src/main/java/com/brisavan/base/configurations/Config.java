/*
 * Reads and writes app feature flags and settings kept in PrefHelper preferences, through a lazily
 * created singleton that holds no state of its own. Some settings are separate boolean or string
 * preferences with fixed defaults. Others live in one JSON object stored as a string under
 * "app_configuration" and are read through isResult, which reparses that string on every call.
 * Many public methods only forward to isCatalogJewellery or to isResult with one of the key
 * constants. getPaymentStatus maps a status name to an id through a JSON array stored under
 * "PaymentStatusData".
 */
package com.brisavan.base.configurations;

import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.component.PrefHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Config {

    public static Config mInstance;

    /**
     * Keys looked up in the stored configuration JSON by isResult.
     */
    public static String IS_THERE_STARTER_POPUP = "isThereStarterPopup";
    public static String IS_NEEDED_TO_SHOW_SIZE_LIST = "isNeededToShowSizeList";
    public static String IS_PRODUCT_VARIATIONS_LIST_THERE = "isProductVariationsListThere";
    public static String IS_SAMPLE_REQUEST_ENABLE_FOR_ANY_PRODUCT = "isSampleRequestEnableForAnyProduct";
    public static String IS_APPROX_THERE_IN_CURRENCY = "isApproxThereInCurrency";
    public static String IS_LOGO_HIDDEN_IN_SPLASH = "isLogoHiddenInSplash";
    public static String IS_HIDE_UI_DEFAULT_QTY_SELECTION = "isHideUIDefaultQtySelection";
    public static String IS_SHOW_ITEM_COUNT_ON_CATEGORY = "isShowItemCountOnCategory";
    public static String IS_ADD_QTY_IN_VARIATION_NAME = "isAddQtyInVariationName";
    public static String IS_SET_KEY_PRODUCT_DETAIL_LIST = "isSetKeyProductDetailList";
    public static String IS_DELIVERY_CHARGES_LABEL = "isDeliveryChargesLabel";
    public static String IS_SHOW_DOWNLOAD_BROCHURE = "isShowDownloadBrochure";
    public static String IS_MULTI_LANGUAGE_SUPPORT = "isMultiLanguageSupport";
    public static String IS_DETAIL_VIEW_ELECTRONICS_TYPE = "isDetailViewElectronicsType";
    public static String IS_ADDRESS_ENABLED_FOR_INQUIRY_MODE = "isAddressEnabledForInquiryMode";


    public void setInquiryMode(boolean isInquiryMode) {
        PrefHelper.getInstance().setBoolean("is_inquiry", isInquiryMode);
    }

    public boolean isInquiryMode() {
        return PrefHelper.getInstance().getBoolean("is_inquiry", false);
    }

    public void setLoginWithEmail(boolean isLoginWithEmail) {
        PrefHelper.getInstance().setBoolean("is_login_with_email", isLoginWithEmail);
    }

    public boolean isLoginWithEmail() {
        return PrefHelper.getInstance().getBoolean("is_login_with_email", false);
    }

    /**
     * Defaults to false when the preference was never written. isGSTEnabled,
     * setUIOrientationOrderItem and showUIBreakDownPrice all return this same value.
     */
    public boolean isCatalogJewellery() {
        return PrefHelper.getInstance().getBoolean("Catalogue_Jewellary", false);
    }

    public void setCellNumberDigitLimit(String digitLimit) {
        PrefHelper.getInstance().setString("CellNumberDigitLimit", digitLimit);
    }

    public String getCellNumberDigitLimit() {
        // The default is the max_length_mobile integer resource turned into a string, e.g. 10
        // becomes "10".
        return PrefHelper.getInstance().getString("CellNumberDigitLimit", MyApplication.getInstance().getResources().getInteger(R.integer.max_length_mobile) + "");
    }

    public static Config getInstance() {
        if (mInstance == null) {
            mInstance = new Config();
        }
        return mInstance;
    }

    public String getConfigPrefString() {
        return PrefHelper.getInstance().getString("app_configuration", new JSONObject().toString());
    }

    public void storeConfigPrefString(String token) {
        PrefHelper.getInstance().setString("app_configuration", token);
    }

    /**
     * A key counts as on only when it is present and its value reads as the integer 1. For
     * example, {"isThereStarterPopup":1} gives true, while 2, a missing key, a non-numeric value
     * or a malformed stored string all give false.
     */
    public boolean isResult(String key) {
        try {
            JSONObject jsonObject = (new JSONObject(getConfigPrefString()));
            return jsonObject.has(key) && jsonObject.getInt(key) == 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean isGSTEnabled() {
        return isCatalogJewellery();
    }

    /**
     * Despite the set prefix, it only reads the flag and writes nothing.
     */
    public boolean setUIOrientationOrderItem() {
        return isCatalogJewellery();
    }

    public boolean showUIBreakDownPrice() {
        return isCatalogJewellery();
    }

    public void setOpenStoreEnabled(boolean isOpenStoreEnabled) {
        PrefHelper.getInstance().setBoolean("is_open_store_enabled", isOpenStoreEnabled);
    }

    public boolean isOpenStoreEnabled() {
        return PrefHelper.getInstance().getBoolean("is_open_store_enabled", false);
    }

    public void setPaymentStatus(String data) {
        PrefHelper.getInstance().setString("PaymentStatusData", data);
    }

    /**
     * The first entry whose "status" equals mPaymentType gives the id. With no match, an empty
     * array or bad JSON, the result is 1. For example, [{"status":"paid","id":3}] gives 3 for
     * "paid" and 1 for "failed". An entry missing "status" throws before later entries are
     * checked, which also yields 1.
     */
    public int getPaymentStatus(String mPaymentType) {
        String data = PrefHelper.getInstance().getString("PaymentStatusData", new JSONArray().toString());
        int id = 1;
        try {
            JSONArray temp = new JSONArray(data);
            if (temp.length() > 0) {
                for (int i = 0; i < temp.length(); i++) {
                    JSONObject mObject = temp.getJSONObject(i);
                    if (mObject.getString("status").equals(mPaymentType)) {
                        id = mObject.getInt("id");
                        break;
                    }
                }
            }
            return id;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return id;
    }


    public boolean isDarkMode() {
        return PrefHelper.getInstance().getBoolean("isDarkMode", false);

    }

    public void setDarkMode(boolean isDarkMode) {
        PrefHelper.getInstance().setBoolean("isDarkMode", isDarkMode);
    }

    /**
     * True only when a merchant type has been stored and differs from the default string used in
     * this lookup; an unset preference gives false.
     */
    public boolean isSadadStore() {
        return !PrefHelper.getInstance().getString("merchantPanelType", "Bizon").equals("Bizon");
    }

    public void setMerchantType(String text) {
        PrefHelper.getInstance().setString("merchantPanelType", text);
    }

    public boolean isAddLabelApproxBeforePrice() {
        return isResult(IS_APPROX_THERE_IN_CURRENCY);
    }

    public boolean isIntroPopOpen() {
        return isResult(IS_THERE_STARTER_POPUP);
    }

    /**
     * Reads the same key as showVariationAsSize, so the two always return the same value.
     */
    public boolean setFalseBundlePurchase() {
        return isResult(IS_NEEDED_TO_SHOW_SIZE_LIST);
    }

    public boolean showVariationAsSize() {
        return isResult(IS_NEEDED_TO_SHOW_SIZE_LIST);
    }

    public boolean showSampleOrderRequest() {
        return isResult(IS_SAMPLE_REQUEST_ENABLE_FOR_ANY_PRODUCT);
    }

    public boolean showVariationAsList() {
        return isResult(IS_PRODUCT_VARIATIONS_LIST_THERE);
    }

    public boolean isLogoHiddenInSplash() {
        return isResult(IS_LOGO_HIDDEN_IN_SPLASH);
    }

    public boolean hideUIDefaultQtySelection() {
        return isResult(IS_HIDE_UI_DEFAULT_QTY_SELECTION);
    }

    public boolean isShowItemCountOnCategory() {
        return isResult(IS_SHOW_ITEM_COUNT_ON_CATEGORY);
    }

    public boolean isAddQtyInVariationName() {
        return isResult(IS_ADD_QTY_IN_VARIATION_NAME);
    }

    public boolean isSetKeyProductDetailList() {
        return isResult(IS_SET_KEY_PRODUCT_DETAIL_LIST);
    }

    public boolean isDeliveryChargesLabel() {
        return isResult(IS_DELIVERY_CHARGES_LABEL);
    }

    public boolean isShowDownloadBrochure() {
        return isResult(IS_SHOW_DOWNLOAD_BROCHURE);
    }

    public boolean isMultiLanguageSupport() {
        return isResult(IS_MULTI_LANGUAGE_SUPPORT);
    }

    /**
     * Reads the IS_DETAIL_VIEW_ELECTRONICS_TYPE key.
     */
    public boolean isRedirectToNextViewProductDetail() {
        return isResult(IS_DETAIL_VIEW_ELECTRONICS_TYPE);
    }

    public boolean isAddressEnabledForInquiryMode() {
        return isResult(IS_ADDRESS_ENABLED_FOR_INQUIRY_MODE);
    }
}
