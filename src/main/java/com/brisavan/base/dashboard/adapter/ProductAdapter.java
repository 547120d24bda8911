/*
 * Supplies a RecyclerView with product rows in either a list or a grid layout, followed by one
 * trailing footer row that can hold a loading progress bar. getItemCount reports one more than the
 * product count, and getItemViewType marks that last position as type 0. onCreateViewHolder
 * therefore inflates the footer there and a product holder everywhere else, choosing the holder
 * class from isListview. onBindViewHolder fills price, category, button label, cart counter and
 * image from each ProductBean, shaped by the inquiry mode in Config, and sends taps to the
 * OnProductSelectListener. The share icon on grid cards shortens a product link through a web
 * request and then opens a share sheet.
 */
package com.brisavan.base.dashboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.sharing.composer.ShareComposer;
import com.sharing.composer.TextMimeType;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.List;

import org.json.JSONObject;

/**
 * Product list adapter
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing data: position i shows element i, and position size() is the footer. refreshList
     * replaces this reference with the caller's list.
     */
    public List<ProductBean> productBeanList;
    /**
     * Read only in onCreateViewHolder, so holders that already exist keep their layout; only
     * holders created later follow a new value.
     */
    public boolean isListview = true;
    public Context context;
    public OnProductSelectListener onProductSelectListener;
    /**
     * Controls the footer branch of onBindViewHolder; showFooter and hideFooter set it and rebind
     * every row.
     */
    public boolean isFooterVisible = false;
    /**
     * Set by setIsLoading and read only in the footer branch, where together with isFooterVisible
     * it decides whether the progress bar is removed from its layout.
     */
    public boolean isLoading = false;

    public ProductAdapter(Context context, List<ProductBean> productBeanList, OnProductSelectListener onProductSelectListener) {
        this.context = context;
        this.productBeanList = productBeanList;
        this.onProductSelectListener = onProductSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // 1 = product item, 0 = load more footer
        if (viewType == 1) {
            // True gives the list-row holder; false gives the grid card, the only holder with a
            // share icon.
            if (isListview) {
                view = LayoutInflater.from(context).inflate(R.layout.item_product_list, parent, false);
                return new ProductListViewHolder(view);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.item_product, parent, false);
                return new ProductViewHolder(view);
            }
        } else if (viewType == 0) {
            // The footer layout; DataLoading finds its llayout and dataLoadingProgress by id.
            view = LayoutInflater.from(context).inflate(R.layout.layout_footer_progress, parent, false);
            return new DataLoading(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Grid card branch. Example: with three products, positions 0 to 2 reach one of the two
        // product branches and position 3 reaches the footer branch.
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            ProductBean productBean = productBeanList.get(position);
            productViewHolder.tvProductName.setText(productBean.getName());

            // The share icon shows only when a user instance exists, its role id is not 2, and the
            // stored is_share_enabled preference is true. In every other case it is set to GONE so
            // it takes no space.
            if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) {
                if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
                    productViewHolder.ivShare.setVisibility(View.VISIBLE);
                } else {
                    productViewHolder.ivShare.setVisibility(View.GONE);
                }
            } else {
                productViewHolder.ivShare.setVisibility(View.GONE);
            }

            // Inquiry mode hides every price. Otherwise a price shows only when the bean's price
            // mode is true, formatted by Utils and given the currency symbol.
            if (Config.getInstance().isInquiryMode()) {
                productViewHolder.tvProductPrice.setVisibility(View.GONE);
            } else if (productBean.getPriceMode()) {
                productViewHolder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
                productViewHolder.tvProductPrice.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.tvProductPrice.setVisibility(View.GONE);
            }

            // An empty text is set explicitly so that a recycled holder does not keep the category
            // of the product it showed before.
            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                productViewHolder.tvProductCategory.setText(productBean.getCategory().getName());
            } else {
                productViewHolder.tvProductCategory.setText("");
            }

            // Inquiry mode gives an always-enabled inquiry button, and a bean flagged in-inquiry
            // gets a quick-inquiry button. Any other bean gets the add label, enabled only when
            // its price mode is true. getInInquiry is compared with null before it is unboxed.
            if (Config.getInstance().isInquiryMode()) {
                productViewHolder.btnAddToCart.setText(context.getString(R.string.str_inquiry));
                productViewHolder.btnAddToCart.setEnabled(true);
            } else if (productBean.getInInquiry() != null && productBean.getInInquiry()) {
                productViewHolder.btnAddToCart.setText(context.getString(R.string.str_quick_inquiry));
                productViewHolder.btnAddToCart.setEnabled(true);
            } else {
                productViewHolder.btnAddToCart.setText(StringUtils.getAppKeyValue(context, R.string.str_add));
                productViewHolder.btnAddToCart.setEnabled(productBean.getPriceMode());
            }

            // Example: a counter of 3 shows "3 " followed by the items-in-cart text, while a
            // counter of 0 hides the label with GONE.
            if (productBean.getTotalCartCounter() > 0) {
                productViewHolder.tvItemsInCart.setVisibility(View.VISIBLE);
                productViewHolder.tvItemsInCart.setText(productBean.getTotalCartCounter() + " " + StringUtils.getAppKeyValue(context, R.string.str_items_in_cart));
            } else {
                productViewHolder.tvItemsInCart.setVisibility(View.GONE);
            }

            // Only the first media entry is used, and its product name becomes an image URL
            // through ApiList. A null or empty list, or a null first entry, loads the default
            // product drawable instead.
            if (productBean.getProductmedia() != null && productBean.getProductmedia().size() != 0 && productBean.getProductmedia().get(0) != null) {
                GlideImage.setProductImage(context, ApiList.getProductImage(String.valueOf(productBean.getProductmedia().get(0).getProductname())), productViewHolder.ivProductImage);
            } else {
                GlideImage.setProductImage(context, context.getDrawable(R.drawable.ic_default_product), productViewHolder.ivProductImage);
            }
            // Tapping the card opens the product through getSelectedProduct unless the bean is
            // flagged in-inquiry, in which case the tap does nothing.
            productViewHolder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (productBean.getInInquiry() == null || !productBean.getInInquiry()) {
                        onProductSelectListener.getSelectedProduct(productBeanList.get(position));
                    }
                }
            });

            // On grid cards the button always calls getSelectedProductWS, whatever label it shows.
            productViewHolder.btnAddToCart.setOnClickListener(view -> {
                onProductSelectListener.getSelectedProductWS(productBeanList.get(position));
            });

            // Builds a product link from the bean id and passes it to getShortenUrlAPICall, which
            // opens the share sheet only after the short URL comes back.
            productViewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getShortenUrlAPICall(context, "https://store.storefront.example/p/" + productBean.getId());
                }
            });

        } else if (holder instanceof ProductListViewHolder) {
            // List row branch, following the same rules as the grid card with these differences:
            // there is no share icon, the add label comes straight from string resources, and a
            // zero cart counter uses INVISIBLE, which keeps the label's space in the row.
            ProductListViewHolder productViewHolder = (ProductListViewHolder) holder;
            ProductBean productBean = productBeanList.get(position);
            productViewHolder.tvProductName.setText(productBean.getName());

            if (Config.getInstance().isInquiryMode()) {
                productViewHolder.tvProductPrice.setVisibility(View.GONE);
            } else if (productBean.getPriceMode()) {
                productViewHolder.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
                productViewHolder.tvProductPrice.setVisibility(View.VISIBLE);
            } else {
                productViewHolder.tvProductPrice.setVisibility(View.GONE);
            }

            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                productViewHolder.tvProductCategory.setText(productBean.getCategory().getName());
            } else {
                productViewHolder.tvProductCategory.setText("");
            }

            if (Config.getInstance().isInquiryMode()) {
                productViewHolder.btnAddToCart.setText(context.getString(R.string.str_inquiry));
                productViewHolder.btnAddToCart.setEnabled(true);
            } else if (productBean.getInInquiry() != null && productBean.getInInquiry()) {
                productViewHolder.btnAddToCart.setText(context.getString(R.string.str_quick_inquiry));
                productViewHolder.btnAddToCart.setEnabled(true);
            } else {
                productViewHolder.btnAddToCart.setText(context.getString(R.string.str_add));
                productViewHolder.btnAddToCart.setEnabled(productBean.getPriceMode());
            }

            if (productBean.getTotalCartCounter() > 0) {
                productViewHolder.tvItemsInCart.setVisibility(View.VISIBLE);
                productViewHolder.tvItemsInCart.setText(productBean.getTotalCartCounter() + " " + StringUtils.getAppKeyValue(context, R.string.str_items_in_cart));
            } else {
                productViewHolder.tvItemsInCart.setVisibility(View.INVISIBLE);
            }

            if (productBean.getProductmedia() != null && productBean.getProductmedia().size() != 0 && productBean.getProductmedia().get(0) != null) {
                GlideImage.setProductImage(context, ApiList.getProductImage(String.valueOf(productBean.getProductmedia().get(0).getProductname())), productViewHolder.ivProductImage);
            } else {
                GlideImage.setProductImage(context, context.getDrawable(R.drawable.ic_default_product), productViewHolder.ivProductImage);
            }


            productViewHolder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (productBean.getInInquiry() == null || !productBean.getInInquiry()) {
                        onProductSelectListener.getSelectedProduct(productBeanList.get(position));
                    }
                }
            });

            productViewHolder.btnAddToCart.setOnClickListener(view -> {
                // A product counts as having variations when the value is non-null, non-empty and
                // not the literal "[]". Such products go to getSelectedProduct, the same call as a
                // card tap; all others go to getSelectedProductWS.
                if (productBean.getProductvariation() != null && !productBean.getProductvariation().isEmpty() && !productBean.getProductvariation().equals("[]")) {
                    onProductSelectListener.getSelectedProduct(productBeanList.get(position));
                } else {
                    onProductSelectListener.getSelectedProductWS(productBeanList.get(position));
                }

            });

        } else {
            // Footer branch: any holder that is not one of the two product types is cast to
            // DataLoading.
            DataLoading holder1 = (DataLoading) holder;
            // With the footer visible, the layout is shown; while loading, the progress bar is
            // removed first, and it is added when the layout has no window token, meaning it is
            // not attached to a window. With the footer hidden, the layout is set to GONE, and the
            // bar is removed unless loading is under way.
            if (isFooterVisible) {
                holder1.linearLayout.setVisibility(View.VISIBLE);
                if (isLoading) {
                    holder1.linearLayout.removeView(holder1.dataLoadingProgress);
                }
                if (holder1.linearLayout != null && (holder1.linearLayout.getWindowToken() == null)) {
                    holder1.linearLayout.addView(holder1.dataLoadingProgress);
                }
            } else {
                holder1.linearLayout.setVisibility(View.GONE);
                if (!isLoading) {
                    holder1.linearLayout.removeView(holder1.dataLoadingProgress);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty product list still yields one item: the footer at
        // position 0.
        return productBeanList.size() + 1;
    }

    /**
     * Set the product list
     * @param productBeanList product list
     */
    public void refreshList(List<ProductBean> productBeanList) {
        // Rebinds every row, the footer included, against the new list.
        this.productBeanList = productBeanList;
        notifyDataSetChanged();
    }

    /**
     * Set current view type
     * @param isListview isListview value is true then set it as a list view else set it as a grid view
     */
    public void setItemView(boolean isListview) {
        // No notification is sent, so the change reaches only holders created afterwards.
        this.isListview = isListview;
    }

    /**
     * set isLoading value
     * @param isLoading isLoading
     */
    public void setIsLoading(boolean isLoading) {
        // No notification is sent; the value takes effect the next time the footer is bound, such
        // as after showFooter or hideFooter.
        this.isLoading = isLoading;
    }

    /**
     * Show load more progress bar
     */
    public void showFooter() {
        isFooterVisible = true;
        notifyDataSetChanged();
    }

    /**
     * Hide load more progress bar
     */
    public void hideFooter() {
        isFooterVisible = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 products, position 5 returns 0 for the footer, and positions 0 to 4
        // return 1.
        if (position == productBeanList.size()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Product grid view holder
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProductImage)
        public AppCompatImageView ivProductImage;

        @BindView(R.id.tvProductName)
        public AppCompatTextView tvProductName;

        @BindView(R.id.tvProductPrice)
        public AppCompatTextView tvProductPrice;

        @BindView(R.id.btnAddToCart)
        public AppCompatButton btnAddToCart;

        @BindView(R.id.tvProductCategory)
        public AppCompatTextView tvProductCategory;

        @BindView(R.id.llayout)
        public LinearLayout llayout;

        @BindView(R.id.llProduct)
        public LinearLayout llProduct;

        @BindView(R.id.ivShare)
        public AppCompatImageView ivShare;

        @BindView(R.id.tvItemsInCart)
        public AppCompatTextView tvItemsInCart;

        /**
         * Binding must come first because every following line dereferences the bound fields. The
         * ColorConfig colours and the button tint are then applied once per holder rather than on
         * every bind.
         */
        public ProductViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            btnAddToCart.setText(R.string.str_add);
            tvProductName.setTextColor(ColorConfig.getInstance().getTitleColor());
            tvProductCategory.setTextColor(ColorConfig.getInstance().getCategoryColor());
            tvProductPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
            btnAddToCart.setTextColor(ColorConfig.getInstance().getButtonTextColor());
            ColorComponents.setBackgroundTint(btnAddToCart, ColorConfig.getInstance().getSecondaryColor());
        }
    }

    /**
     * List view holder
     */
    public class ProductListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProductImage)
        public AppCompatImageView ivProductImage;

        @BindView(R.id.tvProductName)
        public AppCompatTextView tvProductName;

        @BindView(R.id.tvProductPrice)
        public AppCompatTextView tvProductPrice;

        @BindView(R.id.btnAddToCart)
        public AppCompatButton btnAddToCart;

        @BindView(R.id.tvProductCategory)
        public AppCompatTextView tvProductCategory;

        @BindView(R.id.llayout)
        public LinearLayout llayout;

        @BindView(R.id.llProduct)
        public LinearLayout llProduct;

        @BindView(R.id.tvItemsInCart)
        public AppCompatTextView tvItemsInCart;

        /**
         * Binding comes first for the same reason as in the grid holder, and the colours are
         * applied once at creation.
         */
        public ProductListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            btnAddToCart.setText(R.string.str_add);
            tvProductName.setTextColor(ColorConfig.getInstance().getTitleColor());
            tvProductCategory.setTextColor(ColorConfig.getInstance().getCategoryColor());
            tvProductPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
            btnAddToCart.setTextColor(ColorConfig.getInstance().getButtonTextColor());
            ColorComponents.setBackgroundTint(btnAddToCart, ColorConfig.getInstance().getSecondaryColor());
        }
    }

    /**
     * Data Loading holder
     */
    public class DataLoading extends RecyclerView.ViewHolder {

        public LinearLayout linearLayout;
        public ProgressBar dataLoadingProgress;

        /**
         * Plain id lookups; if the footer layout lacks an id, the matching field stays null.
         */
        public DataLoading(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.llayout);
            dataLoadingProgress = itemView.findViewById(R.id.dataLoadingProgress);
        }
    }

    /**
     * on product selection listener
     */
    public interface OnProductSelectListener {
        /**
         * Called on a card tap when the product is not in-inquiry, and from the list-row button
         * for products with variations.
         */
        void getSelectedProduct(ProductBean productBean);

        /**
         * Called from the button on every grid card, and on list rows whose product has no
         * variations.
         */
        void getSelectedProductWS(ProductBean productBean);
    }

    /**
     * Shows a spinner, then posts the JSON body from WebserviceConstant, which holds the long
     * link, to the endpoint from ApiList. The spinner is hidden on both success and failure. The
     * context is cast to Activity for the spinner, so it must be an Activity.
     */
    public void getShortenUrlAPICall(Context context, String value) {

        String shortenUrl = ApiList.setShortenUrl();

        JSONObject shortenUrlRequest = WebserviceConstant.setShortenUrl(value);

        BaseActivity.showSpinner((Activity) context);

        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, shortenUrl, shortenUrlRequest, true, new DataObserver() {
            @Override
            public void onSuccess(Object response) {
                BaseActivity.hideSpinner();

                // Parses the response with the app's shared Gson into a ShortenUrlBean and passes
                // its short URL as plain text to ShareComposer, titled "Share Via".
                ShortenUrlBean bean = MyApplication.getInstance().getGson().fromJson(response.toString(), new TypeToken<ShortenUrlBean>() {
                }.getType());
                new ShareComposer(context)
                        .shareText("Share Via", bean.getShortUrl(), TextMimeType.TEXT);
            }

            @Override
            public void onFailure(String message, int errrCode) {
                // On failure only the spinner is hidden; nothing is shared.
                BaseActivity.hideSpinner();
            }
        });
    }

}
