/*
 * Connects a RequestProductListListActivity to the views of its inflated layout. The constructor
 * looks up twenty views by resource id and writes each one into a public field of the activity.
 * unbind clears those fields again. The activity's fields are usable only between construction of
 * this object and the call to unbind, and unbind may run just once.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;

public class RequestProductListListActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here. unbind sets this to null, which is how a second
     * unbind is detected.
     */
    public RequestProductListListActivity target;

    /**
     * Each lookup searches the source view tree for the id. It throws, with the quoted field
     * description in the message, if the view is absent or is not of the stated class. So a layout
     * that lacks any of these ids fails here rather than later at first use.
     */
    public RequestProductListListActivity_ViewBinding(RequestProductListListActivity target, View source) {
        this.target = target;

        target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
        target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
        target.rvRequestProductList = Utils.findRequiredViewAsType(source, R.id.rvRequestProductList, "field 'rvRequestProductList'", RecyclerView.class);
        target.srRequestProductList = Utils.findRequiredViewAsType(source, R.id.srRequestProductList, "field 'srRequestProductList'", SwipeRefreshLayout.class);
        target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        // The field ivFilter takes the view whose id is ivFirst, so the layout must supply
        // ivFirst, not an id named after the field.
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFilter'", AppCompatImageView.class);
        target.cbAscending = Utils.findRequiredViewAsType(source, R.id.cbAscending, "field 'cbAscending'", AppCompatCheckBox.class);
        target.cbDescending = Utils.findRequiredViewAsType(source, R.id.cbDescending, "field 'cbDescending'", AppCompatCheckBox.class);
        target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", AppCompatButton.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
        target.btnClear = Utils.findRequiredViewAsType(source, R.id.btnClear, "field 'btnClear'", AppCompatButton.class);
        target.llBottomSheet = Utils.findRequiredViewAsType(source, R.id.llBottomSheet, "field 'llBottomSheet'", LinearLayout.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
        target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
        target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
        // btnRequestProduct and tvlblDate are looked up as the app's own Raleway-styled widget
        // classes, so the layout must declare exactly those types or the class check fails.
        target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", ButtonRalewayRegular.class);
        target.tvlblFilterTitle = Utils.findRequiredViewAsType(source, R.id.tvlblFilterTitle, "field 'tvlblFilterTitle'", AppCompatTextView.class);
        target.tvlblDate = Utils.findRequiredViewAsType(source, R.id.tvlblDate, "field 'tvlblDate'", TextViewRalewayMedium.class);
    }

    @Override
    public void unbind() {
        RequestProductListListActivity target = this.target;
        // Guards against a second unbind: target is cleared just below, so a repeated call finds
        // null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so the activity must
        // not touch these fields after unbind.
        target.llHeader = null;
        target.rvFilters = null;
        target.rvRequestProductList = null;
        target.srRequestProductList = null;
        target.llNoDataFound = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.ivFilter = null;
        target.cbAscending = null;
        target.cbDescending = null;
        target.btnOk = null;
        target.ivClose = null;
        target.btnClear = null;
        target.llBottomSheet = null;
        target.llHeaderMain = null;
        target.tvNoDataTitle = null;
        target.tvNoDataDescription = null;
        target.btnRequestProduct = null;
        target.tvlblFilterTitle = null;
        target.tvlblDate = null;
    }
}
