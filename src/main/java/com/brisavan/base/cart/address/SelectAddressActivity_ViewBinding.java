/*
 * Connects the views of SelectAddressActivity for ButterKnife: the constructor finds each view in
 * source by id and assigns it to the activity's matching public field, and unbind sets those
 * fields back to null. findRequiredViewAsType throws if a view is absent or of another type,
 * naming the field in its message. Unbinding works once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.brisavan.base.cart.address;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  public SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.rvAddressListing = Utils.findRequiredViewAsType(source, R.id.rvAddressListing, "field 'rvAddressListing'", RecyclerView.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btnAddAddress, "field 'btnAddAddress'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // The null check comes before target is cleared, so a repeated unbind fails at once instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbound.
    target.ivBack = null;
    target.tvTitle = null;
    target.llayout = null;
    target.rvAddressListing = null;
    target.llHeaderMain = null;
    target.btnAddAddress = null;
  }
}
