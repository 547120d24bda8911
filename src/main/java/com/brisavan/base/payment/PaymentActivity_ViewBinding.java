/*
 * Wires the twenty view fields of the payment screen to the views with matching ids under the
 * given source view, and nulls them all again on unbind. Every lookup is required, so a layout
 * lacking any id, or holding a view of another type under it, fails during construction. Unbinding
 * is allowed only once per binding object.
 */
package com.brisavan.base.payment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`, and serves as the marker that the bindings are
   * still live.
   */
  public PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the lookup fails. That names
    // exactly which field could not be bound.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.ivCheckPaytm = Utils.findRequiredViewAsType(source, R.id.ivCheckPaytm, "field 'ivCheckPaytm'", AppCompatImageView.class);
    target.ivCheckPayU = Utils.findRequiredViewAsType(source, R.id.ivCheckPayU, "field 'ivCheckPayU'", AppCompatImageView.class);
    target.ivCheckRazorpay = Utils.findRequiredViewAsType(source, R.id.ivCheckRazorpay, "field 'ivCheckRazorpay'", AppCompatImageView.class);
    target.ivCheckPaypal = Utils.findRequiredViewAsType(source, R.id.ivCheckPaypal, "field 'ivCheckPaypal'", AppCompatImageView.class);
    target.ivCheckGooglePay = Utils.findRequiredViewAsType(source, R.id.ivCheckGooglePay, "field 'ivCheckGooglePay'", AppCompatImageView.class);
    // The view under this id must be a `ButtonRalewayRegular` or a subclass; any other button
    // class fails the cast check here.
    target.btnProcessToPay = Utils.findRequiredViewAsType(source, R.id.btnProcessToPay, "field 'btnProcessToPay'", ButtonRalewayRegular.class);
    // The five payment cards are looked up as `CardView`, matching the type the activity's fields
    // declare.
    target.cvPaytm = Utils.findRequiredViewAsType(source, R.id.cvPaytm, "field 'cvPaytm'", CardView.class);
    target.cvPayUMoney = Utils.findRequiredViewAsType(source, R.id.cvPayUMoney, "field 'cvPayUMoney'", CardView.class);
    target.cvRazorPay = Utils.findRequiredViewAsType(source, R.id.cvRazorPay, "field 'cvRazorPay'", CardView.class);
    target.cvPaypal = Utils.findRequiredViewAsType(source, R.id.cvPaypal, "field 'cvPaypal'", CardView.class);
    target.cvGooglePay = Utils.findRequiredViewAsType(source, R.id.cvGooglePay, "field 'cvGooglePay'", CardView.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    // The five "pay via" labels must be `TextViewRalewaySemibold` instances, since the activity
    // colours them through these fields.
    target.tvPayViaPaytm = Utils.findRequiredViewAsType(source, R.id.tvPayViaPaytm, "field 'tvPayViaPaytm'", TextViewRalewaySemibold.class);
    target.tvPayViaPayU = Utils.findRequiredViewAsType(source, R.id.tvPayViaPayU, "field 'tvPayViaPayU'", TextViewRalewaySemibold.class);
    target.tvPayViaRazorPay = Utils.findRequiredViewAsType(source, R.id.tvPayViaRazorPay, "field 'tvPayViaRazorPay'", TextViewRalewaySemibold.class);
    target.tvPayViaPaypal = Utils.findRequiredViewAsType(source, R.id.tvPayViaPaypal, "field 'tvPayViaPaypal'", TextViewRalewaySemibold.class);
    target.tvPayViaGooglePay = Utils.findRequiredViewAsType(source, R.id.tvPayViaGooglePay, "field 'tvPayViaGooglePay'", TextViewRalewaySemibold.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so all its view fields can still
    // be cleared below. A repeated call sees null and throws.
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so they are not held once
    // the bindings are released.
    target.ivBack = null;
    target.tvTitle = null;
    target.llayout = null;
    target.ivCheckPaytm = null;
    target.ivCheckPayU = null;
    target.ivCheckRazorpay = null;
    target.ivCheckPaypal = null;
    target.ivCheckGooglePay = null;
    target.btnProcessToPay = null;
    target.cvPaytm = null;
    target.cvPayUMoney = null;
    target.cvRazorPay = null;
    target.cvPaypal = null;
    target.cvGooglePay = null;
    target.llHeaderMain = null;
    target.tvPayViaPaytm = null;
    target.tvPayViaPayU = null;
    target.tvPayViaRazorPay = null;
    target.tvPayViaPaypal = null;
    target.tvPayViaGooglePay = null;
  }
}
