/*
 * RecyclerView subclass that adds no behaviour. Its three constructors only pass through to the
 * parent, which lets it be created in code or inflated from XML layouts.
 */
package com.brisavan.base.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView type the product detail layouts declare.
 */
public class DJHRecyclerView extends RecyclerView {

    public DJHRecyclerView(Context context) {
        super(context);
    }

    public DJHRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DJHRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
