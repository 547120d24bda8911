/*
 * Serializable model for one product variation, holding its images, a list of variation values, a
 * price string, quantity counters and a variation JSON string. The nested Variation and Images
 * classes each carry one string.
 */
package com.brisavan.base.dashboard.product_detail.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductVariationBean implements Serializable {

    public ArrayList<Images> image;

    /**
     * quantity and qty both start at 0, and only qty has a setter.
     */
    public int quantity = 0, qty = 0;
    public String strVariationJson = "";

    public String price;

    /**
     * A null price reads as "0", so callers get a non-null string even before a price is set.
     */
    public String getPrice() {
        return price == null ? "0" : price;
    }

    public int getQuantity() {
        return quantity;
    }

    public ArrayList<Variation> getVariation() {
        return variation;
    }

    public ArrayList<Images> getImage() {
        return image;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getStrVariationJson() {
        return strVariationJson;
    }

    public void setStrVariationJson(String strVariationJson) {
        this.strVariationJson = strVariationJson;
    }

    public ArrayList<Variation> variation;

    public class Variation implements Serializable {

        public String value;

        public String getValue() {
            return value;
        }
    }

    public class Images implements Serializable {

        public String name;

        public String getName() {
            return name;
        }
    }
}
