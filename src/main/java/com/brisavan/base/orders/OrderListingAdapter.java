/*
 * Feeds a RecyclerView with one row per order, plus an optional loading row at the end.
 * getItemCount and getItemViewType both read showFooter, so when it is set the last position
 * becomes the progress row and all earlier positions map directly to orderModelList. Order rows
 * show the number, date, total, payment status and a coloured order status, with labels chosen by
 * inquiry mode from Config. A tap on a row or its edit icon hands the order at the bound position
 * to the listener. Callers change the data through refreshList, setShowFooter or updateList, each
 * of which triggers a redraw.
 */
package com.brisavan.base.orders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.component.DateFormatConversion;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.List;
import java.util.Locale;

public class OrderListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read directly by index in onBindViewHolder and in the click handlers, so positions here must
     * match adapter positions whenever the footer is hidden.
     */
    public List<OrderModel> orderModelList;

    /**
     * Receives the order chosen by a tap; it is called without a null check, so it must be set
     * before rows are clicked.
     */
    public OnSelectOrderForOrderDetail listener;
    public Context context;
    public List<OrderStatusModel> orderStatusModelList;
    /**
     * When true, one extra row is appended after the orders for the loading indicator.
     */
    public boolean showFooter = false;

    /**
     * Callback through which the hosting screen learns which order the user picked.
     */
    public interface OnSelectOrderForOrderDetail {
        void getSelectOrder(OrderModel orderModel);
    }

    public OrderListingAdapter(Context context, List<OrderModel> orderModelList, List<OrderStatusModel> orderStatusModelList, OnSelectOrderForOrderDetail listener) {
        this.context = context;
        this.orderModelList = orderModelList;
        this.listener = listener;
        this.orderStatusModelList = orderStatusModelList;
    }


    // 0 = loading footer, 1 = order item
    @Override
    public int getItemViewType(int position) {

        // With 10 orders and the footer on, getItemCount is 11, so only position 10 matches and
        // gets type 0; every other position is an order row.
        if(showFooter && getItemCount()==(position+1)){
            return 0;
        }else{
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == 1) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.view_order_list_item, parent, false);
            viewHolder = new OrderViewHolder(rootView);
        } else if (viewType == 0) {

            View view = LayoutInflater.from(context).inflate(R.layout.layout_footer_progress, parent, false);
            viewHolder = new OrderListingAdapter.DataLoading(view);
        } else {
            // Only types 0 and 1 come from getItemViewType, so any other value ends in this
            // exception.
            throw new RuntimeException("there is no type matches" + viewType + "\n make sure you are using the correct type");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer holders fall through untouched, since the progress row has nothing to bind.
        if(holder instanceof OrderViewHolder) {
            final OrderViewHolder orderHolder = (OrderViewHolder) holder;
            final OrderModel orderModel = orderModelList.get(position);
            // Writes the current adapter position into the model, so code that later holds only
            // the model can find its row, for example to pass to updateList.
            orderModel.setPosition(position);
            // In inquiry mode the number is labelled as an inquiry rather than an order; the label
            // and the number are joined with one space.
            String orderNoTxt = Config.getInstance().isInquiryMode() ?
                    StringUtils.getAppKeyValue(context, R.string.str_inquiry_no) :
                    StringUtils.getAppKeyValue(context, R.string.str_order_no);
            orderHolder.tvOrderNo.setText(String.format("%s %s", orderNoTxt, orderModel.getOrderNo()));

            // The stored date is parsed as yyyy-MM-dd and shown as dd-MMM-yyyy with a space on
            // each side; a null or empty date skips the call entirely.
            if (orderModel.getDate() != null && !orderModel.getDate().isEmpty())
                orderHolder.tvOrderDate.setText(String.format(Locale.US, " %1$s ", DateFormatConversion.stringToStringConversion(orderModel.getDate(), "yyyy-MM-dd", "dd-MMM-yyyy")));
            if (Config.getInstance().isInquiryMode()) {
                orderHolder.llTotalAmount.setVisibility(View.GONE);
            } else {
                orderHolder.llTotalAmount.setVisibility(View.VISIBLE);
                // The total appears only when the first detail line's product has price mode on;
                // an empty or null detail list, or a missing product, hides the price.
                if (orderModel.getOrderDetailModelList() != null
                        && orderModel.getOrderDetailModelList().size() > 0
                        && orderModel.getOrderDetailModelList().get(0).getProductModel() != null
                        && orderModel.getOrderDetailModelList().get(0).getProductModel().getPriceMode()) {
                    orderHolder.tvOrderPrice.setVisibility(View.VISIBLE);
                    orderHolder.tvOrderPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(orderModel.getOrderTotalAmount())));
                } else {
                    orderHolder.tvOrderPrice.setVisibility(View.GONE);
                }
            }

            // Payment status shows whenever the model carries a non-null status, regardless of the
            // visibility the holder's constructor set for inquiry mode.
            if (orderModel.getPaymentStatusDetails() != null
                    && orderModel.getPaymentStatusDetails().getStatus() != null) {
                orderHolder.llPaymentStatus.setVisibility(View.VISIBLE);
                orderHolder.tvPaymentStatus.setText("" + orderModel.getPaymentStatusDetails().getStatus());
            } else {
                orderHolder.llPaymentStatus.setVisibility(View.GONE);
            }

            orderHolder.llOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps are ignored for orders whose cart flag equals 2, and when the list has
                    // shrunk to the bound position or below since binding.
                    if (orderModel.getOrderInShoppingCart() != 2 && orderModelList.size() > position) {
                        listener.getSelectOrder(orderModelList.get(position));
                    }
                }
            });

            orderHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The edit icon passes the order at the bound position with neither of those
                    // checks.
                    listener.getSelectOrder(orderModelList.get(position));
                }
            });

            // The status code picks both the text and its colour; any code outside the six known
            // values is shown as pending.
            if (orderModel.getOrderStatus() == Constant.ORDER_STATUS_PENDING) {
                orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context,R.string.str_pending));
                orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorPending));
            } else if (orderModel.getOrderStatus() == Constant.ORDER_STATUS_COMFIRMED) {
                orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context,R.string.str_confirmed));
                orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorConfirm));
            } else if (orderModel.getOrderStatus() == Constant.ORDER_STATUS_INPROGRESS) {
                orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_inprogress));
                orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorInProgress));
            } else if (orderModel.getOrderStatus() == Constant.ORDER_STATUS_DELIVERED) {
                orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_delivered));
                orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorDelivered));
            } else if (orderModel.getOrderStatus() == Constant.ORDER_STATUS_CANCELED) {
                orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_cancelled));
                orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorCancel));
            } else if (orderModel.getOrderStatus() == Constant.ORDER_STATUS_REJECTED) {
                orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_rejected));
                orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorRejected));
            } else {
                orderHolder.tvOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_pending));
                orderHolder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorPending));
            }
        }
    }

    /**
     * Non-static so it can read the adapter's context when setting label text at creation.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderNo)
        public AppCompatTextView tvOrderNo;
        @BindView(R.id.tvOrderPrice)
        public AppCompatTextView tvOrderPrice;
        @BindView(R.id.tvOrderDate)
        public AppCompatTextView tvOrderDate;
        @BindView(R.id.tvOrderStatus)
        public AppCompatTextView tvOrderStatus;
        @BindView(R.id.ivEdit)
        public AppCompatImageView ivEdit;
        @BindView(R.id.llOrder)
        public LinearLayout llOrder;

        @BindView(R.id.llTotalAmount)
        public LinearLayout llTotalAmount;
        @BindView(R.id.tvlblOrderPrice)
        public AppCompatTextView tvlblOrderPrice;
        @BindView(R.id.tvlblOrderStatus)
        public AppCompatTextView tvlblOrderStatus;
        @BindView(R.id.tvlblPaymentStatus)
        public AppCompatTextView tvlblPaymentStatus;
        @BindView(R.id.tvPaymentStatus)
        public AppCompatTextView tvPaymentStatus;

        @BindView(R.id.llPaymentStatus)
        public LinearLayout llPaymentStatus;

        /**
         * ButterKnife.bind must run first because every following line uses the bound fields.
         * Colours and labels are set once per holder, so inquiry mode is read when the holder is
         * created, not on each bind.
         */
        public OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvOrderNo.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvOrderDate.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvOrderPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvlblOrderPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvlblOrderStatus.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvlblPaymentStatus.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvPaymentStatus.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvlblOrderPrice.setText(StringUtils.getAppKeyValue(context, R.string.total_amount));
            if (Config.getInstance().isInquiryMode()) {
                llPaymentStatus.setVisibility(View.GONE);
                tvlblOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_inquiry_status) + ": ");

            } else {
                llPaymentStatus.setVisibility(View.VISIBLE);
                tvlblOrderStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_order_status) + ": ");
                tvlblPaymentStatus.setText(StringUtils.getAppKeyValue(context, R.string.str_payment_status) + ": ");
            }
        }
    }

    /**
     * Holder for the trailing progress row; it carries no data to bind.
     */
    public class DataLoading extends RecyclerView.ViewHolder {

        public DataLoading(View view) {
            super(view);
            ProgressBar dataLoadingProgress = view.findViewById(R.id.dataLoadingProgress);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, matching the check in getItemViewType.
        if (showFooter)
            return orderModelList.size() + 1;
        else
            return orderModelList.size();
    }

    /**
     * A full redraw is needed because the footer changes the item count, not just one row.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyDataSetChanged();
    }

    /**
     * Rebinds only the given row, for example after its model changed in place.
     */
    public void updateList(int position) {
        notifyItemChanged(position);
    }

    /**
     * Keeps the caller's list reference and rebinds every row from it.
     */
    public void refreshList(List<OrderModel> orderModelList) {
        this.orderModelList = orderModelList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the status list and redraws all rows.
     */
    public void refreshOrderStatusList(List<OrderStatusModel> orderStatusModelList) {
        this.orderStatusModelList = orderStatusModelList;
        notifyDataSetChanged();
    }
}
