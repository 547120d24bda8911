/*
 * Gson fills id, name, product count and media list from the category JSON, while isSelect is a
 * flag the screens flip locally. id and name also have setters, so an entry can be made by hand.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

/**
 * A subcategory (a category with a parent) as mapped by Gson. It travels between screens as a
 * Serializable extra.
 */
public class SubCategoryBean implements Serializable {

    @SerializedName("id")
    @Expose
    private UUID id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * totalproducts reads 0 when the key is absent.
     */
    @SerializedName("totalproducts")
    @Expose
    private int totalproducts;

    /**
     * This stays null when the JSON has no categorymedia key, because the initializer is null too,
     * so readers must check before iterating.
     */
    @SerializedName("categorymedia")
    @Expose
    private ArrayList<CategoryBean.CategoryMedia> categorymedia = null;

    /**
     * A local selection flag with no JSON annotations.
     */
    public boolean isSelect = false;

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getTotalproducts() {
        return totalproducts;
    }

    public ArrayList<CategoryBean.CategoryMedia> getCategorymedia() {
        return categorymedia;
    }
}
