/*
 * A bare RecyclerView holder that keeps only the row view passed to its constructor.
 */
package com.brisavan.base.orders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OrderStatusBeanAdapter$ContactViewHolder extends RecyclerView.ViewHolder {
    protected OrderStatusBeanAdapter$ContactViewHolder(View itemView) {
        super(itemView);
    }
}
