/*
 * Maps one order status from JSON as a text label with an int id and timestamps, and adds a local
 * isSelected flag that starts false and changes only through its setter or direct assignment.
 */
package com.brisavan.base.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderStatusModel implements Serializable {

    @SerializedName("deletedAt")
    @Expose
    private String orderStatusDeletedAt;

    @SerializedName("modified")
    @Expose
    private String orderStatusModified;

    @SerializedName("created")
    @Expose
    private String orderStatusCreated;

    @SerializedName("status")
    @Expose
    private String orderStatus;

    /**
     * Numeric id, unlike the UUID ids used by the order and product models.
     */
    @SerializedName("id")
    @Expose
    private int orderStatusId;

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getOrderStatusId() {
        return orderStatusId;
    }

    public boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
