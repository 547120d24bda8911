/*
 * RecyclerView adapter that shows one row per ordered item: product image, name, category,
 * optional price, quantity, and an overlay for a deleted product. Rows are inflated from
 * `item_order_detail`, and each new holder binds its views with ButterKnife. `onBindViewHolder`
 * then fills them from the model at that position. The list is held by reference; `refreshList`
 * swaps it and redraws every row, and `getTotalQuantity` sums quantities over the same list.
 */
package com.brisavan.base.orders.orderdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailViewHolder> {

    /**
     * Must not be null: `getItemCount` and `getTotalQuantity` call `size()` on it directly.
     */
    public List<OrderDetailModel> orderDetailModelList;

    public Context context;

    public OrderDetailAdapter(Context context, List<OrderDetailModel> orderDetailModelList) {
        this.context = context;
        this.orderDetailModelList = orderDetailModelList;
    }

    @NonNull
    @Override
    public OrderDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so the row's layout params resolve against it. `attachToRoot` is
        // false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_detail, viewGroup, false);
        return new OrderDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailViewHolder holder, int position) {
        OrderDetailModel orderDetailModel = orderDetailModelList.get(position);

        Utils.setTextViewFieldGravity(holder.tvProductName, true);

        // For a null entry no view is written, so the recycled holder keeps whatever it showed for
        // its previous position.
        if (orderDetailModel != null) {

            // Every field is set in both branches because holders are reused. Writing an empty
            // string stops a previous product's name from showing in this row.
            if (orderDetailModel.getProductModel() != null) {
                holder.tvProductName.setText(orderDetailModel.getProductModel().getProductName());
            } else {
                holder.tvProductName.setText("");
            }

            if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getCategoryModel() != null) {
                holder.tvProductCategory.setText(orderDetailModel.getProductModel().getCategoryModel().getCategoryName());
            } else {
                holder.tvProductCategory.setText("");
            }

            // The price is shown only when the product's price mode is true. Otherwise it is set
            // to GONE so the row collapses. The amount is formatted first and then combined with
            // the currency symbol.
            if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getPriceMode()) {
                holder.tvProductPrice.setVisibility(View.VISIBLE);
                holder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(orderDetailModel.getProductModel().getProductPrice())));
            } else {
                holder.tvProductPrice.setVisibility(View.GONE);
            }

            holder.tvProductQty.setText(String.valueOf(orderDetailModel.getOrderDetailQuantity()));

            // Only the first media entry is used; its name is turned into an image address by
            // `ApiList.getProductImage`. The media list itself is expected to be non-null, since
            // `isEmpty` is called on it directly.
            if (orderDetailModel.getProductModel() != null && !orderDetailModel.getProductModel().getProductMediaModelList().isEmpty()) {
                GlideImage.setProductImage(context, ApiList.getProductImage(orderDetailModel.getProductModel().getProductMediaModelList().get(0).getProductMediaProductName()), holder.ivProductImage);
            } else {
                GlideImage.setDrawableImage(context, context.getDrawable(R.drawable.ic_default_product), holder.ivProductImage);
            }

            // A non-null deleted-at value marks the product as removed and shows the disable
            // overlay over the row.
            if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getProductDeletedAt() != null) {
                holder.llProductDisable.setVisibility(View.VISIBLE);
            } else {
                holder.llProductDisable.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.orderDetailModelList.size();
    }

    public void refreshList(List<OrderDetailModel> orderDetailModelList) {
        this.orderDetailModelList = orderDetailModelList;
        notifyDataSetChanged();
    }

    /**
     * Sums the quantities as an int and returns the sum as text. For example, quantities 2, 3 and
     * 1 give "6"; an empty list gives "0".
     */
    public String getTotalQuantity() {
        int qty = 0;
        for (int i = 0; i < orderDetailModelList.size(); i++) {
            qty = qty + orderDetailModelList.get(i).getOrderDetailQuantity();
        }

        return String.valueOf(qty);
    }

    /**
     * Declared as an inner, non-static class so its constructor can read the adapter's `context`.
     */
    public class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProductImage)
        public AppCompatImageView ivProductImage;
        @BindView(R.id.tvProductName)
        public AppCompatTextView tvProductName;
        @BindView(R.id.tvProductCategory)
        public AppCompatTextView tvProductCategory;
        @BindView(R.id.tvProductPrice)
        public AppCompatTextView tvProductPrice;
        @BindView(R.id.tvProductQty)
        public AppCompatTextView tvProductQty;
        @BindView(R.id.llProductDisable)
        public LinearLayout llProductDisable;
        @BindView(R.id.tvlblQty)
        public TextViewRalewaySemibold tvlblQty;
        @BindView(R.id.llayout)
        public LinearLayout llayout;
        @BindView(R.id.llOrderDetail)
        public LinearLayout llOrderDetail;

        public OrderDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The quantity label is the same for every row, so it is set once when the holder is
            // created rather than on each bind.
            tvlblQty.setText(StringUtils.getAppKeyValue(context, R.string.str_quantity));
        }
    }
}
