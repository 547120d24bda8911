package com.brisavan.base.orders.order_summary;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for one order-notes row; only the protected no-argument constructor exists.
 */
public class OrderNotesAdapter$OrderNotesViewHolder extends RecyclerView.ViewHolder {

    protected OrderNotesAdapter$OrderNotesViewHolder() {
        super(null);
    }

}
