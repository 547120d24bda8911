/*
 * Feeds a category spinner from a list of CategoryBean and draws both the closed spinner and its
 * open dropdown rows through one method. getView and getDropDownView both call setDropDownView,
 * and they differ only in the flag that hides the arrow icon inside the open list. getCount and
 * getItem read arrayList directly instead of the base ArrayAdapter storage, so refreshList only
 * has to swap that reference and notify.
 */
package com.brisavan.base.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisavan.base.R;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

/**
 * Product category adapter
 */
public class ProductCateogryAdapter extends ArrayAdapter {
    public Context context;
    public List<CategoryBean> arrayList;
    public int resource;

    public int colorBlack;
    public int colorMedGrey;

    public ProductCateogryAdapter(Context context, int resource, List<CategoryBean> arrayList) {
        // The base class is given no items; the getCount and getItem overrides make arrayList the
        // only data source.
        super(context, resource);
        this.context = context;
        this.arrayList = arrayList;
        this.resource = resource;

        // Both colours are resolved once here and reused for every row drawn.
        colorBlack = context.getResources().getColor(R.color.colorBlack);
        colorMedGrey = context.getResources().getColor(R.color.colorMedGrey);
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return setDropDownView(position, convertView, parent, false);
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return setDropDownView(position, convertView, parent, true);
    }

    /**
     * Set category spinner view and its dropdown view
     * @param position current position
     * @param convertView view to reuse
     * @param parent parent view
     * @param isDropDown boolean value specifies which view need to show
     * @return selected view
     */
    public final View setDropDownView(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        View view = convertView;

        // Reuses convertView when it is supplied, otherwise inflates the resource layout, which
        // must contain the text1 and ivDropDown ids.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        TextView tv = view.findViewById(R.id.text1);
        Utils.setTextViewFieldGravity(tv, true);
        tv.setText(arrayList.get(position).getName());
        ImageView ivDropDown = view.findViewById(R.id.ivDropDown);

        // The arrow shows only on the closed spinner and is hidden in the open list's rows.
        if (isDropDown) {
            ivDropDown.setVisibility(View.GONE);
        } else {
            ivDropDown.setVisibility(View.VISIBLE);
        }

        // The first entry is drawn in medium grey and every other entry in black, which sets
        // position 0 apart from real selections.
        if (position == 0) {
            tv.setTextColor(colorMedGrey);
        } else {
            tv.setTextColor(colorBlack);
        }
        return view;
    }

    /**
     * refresh category list
     * @param arrayList category list
     */
    public void refreshList(List<CategoryBean> arrayList) {
        // Storing the new reference is enough because getCount and getItem read this field.
        this.arrayList = arrayList;
        this.notifyDataSetChanged();
    }
}
