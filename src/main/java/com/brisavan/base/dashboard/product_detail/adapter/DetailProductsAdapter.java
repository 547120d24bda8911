/*
 * Drives a RecyclerView of product detail pages, one page per ProductBean, followed by one
 * trailing footer row that holds a loading spinner. getItemViewType gives the footer type 0 at
 * index productBeanList.size() and gives every other position type 2 or type 1, depending on a
 * global Config flag. onCreateViewHolder inflates the matching binding, and onBindViewHolder sends
 * each product page to productViewBindHolder or electronicsProductViewBindHolder. Those methods
 * fill the views, build nested slider, details, size and variation adapters, and parse JSON
 * strings stored on the bean. They also wire buttons to OnProductSelectListener, and the quantity
 * buttons change the bean's counter and call setAmount to redraw the price.
 */
package com.brisavan.base.dashboard.product_detail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.material.tabs.TabLayout;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.component.TouchyWebView;
import com.brisavan.base.component.Validation;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.dashboard.product_detail.model.ProductSizeBean;
import com.brisavan.base.dashboard.product_detail.model.ProductVariationBean;
import com.brisavan.base.dashboard.product_detail.view.ProductDetailsActivity;
import com.brisavan.base.databinding.ActivityNextviewProductdetailsBinding;
import com.brisavan.base.databinding.ActivityPfProductdetailsBinding;
import com.brisavan.base.databinding.LayoutFooterProgressBinding;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each page binding is styled once in its view holder constructor and refilled on every bind.
 * Per-item state such as the counter and the selected size lives on the ProductBean, not on the
 * holder.
 */
