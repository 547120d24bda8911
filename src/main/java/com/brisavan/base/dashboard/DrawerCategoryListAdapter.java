/*
 * Shows categories as `RecyclerView` rows, each displaying the category name. Tapping a row hands
 * that category to the supplied listener. Every row is inflated from `item_category` and reports
 * the same view type. `ProductViewHolder` fills its fields through ButterKnife when it is created.
 * The adapter reads the caller's list object directly on each bind and count.
 */
package com.brisavan.base.dashboard;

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
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.configurations.ColorConfig;

import java.util.List;

public class DrawerCategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The list as passed in; it is not copied. The caller's later changes show up once the adapter
     * is notified.
     */
    public List<CategoryBean> categoryBeanList;
    public OnProductSelectListener onProductSelectListener;

    public DrawerCategoryListAdapter(Context context, List<CategoryBean> categoryBeanList, OnProductSelectListener onProductSelectListener) {
        this.context = context;
        this.categoryBeanList = categoryBeanList;
        this.onProductSelectListener = onProductSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1;
        // `attachToRoot` is false because `RecyclerView` attaches the row itself.
        view1 = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new ProductViewHolder(view1);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only `ProductViewHolder` instances are ever created, so this check always passes; it
        // just guards the cast.
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            CategoryBean categoryBean = categoryBeanList.get(position);

            productViewHolder.tvCategoryName.setText(categoryBean.getName());

            // The click target is `llayout`, not `llCategory`. The category is looked up again at
            // click time using the position captured at bind.
            productViewHolder.llayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onProductSelectListener.getSelectedProduct(categoryBeanList.get(position));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return categoryBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant type means all rows share one view-holder pool.
        return 1;
    }


    /*ProductViewHolder*/
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCategoryName)
        public AppCompatTextView tvCategoryName;
        @BindView(R.id.llayout)
        public LinearLayout llayout;
        @BindView(R.id.llCategory)
        public LinearLayout llCategory;

        public ProductViewHolder(View itemView) {
            super(itemView);

            // Binding must come before the next line, which uses `tvCategoryName`.
            ButterKnife.bind(this, itemView);

            // The text colour is set once per holder because it does not depend on the item.
            tvCategoryName.setTextColor(ColorConfig.getInstance().getBlackColor());

        }
    }

    /*Select Product item*/
    public interface OnProductSelectListener {
        void getSelectedProduct(CategoryBean productBean);
    }

}
