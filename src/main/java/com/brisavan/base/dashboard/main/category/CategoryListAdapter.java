/*
 * Feeds the category grid: each category becomes a card, and one footer row holding a progress
 * view follows the last card. getItemCount adds one to the list size, and getItemViewType returns
 * 0 for that last position and 1 for the others. onCreateViewHolder and onBindViewHolder branch on
 * the same split. refreshList swaps the list reference and rebinds every row, and a tap on a card
 * hands the category back through OnProductSelectListener.
 */
package com.brisavan.base.dashboard.main.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.utils.StringUtils;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Read by count, type and bind, so it must not be null; getItemCount calls size on it
     * directly.
     */
    public List<CategoryBean> categoryBeanList;
    public OnProductSelectListener onProductSelectListener;

    /**
     * Both start false; in that state the footer branch of onBindViewHolder hides the footer row
     * and removes its progress view.
     */
    public boolean isFooterVisible = false;
    public boolean isLoading = false;

    public CategoryListAdapter(Context context, List<CategoryBean> categoryBeanList, OnProductSelectListener onProductSelectListener) {
        this.context = context;
        this.categoryBeanList = categoryBeanList;
        this.onProductSelectListener = onProductSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // when viewType is 1 then normal adapter layout
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_category_list, parent, false);
            return new ProductViewHolder(itemView);
        } else if (viewType == 0) {
            // when viewType is 0 then footer view or load more view
            View itemTwo = LayoutInflater.from(context).inflate(R.layout.layout_footer_progress, parent, false);
            return new DataLoading(itemTwo);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // position is below the list size here, since only the last position maps to the
            // footer type.
            CategoryBean categoryBean = categoryBeanList.get(position);

            productViewHolder.tvCategoryName.setText(categoryBean.getName());
            if (Config.getInstance().isShowItemCountOnCategory()) {
                productViewHolder.tvCatItems.setVisibility(View.VISIBLE);
                // Products are counted first, with subcategories as the fallback; the singular
                // word is used for 0 or 1. For example, 5 products gives "5 " plus the items
                // string, 0 products and 1 subcategory gives "1 " plus str_item, and 0 and 0 gives
                // "0 " plus str_item.
                if (categoryBean.getTotalproducts() > 0) {
                    String itemCount = "" + categoryBean.getTotalproducts();
                    itemCount = categoryBean.getTotalproducts() <= 1 ? itemCount + " " + StringUtils.getAppKeyValue(context, R.string.str_item) : itemCount + " " + StringUtils.getAppKeyValue(context, R.string.items);
                    productViewHolder.tvCatItems.setText(itemCount);
                } else {
                    String itemCount = "" + categoryBean.getTotalSubcategories();
                    itemCount = categoryBean.getTotalSubcategories() <= 1 ? itemCount + " " + StringUtils.getAppKeyValue(context, R.string.str_item) : itemCount + " " + StringUtils.getAppKeyValue(context, R.string.items);
                    productViewHolder.tvCatItems.setText(itemCount);
                }
            } else {
                productViewHolder.tvCatItems.setVisibility(View.GONE);
            }

            if (categoryBean.getCategorymedia() != null && categoryBean.getCategorymedia().size() > 0) {

                // Only the first media entry is used: its getCategoryname value goes through
                // ApiList.getProductImage and is loaded into ivBG; a null or empty media list
                // shows the default drawable instead.
                GlideImage.setProductImage(context, ApiList.getProductImage(String.valueOf(categoryBean.getCategorymedia().get(0).getCategoryname())), productViewHolder.ivBG);
            } else {
                productViewHolder.ivBG.setImageDrawable(context.getDrawable(R.drawable.ic_default_product));
            }

            productViewHolder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fragment's listener ignores a category that has neither subcategories
                    // nor products.
                    onProductSelectListener.getSelectedProduct(categoryBeanList.get(position));
                }
            });
        } else {
            DataLoading dataLoading = (DataLoading) holder;

            if (isFooterVisible) {
                // check if the loading is shown
                dataLoading.linearLayout.setVisibility(View.VISIBLE);

                // When the footer is visible, the progress view is removed if isLoading is true.
                // It is then added to linearLayout only while the row has no window token.
                if (isLoading) {
                    dataLoading.linearLayout.removeView(dataLoading.dataLoadingProgress);
                }
                if (dataLoading.linearLayout != null && dataLoading.linearLayout.getWindowToken() == null) {
                    dataLoading.linearLayout.addView(dataLoading.dataLoadingProgress);
                }
            } else {
                // check if the loading is not shown
                dataLoading.linearLayout.setVisibility(View.GONE);

                if (!isLoading) {
                    dataLoading.linearLayout.removeView(dataLoading.dataLoadingProgress);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer row, so an empty list still gives one item.
        return categoryBeanList.size() + 1;
    }

    public void refreshList(List<CategoryBean> categoryBeanList) {
        this.categoryBeanList = categoryBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 categories, positions 0 to 3 are cards (type 1) and position 4 is the footer
        // (type 0).
        if (position == categoryBeanList.size()) {
            return 0;
        }
        return 1;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBG)
        public AppCompatImageView ivBG;
        @BindView(R.id.tvCategoryName)
        public AppCompatTextView tvCategoryName;
        @BindView(R.id.tvCatItems)
        public AppCompatTextView tvCatItems;
        @BindView(R.id.llayout)
        public RelativeLayout llayout;
        @BindView(R.id.llProduct)
        public LinearLayout llProduct;
        @BindView(R.id.cv)
        public CardView cv;

        public ProductViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Colours are set once when the holder is created, not on each bind, so a reused card
            // keeps them; the name, the count text and the card background all take the configured
            // white colour.
            tvCategoryName.setTextColor(ColorConfig.getInstance().getWhiteColor());
            tvCatItems.setTextColor(ColorConfig.getInstance().getWhiteColor());
            cv.setCardBackgroundColor(ColorConfig.getInstance().getWhiteColor());
        }
    }

    /**
     * The footer holder, found with findViewById; onBindViewHolder shows or hides its linearLayout
     * and adds or removes dataLoadingProgress inside it.
     */
    public class DataLoading extends RecyclerView.ViewHolder {
        public LinearLayout linearLayout;
        public ProgressBar dataLoadingProgress;

        public DataLoading(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.llayout);
            dataLoadingProgress = itemView.findViewById(R.id.dataLoadingProgress);
        }
    }

    /**
     * Implemented by CategoryFragment, which picks the next screen from the tapped category's
     * counts.
     */
    public interface OnProductSelectListener {
        void getSelectedProduct(CategoryBean selectedCategory);
    }
}
