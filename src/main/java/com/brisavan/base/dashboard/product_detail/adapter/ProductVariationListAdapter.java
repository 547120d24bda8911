/*
 * Shows a product's variations as rows with a name, a category label, a price, an image and a
 * quantity counter. onBindViewHolder fills each row from the bean at its position and wires the
 * plus and minus buttons. A tap reads the quantity shown in the row's edit field, writes the new
 * value into that bean in the caller's list, redraws every row and then passes position and bean
 * to the listener. The list object comes from the caller, so the caller sees these quantity
 * changes too. Bundle mode hides the quantity controls, and inquiry mode from Config hides the
 * price.
 */
package com.brisavan.base.dashboard.product_detail.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.product_detail.model.ProductVariationBean;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.Utils;

import java.util.List;

public class ProductVariationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ProductVariationBean> productVariationList;
    public ProductVariationListAdapter.onQtyUpdateListener onSelectionListener;

    public String CategoryName = "";
    /**
     * Lower bound for the minus button. The count only drops while it is above this value, so with
     * 0 it stops at 0.
     */
    public int minLengthCounter = 0;
    /**
     * When true, each row's quantity area is hidden and both counter buttons are disabled.
     */
    public boolean isBundleVise = false;

    public ProductVariationListAdapter(Context context, List<ProductVariationBean> productVariationList, String CategoryName,boolean isBundleVise, ProductVariationListAdapter.onQtyUpdateListener onSelectionListener) {

        this.context = context;
        this.productVariationList = productVariationList;
        this.onSelectionListener = onSelectionListener;
        this.CategoryName = CategoryName;
        this.isBundleVise = isBundleVise;

    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductVariationListAdapter.ProductsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prodct_detail_variation, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ProductVariationListAdapter.ProductsViewHolder) {
            final ProductVariationListAdapter.ProductsViewHolder productsViewHolder = (ProductVariationListAdapter.ProductsViewHolder) viewHolder;
            final ProductVariationBean productVariationBean = productVariationList.get(position);
            productsViewHolder.tvProductName.setTag(productVariationBean);
            productsViewHolder.tvProductBrand.setText("" + CategoryName);
            // The name comes from BaseActivity and is the same in both branches below. Only the
            // quantity controls differ between them.
            String str = "" + BaseActivity.getVariationName(productVariationBean, false);

            if (isBundleVise) {
                productsViewHolder.tvProductName.setText(str);
                // INVISIBLE keeps the quantity area's space, so bundle rows keep the same height
                // as normal rows.
                productsViewHolder.llQtyUpdate.setVisibility(View.INVISIBLE);
                productsViewHolder.ivAddCounter.setEnabled(false);
                productsViewHolder.ivDecreaseCounter.setEnabled(false);
            }else{
                productsViewHolder.tvProductName.setText(str);
                productsViewHolder.llQtyUpdate.setVisibility(View.VISIBLE);
            }

            if (Config.getInstance().isInquiryMode()) {
                productsViewHolder.tvProductPrice.setVisibility(View.GONE);
            }
            else {
                productsViewHolder.tvProductPrice.setVisibility(View.VISIBLE);
                // The price string is parsed as a double, so a non-numeric price throws here. A
                // value such as "12.5" is formatted and then gets the currency symbol.
                productsViewHolder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context,Utils.getCurrencyFormate(Double.parseDouble(productVariationBean.getPrice()))));
            }

            // The label and the edit field both start from the bean. The buttons read the edit
            // field, so it must match the bean.
            productsViewHolder.tvTotalCounts.setText(String.valueOf(productVariationBean.getQty()));
            productsViewHolder.etQty.setText(String.valueOf(productVariationBean.getQty()));

            // Only the first image is used. A null or empty image list falls back to the default
            // product drawable.
            if (productVariationBean.getImage()!=null && productVariationBean.getImage().size()>0) {
                GlideImage.setProductImage(context, ApiList.getProductImage(productVariationBean.getImage().get(0).getName()), productsViewHolder.ivProductImage);
            } else {
                GlideImage.setDrawableImage(context, context.getDrawable(R.drawable.ic_default_product), productsViewHolder.ivProductImage);
            }

            productsViewHolder.ivAddCounter.setOnClickListener(v -> {
                // parseInt throws if the field is empty or not a number. Binding always fills it
                // from the bean, so that needs other code to change the text.
                int qty = Integer.parseInt(productsViewHolder.etQty.getText().toString());
                // Example: the field shows "3", so the bean, the list and, after the redraw, the
                // row all hold 4.
                int newQty = qty + 1;

                ProductVariationBean bean = productVariationBean;
                bean.setQty(newQty);
                // The bean is changed in place, so this stores the same object again at the same
                // position.
                productVariationList.set(position, bean);
                // Rebinds every visible row, which refreshes this row's field and label from the
                // bean.
                notifyDataSetChanged();

                // The listener's first argument gets the adapter position, not the quantity.
                onSelectionListener.onQtyUpdate(position, bean);
            });

            productsViewHolder.ivDecreaseCounter.setOnClickListener(v -> {
                int qty = Integer.parseInt(productsViewHolder.etQty.getText().toString());

                // With the default bound of 0, a tap at 1 gives 0, and a tap at 0 does nothing and
                // does not notify.
                if (qty > minLengthCounter) {
                    int newQty = qty - 1;

                    ProductVariationBean bean = productVariationBean;
                    bean.setQty(newQty);
                    productVariationList.set(position, bean);
                    notifyDataSetChanged();

                    onSelectionListener.onQtyUpdate(position, bean);
                }
            });

            productsViewHolder.etQty.setTag(position);
            // The field is disabled, so the quantity changes only through the two buttons.
            productsViewHolder.etQty.setEnabled(false);

            productsViewHolder.etQty.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable editable) {
                }

                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                // Mirrors the field into the count label. Empty text shows "0" rather than a blank
                // label.
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    if (sequence.length() != 0) {
                        productsViewHolder.tvTotalCounts.setText("" + sequence);
                    } else {
                        productsViewHolder.tvTotalCounts.setText("0");
                    }
                }
            });

            // 6 is the IME "done" action
            productsViewHolder.etQty.setOnEditorActionListener((textView, actionId, keyEvent) -> actionId == 6);
        }

    }


    /**
     * One row per variation. The count follows the list the caller passed in.
     */
    public int getItemCount() {
        return this.productVariationList.size();
    }

    /**
     * Called after each plus or minus change with the position and the updated bean.
     */
    public interface onQtyUpdateListener {
        void onQtyUpdate(int qty, ProductVariationBean productBean);
    }

    public class ProductsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProductImage)
        public AppCompatImageView ivProductImage;
        @BindView(R.id.tvProductName)
        public AppCompatTextView tvProductName;
        @BindView(R.id.tvProductBrand)
        public AppCompatTextView tvProductBrand;
        @BindView(R.id.tvProductPrice)
        public AppCompatTextView tvProductPrice;

        @BindView(R.id.ivAddCounter)
        public AppCompatImageView ivAddCounter;

        @BindView(R.id.tvTotalCounts)
        public AppCompatTextView tvTotalCounts;

        @BindView(R.id.ivDecreaseCounter)
        public AppCompatImageView ivDecreaseCounter;

        @BindView(R.id.llDeleteProductFromCart)
        public LinearLayout llDeleteProductFromCart;

        @BindView(R.id.llProductDisable)
        public LinearLayout llProductDisable;

        @BindView(R.id.etQty)
        public TextInputEditText etQty;

        @BindView(R.id.ivQtyEdit)
        public AppCompatImageView ivQtyEdit;

        @BindView(R.id.ivItemDelete)
        public AppCompatImageView ivItemDelete;

        @BindView(R.id.llProductDetail)
        public LinearLayout llProductDetail;
        @BindView(R.id.llQtyUpdate)
        public LinearLayout llQtyUpdate;

        @BindView(R.id.tilQty)
        public TextInputLayout tilQty;

        /**
         * Field lookups go through the bind call, so the color setup below must come after it, or
         * the fields are still null.
         */
        public ProductsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Colors come from the ColorConfig singleton once per holder, not on each bind.
            tvProductName.setTextColor(ColorConfig.getInstance().getTitleColor());
            tvProductBrand.setTextColor(ColorConfig.getInstance().getCategoryColor());
            tvProductPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvTotalCounts.setTextColor(ColorConfig.getInstance().getBlackColor());

            ColorComponents.setBackgroundTint(ivQtyEdit, ColorConfig.getInstance().getSecondaryColor());
            ColorComponents.setBackgroundTint(ivItemDelete, ColorConfig.getInstance().getSecondaryColor());
            ColorComponents.setIconTint(ivQtyEdit, ColorConfig.getInstance().getButtonTextColor());
            ColorComponents.setIconTint(ivItemDelete, ColorConfig.getInstance().getButtonTextColor());
        }
    }
}
