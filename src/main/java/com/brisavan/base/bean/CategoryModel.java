/*
 * Gson fills categoryName from the JSON key "name"; with no setter, its value only ever comes from
 * parsing.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The category included with a product of an order line; only its name is read.
 */
public class CategoryModel implements Serializable {

    @SerializedName("name")
    @Expose
    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
