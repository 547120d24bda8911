/*
 * Gson fills both fields from JSON through the no-argument constructor. Neither has a setter, so
 * the values are fixed once parsed or constructed.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city of a state, for the address form. The id is kept as text, as addresses store cityId as
 * a String. The name-only constructor makes the "select" placeholder entry, with an empty id
 * (the address form compares every entry's id when it restores a saved city).
 */
public class CitiesBean implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public CitiesBean() {
    }

    /**
     * The id is set to "" rather than left null, so comparing ids against the placeholder cannot
     * hit a null.
     */
    public CitiesBean(String name) {
        this.id = "";
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
