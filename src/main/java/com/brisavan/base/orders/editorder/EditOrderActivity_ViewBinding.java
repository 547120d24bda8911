/*
 * Connects EditOrderActivity's view fields to the views of its layout. The constructor looks up
 * each id under source, checks its type and assigns the matching field, and unbind clears all of
 * them. It must run after setContentView, since every lookup needs the inflated layout.
 */
package com.brisavan.base.orders.editorder;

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
import com.brisavan.base.utils.TextViewRalewayRegular;

public class EditOrderActivity_ViewBinding implements Unbinder {
  public EditOrderActivity target;

  public EditOrderActivity_ViewBinding(EditOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field by the quoted text,
    // when the id is missing or the view has another type. A layout without any of these eleven
    // ids therefore fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.rvEditOrderDetails = Utils.findRequiredViewAsType(source, R.id.rvEditOrderDetails, "field 'rvEditOrderDetails'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.srEditOrderDetails = Utils.findRequiredViewAsType(source, R.id.srEditOrderDetails, "field 'srEditOrderDetails'", SwipeRefreshLayout.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.tvPriceCount = Utils.findRequiredViewAsType(source, R.id.tvPriceCount, "field 'tvPriceCount'", TextViewRalewayRegular.class);
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.btnRequestProduct = Utils.findRequiredViewAsType(source, R.id.btnRequestProduct, "field 'btnRequestProduct'", ButtonRalewayRegular.class);
  }

  @Override
  public void unbind() {
    EditOrderActivity target = this.target;
    // A second unbind is rejected; target is cleared before the fields so the binding releases the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later access to them throws
    // NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.rvEditOrderDetails = null;
    target.llNoDataFound = null;
    target.srEditOrderDetails = null;
    target.llHeader = null;
    target.tvPriceCount = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
    target.llHeaderMain = null;
    target.btnRequestProduct = null;
  }
}
