/*
 * Shows a list of requested-product orders in a RecyclerView, optionally followed by one progress
 * footer row for paging. getItemCount and getItemViewType both read showFooter, and
 * onCreateViewHolder turns type 1 into an order row and type 0 into the footer. Each order row
 * shows number, date, description and category, opens details on tap, and asks for confirmation
 * before reporting a delete. Both actions go to the OnSelectRequestProductForDetail listener. The
 * list is held by reference, and setShowFooter, hideFooter and refreshList each redraw the whole
 * list.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;

import java.util.List;

public class RequestProductListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    public List<OrderModel> orderModelList;
    /**
     * When true, one extra row past the last order is shown as a loading footer.
     */
    public boolean showFooter = false;
    public OnSelectRequestProductForDetail listener;

    public RequestProductListingAdapter(Context context, List<OrderModel> orderModelList, OnSelectRequestProductForDetail listener) {
        this.context = context;
        this.orderModelList = orderModelList;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, and only when showFooter is true. With 5 orders
        // and the footer on, getItemCount is 6, so position 5 gives 0 and positions 0 to 4 give 1.
        return showFooter && getItemCount() == position + 1 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.view_request_product_list_item, parent, false);
            return new OrderViewHolder(itemLayoutView);
        } else if (viewType == 0) {
            View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.layout_footer_progress, parent, false);
            return new DataLoading(itemLayoutView);
        } else {
            // getItemViewType only ever returns 0 or 1, so reaching this branch means the type
            // came from elsewhere.
            throw new RuntimeException("there is no type matches" + viewType + "\n make sure you are using the correct type");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Footer holders need no binding; only order rows are filled in.
        if (holder instanceof OrderViewHolder) {
            final OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
            final OrderModel orderModel = orderModelList.get(position);
            // The row position is written back into the model on every bind, so it follows the
            // latest position at which the order was drawn.
            orderModel.setPosition(position);

            String requestProductNoText = StringUtils.getAppKeyValue(context, R.string.str_request_no);
            orderViewHolder.tvOrderNo.setText( requestProductNoText + " " + orderModel.getOrderNo());

            // Dates arrive as yyyy-MM-dd and are shown as dd-MMM-yyyy. A missing or empty date
            // clears the text, which matters because holders are reused and would otherwise keep
            // the previous row's date.
            if(orderModel.getDate()!=null && !orderModel.getDate().toString().isEmpty()){
                String dateConvert = DateFormatConversion.stringToStringConversion(orderModel.getDate(), "yyyy-MM-dd", "dd-MMM-yyyy");
                orderViewHolder.tvOrderDate.setText(dateConvert);
            } else {
                orderViewHolder.tvOrderDate.setText("");
            }
            if(orderModel.getDescription()!=null && !orderModel.getDescription().isEmpty())
                orderViewHolder.tvOrderDescription.setText(orderModel.getDescription().toString());
            else
                orderViewHolder.tvOrderDescription.setText("");

            if(orderModel.getCategoryBean()!=null && orderModel.getCategoryBean().getName()!=null && !orderModel.getCategoryBean().getName().isEmpty())
                orderViewHolder.tvCategory.setText(orderModel.getCategoryBean().getName().toString());
            else
                orderViewHolder.tvCategory.setText("");

            // position is the value captured at bind time, and the model is read from the current
            // list when the row is tapped.
            orderViewHolder.llOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.getSelectRequestProduct(orderModelList.get(position));
                }
            });

            orderViewHolder.ivItemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete callback fires only after the user confirms the dialog; no
                    // listener is given for the other choice.
                    CustomDialog.showAlertDialog(context, StringUtils.getAppKeyValue(context, R.string.str_are_you_sure_want_to_delete_from_request_product), StringUtils.getAppKeyValue(context, R.string.str_yes), true, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            listener.onDeleteCart(orderModelList.get(position));
                        }
                    }, null);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return showFooter ? orderModelList.size() + 1 : orderModelList.size();
    }

    public class DataLoading extends RecyclerView.ViewHolder {
        public DataLoading(View itemView) {
            super(itemView);
            ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.dataLoadingProgress);
        }
    }

    public void setShowFooter(boolean isShow) {
        // notifyDataSetChanged redraws every row, since the footer's presence changes both the
        // count and the last row's type.
        showFooter = isShow;
        notifyDataSetChanged();
    }

    public void hideFooter(){
        showFooter = false;
        notifyDataSetChanged();
    }

    /**
     * Keeps the passed list itself rather than a copy, so later changes to that list show up here
     * after the next notify.
     */
    public void refreshList(List<OrderModel> orderModelList) {
        this.orderModelList = orderModelList;
        notifyDataSetChanged();
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderNo)
        public TextView tvOrderNo;

        @BindView(R.id.tvOrderDate)
        public TextView tvOrderDate;

        @BindView(R.id.tvOrderDescription)
        public TextView tvOrderDescription;

        @BindView(R.id.tvCategory)
        public AppCompatTextView tvCategory;

        @BindView(R.id.llOrder)
        public LinearLayout llOrder;

        @BindView(R.id.ivItemDelete)
        public AppCompatImageView ivItemDelete;

        public OrderViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the generated binding before the
            // colour calls below use them.
            ButterKnife.bind(this, itemView);
            // Colours come from the ColorConfig singleton once per holder, not once per bind.
            tvCategory.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvOrderNo.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvOrderDate.setTextColor(ColorConfig.getInstance().getDescriptionColor());
            tvOrderDescription.setTextColor(ColorConfig.getInstance().getBlackColor());
            ColorComponents.setBackgroundTint(ivItemDelete, ColorConfig.getInstance().getSecondaryColor());
            ColorComponents.setIconTint(ivItemDelete,ColorConfig.getInstance().getButtonTextColor());
        }
    }

    /**
     * Implemented by the screen: getSelectRequestProduct handles a row tap and onDeleteCart
     * handles a confirmed delete.
     */
    public interface OnSelectRequestProductForDetail{
        void getSelectRequestProduct(OrderModel orderModel);
        void onDeleteCart(OrderModel orderModel);
    }
}
