/*
 * Supplies country rows to a spinner-style widget from the caller's CountryBean list. The list is
 * kept in this class's own field instead of being handed to ArrayAdapter, so getItem and getCount
 * read it directly. The closed view and the open dropdown rows are built by one shared method that
 * differs only in whether the arrow icon is shown. Row text colours are looked up once in the
 * constructor.
 */
package com.brisavan.base.cart.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisavan.base.R;
import com.brisavan.base.bean.CountryBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class CustomCountryAdapter extends ArrayAdapter  {

    public Context context;
    /**
     * Not copied: the adapter reads the caller's list, and index 0 is treated as the prompt row.
     */
    public List<CountryBean> arrayList;
    public int resource;

    public int colorBlack;
    public int colorMedGrey;

    public CustomCountryAdapter(Context context, int resource, List<CountryBean> arrayList) {
        // Only the layout id is passed up, so ArrayAdapter's own item list stays empty and every
        // item and count lookup must go through the overrides below.
        super(context, resource);
        this.context = context;
        this.arrayList = arrayList;
        this.resource = resource;
        colorBlack = context.getResources().getColor(R.color.colorBlack);
        colorMedGrey = context.getResources().getColor(R.color.colorMedGrey);
    }


    @Override
    public CountryBean getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // The closed spinner view, which keeps the arrow icon visible.
        return setDropDownView(position, v, parent, false);

    }

    public View getDropDownView(int position, View v, ViewGroup parent) {
        return setDropDownView(position, v, parent, true);
    }

    /**
     * A recycled view is reused when given; otherwise the resource layout is inflated, which must
     * contain text1 and ivDropDown for the lookups below to find them.
     */
    public final View setDropDownView(int position, View v, ViewGroup parent, boolean isDropdown) {
        if (v == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            v = inflater.inflate(resource, parent, false);
        }
        TextView tvCountryName = v.findViewById(R.id.text1);
        tvCountryName.setText(arrayList.get(position).getName());

        Utils.setTextViewFieldGravity(tvCountryName, true);

        ImageView ivDropDown = v.findViewById(R.id.ivDropDown);
        // Open dropdown rows hide the arrow with GONE, so it takes no space; both branches set
        // visibility because a reused view keeps whatever state it had before.
        if (isDropdown) {
            ivDropDown.setVisibility(View.GONE);
        } else {
            ivDropDown.setVisibility(View.VISIBLE);
        }

        // The first entry is the placeholder prompt and is shown greyed out
        if (position == 0) {
            tvCountryName.setTextColor(colorMedGrey);
        } else {
            // Every other row is reset to black, because a reused view may still carry the grey of
            // row 0.
            tvCountryName.setTextColor(colorBlack);
        }

        return v;
    }

}
