/*
 * Shows a list of order statuses as selectable labels in a RecyclerView and reports taps to a
 * caller-supplied listener. Each row is inflated from item_order_status_list and bound through
 * ProductsViewHolder, and onBindViewHolder styles the label by the model's selected flag. The
 * adapter never changes a selection itself. The listener receives the position, the model and the
 * opposite of the current flag. It must update the models and pass a list to refreshList for the
 * change to show, and refreshList redraws every row.
 */
package com.brisavan.base.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.TextViewRalewayRegular;

import java.util.List;

public class OrderStatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<OrderStatusModel> orderStatusList;
    public OnSelectionListener onSelectionListener;


    public OrderStatusListAdapter(Context context, List<OrderStatusModel> orderStatusList, OnSelectionListener onSelectionListener) {
        this.context = context;
        this.orderStatusList = orderStatusList;
        this.onSelectionListener = onSelectionListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_status_list, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof OrderStatusListAdapter.ProductsViewHolder) {

            final OrderStatusListAdapter.ProductsViewHolder holder = (OrderStatusListAdapter.ProductsViewHolder) viewHolder;

            final OrderStatusModel bean = orderStatusList.get(position);
            // The model is kept as the view's tag so it can be read back from the view.
            holder.btnSize.setTag(bean);
            holder.btnSize.setText("" + bean.getOrderStatus());

            // Both branches set text color, background and tint, because recycled holders keep
            // whatever the previous row applied; clearing the tint in the unselected branch
            // removes a selected row's secondary color.
            if (bean.isSelected()) {
                holder.btnSize.setTextColor(ColorConfig.getInstance().getButtonTextColor());
                holder.btnSize.setBackground(context.getDrawable(R.drawable.bg_blue_rounded));
                ColorComponents.setBackgroundTint(holder.btnSize, ColorConfig.getInstance().getSecondaryColor());
            } else {
                holder.btnSize.setTextColor(ColorConfig.getInstance().getBlackColor());
                holder.btnSize.setBackground(context.getDrawable(R.drawable.bg_light_grey_border));
                holder.btnSize.setBackgroundTintList(null);
            }

            // The listener captures the position and bean from this bind; a rebind after
            // refreshList installs a new one.
            holder.btnSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectionListener != null) {
                        onSelectionListener.onSelectionStatus(position, bean, !bean.isSelected());
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; refreshList replaces it by reference without copying.
        return orderStatusList.size();
    }

    public class ProductsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llmain)
        public LinearLayout llmain;

        @BindView(R.id.btnSize)
        public TextViewRalewayRegular btnSize;

        public ProductsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void refreshList(List<OrderStatusModel> orderStatusList) {
        this.orderStatusList = orderStatusList;
        notifyDataSetChanged();
    }

    public interface OnSelectionListener {
        void onSelectionStatus(int position, OrderStatusModel bean, boolean isSelected);
    }

}
