/*
 * Shows the lines of an order under edit and collects quantity changes and deletions as pending
 * change records per line. onBindViewHolder fills a row and wires its buttons, text watcher and
 * edit toggle; every edit goes through putChange into cartChangesMap, then asks the hosting
 * EditOrderActivity to refresh its totals and tells the listener which row changed.
 * getUpdatedCartDetails later turns the whole list plus the pending changes into the update
 * payload and empties the map. getUnitAmount decides, from a global flag, whether prices come from
 * the line or from the product, and every price, subtotal and total goes through it.
 */
package com.brisavan.base.orders.editorder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.product_detail.model.ProductVariationBean;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Adapter for the lines of an order being edited, on the cart row layout. Like CartListingAdapter
 * it keeps row edits as pending changes until getUpdatedCartDetails drains them.
 */
public class EditOrderDetailsAdapter extends RecyclerView.Adapter<EditOrderDetailsAdapter.EditOrderViewHolder> {

    /**
     * Used for inflating, resources and dialogs, and cast to EditOrderActivity on quantity
     * changes, so it must be that activity when the counter or edit buttons are used.
     */
    public Context context;
    /**
     * Shared with the caller: setQuantityToData writes into these models and refreshList swaps the
     * whole list.
     */
    public List<OrderDetailModel> orderDetailModelList;
    /**
     * Receives the row position after a delete (onDeleteCart) or a quantity change
     * (onQtyUpdateCart).
     */
    public EditOrderFinishListener editOrderFinishListener;
    /**
     * Lowest quantity the decrease button and a typed quantity may reach, read once from an
     * integer resource in the constructor.
     */
    public int minLengthCartCounter = 0;

    /**
     * Pending changes, keyed by order detail id. A later change for the same line replaces the
     * earlier one.
     */
    public HashMap<UUID, CartUpdateChangesBean> cartChangesMap = new HashMap<UUID, CartUpdateChangesBean>();

    public EditOrderDetailsAdapter(Context context, List<OrderDetailModel> orderDetailModelList, EditOrderFinishListener editOrderFinishListener) {
        this.context = context;
        this.orderDetailModelList = orderDetailModelList;
        this.editOrderFinishListener = editOrderFinishListener;
        minLengthCartCounter = context.getResources().getInteger(R.integer.min_length_cart_counter);
    }

