/*
 * Fills the view fields of one order row holder from that row's view and clears them again on
 * unbind. Every lookup is required, so the row layout must contain all twelve ids. Unbind works
 * once, then refuses further calls.
 */
package com.brisavan.base.orders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class OrderListingAdapter$OrderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the row holder until unbind; null afterwards marks the binding as cleared.
     */
    public OrderListingAdapter.OrderViewHolder target;

    /**
     * Each lookup throws if the id is missing or the view has another class; the quoted text names
     * the field in that message.
     */
    public OrderListingAdapter$OrderViewHolder_ViewBinding(OrderListingAdapter.OrderViewHolder target, View source) {
        this.target = target;

        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", AppCompatTextView.class);
        target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tvOrderDate, "field 'tvOrderDate'", AppCompatTextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", AppCompatTextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvOrderStatus, "field 'tvOrderStatus'", AppCompatTextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", AppCompatImageView.class);
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
        target.llTotalAmount = Utils.findRequiredViewAsType(source, R.id.llTotalAmount, "field 'llTotalAmount'", LinearLayout.class);
        // The three label views use ids starting with tvlbl, kept apart from the value views, so
        // the holder can set label text and value text separately.
        target.tvlblOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvlblOrderPrice, "field 'tvlblOrderPrice'", AppCompatTextView.class);
        target.tvlblOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvlblOrderStatus, "field 'tvlblOrderStatus'", AppCompatTextView.class);
        target.tvlblPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvlblPaymentStatus, "field 'tvlblPaymentStatus'", AppCompatTextView.class);
        target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvPaymentStatus, "field 'tvPaymentStatus'", AppCompatTextView.class);
        target.llPaymentStatus = Utils.findRequiredViewAsType(source, R.id.llPaymentStatus, "field 'llPaymentStatus'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderListingAdapter.OrderViewHolder target = this.target;
        // A repeated unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null releases the holder's references to the row's views, so the
        // row can be collected apart from the holder.
        target.tvOrderNo = null;
        target.tvOrderDate = null;
        target.tvOrderPrice = null;
        target.tvOrderStatus = null;
        target.ivEdit = null;
        target.llOrder = null;
        target.llTotalAmount = null;
        target.tvlblOrderPrice = null;
        target.tvlblOrderStatus = null;
        target.tvlblPaymentStatus = null;
        target.tvPaymentStatus = null;
        target.llPaymentStatus = null;
    }
}
