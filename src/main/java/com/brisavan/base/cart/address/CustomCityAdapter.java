/*
 * Spinner adapter over a list of cities kept by reference from the caller. The closed spinner and
 * each drop-down row are built by one shared method that shows the city name, shows the arrow only
 * in the closed view, and greys the first entry. Item lookup and count read the constructor's
 * list, not ArrayAdapter's own storage.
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
import com.brisavan.base.bean.CitiesBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class CustomCityAdapter extends ArrayAdapter<CitiesBean> {
    public List<CitiesBean> arrayList;
    public Context context;
    public int resource, colorBlack, colorMedGrey;

    public CustomCityAdapter(Context context, int resourceId, List<CitiesBean> objects) {
        // The list is not handed to ArrayAdapter, so its own storage stays empty. Because getItem
        // and getCount read arrayList, ArrayAdapter's add, clear and filtering do not change what
        // is shown; callers change the list they passed in and then notify the adapter.
        super(context, resourceId);
        this.arrayList = objects;
        this.context = context;
        this.resource = resourceId;
        // Both colors are resolved once here rather than for every row.
        colorBlack = context.getResources().getColor(R.color.colorBlack);
        colorMedGrey = context.getResources().getColor(R.color.colorMedGrey);
    }

    @Override
    public CitiesBean getItem(int position) {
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

    public final View setDropDownView(int position, View convertView, ViewGroup parent, boolean value) {
        // A recycled row keeps the state of the position it last showed, so the arrow visibility
        // and text color are set on every call to overwrite it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        TextView label = (TextView) convertView.findViewById(R.id.text1);
        label.setText(arrayList.get(position).getName());
        Utils.setTextViewFieldGravity(label, true);
        ImageView dropDownImage = (ImageView) convertView.findViewById(R.id.ivDropDown);
        // value is true for drop-down rows, which hide the arrow, and false for the closed
        // spinner, which shows it.
        if (value) {
            dropDownImage.setVisibility(View.GONE);
        } else {
            dropDownImage.setVisibility(View.VISIBLE);
        }
        // the first entry is the hint
        if (position == 0) {
            label.setTextColor(colorMedGrey);
        } else {
            label.setTextColor(colorBlack);
        }
        return convertView;
    }
}
