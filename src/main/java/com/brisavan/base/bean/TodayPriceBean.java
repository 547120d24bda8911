/*
 * Gson fills name and price. price stays a string exactly as written in the settings text, with no
 * numeric parsing here.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One of today's metal rates from the Catalogue_Jewellary settings text.
 */
public class TodayPriceBean implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("price")
    @Expose
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
