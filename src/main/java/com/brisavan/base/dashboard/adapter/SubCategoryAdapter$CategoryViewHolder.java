/*
 * A bare RecyclerView view holder that only hands its item view to the superclass through a
 * protected constructor.
 */
package com.brisavan.base.dashboard.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SubCategoryAdapter$CategoryViewHolder extends
        RecyclerView.ViewHolder
{

    protected SubCategoryAdapter$CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
