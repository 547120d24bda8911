/*
 * Shows products in a RecyclerView, one row per ProductBean, and reports taps to a listener
 * supplied by the caller. Each holder is inflated from the item_best_selling_product layout, and
 * its views are bound and coloured once. onBindViewHolder then fills it per position from the bean
 * and from the global Config, which chooses between inquiry and cart behaviour. A tap on the
 * button goes to getSelectedProductWS, and a tap on the row goes to getSelectedProduct. The list
 * is the caller's own object, and refreshList swaps it and redraws every row.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class RecentProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows, load images and look up app strings.
     */
    public Context context;
    /**
     * The caller's list, not a copy. It must be non-null because getItemCount reads its size.
     */
    public List<ProductBean> productBeanList;

    public OnProductSelectListener onProductSelectListener;

    /**
     * Two callbacks: getSelectedProduct for a tap on the row body, getSelectedProductWS for a tap
     * on the button.
     */
    public interface OnProductSelectListener {
        void getSelectedProduct(ProductBean productBean);

        void getSelectedProductWS(ProductBean productBean);
    }

    public RecentProductsAdapter(Context context, List<ProductBean> product,
            OnProductSelectListener onProductSelectListener) {
        this.context = context;
        productBeanList = product;
        this.onProductSelectListener = onProductSelectListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {

        // parent only supplies layout params here; passing false leaves attaching the row to the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_best_selling_product, parent, false);
        return new ProductsViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder mholder, final int position) {
        // This adapter creates only one holder type, so the check always passes for its own
        // holders.
        if (mholder instanceof ProductsViewHolder) {
            ProductsViewHolder holder = (ProductsViewHolder) mholder;
            final ProductBean productBean = productBeanList.get(position);

            holder.tvProductName.setText(productBean.getName());

            // In inquiry mode the price is hidden but keeps its space (INVISIBLE). Outside that
            // mode, a product without price mode collapses the price view entirely (GONE).
            if (Config.getInstance().isInquiryMode()) {
                holder.tvProductPrice.setVisibility(View.INVISIBLE);
            } else {
                if (productBean.getPriceMode()) {
                    holder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
                    holder.tvProductPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.tvProductPrice.setVisibility(View.GONE);
                }
            }

            // Reset first because holders are recycled. Without this, a row whose product has no
            // category would still show the previous row's category.
            holder.tvProductCategory.setText("");
            if (productBean.getCategory() != null) {
                if (!productBean.getCategory().getName().isEmpty()) {
                    holder.tvProductCategory.setText(productBean.getCategory().getName());
                }
            }

            if (productBean.getDescription() != null && !productBean.getDescription().isEmpty()) {
                holder.tvProductDescription.setText(productBean.getDescription());
            } else {
                holder.tvProductDescription.setText("");
            }

            // Inquiry mode gives an inquiry button that is always enabled. Otherwise, a product
            // already marked in inquiry gets an enabled quick-inquiry button. Any other product
            // gets the add button, enabled only when its price mode is on.
            if (Config.getInstance().isInquiryMode()) {
                holder.btnAddToCart.setText(StringUtils.getAppKeyValue(context, R.string.str_inquiry));
                holder.btnAddToCart.setEnabled(true);
            } else {
                if (productBean.getInInquiry() != null && productBean.getInInquiry()) {
                    holder.btnAddToCart.setText(StringUtils.getAppKeyValue(context, R.string.str_quick_inquiry));
                    holder.btnAddToCart.setEnabled(true);
                } else {
                    holder.btnAddToCart.setText(StringUtils.getAppKeyValue(context, R.string.str_add));
                    holder.btnAddToCart.setEnabled(productBean.getPriceMode());
                }
            }

            // For example, a counter of 3 shows "3 " followed by the items-in-cart string. A
            // counter of 0 or less hides the badge but keeps its space.
            if (productBean.getTotalCartCounter() > 0) {
                holder.tvItemsInCart.setVisibility(View.VISIBLE);
                holder.tvItemsInCart.setText(productBean.getTotalCartCounter() + " " + StringUtils.getAppKeyValue(context, R.string.str_items_in_cart));
            } else {
                holder.tvItemsInCart.setVisibility(View.INVISIBLE);
            }


            // Only the first media entry is used. With no usable entry, the bundled default
            // product drawable is shown.
            if (productBean.getProductmedia() != null && productBean.getProductmedia().size() != 0 && productBean.getProductmedia().get(0) != null) {
                GlideImage.setProductImage(context, ApiList.getProductImage(String.valueOf(productBean.getProductmedia().get(0).getProductname())), holder.ivProductImage);
            } else {
                GlideImage.setProductImage(context, context.getDrawable(R.drawable.ic_default_product), holder.ivProductImage);
            }
            // Fires the same callback whether the label reads add or inquiry. The listener decides
            // what to do with the product.
            holder.btnAddToCart.setOnClickListener(view -> onProductSelectListener.getSelectedProductWS(productBean));

            holder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on rows for products in inquiry are ignored. The product is read from
                    // the list at tap time, using the position captured when the row was bound.
                    if (productBean.getInInquiry() == null || !productBean.getInInquiry())
                        onProductSelectListener.getSelectedProduct(productBeanList.get(position));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return productBeanList.size();
    }

    /**
     * Replaces the list reference and rebinds every row, with no per-item change notification.
     */
    public void refreshList(List<ProductBean> productBeanList) {
        this.productBeanList = productBeanList;
        notifyDataSetChanged();
    }


    /**
     * Holds the views of one row; only onCreateViewHolder creates it.
     */
    public class ProductsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProductImage)
        public AppCompatImageView ivProductImage;
        @BindView(R.id.tvProductName)
        public AppCompatTextView tvProductName;
        @BindView(R.id.tvProductPrice)
        public AppCompatTextView tvProductPrice;
        @BindView(R.id.btnAddToCart)
        public AppCompatButton btnAddToCart;
        @BindView(R.id.tvProductCategory)
        public AppCompatTextView tvProductCategory;
        @BindView(R.id.tvProductDescription)
        public AppCompatTextView tvProductDescription;
        @BindView(R.id.llProduct)
        public LinearLayout llProduct;
        @BindView(R.id.tvItemsInCart)
        public AppCompatTextView tvItemsInCart;

        public ProductsViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields, which the colour calls below need to be non-null.
            ButterKnife.bind(this, itemView);

            // Colours are read from ColorConfig once per holder. A colour change after a holder
            // exists therefore reaches only newly created rows.
            tvProductName.setTextColor(ColorConfig.getInstance().getTitleColor());
            tvProductCategory.setTextColor(ColorConfig.getInstance().getCategoryColor());
            tvProductPrice.setTextColor(ColorConfig.getInstance().getTitleColor());
            tvProductDescription.setTextColor(ColorConfig.getInstance().getDescriptionColor());
            btnAddToCart.setTextColor(ColorConfig.getInstance().getButtonTextColor());
            ColorComponents.setBackgroundTint(btnAddToCart,ColorConfig.getInstance().getSecondaryColor());

        }
    }
}
