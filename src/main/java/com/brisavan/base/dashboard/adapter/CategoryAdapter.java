/*
 * Shows categories as rows with a tick on the selected one, allowing at most one selection at a
 * time through taps. Selection is tracked twice: in each bean's select flag and in `selectId`.
 * Binding and clicks keep the two in step. A tap on an unselected row clears the previously
 * selected row and marks the new one; a tap on the selected row clears the selection. Either way
 * the listener receives the tapped item. `refreshList` and `refreshSearchList` swap in a new list
 * and re-derive the flags from `selectId`, so the selection survives filtering and reloads.
 */
package com.brisavan.base.dashboard.adapter;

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
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public Context context;
    public List<CategoryBean> categoryBeanList;
    public OnCategortySelectListener onCategorySelectListener;
    /**
     * Id of the selected category, or null when none is selected. Binding writes it too, so if
     * several beans arrive flagged, the last one bound wins.
     */
    public UUID selectId;

    public CategoryAdapter(Context context, List<CategoryBean> productBeanList, OnCategortySelectListener onCategorySelectListener) {
        this.context = context;
        this.categoryBeanList = productBeanList;
        this.onCategorySelectListener = onCategorySelectListener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view1;
        view1 = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new CategoryViewHolder(view1);

    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        // Colour is reset on every bind because holders are recycled between rows.
        holder.tvCategoryName.setTextColor(ColorConfig.getInstance().getBlackColor());
        CategoryBean categoryBean = categoryBeanList.get(position);

        holder.tvCategoryName.setText(categoryBean.getName());

        Utils.setTextViewFieldGravity(holder.tvCategoryName, true);

        // The tick shows exactly when the bean's flag is set. Binding a flagged row also records
        // its id as the selection.
        if (categoryBean.isSelect()) {
            selectId = categoryBean.getId();
            holder.ivTick.setVisibility(View.VISIBLE);
        } else {
            holder.ivTick.setVisibility(View.GONE);
        }

        // The listener is rebuilt on every bind. After `notifyItemChanged`, the row gets a fresh
        // listener that captures its current position.
        holder.llCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryBean categoryBean1 = categoryBeanList.get(position);
                if (!categoryBean1.isSelect()) {
                    // Deselect the previously selected category, if it is in the list
                    if (selectId != null) {
                        boolean isDefaultImage = false;
                        // This local hides the captured row position only inside this block. The
                        // lines after the block use the tapped row again.
                        int position = 0;
                        for (CategoryBean item : categoryBeanList) {
                            if (item.getId().toString().equalsIgnoreCase(String.valueOf(selectId))) {
                                isDefaultImage = true;
                                break;
                            }
                            position++;
                        }
                        if (isDefaultImage) {
                            categoryBeanList.get(position).setSelect(false);
                            notifyItemChanged(position);
                        }
                    }
                    // Marks the tapped row as the new selection and redraws it.
                    selectId = categoryBean1.getId();
                    categoryBean.setSelect(true);
                    categoryBeanList.set(position, categoryBean);
                    notifyItemChanged(position);
                } else {
                    selectId = null;
                    categoryBean1.setSelect(false);
                    categoryBeanList.set(position, categoryBean1);
                    notifyItemChanged(position);
                }

                // Called for both select and deselect. The receiver can read the item's select
                // flag to tell which happened.
                onCategorySelectListener.getSelectedCategory(categoryBeanList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryBeanList.size();
    }

    /**
     * Adopts the given list (not a copy) and rewrites each item's flag to match `selectId`. When
     * `selectId` is null, `String.valueOf` yields "null", which no UUID string equals, so every
     * flag is cleared.
     */
    public void refreshList(List<CategoryBean> categoryBeanList) {
        int position = 0;
        for (CategoryBean item : categoryBeanList) {
            if (item.getId().toString().equalsIgnoreCase(String.valueOf(selectId))) {
                item.setSelect(true);
                // Writes the same object back in place. The list size and order do not change.
                categoryBeanList.set(position, item);
            } else {
                item.setSelect(false);
                categoryBeanList.set(position, item);
            }
            position++;
        }
        this.categoryBeanList = categoryBeanList;
        notifyDataSetChanged();
    }

    /**
     * Case-insensitive substring filter that puts a new list in place and leaves the source alone.
     * An empty constraint keeps every item, and selection flags are matched to selectId when one is set.
     */
    public void refreshSearchList(List<CategoryBean> subCategoryBeanList, String constraint) {
        List<CategoryBean> filteredList = new ArrayList<>();
        for (CategoryBean subCategoryBean : subCategoryBeanList) {
            // Unlike `refreshList`, flags are left as they are when nothing is selected.
            if (selectId != null) {
                subCategoryBean.setSelect(subCategoryBean.getId().toString().equalsIgnoreCase(String.valueOf(selectId)));
            }
            // Example: constraint "tea" keeps "Green Tea" because both sides are lower-cased
            // before the `contains` check.
            if (subCategoryBean.getName().toLowerCase().contains(constraint.toLowerCase())) {
                filteredList.add(subCategoryBean);
            }
        }
        // From here on, positions and click lookups refer to indices in the filtered list.
        this.categoryBeanList = filteredList;
        notifyDataSetChanged();
    }


    /*CategoryViewHolder*/
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCategoryName)
        public AppCompatTextView tvCategoryName;
        @BindView(R.id.ivTick)
        public AppCompatImageView ivTick;
        @BindView(R.id.llCategory)
        public LinearLayout llCategory;
        @BindView(R.id.llayout)
        public LinearLayout llayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /*Select Category item*/
    public interface OnCategortySelectListener {
        void getSelectedCategory(CategoryBean productBean);
    }

}
