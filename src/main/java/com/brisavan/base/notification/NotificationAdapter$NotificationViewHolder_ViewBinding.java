/*
 * Binds the notification row's views to a NotificationViewHolder and later clears them, so that
 * holder's fields are filled only between construction and unbind. The constructor looks up each
 * view by id in the source view and stores it on the target, and unbind nulls those same fields.
 */
package com.brisavan.base.notification;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class NotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the holder; it is set to null on the first unbind.
   */
  public NotificationAdapter.NotificationViewHolder target;

  @UiThread
  public NotificationAdapter$NotificationViewHolder_ViewBinding(
      NotificationAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the inflated layout or the view is not
    // of the given class, naming the field in the message.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", AppCompatTextView.class);
    target.tvNotificationDate = Utils.findRequiredViewAsType(source, R.id.tvNotificationDate, "field 'tvNotificationDate'", AppCompatTextView.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tvSellerName, "field 'tvSellerName'", AppCompatTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", AppCompatTextView.class);
    target.tvlblOrderNo = Utils.findRequiredViewAsType(source, R.id.tvlblOrderNo, "field 'tvlblOrderNo'", TextViewRalewaySemibold.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.llOrder, "field 'llOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.NotificationViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the holder even though the field
    // resets follow.
    this.target = null;

    target.tvOrderNo = null;
    target.tvNotificationDate = null;
    target.tvSellerName = null;
    target.tvTotalPrice = null;
    target.tvStatus = null;
    target.tvlblOrderNo = null;
    target.llOrder = null;
  }
}
