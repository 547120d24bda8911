/*
 * Shows product detail cards in a horizontal list that snaps one card at a time. Intent extras
 * choose how the list is filled: a listing sorted by type 1 or 2, the saved product filter, or a
 * single product fetched by ID. Listing pages come from the dashboard presenter, using the filter
 * stored in preferences plus the shared skip and limit fields. Results come back through the
 * DashboardView callbacks, which append to or replace productBeanList, update skip and isLastPage,
 * and scroll to the requested product. Card buttons route to cart, sample request, price breakdown
 * and share actions, and sharing can download a file before the share sheet opens.
 */
package com.brisavan.base.dashboard.product_detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.sharing.composer.ShareComposer;
import com.sharing.composer.TextMimeType;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.api.DataObserver;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.FilterProductBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PermissionClass;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.product_detail.adapter.DetailProductsAdapter;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.databinding.ActivityProductdetailsBinding;
import com.brisavan.base.utils.CustomLinearLayoutManager;
import com.brisavan.base.utils.FileUtils;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;
import com.brisavan.base.utils.pagination.EndlessRecyclerViewScrollListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

public class ProductDetailsActivity extends BaseActivity implements DashboardView {
    public ActivityProductdetailsBinding binding;

    /**
     * Chooses the start mode in onCreate. Modes 3 and 4 clear the filter and set sort type 1 or 2,
     * mode 5 keeps the saved filter, and any other value loads one product by productID. Mode 5
     * also applies when the intent has no extras.
     */
    public int isFromScreen = 5;
    public boolean isFromCart = false;
    public boolean isFromDeepLink = false;
    /**
     * In listing modes this ID is compared as a string with each returned product ID to pick the
     * scroll position. In single-product mode it is parsed with UUID.fromString, which throws on
     * an empty or malformed value.
     */
    public String productID = "";
    public DetailProductsAdapter adapter;
    /**
     * Starts true, so the scroll listener cannot ask for a page before the first listing callback
     * or onFailure clears it.
     */
    public boolean isLoading = true;
    /**
     * Set when a listing page returns a count other than limit. Always set in single-product mode,
     * so no further pages are requested.
     */
    public boolean isLastPage = false;
    public DashboardPresenter dashboardPresenter;
    /**
     * Offset sent with each listing request. After every listing success it becomes the total list
     * size, so the next page starts after the items already shown.
     */
    public int skip = 0;
    /**
     * Page size. In mode 5 it can be raised to arrayLimit for the first request only; any success
     * that is not a load-more sets it back to 20.
     */
    public int limit = 20;
    public List<ProductBean> productBeanList = new ArrayList<>();
    public UUID userId = null;
    public UUID cityId = null;
    /**
     * Item count passed by the caller. It defaults to limit (20) when the extra is missing, which
     * leaves limit unchanged.
     */
    public int arrayLimit = 0;
    public CustomLinearLayoutManager linearLayoutManager;

    /**
     * False means the adapter's electronics button asked to open the cart after adding.
     * onSuccessOfAddToCart then opens the cart list and sets this back to true.
     */
    public boolean isClickAddToCart = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProductdetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dashboardPresenter = new DashboardPresenterImpl(this);

        Bundle extras = getIntent().getExtras();

        // Without extras, productID stays "" and isFromScreen stays 5, so only the saved-filter
        // listing path runs.
        if (extras != null) {
            productID = extras.getString("productID");
            isFromCart = extras.getBoolean("isFromCart");
            isFromDeepLink = extras.getBoolean(Constant.IS_FROM_DEEP_LINK, false);
            isFromScreen = extras.getInt("isFromScreen", 5);
            arrayLimit = extras.getInt("arrayLimit", limit);
        }
        // If there is no user model, userId and cityId stay null and are passed as null by the
        // variation add-to-cart path.
        if (UserModel.getInstance()!=null) {
            userId = UserModel.getInstance().getUserId();
            cityId = UserModel.getInstance().getUserCityId();
        }
        // The adapter and list must exist before any request, because every result callback writes
        // into them.
        setBodyViews();

