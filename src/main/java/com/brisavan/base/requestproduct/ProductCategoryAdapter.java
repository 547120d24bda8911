package com.brisavan.base.requestproduct;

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
 * Spinner adapter for the top-level categories of a product request. The list is kept here, not
 * handed to ArrayAdapter, so getItem and getCount read arrayList. The first entry is the "select"
 * placeholder.
 */
public class ProductCategoryAdapter extends ArrayAdapter<CategoryBean> {
    public Context context;
    public List<CategoryBean> arrayList;
    public int resource;

    public int colorBlack;
    public int colorMedGrey;

    public ProductCategoryAdapter(Context context, int resource, List<CategoryBean> arrayList) {
        super(context, resource);
        this.context = context;
        this.arrayList = arrayList;
        this.resource = resource;
        colorBlack = context.getResources().getColor(R.color.colorBlack);
        colorMedGrey = context.getResources().getColor(R.color.colorMedGrey);
    }

    @Override
    public CategoryBean getItem(int position) {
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
     * Renders both the closed spinner (arrow shown) and its open list (arrow hidden). The first
     * entry is drawn in medium grey and every other entry in black.
     */
    public final View setDropDownView(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        TextView tv = view.findViewById(R.id.text1);
        Utils.setTextViewFieldGravity(tv, true);
        tv.setText(arrayList.get(position).getName());
        ImageView ivDropDown = view.findViewById(R.id.ivDropDown);
        if (isDropDown) {
            ivDropDown.setVisibility(View.GONE);
        } else {
            ivDropDown.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            tv.setTextColor(colorMedGrey);
        } else {
            tv.setTextColor(colorBlack);
        }
        return view;
    }

    public void refreshList(List<CategoryBean> arrayList) {
        this.arrayList = arrayList;
        this.notifyDataSetChanged();
    }
}