    @NonNull
    @Override
    public EditOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The edit screen reuses the cart row layout, so the holder binds the same view ids as the
        // cart list.
        View view = LayoutInflater.from(context).inflate(R.layout.view_cart_list_item, parent, false);
        return new EditOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EditOrderViewHolder holder, int position) {
        // Rows with no model or no product are left as they are, so a recycled view can still show
        // an earlier line's data.
        final OrderDetailModel orderDetailModel = orderDetailModelList.get(position);
        if (orderDetailModel == null || orderDetailModel.getProductModel() == null) {
            return;
        }

        String productName = "" + orderDetailModel.getProductModel().getProductName();
        final String productVariationImage = getVariationImage(orderDetailModel);
        if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
            // The variation is stored as a JSON string and parsed on every bind; its readable name
            // is added after the product name.
            ProductVariationBean productVariationBean = new Gson().fromJson(orderDetailModel.getVariation(), ProductVariationBean.class);
            productName += " " + BaseActivity.getVariationName(productVariationBean, true);
        }
        holder.tvProductName.setText(productName);

        if (orderDetailModel.getProductModel().getCategoryModel() != null) {
            holder.tvProductBrand.setText(orderDetailModel.getProductModel().getCategoryModel().getCategoryName());
        }

        // Prices are hidden in inquiry mode and for products without price mode.
        if (Config.getInstance().isInquiryMode() || !orderDetailModel.getProductModel().getPriceMode()) {
            holder.tvProductPrice.setVisibility(View.INVISIBLE);
            holder.tvProductSubtotal.setVisibility(View.INVISIBLE);
        } else {
            // Price shows the unit amount; the subtotal shows quantity times that amount, e.g.
            // quantity 3 at 400.0 gives a subtotal of 1200.0.
            double amount = getUnitAmount(orderDetailModel);
            holder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(amount)));
            holder.tvProductSubtotal.setText(StringUtils.getAppKeyValue(R.string.str_total_price) + " " + Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(orderDetailModel.getOrderDetailQuantity() * amount)));
            holder.tvProductPrice.setVisibility(View.VISIBLE);
            holder.tvProductSubtotal.setVisibility(View.VISIBLE);
        }

        // Both the counter and the text field show the model's quantity, not a pending change,
        // until the model is updated.
        holder.tvTotalCounts.setText(String.valueOf(orderDetailModel.getOrderDetailQuantity()));
        // The old watcher is removed before setText, otherwise filling the field would run
        // afterTextChanged, which can click the add button on a value starting with "0"; the new
        // watcher is attached only after the field is filled.
        if (holder.qtyTextWatcher != null) {
            holder.etQty.removeTextChangedListener(holder.qtyTextWatcher);
        }
        holder.etQty.setText(String.valueOf(orderDetailModel.getOrderDetailQuantity()));

        // Image choice: the variation's first image, then the product's first media entry, then
        // the bundled default drawable.
        if (!productVariationImage.isEmpty()) {
            GlideImage.setProductImage(context, ApiList.getProductImage(productVariationImage), holder.ivProductImage);
        } else if (!orderDetailModel.getProductModel().getProductMediaModelList().isEmpty()) {
            GlideImage.setProductImage(context, ApiList.getProductImage(orderDetailModel.getProductModel().getProductMediaModelList().get(0).getProductMediaProductName()), holder.ivProductImage);
        } else {
            GlideImage.setDrawableImage(context, context.getDrawable(R.drawable.ic_default_product), holder.ivProductImage);
        }

        // Opens the same image the row shows; when only the default drawable is shown, a tap does
        // nothing.
        holder.ivProductImage.setOnClickListener(v -> {
            if (!productVariationImage.isEmpty()) {
                CustomDialog.showFullscreenImageDialog(context, ApiList.getProductImage(productVariationImage), null);
            } else if (!orderDetailModel.getProductModel().getProductMediaModelList().isEmpty()) {
                CustomDialog.showFullscreenImageDialog(context, ApiList.getProductImage(orderDetailModel.getProductModel().getProductMediaModelList().get(0).getProductMediaProductName()), null);
            }
        });

        // Deletes without confirmation.
        holder.llDeleteProductFromCart.setOnClickListener(view -> {
            // Records a delete with quantity 0 for the line before the listener removes the row.
            putChange(orderDetailModel, 0, true);
            editOrderFinishListener.onDeleteCart(position);
        });

        holder.ivAddCounter.setOnClickListener(v -> {
            // The count comes from the text field, not the model, so a typed but uncommitted value
            // is used; empty text counts as 0. For example, "4" records quantity 5.
            int qty = Validation.getValidData(holder.etQty.getText().toString().trim()).isEmpty() ? 0 : Integer.parseInt(holder.etQty.getText().toString().trim());
            putChange(orderDetailModel, qty + 1, false);
            ((EditOrderActivity) context).updateCartSizeAndAmount();
            editOrderFinishListener.onQtyUpdateCart(position);
        });

        // Never goes below the minimum quantity.
        holder.ivDecreaseCounter.setOnClickListener(v -> {
            // Empty text counts as 1; the change is recorded only above the minimum, e.g. with
            // minimum 1, "3" records 2 while "1" does nothing.
            int qty = Validation.getValidData(holder.etQty.getText().toString().trim()).isEmpty() ? 1 : Integer.parseInt(holder.etQty.getText().toString().trim());
            if (qty > minLengthCartCounter) {
                putChange(orderDetailModel, qty - 1, false);
                ((EditOrderActivity) context).updateCartSizeAndAmount();
                editOrderFinishListener.onQtyUpdateCart(position);
            }
        });

        // A new watcher is created on every bind and kept in the holder, so the next bind can
        // remove exactly this one.
        holder.qtyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A leading zero shows "0" and then fires the add button, which records 1.
                if (editable.length() != 0 && editable.toString().startsWith("0")) {
                    holder.tvTotalCounts.setText("0");
                    holder.ivAddCounter.performClick();
                } else {
                    // Otherwise the counter mirrors whatever is typed, even before it is
                    // committed.
                    holder.tvTotalCounts.setText(editable + "");
                }
            }
        };
        holder.etQty.addTextChangedListener(holder.qtyTextWatcher);

        // The keyboard's done action commits the typed quantity; the field's enabled state and the
        // edit icon are left as they are.
        holder.etQty.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commitTypedQuantity(holder, orderDetailModel, position);
                return true;
            }
            return false;
        });

        // Unlike the row's other delete control, this one asks for confirmation first, then
        // records the same delete.
        holder.ivItemDelete.setOnClickListener(v -> CustomDialog.showAlertDialog(context, StringUtils.getAppKeyValue(context, R.string.str_are_you_sure_want_to_remove_item_from_cart),
                StringUtils.getAppKeyValue(context, R.string.str_yes), true, (dialog, which) -> {
                    putChange(orderDetailModel, 0, true);
                    editOrderFinishListener.onDeleteCart(position);
                }));

        // Toggles edit mode: the first tap enables the field, the second commits the typed
        // quantity.
        holder.ivQtyEdit.setImageResource(R.drawable.ic_edit_blue);
        // The field stays enabled, with the done icon, when the commit is refused, so the user can
        // correct the value.
        holder.ivQtyEdit.setOnClickListener(v -> {
            if (holder.etQty.isEnabled()) {
                Utils.hideKeyboard(context, holder.etQty);
                if (commitTypedQuantity(holder, orderDetailModel, position)) {
                    holder.etQty.setEnabled(false);
                    holder.ivQtyEdit.setImageResource(R.drawable.ic_edit_blue);
                }
            } else {
                holder.etQty.setEnabled(true);
                holder.etQty.requestFocus();
                holder.etQty.setSelection(holder.etQty.getText().length());
                holder.ivQtyEdit.setImageResource(R.drawable.ic_done_blue_24dp);
            }
        });
    }

    /**
     * Records the typed quantity when it differs from the line's and is at least the minimum.
     * Returns false when the input was refused with an alert.
     */
    public final boolean commitTypedQuantity(EditOrderViewHolder holder, OrderDetailModel orderDetailModel, int position) {
        // Empty input is refused with an alert; an unchanged value returns true without recording
        // anything, so the edit mode can still close.
        String text = holder.etQty.getText().toString().trim();
        if (text.isEmpty()) {
            CustomDialog.showAlertDialog(context, StringUtils.getAppKeyValue(context, R.string.str_qty_not_be_empty), StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
            return false;
        }
        int qty = Integer.parseInt(text);
        if (qty == orderDetailModel.getOrderDetailQuantity()) {
            return true;
        }
        // For example, with minimum 1, typing 0 shows the alert and returns false, while typing 5
        // for a line of 3 records 5 and notifies the activity and listener.
        if (qty < minLengthCartCounter) {
            CustomDialog.showAlertDialog(context, context.getString(R.string.str_add_at_least_qty, minLengthCartCounter), StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
            return false;
        }
        putChange(orderDetailModel, qty, false);
        ((EditOrderActivity) context).updateCartSizeAndAmount();
        editOrderFinishListener.onQtyUpdateCart(position);
        return true;
    }

    /**
     * Stores an update (new quantity) or a delete (quantity 0) for the line.
     */
    public final void putChange(OrderDetailModel orderDetailModel, int qty, boolean isDeleted) {
        // A new record replaces any earlier one for the line, so only the last action counts, e.g.
        // +1 twice from 3 leaves quantity 5, and a delete after that leaves quantity 0 with
        // isDeleted 1.
        CartUpdateChangesBean bean = new CartUpdateChangesBean();
        bean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
        // The unit amount is stored with the change, so the backend gets a price per line, taken
        // by the same rule as the displayed price.
        bean.setOrderDetailsAmount(getUnitAmount(orderDetailModel));
        bean.setOrderDetailsQty(qty);
        // Lines here always exist in the order already, so isAdded is 0; isDeleted and isUpdated
        // are never both 1.
        bean.setIsAdded(0);
        bean.setIsDeleted(isDeleted ? 1 : 0);
        bean.setIsUpdated(isDeleted ? 0 : 1);
        cartChangesMap.put(orderDetailModel.getOrderDetailId(), bean);
    }

    /**
     * The line amount when the cart is priced by size, the product price otherwise.
     */
    public final double getUnitAmount(OrderDetailModel orderDetailModel) {
        // The choice rests on a global flag and applies to every line alike.
        return MyApplication.isSizeViseCart ? orderDetailModel.getOrderDetailAmount() : orderDetailModel.getProductModel().getProductPrice();
    }

    /**
     * Returns the first variation image's name, or "" when there is no variation, no image, or no
     * name, so callers can test with isEmpty without a null check.
     */
    public final String getVariationImage(OrderDetailModel orderDetailModel) {
        if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
            ProductVariationBean productVariationBean = new Gson().fromJson(orderDetailModel.getVariation(), ProductVariationBean.class);
            if (productVariationBean != null && productVariationBean.getImage() != null && productVariationBean.getImage().size() > 0 && productVariationBean.getImage().get(0).getName() != null) {
                return productVariationBean.getImage().get(0).getName();
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return orderDetailModelList.size();
    }

    /**
     * One entry per line of the order: the pending change when there is one, otherwise the line
     * unchanged (all flags 0), because the order update prices the whole order from this list.
     * The pending changes are drained.
     */
    public List<CartUpdateChangesBean> getUpdatedCartDetails() {
        // Lines follow the current list order, each with exactly one record; a line without a
        // pending change gets a record with its current quantity and amount.
        List<CartUpdateChangesBean> cartUpdateChangesBeanList = new ArrayList<>();
        for (OrderDetailModel orderDetailModel : orderDetailModelList) {
            CartUpdateChangesBean bean = cartChangesMap.get(orderDetailModel.getOrderDetailId());
            if (bean == null) {
                bean = new CartUpdateChangesBean();
                bean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                bean.setOrderDetailsAmount(getUnitAmount(orderDetailModel));
                bean.setOrderDetailsQty(orderDetailModel.getOrderDetailQuantity());
            }
            cartUpdateChangesBeanList.add(bean);
        }
        // A fresh map replaces the old one, so the records already returned are no longer
        // reachable through the adapter.
        cartChangesMap = new HashMap<UUID, CartUpdateChangesBean>();
        return cartUpdateChangesBeanList;
    }

    public void refreshList(List<OrderDetailModel> orderDetailModels) {
        // Pending changes are kept, since their keys are order detail ids and not positions.
        orderDetailModelList = orderDetailModels;
        notifyDataSetChanged();
    }

    /**
     * Sum of quantity times unit amount over the lines with a product.
     */
    public double getAmountCount() {
        double totalAmount = 0.0;
        for (OrderDetailModel orderDetailModel : orderDetailModelList) {
            if (orderDetailModel.getProductModel() != null) {
                totalAmount += orderDetailModel.getOrderDetailQuantity() * getUnitAmount(orderDetailModel);
            }
        }
        return totalAmount;
    }

    /**
     * The price line of the edit screen, e.g. "3 Items | Total Price ₹ 1,200.00".
     */
    public String getSizeAndAmountCount() {
        // The item count is the number of lines, not the sum of their quantities.
        return orderDetailModelList.size() + " " + StringUtils.getAppKeyValue(context, R.string.items) + " | "
                + StringUtils.getAppKeyValue(context, R.string.str_total_price) + " "
                + Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(getAmountCount()));
    }

    public void setQuantityToData(int position, int quantity) {
        // Writes straight into the shared model and rebinds every row, which also refreshes the
        // text field and the counter.
        orderDetailModelList.get(position).setOrderDetailQuantity(quantity);
        notifyDataSetChanged();
    }

    public void clearExistingCartChanges() {
        // Drops pending changes without building a payload, unlike getUpdatedCartDetails.
        cartChangesMap.clear();
    }

    /**
     * Inner, not static, so the adapter's listeners can reach the holder's views through each
     * bind.
     */
    public class EditOrderViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.etQty)
        public TextInputEditText etQty;
        @BindView(R.id.ivQtyEdit)
        public AppCompatImageView ivQtyEdit;
        @BindView(R.id.ivItemDelete)
        public AppCompatImageView ivItemDelete;
        @BindView(R.id.tilQty)
        public TextInputLayout tilQty;
        @BindView(R.id.tvProductSubtotal)
        public AppCompatTextView tvProductSubtotal;
        /**
         * Remembers the watcher attached in the latest bind, so onBindViewHolder can detach it
         * before refilling the field.
         */
        private TextWatcher qtyTextWatcher;

        public EditOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views must be bound before the colour setup below, which uses them.
            ButterKnife.bind(this, itemView);

            // Colours come from the app's colour configuration at creation time, so a recycled
            // holder keeps the colours it was created with.
            tvProductName.setTextColor(ColorConfig.getInstance().getTitleColor());
            tvProductBrand.setTextColor(ColorConfig.getInstance().getCategoryColor());
            tvProductPrice.setTextColor(ColorConfig.getInstance().getTitleColor());
            tvProductSubtotal.setTextColor(ColorConfig.getInstance().getTitleColor());
            tvTotalCounts.setTextColor(ColorConfig.getInstance().getBlackColor());
            etQty.setTextColor(ColorConfig.getInstance().getBlackColor());
            ColorComponents.setBackgroundTint(ivQtyEdit, ColorConfig.getInstance().getSecondaryColor());
            ColorComponents.setBackgroundTint(ivItemDelete, ColorConfig.getInstance().getSecondaryColor());
            ColorComponents.setIconTint(ivQtyEdit, ColorConfig.getInstance().getButtonTextColor());
            ColorComponents.setIconTint(ivItemDelete, ColorConfig.getInstance().getButtonTextColor());
        }
    }
}
