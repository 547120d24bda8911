/*
 * Shows a paged list of orders, or of inquiries when the app config is in inquiry mode, with
 * pull-to-refresh, loading of further pages on scroll, and a bottom-sheet filter whose choices
 * appear as removable chips. On creation it asks the presenter for order statuses and cities, and
 * the status success callback then requests the first page. Each page request goes through
 * getOrderListingApiCall, which picks one of four presenter calls by user role and by whether a
 * filter is active. Each successful page lands in setOrderListing or setOrderListingFilter, which
 * merge it into orderModelList. The shared flags loading and isRefresh, together with
 * filterValues, must be set before a request so that its response is merged correctly.
 */
package com.brisavan.base.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.bean.SelectedFilterBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.adapter.SelectedFiltersAdapter;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Serves as the view for the presenter's callbacks, as the listener for the filter sheet and for
 * chip deletions, and as the click handler for the header icons.
 */
public class OrderListingActivity extends BaseActivity implements View.OnClickListener, BottomSheetOrderFilter.OnBottomSheetFilterOrdersListener, OrderView, SelectedFiltersAdapter.OnFilterSelectionListener {

    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.ivThird)
    public AppCompatImageView ivOrderFilter;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.rvOrderListing)
    public RecyclerView rvOrderListing;
    @BindView(R.id.btnRequestProduct)
    public ButtonRalewayRegular btnRequestProduct;
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    @BindView(R.id.tvNoDataTitle)
    public AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    public AppCompatTextView tvNoDataDescription;
    @BindView(R.id.llMenu)
    public LinearLayout llMenu;
    @BindView(R.id.llHeader)
    public LinearLayout llHeader;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.srEditOrderDetails)
    public SwipeRefreshLayout swipeToRefresh;
    @BindView(R.id.rvFilters)
    public RecyclerView rvFilters;

    /**
     * Kept as a field so the scroll listener can read the child count, the item count and the
     * first visible position.
     */
    public LinearLayoutManager llmOrderListing;
    public OrderListingAdapter orderListingAdapter;
    /**
     * Shared with the adapter and the filter sheet, and replaced as a whole when statuses arrive;
     * it is also used to turn a filtered status id into a chip label.
     */
    public List<OrderStatusModel> orderStatusModelList = new ArrayList<>();
    /**
     * Index in orderModelList of the order whose cancellation is pending; -1 means none, and
     * onSuccessOfCancelOrder does nothing while it holds -1.
     */
    public int posCancel = -1;
    public SelectedFiltersAdapter selectedFilesAdapter;
    /**
     * Chips for the active filters; setFilterArrayDataAdapter replaces this with a new list on
     * every filter change.
     */
    public ArrayList<SelectedFilterBean> arraySelectedFilters = new ArrayList<>();
    public BottomSheetOrderFilter bottomSheetOrderFilter;
    /**
     * True when the scroll listener may request another page. It is cleared when such a request
     * starts and set again on failure; after a success it stays true only if the page came back
     * full with 10 items.
     */
    public boolean loading = true;
    /**
     * When true, the next successful page replaces orderModelList instead of being appended, and
     * the result handlers reset it to false after clearing.
     */
    public boolean isRefresh = false;
    public int pastVisiblesItems;
    public int visibleItemCount, totalItemCount;
    /**
     * Selects the filtered presenter calls in getOrderListingApiCall; applying a filter sets it,
     * and only onClearFilter clears it.
     */
    public boolean isFilter = false;
    /**
     * Criteria sent to the filtered calls and to the sheet; the keys read here are orderStatus,
     * OrderCity, isPriceLowToHigh and isDateAscending.
     */
    public JSONObject filterValues = new JSONObject();
    /**
     * Loaded orders in page order; its size is the skip count for the next page.
     */
    public List<OrderModel> orderModelList = new ArrayList<>();
    /**
     * Cities for the filter sheet and for turning a filtered city id into a chip label; after
     * onSuccessOfCityListing, index 0 holds a placeholder entry.
     */
    public List<CityBean> cityBeanList = new ArrayList<>();
    public OrderPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_listing);
        // Binding must follow setContentView so the bound views exist, and must precede the setup
        // calls below that use them.
        ButterKnife.bind(this);

        setDesignViewsAndColor();
        setHeaderLayout();
        // Runs after setDesignViewsAndColor so its order-specific empty-state texts replace the
        // generic ones set there.
        setNoDataFoundData();
        initializeViewControls();

        // The presenter must exist before the requests below. The order list is not requested here
        // but from onSuccessOfGetOrderStatuses, so if statuses fail, no page loads until a refresh
        // or a restart.
        presenter = new OrderPresenterImpl(this);

        //Get OrderStatuses.
        presenter.getOrderStatuses(this, true);

        //Get all the city listing.
        presenter.getCityListing(this, false);
    }

    /**
     * All colors come from the ColorConfig singleton, so the header and the chip row share the
     * primary color.
     */
    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        rvFilters.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());

        tvNoDataTitle.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNoDataDescription.setTextColor(ColorConfig.getInstance().getBlackColor());

        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found_desc));
    }

    public final void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_found_desc));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The extra is checked and then removed, so the success snackbar shows once rather than on
        // every later resume of the same intent.
        if (getIntent().hasExtra("isEditOrder")
                && getIntent().getBooleanExtra("isEditOrder", false)) {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this,
                    R.string.msg_your_order_updated_successfully),
                    StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
            getIntent().removeExtra("isEditOrder");
        }
    }

    public final void initializeViewControls() {

        llmOrderListing = new LinearLayoutManager(this);
        rvOrderListing.setLayoutManager(llmOrderListing);
        // Tapping an order opens its summary, passing the order id as a string and isOrderList as
        // true.
        orderListingAdapter = new OrderListingAdapter(this, orderModelList, orderStatusModelList, orderModel -> {
            UUID orderId = orderModel.getOrderId();
            startActivitywithAnimation(new Intent(OrderListingActivity.this,
                    OrderSummaryActivity.class).putExtra("ORDER_ID", String.valueOf(orderId))
                    .putExtra("isOrderList", true), false);
        });
        rvOrderListing.setAdapter(orderListingAdapter);

        // The chip row scrolls horizontally; setFilterArrayDataAdapter at the end of this method
        // rebuilds this adapter and layout manager anyway.
        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, getApplicationContext(), this, this);
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        rvFilters.setLayoutManager(categoryLayoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        // Reloads from skip 0 with isRefresh set, so the result replaces the list. No loader is
        // shown because the swipe spinner is already visible, and the result handlers stop that
        // spinner.
        swipeToRefresh.setOnRefreshListener(() -> {
            isRefresh = true;
            getOrderListingApiCall(0, false);
        });

        rvOrderListing.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can reach the end; upward scrolls and calls with dy of 0
                // are ignored.
                if (dy > 0) //check for scroll down
                {
                    visibleItemCount = llmOrderListing.getChildCount();
                    totalItemCount = llmOrderListing.getItemCount();
                    pastVisiblesItems = llmOrderListing.findFirstVisibleItemPosition();
                    if (loading) {
                        // Triggers once the last item is in view. Example: with 10 items, a first
                        // visible position of 3 and 7 visible gives 3+7+1 = 11 > 10, so a page
                        // loads; a first visible position of 2 gives 10, which is not greater, so
                        // it waits.
                        if ((visibleItemCount + pastVisiblesItems + 1) > totalItemCount) {
                            // Clearing loading blocks further triggers while this request is in
                            // flight, and a false isRefresh makes the result append.
                            loading = false;
                            isRefresh = false;
                            Debug.trace("...", "Last Item Wow !");
                            // Posting moves the footer change and the request out of the scroll
                            // callback, where RecyclerView does not allow adapter updates.
                            rvOrderListing.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (orderListingAdapter != null) {
                                        orderListingAdapter.setShowFooter(true);
                                    }
                                    // The skip count equals the items already loaded, for example
                                    // 20 after two full pages.
                                    getOrderListingApiCall(orderModelList.size(), false);
                                }
                            });
                        }
                    }
                }
            }
        });

        setFilterArrayDataAdapter();

    }

    /**
     * Method call Order list api.
     *
     * @param skipItems    - number of items already loaded
     * @param isShowLoader - true/false - boolean
     */
    public final void getOrderListingApiCall(int skipItems, boolean isShowLoader) {
        // Users whose role id is not 2 take the salesman calls. Role 2, and a missing user, take
        // the other pair, with a null user id when there is no user. Every call asks for 10 items
        // after skipItems and passes 2 in inquiry mode, otherwise 0.
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserRoleId() != 2) {
            if (isFilter) {
                // The filtered salesman call carries only filterValues and no user id.
                presenter.getFilterOrderListingSalesman(this, filterValues,
                        Config.getInstance().isInquiryMode() ? 2 : 0, skipItems, 10,
                        isShowLoader);
            } else {
                presenter.getOrderListingSalesman(this, UserModel.getInstance().getUserId(),
                        Config.getInstance().isInquiryMode() ? 2 : 0,
                        skipItems, 10, isShowLoader);
            }
        } else {
            if (isFilter) {
                presenter.getFilterOrderListing(this, filterValues,
                        UserModel.getInstance() != null ? UserModel.getInstance().getUserId() : null,
                        Config.getInstance().isInquiryMode()
                                ? 2 : 0, skipItems,
                        10, isShowLoader);
            } else {
                presenter.getOrderListing(this,
                        UserModel.getInstance() != null ? UserModel.getInstance().getUserId() : null,
                        Config.getInstance().isInquiryMode() ? 2 : 0, skipItems, 10, isShowLoader);
            }
        }
    }

    /**
     * Shows the back and filter icons, tinted with the configured icon color and both routed to
     * onClick, and sets the title according to inquiry mode.
     */
    public final void setHeaderLayout() {
        //Back Arrow Button
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);

        tvTitle.setVisibility(View.VISIBLE);
        if (Config.getInstance().isInquiryMode()) {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_inquiry_list));
        } else {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_orders_list));
        }

        //Filter Button
        ivOrderFilter.setVisibility(View.VISIBLE);
        ivOrderFilter.setImageResource(R.drawable.ic_filter);
        ColorComponents.setIconTint(ivOrderFilter, ColorConfig.getInstance().getIconsColor());
        ivOrderFilter.setOnClickListener(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Coming back to the screen reloads from the start with the loader shown, and the result
        // replaces the list; this is skipped when there is no user or user id.
        isRefresh = true;
        if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
            getOrderListingApiCall(0, true);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivBack) {
            exitActivityWithAnimation();
        } else if (id == R.id.ivThird) {
            bottomSheetOrderFilter = new BottomSheetOrderFilter(cityBeanList);
            bottomSheetOrderFilter.setCancelable(true);
            bottomSheetOrderFilter.setCancelable(true);
            Bundle b = new Bundle();
            b.putString("oldSelectedFilterForOrder", filterValues.toString());
            // The bundle needs the status list itself to be Serializable for this cast to succeed.
            b.putSerializable("orderStatus", (Serializable) orderStatusModelList);
            bottomSheetOrderFilter.setArguments(b);
            bottomSheetOrderFilter.show(getSupportFragmentManager(), bottomSheetOrderFilter.getTag());
        }
    }

    @Override
    public void onClickFilter(JSONObject filterValues) {
        if (bottomSheetOrderFilter.isVisible()) {
            bottomSheetOrderFilter.dismiss();
        }
        isFilter = true;
        this.filterValues = filterValues;

        orderModelList.clear();
        getOrderListingApiCall(0, true);

        setFilterArrayDataAdapter();
    }

    @Override
    public void onClearFilter() {
        if (bottomSheetOrderFilter.isVisible()) {
            bottomSheetOrderFilter.dismiss();
        }
        isFilter = false;
        filterValues = new JSONObject();

        orderModelList.clear();
        getOrderListingApiCall(0, true);

        setFilterArrayDataAdapter();
    }

    @Override
    public void onCancelFilter() {
        if (bottomSheetOrderFilter.isVisible()) {
            bottomSheetOrderFilter.dismiss();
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
    public void onSuccessOfGetOrderStatuses(List<OrderStatusModel> orderStatusModel) {
        orderStatusModelList = orderStatusModel;
        if (orderListingAdapter != null
                && orderStatusModel != null && orderStatusModel.size() > 0) {
            orderListingAdapter.refreshOrderStatusList(orderStatusModel);
        }
        getOrderListingApiCall(orderModelList.size(), true);
    }

    @Override
    public void onFailureOfGetOrderStatuses(String message, int errorCode) {
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfGetOrderListing(List<OrderModel> orderModels) {
        setOrderListing(orderModels);
    }

    @Override
    public void onFailureOfGetOrderListing(String message, int errorCode) {
        loading = true;
        if (null != orderListingAdapter) {
            orderListingAdapter.setShowFooter(false);
        }
        if (swipeToRefresh.isRefreshing()) {
            swipeToRefresh.setRefreshing(false);
        }
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfGetOrderListingSalesman(List<OrderModel> orderModels) {
        setOrderListing(orderModels);
    }

    /**
     * Salesman and filtered failures reuse the same recovery as onFailureOfGetOrderListing.
     */
    @Override
    public void onFailureOfGetFilterOrderListingSalesman(String message, int errorCode) {
        onFailureOfGetOrderListing(message, errorCode);
    }

    @Override
    public void onSuccessOfGetFilterOrderListingSalesman(List<OrderModel> orderModels) {
        setOrderListingFilter(orderModels);
    }

    @Override
    public void onFailureOfGetOrderListingSalesman(String message, int errorCode) {
        onFailureOfGetOrderListing(message, errorCode);
    }

    @Override
    public void onSuccessOfCityListing(List<CityBean> cityBeanList) {
        // The received list is kept and also changed: a placeholder city label is inserted at
        // index 0, shifting every real city by one.
        this.cityBeanList = cityBeanList;
        cityBeanList.add(0, new CityBean(StringUtils.getAppKeyValue(this, R.string.str_city)));
    }

    @Override
    public void onFailureOfCityListing(String message, int errorCode) {
    }

    @Override
    public void onSuccessOfFilteredOrderListing(List<OrderModel> orderModelList) {
        setOrderListingFilter(orderModelList);
    }

    /**
     * Merges filtered pages exactly as setOrderListing does: it replaces the list on refresh and
     * appends otherwise, shows the empty view when nothing is loaded, and sets loading from the
     * page size.
     */
    public final void setOrderListingFilter(List<OrderModel> orderModels) {
        loading = true;
        if (isRefresh) {
            orderModelList.clear();
            isRefresh = false;
        }
        orderModelList.addAll(orderModels);
        if (orderModelList.isEmpty()) {
            llNoDataFound.setVisibility(View.VISIBLE);
            rvOrderListing.setVisibility(View.GONE);
        } else {
            llNoDataFound.setVisibility(View.GONE);
            rvOrderListing.setVisibility(View.VISIBLE);
            // refreshList runs only when there are items; an empty result hides the list instead.
            orderListingAdapter.refreshList(orderModelList);
        }
        // A page shorter than 10 marks the end. For example, 7 results leave loading false, so
        // scrolling requests no more, while 10 results keep it true.
        loading = !((orderModels.size() < 10));

        if (null != orderListingAdapter) {
            orderListingAdapter.setShowFooter(false);
        }

        if (swipeToRefresh.isRefreshing()) {
            swipeToRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onFailureOfFilteredOrderListing(String msg, int res) {
        onFailureOfGetOrderListing(msg, res);
    }

    @Override
    public void onSuccessOfOrderDetails(OrderModel orderModel) {
    }

    @Override
    public void onFailureOfOrderDetails(String msg, int res) {
    }

    @Override
    public void onFailureOfEditOrderDetail(String message, int res) {
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfCancelOrder() {
        // The bounds check skips the update when posCancel is -1 or lies beyond the loaded list,
        // for example after the list was cleared. Otherwise only that one row is marked canceled
        // and redrawn.
        if (posCancel != -1 && orderModelList.size() > posCancel) {
            OrderModel orderModel = orderModelList.get(posCancel);
            orderModel.setOrderStatus(Constant.ORDER_STATUS_CANCELED);
            orderModelList.set(posCancel, orderModel);
            orderListingAdapter.updateList(posCancel);
            if (Config.getInstance().isInquiryMode()) {
                Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this,
                        R.string.msg_your_inquiry_is_successfully_cancel),
                        StringUtils.getAppKeyValue(this, R.string.str_ok), false,
                        false, null);
            } else {
                Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this,
                        R.string.msg_your_order_is_successfully_cancel),
                        StringUtils.getAppKeyValue(this, R.string.str_ok), false,
                        false, null);
            }
        }
    }

    @Override
    public void onFailureOfCancelOrder(String message, int res) {
        // Forgetting the pending position stops a later success from marking this order.
        posCancel = -1;
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    public final void setOrderListing(List<OrderModel> orderModels) {
        loading = true;
        // isRefresh is set by a swipe or a restart, so this page came from skip 0 and older items
        // must go first.
        if (isRefresh) {
            orderModelList.clear();
            isRefresh = false;
        }
        orderModelList.addAll(orderModels);
        if (orderModelList.isEmpty()) {
            llNoDataFound.setVisibility(View.VISIBLE);
            rvOrderListing.setVisibility(View.GONE);
        } else {
            llNoDataFound.setVisibility(View.GONE);
            rvOrderListing.setVisibility(View.VISIBLE);
            orderListingAdapter.refreshList(orderModelList);
        }
        loading = !((orderModels.size() < 10));

        if (null != orderListingAdapter) {
            orderListingAdapter.setShowFooter(false);
        }

        if (swipeToRefresh.isRefreshing()) {
            swipeToRefresh.setRefreshing(false);
        }
    }

    /**
     * Rebuilds the chips from filterValues in the fixed order status, city, price, date, with ids
     * 1, 4, 2 and 3, which onDeleteFilterClick maps back to keys. A new adapter is attached each
     * time because arraySelectedFilters is replaced by a new list.
     */
    public void setFilterArrayDataAdapter() {

        arraySelectedFilters = new ArrayList<>();
        if (filterValues.has("orderStatus")) {
            int orderStatusId = filterValues.optInt("orderStatus");
            String orderStatusName = "";
            // A status chip appears only if the id matches a loaded status; before statuses load,
            // the filter is still sent but no chip is shown.
            if (orderStatusModelList != null && orderStatusModelList.size() > 0) {
                for (int i = 0; i < orderStatusModelList.size(); i++) {
                    if (orderStatusModelList.get(i).getOrderStatusId() == orderStatusId) {
                        orderStatusName = orderStatusModelList.get(i).getOrderStatus();
                        break;
                    }
                }
            }

            if (orderStatusName != null && !orderStatusName.isEmpty()) {
                SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                selectedFilterBean.setFilterid(1);
                selectedFilterBean.setFilterName(orderStatusName + "");
                arraySelectedFilters.add(selectedFilterBean);
            }
        }

        if (filterValues.has("OrderCity")) {
            String cityId = filterValues.optString("OrderCity");
            String cityName = "";
            if (cityBeanList != null && cityBeanList.size() > 0) {
                for (int i = 0; i < cityBeanList.size(); i++) {
                    // City ids are compared as strings, so the stored OrderCity value must equal
                    // the id's toString form.
                    if (cityBeanList.get(i).getCityId() != null
                            && cityBeanList.get(i).getCityId().toString().equals(cityId)) {
                        cityName = cityBeanList.get(i).getCityName();
                        break;
                    }
                }
            }

            if (cityName != null && !cityName.isEmpty()) {
                SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
                selectedFilterBean.setFilterid(4);
                selectedFilterBean.setFilterName(cityName + "");
                arraySelectedFilters.add(selectedFilterBean);
            }
        }

        // Sort chips need no lookup: the key's presence adds a chip, and its boolean value picks
        // the label.
        if (filterValues.has("isPriceLowToHigh")) {
            SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
            selectedFilterBean.setFilterid(2);
            if (filterValues.optBoolean("isPriceLowToHigh")) {
                selectedFilterBean.setFilterName(StringUtils.getAppKeyValue(this,
                        R.string.str_low_to_high) + "");
            } else {
                selectedFilterBean.setFilterName(StringUtils.getAppKeyValue(this,
                        R.string.str_high_to_low) + "");
            }
            arraySelectedFilters.add(selectedFilterBean);
        }

        if (filterValues.has("isDateAscending")) {
            SelectedFilterBean selectedFilterBean = new SelectedFilterBean();
            selectedFilterBean.setFilterid(3);
            if (filterValues.optBoolean("isDateAscending")) {
                selectedFilterBean.setFilterName(StringUtils.getAppKeyValue(this,
                        R.string.str_ascending) + "");
            } else {
                selectedFilterBean.setFilterName(StringUtils.getAppKeyValue(this,
                        R.string.str_descending) + "");
            }
            arraySelectedFilters.add(selectedFilterBean);
        }
        // The chip row is hidden when no chip was produced.
        if (arraySelectedFilters.size() > 0) {
            rvFilters.setVisibility(View.VISIBLE);
        } else {
            rvFilters.setVisibility(View.GONE);
        }

        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters,
                getApplicationContext(), this, this);
        LinearLayoutManager categoryLayoutManager
                = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        rvFilters.setLayoutManager(categoryLayoutManager);
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);
    }

    @Override
    public void onDeleteFilterClick(int pos) {
        // The size check ignores a stale position. Each chip id removes its matching key, after
        // which the list is cleared and reloaded from skip 0 and the chips are rebuilt. isFilter
        // stays true, so removing the last chip still uses the filtered calls with an empty
        // filterValues.
        if (arraySelectedFilters != null && arraySelectedFilters.size() > pos) {
            PrefHelper.getProductFilter("");
            if (arraySelectedFilters.get(pos).getFilterid() == 1) {
                filterValues.remove("orderStatus");
            } else if (arraySelectedFilters.get(pos).getFilterid() == 2) {
                filterValues.remove("isPriceLowToHigh");
            } else if (arraySelectedFilters.get(pos).getFilterid() == 3) {
                filterValues.remove("isDateAscending");
            } else if (arraySelectedFilters.get(pos).getFilterid() == 4) {
                filterValues.remove("OrderCity");
            }
            orderModelList.clear();
            getOrderListingApiCall(0, true);

            setFilterArrayDataAdapter();
        }
    }
}
