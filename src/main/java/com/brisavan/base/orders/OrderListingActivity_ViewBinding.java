/*
 * Looks up each view the order listing screen needs in the given root view and stores it in the
 * matching field of the activity; unbind later sets those fields back to null. The constructor
 * must run after the layout is inflated, because every lookup is required. Unbind may be called
 * once: after it, the binding no longer refers to the activity.
 */
package com.brisavan.base.orders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;

public class OrderListingActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity's fields; unbind sets it to null, which marks the
     * binding as cleared.
     */
    public OrderListingActivity target;

    /**
     * Each Utils.findRequiredViewAsType call throws if the id is absent from source or the view is
     * not of the given class; the quoted field name appears in that error.
     */
    public OrderListingActivity_ViewBinding(OrderListingActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        // The filter icon is found under the id ivThird rather than an id named after the field,
        // so a layout must keep that id for this lookup to succeed.
        target.ivOrderFilter = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivOrderFilter'", AppCompatImageView.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
        target.rvOrderListing = Utils.findRequiredViewAsType(source, R.id.rvOrderListing, "field 'rvOrderListing'", RecyclerView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
        target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
        // The refresh layout likewise comes from srEditOrderDetails, not an id named after the
        // field.
        target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.srEditOrderDetails, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
        target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
        target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
        target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
        target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", ButtonRalewayRegular.class);
    }

    @Override
    public void unbind() {
        OrderListingActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every view field drops the activity's references to the inflated view tree.
        target.ivBack = null;
        target.tvTitle = null;
        target.ivOrderFilter = null;
        target.llMenu = null;
        target.rvOrderListing = null;
        target.llHeader = null;
        target.llNoDataFound = null;
        target.swipeToRefresh = null;
        target.rvFilters = null;
        target.tvNoDataTitle = null;
        target.tvNoDataDescription = null;
        target.llHeaderMain = null;
        target.btnRequestProduct = null;
    }
}
