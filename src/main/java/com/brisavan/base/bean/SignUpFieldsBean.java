/*
 * Gson accepts the field name under either key; mandatory and visible read 0 when absent, which is
 * the same as no.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a field configuration (Signup_Options or ADDRESS_CONFIGURATION settings text):
 * which form field it is and whether it is visible / mandatory (1 = yes).
 */
public class SignUpFieldsBean implements Serializable {

    /**
     * Both "field_name" and "fieldName" fill this field, so the two settings texts can spell it
     * differently.
     */
    @SerializedName(value = "field_name", alternate = {"fieldName"})
    @Expose
    private String fieldName;

    @SerializedName("mandatory")
    @Expose
    private int mandatory;

    @SerializedName("visible")
    @Expose
    private int visible;

    public String getFieldName() {
        return fieldName;
    }

    public int getMandatory() {
        return mandatory;
    }

    public int getVisible() {
        return visible;
    }
}
