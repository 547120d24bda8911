/*
 * Binding helper for an order-notes row holder: its constructor requires the row view to contain
 * an AppCompatImageView with id ivUserProfile before going further, and its unbind reports the
 * bindings as already cleared.
 */
package com.brisavan.base.orders.order_summary;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class OrderNotesAdapter$OrderNotesViewHolder_ViewBinding implements Unbinder {
        public OrderNotesAdapter$OrderNotesViewHolder_ViewBinding(OrderNotesAdapter$OrderNotesViewHolder target, View source) {
                AppCompatImageView ivUserProfile = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUserProfile'", AppCompatImageView.class);
                throw null;
        }

        @Override
        public void unbind() {
                throw new IllegalStateException("Bindings already cleared.");
        }
}
