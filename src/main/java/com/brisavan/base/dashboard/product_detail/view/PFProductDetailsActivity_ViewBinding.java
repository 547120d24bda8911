/*
 * Ties the fields of PFProductDetailsActivity to views inside an inflated layout and releases them
 * again. The constructor resolves each view under source by resource id, checks it against the
 * declared class and assigns it to the activity field. unbind clears the same fields and drops the
 * activity reference. Construct this once the layout exists, and call unbind at most once, because
 * a second call throws.
 */
package com.brisavan.base.dashboard.product_detail.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.brisavan.base.R;
import com.brisavan.base.utils.ButtonRalewayRegular;

public class PFProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses a null here to detect a repeated call.
     */
    public PFProductDetailsActivity target;

    /**
     * Every lookup is required: an id absent from source, or a view not of the given class, throws
     * with the quoted field description in the message. The layout must therefore carry all of
     * these ids.
     */
    public PFProductDetailsActivity_ViewBinding(PFProductDetailsActivity target, View source) {
        this.target = target;

        // This class only assigns fields and sets no listeners, adapters or text, so any of that
        // must come after construction.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
        target.rvProductSlider = Utils.findRequiredViewAsType(source, R.id.rvProductSlider, "field 'rvProductSlider'", RecyclerView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
        // ivCart comes from the ivThird id, and llHeaderMain below from llMain, so those ids, not
        // the field names, must stay in the layout.
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", AppCompatImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
        target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", AppCompatTextView.class);
        // btnAddTocart and btnSampleRequestOrder below use the ButtonRalewayRegular class, so a
        // plain Button at either id fails the type check.
        target.btnAddTocart = Utils.findRequiredViewAsType(source, R.id.btnAddTocart, "field 'btnAddTocart'", ButtonRalewayRegular.class);
        target.rvProductDetails = Utils.findRequiredViewAsType(source, R.id.rvProductDetails, "field 'rvProductDetails'", RecyclerView.class);
        target.rvProductSize = Utils.findRequiredViewAsType(source, R.id.rvProductSize, "field 'rvProductSize'", RecyclerView.class);
        target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.tvTotalCounts, "field 'tvTotalCounts'", AppCompatTextView.class);
        target.ivAddCounter = Utils.findRequiredViewAsType(source, R.id.ivAddCounter, "field 'ivAddCounter'", AppCompatImageView.class);
        target.ivDecreaseCounter = Utils.findRequiredViewAsType(source, R.id.ivDecreaseCounter, "field 'ivDecreaseCounter'", AppCompatImageView.class);
        target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tvProductDescription, "field 'tvProductDescription'", AppCompatTextView.class);
        target.llProductDescription = Utils.findRequiredViewAsType(source, R.id.llProductDescription, "field 'llProductDescription'", LinearLayout.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llHeaderMain'", LinearLayout.class);
        // The size, quantity and product detail labels are typed as AppCompatTextView, so any view
        // class at those ids must extend it.
        target.tvlblSize = Utils.findRequiredViewAsType(source, R.id.tvlblSize, "field 'tvlblSize'", AppCompatTextView.class);
        target.llSize = Utils.findRequiredViewAsType(source, R.id.llSize, "field 'llSize'", LinearLayout.class);
        target.tvlblQty = Utils.findRequiredViewAsType(source, R.id.tvlblQty, "field 'tvlblQty'", AppCompatTextView.class);
        target.llBaseMaterial = Utils.findRequiredViewAsType(source, R.id.llBaseMaterial, "field 'llBaseMaterial'", LinearLayout.class);
        target.tvlblProductdetail = Utils.findRequiredViewAsType(source, R.id.tvlblProductdetail, "field 'tvlblProductdetail'", AppCompatTextView.class);
        target.llFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'llFooter'", LinearLayout.class);
        target.btnSampleRequestOrder = Utils.findRequiredViewAsType(source, R.id.btnSampleRequestOrder, "field 'btnSampleRequestOrder'", ButtonRalewayRegular.class);
        target.rvProductVariation = Utils.findRequiredViewAsType(source, R.id.rvProductVariation, "field 'rvProductVariation'", RecyclerView.class);
        target.tvlblTotalBundlePrice = Utils.findRequiredViewAsType(source, R.id.tvlblTotalBundlePrice, "field 'tvlblTotalBundlePrice'", AppCompatTextView.class);
        target.tvTotalBundlePrice = Utils.findRequiredViewAsType(source, R.id.tvTotalBundlePrice, "field 'tvTotalBundlePrice'", AppCompatTextView.class);
        // llBundlePrice and llDefaultQtySelection are separate containers bound here; the binding
        // does not choose which one is visible.
        target.llBundlePrice = Utils.findRequiredViewAsType(source, R.id.llBundlePrice, "field 'llBundlePrice'", LinearLayout.class);
        target.llDefaultQtySelection = Utils.findRequiredViewAsType(source, R.id.llDefaultQtySelection, "field 'llDefaultQtySelection'", LinearLayout.class);
        target.tvBreakdownPrice = Utils.findRequiredViewAsType(source, R.id.tvBreakdownPrice, "field 'tvBreakdownPrice'", AppCompatTextView.class);
        // webSpec is declared as a plain WebView but looks up the webview id, so the layout
        // element with that id may be any WebView subclass.
        target.webSpec = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webSpec'", WebView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        // The indicator is a RecyclerViewIndicator from the easyviewindicator library, found under
        // the recyclerViewIndicator id rather than an id matching the field name.
        target.horizontalIndicator = Utils.findRequiredViewAsType(source, R.id.recyclerViewIndicator, "field 'horizontalIndicator'", RecyclerViewIndicator.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local and nulls the field first, then throws IllegalStateException
        // if it was already null, so a repeated call fails before touching the activity.
        PFProductDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity no longer keeps the
        // views alive after unbinding. A new binding line in the constructor needs a matching line
        // in this list.
        target.ivBack = null;
        target.tvTitle = null;
        target.llayout = null;
        target.rvProductSlider = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.tvCategoryName = null;
        target.ivCart = null;
        target.ivShare = null;
        target.tvCartCounter = null;
        target.btnAddTocart = null;
        target.rvProductDetails = null;
        target.rvProductSize = null;
        target.tvTotalCounts = null;
        target.ivAddCounter = null;
        target.ivDecreaseCounter = null;
        target.tvProductDescription = null;
        target.llProductDescription = null;
        target.llMenu = null;
        target.llHeaderMain = null;
        target.tvlblSize = null;
        target.llSize = null;
        target.tvlblQty = null;
        target.llBaseMaterial = null;
        target.tvlblProductdetail = null;
        target.llFooter = null;
        target.btnSampleRequestOrder = null;
        target.rvProductVariation = null;
        target.tvlblTotalBundlePrice = null;
        target.tvTotalBundlePrice = null;
        target.llBundlePrice = null;
        target.llDefaultQtySelection = null;
        target.tvBreakdownPrice = null;
        target.webSpec = null;
        target.tabs = null;
        target.horizontalIndicator = null;
    }
}
