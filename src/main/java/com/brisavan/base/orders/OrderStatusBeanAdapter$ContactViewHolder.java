package com.brisavan.base.orders;

import androidx.recyclerview.widget.RecyclerView;

public class OrderStatusBeanAdapter$ContactViewHolder extends RecyclerView.ViewHolder {
    /**
     * Protected, so only subclasses or this package can create it.
     */
    protected OrderStatusBeanAdapter$ContactViewHolder() {
        super(null);
    }
}
