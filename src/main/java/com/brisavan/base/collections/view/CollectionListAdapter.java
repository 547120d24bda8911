/*
 * Feeds a RecyclerView with one card per CollectionBean, followed by one footer row that holds a
 * loading progress bar. getItemCount reports the list size plus one, and getItemViewType marks the
 * last position as the footer. For example, three collections give four rows, and position 3 is
 * the footer. The owning screen switches the footer with showFooter and hideFooter, each of which
 * rebinds everything, and uses setIsLoading to change how the footer's progress bar is added or
 * removed. A tap on a card's product area passes the bean at that position to
 * OnProductSelectListener.
 */
package com.brisavan.base.collections.view;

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
import com.brisavan.base.collections.model.CollectionBean;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.utils.StringUtils;

import java.util.List;

public class CollectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public Context context;
    public OnProductSelectListener onProductSelectListener;
    public List<CollectionBean> collectionList;
    /**
     * isFooterVisible decides whether the footer layout is shown, and isLoading decides whether
     * its progress bar is detached or kept when the footer is bound.
     */
    public boolean isFooterVisible = false;
    public boolean isLoading = false;

    public CollectionListAdapter(Context context, List<CollectionBean> collectionList, OnProductSelectListener onProductSelectListener) {
        this.context = context;
        this.collectionList = collectionList;
        this.onProductSelectListener = onProductSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for any other type, but getItemViewType only produces these two.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_category_list, parent, false);
            return new ProductViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_footer_progress, parent, false);
            return new DataLoading(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // This index is always below the list size, because the position equal to the size is
            // handed a DataLoading holder.
            CollectionBean collectionBean = collectionList.get(position);
            productViewHolder.tvCategoryName.setText(collectionBean.getCollectionName());
            // The count label appears only when the configuration enables it. For example, 1 gives
            // "1 " followed by the singular string, 5 gives "5 " followed by the plural string,
            // and 0 or less gives "0 " followed by the singular string.
            if (Config.getInstance().isShowItemCountOnCategory()) {
                productViewHolder.tvCatItems.setVisibility(View.VISIBLE);
                if (collectionBean.getCollectionNoofproducts()>0) {
                    String categoryItem = "" + collectionBean.getCollectionNoofproducts();
                    if (collectionBean.getCollectionNoofproducts() <= 1) {
                        categoryItem += " " + StringUtils.getAppKeyValue(context, R.string.str_item);
                    } else {
                        categoryItem += " " + StringUtils.getAppKeyValue(context, R.string.items);
                    }
                    productViewHolder.tvCatItems.setText(categoryItem);
                } else {
                    productViewHolder.tvCatItems.setText("0" + " " + StringUtils.getAppKeyValue(context, R.string.str_item));
                }
            } else {
                productViewHolder.tvCatItems.setVisibility(View.GONE);
            }

            // A null or empty image name falls back to the default drawable. Otherwise the name is
            // turned into a URL and loaded through the Glide helper.
            if (collectionBean.getCollectionImage() != null && !collectionBean.getCollectionImage().isEmpty()) {
                GlideImage.setProductImage(context, ApiList.getProductImage(collectionBean.getCollectionImage()), productViewHolder.ivBG);
            } else {
                productViewHolder.ivBG.setImageDrawable(context.getDrawable(R.drawable.ic_default_product));
            }
            // The listener keeps the position from bind time; the full rebind from
            // notifyDataSetChanged sets it again when the list changes.
            productViewHolder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProductSelectListener.getSelectedProduct(collectionList.get(position));
                }
            });
        } else {
            // This cast holds because onCreateViewHolder only makes ProductViewHolder and
            // DataLoading holders.
            DataLoading loading = ((DataLoading) holder);
            if (isFooterVisible) {
                loading.linearLayout.setVisibility(View.VISIBLE);
                if (isLoading) {
                    // While loading, the progress bar is detached first, so that the addView below
                    // works on a view that no longer has a parent.
                    loading.linearLayout.removeView(loading.dataLoadingProgress);
                }
                // The bar is added back only when the footer layout has no window token, meaning
                // it is not attached to a window.
                if (loading.linearLayout != null && loading.linearLayout.getWindowToken() == null) {
                    loading.linearLayout.addView(loading.dataLoadingProgress);
                }
            } else {
                loading.linearLayout.setVisibility(View.GONE);
                // A hidden footer also drops its progress bar, unless a load is still marked as
                // running.
                if (!isLoading)
                    loading.linearLayout.removeView(loading.dataLoadingProgress);
            }
        }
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

        public ProductViewHolder(View view) {
            super(view);
            // Fields are filled by binding before the colour calls below, which would otherwise
            // reach null views.
            ButterKnife.bind(this, view);
            tvCategoryName.setTextColor(ColorConfig.getInstance().getWhiteColor());
            tvCatItems.setTextColor(ColorConfig.getInstance().getWhiteColor());
            cv.setCardBackgroundColor(ColorConfig.getInstance().getWhiteColor());
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer. It is counted even when hidden, because hiding only sets it
        // to GONE.
        return collectionList.size() + 1;
    }

    public class DataLoading extends RecyclerView.ViewHolder {
        public ProgressBar dataLoadingProgress;
        public LinearLayout linearLayout;

        public DataLoading(View view) {
            super(view);
            // The footer layout reuses the llayout id that the item card also uses, and looks it
            // up inside its own view.
            linearLayout = view.findViewById(R.id.llayout);
            dataLoadingProgress = view.findViewById(R.id.dataLoadingProgress);
        }
    }

    /**
     * Keeps the caller's list reference instead of a copy, so later changes the caller makes to
     * that list appear at the next rebind.
     */
    public void refreshList(List<CollectionBean> collectionBeans) {
        this.collectionList = collectionBeans;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind by itself; the new value takes effect at the next bind, for example the one
     * that showFooter triggers.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void showFooter() {
        isFooterVisible = true;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        isFooterVisible = false;
        notifyDataSetChanged();
    }

    public interface OnProductSelectListener {
        void getSelectedProduct(CollectionBean collectionBean);
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the row after the last collection, which is the
        // footer.
        if (position == collectionList.size())
            return VIEW_TYPE_LOADING;
        else
            return VIEW_TYPE_ITEM;
    }
}
