/*
 * Gson fills an order line's id, count, amount and product. The reader must parse the variation
 * text again into ProductVariationBean.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

/**
 * One line of an order as mapped by Gson. variation is a string holding ProductVariationBean JSON.
 */
public class OrderDetailModel implements Serializable {

    @SerializedName("id")
    @Expose
    private UUID orderDetailId;

    @SerializedName("quantity")
    @Expose
    private int orderDetailQuantity;

    /**
     * amount is a double as sent, with no rounding or currency handling here.
     */
    @SerializedName("amount")
    @Expose
    private double orderDetailAmount;

    @SerializedName("variation")
    @Expose
    private String variation;

    /**
     * This is null when the line arrives without a product.
     */
    @SerializedName("product")
    @Expose
    private ProductModel productModel;

    public UUID getOrderDetailId() {
        return orderDetailId;
    }

    public int getOrderDetailQuantity() {
        return orderDetailQuantity;
    }

    /**
     * The only setter, so the quantity can be changed locally while the other fields keep their
     * parsed values.
     */
    public void setOrderDetailQuantity(int orderDetailQuantity) {
        this.orderDetailQuantity = orderDetailQuantity;
    }

    public double getOrderDetailAmount() {
        return orderDetailAmount;
    }

    public String getVariation() {
        return variation;
    }

    public ProductModel getProductModel() {
        return productModel;
    }
}
