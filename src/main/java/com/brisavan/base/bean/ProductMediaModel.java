/*
 * Gson maps the single productname key; the reader has to tell a file name from a full URL.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A media entry of a product or request: productname is the stored file name (or a video URL).
 */
public class ProductMediaModel implements Serializable {

    @SerializedName("productname")
    @Expose
    private String productMediaProductName;

    public String getProductMediaProductName() {
        return productMediaProductName;
    }
}
