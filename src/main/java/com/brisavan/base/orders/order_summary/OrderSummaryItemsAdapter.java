/*
 * Feeds a RecyclerView with the rows of an order summary, in one of two modes picked by
 * isRequestProduct. In request-product mode each row shows only an image built from a
 * ProductMediaModel; otherwise each row shows an OrderDetailModel's name, category, unit count,
 * image, optional total price and an optional price breakdown read from the product's "other"
 * JSON. getItemCount reads the same flag, so the flag and the list in use must agree. The nested
 * holder binds its views with Butter Knife, then applies configured colours and orientation once
 * per holder.
 */
package com.brisavan.base.orders.order_summary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.bean.ProductMediaModel;
import com.brisavan.base.bean.ProductModel;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.dashboard.product_detail.model.ProductVariationBean;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSummaryItemsAdapter extends RecyclerView.Adapter<OrderSummaryItemsAdapter.OrderDetailViewHolder> {

    /**
     * Order lines shown when isRequestProduct is false; indexed directly by adapter position.
     */
    public List<OrderDetailModel> orderDetailModelList;
    public Context context;
    /**
     * Media entries shown when isRequestProduct is true; only the product media name of each is
     * used.
     */
    public List<ProductMediaModel> productMediaModelList;
    /**
     * Boxed flag that picks the mode; it is unboxed in onBindViewHolder and getItemCount, so it
     * must not be null.
     */
    public Boolean isRequestProduct;

    public OrderSummaryItemsAdapter(Context context, List<OrderDetailModel> orderDetailModelList, List<ProductMediaModel> productMediaModelList, Boolean isRequestProduct) {
        this.context = context;
        this.orderDetailModelList = orderDetailModelList;
        this.productMediaModelList = productMediaModelList;
        this.isRequestProduct = isRequestProduct;
    }

    @NonNull
    @Override
    public OrderDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the layout's own layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_summary, parent, false);
        return new OrderDetailViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderDetailViewHolder holder, int position) {

        if (isRequestProduct) {
            // In this mode the position indexes the media list, and the details block is hidden so
            // only the image remains.
            ProductMediaModel productMediaModel = productMediaModelList.get(position);
            holder.llItemDetail.setVisibility(View.GONE);
            GlideImage.setProductImage(context, ApiList.getRequestProductImage(productMediaModel.getProductMediaProductName()), holder.ivProductImage);
        } else {
            OrderDetailModel orderDetailModel = orderDetailModelList.get(position);

            Utils.setTextViewFieldGravity(holder.tvProductName,true);

            // The name is the product name plus, when the line has a variation, the variation name
            // from BaseActivity; for example a product "Ring" with a variation gives "Ring"
            // followed by a space and that variation's name.
            ProductModel productModel = orderDetailModel.getProductModel();
            if (productModel != null) {
                String pName = "" + orderDetailModel.getProductModel().getProductName();
                if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
                    Gson gson = new Gson();
                    // The variation is turned back into text and parsed with Gson into a
                    // ProductVariationBean.
                    ProductVariationBean variationBean = gson.fromJson(orderDetailModel.getVariation().toString(), ProductVariationBean.class);
                    pName = pName + " " + BaseActivity.getVariationName(variationBean, true);
                }
                holder.tvProductName.setText(pName);
            } else {
                // Cleared explicitly because holders are reused and would otherwise keep the
                // previous row's name.
                holder.tvProductName.setText("");
            }

            // Image source is chosen in order: first image of the line's variation, then the
            // product's first media entry, then the default drawable.
            String imageName = "";

            if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getCategoryModel() != null) {
                holder.tvProductCategory.setVisibility(View.VISIBLE);
                holder.tvProductCategory.setText(orderDetailModel.getProductModel().getCategoryModel().getCategoryName());
            } else {
                // Hidden when there is no product or category, so a reused row does not show a
                // stale category.
                holder.tvProductCategory.setVisibility(View.GONE);
            }

            // Shows the units label from the string resources followed by ": " and the ordered
            // quantity, for example a label and quantity 3 give "<label>: 3".
            holder.tvProductQty.setText(StringUtils.getAppKeyValue(context, R.string.units) + ": " + orderDetailModel.getOrderDetailQuantity());

            if (orderDetailModel.getVariation() != null && !orderDetailModel.getVariation().isEmpty()) {
                Gson gson = new Gson();
                ProductVariationBean variationBean = gson.fromJson(orderDetailModel.getVariation().toString(), ProductVariationBean.class);
                if (variationBean != null && variationBean.getImage() != null && variationBean.getImage().size() > 0 && variationBean.getImage().get(0).getName() != null) {
                    imageName = variationBean.getImage().get(0).getName();
                }
            }

            if (imageName != null && !imageName.isEmpty()) {
                GlideImage.setProductImage(context, ApiList.getProductImage(imageName), holder.ivProductImage);
            } else {
                // Relies on the product's media list being non-null whenever a product is present;
                // only its first entry is used.
                if(orderDetailModel.getProductModel() != null && !orderDetailModel.getProductModel().getProductMediaModelList().isEmpty()) {
                    GlideImage.setProductImage(context, ApiList.getProductImage(orderDetailModel.getProductModel().getProductMediaModelList().get(0).getProductMediaProductName()), holder.ivProductImage);
                } else {
                    GlideImage.setDrawableImage(context, context.getDrawable(R.drawable.ic_default_product), holder.ivProductImage);
                }
            }

            // Inquiry mode hides the price regardless of product settings; otherwise it is shown
            // only when the product's price mode is on.
            if (Config.getInstance().isInquiryMode()) {
                holder.tvProductTotalPrice.setVisibility(View.GONE);
            } else if (orderDetailModel.getProductModel() != null && orderDetailModel.getProductModel().getPriceMode()) {
                holder.tvProductTotalPrice.setVisibility(View.VISIBLE);
                // With size-wise carts the line's own amount is used as the unit price, otherwise
                // the product's base price; for example unit price 250 and quantity 2 give 500,
                // which is then formatted and prefixed with the currency symbol.
                if (MyApplication.isSizeViseCart) {
                    holder.tvProductTotalPrice.setText(Utils.getStringWithCurrancySymbol(context,
                            Utils.getCurrencyFormate(String.valueOf(orderDetailModel.getOrderDetailAmount() * orderDetailModel.getOrderDetailQuantity()))));
                } else {
                    holder.tvProductTotalPrice.setText(Utils.getStringWithCurrancySymbol(context,
                            Utils.getCurrencyFormate(String.valueOf(orderDetailModel.getProductModel().getProductPrice() * orderDetailModel.getOrderDetailQuantity()))));
                }
            } else {
                holder.tvProductTotalPrice.setVisibility(View.GONE);
            }

            // Made visible again because request-product rows hide this block and holders can be
            // reused.
            holder.llItemDetail.setVisibility(View.VISIBLE);

            // Any malformed JSON below skips the rest of this block, leaving the breakdown view as
            // it was; the name text may already have been replaced by then.
            try {
                List<ProductDetailKeyValueBean> productPriceBreakDownList = new ArrayList<>();

                // The product's "other" field holds a JSON object; only its "jewelleryData" object
                // feeds the breakdown and the weight label.
                if (orderDetailModel.getProductModel() != null && Validation.isValidString(orderDetailModel.getProductModel().getOther())) {
                    JSONObject jsonObject = new JSONObject(orderDetailModel.getProductModel().getOther());
                    if (jsonObject.has("jewelleryData")) {
                        JSONObject jewelleryData = jsonObject.getJSONObject("jewelleryData");
                        JSONArray jsonArray = null;

                        // Both keys must be present for this entry; the price is kept as the raw
                        // string value.
                        if (jewelleryData.has("name") && jewelleryData.has("weightintoprice")) {
                            ProductDetailKeyValueBean productDetailKeyValueBean = new ProductDetailKeyValueBean(jewelleryData.getString("name"), jewelleryData.getString("weightintoprice"));
                            productPriceBreakDownList.add(productDetailKeyValueBean);
                        }

                        // Replaces the name set above, dropping any variation suffix, with the
                        // product name and its weight in grams, and shrinks only the appended part
                        // to 70% size; for example "Ring" with weight 5 becomes "Ring (5gm)" with
                        // the span covering indexes 4 to 10. optInt reads the weight as a whole
                        // number.
                        if (jewelleryData.has("weight")) {
                            String productNameCopy = orderDetailModel.getProductModel().getProductName() + " (" + jewelleryData.optInt("weight") + "gm)";
                            int startIndexForSmallTextSize = orderDetailModel.getProductModel().getProductName().length();
                            int endIndexForSmallTextSize = productNameCopy.length();
                            SpannableString spannableString = new SpannableString(productNameCopy);
                            spannableString.setSpan(new RelativeSizeSpan(0.7f), startIndexForSmallTextSize, endIndexForSmallTextSize, 0);
                            holder.tvProductName.setText(spannableString);
                        }

                        if (jewelleryData.has("makingcharges")) {
                            jsonArray = jewelleryData.getJSONArray("makingcharges");
                        }

                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject makingChargeObject = jsonArray.getJSONObject(i);

                                // Charges without a "pricelable" key are skipped; a listed charge
                                // without a numeric "amount" throws and ends the whole breakdown.
                                if (makingChargeObject.has("pricelable")) {
                                    productPriceBreakDownList.add(new ProductDetailKeyValueBean(makingChargeObject.getString("pricelable").toString(), makingChargeObject.getDouble("amount")));
                                }
                            }
                        }

                    }
                }

                // Entries are joined as "key : value" with an HTML line break between them but not
                // after the last, then rendered as HTML; for example two entries give "A : 10<br>B
                // : 20" on two lines.
                if (productPriceBreakDownList.size() > 0) {
                    holder.tvProductPriceBreakDown.setVisibility(View.VISIBLE);
                    StringBuilder priceBreakDown = new StringBuilder();
                    for (int i = 0; i < productPriceBreakDownList.size(); i++) {
                        ProductDetailKeyValueBean productDetailKeyValueBean = productPriceBreakDownList.get(i);
                        priceBreakDown.append(productDetailKeyValueBean.getKey()).append(" : ").append(productDetailKeyValueBean.getValue());
                        if (productPriceBreakDownList.size() - 1 != i) {
                            priceBreakDown.append("<br>");
                        }
                    }
                    holder.tvProductPriceBreakDown.setText(HtmlCompat.fromHtml(priceBreakDown.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    // Hidden when nothing was collected, including when the product has no "other"
                    // data.
                    holder.tvProductPriceBreakDown.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        // Must use the same list as onBindViewHolder for the current mode, or binding would index
        // past the end of the other list.
        if (isRequestProduct) {
            return productMediaModelList.size();
        } else {
            return orderDetailModelList.size();
        }
    }

    /**
     * Inner holder for one summary row; its public fields are filled by Butter Knife and read
     * directly by onBindViewHolder.
     */
    public class OrderDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivProductImage)
        public AppCompatImageView ivProductImage;
        @BindView(R.id.tvProductName)
        public AppCompatTextView tvProductName;
        @BindView(R.id.tvProductCategory)
        public AppCompatTextView tvProductCategory;
        @BindView(R.id.tvProductQty)
        public AppCompatTextView tvProductQty;
        @BindView(R.id.tvProductTotalPrice)
        public AppCompatTextView tvProductTotalPrice;
        @BindView(R.id.tvProductPriceBreakDown)
        public AppCompatTextView tvProductPriceBreakDown;
        @BindView(R.id.llItemDetail)
        public LinearLayout llItemDetail;
        @BindView(R.id.llItemView)
        public LinearLayout llItemView;

        public OrderDetailViewHolder(@NonNull View view) {
            super(view);
            // Binding must come first, since the colour and orientation calls below use the bound
            // fields.
            ButterKnife.bind(this, view);

            tvProductName.setTextColor(ColorConfig.getInstance().getTitleColor());
            tvProductTotalPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvProductCategory.setTextColor(ColorConfig.getInstance().getCategoryColor());
            tvProductQty.setTextColor(ColorConfig.getInstance().getBlackColor());
            tvProductPriceBreakDown.setTextColor(ColorConfig.getInstance().getBlackColor());

            // Orientation is fixed once per holder from the configuration: vertical stacks image
            // and details, horizontal places them side by side.
            if (Config.getInstance().setUIOrientationOrderItem()) {
                llItemView.setOrientation(LinearLayout.VERTICAL);
            } else {
                llItemView.setOrientation(LinearLayout.HORIZONTAL);
            }

        }
    }
}
