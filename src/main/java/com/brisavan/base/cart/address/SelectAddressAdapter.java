/*
 * Shows each AddressBean as a card with its name and formatted address, using a single view type.
 * Each bind stores the bean as the card's tag and attaches the shared click listener, so the
 * listener reads the tapped address from the view instead of from a position. The list is the
 * caller's own, not copied, and its size is the item count.
 */
package com.brisavan.base.cart.address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.bean.AddressBean;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<AddressBean> addressList;

    /**
     * One listener, supplied by the caller, handles clicks on every card.
     */
    public View.OnClickListener listener;

    //region Constructor
    public SelectAddressAdapter(Context context, List<AddressBean> addressList, View.OnClickListener listener) {
        this.context = context;
        this.addressList = addressList;
        this.listener = listener;
    }
    //endregion

    //region Override Methods
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_address, parent, false);
        return new NotificationViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only creates NotificationViewHolder, so this check always passes here
        // and only guards the cast.
        if (holder instanceof NotificationViewHolder) {

            NotificationViewHolder parentHolder = (NotificationViewHolder) holder;
            AddressBean bean = addressList.get(position);

            parentHolder.tvBillingName.setText(bean.getName());
            // Utils.getFormattedAddressString turns the bean's fields into the single address line
            // shown on the card.
            String address = Utils.getFormattedAddressString(bean);
            parentHolder.tvBillingAddress.setText(address);
            // Tag and listener are set on every bind because holders are reused for other
            // positions; skipping this would hand the listener a stale address.
            parentHolder.llOrder.setTag(bean);
            parentHolder.llOrder.setOnClickListener(listener);

        }

    }

    @Override
    public int getItemCount() {
        // Read directly from the caller's list, so the count follows whatever that list holds when
        // the RecyclerView asks.
        return addressList.size();
    }

    //endregion

    //region ViewHolder Notification
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llOrder)
        public CardView llOrder;
        @BindView(R.id.tvBillingName)
        public AppCompatTextView tvBillingName;
        @BindView(R.id.tvBillingAddress)
        public AppCompatTextView tvBillingAddress;

        /**
         * ButterKnife.bind must run first, since the fields are null until it fills them; the
         * colours are then set once per holder instead of on every bind.
         */
        public NotificationViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            tvBillingName.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvBillingAddress.setTextColor(ColorConfig.getInstance().getBlackColor());
        }
    }
    //endregion

}
