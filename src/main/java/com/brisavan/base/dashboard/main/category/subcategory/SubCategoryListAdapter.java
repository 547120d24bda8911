package com.brisavan.base.dashboard.main.category.subcategory;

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
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.utils.StringUtils;

import java.util.List;

/**
 * Grid adapter that shows one card per sub category, followed by a single loading footer as the
 * last item.
 */
public class SubCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sub Category List
     */
    public List<SubCategoryBean> categoryBeanList;
    /**
     * Current Context of SubCategoryListAdapter
     */
    public Context context;
    /**
     * If data is loading below list then data loading layout will visible
     */
    public boolean isLoading = false;
    /**
     * OnProductSelectListener setting for callback when the item click we get data
     */
    public OnProductSelectListener onProductSelectListener;
    /**
     * check wheather FooterVisible or not
     */
    public boolean isFooterVisible = false;

    /**
     * <p>
     * This is constructor of SubCategoryListAdapter
     * this is common for adapter for set activity context,categoryBeans and callback fucntion
     * </p>
     *
     * @param context             current Context of activity
     * @param categoryBeans       List of categoryBeans
     * @param takeItemWithPostion callback called with the clicked sub category
     */
    public SubCategoryListAdapter(Context context, List<SubCategoryBean> categoryBeans, OnProductSelectListener takeItemWithPostion) {
        this.context = context;
        this.categoryBeanList = categoryBeans;
        this.onProductSelectListener = takeItemWithPostion;
    }


    /**
     * Creates the sub category item holder for view type 1 and the footer holder for view type 0
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // View type 1 is a sub category card and 0 is the footer, matching getItemViewType. No
        // other type is produced, so the null return is not reached.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_category_list, parent, false);
            return new ProductViewHolder(view);
        } else if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_footer_progress, parent, false);
            return new DataLoading(view);
        }
        return null;
    }

    /**
     * Binds a sub category item or the loading footer
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof ProductViewHolder) {
            final ProductViewHolder productHolder = (ProductViewHolder) holder;
            final int position = pos;
            // Here position is below categoryBeanList.size(), since the last position is always
            // the footer.
            final SubCategoryBean bean = categoryBeanList.get(position);
            productHolder.tvCategoryName.setText(bean.getName());

            if (Config.getInstance().isShowItemCountOnCategory()) {
                productHolder.tvCatItems.setVisibility(View.VISIBLE);
                // For the count text, 1 gives "1" plus str_item and 3 gives "3" plus items. A zero
                // or negative count shows "0" plus str_item.
                if (bean.getTotalproducts() > 0) {
                    String itemTotal = "" + bean.getTotalproducts();
                    // This is only reached with a count of exactly 1, since only counts above zero
                    // enter this branch.
                    if (bean.getTotalproducts() <= 1) {
                        itemTotal = itemTotal + " " + StringUtils.getAppKeyValue(context, R.string.str_item);
                    } else {
                        itemTotal = itemTotal + " " + StringUtils.getAppKeyValue(context, R.string.items);
                    }
                    productHolder.tvCatItems.setText(itemTotal);
                } else {
                    productHolder.tvCatItems.setText("" + 0 + " " + StringUtils.getAppKeyValue(context, R.string.str_item));
                }
            } else {
                productHolder.tvCatItems.setVisibility(View.GONE);
            }

            // Only the first media entry is used, and its entries must be
            // CategoryBean.CategoryMedia for the cast to succeed. Without media, the default
            // product drawable is shown.
            if (bean.getCategorymedia() != null && bean.getCategorymedia().size() > 0) {
                String productName = String.valueOf(((CategoryBean.CategoryMedia) bean.getCategorymedia().get(0)).getCategoryname());
                GlideImage.setProductImage(context, ApiList.getProductImage(productName), productHolder.ivBG);
            } else {
                productHolder.ivBG.setImageDrawable(context.getDrawable(R.drawable.ic_default_product));
            }

            productHolder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read at tap time with the position captured at bind, so the bean
                    // comes from whichever list the adapter holds then.
                    onProductSelectListener.getSelectedProduct(categoryBeanList.get(position));
                }
            });
        } else {
            DataLoading c = ((DataLoading) holder);
            // While loading, the progress bar is removed. It is then added back only while the
            // footer layout is not attached to a window.
            if (isFooterVisible) {
                c.linearLayout.setVisibility(View.VISIBLE);
                if (isLoading) {
                    c.linearLayout.removeView(c.dataLoadingProgress);
                }
                if (c.linearLayout != null && c.linearLayout.getWindowToken() == null) {
                    c.linearLayout.addView(c.dataLoadingProgress);
                }
            } else {
                c.linearLayout.setVisibility(View.GONE);
                // When the footer is hidden, the progress bar is removed unless loading is in
                // progress.
                if (!isLoading) {
                    c.linearLayout.removeView(c.dataLoadingProgress);
                }
            }
        }
    }

    /**
     * return count of items where +1 for footer item
     *
     * @return number of items+1
     */
    @Override
    public int getItemCount() {
        // The count adds one for the footer. For example, 5 sub categories give 6 items, with the
        // footer at position 5. The list must not be null.
        return categoryBeanList.size() + 1;
    }

    /**
     * <p>
     * This method is use to set refresh list when new data passed
     * </p>
     *
     * @param categoryBeanList new list of sub categories
     */
    public void refreshList(List<SubCategoryBean> categoryBeanList) {
        // The adapter keeps the given list itself, not a copy, so later changes to it show after
        // the next notify.
        this.categoryBeanList = categoryBeanList;
        notifyDataSetChanged();
    }


    /**
     * <p>
     * This method is use to hide loading data footer
     * </p>
     */
    public void hideFooter() {
        isFooterVisible = false;
        // Every item is rebound so the footer holder picks up the new flag.
        notifyDataSetChanged();
    }

    /**
     * Return the view type of the item at <code>position</code> for the purposes
     * of view recycling: 0 for the footer, 1 for a sub category item.
     */
    @Override
    public int getItemViewType(int position) {
        // The footer sits at the position equal to the list size, so an empty list yields just the
        // footer.
        return (position == categoryBeanList.size()) ? 0 : 1;
    }

    /**
     * <p>
     * this is interface used to get item selected value
     * </p>
     */
    public interface OnProductSelectListener {
        public void getSelectedProduct(SubCategoryBean bean);
    }

    /**
     * <p>
     * Footer view holder which shows the data loading progress
     * </p>
     */
    public class DataLoading extends RecyclerView.ViewHolder {
        public LinearLayout linearLayout;
        public ProgressBar dataLoadingProgress;

        public DataLoading(View itemView) {
            super(itemView);
            // These views are looked up directly instead of through ButterKnife. The fields are
            // null if the footer layout lacks these ids.
            linearLayout = (LinearLayout) itemView.findViewById(R.id.llayout);
            dataLoadingProgress = (ProgressBar) itemView.findViewById(R.id.dataLoadingProgress);
        }

    }


    /**
     * <p>
     * Category item views set here and get reference of views
     * </p>
     */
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
            // This fills the @BindView fields and must run before the colour calls below.
            ButterKnife.bind(this, itemView);

            // Colours are applied once when the holder is created, not on each bind, so recycled
            // holders keep them.
            tvCategoryName.setTextColor(ColorConfig.getInstance().getWhiteColor());
            tvCatItems.setTextColor(ColorConfig.getInstance().getWhiteColor());
            cv.setCardBackgroundColor(ColorConfig.getInstance().getWhiteColor());
        }
    }
}
