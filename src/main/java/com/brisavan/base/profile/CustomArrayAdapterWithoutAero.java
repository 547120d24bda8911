/*
 * Shows the city names from a list of CityBean in a spinner, treating the first entry as a hint.
 * Item 0 is drawn in medium grey and every other item in the configured black. The adapter keeps
 * its own list instead of handing one to ArrayAdapter, so getItem and getCount are overridden to
 * read it. getView and getDropDownView share one builder, which adds padding only for drop-down
 * rows.
 */
package com.brisavan.base.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brisavan.base.R;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.configurations.ColorConfig;

import java.util.List;

//ARRAY ADAPTER TO SET COLOR HINT TEXT WITHOUT AERO
public class CustomArrayAdapterWithoutAero extends ArrayAdapter {

    /**
     * The list is stored as passed, not copied, so the adapter reads whatever the caller's list
     * holds at the time.
     */
    public List<CityBean> arrayList;
    public Context context;
    public int colorBlack;
    public int colorMedGrey;
    public int padding;
    public int resource;

    public CustomArrayAdapterWithoutAero(Context context, int resource, List<CityBean> cityList) {
        // No list is passed to super, so ArrayAdapter's own storage stays empty, and count and
        // items come only from the overrides below.
        super(context, resource);
        this.context = context;
        this.arrayList = cityList;
        this.resource = resource;
        this.colorBlack = ColorConfig.getInstance().getBlackColor();
        this.colorMedGrey = context.getResources().getColor(R.color.colorMedGrey);
        // The padding is a pixel offset read from a dimension resource; drop-down rows use it on
        // all four sides.
        this.padding = context.getResources().getDimensionPixelOffset(R.dimen._5sdp);
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException from List.get.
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
     * A recycled convertView is reused as is; the resource layout must contain a TextView with id
     * text1, or findViewById returns null and setText fails.
     */
    public final View setDropDownView(int position, View convertView, ViewGroup parent, boolean isDropDownViewFlag) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(resource, parent, false);
        }
        final TextView simpleTextView = convertView.findViewById(R.id.text1);
        simpleTextView.setText(arrayList.get(position).getCityName());

        // Both branches set a color because views are recycled: a row reused from position 0 would
        // otherwise keep the grey hint color.
        if (position == 0) {
            simpleTextView.setTextColor(colorMedGrey);
        } else {
            simpleTextView.setTextColor(colorBlack);
        }

        if (isDropDownViewFlag) {
            simpleTextView.setPadding(padding, padding, padding, padding);
        }

        return convertView;
    }
}
