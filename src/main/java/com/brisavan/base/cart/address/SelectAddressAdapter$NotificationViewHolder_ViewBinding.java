/*
 * Connects the card, name and address views of one SelectAddressAdapter row to its holder's public
 * fields for ButterKnife, and clears them on unbind. Each lookup is required, so an item layout
 * lacking one of these ids or using another view type throws at construction. The target is held
 * only until unbind, and a second unbind throws IllegalStateException.
 */
package com.brisavan.base.cart.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class SelectAddressAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  public SelectAddressAdapter.NotificationViewHolder target;

  @UiThread
  public SelectAddressAdapter$NotificationViewHolder_ViewBinding(
      SelectAddressAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    target.tvBillingName = Utils.findRequiredViewAsType(source, R.id.tvBillingName, "field 'tvBillingName'", AppCompatTextView.class);
    target.tvBillingAddress = Utils.findRequiredViewAsType(source, R.id.tvBillingAddress, "field 'tvBillingAddress'", AppCompatTextView.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressAdapter.NotificationViewHolder target = this.target;
    // Checked before clearing so that unbinding twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillingName = null;
    target.tvBillingAddress = null;
    target.llOrder = null;
  }
}
