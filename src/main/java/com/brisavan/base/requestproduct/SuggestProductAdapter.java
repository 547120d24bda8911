/*
 * Fills a list of product suggestions. onCreateViewHolder inflates a row, and its holder binds the
 * row's widgets through ButterKnife. onBindViewHolder then copies the product at that position
 * into those widgets and wires a tap on the row to the listener. The adapter keeps a reference to
 * the caller's list, so it reads that list's current contents on every bind and count.
 */
package com.brisavan.base.requestproduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class SuggestProductAdapter extends RecyclerView.Adapter<SuggestProductAdapter.SuggestionViewHolder> {

    public Context context;
    public List<ProductBean> productBeanList;
    /**
     * Receives the product of any row the user taps; it must be non-null because the click handler
     * calls it without a check.
     */
    public OnSuggestProductListener listener;

    public SuggestProductAdapter(Context context, List<ProductBean> productBeanList, OnSuggestProductListener listener) {
        this.context = context;
        this.productBeanList = productBeanList;
        this.listener = listener;
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is passed only so the row's layout params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_suggestion_list, parent, false);

        return new SuggestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, final int position) {

        final ProductBean productBean = productBeanList.get(position);

        Utils.setTextViewFieldGravity(holder.tvProductName, true);

        if (productBean != null) {
            if (productBean.getName() != null) {
                holder.tvProductName.setText(productBean.getName());
            }

            // getCategory() is dereferenced without a check, so each product must carry a
            // category. A null name sets empty text, so a reused row does not keep the previous
            // product's category.
            if (productBean.getCategory().getName() != null) {
                holder.tvProductCategory.setText(productBean.getCategory().getName());
            } else {
                holder.tvProductCategory.setText("");
            }

            // The price is shown, formatted with the currency symbol, only when the product's
            // price mode is on; otherwise the view is set to GONE so it takes no space in the row.
            if (productBean.getPriceMode()) {
                holder.tvProductPrice.setVisibility(View.VISIBLE);
                holder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
            } else {
                holder.tvProductPrice.setVisibility(View.GONE);
            }

            // Only the first media entry is used as the thumbnail; an empty media list falls back
            // to the bundled default product drawable.
            if (!productBean.getProductmedia().isEmpty()) {
                GlideImage.setProductImage(context, ApiList.getProductImage(productBean.getProductmedia().get(0).getProductname()), holder.ivProductImage);
            } else {
                GlideImage.setDrawableImage(context, context.getDrawable(R.drawable.ic_default_product), holder.ivProductImage);
            }

            // A new listener is set on every bind, replacing the one from the holder's previous
            // position, and it captures this position's productBean.
            holder.llayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onSelectProduct(productBean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return productBeanList.size();
    }

    /**
     * INITIALISATION OF VIEW
     */
    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProductImage)
        public AppCompatImageView ivProductImage;
        @BindView(R.id.tvProductName)
        public AppCompatTextView tvProductName;
        @BindView(R.id.tvProductCategory)
        public AppCompatTextView tvProductCategory;
        @BindView(R.id.tvProductPrice)
        public AppCompatTextView tvProductPrice;
        @BindView(R.id.llProductDisable)
        public LinearLayout llProductDisable;
        @BindView(R.id.llayout)
        public LinearLayout llayout;

        public SuggestionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * INTERFACE FOR SUGGEST PRODUCT SELECTION
     */
    public interface OnSuggestProductListener {
        void onSelectProduct(ProductBean productBean);
    }
}
