/*
 * Links RequestProductDetailActivity to the widgets of its content view. The constructor looks up
 * fourteen views by id in the given root and assigns them to the activity's public fields, and
 * unbind sets those same fields back to null. The ids and view types here must match the
 * activity's layout. After unbind, every one of these activity fields is null.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayMedium;

/**
 * BINDS THE VIEWS OF RequestProductDetailActivity
 */
public class RequestProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as
   * released.
   */
  public RequestProductDetailActivity target;

  public RequestProductDetailActivity_ViewBinding(RequestProductDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from source or its view
    // is not of the given class, so a mismatch with the layout surfaces at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
    target.vpRequestProduct = Utils.findRequiredViewAsType(source, R.id.vpRequestProduct, "field 'vpRequestProduct'", ViewPager.class);
    target.tvNoImageFound = Utils.findRequiredViewAsType(source, R.id.tvNoImageFound, "field 'tvNoImageFound'", AppCompatTextView.class);
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.ivPrevious, "field 'ivPrevious'", AppCompatImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", AppCompatImageView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.llCategory, "field 'llCategory'", LinearLayout.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
    target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    // The two label fields use the app's TextViewRalewayMedium class, so the layout must declare
    // that type for these ids.
    target.tvlblCategory = Utils.findRequiredViewAsType(source, R.id.tvlblCategory, "field 'tvlblCategory'", TextViewRalewayMedium.class);
    target.tvlblDescription = Utils.findRequiredViewAsType(source, R.id.tvlblDescription, "field 'tvlblDescription'", TextViewRalewayMedium.class);
    target.llDescription = Utils.findRequiredViewAsType(source, R.id.llDescription, "field 'llDescription'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RequestProductDetailActivity target = this.target;
    // A second unbind throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are reset in the same order they were assigned.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.llayout = null;
    target.vpRequestProduct = null;
    target.tvNoImageFound = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.llCategory = null;
    target.tvCategoryName = null;
    target.llHeaderMain = null;
    target.tvlblCategory = null;
    target.tvlblDescription = null;
    target.llDescription = null;
  }
}
