/*
 * Works out the shipping charge and the GST breakdown for a checkout from settings stored in
 * PrefHelper as JSON strings and parsed with Gson. getShippingprice returns its value directly.
 * calculateGST reports through a CheckoutListener: the caller passes the shipping amount in and
 * gets back tax flags, a tax JSON and the payable total. The two methods share no state, so a
 * caller usually gets the shipping price first and then hands it to calculateGST.
 */
package com.brisavan.base.cart.checkout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.bean.MerchantInfoBean;
import com.brisavan.base.bean.ShippingChargesBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.Validation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckoutInteractor {

    /**
     * Receives results in the order calculateGST produces them. Each tax setter gets whether that
     * tax applies, its percentage rate and its computed amount; a tax that does not apply arrives
     * as false with zero rate and zero amount.
     */
    public interface CheckoutListener {
        void setCGSTListener(boolean isCGSTEnabled, double cgstRate, double cgstPrice);

        void setSGSTListener(boolean isSGSTEnabled, double sgstRate, double sgstPrice);

        void setIGSTListener(boolean isIGSTEnabled, double igstRate, double igstPrice);

        void setTaxJson(JSONObject taxJson);

        void setTotalAmount(double totalPayableAmount);
    }

    /**
     * Returns the charge of the first matching tier in the active rule with id 3. It returns 0
     * when flat shipping is off, the stored JSON is empty, no such rule exists or no tier fits
     * totalPrice. For example, with tiers [min 0, max 499, charge 50] and [min 500, open-ended,
     * charge 0], a total of 300 gives 50 and 600 gives 0.
     */
    public double getShippingprice(double shippingPrice, double totalPrice) {
        if (PrefHelper.getInstance().getBoolean("is_pincode_delivery", false)) {
            // pincode delivery mode keeps the given shipping price.
            return shippingPrice;
        } else {
            if (PrefHelper.getInstance().getBoolean("shipping_charge_enabled", false)) {
                List<ShippingChargesBean> shippingList = new ArrayList<>();
                String strShippingCharge = PrefHelper.getInstance().getString("shipping_charge_info", "");
                if (!strShippingCharge.isEmpty()) {
                    Type listtype = new TypeToken<List<ShippingChargesBean>>() {
                    }.getType();
                    shippingList = new Gson().fromJson(strShippingCharge, listtype);
                    if (shippingList != null && shippingList.size() > 0) {
                        for (int i = 0; i < shippingList.size(); i++) {
                            // Only the first rule that has id 3 and status 1 is examined. The
                            // break after it ends the search even when none of its tiers match,
                            // and the method then returns 0.
                            if (shippingList.get(i).getId() == 3 && shippingList.get(i).getStatus() == 1) {
                                if (shippingList.get(i).getOptions() != null && shippingList.get(i).getOptions().size() > 0) {
                                    ArrayList<ShippingChargesBean.Option> options = (ArrayList<ShippingChargesBean.Option>) shippingList.get(i).getOptions();
                                    for (int j = 0; j < options.size(); j++) {
                                        // A tier flagged by getMaxCondition has no upper bound and
                                        // matches any total at or above its minimum. Other tiers
                                        // need the total inside their inclusive min–max range.
                                        // Tiers are tried in list order, so where ranges overlap
                                        // the earlier tier wins.
                                        if (options.get(j).getMaxCondition()) {
                                            if (totalPrice >= options.get(j).getMinValue()) {
                                                return options.get(j).getCharges();
                                            }
                                        } else {
                                            if (totalPrice >= options.get(j).getMinValue() && totalPrice <= options.get(j).getMaxValue()) {
                                                return options.get(j).getCharges();
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Tax is charged on price alone, and shippingCharges is only added to the total. When GST is
     * off, all three taxes are reported disabled but setTotalAmount and setTaxJson are never
     * called. When GST is on but no merchant info is stored, the listener gets no calls at all, so
     * in both cases the caller must keep its own total.
     */
    public void calculateGST(double price, double shippingCharges, CheckoutListener calculatedGSTListener) {
        if (PrefHelper.getInstance().getBoolean("GSTEnabled", false)) {
            double totalPrice = price;
            String strMerchantInfo = PrefHelper.getInstance().getString("gst_merchant_info", "");
            if (!strMerchantInfo.isEmpty()) {
                MerchantInfoBean merchantInfoBean = new Gson().fromJson(strMerchantInfo, MerchantInfoBean.class);
                double cgst = merchantInfoBean.getCGST();
                double sgst = merchantInfoBean.getSGST();
                double igst = merchantInfoBean.getIGST();
                double cgstPrice = 0;
                double sgstPrice = 0;
                double igstPrice = 0;
                String countryName = "";
                // The country comes from the countryname key of the billing address JSON when one
                // is set. It comes from the user profile when no billing address is set or that
                // JSON fails to parse. A billing JSON without the key yields an empty name, which
                // falls into the IGST branch.
                if (Validation.isValidString(UserModel.getInstance().getBillingaddress())) {
                    try {
                        JSONObject contactJson = new JSONObject(UserModel.getInstance().getBillingaddress());
                        countryName = contactJson.optString("countryname");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        countryName = UserModel.getInstance().getCountryname();
                    }
                } else {
                    countryName = UserModel.getInstance().getCountryname();
                }
                // if country name is India use cgst and sgst else igst.
                if (!countryName.toLowerCase().equals("india")) {
                    calculatedGSTListener.setCGSTListener(false, 0, 0);
                    calculatedGSTListener.setSGSTListener(false, 0, 0);
                    if (igst != 0) {
                        // A zero rate leaves the amount at 0. With price 1000, igst 18 and
                        // shipping 50, igstPrice is 180 and the total is 1230.
                        igstPrice = (price * igst) / 100;
                    }
                    calculatedGSTListener.setIGSTListener(true, igst, igstPrice);
                    totalPrice = price + igstPrice + shippingCharges;
                    calculatedGSTListener.setTotalAmount(totalPrice);
                    JSONObject taxJson = new JSONObject();
                    try {
                        taxJson.put("igst", igst);
                        taxJson.put("igstPrice", igstPrice);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    calculatedGSTListener.setTaxJson(taxJson);
                } else {
                    calculatedGSTListener.setIGSTListener(false, 0, 0);
                    if (cgst != 0) {
                        cgstPrice = (price * cgst) / 100;
                    }
                    calculatedGSTListener.setCGSTListener(true, cgst, cgstPrice);
                    if (sgst != 0) {
                        sgstPrice = (price * sgst) / 100;
                    }
                    calculatedGSTListener.setSGSTListener(true, sgst, sgstPrice);

                    // With price 1000, cgst 9, sgst 9 and shipping 50, cgstPrice and sgstPrice are
                    // each 90 and the total is 1230.
                    totalPrice = price + cgstPrice + sgstPrice + shippingCharges;
                    calculatedGSTListener.setTotalAmount(totalPrice);

                    JSONObject taxJson = new JSONObject();
                    try {
                        taxJson.put("cgst", cgst);
                        taxJson.put("sgst", sgst);
                        taxJson.put("cgstPrice", cgstPrice);
                        taxJson.put("sgstPrice", sgstPrice);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    calculatedGSTListener.setTaxJson(taxJson);
                }
            }
        } else {
            calculatedGSTListener.setCGSTListener(false, 0, 0);
            calculatedGSTListener.setSGSTListener(false, 0, 0);
            calculatedGSTListener.setIGSTListener(false, 0, 0);
        }
    }

}
