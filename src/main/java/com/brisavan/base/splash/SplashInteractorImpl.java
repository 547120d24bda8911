/*
 * Runs the network requests behind the splash screen and turns their responses into stored
 * preferences and Config and ColorConfig values. Each method can call onShowProgress first, then
 * issues a GET through RestClient; on both success and failure it calls onHideProgress before
 * anything else, and failures go on to onFailure. getAppLogo saves the logo value.
 * isVisibleSignUpButton walks a list of settings beans keyed by getRegisterallow, writing the
 * settings for each key it recognises. getColorCode stores the first colour object and also starts
 * getLanguages. Results reach other code only through PrefHelper, Config and ColorConfig, plus the
 * listener callbacks.
 */
package com.brisavan.base.splash;

import android.content.Context;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.SettingsBean;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashInteractorImpl implements SplashInteractor {

    @Override
    public void getAppLogo(Context context, boolean showProgress, SplashFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getAppLogo();
        Debug.trace("getAppLogo", url);

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET,
                url, new JSONObject(), true,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        listener.onHideProgress();

                        try {
                            JSONObject jData = new JSONObject(result.toString());

                            // The appLogo preference is overwritten with whatever value arrives,
                            // but the view is told to redraw only when Validation.isValidString
                            // accepts it; a response without profilepic changes nothing and sends
                            // no success callback.
                            if (jData.has("profilepic")) {

                                String value = jData.getString("profilepic");
                                PrefHelper.getInstance().setString("appLogo", value);

                                if (Validation.isValidString(value)) {
                                    listener.onSuccessOfGetAppLogo(true);
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged; the listener then gets neither a
                            // success nor a failure callback, though progress was already hidden.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String result, int status) {
                        listener.onHideProgress();
                        listener.onFailure(result, status);
                    }
                });
    }

    @Override
    public void isVisibleSignUpButton(Context context, boolean showProgress, SplashFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
//      master_detail_id
        String url = ApiList.getSettings() + "?filter[where][masterdetailId]=6b623f64-ed4c-46fb-88f0-ce700aa6fcb1";

        // The settings URL is filtered to one fixed masterdetailId, and the response is expected
        // to be a JSON array of SettingsBean objects.
        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET,
                url, new JSONArray(), false,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        listener.onHideProgress();
                        // Stays false unless some bean has ALLOW or ADMINAPPROVE with status true;
                        // one such bean anywhere in the list is enough, and a null or empty list
                        // reports false.
                        boolean isResult = false;
                        if (result != null) {
                            // A TypeToken keeps the generic List<SettingsBean> type so Gson builds
                            // typed beans from the array text.
                            Type listType = new TypeToken<List<SettingsBean>>() {
                            }.getType();
                            ArrayList<SettingsBean> list = new Gson().fromJson(result.toString(), listType);

                            if (list != null && list.size() > 0) {

                                // Every key test is a separate if, so each bean is checked against
                                // all keys. When two beans share a key that writes true or false,
                                // the later one in the list wins. The sign-up keys only ever write
                                // true, so isSignUpVisible is never cleared here.
                                for (SettingsBean bean : list) {

                                    if (bean != null) {
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("ALLOW") && bean.getStatus()) {
                                            PrefHelper.getInstance().setBoolean("isSignUpVisible", true);
                                            isResult = true;
                                        }

                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("ADMINAPPROVE") && bean.getStatus()) {
                                            PrefHelper.getInstance().setBoolean("isSignUpVisible", true);
                                            isResult = true;
                                        }
                                        // The "" + prefix turns a null text into the string "null"
                                        // before it is saved under Signup_Fields.
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("Signup_Options") && bean.getStatus()) {
                                            PrefHelper.getInstance().setString("Signup_Fields", "" + bean.getText());
                                        }
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("show_request_product")) {
                                            if (bean.getStatus())
                                                PrefHelper.getInstance().setBoolean("show_request_product", true);
                                            else
                                                PrefHelper.getInstance().setBoolean("show_request_product", false);

                                        }
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("Sharing_Option")) {
                                            if (bean.getStatus())
                                                PrefHelper.getInstance().setBoolean("is_share_enabled", true);
                                            else
                                                PrefHelper.getInstance().setBoolean("is_share_enabled", false);

                                        }
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("Shipping_Options")) {
                                            if (bean.getStatus())
                                                PrefHelper.getInstance().setBoolean("shipping_charge_enabled", true);
                                            else
                                                PrefHelper.getInstance().setBoolean("shipping_charge_enabled", false);

                                            // A null text or the literal "[]" becomes an empty
                                            // string before storing; for example, a text of "[]"
                                            // stores "" as shipping_charge_info.
                                            if (bean.getText() == null) {
                                                bean.setText("");
                                            } else if (bean.getText().equals("[]")) {
                                                bean.setText("");
                                            }

                                            PrefHelper.getInstance().setString("shipping_charge_info", bean.getText());
                                        }
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("Catalogue_Jewellary")) {
                                            if (bean.getStatus())
                                                PrefHelper.getInstance().setBoolean("Catalogue_Jewellary", true);
                                            else
                                                PrefHelper.getInstance().setBoolean("Catalogue_Jewellary", false);

                                            // Same null and "[]" normalisation as
                                            // Shipping_Options, stored here as gold_price_info.
                                            if (bean.getText() == null) {
                                                bean.setText("");
                                            } else if (bean.getText().equals("[]")) {
                                                bean.setText("");
                                            }

                                            PrefHelper.getInstance().setString("gold_price_info", bean.getText());
                                        }
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("Group_Wise_GST_Configuration")) {
                                            if (bean.getStatus())
                                                PrefHelper.getInstance().setBoolean("group_wise_gst_configuration", true);
                                            else
                                                PrefHelper.getInstance().setBoolean("group_wise_gst_configuration", false);

                                            // Same normalisation again, stored as
                                            // group_wise_gst_info.
                                            if (bean.getText() == null) {
                                                bean.setText("");
                                            } else if (bean.getText().equals("[]")) {
                                                bean.setText("");
                                            }

                                            PrefHelper.getInstance().setString("group_wise_gst_info", bean.getText());
                                        }
                                        // CURRENCY ignores status and writes only the symbol; an
                                        // empty result here is replaced after the loop by the
                                        // rupee default.
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("CURRENCY")) {

                                            if (bean.getText() == null) {
                                                bean.setText("");
                                            } else if (bean.getText().equals("[]")) {
                                                bean.setText("");
                                            }

                                            PrefHelper.getInstance().setString("currency_symbol", bean.getText());
                                        }
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("PINCODE_DELIVERY")) {
                                            if (bean.getStatus())
                                                PrefHelper.getInstance().setBoolean("is_pincode_delivery", true);
                                            else
                                                PrefHelper.getInstance().setBoolean("is_pincode_delivery", false);
                                        }
                                        // Like OPEN_STORE, this key ignores the text and copies
                                        // getStatus straight into Config.
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("IS_INQUIRY")) {

                                            Config.getInstance().setInquiryMode(bean.getStatus());
                                        }
                                        // The TENANT_CONFIG text is parsed as a JSON object, and
                                        // only keys that are present are applied, so absent keys
                                        // keep their current Config values. A null text becomes
                                        // "", which fails to parse, is logged, and changes none of
                                        // the four values.
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("TENANT_CONFIG")) {
                                            if (bean.getText() == null) {
                                                bean.setText("");
                                            }
                                            String configval = bean.getText();
                                            try {
                                                JSONObject object = new JSONObject(configval);
                                                if (object.has("isEmailBasedLogin")) {
                                                    // A value getBoolean cannot read as a boolean throws
                                                    // JSONException, which skips every remaining key of
                                                    // this object.
                                                    boolean val = object.getBoolean("isEmailBasedLogin");
                                                    Config.getInstance().setLoginWithEmail(val);
                                                }

                                                if (object.has("maxCellnumberDigitLimit")) {
                                                    String val = object.optString("maxCellnumberDigitLimit", "" + MyApplication.getInstance().getResources().getInteger(R.integer.max_length_mobile));
                                                    Config.getInstance().setCellNumberDigitLimit(val);
                                                }
                                                if (object.has("isDarkMode")) {
                                                    boolean val = object.optBoolean("isDarkMode", false);
                                                    Config.getInstance().setDarkMode(val);
                                                }
                                                if (object.has("merchantPanelType")) {
                                                    String panelType = object.optString("merchantPanelType", "Bizon");
                                                    Config.getInstance().setMerchantType(panelType);
                                                }

                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The server text becomes the whole stored configuration.
                                        // A null text becomes "{}", which is stored because it is
                                        // not empty, and is then refilled from config.json by the
                                        // empty-config check after the loop.
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("INSTANCE_CONFIGURATION")) {
                                            if (bean.getText() == null) {
                                                bean.setText((new JSONObject().toString()));
                                            }
                                            String json = bean.getText();
                                            Debug.trace("Config", "=>" + json);
                                            if (json != null && !json.isEmpty()) {
                                                Config.getInstance().storeConfigPrefString(json);
                                                Debug.trace("Stored Config", "=>" + Config.getInstance().getConfigPrefString());
                                            }

                                        }

                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("Catalogue_FMCG")) {
                                            if (bean.getStatus())
                                                PrefHelper.getInstance().setBoolean("Catalogue_FMCG", true);
                                            else
                                                PrefHelper.getInstance().setBoolean("Catalogue_FMCG", false);

                                        }

                                        // A null PAYMENT_STATUS text becomes "[]" before it
                                        // reaches Config.setPaymentStatus.
                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("PAYMENT_STATUS")) {
                                            if (bean.getText() == null) {
                                                bean.setText((new JSONArray().toString()));
                                            }
                                            String json = bean.getText();
                                            Config.getInstance().setPaymentStatus(json);

                                        }

                                        if (bean.getRegisterallow() != null && bean.getRegisterallow().equals("OPEN_STORE")) {
                                            Config.getInstance().setOpenStoreEnabled(bean.getStatus());
                                        }

                                    }

                                }
                            }
                        }

                        // Called before the currency default and the config fallback below, so
                        // anything the view reads synchronously in this callback sees those values
                        // as the loop left them.
                        listener.onSuccessIsSignUpVisible(isResult);


                        // Falls back to the rupee symbol when no CURRENCY bean set one, or when
                        // its text was null or "[]".
                        if (PrefHelper.getInstance().getString("currency_symbol", "").isEmpty()) {
                            PrefHelper.getInstance().setString("currency_symbol", "₹");
                        }

                        // If the stored config is still the empty object, for example because no
                        // INSTANCE_CONFIGURATION bean came back, the bundled config.json asset is
                        // stored instead.
                        if (Config.getInstance().getConfigPrefString().equals((new JSONObject()).toString())) {
                            String json = Utils.getJsonDataFromAsset(context, "config.json");
                            Debug.trace("Config", "=>" + json);

                            if (json != null && !json.isEmpty()) {
                                Config.getInstance().storeConfigPrefString(json);

                                Debug.trace("Stored Config", "=>" + Config.getInstance().getConfigPrefString());
                            }
                        }

                    }

                    @Override
                    public void onFailure(String result, int status) {
                        listener.onHideProgress();
                        listener.onFailure(result, status);
                    }
                });
    }

    @Override
    public void getColorCode(Context context, boolean showProgress, SplashFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }
        String url = ApiList.getColorCodes();

        RestClient.getInstance().getJsonArrayRequest(context, Request.Method.GET,
                url, new JSONArray(), false,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        listener.onHideProgress();

                        try {
                            // Only the first array element is used, and it must hold a color_code
                            // object; a missing key throws JSONException and skips straight to the
                            // asset fallback below.
                            JSONArray jData = new JSONArray(result.toString());

                            if (jData.length() > 0) {
                                JSONObject object = jData.getJSONObject(0);

                                JSONObject colorCodeObject = object.getJSONObject("color_code");

                                PrefHelper.getInstance().setString("colorCode", colorCodeObject.toString());

                                // An empty colour object is stored as "{}", which the fallback
                                // check below then replaces with the colorConfig.json asset.
                                if (colorCodeObject.toString() != null && !colorCodeObject.toString().isEmpty()) {
                                    ColorConfig.getInstance().storeConfigPrefString(colorCodeObject.toString());
                                    Debug.trace("Stored Color Config", "=>" + ColorConfig.getInstance().getConfigPrefString());
                                }

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Reached after success, an empty array or a parse failure alike, so the
                        // asset fills in whenever no colour configuration is stored; it is not
                        // reached when the request itself fails.
                        if (ColorConfig.getInstance().getConfigPrefString().equals((new JSONObject()).toString())) {
                            String json = Utils.getJsonDataFromAsset(context, "colorConfig.json");
                            Debug.trace("Config", "=>" + json);

                            if (json != null && !json.isEmpty()) {
                                ColorConfig.getInstance().storeConfigPrefString(json);

                                Debug.trace("Stored Config", "=>" + ColorConfig.getInstance().getConfigPrefString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String result, int status) {
                        listener.onHideProgress();
                        listener.onFailure(result, status);
                    }
                });

        // The language request starts right after the colour request is sent, without waiting for
        // its response; with showProgress true, progress is shown twice and each response hides it
        // separately.
        getLanguages(context,showProgress,listener);

    }

    /**
     * Not part of SplashInteractor and called only from getColorCode; it stores the raw response
     * text under key_saved_message_list without parsing it.
     */
    public void getLanguages(Context context, boolean showProgress, SplashFinishListener listener) {
        if (showProgress) {
            listener.onShowProgress();
        }

        String url = ApiList.getLanguages();
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.GET,
                url, new JSONObject(), false,
                new DataObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        listener.onHideProgress();
                        try {
                            // A null response would throw in toString, and the broad catch turns
                            // that into a logged trace with nothing stored.
                            PrefHelper.getInstance().setString("key_saved_message_list",""+response.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String result, int status) {
                        listener.onHideProgress();
                        listener.onFailure(result, status);
                    }
                });
    }
}
