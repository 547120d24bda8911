/*
 * Runs the home screen, which shows a banner slider, a horizontal best-selling row and a vertical
 * recently-added list, all filled through a chain of presenter callbacks. onViewCreated builds the
 * views, creates both presenters and requests banners. A banner result, success or failure,
 * requests best-selling products, and that result then requests the latest products, whose
 * callbacks settle the empty-state layout and stop the pull-to-refresh spinner. Swipe-refresh
 * restarts the chain from banners, and onResume restarts it from best-selling when the
 * application's isNeedToRefresh flag is set. Tapping a product opens a detail screen, while the
 * quick-add action opens a variation dialog whose choice goes to DashboardPresenter as an
 * add-to-cart request.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.BaseFragment;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.DashboardPresenter;
import com.brisavan.base.dashboard.DashboardPresenterImpl;
import com.brisavan.base.dashboard.DashboardView;
import com.brisavan.base.dashboard.main.home.best_selling.BestSellingListActivity;
import com.brisavan.base.dashboard.main.home.model.BannerBean;
import com.brisavan.base.dashboard.main.home.presenter.HomePresenter;
import com.brisavan.base.dashboard.main.home.presenter.HomePresenterImpl;
import com.brisavan.base.dashboard.main.home.presenter.HomeView;
import com.brisavan.base.dashboard.main.home.recently_added.RecentlyAddedListActivity;
import com.brisavan.base.dashboard.product_detail.model.ProductDetailKeyValueBean;
import com.brisavan.base.dashboard.product_detail.view.NextviewProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.view.ProductDetailsActivity;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements HomeView for the home data callbacks and DashboardView for the cart callbacks, and
 * handles clicks on the two view-all labels; most DashboardView callbacks are left empty here.
 */
public class HomeFragment extends BaseFragment implements HomeView, DashboardView, View.OnClickListener {

    @BindView(R.id.imageSlider)
    public SliderView imageSlider;

    @BindView(R.id.rvRecentlyAddedProducts)
    public RecyclerView rvRecentlyAddedProducts;

    @BindView(R.id.llRecently)
    public LinearLayout llRecently;

    @BindView(R.id.tvlblRecentlyAdded)
    public AppCompatTextView tvlblRecentlyAdded;

    @BindView(R.id.tvlblBestSellingProducts)
    public AppCompatTextView tvlblBestSellingProducts;

    @BindView(R.id.srHome)
    public SwipeRefreshLayout srHome;

    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;

    @BindView(R.id.llBestSellingProducts)
    public LinearLayout llBestSellingProducts;

    @BindView(R.id.llHeader)
    public FrameLayout llHeader;

    @BindView(R.id.tvrecentlyViewAll)
    public AppCompatTextView tvrecentlyViewAll;

    @BindView(R.id.tvBestSellingViewAll)
    public AppCompatTextView tvBestSellingViewAll;

    @BindView(R.id.rvBestSellingProducts)
    public RecyclerView rvBestSellingProducts;

    /**
     * Created in initViews and given new banners through renewItems in onSuccessGetBanners.
     */
    public SliderAdapter adapter;
    /**
     * Replaced by reference with the presenter's list through a cast to ArrayList, so a list of
     * any other List type would throw ClassCastException.
     */
    public ArrayList<BannerBean> bannerBeanList = new ArrayList<>();

    public RecentProductsAdapter recentProductsAdapter;
    public BestSellingProductsAdapter bestSellingProductsAdapter;
    /**
     * Handed to the recent adapter at construction, then swapped for a new list in
     * onSuccessGetLatestProducts, which passes it to refreshList so the adapter sees the swap.
     */
    public ArrayList<ProductBean> recentProductsBean = new ArrayList<>();

    public ArrayList<ProductBean> arrayBestSellingProducts = new ArrayList<>();

