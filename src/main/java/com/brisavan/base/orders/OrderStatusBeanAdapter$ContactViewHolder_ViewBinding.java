/*
 * Looks up the status text view in the row, then the constructor always throws
 * NullPointerException through throw null; unbind always throws IllegalStateException, so no
 * instance ever holds a binding.
 */
package com.brisavan.base.orders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class OrderStatusBeanAdapter$ContactViewHolder_ViewBinding implements Unbinder {

    public OrderStatusBeanAdapter$ContactViewHolder_ViewBinding(OrderStatusBeanAdapter$ContactViewHolder target, View source) {
      AppCompatTextView tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", AppCompatTextView.class);
      throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
