/*
 * Shows a paged list of notifications in a RecyclerView with one extra row at the end for a
 * loading footer. getItemCount and getItemViewType reserve the slot after the last bean for the
 * footer (type 0), and every other position becomes a notification row (type 1). The
 * isFooterVisible and isLoading flags are shared state read when the footer row is bound.
 * showFooter, hideFooter and refreshList change that state or the list and then rebind every row.
 */
package com.brisavan.base.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.bean.NotificationBean;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<NotificationBean> notificationBeanList;
    /**
     * Read only when the footer row is bound, so a change takes effect through showFooter or
     * hideFooter, which trigger a rebind.
     */
    public boolean isFooterVisible = false;
    /**
     * Unlike showFooter, setIsLoading does not call notifyDataSetChanged, so the new value is seen
     * only on the next bind of the footer.
     */
    public boolean isLoading=false;
    public Context context;

    public NotificationAdapter(Context context, List<NotificationBean> notificationBeanList) {
        this.context = context;
        this.notificationBeanList = notificationBeanList;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflating recycler item view via xml
        if (viewType == 1) {
            // Type 1 is a notification row built from item_notification.
            View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
            return new NotificationViewHolder(view);
        } else if (viewType == 0) {
            // Type 0 is the footer built from layout_footer_progress.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_footer_progress, parent, false);
            return new DataLoading(view);
        }
        // getItemViewType returns only 0 or 1, so this null return is not reached.
        return null;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NotificationViewHolder) {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            // Positions below the list size are always type 1, so this index is in range.
            NotificationBean notificationBean = notificationBeanList.get(position);
            notificationViewHolder.tvOrderNo.setText(notificationBean.getNotification().getTextmessage());
            // The relative date text comes from the bean's created time and the current date-time
            // carried on the same bean, both passed as strings.
            notificationViewHolder.tvNotificationDate.setText(Utils.getDayToGo(notificationBean.getCreated().toString(), notificationBean.getCurrentDateTime().toString()));

        } else {
            // Any holder that is not a notification row is the footer.
            final DataLoading loadingViewHolder = (DataLoading) holder;
            if (isFooterVisible) {
                loadingViewHolder.linearLayout.setVisibility(View.VISIBLE);
                // With isLoading set, the progress bar is detached first and then re-added below
                // only if the layout has no window token, that is, while it is not attached to a
                // window.
                if (isLoading) {
                    loadingViewHolder.linearLayout.removeView(loadingViewHolder.dataLoadingProgress);
                }
                if (null != loadingViewHolder.linearLayout && null == loadingViewHolder.linearLayout.getWindowToken()) {
                    loadingViewHolder.linearLayout.addView(loadingViewHolder.dataLoadingProgress);
                }
            } else {
                // When the footer is hidden, the progress bar is removed only if isLoading is
                // false.
                loadingViewHolder.linearLayout.setVisibility(View.GONE);
                if (!isLoading) {
                    loadingViewHolder.linearLayout.removeView(loadingViewHolder.dataLoadingProgress);
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 3 beans, positions 0 to 2 give type 1 and position 3, equal to the size, gives the
        // footer.
        if (position == notificationBeanList.size()) {
            return 0;
        }
        return 1;
    }


    @Override
    public int getItemCount() {
        // The extra count is the footer row, so an empty list still yields one row.
        return notificationBeanList.size() + 1;
    }

    public void setIsLoading(boolean isLoading){
        this.isLoading=isLoading;
    }


    /**
     * Show footer in list.
     */
    public void showFooter() {
        isFooterVisible = true;
        notifyDataSetChanged();
    }

    /**
     * Hide footer from list.
     */
    public void hideFooter() {
        isFooterVisible = false;
        notifyDataSetChanged();
    }

    /**
     * Refresh list.
     */
    public void refreshList(List<NotificationBean> notificationBeanList) {
        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up on the next rebind.
        this.notificationBeanList = notificationBeanList;
        notifyDataSetChanged();
    }


    /**
     * Non-static so the constructor can use the adapter's context for the label text.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvOrderNo)
        public AppCompatTextView tvOrderNo;
        @BindView(R.id.tvNotificationDate)
        public AppCompatTextView tvNotificationDate;
        @BindView(R.id.tvSellerName)
        public AppCompatTextView tvSellerName;
        @BindView(R.id.tvTotalPrice)
        public AppCompatTextView tvTotalPrice;
        @BindView(R.id.tvStatus)
        public AppCompatTextView tvStatus;
        @BindView(R.id.tvlblOrderNo)
        public TextViewRalewaySemibold tvlblOrderNo;
        @BindView(R.id.llOrder)
        public LinearLayout llOrder;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must run before the lines below, because the annotated fields stay null
            // until it does.
            ButterKnife.bind(NotificationViewHolder.this, itemView);

            tvOrderNo.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvNotificationDate.setTextColor(ColorConfig.getInstance().getDescriptionColor());
            tvlblOrderNo.setText(StringUtils.getAppKeyValue(context, R.string.str_order_no_with_colun));
            tvlblOrderNo.setText(StringUtils.getAppKeyValue(context, R.string.str_order_no_with_colun));
        }

    }

    /**
     * View holder for loader.
     */
    public class DataLoading extends RecyclerView.ViewHolder  {

        public ProgressBar dataLoadingProgress;
        public LinearLayout linearLayout;

        public DataLoading(View itemView) {
            super(itemView);
            // The footer holder looks up its views by hand instead of using binding.
            linearLayout = itemView.findViewById(R.id.llayout);
            dataLoadingProgress = itemView.findViewById(R.id.dataLoadingProgress);


        }
    }
}
