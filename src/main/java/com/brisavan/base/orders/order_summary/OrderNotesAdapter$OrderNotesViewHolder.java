package com.brisavan.base.orders.order_summary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one order-notes row; only the protected constructor, given the row view, exists.
 */
public class OrderNotesAdapter$OrderNotesViewHolder extends RecyclerView.ViewHolder {

    protected OrderNotesAdapter$OrderNotesViewHolder(View itemView) {
        super(itemView);
    }

}
