/*
 * Wires the views of one order-summary row into an OrderDetailViewHolder and later detaches them.
 * The constructor looks up each required child of the inflated row by id and stores it on the
 * holder's public fields. unbind then clears those same fields and forgets the holder, so each
 * binding can be undone once.
 */
package com.brisavan.base.orders.order_summary;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class OrderSummaryItemsAdapter$OrderDetailViewHolder_ViewBinding implements Unbinder {
        /**
         * Holder whose fields this binding fills; unbind sets it to null, which marks the binding
         * as used up.
         */
        public OrderSummaryItemsAdapter.OrderDetailViewHolder target;

        @UiThread
        public OrderSummaryItemsAdapter$OrderDetailViewHolder_ViewBinding(OrderSummaryItemsAdapter.OrderDetailViewHolder target, View source) {
                this.target = target;

                // Each lookup is a required one: Butter Knife fails with an exception if the row
                // layout has no view with this id or the view is not of the requested class, so
                // layout and holder must stay in step.
                target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.ivProductImage, "field 'ivProductImage'", AppCompatImageView.class);
                target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
                target.tvProductCategory = Utils.findRequiredViewAsType(source, R.id.tvProductCategory, "field 'tvProductCategory'", AppCompatTextView.class);
                target.tvProductQty = Utils.findRequiredViewAsType(source, R.id.tvProductQty, "field 'tvProductQty'", AppCompatTextView.class);
                target.tvProductTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvProductTotalPrice, "field 'tvProductTotalPrice'", AppCompatTextView.class);
                target.llItemDetail = Utils.findRequiredViewAsType(source, R.id.llItemDetail, "field 'llItemDetail'", LinearLayout.class);
                target.llItemView = Utils.findRequiredViewAsType(source, R.id.llItemView, "field 'llItemView'", LinearLayout.class);
                target.tvProductPriceBreakDown = Utils.findRequiredViewAsType(source, R.id.tvProductPriceBreakDown, "field 'tvProductPriceBreakDown'", AppCompatTextView.class);
        }

        @Override
        public void unbind() {
                OrderSummaryItemsAdapter.OrderDetailViewHolder target = this.target;
                // A null target means unbind has already run, so a second call throws instead of
                // clearing the fields again.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;

                // Nulling every bound field drops the holder's references to the row's views; the
                // list here must match the assignments in the constructor.
                target.ivProductImage = null;
                target.tvProductName = null;
                target.tvProductCategory = null;
                target.tvProductQty = null;
                target.tvProductTotalPrice = null;
                target.llItemDetail = null;
                target.llItemView = null;
                target.tvProductPriceBreakDown = null;
        }
}
