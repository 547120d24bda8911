/*
 * Maps a product from JSON through Gson into fields with product-prefixed Java names, alongside
 * category and brand sub-models and a media list. It overlaps ProductBean but types several keys
 * differently: categoryId and productno are strings, expecteddays is an int and inInquiry a
 * primitive boolean. Only the available quantity has a setter.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ProductModel implements Serializable {

    @SerializedName("name")
    @Expose
    private String productName;

    @SerializedName("price")
    @Expose
    private double productPrice;

    @SerializedName("id")
    @Expose
    private UUID productId;

    @SerializedName("userId")
    @Expose
    private UUID productUserId;

    @SerializedName("deletedAt")
    @Expose
    private String productDeletedAt;

    @SerializedName("productstatus")
    @Expose
    private int productStatus;

    /**
     * Boxed with no default, so getPriceMode returns null when the key is missing or null, unlike
     * ProductBean whose getter always gives true.
     */
    @SerializedName("pricemode")
    @Expose
    private Boolean priceMode;

    @Expose
    @SerializedName("categoryId")
    private String productCategoryId;

    @Expose
    @SerializedName("category")
    private CategoryModel categoryModel;

    @Expose
    @SerializedName("other")
    private String other;

    @Expose
    @SerializedName("expecteddays")
    private int productExpectedDays;

    /**
     * Primitive boolean, so a missing or null key leaves it false.
     */
    @Expose
    @SerializedName("inInquiry")
    private boolean productInInquiry;

    @Expose
    @SerializedName("productbrandId")
    private UUID productBrandId;

    @Expose
    @SerializedName("productbrand")
    private ProductBrandModel productBrandModel;

    @Expose
    @SerializedName("productno")
    private String productNo;

    /**
     * A missing key leaves 0, so zero stock and unreported stock read the same.
     */
    @SerializedName("availablequantity")
    @Expose
    private int productAvailiableQuantity;

    public String getProductName() {
        return productName;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public int getProductAvailiableQuantity() {
        return productAvailiableQuantity;
    }

    public void setProductAvailiableQuantity(int productAvailiableQuantity) {
        this.productAvailiableQuantity = productAvailiableQuantity;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public UUID getProductId() {
        return productId;
    }

    public String getProductDeletedAt() {
        return productDeletedAt;
    }

    public Boolean getPriceMode() {
        return priceMode;
    }

    /**
     * Starts as an empty raw ArrayList and stays so when the JSON lacks productmedia; an explicit
     * null replaces it.
     */
    @SerializedName("productmedia")
    @Expose
    private List<ProductMediaModel> productMediaModelList = new ArrayList();

    public CategoryModel getCategoryModel() {
        return categoryModel;
    }

    public List<ProductMediaModel> getProductMediaModelList() {
        return productMediaModelList;
    }

    public String getOther() {
        return other;
    }

}