        if (isFromScreen == 3) {
            clearFilter();
            FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
            filterProductBean.setSortType(1);
            PrefHelper.setProductFilter(filterProductBean);
            getProductListing(true, false, limit);
        } else if (isFromScreen == 4) {
            clearFilter();
            FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
            filterProductBean.setSortType(2);
            PrefHelper.setProductFilter(filterProductBean);
            getProductListing(true, false, limit);
        } else if (isFromScreen == 5) {
            // Example: a caller that showed 45 items passes arrayLimit 45, so the first request
            // asks for 45 items from skip 0 and the opened product is likely among them.
            // onSuccessOfProductListing then sets limit back to 20.
            if (arrayLimit > limit) {
                limit = arrayLimit;
            }
            // The saved filter is read and written back unchanged, so mode 5 lists with whatever
            // filter the previous screen left.
            FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
            PrefHelper.setProductFilter(filterProductBean);
            getProductListing(true, false, limit);
        } else {
            // Single-product mode. The result arrives in onSuccessOfSingleProduct, or in
            // onFailureOfSingleProduct, which does nothing.
            dashboardPresenter.getSingleProduct(this, UUID.fromString(productID), true);
        }
    }


    public final void setBodyViews() {
        // A fresh list is shared with the adapter. A first-page listing success later replaces
        // this reference and hands the new one to the adapter through refreshList.
        productBeanList = new ArrayList<>();
        // A custom layout manager is used so onTouchSlider can switch off horizontal paging while
        // an inner image slider is being dragged.
        linearLayoutManager = new CustomLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        adapter = new DetailProductsAdapter(this, productBeanList, new DetailProductsAdapter.OnProductSelectListener() {
            @Override
            public void onClickElectronicsAddToCartButton(boolean isClickAddToCartFlag, ProductBean productBean) {
                // The flag is stored before the request, so onSuccessOfAddToCart knows whether to
                // open the cart.
                isClickAddToCart = isClickAddToCartFlag;

                // Products with an inquiry flag are ignored here. Guest mode sends null user and
                // city IDs. If guest mode is off and there is no user model, nothing is sent.
                if (productBean != null && !productBean.getInInquiry()){
                    int quantity = productBean.getCounter();
                    // The line total is unit price times the card counter, e.g. 12.5 × 4 = 50.0.
                    double total = productBean.getPrice() * quantity;

                    if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                        //Guest mode
                        dashboardPresenter.addToCart(ProductDetailsActivity.this, null, total, quantity, productBean, null, "",true);
                    } else if (UserModel.getInstance() != null) {
                        //Registered user
                        dashboardPresenter.addToCart(ProductDetailsActivity.this, UserModel.getInstance().getUserId(), total, quantity, productBean, UserModel.getInstance().getUserCityId(), "",true);
                    }
                }
            }
            // Bundle products, and products with a null or empty variation list, are added as a
            // whole at price × counter with no variation list. Otherwise a total is built from the
            // selected variations.
            public void onClickAddToCartButton(ProductBean productBean) {
                if (productBean != null) {
                    int quantity = productBean.getCounter();
                    if(productBean.isBundlePurchase()){
                        double total = productBean.getPrice() * quantity;
                        dashboardPresenter.addToCartVariation(ProductDetailsActivity.this, userId, total, quantity, productBean, cityId, "",productBean.isBundlePurchase(),null,true);
                    }else {
                        if (productBean.getProductVariationList() == null) {
                            double total = productBean.getPrice() * quantity;
                            dashboardPresenter.addToCartVariation(ProductDetailsActivity.this, userId, total, quantity, productBean, cityId, "", productBean.isBundlePurchase(),null,true);
                        } else {
                            if (productBean.getProductVariationList().size() == 0) {
                                double total = productBean.getPrice() * quantity;
                                dashboardPresenter.addToCartVariation(ProductDetailsActivity.this, userId, total, quantity, productBean, cityId, "", productBean.isBundlePurchase(),null,true);
                            } else {
                                // total stays 0 unless some variation is selected, and that zero
                                // decides the early return below.
                                double total = 0;
                                List<ProductDetailKeyValueBean> arrayVariationList = new ArrayList<>();
                                // Size mode uses only the selected size bean. If its qty is
                                // non-zero, the total is its amount × counter, and one entry is
                                // added, keyed by the counter as text.
                                if (Config.getInstance().showVariationAsSize()) {
                                    if (productBean.getSelectedSizeBean() != null) {
                                        if (productBean.getSelectedSizeBean().getQty() != 0) {
                                            total = productBean.getSelectedSizeBean().getAmount() * quantity;
                                            arrayVariationList.add(new ProductDetailKeyValueBean(quantity + "", productBean.getSelectedSizeBean().getStrVariationJson()));
                                        }
                                    }
                                }else {
                                    // Other modes sum price × qty over each variation with a
                                    // non-zero qty. Example: prices "10.0" with qty 2 and "15.5"
                                    // with qty 1 give 35.5 and two entries. Each price string goes
                                    // through Double.parseDouble, which throws
                                    // NumberFormatException on non-numeric text.
                                    if (productBean.getProductVariationList() != null && productBean.getProductVariationList().size() > 0) {
                                        for (int i = 0; i < productBean.getProductVariationList().size(); i++) {
                                            if (productBean.getProductVariationList().get(i).getQty() != 0) {
                                                double amount = Double.parseDouble(productBean.getProductVariationList().get(i).getPrice()) * productBean.getProductVariationList().get(i).getQty();
                                                if (total == 0)
                                                    total = amount;
                                                else
                                                    total = total + amount;
                                                arrayVariationList.add(new ProductDetailKeyValueBean(productBean.getProductVariationList().get(i).getQty() + "", productBean.getProductVariationList().get(i).getStrVariationJson()));
                                            }
                                        }
                                    }
                                }

                                // With nothing selected, the method returns with no request and no
                                // message.
                                if (total == 0) {
                                    return;
                                } else {
                                    Log.e("PFDetails", "" + arrayVariationList.size());
                                    dashboardPresenter.addToCartVariation(ProductDetailsActivity.this, userId, total, quantity, productBean, cityId, "", productBean.isBundlePurchase(),arrayVariationList,true);
                                }
                            }
                        }
                    }
                }
            }

            // Sample requests go out only for a signed-in user. The request takes its user ID from
            // UserModel, but its city from the cityId field set in onCreate.
            public void onClickSampleRequestOrderButton(ProductBean productBean) {
                if (productBean != null) {
                    int quantity = productBean.getCounter();
                    double total = productBean.getPrice() * quantity;

                    if (UserModel.getInstance() != null) {
                        dashboardPresenter.sampleRequest(ProductDetailsActivity.this,
                                UserModel.getInstance().getUserId(),
                                total, quantity, productBean,
                                cityId, "", true);
                    }
                }
            }

            @Override
            public void onClickBreakdownPrice(ProductBean productBean) {
                CustomDialog.showPriceBreakdown(ProductDetailsActivity.this, productBean,productBean.getProductBreakdownList());
            }

            @Override
            public void onClickBackButton(ProductBean productBean) {
                onBackPressed();
            }

            @Override
            public void onClickShareButton(ProductBean productBean) {
                // With a brochure, a dialog offers option 1, which shares the product link, and
                // option 2, which downloads the brochure and shares it with an empty message.
                // Without a brochure, the link is shared directly.
                if(productBean.getProductbrochure() != null && !productBean.getProductbrochure().isEmpty()){
                    CustomDialog.getInstance().showShareDialog(ProductDetailsActivity.this,option->{
                        if (option == 1) {
                            getShortenUrlAPICall(ProductDetailsActivity.this, productBean, ApiList.getProductShareUrl(productBean.getId().toString()));
                        } else if (option == 2) {
                            String finalFileUrl = "https://api.shop.example/api/containers/productmedia-528356/download/" + productBean.getProductbrochure();
                            isCheckPermissionForDownload("",finalFileUrl);
                        }
                    });
                }else{
                    getShortenUrlAPICall(ProductDetailsActivity.this, productBean, ApiList.getProductShareUrl(productBean.getId().toString()));
                }
            }
            @Override
            public void onTouchSlider(boolean isScroll) {
                // The adapter reports slider touches here, so paging is off while an inner view
                // scrolls and back on afterwards.
                linearLayoutManager.setScrollEnabled(isScroll);
            }
        });
        binding.rvProducts.setLayoutManager(linearLayoutManager);
        binding.rvProducts.setItemAnimator(new DefaultItemAnimator());
        binding.rvProducts.setAdapter(adapter);
        // The snap helper stops each fling on a single card, so the horizontal list behaves like a
        // pager.
        new PagerSnapHelper().attachToRecyclerView(binding.rvProducts);

        // The 3 is passed to the endless-scroll listener as its threshold before onLoadMore fires.
        binding.rvProducts.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager, 3) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The work is posted to the RecyclerView, so the footer and adapter changes run
                // after the current scroll callback rather than during it.
                binding.rvProducts.post(new Runnable() {
                    public void run() {
                        // Both guards stop duplicate or pointless requests. isLoading is cleared
                        // only by a listing success or onFailure.
                        if (!isLoading && !isLastPage) {
                            if (productBeanList == null) {
                                productBeanList = new ArrayList<>();
                            }
                            // If skip was never set by a listing success, the current list size is
                            // used as the offset.
                            if (skip == 0) {
                                skip = productBeanList.size();
                            }
                            Debug.trace("SKIP", String.valueOf(skip));
                            // These are set before the request, so further scroll events are
                            // ignored until a callback resets them.
                            isLoading = true;
                            adapter.setIsLoading(true);
                            adapter.showFooter();
                            getProductListing(false, true, limit);
                        }
                    }
                });
            }
        });
    }

    /**
     * Resets category, subcategory, collection, search text, price flag, price range and sort type
     * in the stored filter. The other fields are written back as loaded.
     */
    public void clearFilter() {
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        filterProductBean.setCategoryId(null);
        filterProductBean.setSubCategoryId(null);
        filterProductBean.setIsPrice("");
        filterProductBean.setStrSearch("");
        filterProductBean.setSortType(0);
        filterProductBean.setCollectionId(null);
        filterProductBean.setMinPrice(0);
        filterProductBean.setMaxPrice(0);
        PrefHelper.setProductFilter(filterProductBean);
    }

    /**
     * The filter is read from preferences on every call, so changes saved in onCreate take effect.
     * The current skip is used as the offset.
     */
    public final void getProductListing(boolean isNeedToShowProgress, boolean isLoadMore, int pageLimit) {
        FilterProductBean filterProductBean = PrefHelper.getProductFilter("");
        dashboardPresenter.getProductListing(this, isNeedToShowProgress, isLoadMore, filterProductBean, skip, pageLimit);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // When opened from a deep link, back starts the main dashboard; otherwise the activity
        // exits with its animation.
        if (isFromDeepLink){
            startActivitywithAnimation(new Intent(this, MainDashboardActivity.class),true);
        }else {
            exitActivityWithAnimation();
        }
    }

    @Override
    public void onShowProgress() {
        showSpinner(this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {

    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList) {

    }

    /**
     * A full page (size equal to the current limit) means more may exist. With limit 20, a page of
     * 20 keeps paging on, while a page of 7 marks the last page and hides the footer. The
     * comparison uses limit before it is reset further down.
     */
    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isLoadmore, int pageNumber) {
        isLoading = false;
        if (productBeanList.size() == limit) {
            this.isLastPage = false;
        } else {
            this.isLastPage = true;
            adapter.hideFooter();
        }
        // Load-more appends to the existing list. A first load instead adopts the presenter's list
        // as productBeanList.
        if (isLoadmore)
            this.productBeanList.addAll(productBeanList);
        else
            this.productBeanList = productBeanList;

        // Example: a first page of 20 plus a load-more page of 20 gives skip 40 for the next
        // request.
        skip = this.productBeanList.size();
        Log.e("DashboardActivity", "onSuccessOfProductListing: " + this.productBeanList.size());
        adapter.refreshList(this.productBeanList);
        // The jump to productID happens only while the list is no bigger than limit, which in
        // practice means the first page. In mode 5, a first page of 45 with limit 45 still
        // qualifies.
        if (this.productBeanList.size() > 0 && this.productBeanList.size() <= limit) {
            for (int i = 0; i < this.productBeanList.size(); i++) {
                if (this.productBeanList.get(i).getId().toString().equals(productID)) {
                    binding.rvProducts.scrollToPosition(i);
                    break;
                }
            }
        }

        // After the enlarged first request, later pages go back to 20. Example: first 45 items,
        // then skip 45 with limit 20.
        if (!isLoadmore){
            limit = 20;
        }

        hideSpinner();
    }

    /**
     * In single-product mode the product is appended and the list is marked as its last page.
     * Paging never starts, because the scroll listener checks isLastPage.
     */
    @Override
    public void onSuccessOfSingleProduct(ProductBean product) {

        if (productBeanList == null) {
            productBeanList = new ArrayList<>();
        }
        this.isLastPage = true;
        adapter.hideFooter();

        productBeanList.add(product);

        adapter.refreshList(productBeanList);
        hideSpinner();
    }

    @Override
    public void onFailureOfSingleProduct(String status, int Code) {

    }

    @Override
    public void onSuccessOfRequestProduct(UUID productRequestId) {

    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID categoryId) {

    }

    @Override
    public void onFailureOfSingleCategory(String status, int code) {

    }

    @Override
    public void onSuccessOfNotificationCounter(int notificationCount, int cartCount) {
        // These values are stored in global constants, where other screens read the counters.
        Constant.NOTIFICATION_UNREAD_COUNTER = notificationCount;
        Constant.CART_COUNTER = cartCount;
    }

    @Override
    public void onFailure(String status, int errorCode, int apiType) {
        // Any API failure clears the loading state and footer but leaves isLastPage as it was, so
        // scrolling near the end can request the page again.
        isLoading = false;
        adapter.setIsLoading(false);
        adapter.hideFooter();
        hideSpinner();
    }

    @Override
    public void onSuccessOfUploadProduct(List<String> fileList, List<ProductBean> productBeanList) {

    }

    @Override
    public void onSuccessOfAddToCart(int cartCount,boolean isInquiribBonly) {

        // The cart count is stored, and the application is flagged so other screens know to
        // reload.
        Constant.CART_COUNTER = cartCount;

        MyApplication.getInstance().isNeedToRefresh = true;
        // Inquiry-only adds set the cart counter to 0 and show the inquiry message. Cart adds show
        // the cart message and open the cart when the electronics button asked for it.
        if(isInquiribBonly) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(this, binding.llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_inquiry_successfully), getString(R.string.str_ok), false, false, null);
        }else{
            Utils.showSnackBar(this, binding.llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_cart_successfully), getString(R.string.str_ok), false, false, null);

            if (!isClickAddToCart) {
                isClickAddToCart = true;
                startActivitywithAnimation(new Intent(this, CartListingActivity.class), false);
            }
        }
    }

    @Override
    public void onFailureOfAddToCart(String status, int responseCode) {
        Utils.showSnackBar(this, binding.llayout, status, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfSampleRequest(int sampleRequestCount,boolean isInquiry) {
        Utils.showSnackBar(this, binding.llayout, StringUtils.getAppKeyValue(this, R.string.str_add_to_sample_request_successfully), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        // After the success message, the screen goes back after 3000 ms through the same back
        // logic, including the deep-link route.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        }, 3000);
    }

    @Override
    public void onFailureOfSampleRequest(String status, int responseCode) {
        Utils.showSnackBar(this, binding.llayout, status, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfBrochureList(List<ProductDetailKeyValueBean> brochureBeanList) {

    }

    @Override
    public void onFailureOfBrochureList(String status, int code) {

    }

    /**
     * @method common api call for shorten url api
     */
    public void getShortenUrlAPICall(Context context, ProductBean productBean, String productUrl) {

        // The product URL is posted to the shorten endpoint, and the spinner stays up until either
        // callback hides it.
        String shortenUrlApi = ApiList.setShortenUrl();
        JSONObject jsonObject = WebserviceConstant.setShortenUrl(productUrl);
        showSpinner(this);
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, shortenUrlApi, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                hideSpinner();
                Type type = new TypeToken<ShortenUrlBean>() {
                }.getType();
                // Gson parses the response text into a ShortenUrlBean.
                ShortenUrlBean shortenUrlBean = MyApplication.getInstance().getGson().fromJson(result.toString(), type);

                // The message starts with the short URL, followed by one line each for name,
                // sizes, price and video link when they are present.
                String message = "" + shortenUrlBean.getShortUrl();
                if (!message.isEmpty()) {
                    message = message + "\n";
                }
                if (productBean.getName() != null && !productBean.getName().isEmpty()) {
                    message = message + "Product Name : " + productBean.getName();
                    message = message + "\n";
                }
                // Size labels are joined with a leading space before each label. Labels "S" and
                // "M" give " S,  M": the first label adds " S", and the second adds ", " then "
                // M".
                if (productBean.getProductSizeList() != null && productBean.getProductSizeList().size() > 0) {
                    StringBuilder sizeListStrings = new StringBuilder();
                    for (int i = 0; i < productBean.getProductSizeList().size(); i++) {
                        // Append a comma and space if not the first item
                        if (sizeListStrings.length() > 0) {
                            sizeListStrings.append(", ");
                        }
                        sizeListStrings.append(" ").append(productBean.getProductSizeList().get(i).getPricelable());
                    }
                    message = message + "Size : " + sizeListStrings;
                    message = message + "\n";
                }
                // The price line is left out in inquiry mode and for prices that are not positive.
                if (!Config.getInstance().isInquiryMode()) {
                    if(productBean.getPrice() != 0 && productBean.getPrice() > 0) {
                        message = message + "Price : " + Utils.getStringWithCurrancySymbol(ProductDetailsActivity.this, Utils.getCurrencyFormate(productBean.getPrice()));
                        message = message + "\n";
                    }
                }
                if (productBean.getVideourllink() != null && !productBean.getVideourllink().isEmpty()) {
                    message = message + "Youtube Link : " + productBean.getVideourllink();
                    message = message + "\n";
                }

                // An empty file array makes the share sheet send text only.
                String[] fileUrl = new String[]{};
                // With media present, the first media file is downloaded and shared along with the
                // message. Otherwise only the text is shared.
                if (productBean.getProductmedia() != null && productBean.getProductmedia().size() > 0){
                    String finalFileUrl = "https://api.shop.example/api/containers/productmedia-528356/download/" + productBean.getProductmedia().get(0).getProductname();
                    isCheckPermissionForDownload(message,finalFileUrl);
                }else {
                    new ShareComposer(context).shareTextWithFile(StringUtils.getAppKeyValue(ProductDetailsActivity.this, R.string.share_via), message, TextMimeType.TEXT,fileUrl);
                }
            }

            @Override
            public void onFailure(String error, int errorCode) {
                hideSpinner();
                Utils.showSnackBar(context, binding.llayout, error, StringUtils.getAppKeyValue(ProductDetailsActivity.this, R.string.str_ok), false, false, null);
            }
        });
    }

    public final void isCheckPermissionForDownload(String message,String fileurl) {
        // The listener is registered before the check, so a grant returned through
        // onRequestPermissionsResult runs downloadAndShare. A denial does nothing.
        PermissionClass.setSuccessListener(new PermissionClass.PermissionListener() {
            @Override
            public void onSuccess() {
                downloadAndShare(message,fileurl);
            }

            @Override
            public void onFailure() {

            }
        });

        // If the storage permission is already held, the download starts at once. Otherwise the
        // system dialog is shown, and the result is handled by the listener above.
        if (!PermissionClass.checkPermission(PermissionClass.getReadWritePermission())) {
            PermissionClass.requestPermission(ProductDetailsActivity.this, PermissionClass.getReadWritePermission(), PermissionClass.PERMISSION_READ_WRITE_EXTERNAL_STORAGE);
        } else {
            downloadAndShare(message,fileurl);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to PermissionClass so the listener registered in
        // isCheckPermissionForDownload can fire.
        PermissionClass.onRequestPermissionsResult(requestCode, permissions, grantResults, ProductDetailsActivity.this);
    }

    /**
     * @method common method to DownloadTask files
     */
    public final void downloadAndShare(String message,String finalFileUrl) {

        // The file goes into the media output directory under the name taken from the URL.
        // requireNonNull throws if no output path is available.
        String outputImagePath = FileUtils.getOutputMediaFilePath();
        Objects.requireNonNull(outputImagePath);
        String downloadPath = outputImagePath; // set-download-path
        String filenameWithExtention = FileUtils.getFileName(finalFileUrl);
        // The download uses one connection. The same path and name are rebuilt in taskEnd and in
        // the already-completed branch to find the file.
        DownloadTask.Builder builder = new DownloadTask.Builder(finalFileUrl, downloadPath, filenameWithExtention)
                .setPassIfAlreadyCompleted(false).setConnectionCount(1);
        // The user's API token is sent as a header, or an empty value when there is no user.
        builder.addHeader("access_token", UserModel.getInstance() != null ? UserModel.getInstance().getUserApiToken() : "");
        builder.addHeader("Connection", "close");
        DownloadTask task = builder.build();
        DownloadListener1 downloadListener = new DownloadListener1() {
            @Override
            public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {

            }

            @Override
            public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {

            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {

            }

            @Override
            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull Listener1Assist.Listener1Model model) {

                // On completion, the downloaded file is shared with the message. On error, the
                // text is shared alone. Other end causes share nothing but still hide the spinner.
                if (cause == EndCause.COMPLETED) {
                    String pathUrlOutPut = FileUtils.getOutputMediaFilePath();
                    Objects.requireNonNull(pathUrlOutPut);
                    String PathWithFileName = pathUrlOutPut + "/" + FileUtils.getFileName(finalFileUrl);
                    Debug.trace("DownLoadFile", "PATH : " + PathWithFileName);
                    String[] fileUrl = new String[]{PathWithFileName};
                    new ShareComposer(ProductDetailsActivity.this).shareTextWithFile(StringUtils.getAppKeyValue(ProductDetailsActivity.this, R.string.share_via), message, TextMimeType.TEXT,fileUrl);
                }else if (cause == EndCause.ERROR) {
                    String[] fileUrl = new String[]{};
                    new ShareComposer(ProductDetailsActivity.this).shareTextWithFile(StringUtils.getAppKeyValue(ProductDetailsActivity.this, R.string.share_via), message, TextMimeType.TEXT,fileUrl);
                }
                hideSpinner();
            }
        };
        // If the file is already complete it is shared at once, with no spinner. If the same task
        // is pending or running, this listener replaces the old one so only this share runs.
        // Otherwise the task is queued.
        if (!StatusUtil.isCompleted(task)) {
            showSpinner(this);
            if (StatusUtil.isSameTaskPendingOrRunning(task)) {
                task.replaceListener(downloadListener);
            } else {
                task.enqueue(downloadListener);
            }
        } else {

            String pathUrlOutPut = FileUtils.getOutputMediaFilePath();
            Objects.requireNonNull(pathUrlOutPut);
            String PathWithFileName = pathUrlOutPut + "/" + FileUtils.getFileName(finalFileUrl);
            Debug.trace("DownLoadFile", "PATH : " + PathWithFileName);
            String[] fileUrl = new String[]{PathWithFileName};
            new ShareComposer(ProductDetailsActivity.this).shareTextWithFile(StringUtils.getAppKeyValue(ProductDetailsActivity.this, R.string.share_via), message, TextMimeType.TEXT,fileUrl);

        }
    }

}
