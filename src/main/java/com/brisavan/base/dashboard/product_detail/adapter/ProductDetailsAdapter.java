/*
 * Lists a product's detail attributes as rows whose values appear as plain text rather than
 * currency. A Config flag picks between two row layouts when holders are created. At bind time the
 * same flag decides whether the key text is filled in. Both layouts must contain llmain, tvKey and
 * tvDetail, because the holder binds all three as required views. The caller's list is read
 * directly, so its changes appear only after a notify call.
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
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class ProductDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<ProductDetailKeyValueBean> productMediaBeansList;
    public Context context;

    public ProductDetailsAdapter(Context context, List<ProductDetailKeyValueBean> productMediaBeansList) {
        this.context = context;
        this.productMediaBeansList = productMediaBeansList;
    }

    @Override
    public int getItemCount() {
        return productMediaBeansList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so RecyclerView treats every row as one view type
        // whichever layout the flag selects.
        View view = Config.getInstance().isSetKeyProductDetailList() ?
                LayoutInflater.from(context).inflate(R.layout.item_product_details, parent, false)
                :LayoutInflater.from(context).inflate(R.layout.item_nextview_product_details, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductsViewHolder) {
            ProductsViewHolder productsViewHolder = (ProductsViewHolder) holder;
            ProductDetailKeyValueBean productMediaBean = productMediaBeansList.get(position);

            // With the flag off, this adapter never writes tvKey, so it keeps whatever text the
            // chosen layout gives it.
            if (Config.getInstance().isSetKeyProductDetailList()){
                productsViewHolder.tvKey.setText("" + Utils.capitalizeString(productMediaBean.getKey()));
            }

            if (productMediaBean.getValue() != null) {
                // Doubles lose their fraction: 42.0 and 42.9 both display as "42". Other values,
                // such as a String "Cotton", show their toString() text. A null value leaves
                // tvDetail as it was.
                if (productMediaBean.getValue() instanceof Double) {
                    int value = ((Double) productMediaBean.getValue()).intValue();
                    productsViewHolder.tvDetail.setText("" + value);
                } else {
                    productsViewHolder.tvDetail.setText("" + productMediaBean.getValue());
                }
            }
        }
    }

    /**
     * Binds the row views through ButterKnife and applies the configured black text colour once,
     * when the holder is built.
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
