/*
 * Holds one payment option's settings as read from JSON by Gson: a name, an integer status, and a
 * nested Configs block of gateway credential strings. Only the name, the status and two config
 * values have getters; the Configs getters return an empty string instead of null. Both classes
 * implement Serializable.
 */
package com.brisavan.base.payment.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentSettingBean implements Serializable {

    public String name;
    public Configs config;
    public int status;

    public Configs getConfig() {
        return config;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    /**
     * Configs is a non-static inner class, so each instance keeps a reference to its enclosing
     * PaymentSettingBean, and Java serialization writes that outer object along with it.
     */
    public class Configs implements Serializable
    {
        @SerializedName("merchantId")
        private String merchantId;
        @SerializedName("publicKey")
        private String publicKey;
        @SerializedName("privateKey")
        private String privateKey;
        @SerializedName("PaytmMerchantID")
        private String paytmMerchantID;
        @SerializedName("MERCHANT_KEY")
        private String mERCHANTKEY;
        @SerializedName("PayUMerchantKey")
        private String payUMerchantKey;
        @SerializedName("PayUMerchantSalt")
        private String payUMerchantSalt;
        @SerializedName("PayUMerchantID")
        private String payUMerchantID;
        @SerializedName("PaypalClientToken")
        private String paypalClientToken;
        @SerializedName("RazorPaykey")
        private String razorPaykey;
        @SerializedName("key_id")
        private String key_id;
        @SerializedName("key_secret")
        private String key_secret;
        @SerializedName("id")
        private String id;

        public String getmERCHANTKEY() {
            // A key absent from the JSON leaves the field null, and callers get "" instead.
            return mERCHANTKEY == null ? "" : mERCHANTKEY;
        }
        public String getKey_id() {
            return key_id == null ? "" : key_id;
        }
    }
}
