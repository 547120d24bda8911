/*
 * Shows a product's breakdown as a list of key/value rows, each key capitalised and each value
 * rendered as a currency string. The adapter reads the caller's list directly, so the list must be
 * non-null, and changes to it appear only after a notify call. onCreateViewHolder inflates one row
 * layout, and the nested holder binds and colours its text views. onBindViewHolder then fills them
 * from the bean at the given position.
 */
package com.brisavan.base.dashboard.product_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class ProductBreakDownDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and not copied: getItemCount and onBindViewHolder both read this same
     * list.
     */
    public List<ProductDetailKeyValueBean> productMediaBeansList;
    public Context context;

    public ProductBreakDownDetailsAdapter(Context context, List<ProductDetailKeyValueBean> productMediaBeansList) {
        this.context = context;
        this.productMediaBeansList = productMediaBeansList;
    }

    @Override
    public int getItemCount() {
        return productMediaBeansList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_details, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductsViewHolder) {
            ProductsViewHolder productsViewHolder = (ProductsViewHolder) holder;
            ProductDetailKeyValueBean productMediaBean = productMediaBeansList.get(position);

            productsViewHolder.tvKey.setText("" + Utils.capitalizeString(productMediaBean.getKey()));

            if (productMediaBean.getValue() != null) {
                // Doubles are truncated to whole units before formatting. For example, 1299.99
                // becomes 1299, and the string "1299" then passes through getCurrencyFormate and
                // getStringWithCurrancySymbol. Any other type is formatted from its toString()
                // text. A null value skips this block, so tvDetail is not written.
                if (productMediaBean.getValue() instanceof Double) {
                    int value = ((Double) productMediaBean.getValue()).intValue();
                    productsViewHolder.tvDetail.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(value + "")));
                } else {
                    productsViewHolder.tvDetail.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productMediaBean.getValue().toString())));
                }
            }
        }
    }

    /**
     * Binds llmain, tvKey and tvDetail through ButterKnife, then colours both text views with the
     * configured black. This happens once per holder, not on every bind.
     */
    public class ProductsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llmain)
        public LinearLayout llmain;
        @BindView(R.id.tvKey)
        public AppCompatTextView tvKey;
        @BindView(R.id.tvDetail)
        public AppCompatTextView tvDetail;

        public ProductsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.tvKey.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.tvDetail.setTextColor(ColorConfig.getInstance().getBlackColor());
        }


    }
}
