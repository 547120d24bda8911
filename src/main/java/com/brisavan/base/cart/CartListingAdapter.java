/*
 * Shows each cart line as a row with name, category, price, subtotal, quantity controls and image,
 * and turns user actions on a row into pending change records. Each add, decrease, committed
 * quantity edit or removal builds a CartUpdateChangesBean and stores it in cartChangesMap under
 * the line's order detail id, so only the latest change per line survives. Quantity changes also
 * ask the hosting CartListingActivity to refresh its totals, and every change tells the
 * OnUpdateCartListener which position changed. The host later drains pending changes with
 * getUpdatedCartDetails or discards them with clearExistingCartChanges, and replaces or adjusts
 * data through refreshList and setQuantityToData.
 */
package com.brisavan.base.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.brisavan.base.dashboard.product_detail.view.NextviewProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.view.ProductDetailsActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CartListingAdapter extends RecyclerView.Adapter<CartListingAdapter.CardListingViewHolder> {

    /**
     * Used for inflation, resources, dialogs and starting screens. The quantity handlers cast it
     * to CartListingActivity, so those handlers need the adapter to be built with that activity.
     */
    public Context context;
    /**
     * Backing rows, held by reference and replaced as a whole by refreshList. Null entries and
     * entries without a product are shown as hidden rows.
     */
    public List<OrderDetailModel> orderDetailModelList;
    public OnUpdateCartListener onUpdateCartListener;
    /**
     * Lowest quantity the decrease button steps down to, and the lowest typed quantity accepted,
     * read once from resources in the constructor. With a value of 1, decreasing from 3 gives 2,
     * and decreasing from 1 does nothing.
     */
    public int minLengthCartCounter = 0;

    /**
     * Static, so one slot is shared by every adapter instance. Each handler assigns a fresh bean
     * before filling it, so the map entries never share an object.
     */
    public static CartUpdateChangesBean cartUpdateChangesBean;
    /**
     * Pending changes keyed by order detail id. A later change to the same line replaces the
     * earlier one; for example, an add followed by a delete on one line leaves only the delete
     * record.
     */
    public HashMap<UUID, CartUpdateChangesBean> cartChangesMap = new HashMap<UUID, CartUpdateChangesBean>();

    public CartListingAdapter(Context context, List<OrderDetailModel> orderDetailModelList, OnUpdateCartListener onUpdateCartListener) {
        this.context = context;
        this.orderDetailModelList = orderDetailModelList;
        this.onUpdateCartListener = onUpdateCartListener;
        minLengthCartCounter = context.getResources().getInteger(R.integer.min_length_cart_counter);
    }

    @NonNull
    @Override
    public CardListingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.view_cart_list_item, parent, false);
        return new CardListingViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CardListingViewHolder holder, int position) {

        // Every listener below closes over this model and this position, so each acts on the line
        // bound here.
        final OrderDetailModel orderDetailModel = orderDetailModelList.get(position);

        // The previous watcher is detached before any text is set, so the setText calls below do
        // not fire a watcher from the row's earlier binding. A new watcher is attached only after
        // the text is in place.
        if (holder.qtyTextWatcher != null) {
            holder.etQty.removeTextChangedListener(holder.qtyTextWatcher);
        }

        // With no order line or no product, the row is hidden. No text, image or listener
        // is set for it.
        if (orderDetailModel == null || orderDetailModel.getProductModel() == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }
        // Set explicitly because a recycled holder may have been hidden by an earlier empty line.
        holder.itemView.setVisibility(View.VISIBLE);

        String productVariationImage = "";
        // Concatenating with an empty string turns a null product name into the text "null" rather
        // than throwing.
        String productName = "" + orderDetailModel.getProductModel().getProductName();
        if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
            Gson gson = new Gson();
            // The variation is stored as JSON text. When present, its display name is appended to
            // the product name after a space.
            ProductVariationBean productVariationBean = gson.fromJson(orderDetailModel.getVariation().toString(), ProductVariationBean.class);

            productName += " " + BaseActivity.getVariationName(productVariationBean, true);
        }
        holder.tvProductName.setText(productName + "");

        if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getCategoryModel() != null) {
            holder.tvProductBrand.setText(orderDetailModel.getProductModel().getCategoryModel().getCategoryName().toString());
        }

        // INVISIBLE keeps the space the price views take up, unlike GONE.
        if (Config.getInstance().isInquiryMode()) {
            holder.tvProductPrice.setVisibility(View.INVISIBLE);
            holder.tvProductSubtotal.setVisibility(View.INVISIBLE);
        } else {
            // Prices show only when the product's price mode is on; otherwise they are hidden just
            // as in inquiry mode.
            if (orderDetailModel.getProductModel().getPriceMode()) {
                // The unit price comes from the order line's amount in size-wise carts and from
                // the product price otherwise. The subtotal is quantity times that unit price, for
                // example 3 × 12.50 = 37.50. getTotalAmountCount and getAmountCount make the same
                // choice.
                if (MyApplication.isSizeViseCart)
                {
                    holder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(orderDetailModel.getOrderDetailAmount())));
                    double productSubTotalAmount = orderDetailModel.getOrderDetailQuantity() * orderDetailModel.getOrderDetailAmount();
                    holder.tvProductSubtotal.setText(StringUtils.getAppKeyValue(R.string.str_total_price) + " " + Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productSubTotalAmount)));
                }else
                {
                    holder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(orderDetailModel.getProductModel().getProductPrice())));
                    double productSubTotalAmount = orderDetailModel.getOrderDetailQuantity() * orderDetailModel.getProductModel().getProductPrice();
                    holder.tvProductSubtotal.setText(StringUtils.getAppKeyValue(R.string.str_total_price) + " " + Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productSubTotalAmount)));
                }
                holder.tvProductPrice.setVisibility(View.VISIBLE);
                holder.tvProductSubtotal.setVisibility(View.VISIBLE);
            } else {
                holder.tvProductPrice.setVisibility(View.INVISIBLE);
                holder.tvProductSubtotal.setVisibility(View.INVISIBLE);
            }
        }

        // Both the counter label and the edit field start from the stored quantity. No watcher is
        // attached yet, so these calls trigger none.
        holder.tvTotalCounts.setText(String.valueOf(orderDetailModel.getOrderDetailQuantity()));

        holder.etQty.setText(String.valueOf(orderDetailModel.getOrderDetailQuantity()));

        holder.llDeleteProductFromCart.setTag(position);
        // Removal through this row area is recorded at once, with quantity 0 and only the deleted
        // flag set. It skips the confirmation that ivItemDelete asks for.
        holder.llDeleteProductFromCart.setOnClickListener(view -> {
            cartUpdateChangesBean = new CartUpdateChangesBean();
            cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
            if (MyApplication.isSizeViseCart){
                cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
            }else{
                cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
            }            cartUpdateChangesBean.setOrderDetailsQty(0);
            cartUpdateChangesBean.setIsAdded(0);
            cartUpdateChangesBean.setIsDeleted(1);
            cartUpdateChangesBean.setIsUpdated(0);
            cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
            // Only the listener is told here; unlike quantity changes, this handler does not call
            // updateCartSizeAndAmount.
            onUpdateCartListener.onDeleteCart(position);

        });

        // Images are tried in this order: the first image name of the variation, then the
        // product's first media file, then the default drawable. The product's media list must be
        // non-null for this check.
        if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
            Gson gson = new Gson();
            ProductVariationBean productVariationBean = gson.fromJson(orderDetailModel.getVariation().toString(), ProductVariationBean.class);

            if (productVariationBean != null && productVariationBean.getImage() != null && productVariationBean.getImage().size() > 0 && productVariationBean.getImage().get(0).getName() != null) {
                productVariationImage = productVariationBean.getImage().get(0).getName();
            }
        }
        if (productVariationImage != null && !productVariationImage.isEmpty()) {
            GlideImage.setProductImage(context, ApiList.getProductImage(productVariationImage), holder.ivProductImage);
        } else {
            if (orderDetailModel.getProductModel() != null && !orderDetailModel.getProductModel().getProductMediaModelList().isEmpty()) {
                GlideImage.setProductImage(context, ApiList.getProductImage(orderDetailModel.getProductModel().getProductMediaModelList().get(0).getProductMediaProductName()), holder.ivProductImage);
            } else {
                GlideImage.setDrawableImage(context, context.getDrawable(R.drawable.ic_default_product), holder.ivProductImage);
            }
        }

        // A config flag decides which detail screen opens. Both screens get the product id as a
        // string and isFromCart; only ProductDetailsActivity also gets isFromScreen = 1.
        holder.llProductDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.getInstance().isRedirectToNextViewProductDetail()) {
                    if (orderDetailModel.getProductModel() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productID", String.valueOf(orderDetailModel.getProductModel().getProductId()));
                        bundle.putBoolean("isFromCart", true);
                        context.startActivity(new Intent(context, NextviewProductDetailsActivity.class).putExtras(bundle));
                    }
                } else {
                    if (orderDetailModel.getProductModel() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("productID", String.valueOf(orderDetailModel.getProductModel().getProductId()));
                        bundle.putBoolean("isFromCart", true);
                        bundle.putInt("isFromScreen", 1);
                        context.startActivity(new Intent(context, ProductDetailsActivity.class).putExtras(bundle));
                    }
                }
            }
        });

        // Works out the image in the same order as the row but with no default drawable. With
        // neither a variation image nor product media, tapping does nothing.
        holder.ivProductImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String productVariationImage = "";
                if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
                    Gson gson = new Gson();
                    ProductVariationBean productVariationBean = gson.fromJson(orderDetailModel.getVariation().toString(), ProductVariationBean.class);

                    if (productVariationBean != null && productVariationBean.getImage() != null && productVariationBean.getImage().size() > 0 && productVariationBean.getImage().get(0).getName() != null) {
                        productVariationImage = productVariationBean.getImage().get(0).getName();
                    }
                }

                if (productVariationImage != null && !productVariationImage.isEmpty()) {
                    CustomDialog.showFullscreenImageDialog(context, ApiList.getProductImage(productVariationImage), null);
                } else if (orderDetailModel.getProductModel() != null && !orderDetailModel.getProductModel().getProductMediaModelList().isEmpty()) {
                    CustomDialog.showFullscreenImageDialog(context, ApiList.getProductImage(orderDetailModel.getProductModel().getProductMediaModelList().get(0).getProductMediaProductName()), null);
                }
            }
        });

        holder.ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the typed quantity, not the stored one, so uncommitted edits are the
                // base. Empty text counts as 0, so the first tap gives 1. Text that is not an int
                // makes parseInt throw.
                int cartQty = Validation.getValidData(holder.etQty.getText().toString().trim()).isEmpty() ? 0 : Integer.parseInt(holder.etQty.getText().toString().trim());
                cartQty = cartQty + 1;

                cartUpdateChangesBean = new CartUpdateChangesBean();
                cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                if (MyApplication.isSizeViseCart){
                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                }else{
                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                }
                cartUpdateChangesBean.setOrderDetailsQty(cartQty);
                cartUpdateChangesBean.setIsAdded(0);
                cartUpdateChangesBean.setIsDeleted(0);
                cartUpdateChangesBean.setIsUpdated(1);
                cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                ((CartListingActivity) context).updateCartSizeAndAmount();
                onUpdateCartListener.onQtyUpdateCart(position);
                // Besides recording the change, each tap lowers the product's available quantity
                // by one. set then writes the same object back at its position.
                orderDetailModel.getProductModel().setProductAvailiableQuantity((orderDetailModel.getProductModel().getProductAvailiableQuantity() - 1));
                orderDetailModelList.set(position,orderDetailModel);
            }
        });

        holder.ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text counts as 1 here. With a minimum of 0, one tap records 0; with a
                // minimum of 1, nothing happens. Unlike add, this handler leaves the product's
                // available quantity alone.
                int cartQty = Validation.getValidData(holder.etQty.getText().toString().trim()).isEmpty() ? 1 : Integer.parseInt(holder.etQty.getText().toString().trim());
                // The comparison is strictly greater, so the result never drops below
                // minLengthCartCounter.
                if (cartQty > minLengthCartCounter) {
                    cartQty = cartQty - 1;

                    cartUpdateChangesBean = new CartUpdateChangesBean();
                    cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                    if (MyApplication.isSizeViseCart){
                        cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                    }else{
                        cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                    }
                    cartUpdateChangesBean.setOrderDetailsQty(cartQty);
                    cartUpdateChangesBean.setIsAdded(0);
                    cartUpdateChangesBean.setIsDeleted(0);
                    cartUpdateChangesBean.setIsUpdated(1);
                    cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                    ((CartListingActivity) context).updateCartSizeAndAmount();
                    onUpdateCartListener.onQtyUpdateCart(position);

                }
            }
        });

        holder.etQty.setTag(position);
        holder.qtyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the typed text into the counter label. A value starting with 0 shows "0"
                // and fires the add button, which parses the whole field: "0" records 1, and "05"
                // records 6.
                if (editable.length() != 0) {
                    if (editable.toString().startsWith("0")) {
                        holder.tvTotalCounts.setText("0");
                        holder.ivAddCounter.performClick();
                    } else {
                        holder.tvTotalCounts.setText(editable + "");
                    }
                } else {
                    holder.tvTotalCounts.setText(editable + "");
                }
            }
        };
        holder.etQty.addTextChangedListener(holder.qtyTextWatcher);


        // Done on the keyboard commits the typed quantity. Empty text raises an alert, an
        // unchanged value does nothing, a value at or above the minimum is recorded, and a lower
        // value raises an alert naming the minimum. Returning true consumes Done; other actions
        // fall through to default handling.
        holder.etQty.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (holder.etQty.getText().toString().trim().isEmpty()) {
                    CustomDialog.showAlertDialog(context, StringUtils.getAppKeyValue(context, R.string.str_qty_not_be_empty), StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                } else if (Integer.parseInt(holder.etQty.getText().toString().trim()) != orderDetailModel.getOrderDetailQuantity()) {
                    int cartQty = Integer.parseInt(holder.etQty.getText().toString().trim());
                    if (cartQty >= minLengthCartCounter) {
                        cartUpdateChangesBean = new CartUpdateChangesBean();
                        cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                        if (MyApplication.isSizeViseCart){
                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                        }else{
                            cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                        }
                        cartUpdateChangesBean.setOrderDetailsQty(cartQty);
                        cartUpdateChangesBean.setIsAdded(0);
                        cartUpdateChangesBean.setIsDeleted(0);
                        cartUpdateChangesBean.setIsUpdated(1);
                        cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                        ((CartListingActivity) context).updateCartSizeAndAmount();
                        onUpdateCartListener.onQtyUpdateCart(position);
                    } else {
                        String message = context.getString(R.string.str_add_at_least_qty, minLengthCartCounter);
                        CustomDialog.showAlertDialog(context, message, StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                    }
                }
                return true;
            }
            return false;
        });

        // A confirmed removal records a delete with quantity 0, the same as the row delete area,
        // but only this path asks first.
        holder.ivItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.showAlertDialog(context, StringUtils.getAppKeyValue(context, R.string.str_are_you_sure_want_to_remove_item_from_cart),
                        StringUtils.getAppKeyValue(context, R.string.str_yes), true, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cartUpdateChangesBean = new CartUpdateChangesBean();
                                cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                                if (MyApplication.isSizeViseCart){
                                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                                }else{
                                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                                }
                                cartUpdateChangesBean.setOrderDetailsQty(0);
                                cartUpdateChangesBean.setIsAdded(0);
                                cartUpdateChangesBean.setIsDeleted(1);
                                cartUpdateChangesBean.setIsUpdated(0);
                                cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                                onUpdateCartListener.onDeleteCart(position);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining removal restores the field to the line's quantity and
                                // records it as an update. Setting the text also runs the text
                                // watcher, so the counter shows it.
                                holder.etQty.setText(String.valueOf(orderDetailModel.getOrderDetailQuantity()));

                                cartUpdateChangesBean = new CartUpdateChangesBean();
                                cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                                if (MyApplication.isSizeViseCart){
                                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                                }else{
                                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                                }
                                // The record uses the stored quantity, so the pending entry for
                                // this line becomes an update back to that value and replaces any
                                // earlier change for the line.
                                cartUpdateChangesBean.setOrderDetailsQty(orderDetailModel.getOrderDetailQuantity());
                                cartUpdateChangesBean.setIsAdded(0);
                                cartUpdateChangesBean.setIsDeleted(0);
                                cartUpdateChangesBean.setIsUpdated(1);
                                cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                                ((CartListingActivity) context).updateCartSizeAndAmount();
                                onUpdateCartListener.onQtyUpdateCart(position);
                            }
                        });
            }
        });

        // Reset on every bind so a recycled row starts with the edit icon.
        holder.ivQtyEdit.setImageResource(R.drawable.ic_edit_blue);
        holder.ivQtyEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button toggles. With the field disabled, it enables the field, focuses it,
                // puts the cursor after the text and switches to the done icon. With the field
                // enabled, it commits the value.
                if (holder.etQty.isEnabled()) {
                    Utils.hideKeyboard(context, holder.etQty);
                    // Empty input falls through to the "quantity must not be empty" alert
                    if (holder.etQty.getText().toString().trim().isEmpty() || Integer.parseInt(holder.etQty.getText().toString().trim()) != orderDetailModel.getOrderDetailQuantity()) {
                        if (!holder.etQty.getText().toString().trim().isEmpty()) {
                            int cartQty = Integer.parseInt(holder.etQty.getText().toString().trim());
                            // A valid change leaves edit mode and is recorded. A value below the
                            // minimum keeps the field enabled behind the alert so it can be
                            // corrected.
                            if (cartQty >= minLengthCartCounter) {
                                holder.etQty.setEnabled(false);
                                holder.ivQtyEdit.setImageResource(R.drawable.ic_edit_blue);

                                cartUpdateChangesBean = new CartUpdateChangesBean();
                                cartUpdateChangesBean.setOrderDetailsId(orderDetailModel.getOrderDetailId());
                                if (MyApplication.isSizeViseCart){
                                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getOrderDetailAmount());
                                }else{
                                    cartUpdateChangesBean.setOrderDetailsAmount(orderDetailModel.getProductModel().getProductPrice());
                                }
                                cartUpdateChangesBean.setOrderDetailsQty(cartQty);
                                cartUpdateChangesBean.setIsAdded(0);
                                cartUpdateChangesBean.setIsDeleted(0);
                                cartUpdateChangesBean.setIsUpdated(1);
                                cartChangesMap.put(orderDetailModel.getOrderDetailId(), cartUpdateChangesBean);
                                ((CartListingActivity) context).updateCartSizeAndAmount();
                                onUpdateCartListener.onQtyUpdateCart(position);
                            } else {
                                String message = context.getString(R.string.str_add_at_least_qty, minLengthCartCounter);
                                CustomDialog.showAlertDialog(context, message, StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                            }
                        } else {
                            CustomDialog.showAlertDialog(context, StringUtils.getAppKeyValue(context, R.string.str_qty_not_be_empty), StringUtils.getAppKeyValue(context, R.string.str_ok), false, null);
                        }
                    } else {
                        // An unchanged value just leaves edit mode, recording nothing.
                        holder.etQty.setEnabled(false);
                        holder.ivQtyEdit.setImageResource(R.drawable.ic_edit_blue);
                    }
                } else {
                    holder.etQty.setEnabled(true);
                    holder.etQty.requestFocus();
                    holder.etQty.setSelection(holder.etQty.getText().length());
                    holder.ivQtyEdit.setImageResource(R.drawable.ic_done_blue_24dp);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts hidden rows too, since null lines and lines without a product stay in the list.
        return orderDetailModelList.size();
    }

    /**
     * Drains the pending changes. They come back in HashMap iteration order, not the order they
     * were made, and an empty map is swapped in, so a second call returns an empty list.
     */
    public List<CartUpdateChangesBean> getUpdatedCartDetails() {
        List<CartUpdateChangesBean> cartUpdateChangesBeanList = new ArrayList<>();
        for (Map.Entry<UUID, CartUpdateChangesBean> entry : cartChangesMap.entrySet()) {
            cartUpdateChangesBeanList.add(entry.getValue());
        }
        cartChangesMap = new HashMap<UUID, CartUpdateChangesBean>();
        return cartUpdateChangesBeanList;
    }

    public void refreshList(List<OrderDetailModel> orderDetailModels) {
        // The given list becomes the backing list itself, so later changes the caller makes to it
        // show up here. Every row is rebound.
        orderDetailModelList = orderDetailModels;
        notifyDataSetChanged();
    }

    /**
     * Sums quantity times unit price over lines that have a product, using the same unit-price
     * choice as the row subtotal. Lines without a product add nothing, and a null list yields 0.0.
     */
    public Double getTotalAmountCount() {
        Double totalAmount = 0.0;
        if (orderDetailModelList != null) {
            for (int index = 0; index < orderDetailModelList.size(); index++) {
                if (orderDetailModelList.get(index).getProductModel() != null) {
                    double amount;
                    int qty;
                    if (MyApplication.isSizeViseCart){
                        amount=orderDetailModelList.get(index).getOrderDetailAmount();
                        qty=  orderDetailModelList.get(index).getOrderDetailQuantity();
                    }else{
                        amount = orderDetailModelList.get(index).getProductModel().getProductPrice();
                        qty=  orderDetailModelList.get(index).getOrderDetailQuantity();
                    }
                    // qty is widened to double before multiplying, for example 2 × 9.99 = 19.98.
                    double productSubTotalAmount = qty * amount;
                    totalAmount = totalAmount + productSubTotalAmount;
                }
            }
        }
        return totalAmount;
    }

    /**
     * Same sum as getTotalAmountCount, but returned as a primitive and without the null-list
     * check, so orderDetailModelList must be set.
     */
    public double getAmountCount() {
        double totalAmount = 0.0;
        for (int index = 0; index < orderDetailModelList.size(); index++) {
            if (orderDetailModelList.get(index).getProductModel() != null){
                double amount ;
                int qty ;
                if (MyApplication.isSizeViseCart) {
                    amount = orderDetailModelList.get(index).getOrderDetailAmount();
                    qty = orderDetailModelList.get(index).getOrderDetailQuantity();
                } else {
                    amount = orderDetailModelList.get(index).getProductModel().getProductPrice();
                    qty = orderDetailModelList.get(index).getOrderDetailQuantity();
                }
                double productSubTotalAmount = qty * amount;
                totalAmount = totalAmount + productSubTotalAmount;
            }
        }
        return totalAmount;
    }

    /**
     * Changes only the stored quantity, not cartChangesMap. The full rebind redraws every row's
     * counter and subtotal from it.
     */
    public void setQuantityToData(int position, int quantity) {
        orderDetailModelList.get(position).setOrderDetailQuantity(quantity);
        notifyDataSetChanged();
    }

    /**
     * Discards all pending changes and resets the shared static bean, which affects every adapter
     * instance.
     */
    public void clearExistingCartChanges(){
        cartChangesMap.clear();
        cartUpdateChangesBean = new CartUpdateChangesBean();
    }

    /**
     * Row views are bound by ButterKnife in the constructor, and the fields stay null until then.
     */
    public class CardListingViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tilQty)
        public TextInputLayout tilQty;
        @BindView(R.id.tvProductSubtotal)
        public AppCompatTextView tvProductSubtotal;
        /**
         * The watcher attached to etQty for the current binding, kept so onBindViewHolder can
         * remove it before rebinding.
         */
        private TextWatcher qtyTextWatcher;

        public CardListingViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must come before the colour calls below, which read the bound fields.
            ButterKnife.bind(this, itemView);

            // Colours are read from the colour configuration once per holder, not on every bind.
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
