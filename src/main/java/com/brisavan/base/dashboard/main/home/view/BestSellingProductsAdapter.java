/*
 * Feeds a RecyclerView with product rows. Each row is inflated from one layout and its views are
 * found by the holder. onBindViewHolder then fills them from the ProductBean at that position,
 * using the global inquiry mode, the product's price mode and its inquiry flag. Clicks go to the
 * listener given at construction: the button sends the product through getSelectedProductWS, and
 * the row body sends it through getSelectedProduct. refreshList swaps the list and redraws every
 * row.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public class BestSellingProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The caller's list is kept by reference, read by position on bind and sized in getItemCount,
     * so edits made elsewhere show only after a notify call such as refreshList.
     */
    public List<ProductBean> productBeanList;
    public OnProductSelectListener onProductSelectListener;

    public BestSellingProductsAdapter(Context context, List<ProductBean> productBeanList, OnProductSelectListener onProductSelectListener) {
        this.context = context;
        this.productBeanList = productBeanList;
        this.onProductSelectListener = onProductSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView adds the
        // row itself; one layout serves every view type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recently_added_product, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever returns ProductsViewHolder, so this check passes for every
        // row this adapter creates.
        if (holder instanceof ProductsViewHolder) {
            ProductsViewHolder productsViewHolder = (ProductsViewHolder) holder;
            final ProductBean productBean = productBeanList.get(position);

            productsViewHolder.tvProductName.setText(productBean.getName());

            // The price keeps its space but is hidden in inquiry mode. It shows with the currency
            // symbol when price mode is on, and is otherwise removed from the layout.
            if (Config.getInstance().isInquiryMode()) {
                productsViewHolder.tvProductPrice.setVisibility(View.INVISIBLE);
            } else if (productBean.getPriceMode()) {
                productsViewHolder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
                productsViewHolder.tvProductPrice.setVisibility(View.VISIBLE);
            } else {
                productsViewHolder.tvProductPrice.setVisibility(View.GONE);
            }

            // The else branch writes an empty string so a recycled row does not keep another
            // product's category.
            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                productsViewHolder.tvProductCategory.setText(productBean.getCategory().getName());
            } else {
                productsViewHolder.tvProductCategory.setText("");
            }

            // Inquiry mode always enables the button with the inquiry label, and a product flagged
            // in-inquiry gets the quick inquiry label. Any other product gets the add label,
            // enabled only when its price mode is on.
            if (Config.getInstance().isInquiryMode()) {
                productsViewHolder.btnAddToCart.setText(StringUtils.getAppKeyValue(context, R.string.str_inquiry));
                productsViewHolder.btnAddToCart.setEnabled(true);
            } else if (productBean.getInInquiry() != null && productBean.getInInquiry()) {
                productsViewHolder.btnAddToCart.setText(StringUtils.getAppKeyValue(context, R.string.str_quick_inquiry));
                productsViewHolder.btnAddToCart.setEnabled(true);
            } else {
                productsViewHolder.btnAddToCart.setText(StringUtils.getAppKeyValue(context, R.string.str_add));
                productsViewHolder.btnAddToCart.setEnabled(productBean.getPriceMode());
            }

            // For example, a counter of 3 shows "3 " plus the items-in-cart text; zero or less
            // hides the badge.
            if (productBean.getTotalCartCounter() > 0) {
                productsViewHolder.tvItemsInCart.setVisibility(View.VISIBLE);
                productsViewHolder.tvItemsInCart.setText((productBean.getTotalCartCounter() + " " + StringUtils.getAppKeyValue(context, R.string.str_items_in_cart)));
            } else {
                productsViewHolder.tvItemsInCart.setVisibility(View.GONE);
            }

            // The default drawable is used when the media list is null, is empty or starts with
            // null. Otherwise the first entry's name is turned into an image address by ApiList.
            if (productBean.getProductmedia() == null || productBean.getProductmedia().size() == 0 || productBean.getProductmedia().get(0) == null) {
                GlideImage.setProductImage(context, context.getDrawable(R.drawable.ic_default_product), productsViewHolder.ivProductImage);
            } else
                GlideImage.setProductImage(context, ApiList.getProductImage(String.valueOf(productBean.getProductmedia().get(0).getProductname())), productsViewHolder.ivProductImage);

            // Listeners are set again on every bind so a recycled row acts on its current product;
            // the button passes the bean captured here.
            productsViewHolder.btnAddToCart.setOnClickListener(v -> onProductSelectListener.getSelectedProductWS(productBean));
            productsViewHolder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on products whose inquiry flag is true are ignored, and a null flag
                    // counts as false. The product is looked up again by the bind-time position in
                    // whatever list the field holds at click time.
                    if (!Boolean.TRUE.equals(productBean.getInInquiry()))
                        onProductSelectListener.getSelectedProduct(productBeanList.get(position));
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list; an empty list shows no rows.
        return productBeanList.size();
    }


    /**
     * The constructor binds the views and then colors them from ColorConfig once per inflated row,
     * so binds never reapply colors to a recycled row.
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
        @BindView(R.id.tvItemsInCart)
        public AppCompatTextView tvItemsInCart;
        @BindView(R.id.llayout)
        public LinearLayout llayout;
        @BindView(R.id.llProduct)
        public LinearLayout llProduct;


        public ProductsViewHolder(View itemView) {
            super(itemView);
            // This must come first, since the view fields stay null until bound and the color
            // calls below would fail.
            ButterKnife.bind(this, itemView);

            tvProductName.setTextColor(ColorConfig.getInstance().getTitleColor());
            tvProductCategory.setTextColor(ColorConfig.getInstance().getCategoryColor());
            tvProductPrice.setTextColor(ColorConfig.getInstance().getTitleColor());
            btnAddToCart.setTextColor(ColorConfig.getInstance().getButtonTextColor());
            ColorComponents.setBackgroundTint(btnAddToCart, ColorConfig.getInstance().getSecondaryColor());
        }
    }

    /**
     * The new list is stored by reference and every row is rebound, with no check for null.
     */
    public void refreshList(List<ProductBean> productBeanList) {
        this.productBeanList = productBeanList;
        notifyDataSetChanged();
    }

    /**
     * Implemented by the caller; row taps use getSelectedProduct and button taps use
     * getSelectedProductWS.
     */
    public interface OnProductSelectListener {
        void getSelectedProduct(ProductBean productBean);

        void getSelectedProductWS(ProductBean productBean);
    }


}
