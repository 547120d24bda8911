/*
 * Holds tax settings read from JSON under upper-case GST keys, with an int enablegst switch that
 * its getter widens to long.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MerchantInfoBean implements Serializable {
    public int enablegst;
    @SerializedName("GSTIN")

    private String gSTIN;
    @SerializedName("CGST")

    private double cGST;
    @SerializedName("IGST")

    private double iGST;
    @SerializedName("SGST")

    private double sGST;

    public double getCGST() {
        return cGST;
    }

    public long getEnablegst() {
        return enablegst;
    }

    public double getIGST() {
        return iGST;
    }


    public double getSGST() {
        return sGST;
    }

}
