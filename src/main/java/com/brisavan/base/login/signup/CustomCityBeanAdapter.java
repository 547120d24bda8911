/*
 * Supplies spinner rows for a list of CityBean entries, taking each row's city name from the held
 * list instead of ArrayAdapter's own storage. getView and getDropDownView both delegate to
 * setDropDownView, which reuses a recycled row when given one, shows the arrow icon only in the
 * closed spinner and greys out position 0. refreshList swaps in a new list and asks the spinner to
 * redraw.
 */
package com.brisavan.base.login.signup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisavan.base.R;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class CustomCityBeanAdapter extends ArrayAdapter {

    public Context context;
    public List<CityBean> arrayList;
    public int resource;
    public int colorBlack, colorMedGrey;

    public CustomCityBeanAdapter(Context applicationContext, int customSpinnerItem, List<CityBean> arrayList) {
        // The superclass is given no items, so getItem and getCount below must read arrayList;
        // without those overrides the spinner would report zero rows.
        super(applicationContext, customSpinnerItem);
        this.context = applicationContext;
        this.arrayList = arrayList;
        this.resource = customSpinnerItem;
        // Both colours are resolved once here so that each row bind only reuses the stored values.
        colorBlack = context.getResources().getColor(R.color.colorBlack);
        colorMedGrey = context.getResources().getColor(R.color.colorMedGrey);
    }

    @Override
    public CityBean getItem(int position) {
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

    public final View setDropDownView(int position, View convertView, ViewGroup parent, boolean dropDownView) {
        View view = convertView;
        if (view == null) {
            // Passing parent with attachToRoot false lets the layout use the parent's layout
            // params while the adapter view still adds the row itself.
            view = LayoutInflater.from(context).inflate(resource, parent, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.text1);
        textView.setText(arrayList.get(position).getCityName());
        Utils.setTextViewFieldGravity(textView, true);
        ImageView imageView = (ImageView) view.findViewById(R.id.ivDropDown);
        // Open dropdown rows hide the arrow, while the collapsed selection keeps it visible.
        if (dropDownView) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        // The first entry is the placeholder prompt and is shown greyed out
        if (position == 0) {
            textView.setTextColor(colorMedGrey);
        } else {
            textView.setTextColor(colorBlack);
        }
        return view;
    }

    public void refreshList(List<CityBean> arrayList) {
        // After the reference is replaced, notifyDataSetChanged makes the spinner call getCount
        // and getView again against the new list.
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }
}
