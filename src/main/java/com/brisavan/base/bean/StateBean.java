/*
 * Gson fills id and name through the no-argument constructor; as in CountryBean, neither field has
 * a setter.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A state of a country for the address form. id is an int, so the name-only placeholder entry
 * reads 0.
 */
public class StateBean implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    public StateBean() {
    }

    /**
     * Only the name is set; the id stays at the int default 0.
     */
    public StateBean(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