public class DetailProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<ProductBean> productBeanList;
    /**
     * Read only when the footer row binds. showFooter and hideFooter set isFooterVisible and
     * trigger a full rebind, while setIsLoading only stores its flag.
     */
    public boolean isFooterVisible = false, isLoading = false;
    public OnProductSelectListener onProductSelectListener;
    /**
     * The same object as context, cast in the constructor, so a context that is not a
     * ProductDetailsActivity throws ClassCastException there. It is read for isFromCart by both
     * page holders.
     */
    public ProductDetailsActivity activity;
    /**
     * Half the display height in pixels, computed once and applied as the slider height in both
     * page holders.
     */
    public int height;

    public DetailProductsAdapter(Context context, List<ProductBean> productBeanList, OnProductSelectListener onProductSelectListener) {
        this.context = context;
        activity = (ProductDetailsActivity) context;
        this.productBeanList = productBeanList;
        this.onProductSelectListener = onProductSelectListener;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Takes the metrics of the default display from the activity's window manager, so the size
        // reflects that display at construction time.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        // Integer division truncates, for example 1921 px becomes 960.
        height = height / 2;

    }


    /**
     * View type 1 inflates the standard page, 2 the alternate page and 0 the footer spinner. Any
     * other type returns null, and getItemViewType only produces these three values.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            ActivityPfProductdetailsBinding binding = ActivityPfProductdetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ProductViewHolder(binding);
        } else if (viewType == 2) {
            ActivityNextviewProductdetailsBinding binding = ActivityNextviewProductdetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ElectronicsProductViewHolder(binding);
        } else if (viewType == 0) {
            LayoutFooterProgressBinding binding = LayoutFooterProgressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DataLoading(binding);
        }
        return null;
    }

    /**
     * Product rows take their bean straight from productBeanList at the same position. That works
     * because the footer sits at index size(), past the last product.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof ProductViewHolder) {
            productViewBindHolder((ProductViewHolder) holder, productBeanList.get(position));
        } else if (holder instanceof ElectronicsProductViewHolder) {
            electronicsProductViewBindHolder((ElectronicsProductViewHolder) holder, productBeanList.get(position));
        } else if (holder instanceof DataLoading) {
            DataLoading dataLoading = (DataLoading) holder;
            // While the footer is visible, the spinner is kept inside llayout.
            if (isFooterVisible) {
                dataLoading.footerProgressBinding.llayout.setVisibility(View.VISIBLE);
                if (isLoading) {
                    // With isLoading set, the spinner is removed before the re-add below, because
                    // ViewGroup.addView rejects a child that already has a parent.
                    dataLoading.footerProgressBinding.llayout.removeView(dataLoading.footerProgressBinding.dataLoadingProgress);
                }
                // The spinner is re-added only while llayout has no window token, meaning the row
                // is not attached to a window yet.
                if ((dataLoading.footerProgressBinding.llayout != null) && (dataLoading.footerProgressBinding.llayout.getWindowToken() == null)) {
                    dataLoading.footerProgressBinding.llayout.addView(dataLoading.footerProgressBinding.dataLoadingProgress);
                }
            } else {
                // Hiding uses GONE so the footer row takes no space. The spinner is detached only
                // when isLoading is false.
                dataLoading.footerProgressBinding.llayout.setVisibility(View.GONE);
                if (!isLoading) {
                    dataLoading.footerProgressBinding.llayout.removeView(dataLoading.footerProgressBinding.dataLoadingProgress);
                }
            }
        }
    }


    /**
     * One extra row is always counted for the footer. An empty list therefore still yields one
     * row, and position 0 is then the footer.
     */
    @Override
    public int getItemCount() {
        return productBeanList.size() + 1;
    }

    /**
     * Stores the caller's list reference as it is, without copying, then rebinds every row.
     */
    public void refreshList(List<ProductBean> productBeanList) {
        this.productBeanList = productBeanList;
        notifyDataSetChanged();
    }


    /**
     * No notify happens here, so the new flag shows only at the next footer bind, for example
     * after showFooter or hideFooter.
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

    /**
     * Holder for the standard page. The constructor applies colours, labels and mode-dependent
     * visibility that do not depend on the bound product.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ActivityPfProductdetailsBinding binding;

        public ProductViewHolder(ActivityPfProductdetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.tvlblProductdetail.setVisibility(View.GONE);
            // The cast requires the slider's layout params to be FrameLayout.LayoutParams. The
            // slider height becomes the half-screen height from the adapter.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.binding.rvProductSlider.getLayoutParams();
            layoutParams.height = height;
            this.binding.rvProductSlider.setLayoutParams(layoutParams);

            this.binding.llMain.ivBack.setVisibility(View.VISIBLE);
            this.binding.llMain.ivBack.setImageResource(R.drawable.ic_back);
            ColorComponents.setIconTint(this.binding.llMain.ivBack, ColorConfig.getInstance().getIconsColor());
            // A PagerSnapHelper makes the horizontal media slider settle on one whole item after
            // each fling.
            SnapHelper helper = new PagerSnapHelper();
            helper.attachToRecyclerView(null);
            helper.attachToRecyclerView(this.binding.rvProductSlider);
            this.binding.llMain.ivThird.setVisibility(View.GONE);
            // The share icon is shown only when the is_share_enabled preference is true, and it
            // defaults to hidden when the key is absent.
            if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
                this.binding.llMain.ivShare.setVisibility(View.VISIBLE);
            }else {
                this.binding.llMain.ivShare.setVisibility(View.GONE);
            }
            ColorComponents.setIconTint(this.binding.llMain.ivShare, ColorConfig.getInstance().getIconsColor());
            // Colours come from the ColorConfig singleton instead of the layout, so the theme is
            // applied at runtime.
            this.binding.llMain.llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
            this.binding.llMain.tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
            this.binding.tvProductName.setTextColor(ColorConfig.getInstance().getTitleColor());
            this.binding.tvCategoryName.setTextColor(ColorConfig.getInstance().getCategoryColor());
            this.binding.tvProductPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.tvProductDescription.setTextColor(ColorConfig.getInstance().getDescriptionColor());
            this.binding.tvlblSize.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.tvlblQty.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.tvTotalCounts.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.tvlblProductdetail.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.btnAddTocart.setTextColor(ColorConfig.getInstance().getButtonTextColor());
            this.binding.btnSampleRequestOrder.setTextColor(ColorConfig.getInstance().getButtonTextColor());
            this.binding.tvlblTotalBundlePrice.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.tvTotalBundlePrice.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.tvBreakdownPrice.setTextColor(ColorConfig.getInstance().getButtonTextColor());
            ColorComponents.setBackgroundTint(this.binding.btnAddTocart, ColorConfig.getInstance().getSecondaryColor());
            ColorComponents.setBackgroundTint(this.binding.btnSampleRequestOrder, ColorConfig.getInstance().getSecondaryColor());
            ColorComponents.setBackgroundTint(this.binding.tvBreakdownPrice, ColorConfig.getInstance().getSecondaryColor());
            // Label texts are resolved through StringUtils.getAppKeyValue from string resource
            // ids.
            this.binding.tvlblSize.setText(StringUtils.getAppKeyValue(R.string.size));
            this.binding.tvBreakdownPrice.setText(StringUtils.getAppKeyValue(R.string.breakdown_price));
            this.binding.tvlblQty.setText(StringUtils.getAppKeyValue(R.string.str_quantity));
            this.binding.tvlblProductdetail.setText(StringUtils.getAppKeyValue(R.string.product_details));
            this.binding.btnSampleRequestOrder.setText(StringUtils.getAppKeyValue(R.string.sample_request));
            // In inquiry mode the main button reads as add-to-inquiry instead of add-to-cart. The
            // click still goes to onClickAddToCartButton.
            if (Config.getInstance().isInquiryMode()) {
                this.binding.btnAddTocart.setText(StringUtils.getAppKeyValue(R.string.str_add_to_inquiry));
            } else {
                this.binding.btnAddTocart.setText(StringUtils.getAppKeyValue(R.string.str_add_to_cart));
            }
            // When the activity was opened from the cart, the footer with the cart buttons is
            // hidden.
            if (activity.isFromCart) {
                this.binding.llFooter.setVisibility(View.GONE);
            }
            // INVISIBLE, not GONE, so the price keeps its space in inquiry mode and the layout
            // does not shift.
            if (Config.getInstance().isInquiryMode()) {
                this.binding.tvProductPrice.setVisibility(View.INVISIBLE);
            } else {
                this.binding.tvProductPrice.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Holder for the footer row. Its spinner is attached and detached in onBindViewHolder.
     */
    public class DataLoading extends RecyclerView.ViewHolder {
        public LayoutFooterProgressBinding footerProgressBinding;

        public DataLoading(LayoutFooterProgressBinding footerProgressBinding) {
            super(footerProgressBinding.getRoot());
            this.footerProgressBinding = footerProgressBinding;
            // Resets llayout to wrap its content in both directions, replacing whatever size the
            // inflated layout gave it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerProgressBinding.llayout.setLayoutParams(params);
        }
    }

    /**
     * Example with three products: positions 0 to 2 are pages and position 3 is the footer. The
     * Config flag is read on every call, so all pages share one layout type at any moment.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == productBeanList.size()) {
            return 0; // Footer
        } else {
            if (Config.getInstance().isRedirectToNextViewProductDetail()) {
                return 2; // Next view product view
            } else {
                return 1; // Product view
            }
        }
    }


    /**
     * Fills the standard page for one product. The data flow is header text, media slider with
     * arrows, JSON extras, size list, details list, variation list, counter buttons, brochure
     * tabs, then listener wiring.
     */
    public void productViewBindHolder(ProductViewHolder productViewHolder, ProductBean productBean) {
        // Stays an empty list when productdetails is missing or fails to parse, so the details
        // adapter below always gets a non-null list.
        List<ProductDetailKeyValueBean> detailKeyValueBeans = new ArrayList<>();

        // Without a bean, the title falls back to the localized product details label.
        if (productBean != null)
            productViewHolder.binding.llMain.tvTitle.setText("" + productBean.getName());
        else productViewHolder.binding.llMain.tvTitle.setText(StringUtils.getAppKeyValue(context, R.string.product_details));
        if (productBean != null) {
            productViewHolder.binding.tvProductName.setText(productBean.getName());
            // Shows the unit price. setAmount later overwrites it with counter times price once a
            // size is preselected or the counter changes.
            productViewHolder.binding.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));

            productViewHolder.binding.tvTotalBundlePrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
            // An empty category name blanks the field, so a recycled view does not keep another
            // product's category.
            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                productViewHolder.binding.tvCategoryName.setText(productBean.getCategory().getName());
            } else {
                productViewHolder.binding.tvCategoryName.setText("");
            }
            // The description block is shown only when the text is non-empty after
            // Validation.getValidData. Otherwise it is hidden entirely.
            if (productBean.getDescription() != null && !Validation.getValidData(productBean.getDescription()).isEmpty()) {
                productViewHolder.binding.llProductDescription.setVisibility(View.VISIBLE);
                productViewHolder.binding.tvProductDescription.setText("" + productBean.getDescription());
            } else {
                productViewHolder.binding.llProductDescription.setVisibility(View.GONE);

            }
        }
        // Media list for the slider. A video link, when present, goes first, then all product
        // media in their original order.
        ArrayList<ProductBean.Productmedium> productMediumsList = new ArrayList<>();
        // The video entry is a synthetic Productmedium flagged with setVideoUrl(true), with its
        // URL stored in productname.
        if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
            ProductBean.Productmedium obj = new ProductBean.Productmedium();
            obj.setVideoUrl(true);
            obj.setProductname(productBean.getVideourllink());
            productMediumsList.add(obj);
        }
        if (productBean.getProductmedia() != null)
            productMediumsList.addAll(productBean.getProductmedia());

        // A new slider adapter and layout manager are built on every bind, and the click and touch
        // listener is passed through.
        ProductsSliderAdapter slider = new ProductsSliderAdapter(context, productMediumsList, onProductSelectListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        productViewHolder.binding.rvProductSlider.setLayoutManager(layoutManager);
        productViewHolder.binding.rvProductSlider.setAdapter(slider);
        productViewHolder.binding.rvProductSlider.setItemAnimator(new DefaultItemAnimator());
        // The page indicator follows this slider and is shown only when there is more than one
        // media item.
        productViewHolder.binding.recyclerViewIndicator.setRecyclerView(productViewHolder.binding.rvProductSlider);

        if (productMediumsList.size() > 1) {
            productViewHolder.binding.recyclerViewIndicator.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.binding.recyclerViewIndicator.setVisibility(View.GONE);

        }
        // The sample request button needs both the Config switch and a non-null UserModel
        // instance.
        if (Config.getInstance().showSampleOrderRequest() && UserModel.getInstance() != null) {
            productViewHolder.binding.btnSampleRequestOrder.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.binding.btnSampleRequestOrder.setVisibility(View.GONE);
        }
        // With two or more media items, Next shows unless the first visible item is the last one.
        // Previous hides only when the first visible item is index 0.
        if (productMediumsList.size() > 1) {
            productViewHolder.binding.ivNext.setVisibility(View.VISIBLE);
            productViewHolder.binding.ivPrevious.setVisibility(View.VISIBLE);
            if (layoutManager.findFirstVisibleItemPosition() < (slider.getItemCount() - 1)) {
                productViewHolder.binding.ivNext.setVisibility(View.VISIBLE);

            } else {
                productViewHolder.binding.ivNext.setVisibility(View.GONE);

            }
            if (layoutManager.findFirstVisibleItemPosition() == 0) {
                productViewHolder.binding.ivPrevious.setVisibility(View.GONE);
            } else {
                productViewHolder.binding.ivPrevious.setVisibility(View.VISIBLE);
            }

        } else {
            productViewHolder.binding.ivNext.setVisibility(View.GONE);
            productViewHolder.binding.ivPrevious.setVisibility(View.GONE);
        }
        // Example with three items: if item 0 is fully visible, the slider scrolls to 1, Next
        // stays visible and Previous appears. From 1 it scrolls to 2 and Next hides.
        productViewHolder.binding.ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutManager.findLastCompletelyVisibleItemPosition() < (slider.getItemCount() - 1)) {
                    int currentPosition = layoutManager.findLastCompletelyVisibleItemPosition() + 1;
                    productViewHolder.binding.rvProductSlider.smoothScrollToPosition(currentPosition);
                    if (currentPosition == (slider.getItemCount() - 1)) {
                        productViewHolder.binding.ivNext.setVisibility(View.GONE);

                    } else {
                        productViewHolder.binding.ivNext.setVisibility(View.VISIBLE);

                    }
                    if (currentPosition > 0) {
                        productViewHolder.binding.ivPrevious.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Mirror of Next. From item 2 it scrolls to 1 and shows both arrows. From 1 it scrolls to
        // 0 and hides Previous.
        productViewHolder.binding.ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutManager.findLastCompletelyVisibleItemPosition() > 0) {
                    int currentPosition = layoutManager.findLastCompletelyVisibleItemPosition() - 1;
                    productViewHolder.binding.rvProductSlider.smoothScrollToPosition(currentPosition);
                    if (currentPosition == 0) {
                        productViewHolder.binding.ivPrevious.setVisibility(View.GONE);
                    } else {
                        productViewHolder.binding.ivPrevious.setVisibility(View.VISIBLE);
                    }
                    if (currentPosition < (slider.getItemCount() - 1)) {
                        productViewHolder.binding.ivNext.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // The other field holds a JSON object. bundlepurchase sets the bean's bundle flag, and
        // jewelleryData rebuilds the price breakdown list.
        if (productBean.getOther() != null && !productBean.getOther().isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(productBean.getOther());

                if (jsonObject.has("bundlepurchase")) {
                    productBean.setBundlePurchase(jsonObject.getBoolean("bundlepurchase"));
                }
                if (jsonObject.has("jewelleryData")) {
                    JSONObject jewelleryData = jsonObject.getJSONObject("jewelleryData");
                    // The breakdown list is cleared first so that rebinding the same bean does not
                    // duplicate its entries.
                    productBean.getProductBreakdownList().clear();
                    JSONArray jsonArraychargeLabel = null;
                    // The first breakdown row is added only when both name and weightintoprice
                    // exist.
                    if (jewelleryData.has("name") && jewelleryData.has("weightintoprice")) {
                        productBean.getProductBreakdownList().add(new ProductDetailKeyValueBean(jewelleryData.getString("name"), jewelleryData.getString("weightintoprice")));
                    }
                    if (jewelleryData.has("makingcharges")) {
                        jsonArraychargeLabel = jewelleryData.getJSONArray("makingcharges");
                    }
                    if (jsonArraychargeLabel != null) {
                        // Each making-charge object with a pricelable adds a row with a numeric
                        // amount. A missing amount throws inside the loop.
                        for (int i = 0; i < jsonArraychargeLabel.length(); i++) {
                            JSONObject jsonObject1 = jsonArraychargeLabel.getJSONObject(i);
                            if (jsonObject1.has("pricelable")) {
                                productBean.getProductBreakdownList().add(new ProductDetailKeyValueBean(jsonObject1.getString("pricelable").toString(), jsonObject1.getDouble("amount")));
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        productViewHolder.binding.tvTotalCounts.setText(String.valueOf(productBean.getCounter()));
        // Variations are rebuilt from the bean on every bind through
        // BaseActivity.getProductVariationData.
        productBean.setProductVariationList(BaseActivity.getProductVariationData(productBean));

        // Builds one size entry per variation whose variation list is non-empty, using the first
        // value as the size label. Ids run from 1 in order of the entries kept. For example, [S at
        // "10", empty, L at "12"] gives (1,S,10.0) and (2,L,12.0). A price string that is not a
        // number throws NumberFormatException here.
        if (Config.getInstance().showVariationAsSize()) {
            ArrayList<ProductSizeBean> productSizeBeansList = new ArrayList<>();
            if (productBean.getProductVariationList() != null) {
                int id = 0;
                for (int i = 0; i < productBean.getProductVariationList().size(); i++) {
                    if (productBean.getProductVariationList().get(i).getVariation() != null && productBean.getProductVariationList().get(i).getVariation().size() > 0) {
                        String sizeVal = ((ProductVariationBean.Variation) productBean.getProductVariationList().get(i).getVariation().get(0)).getValue();
                        id = id + 1;
                        productSizeBeansList.add(new ProductSizeBean(id, sizeVal, Double.parseDouble(productBean.getProductVariationList().get(i).getPrice()), productBean.getProductVariationList().get(i).getStrVariationJson()));
                    }
                }
            }
            productBean.setProductSizeList(productSizeBeansList);


            // The first size is preselected, and the price is recomputed for it with the current
            // counter.
            if (productBean.getProductSizeList() != null && productBean.getProductSizeList().size() > 0) {
                productViewHolder.binding.llSize.setVisibility(View.VISIBLE);
                ((ProductSizeBean) productBean.getProductSizeList().get(0)).setSelected(true);
                productBean.setSelectedSizeBean((ProductSizeBean) productBean.getProductSizeList().get(0));
                setAmount(productViewHolder.binding, productBean, productBean.getCounter(), productBean.getSelectedSizeBean());
            } else {
                productViewHolder.binding.llSize.setVisibility(View.GONE);
            }
        }

        // productdetails is a JSON array of objects. Only objects with a lable key become rows,
        // each pairing lable with data.
        if (productBean.getProductdetails() != null && !productBean.getProductdetails().isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(productBean.getProductdetails());
                List<ProductDetailKeyValueBean> productDetailKeyValueBeansList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("lable")) {
                        productDetailKeyValueBeansList.add(new ProductDetailKeyValueBean(jsonObject.getString("lable"), jsonObject.getString("data")));
                    }
                }
                // The list is assigned only after the whole loop, so a missing data key in any
                // entry throws and discards every row.
                detailKeyValueBeans = productDetailKeyValueBeansList;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // An empty list replaces null so the size checks below can run.
        if (productBean.getProductVariationList() == null) {
            productBean.setProductVariationList(new ArrayList<>());
        }


        // Products with variations show the bundle total. Products without variations show the
        // plain quantity selector.
        if (productBean.getProductVariationList().size() == 0) {
            productViewHolder.binding.llBundlePrice.setVisibility(View.GONE);
            productViewHolder.binding.llDefaultQtySelection.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.binding.llBundlePrice.setVisibility(View.VISIBLE);
            productViewHolder.binding.llDefaultQtySelection.setVisibility(View.GONE);
        }
        // Config overrides run after the default choice, and each later block wins over the
        // earlier ones.
        if (Config.getInstance().hideUIDefaultQtySelection()) {
            productViewHolder.binding.llDefaultQtySelection.setVisibility(View.GONE);
        }
        if (Config.getInstance().showUIBreakDownPrice()) {
            productViewHolder.binding.tvBreakdownPrice.setVisibility(View.VISIBLE);
        } else {
            productViewHolder.binding.tvBreakdownPrice.setVisibility(View.GONE);
        }
        // Forces single-item buying. It also clears the bean's bundle flag, which the variation
        // adapter receives below. Because it runs after the hide flag, it shows
        // llDefaultQtySelection again even when hideUIDefaultQtySelection is set.
        if (Config.getInstance().setFalseBundlePurchase()) {
            productBean.setBundlePurchase(false);
            productViewHolder.binding.llBundlePrice.setVisibility(View.GONE);
            productViewHolder.binding.rvProductVariation.setVisibility(View.GONE);
            productViewHolder.binding.llDefaultQtySelection.setVisibility(View.VISIBLE);
        }
        // Inquiry mode hides the bundle total last, overriding every branch above.
        if (Config.getInstance().isInquiryMode()) {
            productViewHolder.binding.llBundlePrice.setVisibility(View.GONE);
        }


        ProductDetailsAdapter productDetailsAdapter = new ProductDetailsAdapter(context, detailKeyValueBeans);
        productViewHolder.binding.layoutProductDetails.rvProductDetails.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        productViewHolder.binding.layoutProductDetails.rvProductDetails.setAdapter(productDetailsAdapter);

        // The size list is captured in a local so the selection callback can work on it after the
        // bind returns.
        ArrayList finalProductSizeList = productBean.getProductSizeList();
        // On a tap, the entry whose id matches is marked selected and all others are cleared. The
        // tapped bean becomes the selected size when the list holds another entry. The price is
        // then recomputed and the size list redrawn.
        productBean.setProductSizeListAdapter(new ProductSizeListAdapter(context, productBean.getProductSizeList(), new ProductSizeListAdapter.OnSelectionListener() {
            @Override
            public void onSelectionSize(int position, ProductSizeBean productSizeBean) {
                if (productSizeBean != null) {
                    if (finalProductSizeList != null && finalProductSizeList.size() > 0) {
                        for (int i = 0; i < finalProductSizeList.size(); i++) {
                            if (((ProductSizeBean) finalProductSizeList.get(i)).getId() != productSizeBean.getId()) {
                                ((ProductSizeBean) finalProductSizeList.get(i)).setSelected(false);
                                productBean.setSelectedSizeBean(productSizeBean);
                            } else {
                                ((ProductSizeBean) finalProductSizeList.get(i)).setSelected(true);
                            }
                        }
                    }
                    setAmount(productViewHolder.binding, productBean, productBean.getCounter(), productBean.getSelectedSizeBean());
                    productBean.getProductSizeListAdapter().refreshList(finalProductSizeList);
                }
            }
        }));

        productViewHolder.binding.rvProductSize.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        productViewHolder.binding.rvProductSize.setAdapter(productBean.getProductSizeListAdapter());


        if (Config.getInstance().showVariationAsList()) {
            // The category text is read back from the TextView filled earlier in this method, so
            // that fill must come first.
            ProductVariationListAdapter productVariationListAdapter = new ProductVariationListAdapter(context, productBean.getProductVariationList(), productViewHolder.binding.tvCategoryName.getText().toString(), productBean.isBundlePurchase(), (position, productVariationBean) -> {
                // Sum price * qty over all variations with a quantity
                double totalbuldlePrice = 0;
                // Example: prices "5" with qty 2 and "3" with qty 1 give 10 plus 3, so 13 is
                // shown. When no variation has a quantity, 0 is shown.
                if (productBean.getProductVariationList() != null && productBean.getProductVariationList().size() > 0) {
                    for (int i = 0; i < productBean.getProductVariationList().size(); i++) {

                        if (productBean.getProductVariationList().get(i).getQty() != 0) {
                            double vPrice = Double.parseDouble(productBean.getProductVariationList().get(i).getPrice()) * productBean.getProductVariationList().get(i).getQty();
                            if (totalbuldlePrice == 0) {
                                totalbuldlePrice = vPrice;
                            } else {
                                totalbuldlePrice = totalbuldlePrice + vPrice;
                            }
                        }
                    }
                }
                productViewHolder.binding.tvTotalBundlePrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(totalbuldlePrice)));

            });
            productViewHolder.binding.rvProductVariation.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            productViewHolder.binding.rvProductVariation.setAdapter(productVariationListAdapter);
        }


        // The counter cannot exceed the available quantity. With 5 available and a counter of 5,
        // the tap does nothing. Each change redraws the count and the price.
        productViewHolder.binding.ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productBean.getCounter() < productBean.getAvailablequantity()) {
                    productBean.setCounter(productBean.getCounter() + 1);
                    productViewHolder.binding.tvTotalCounts.setText(String.valueOf(productBean.getCounter()));
                    setAmount(productViewHolder.binding, productBean, productBean.getCounter(), productBean.getSelectedSizeBean());
                }
            }
        });
        // The counter cannot go below the minimum order quantity, or below 1 when that is null.
        // With no minimum and a counter of 1, the tap does nothing.
        productViewHolder.binding.ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mininumOrderQuantity = productBean.getMininumOrderQuantity() != null ? productBean.getMininumOrderQuantity() : 1;
                if (productBean.getCounter() > mininumOrderQuantity) {
                    productBean.setCounter(productBean.getCounter() - 1);
                    productViewHolder.binding.tvTotalCounts.setText(String.valueOf(productBean.getCounter()));
                    setAmount(productViewHolder.binding, productBean, productBean.getCounter(), productBean.getSelectedSizeBean());
                }
            }
        });
        // A brochure adds a Product and a Specs tab. Old listeners and tabs are removed first
        // because holders are reused, and without that step tabs and callbacks would pile up.
        if (productBean.getProductbrochure() != null && !productBean.getProductbrochure().isEmpty()) {
            productViewHolder.binding.tabs.setVisibility(View.VISIBLE);
            productViewHolder.binding.tvlblProductdetail.setVisibility(View.GONE);
            productViewHolder.binding.tabs.clearOnTabSelectedListeners();
            productViewHolder.binding.tabs.removeAllTabs();
            productViewHolder.binding.tabs.addTab(productViewHolder.binding.tabs.newTab().setText(StringUtils.getAppKeyValue(R.string.product)));
            productViewHolder.binding.tabs.addTab(productViewHolder.binding.tabs.newTab().setText(StringUtils.getAppKeyValue(R.string.specs)));
            // Tab 0 shows the details list and hides the web view. Every other tab does the
            // reverse.
            productViewHolder.binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        productViewHolder.binding.layoutProductDetails.llProductDetails.setVisibility(View.VISIBLE);
                        productViewHolder.binding.webview.setVisibility(View.GONE);
                    } else {
                        productViewHolder.binding.layoutProductDetails.llProductDetails.setVisibility(View.GONE);
                        productViewHolder.binding.webview.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            setUpWebview(productViewHolder.binding.webview, productBean);
        } else {
            // Without a brochure, the details list and its label are shown and the tabs and web
            // view are hidden.
            productViewHolder.binding.layoutProductDetails.llProductDetails.setVisibility(View.VISIBLE);
            productViewHolder.binding.tvlblProductdetail.setVisibility(View.VISIBLE);
            productViewHolder.binding.webview.setVisibility(View.GONE);
            productViewHolder.binding.tabs.setVisibility(View.GONE);
        }
        // Button taps only forward the bound bean to the listener. This adapter handles none of
        // these actions itself.
        productViewHolder.binding.btnAddTocart.setOnClickListener(v -> {
            onProductSelectListener.onClickAddToCartButton(productBean);
        });

        productViewHolder.binding.tvBreakdownPrice.setOnClickListener(v -> {

            onProductSelectListener.onClickBreakdownPrice(productBean);
        });
        productViewHolder.binding.btnSampleRequestOrder.setOnClickListener(v -> {
            onProductSelectListener.onClickSampleRequestOrderButton(productBean);
        });

        productViewHolder.binding.llMain.ivBack.setOnClickListener(v -> {
            onProductSelectListener.onClickBackButton(productBean);
        });
        productViewHolder.binding.llMain.ivShare.setOnClickListener(v -> {
            onProductSelectListener.onClickShareButton(productBean);
        });
        // Every touch on llayout is consumed by returning true and reported as
        // onTouchSlider(true). The listener is null-checked only here.
        productViewHolder.binding.llayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onProductSelectListener != null) {
                    onProductSelectListener.onTouchSlider(true);
                }
                return true;
            }
        });
    }

    /**
     * Enables JavaScript, turns off built-in zoom controls and overview mode, sets a white
     * background and a fixed user agent. It then loads the brochure only when its name is
     * non-empty.
     */
    public void setUpWebview(TouchyWebView webview_description, ProductBean productBean) {

        WebSettings settings = webview_description.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(false);
        webview_description.setBackgroundColor(ColorConfig.getInstance().getWhiteColor());
        settings.setUserAgentString("Mozilla/6.0 (Windows NT 6.2; WOW64; rv:16.0.1) Gecko/20121011 Firefox/16.0.1");
        if (productBean.getProductbrochure() != null && !productBean.getProductbrochure().isEmpty()) {
            // The brochure file name is appended to a fixed download path.
            String url = "https://api.shop.example/api/containers/productmedia-528356/download/" + productBean.getProductbrochure();
            // The download address is passed as the url parameter of an embedded document viewer
            // page, so the web view renders the file instead of downloading it.
            webview_description.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + url);
        }
    }

    /**
     * Fills the alternate page. It mirrors the standard page for name, price, category,
     * description, media and details, writing each value into both copies of the field. It has no
     * size, variation, bundle or JSON extras handling.
     */
    public void electronicsProductViewBindHolder(ElectronicsProductViewHolder productViewHolder, ProductBean productBean) {
        List<ProductDetailKeyValueBean> detailKeyValueBeans = new ArrayList<>();

        if (productBean != null)
            productViewHolder.binding.llMain.tvTitle.setText("" + productBean.getName());
        else productViewHolder.binding.llMain.tvTitle.setText(StringUtils.getAppKeyValue(context, R.string.product_details));
        if (productBean != null) {
            productViewHolder.binding.tvProductName.setText(productBean.getName());
            productViewHolder.binding.tvProductName1.setText(productBean.getName());
            productViewHolder.binding.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
            productViewHolder.binding.tvProductPrice1.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(productBean.getPrice())));
            if (productBean.getCategory() != null && !productBean.getCategory().getName().isEmpty()) {
                productViewHolder.binding.tvCategoryName.setText(productBean.getCategory().getName());
                productViewHolder.binding.tvCategoryName1.setText(productBean.getCategory().getName());
            } else {
                productViewHolder.binding.tvCategoryName.setText("");
                productViewHolder.binding.tvCategoryName1.setText("");
            }
            if (productBean.getDescription() != null && !Validation.getValidData(productBean.getDescription()).isEmpty()) {
                productViewHolder.binding.llProductDescription.setVisibility(View.VISIBLE);
                productViewHolder.binding.tvProductDescription.setText("" + productBean.getDescription());
            } else {
                productViewHolder.binding.llProductDescription.setVisibility(View.GONE);
            }
        }

        ArrayList<ProductBean.Productmedium> productMediumsList = new ArrayList<>();
        if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
            ProductBean.Productmedium obj = new ProductBean.Productmedium();
            obj.setVideoUrl(true);
            obj.setProductname(productBean.getVideourllink());
            productMediumsList.add(obj);
        }
        if (productBean.getProductmedia() != null)
            productMediumsList.addAll(productBean.getProductmedia());


        // This slider is built without the select listener and, unlike the standard page, has no
        // snapping, arrows or indicator.
        ProductsSliderAdapter slider = new ProductsSliderAdapter(context, productMediumsList);
        productViewHolder.binding.rvProductSlider.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        productViewHolder.binding.rvProductSlider.setAdapter(slider);

        if (productBean.getProductdetails() != null && !productBean.getProductdetails().isEmpty()) {
            try {
                JSONArray jsonArray = new JSONArray(productBean.getProductdetails());
                List<ProductDetailKeyValueBean> productDetailKeyValueBeansList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("lable")) {
                        productDetailKeyValueBeansList.add(new ProductDetailKeyValueBean(jsonObject.getString("lable"), jsonObject.getString("data")));
                    }
                }
                detailKeyValueBeans = productDetailKeyValueBeansList;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ProductDetailsAdapter productDetailsAdapter = new ProductDetailsAdapter(context, detailKeyValueBeans);
        productViewHolder.binding.layoutProductDetails.rvProductDetails.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        productViewHolder.binding.layoutProductDetails.rvProductDetails.setAdapter(productDetailsAdapter);
        // The whole details section is hidden when no rows were parsed, including after a parse
        // error.
        if (detailKeyValueBeans.size() <= 0) {
            productViewHolder.binding.llProductDetail.setVisibility(View.GONE);
        } else {
            productViewHolder.binding.llProductDetail.setVisibility(View.VISIBLE);
        }


        // Same bounds as the standard page, but the price uses the overload without a size, so it
        // is always counter times unit price.
        productViewHolder.binding.ivAddCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (productBean.getCounter() < productBean.getAvailablequantity()) {
                    productBean.setCounter(productBean.getCounter() + 1);
                    productViewHolder.binding.tvTotalCounts.setText(String.valueOf(productBean.getCounter()));
                    setAmount(productViewHolder.binding, productBean, productBean.getCounter());
                }
            }
        });
        productViewHolder.binding.ivDecreaseCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mininumOrderQuantity = productBean.getMininumOrderQuantity() != null ? productBean.getMininumOrderQuantity() : 1;
                if (productBean.getCounter() > mininumOrderQuantity) {
                    productBean.setCounter(productBean.getCounter() - 1);
                    productViewHolder.binding.tvTotalCounts.setText(String.valueOf(productBean.getCounter()));
                    setAmount(productViewHolder.binding, productBean, productBean.getCounter());
                }
            }
        });
        // Tabs are rebuilt on every bind whether or not there is a brochure. setUpWebview still
        // loads a page only when a brochure exists.
        productViewHolder.binding.tabs.clearOnTabSelectedListeners();
        productViewHolder.binding.tabs.removeAllTabs();
        productViewHolder.binding.tabs.addTab(productViewHolder.binding.tabs.newTab().setText(StringUtils.getAppKeyValue(R.string.product)));
        productViewHolder.binding.tabs.addTab(productViewHolder.binding.tabs.newTab().setText(StringUtils.getAppKeyValue(R.string.specs)));
        productViewHolder.binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    productViewHolder.binding.layoutProductDetails.llProductDetails.setVisibility(View.VISIBLE);
                    productViewHolder.binding.webview.setVisibility(View.GONE);
                } else {
                    productViewHolder.binding.layoutProductDetails.llProductDetails.setVisibility(View.GONE);
                    productViewHolder.binding.webview.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setUpWebview(productViewHolder.binding.webview, productBean);
        // The boolean separates the two buttons: true means add to cart, false means buy now.
        productViewHolder.binding.btnAddTocart.setOnClickListener(v -> {
            onProductSelectListener.onClickElectronicsAddToCartButton(true, productBean);
        });
        productViewHolder.binding.btnBuyNow.setOnClickListener(v -> {
            onProductSelectListener.onClickElectronicsAddToCartButton(false, productBean);
        });
        productViewHolder.binding.llMain.ivBack.setOnClickListener(v -> {
            onProductSelectListener.onClickBackButton(productBean);
        });
        productViewHolder.binding.llMain.ivShare.setOnClickListener(v -> {
            onProductSelectListener.onClickShareButton(productBean);
        });
    }

    /**
     * Uses the size amount when a size is given with a non-zero quantity, otherwise the product
     * price. For example, a counter of 3 at price 20 gives 60, and at a size amount of 25 gives
     * 75.
     */
    public final void setAmount(ActivityPfProductdetailsBinding binding, ProductBean item, int counter, ProductSizeBean productSizeBean) {

        double price = item.getPrice();
        double calculatedPrice = 0.0;
        if (productSizeBean != null && productSizeBean.getQty() != 0) {
            calculatedPrice = counter * productSizeBean.getAmount();
        } else {
            calculatedPrice = counter * price;
        }
        binding.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(calculatedPrice)));
    }


    /**
     * Always counter times unit price, written to both price fields. For example, 2 × 19.5 gives
     * 39.0.
     */
    public final void setAmount(ActivityNextviewProductdetailsBinding binding, ProductBean item, int counter) {
        double price = item.getPrice();
        double calculatedPrice = 0.0;
        calculatedPrice = counter * price;
        binding.tvProductPrice.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(calculatedPrice)));
        binding.tvProductPrice1.setText(Utils.getStringWithCurrancySymbol(context, Utils.getCurrencyFormate(calculatedPrice)));


    }


    /**
     * Holder for the alternate page. The constructor does the same one-time theming as the
     * standard holder, plus duplicated fields and the Buy Now button.
     */
    public class ElectronicsProductViewHolder extends RecyclerView.ViewHolder {
        public ActivityNextviewProductdetailsBinding binding;

        public ElectronicsProductViewHolder(ActivityNextviewProductdetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Uses the same FrameLayout params cast and half-screen slider height as the standard
            // holder.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.binding.rvProductSlider.getLayoutParams();
            layoutParams.height = height;
            this.binding.rvProductSlider.setLayoutParams(layoutParams);


            this.binding.tvlblProductdetail.setVisibility(View.GONE);
            this.binding.llMain.ivBack.setVisibility(View.VISIBLE);
            this.binding.llMain.ivBack.setImageResource(R.drawable.ic_back);
            ColorComponents.setIconTint(this.binding.llMain.ivBack, ColorConfig.getInstance().getIconsColor());
            this.binding.llMain.ivThird.setVisibility(View.GONE);
            if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
                this.binding.llMain.ivShare.setVisibility(View.VISIBLE);
            }else {
                this.binding.llMain.ivShare.setVisibility(View.GONE);
            }
            ColorComponents.setIconTint(this.binding.llMain.ivShare, ColorConfig.getInstance().getIconsColor());
            this.binding.llMain.llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
            this.binding.llMain.tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
            this.binding.tvProductName.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.tvProductName1.setTextColor(ColorConfig.getInstance().getSecondaryColor());
            this.binding.tvCategoryName.setTextColor(ColorConfig.getInstance().getCategoryColor());
            this.binding.tvCategoryName1.setTextColor(ColorConfig.getInstance().getCategoryColor());
            this.binding.tvProductPrice.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.tvProductPrice1.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.tvProductDescription.setTextColor(ColorConfig.getInstance().getDescriptionColor());
            this.binding.tvlblProductdetail.setTextColor(ColorConfig.getInstance().getDescriptionColor());
            this.binding.tvlblQty.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.tvTotalCounts.setTextColor(ColorConfig.getInstance().getBlackColor());
            this.binding.btnAddTocart.setTextColor(ColorConfig.getInstance().getButtonTextColor());
            this.binding.btnBuyNow.setTextColor(ColorConfig.getInstance().getButtonTextColor());
            ColorComponents.setBackgroundTint(this.binding.btnAddTocart, ColorConfig.getInstance().getSecondaryColor());
            ColorComponents.setBackgroundTint(this.binding.btnBuyNow, ColorConfig.getInstance().getSecondaryColor());
            this.binding.tabs.setSelectedTabIndicatorColor(ColorConfig.getInstance().getBlackColor());
            this.binding.tvlblProductdetail.setText(StringUtils.getAppKeyValue(R.string.product_details));
            this.binding.btnBuyNow.setText(StringUtils.getAppKeyValue(R.string.buy_now));
            this.binding.tvlblQty.setText(StringUtils.getAppKeyValue(R.string.qty));
            // Inquiry mode hides Buy Now and relabels the other button as add-to-inquiry.
            if (Config.getInstance().isInquiryMode()) {
                this.binding.btnBuyNow.setVisibility(View.GONE);
                this.binding.btnAddTocart.setText(StringUtils.getAppKeyValue(R.string.str_add_to_inquiry));
            } else {
                this.binding.btnBuyNow.setVisibility(View.VISIBLE);
                this.binding.btnAddTocart.setText(StringUtils.getAppKeyValue(R.string.str_add_to_cart));
            }
            // When the page was opened from the cart, the bottom bar with both buttons is hidden.
            if (activity.isFromCart) {
                this.binding.llBottom.setVisibility(View.GONE);
            }
            if (Config.getInstance().isInquiryMode()) {
                this.binding.tvProductPrice.setVisibility(View.INVISIBLE);
                this.binding.tvProductPrice1.setVisibility(View.INVISIBLE);
            } else {
                this.binding.tvProductPrice.setVisibility(View.VISIBLE);
                this.binding.tvProductPrice1.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Callbacks through which the pages hand user actions to the host. Each action callback
     * receives the bound ProductBean.
     */
    public interface OnProductSelectListener {

        void onClickAddToCartButton(ProductBean productBean);

        /**
         * This adapter calls it only with true, from the touch listener on the standard page.
         */
        void onTouchSlider(boolean isTouch);

        /**
         * Called by both buttons on the alternate page: true comes from add-to-cart and false from
         * buy-now.
         */
        void onClickElectronicsAddToCartButton(boolean isFromAddToCart, ProductBean productBean);

        void onClickSampleRequestOrderButton(ProductBean productBean);


        void onClickBreakdownPrice(ProductBean productBean);

        void onClickBackButton(ProductBean productBean);

        void onClickShareButton(ProductBean productBean);

    }
}
