/*
 * Binds and clears the three views of a TodayGoldPriceAdapter product row. ButterKnife.bind in the
 * holder's constructor builds this object, which fills the holder's fields, and unbind empties
 * them again.
 */
package com.brisavan.base.dashboard.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;

public class TodayGoldPriceAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
    public TodayGoldPriceAdapter.ProductsViewHolder target;

    /**
     * Each lookup throws if the id is absent from source or its view is not of the given class,
     * and the quoted field name goes into that error.
     */
    public TodayGoldPriceAdapter$ProductsViewHolder_ViewBinding(TodayGoldPriceAdapter.ProductsViewHolder target, View source) {
        this.target = target;


        target.llmain = Utils.findRequiredViewAsType(source, R.id.llmain, "field 'llmain'", LinearLayout.class);
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tvKey, "field 'tvKey'", AppCompatTextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", AppCompatTextView.class);

    }

    @Override
    public void unbind() {
        TodayGoldPriceAdapter.ProductsViewHolder target = this.target;
        // A second call finds target already null and throws, so unbind can succeed only once per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.llmain = null;
        target.tvKey = null;
        target.tvDetail = null;

    }
}
