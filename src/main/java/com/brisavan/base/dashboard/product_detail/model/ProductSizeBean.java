/*
 * Serializable holder for one selectable size or price option. It keeps an id, a label, an amount,
 * a selection flag that only setSelected changes, a quantity and a variation JSON string, all as
 * public fields with read accessors.
 */
package com.brisavan.base.dashboard.product_detail.model;

import java.io.Serializable;

public class ProductSizeBean implements Serializable {

    public int id;
    public String pricelable;
    public Double amount;
    public boolean isSelected = false;
    /**
     * Starts at 1 and has no setter, so callers change it through the public field.
     */
    public int qty = 1;
    public String strVariationJson = "";

    public ProductSizeBean() {
    }

    public ProductSizeBean(int id, String pricelable, Double amount, String strVariationJson) {
        this.id = id;
        this.pricelable = pricelable;
        this.amount = amount;
        this.strVariationJson = strVariationJson;
    }

    public int getId() {
        return id;
    }

    public String getPricelable() {
        return pricelable;
    }

    public Double getAmount() {
        return amount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getQty() {
        return qty;
    }

    public String getStrVariationJson() {
        return strVariationJson;
    }
}
