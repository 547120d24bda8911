/*
 * Gson maps four customer fields straight from the JSON keys named in the annotations. There are
 * no setters, so the values only come from parsing.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The customer who placed an order, as shown to salesmen.
 */
public class OrderUserModel implements Serializable {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("cellnumber")
    @Expose
    private String cellnumber;

    /**
     * cityname is plain text, not a CityBean or an id.
     */
    @SerializedName("cityname")
    @Expose
    private String cityname;

    @SerializedName("companyname")
    @Expose
    private String companyname;

    public String getUsername() {
        return username;
    }

    public String getCellnumber() {
        return cellnumber;
    }

    public String getCityname() {
        return cityname;
    }

    public String getCompanyname() {
        return companyname;
    }
}
