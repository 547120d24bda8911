/*
 * Connects the fields of NextviewProductDetailsActivity to the views of an inflated layout and
 * later releases them. The constructor looks up each view in source by resource id and stores it,
 * cast to the declared widget type, in the matching activity field. unbind then sets every one of
 * those fields back to null. The instance keeps the activity as target, so unbind must follow the
 * constructor, and it can succeed only once.
 */
package com.brisavan.base.dashboard.product_detail.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brisavan.base.R;
import com.brisavan.base.component.HeightWrappingViewPager;
import com.brisavan.base.component.TouchyWebView;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewayRegular;

public class NextviewProductDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it; a null here marks the bindings as released.
     */
    public NextviewProductDetailsActivity target;

    /**
     * source must be the root that contains every id below, so binding happens after the layout
     * has been set. Each lookup is required, so a missing id or a view of another class fails with
     * an exception naming the field in the quoted description.
     */
    public NextviewProductDetailsActivity_ViewBinding(NextviewProductDetailsActivity target, View source) {
        this.target = target;

        // Each call passes source, the id, a description used only in the failure message, and the
        // expected class for the cast.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.llayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'llayout'", LinearLayout.class);
        target.rvProductSlider = Utils.findRequiredViewAsType(source, R.id.rvProductSlider, "field 'rvProductSlider'", RecyclerView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", AppCompatTextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", AppCompatTextView.class);
        target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", AppCompatTextView.class);
        // The cart icon field is bound to the ivThird id, not an id named after the field, so
        // layout edits must keep that id.
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", AppCompatImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
        target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", AppCompatTextView.class);
        target.btnAddTocart = Utils.findRequiredViewAsType(source, R.id.btnAddTocart, "field 'btnAddTocart'", ButtonRalewayRegular.class);
        target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btnBuyNow, "field 'btnBuyNow'", ButtonRalewayRegular.class);
        target.rvProductDetails = Utils.findRequiredViewAsType(source, R.id.rvProductDetails, "field 'rvProductDetails'", RecyclerView.class);
        target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tvProductDescription, "field 'tvProductDescription'", AppCompatTextView.class);
        target.llProductDescription = Utils.findRequiredViewAsType(source, R.id.llProductDescription, "field 'llProductDescription'", LinearLayout.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
        // llHeaderMain reads the llMain id, so renaming either side breaks this lookup.
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llHeaderMain'", LinearLayout.class);
        target.llProductDetail = Utils.findRequiredViewAsType(source, R.id.llProductDetail, "field 'llProductDetail'", LinearLayout.class);
        // tvlblProductdetail and tvlblQty are typed as TextViewRalewayMedium, while tvTotalCounts
        // below is TextViewRalewayRegular, so each of these layout elements must use that exact
        // class or a subclass.
        target.tvlblProductdetail = Utils.findRequiredViewAsType(source, R.id.tvlblProductdetail, "field 'tvlblProductdetail'", TextViewRalewayMedium.class);
        target.tvlblQty = Utils.findRequiredViewAsType(source, R.id.tvlblQty, "field 'tvlblQty'", TextViewRalewayMedium.class);
        target.ivDecreaseCounter = Utils.findRequiredViewAsType(source, R.id.ivDecreaseCounter, "field 'ivDecreaseCounter'", AppCompatImageView.class);
        target.tvTotalCounts = Utils.findRequiredViewAsType(source, R.id.tvTotalCounts, "field 'tvTotalCounts'", TextViewRalewayRegular.class);
        target.ivAddCounter = Utils.findRequiredViewAsType(source, R.id.ivAddCounter, "field 'ivAddCounter'", AppCompatImageView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", HeightWrappingViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.tvProductName1 = Utils.findRequiredViewAsType(source, R.id.tvProductName1, "field 'tvProductName1'", AppCompatTextView.class);
        target.tvProductPrice1 = Utils.findRequiredViewAsType(source, R.id.tvProductPrice1, "field 'tvProductPrice1'", AppCompatTextView.class);
        target.tvCategoryName1 = Utils.findRequiredViewAsType(source, R.id.tvCategoryName1, "field 'tvCategoryName1'", AppCompatTextView.class);
        target.llProductDetails = Utils.findRequiredViewAsType(source, R.id.llProductDetails, "field 'llProductDetails'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        // webview is typed as TouchyWebView, so the layout element with this id must be that class
        // or a subclass.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", TouchyWebView.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local so the field can be cleared before the views are released; a
        // second call finds null and throws IllegalStateException.
        NextviewProductDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so they can be
        // collected with the layout. The list mirrors the constructor, and a field added there
        // needs a matching line here.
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
        target.btnBuyNow = null;
        target.rvProductDetails = null;
        target.tvProductDescription = null;
        target.llProductDescription = null;
        target.llMenu = null;
        target.llHeaderMain = null;
        target.llProductDetail = null;
        target.tvlblProductdetail = null;
        target.tvlblQty = null;
        target.ivDecreaseCounter = null;
        target.tvTotalCounts = null;
        target.ivAddCounter = null;
        target.pager = null;
        target.tabs = null;
        target.tvProductName1 = null;
        target.tvProductPrice1 = null;
        target.tvCategoryName1 = null;
        target.llProductDetails = null;
        target.llBottom = null;
        target.webview = null;
    }
}
