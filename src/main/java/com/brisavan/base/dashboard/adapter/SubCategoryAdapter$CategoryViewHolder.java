package com.brisavan.base.dashboard.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Declares no view fields of its own.
 */
public class SubCategoryAdapter$CategoryViewHolder extends
        RecyclerView.ViewHolder
{

    protected SubCategoryAdapter$CategoryViewHolder() {
        super(null);
    }
}
