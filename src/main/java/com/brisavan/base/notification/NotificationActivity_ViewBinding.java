/*
 * Connects NotificationActivity's view fields to its layout. The constructor looks up each id in
 * the source view, checks the view's type and assigns it to the matching public field. unbind
 * later clears those fields again. Each instance serves one binding, and unbind may be called only
 * once.
 */
package com.brisavan.base.notification;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  public NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // source view or the view has another type, so the layout must contain all nine views.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.rvNotificationListing = Utils.findRequiredViewAsType(source, R.id.rvNotificationListing, "field 'rvNotificationListing'", RecyclerView.class);
    target.srNotificationListing = Utils.findRequiredViewAsType(source, R.id.srNotificationListing, "field 'srNotificationListing'", SwipeRefreshLayout.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.tvNoDataTitle = Utils.findRequiredViewAsType(source, R.id.tvNoDataTitle, "field 'tvNoDataTitle'", AppCompatTextView.class);
    target.tvNoDataDescription = Utils.findRequiredViewAsType(source, R.id.tvNoDataDescription, "field 'tvNoDataDescription'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind finds target already null and throws, so the same binding cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views; any code that touches them
    // after this sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.llayout = null;
    target.llNoDataFound = null;
    target.rvNotificationListing = null;
    target.srNotificationListing = null;
    target.llHeaderMain = null;
    target.tvNoDataTitle = null;
    target.tvNoDataDescription = null;
  }
}