    /**
     * Both presenters are created in onViewCreated; onResume, the refresh listener and the dialog
     * callback rely on them being set by then.
     */
    public HomePresenter presenter;
    public DashboardPresenter dashboardPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /*
     * Note: initialization of the views.
     * */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views and adapters are set up before the presenters exist, so a callback that arrives
        // early always finds the adapters in place.
        setDesignViewsAndColor();
        initViews();
        this.presenter = new HomePresenterImpl(this);
        this.dashboardPresenter = new DashboardPresenterImpl(this);
        // Starts the banner, best-selling and latest chain; this call passes true while the
        // swipe-refresh path passes false; the merchant-setting request runs alongside it and has
        // no callback in this class.
        this.presenter.getBanners(activity, true);
        this.presenter.getMerchantSetting(activity);
    }

    /**
     * Applies the configured title color to both section labels and both view-all labels, and
     * loads their text through StringUtils.getAppKeyValue; requireContext throws if the fragment
     * is not attached.
     */
    public final void setDesignViewsAndColor() {
        tvlblRecentlyAdded.setTextColor(ColorConfig.getInstance().getTitleColor());
        tvlblBestSellingProducts.setTextColor(ColorConfig.getInstance().getTitleColor());
        tvrecentlyViewAll.setTextColor(ColorConfig.getInstance().getTitleColor());
        tvBestSellingViewAll.setTextColor(ColorConfig.getInstance().getTitleColor());

        tvlblRecentlyAdded.setText(StringUtils.getAppKeyValue(requireContext(), R.string.recently_added));
        tvlblBestSellingProducts.setText(StringUtils.getAppKeyValue(requireContext(), R.string.best_selling_products));
        tvrecentlyViewAll.setText(StringUtils.getAppKeyValue(requireContext(), R.string.view_all));
        tvBestSellingViewAll.setText(StringUtils.getAppKeyValue(requireContext(), R.string.view_all));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so later resumes skip the reload until other code
        // sets it again.
        if (MyApplication.getInstance().isNeedToRefresh) {
            MyApplication.getInstance().isNeedToRefresh = false;
            // Restarts from best-selling and skips banners; its success then goes on to fetch the
            // latest products.
            this.presenter.getBestSellingProducts(activity, false);
            activity.getNotificationCounter();
        }
    }

    public final void initViews() {
        activity.setHeader(StringUtils.getAppKeyValue(activity, R.string.app_name));
        tvrecentlyViewAll.setOnClickListener(this);
        tvBestSellingViewAll.setOnClickListener(this);
        // Each section stays hidden until its callback receives a non-empty list.
        llRecently.setVisibility(View.GONE);
        llBestSellingProducts.setVisibility(View.GONE);
        llNoDataFound.setVisibility(View.GONE);

        adapter = new SliderAdapter(activity);

        imageSlider.setSliderAdapter(adapter);
        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM); //set indicator animation
        imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        imageSlider.setAutoCycleDirection(2);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        imageSlider.setScrollTimeInSec(3); //set scroll delay in seconds
        imageSlider.setAutoCycle(true);
        imageSlider.startAutoCycle();
        // The slider stays hidden until onSuccessGetBanners receives at least one banner.
        imageSlider.setVisibility(View.GONE);

        // In the recently-added list, a plain tap opens the detail screen with isRecentlyAdded
        // true, and the quick-add tap opens the variation dialog.
        recentProductsAdapter = new RecentProductsAdapter(activity, recentProductsBean, new RecentProductsAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(ProductBean productBean) {

                onProductSelect(productBean, true);
            }

            @Override
            public void getSelectedProductWS(ProductBean productBean) {
                openProductVariationDialog(productBean, true);
            }
        });
        rvRecentlyAddedProducts.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvRecentlyAddedProducts.setAdapter(recentProductsAdapter);

        // Same wiring as the recent list, but with false, so the detail screen receives source
        // code 4 instead of 3.
        bestSellingProductsAdapter = new BestSellingProductsAdapter(activity, arrayBestSellingProducts, new BestSellingProductsAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(ProductBean productBean) {

                onProductSelect(productBean, false);
            }

            @Override
            public void getSelectedProductWS(ProductBean productBean) {
                openProductVariationDialog(productBean, false);
            }
        });
        rvBestSellingProducts.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvBestSellingProducts.setAdapter(bestSellingProductsAdapter);

        // optional interface for click
        imageSlider.setOnIndicatorClickListener(new DrawController.ClickListener() {
            @Override
            public void onIndicatorClicked(int position) {
                // Only logs the current page; the slider position is not changed here.
                Log.i("GGG", "onIndicatorClicked: " + imageSlider.getCurrentPagePosition());
            }
        });
        // A pull restarts the whole chain from banners; the spinner is stopped by
        // setRefreshingFalse in the banner-failure, best-selling-failure or latest-products
        // callbacks.
        srHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getBanners(activity, false);
                presenter.getMerchantSetting(activity);
            }
        });
    }

    //opens the product detail screen for a product from the recently added or best selling list.
    public void onProductSelect(ProductBean productBean, boolean isRecentlyAdded) {
        // The config picks one of two detail screens; both get the product id as a string and
        // isFromCart false, but only ProductDetailsActivity gets isFromScreen (3 for recently
        // added, 4 for best selling).
        if (Config.getInstance().isRedirectToNextViewProductDetail()) {
            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productBean.getId()));
            bundle.putBoolean("isFromCart", false);

            activity.startActivitywithAnimation(new Intent(activity, NextviewProductDetailsActivity.class).putExtras(bundle), false);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("productID", String.valueOf(productBean.getId()));
            bundle.putBoolean("isFromCart", false);
            bundle.putInt("isFromScreen", isRecentlyAdded ? 3 : 4);

            activity.startActivitywithAnimation(new Intent(activity, ProductDetailsActivity.class).putExtras(bundle), false);
        }
    }

    /**
     * Shows the variation dialog and turns the chosen product and quantity into an add-to-cart
     * request; the price is worked out on the client side in one of several ways, chosen by the
     * product's variation data and the config.
     */
    public final void openProductVariationDialog(ProductBean productBean, boolean isFromRecentlyAddedProduct) {
        CustomDialog.showProductVariationDialog(activity, productBean, new CustomDialog.ProductVariationListener() {
            @Override
            public void onSelected(ProductBean ProductBeanData, int quantity) {

                // The variation path runs only when productvariation is non-null, non-empty and
                // not the literal "[]"; otherwise one of the plain addToCart paths below runs.
                if (ProductBeanData.getProductvariation() != null && !ProductBeanData.getProductvariation().isEmpty() && !ProductBeanData.getProductvariation().equals("[]")) {
                    // Both ids stay null when there is no UserModel instance, and the request is
                    // still sent with nulls.
                    UUID userID = null;
                    UUID userCityId = null;
                    if (UserModel.getInstance() != null) {
                        userID = UserModel.getInstance().getUserId();
                        userCityId = UserModel.getInstance().getUserCityId();
                    }
                    // A bundle purchase, a null variation list or an empty one all send quantity
                    // times price with no detail list; for example, quantity 3 at price 12.5 sends
                    // 37.5.
                    if (ProductBeanData.isBundlePurchase()) {
                        double amiunt = quantity * ProductBeanData.getPrice();
                        dashboardPresenter.addToCartVariation(activity, userID, amiunt, quantity, ProductBeanData, userCityId, "", ProductBeanData.isBundlePurchase(), null, true);
                    } else if (ProductBeanData.getProductVariationList() == null) {
                        double amiunt = quantity * ProductBeanData.getPrice();
                        dashboardPresenter.addToCartVariation(activity, userID, amiunt, quantity, ProductBeanData, userCityId, "", ProductBeanData.isBundlePurchase(), null, true);
                    } else if (ProductBeanData.getProductVariationList().size() == 0) {
                        double amiunt = quantity * ProductBeanData.getPrice();
                        dashboardPresenter.addToCartVariation(activity, userID, amiunt, quantity, ProductBeanData, userCityId, "", ProductBeanData.isBundlePurchase(), null, true);

                    } else {
                        double amount = 0.0;
                        ArrayList<ProductDetailKeyValueBean> arrayListProductDetail = new ArrayList<>();
                        // In size mode only the selected size is priced, using its amount times
                        // the dialog quantity and one detail entry carrying that quantity; a
                        // missing size or one with qty 0 leaves amount at 0.
                        if (Config.getInstance().showVariationAsSize()) {
                            if (ProductBeanData.getSelectedSizeBean() != null && ProductBeanData.getSelectedSizeBean().getQty() != 0) {
                                amount = ProductBeanData.getSelectedSizeBean().getAmount() * quantity;
                                arrayListProductDetail.add(new ProductDetailKeyValueBean("" + quantity, ProductBeanData.getSelectedSizeBean().getStrVariationJson()));

                            }
                        } else {
                            // Otherwise each variation with a non-zero qty adds its own string
                            // price parsed to double times its own qty, and the dialog quantity is
                            // not used; for example, "10" with qty 2 plus "4.5" with qty 1 gives
                            // 24.5 and two detail entries. A price that is not numeric throws
                            // NumberFormatException.
                            if (ProductBeanData.getProductVariationList() != null && ProductBeanData.getProductVariationList().size() > 0) {
                                for (int i = 0; i < ProductBeanData.getProductVariationList().size(); i++) {
                                    if (ProductBeanData.getProductVariationList().get(i).getQty() != 0) {
                                        double amiuntOfVariation = Double.parseDouble(ProductBeanData.getProductVariationList().get(i).getPrice()) * ProductBeanData.getProductVariationList().get(i).getQty();
                                        // Assigning and adding give the same sum here, since the
                                        // amount starts at 0.0.
                                        if (amount == 0.0) {
                                            amount = amiuntOfVariation;
                                        } else {
                                            amount += amiuntOfVariation;
                                        }

                                        arrayListProductDetail.add(new ProductDetailKeyValueBean("" + ProductBeanData.getProductVariationList().get(i).getQty(), ProductBeanData.getProductVariationList().get(i).getStrVariationJson()));


                                    }
                                }
                            }
                        }

                        // A zero total means nothing was selected or priced, so the callback
                        // returns without sending a request or showing a message.
                        if (amount == 0.0) {

                            return;
                        }
                        Log.e("PFDetails", "" + arrayListProductDetail.size());

                        // Sends the summed amount, the dialog quantity and the per-variation
                        // entries, each entry holding a quantity and its variation JSON.
                        dashboardPresenter.addToCartVariation(activity, userID, amount, quantity, ProductBeanData, userCityId, "", ProductBeanData.isBundlePurchase(), arrayListProductDetail, true);


                    }
                } else if (Config.getInstance().isInquiryMode()) {
                    // In inquiry mode a guest sends null user and city ids; a logged-in user sends
                    // UserModel's ids; with neither, nothing is sent.
                    double price = ProductBeanData.getPrice() * quantity;
                    if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                        dashboardPresenter.addToCart(activity, null, price, quantity, ProductBeanData, null, "", true);

                    } else if (UserModel.getInstance() != null) {
                        dashboardPresenter.addToCart(activity, UserModel.getInstance().getUserId(), price, quantity, ProductBeanData, UserModel.getInstance().getUserCityId(), "", true);

                    }

                } else {
                    // Both branches on the product's inquiry flag build the same price and make
                    // the same guest or user call as the inquiry-mode path.
                    if (!ProductBeanData.getInInquiry()) {
                        double price = ProductBeanData.getPrice() * quantity;
                        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                            dashboardPresenter.addToCart(activity, null, price, quantity, ProductBeanData, null, "", true);

                        } else if (UserModel.getInstance() != null) {
                            dashboardPresenter.addToCart(activity, UserModel.getInstance().getUserId(), price, quantity, ProductBeanData, UserModel.getInstance().getUserCityId(), "", true);

                        }
                    } else if (ProductBeanData.getInInquiry()) {
                        double price = ProductBeanData.getPrice() * quantity;
                        if (PrefHelper.getInstance().getBoolean("is_guest_mode", false)) {
                            dashboardPresenter.addToCart(activity, null, price, quantity, ProductBeanData, null, "", true);

                        } else if (UserModel.getInstance() != null) {
                            dashboardPresenter.addToCart(activity, UserModel.getInstance().getUserId(), price, quantity, ProductBeanData, UserModel.getInstance().getUserCityId(), "", true);

                        }
                    }
                }
            }
        });
    }

    /*
     * @Note: on clicks.
     * */
    @Override
    public void onClick(View view) {
        // Both view-all labels clear the stored product filter before opening their list screen.
        switch (view.getId()) {
            case R.id.tvrecentlyViewAll:
                PrefHelper.clearProductFilter();
                activity.startActivitywithAnimation(new Intent(activity, RecentlyAddedListActivity.class), false);
                break;
            case R.id.tvBestSellingViewAll:
                PrefHelper.clearProductFilter();
                activity.startActivitywithAnimation(new Intent(activity, BestSellingListActivity.class), false);
                break;
        }
    }

    /**
     * The no-data layout is hidden only when both lists have items; for example, 5 recent products
     * and 0 best-selling products still show it.
     */
    public void setNoDataFoundLayout() {
        if (llNoDataFound != null) {
            if (recentProductsBean != null && recentProductsBean.size() > 0 && arrayBestSellingProducts != null && arrayBestSellingProducts.size() > 0)
                llNoDataFound.setVisibility(View.GONE);
            else
                llNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onShowProgress() {
        // The spinner is shown and hidden through static BaseActivity methods, not through this
        // fragment's activity instance.
        BaseActivity.showSpinner(activity);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    @Override
    public void onSuccessGetBanners(List<BannerBean> banners) {
        // A null result leaves bannerBeanList null, hides the slider and passes null to
        // renewItems.
        bannerBeanList = (ArrayList<BannerBean>) banners;
        if (imageSlider != null) {
            if (bannerBeanList != null && bannerBeanList.size() > 0) {
                imageSlider.setVisibility(View.VISIBLE);
            } else {
                imageSlider.setVisibility(View.GONE);
            }
        }
        if (adapter != null) {
            adapter.renewItems(bannerBeanList);
        }
        // Continues the chain with false; the banner-failure path passes true instead.
        presenter.getBestSellingProducts(activity, false);
    }

    @Override
    public void onFailureGetBanners(String msg, int code) {
        // A failed banner load still goes on to best-selling and stops the refresh spinner right
        // away.
        presenter.getBestSellingProducts(activity, true);
        setRefreshingFalse();
    }

    @Override
    public void onSuccessOfAddToCart(int cartCount, boolean isInquiry) {
        // The server's cart count is stored first; an inquiry then resets it to 0 and updates the
        // badge locally, while a cart add asks the activity to fetch its counters again.
        Constant.CART_COUNTER = cartCount;
        if (isInquiry) {
            Constant.CART_COUNTER = 0;
            Utils.showSnackBar(activity, llHeader, StringUtils.getAppKeyValue(activity, R.string.str_add_to_inquiry_successfully), StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);
            activity.setCartCounter();
        } else {
            Utils.showSnackBar(activity, llHeader, StringUtils.getAppKeyValue(activity, R.string.str_add_to_cart_successfully), StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);
            activity.getNotificationCounter();
        }

        // After any successful add, best-selling is reloaded, which in turn reloads the latest
        // products.
        presenter.getBestSellingProducts(activity, false);
    }

    @Override
    public void onFailureOfAddToCart(String msg, int code) {
        // Only shows the error; the lists and counters are left as they are.
        Utils.showSnackBar(activity, llHeader, msg, StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);
    }

    /**
     * Generic failures are ignored on this screen.
     */
    @Override
    public void onFailure(String msg, int code, int viewTag) {

    }

    @Override
    public void onSuccessGetLatestProducts(List<ProductBean> productBeanList) {
        // The cast assumes an ArrayList, as in the other list callbacks.
        this.recentProductsBean = (ArrayList<ProductBean>) productBeanList;
        if (recentProductsAdapter != null) {
            recentProductsAdapter.refreshList(this.recentProductsBean);
        }


        if (llRecently != null)
            llRecently.setVisibility(this.recentProductsBean != null && this.recentProductsBean.size() > 0 ? View.VISIBLE : View.GONE);
        // The latest-products callbacks end the chain, so the empty-state check here sees both
        // lists from the current pass.
        setNoDataFoundLayout();
        setRefreshingFalse();
    }

    @Override
    public void onFailureGetLatestProducts(String msg, int code) {
        // On failure the previous recent list is kept, so items loaded earlier stay visible
        // alongside the message.
        Utils.showSnackBar(activity, llHeader, msg, StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);
        if (llRecently != null)
            llRecently.setVisibility(this.recentProductsBean != null && this.recentProductsBean.size() > 0 ? View.VISIBLE : View.GONE);

        setNoDataFoundLayout();
        setRefreshingFalse();
    }

    @Override
    public void onSuccessGetBestSellingProducts(List<ProductBean> productBeanList) {
        // Success fills the row and moves on to the latest products with false.
        this.arrayBestSellingProducts = (ArrayList<ProductBean>) productBeanList;
        if (bestSellingProductsAdapter != null) {
            bestSellingProductsAdapter.refreshList(arrayBestSellingProducts);
        }

        if (llBestSellingProducts != null)
            llBestSellingProducts.setVisibility(this.arrayBestSellingProducts != null && this.arrayBestSellingProducts.size() > 0 ? View.VISIBLE : View.GONE);
        presenter.getLatestProducts(activity, false);
    }

    @Override
    public void onFailureGetBestSellingProducts(String msg, int code) {
        // On failure the previous best-selling list stays visible, and the chain still goes on to
        // the latest products, this time with true.
        if (llBestSellingProducts != null)
            llBestSellingProducts.setVisibility(this.arrayBestSellingProducts != null && this.arrayBestSellingProducts.size() > 0 ? View.VISIBLE : View.GONE);

        Utils.showSnackBar(activity, llHeader, msg, StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);
        presenter.getLatestProducts(activity, true);
        // Stops the spinner before the latest-products request has finished.
        setRefreshingFalse();
    }

    /**
     * The null check covers callbacks that arrive while srHome is not bound.
     */
    public void setRefreshingFalse() {
        if (srHome != null && srHome.isRefreshing())
            srHome.setRefreshing(false);
    }

    /**
     * The remaining DashboardView callbacks do nothing, because this screen only sends add-to-cart
     * requests through DashboardPresenter.
     */
    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {

    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfProductListing(List<ProductBean> productBeanList, boolean isLastPage, int yPosition) {

    }

    @Override
    public void onSuccessOfSubCategoryListingDeepLinking(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onSuccessOfNotificationCounter(int notificationCounter, int cartCounter) {

    }

    @Override
    public void onSuccessOfRequestProduct(UUID productImgId) {

    }

    @Override
    public void onSuccessOfUploadProduct(List<String> uploadedCount, List<ProductBean> failedProductBeans) {

    }

    @Override
    public void onSuccessOfSampleRequest(int status, boolean isApiCall) {

    }

    @Override
    public void onFailureOfSampleRequest(String msg, int code) {

    }

    @Override
    public void onSuccessOfSingleCategory(CategoryBean categoryBean, UUID id) {

    }

    @Override
    public void onFailureOfSingleCategory(String msg, int code) {

    }

    @Override
    public void onSuccessOfSingleProduct(ProductBean categoryBean) {

    }

    @Override
    public void onFailureOfSingleProduct(String msg, int code) {

    }

    @Override
    public void onSuccessOfBrochureList(List<ProductDetailKeyValueBean> merchantBrochureBeansList) {

    }

    @Override
    public void onFailureOfBrochureList(String msg, int code) {

    }
}
