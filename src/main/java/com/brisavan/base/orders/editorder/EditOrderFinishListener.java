/*
 * Callbacks for an item quantity change or deletion, each carrying the quantity.
 */
package com.brisavan.base.orders.editorder;

public interface EditOrderFinishListener {
    void onQtyUpdateCart(int qty);
    void onDeleteCart(int qty);
}
