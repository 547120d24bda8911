/*
 * Shows today's price entries as rows that pair a name with a price. Rows come from
 * item_product_details, and ProductsViewHolder gets its views through ButterKnife, which fills the
 * @BindView fields via the generated binding class, then colours both texts black from
 * ColorConfig. onBindViewHolder writes the capitalized name and the price with a currency symbol,
 * both formatted by Utils.
 */
package com.brisavan.base.dashboard.adapter;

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
import com.brisavan.base.bean.TodayPriceBean;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class TodayGoldPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;

    /**
     * Read directly on every bind and count. The adapter holds the caller's list reference, so
     * changes to that list show only after the adapter is notified.
     */
    public List<TodayPriceBean> todayPriceBeanList;


    public TodayGoldPriceAdapter(Context context, List<TodayPriceBean> todayPriceBeanList) {
        this.context = context;
        this.todayPriceBeanList = todayPriceBeanList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_product_details, parent, false);
        return new ProductsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns ProductsViewHolder, so this check passes for every
        // holder this adapter creates.
        if (holder instanceof ProductsViewHolder) {
            ProductsViewHolder productsViewHolder = (ProductsViewHolder) holder;

            TodayPriceBean todayPriceBean = todayPriceBeanList.get(position);

            productsViewHolder.tvKey.setText("" + Utils.capitalizeString(todayPriceBean.getName()));
            productsViewHolder.tvDetail.setText(Utils.getStringWithCurrancySymbol(context, String.valueOf(todayPriceBean.getPrice())));
        }

    }

    @Override
    public int getItemCount() {
        return todayPriceBeanList.size();
    }

    public class ProductsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llmain)
        public LinearLayout llmain;
        @BindView(R.id.tvDetail)
        public AppCompatTextView tvDetail;
        @BindView(R.id.tvKey)
        public AppCompatTextView tvKey;

        public ProductsViewHolder(View itemView) {
            super(itemView);
            // Must run before the colour calls, since tvKey and tvDetail stay null until
            // ButterKnife assigns them.
            ButterKnife.bind(this, itemView);
            tvKey.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvDetail.setTextColor(ColorConfig.getInstance().getBlackColor());
        }
    }
}
