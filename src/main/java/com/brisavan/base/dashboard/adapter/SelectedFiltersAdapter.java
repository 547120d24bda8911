/*
 * Lists the selected filters as rows, each showing the filter's name and a delete icon. Rows are
 * inflated from list_item_selected_filter and coloured from ColorConfig once, when each holder is
 * created. Each bind sets the row's name and sends taps on the delete icon to
 * OnFilterSelectionListener with that row's position. refreshList swaps in a new list and rebinds
 * every row, which keeps the positions those listeners captured current.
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

import com.brisavan.base.R;
import com.brisavan.base.bean.SelectedFilterBean;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.ColorComponents;

import java.util.List;

public class SelectedFiltersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<SelectedFilterBean> selectedFilters;

    public Context context;
    public View.OnClickListener onClickListener;

    public OnFilterSelectionListener onFilterSelectionListener;
    /**
     * Read only in the ViewHolder constructor, so changing it affects holders created afterwards,
     * not holders already made.
     */
    public boolean isEnable = true;

    public SelectedFiltersAdapter(List<SelectedFilterBean> selectedFilters, Context context, View.OnClickListener onClickListener, OnFilterSelectionListener onFilterSelectionListener) {
        this.selectedFilters = selectedFilters;
        this.context = context;
        this.onClickListener = onClickListener;
        this.onFilterSelectionListener = onFilterSelectionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_item_selected_filter, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        SelectedFilterBean selectedFilterBean = selectedFilters.get(position);
        viewHolder.ivDelete.setTag(position);
        viewHolder.tvName.setText(selectedFilterBean.getFilterName());
        viewHolder.ivDelete.setTag(position);
        // Whenever a row is bound, this listener replaces the onClickListener set in the
        // ViewHolder constructor, so delete taps reach onFilterSelectionListener. It captures
        // position at bind time, and that number stays right after the list changes only if the
        // row is rebound.
        viewHolder.ivDelete.setOnClickListener(view -> {
            onFilterSelectionListener.onDeleteFilterClick(position);
        });

    }


    @Override
    public int getItemCount() {
        return selectedFilters.size();
    }


    /**
     * Keeps the caller's list reference rather than copying it, then notifyDataSetChanged rebinds
     * all visible rows so each delete listener captures its new position.
     */
    public void refreshList(List<SelectedFilterBean> selectedFilters) {
        this.selectedFilters = selectedFilters;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so its constructor can read the adapter's isEnable and onClickListener
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llMain;
        public AppCompatTextView tvName;
        public AppCompatImageView ivDelete;


        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            llMain = itemView.findViewById(R.id.llMain);

            // Colours are read from the ColorConfig singleton only when the holder is created, so
            // a later colour change shows only on newly created holders.
            tvName.setTextColor(ColorConfig.getInstance().getButtonTextColor());
            ColorComponents.setBackgroundTint(llMain, ColorConfig.getInstance().getSecondaryColor());
            ColorComponents.setIconTint(ivDelete, ColorConfig.getInstance().getButtonTextColor());
            if (isEnable) {
                ivDelete.setOnClickListener(onClickListener);
            }

        }
    }

    public interface OnFilterSelectionListener {
        void onDeleteFilterClick(int position);
    }

}
