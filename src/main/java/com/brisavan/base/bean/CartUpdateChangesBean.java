/*
 * Records one pending change to an order-detail line: its UUID, new quantity and amount, plus
 * three int markers named for added, updated and deleted. Everything goes through plain getters
 * and setters with no checks, so the markers start at 0 and nothing here stops more than one being
 * nonzero at once.
 */
package com.brisavan.base.bean;

import java.io.Serializable;
import java.util.UUID;

public class CartUpdateChangesBean implements Serializable {
    public UUID orderDetailsId;
    public int orderDetailsQty;
    public double orderDetailsAmount;
    public int isAdded = 0;
    public int isUpdated = 0;
    public int isDeleted = 0;

    public UUID getOrderDetailsId() {
        return orderDetailsId;
    }

    public void setOrderDetailsId(UUID orderDetailsId) {
        this.orderDetailsId = orderDetailsId;
    }

    public int getOrderDetailsQty() {
        return orderDetailsQty;
    }

    public void setOrderDetailsQty(int orderDetailsQty) {
        this.orderDetailsQty = orderDetailsQty;
    }

    public double getOrderDetailsAmount() {
        return orderDetailsAmount;
    }

    public void setOrderDetailsAmount(double orderDetailsAmount) {
        this.orderDetailsAmount = orderDetailsAmount;
    }

    public int getIsAdded() {
        return isAdded;
    }

    public void setIsAdded(int isAdded) {
        this.isAdded = isAdded;
    }

    public int getIsUpdated() {
        return isUpdated;
    }

    public void setIsUpdated(int isUpdated) {
        this.isUpdated = isUpdated;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }
}
