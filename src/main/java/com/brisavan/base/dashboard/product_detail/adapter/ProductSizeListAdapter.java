/*
 * Renders a product's selectable sizes as tappable labels and reports taps to a listener.
 * onBindViewHolder styles each label from its bean's selected flag and wires a click that hands
 * the row's position and bean to OnSelectionListener. The adapter never changes that flag itself.
 * The caller must update the beans and then call refreshList, or another notify, before the new
 * selection shows. refreshList swaps in a new list and rebinds every row.
 */
package com.brisavan.base.dashboard.product_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.dashboard.product_detail.model.ProductSizeBean;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.TextViewRalewayRegular;

import java.util.List;

public class ProductSizeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ProductSizeBean> productSizeList;
    public Context context;
    /**
     * May be null, in which case taps on a size do nothing.
     */
    public ProductSizeListAdapter.OnSelectionListener onSelectionListener;

    public ProductSizeListAdapter(Context context, List<ProductSizeBean> productSizeList, OnSelectionListener onSelectionListener) {
        this.context = context;
        this.productSizeList = productSizeList;
        this.onSelectionListener = onSelectionListener;

    }

    @Override
    public int getItemCount() {
        return productSizeList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_size, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductsViewHolder) {
            ProductsViewHolder productsViewHolder = (ProductsViewHolder) holder;
            ProductSizeBean productSizeBean = productSizeList.get(position);
            productsViewHolder.btnSize.setTag(productSizeBean);
            productsViewHolder.btnSize.setText("" + productSizeBean.getPricelable());
            // Both branches set text colour, background and tint, so a recycled holder fully drops
            // the previous row's look. The null tint list in the unselected branch removes the
            // secondary-colour tint that a selected row applied.
            if (productSizeBean.isSelected()) {
                productsViewHolder.btnSize.setTextColor(ColorConfig.getInstance().getButtonTextColor());
                productsViewHolder.btnSize.setBackground(context.getDrawable(R.drawable.bg_blue_rounded));
                ColorComponents.setBackgroundTint(productsViewHolder.btnSize,
                        ColorConfig.getInstance().getSecondaryColor());
            }else{
                productsViewHolder.btnSize.setTextColor(ColorConfig.getInstance().getBlackColor());
                productsViewHolder.btnSize.setBackground(context.getDrawable(R.drawable.bg_light_grey_border));
                productsViewHolder.btnSize.setBackgroundTintList(null);
            }

            // position and productSizeBean are captured at bind time, so a tap reports the values
            // from this row's last bind. refreshList renews them for every row.
            productsViewHolder.btnSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onSelectionListener != null) {
                        onSelectionListener.onSelectionSize(position, productSizeBean);
                    }
                }
            });

        }
    }

    /**
     * Called on a tap on a size label with the adapter index and bean from that row's latest bind.
     */
    public interface OnSelectionListener {
        void onSelectionSize(int position, ProductSizeBean productSizeBean);
    }

    /**
     * Replaces the list reference and rebinds every row, restyling each one from its bean's
     * selected flag. The new list must be non-null, because getItemCount reads its size.
     */
    public void refreshList(List<ProductSizeBean> productSizeList) {
        this.productSizeList = productSizeList;
        notifyDataSetChanged();
    }

    /**
     * Only binds views here, because label colours depend on selection and are set on each bind
     * instead.
     */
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
}
