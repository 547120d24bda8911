/*
 * Feeds a subcategory spinner from a list of SubCategoryBean, drawing the closed spinner and each
 * open dropdown row with a single method. getView passes false and getDropDownView passes true to
 * setDropDownView, and that flag only toggles the arrow icon. getCount and getItem come from
 * arrayList rather than the ArrayAdapter's own storage, so refreshList works by replacing that
 * list and notifying.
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
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

/**
 * Product subCategory adapter
 */
public class ProductSubCategoryAdapter extends ArrayAdapter {
    public Context context;
    public List<SubCategoryBean> arrayList;
 public int resource;

    public int colorBlack;
    public int colorMedGrey;

    public ProductSubCategoryAdapter(Context context, int resource, List<SubCategoryBean> arrayList) {
        // Nothing is handed to the base class's list; the overridden getCount and getItem are what
        // make arrayList the data source.
        super(context, resource);
        this.context = context;
        this.arrayList = arrayList;
        this.resource = resource;

      // The colours are looked up once at construction and shared by all rows.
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
     * Set subCategory spinner view and its dropdown view
     * @param position position of selection
     * @param convertView view to reuse
     * @param parent parant view
     * @param isDropDown boolean value specifies different view instances for setting the view
     * @return view of subcategory spinner
     */
    public final View setDropDownView(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        View view = convertView;

        // Uses convertView when one is passed; otherwise inflates the resource layout, which must
        // provide the text1 and ivDropDown ids.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        TextView tv = view.findViewById(R.id.text1);
        Utils.setTextViewFieldGravity(tv, true);
        tv.setText(arrayList.get(position).getName());

        ImageView ivDropDown = view.findViewById(R.id.ivDropDown);

        // The open list hides the arrow and the closed spinner shows it.
        if (isDropDown) {
            ivDropDown.setVisibility(View.GONE);
        } else {
            ivDropDown.setVisibility(View.VISIBLE);
        }

        // Position 0 is drawn in medium grey and all later positions in black, so the first entry
        // looks different from the others.
        if (position == 0) {
            tv.setTextColor(colorMedGrey);
        } else {
            tv.setTextColor(colorBlack);
        }
        return view;
    }

    public void refreshList(List<SubCategoryBean> arrayList) {
        // Replacing the field is enough because getCount and getItem read it on every call after
        // the notification.
        this.arrayList = arrayList;
        this.notifyDataSetChanged();
    }

}
