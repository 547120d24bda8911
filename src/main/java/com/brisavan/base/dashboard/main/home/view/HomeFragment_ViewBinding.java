/*
 * Copies the home screen's views into a HomeFragment's fields, then clears them later. The
 * constructor finds each required view by id under the given root and casts it to the field's type
 * before assigning it. If a view is missing or has another type, the lookup throws with the quoted
 * field name in its message. unbind nulls the same twelve fields and works only once per binding,
 * so a fragment must be bound before it is unbound.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.smarteist.autoimageslider.SliderView;
import com.brisavan.base.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. After that it is null, which marks this binding as spent.
     */
    public HomeFragment target;

    /**
     * All twelve fields are set here, so the fragment can use any of them right after construction
     * without null checks.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", FrameLayout.class);
        target.imageSlider = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'imageSlider'", SliderView.class);
        target.tvlblRecentlyAdded = Utils.findRequiredViewAsType(source, R.id.tvlblRecentlyAdded, "field 'tvlblRecentlyAdded'", AppCompatTextView.class);
        target.tvrecentlyViewAll = Utils.findRequiredViewAsType(source, R.id.tvrecentlyViewAll, "field 'tvrecentlyViewAll'", AppCompatTextView.class);
        target.rvRecentlyAddedProducts = Utils.findRequiredViewAsType(source, R.id.rvRecentlyAddedProducts, "field 'rvRecentlyAddedProducts'", RecyclerView.class);
        target.llRecently = Utils.findRequiredViewAsType(source, R.id.llRecently, "field 'llRecently'", LinearLayout.class);
        target.tvlblBestSellingProducts = Utils.findRequiredViewAsType(source, R.id.tvlblBestSellingProducts, "field 'tvlblBestSellingProducts'", AppCompatTextView.class);
        target.tvBestSellingViewAll = Utils.findRequiredViewAsType(source, R.id.tvBestSellingViewAll, "field 'tvBestSellingViewAll'", AppCompatTextView.class);
        target.rvBestSellingProducts = Utils.findRequiredViewAsType(source, R.id.rvBestSellingProducts, "field 'rvBestSellingProducts'", RecyclerView.class);
        target.llBestSellingProducts = Utils.findRequiredViewAsType(source, R.id.llBestSellingProducts, "field 'llBestSellingProducts'", LinearLayout.class);
        target.srHome = Utils.findRequiredViewAsType(source, R.id.srHome, "field 'srHome'", SwipeRefreshLayout.class);
        target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Only the first unbind call gets past this check. Every later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call fails at the check above instead
        // of nulling the fields again.
        this.target = null;

        // Dropping each reference lets the views be garbage collected even while the fragment
        // object itself stays alive.
        target.llHeader = null;
        target.imageSlider = null;
        target.tvlblRecentlyAdded = null;
        target.tvrecentlyViewAll = null;
        target.rvRecentlyAddedProducts = null;
        target.llRecently = null;
        target.tvlblBestSellingProducts = null;
        target.tvBestSellingViewAll = null;
        target.rvBestSellingProducts = null;
        target.llBestSellingProducts = null;
        target.srHome = null;
        target.llNoDataFound = null;
    }
}
