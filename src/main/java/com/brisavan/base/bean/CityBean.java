/*
 * Gson builds entries through the no-argument constructor; the ids are UUIDs, unlike the text ids
 * in CitiesBean.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * A city of the store's city list (sign-up, profile, order filter). The name-only constructor
 * makes the "city" placeholder entry, whose id stays null.
 */
public class CityBean implements Serializable {

    @SerializedName("id")
    @Expose
    private UUID cityId;

    @SerializedName("name")
    @Expose
    private String cityName;

    public CityBean() {
    }

    /**
     * getCityId() is null for this entry, so code that uses the selected id must handle the
     * placeholder.
     */
    public CityBean(String cityName) {
        this.cityName = cityName;
    }

    public UUID getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
