/*
 * Fills a spinner from a list of order statuses, using one inflated layout both for the closed
 * spinner and for its dropdown rows. The adapter keeps the list in its own arrayList field and
 * does not pass it to ArrayAdapter, so getCount and getItem are overridden to read that field.
 * setDropDownView does the binding for getView and getDropDownView; the only difference is whether
 * the arrow icon shows. The first entry is drawn as a grey hint and every other entry in black.
 * refreshList swaps in a new list and makes the spinner ask for its rows again.
 */
package com.brisavan.base.orders.orderdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisavan.base.R;
import com.brisavan.base.bean.OrderStatusModel;

import java.util.List;

public class CustomOrderStatusBeanAdapter extends ArrayAdapter {

    /**
     * Both colours are looked up once in the constructor, so each row bind only sets an int.
     */
    public int colorBlack, colorMedGrey;

    public Context context;
    public List<OrderStatusModel> arrayList;
    public int resource;


    public CustomOrderStatusBeanAdapter(Context context, int textViewResourceId,
                                 List<OrderStatusModel> objects) {
        // Only the layout id goes to super, so ArrayAdapter's own storage stays empty and every
        // read must go through arrayList.
        super(context, textViewResourceId);
        this.context = context;
        this.arrayList = objects;
        this.resource = textViewResourceId;
        this.colorBlack = this.context.getResources().getColor(R.color.colorBlack);
        this.colorMedGrey = this.context.getResources().getColor(R.color.colorMedGrey);
    }


    @Override
    public OrderStatusModel getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public int getCount() {
        // The spinner asks for positions 0 to size minus 1, so this count must match the list that
        // setDropDownView indexes.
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
     * A recycled convertView is reused and a new one is inflated only when it is null, so the
     * layout must contain both text1 and ivDropDown.
     */
    public final View setDropDownView(int position, View convertView, ViewGroup parent, boolean isDropDown) {
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            convertView = layoutInflater.inflate(resource, parent, false);
        }

        TextView tvOnlyText = convertView.findViewById(R.id.text1);

        tvOnlyText.setText(arrayList.get(position).getOrderStatus());
        ImageView iv = convertView.findViewById(R.id.ivDropDown);
        // Both branches are set because a recycled view keeps the visibility from its last bind;
        // the arrow shows only in the closed spinner.
        if (isDropDown) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
        }

        // The first entry acts as a hint and is shown greyed out
        if (position == 0) {
            // Example: with [hint, Pending, Delivered], position 0 is grey and positions 1 and 2
            // are black, whichever view was recycled.
            tvOnlyText.setTextColor(colorMedGrey);
        } else {
            tvOnlyText.setTextColor(colorBlack);
        }

        return convertView;
    }


    /**
     * The list reference is replaced, not copied, and the notify call makes the spinner read
     * getCount and the rows again.
     */
    public void refreshList(List<OrderStatusModel> list) {
        this.arrayList = list;
        notifyDataSetChanged();
    }

}
