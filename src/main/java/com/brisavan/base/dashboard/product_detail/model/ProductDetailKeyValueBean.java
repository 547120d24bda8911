/*
 * A generic pair of a string key and an untyped value, used where rows of different meaning share
 * one list type.
 */
package com.brisavan.base.dashboard.product_detail.model;

import java.io.Serializable;

/**
 * A label and its value: a product detail row, a price-breakdown line (value a Double amount), a
 * brochure (title, file) or a chosen variation (quantity, variation JSON).
 */
public class ProductDetailKeyValueBean implements Serializable {

    public String key;
    /**
     * The value is typed as Object, so readers must cast it to the type they expect. Java
     * serialisation of this bean fails at runtime if the value itself is not Serializable.
     */
    public Object value;

    public ProductDetailKeyValueBean(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
