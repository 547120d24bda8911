/*
 * Declares the row callbacks a cart list adapter raises, each with the row's adapter position.
 */
package com.brisavan.base.cart;

/**
 * Implemented by CartListingActivity. The adapter calls it after storing a row change, so the
 * screen can send the pending cart changes to the server.
 */
public interface OnUpdateCartListener {
    void onQtyUpdateCart(int position);

    void onDeleteCart(int position);
}
