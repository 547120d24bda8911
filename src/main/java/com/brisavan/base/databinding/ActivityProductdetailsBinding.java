/*
 * Holds typed references to a small product layout whose root is a LinearLayout containing a
 * DJHRecyclerView under R.id.rvProducts. inflate builds R.layout.activity_productdetails and
 * passes the root to bind, which checks for that one required child.
 */
package com.brisavan.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.brisavan.base.R;
import com.brisavan.base.utils.DJHRecyclerView;

public final class ActivityProductdetailsBinding {
    public final LinearLayout llayout;
    public final LinearLayout rootView;
    public final DJHRecyclerView rvProducts;

    public ActivityProductdetailsBinding(LinearLayout rootView, LinearLayout llayout, DJHRecyclerView rvProducts) {
        this.rootView = rootView;
        this.llayout = llayout;
        this.rvProducts = rvProducts;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityProductdetailsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityProductdetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.activity_productdetails, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The root is cast before the lookup, so a root of another class fails with a
     * ClassCastException before rvProducts is checked.
     */
    public static ActivityProductdetailsBinding bind(View view) {
        // The root view is also the llayout view.
        LinearLayout llayout = (LinearLayout) view;
        DJHRecyclerView rvProducts = (DJHRecyclerView) ViewBindings.findChildViewById(view, R.id.rvProducts);
        if (rvProducts == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvProducts)));
        }
        // llayout is passed both as the root and as the llayout view, so both fields hold one
        // object.
        return new ActivityProductdetailsBinding(llayout, llayout, rvProducts);
    }
}
