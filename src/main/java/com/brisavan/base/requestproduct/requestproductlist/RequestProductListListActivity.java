/*
 * Shows the user's requested products as a paged, swipe-refreshable list, with a date sort order
 * kept in preferences. The activity builds its presenter around itself and gets results through
 * the view callbacks. Each load reads the stored filter and sends the current skip and limit. A
 * successful load either replaces or appends to orderModelList and then sets skip to the list's
 * size, while scrolling asks for the next page whenever isLoading and isLastPage allow it. A
 * bottom sheet edits the stored sort order, and a row of chips above the list shows that order and
 * can remove it.
 */
package com.brisavan.base.requestproduct.requestproductlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.FilterRequestProductBean;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.SelectedFilterBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.dashboard.adapter.SelectedFiltersAdapter;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.requestproduct.requestproductdetail.RequestProductDetailActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RequestProductListListActivity extends BaseActivity implements View.OnClickListener, RequestProductListView, SelectedFiltersAdapter.OnFilterSelectionListener {


    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;

    @BindView(R.id.ivFirst)
    AppCompatImageView ivFilter;

    @BindView(R.id.llHeader)
    LinearLayout llHeader;

    @BindView(R.id.llHeaderMain)
    LinearLayout llHeaderMain;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    @BindView(R.id.srRequestProductList)
    SwipeRefreshLayout srRequestProductList;

    @BindView(R.id.rvRequestProductList)
    RecyclerView rvRequestProductList;

    @BindView(R.id.btnRequestProduct)
    ButtonRalewayRegular btnRequestProduct;

    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;

    @BindView(R.id.rvFilters)
    RecyclerView rvFilters;

    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;

    @BindView(R.id.btnClear)
    AppCompatButton btnClear;

    @BindView(R.id.tvNoDataTitle)
    AppCompatTextView tvNoDataTitle;

    @BindView(R.id.tvNoDataDescription)
    AppCompatTextView tvNoDataDescription;

    @BindView(R.id.tvlblFilterTitle)
    AppCompatTextView tvlblFilterTitle;

    @BindView(R.id.tvlblDate)
    TextViewRalewayMedium tvlblDate;

    @BindView(R.id.cbAscending)
    AppCompatCheckBox cbAscending;

    @BindView(R.id.cbDescending)
    AppCompatCheckBox cbDescending;

    @BindView(R.id.btnOk)
    AppCompatButton btnOk;

    @BindView(R.id.llBottomSheet)
    LinearLayout llBottomSheet;

    private RequestProductListingAdapter requestProductListingAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RequestProductListPresenter requestProductListPresenter;
    BottomSheetDialog dialog;
    BottomSheetBehavior sheetBehavior;
    /**
     * Offset of the next page. It is reset to 0 before every full reload and set to the list size
     * after every successful response.
     */
    public int skip = 0;
    /**
     * Page size. A response with exactly this many rows means another page may exist.
     */
    public int limit = 10;
    /**
     * Starts true, so scrolling cannot start a page load before the first response arrives. Both
     * success and failure clear it.
     */
    boolean isLoading = true;
    /**
     * Set when a response size differs from limit, for example 7 rows out of 10. Paging then stops
     * until a full reload returns a full page again.
     */
    boolean isLastPage = false;
    SelectedFiltersAdapter selectedFilesAdapter;
    /**
     * Shared with the adapter. A full reload swaps it for the response list, and a page load
     * appends the response to it.
     */
    List<OrderModel> orderModelList = new ArrayList<>();
    /**
     * Chips for the active filters. setFilterArrayAdapter rebuilds them from the stored
     * preferences.
     */
    private ArrayList<SelectedFilterBean> arraySelectedFilters = new ArrayList<>();


    /**
     * The content view has to be set before ButterKnife.bind, and binding has to happen before the
     * setup methods touch any bound view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_product_list);
        ButterKnife.bind(this);
        setDesignViewsAndColor();
        initializeHeader();
        initializeBody();

    }


    /**
     * Applies the configured colours and the localized label texts from StringUtils to the header,
     * the empty-state views and the filter sheet labels.
     */
    private void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        rvFilters.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvNoDataTitle.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNoDataDescription.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found_desc));

        btnClear.setText(StringUtils.getAppKeyValue(this, R.string.str_clear));
        tvlblFilterTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_filter));
        tvlblDate.setText(StringUtils.getAppKeyValue(this, R.string.str_date));
        cbAscending.setText(StringUtils.getAppKeyValue(this, R.string.str_ascending));
        btnOk.setText(StringUtils.getAppKeyValue(this, R.string.str_ok));

    }

    /**
     * Wires the back and filter icons to onClick, makes them and the title visible, and tints both
     * icons with the configured icon colour.
     */
    private void initializeHeader() {
        ivFilter.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvTitle.setVisibility(View.VISIBLE);
        ivFilter.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ColorComponents.setIconTint(ivFilter, ColorConfig.getInstance().getIconsColor());
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product_list));


    }

    private void initializeBody() {

        // The behaviour wraps llBottomSheet in the activity layout. The filter dialog's handlers
        // later expand or collapse it.
        sheetBehavior = BottomSheetBehavior.from(llBottomSheet);

        requestProductListPresenter = new RequestProductListPresenterImpl(this);
        // Tapping a row opens the detail screen with the order id as a string extra. Deleting a
        // row goes through the presenter, and a successful delete triggers a full reload.
        requestProductListingAdapter = new RequestProductListingAdapter(this, orderModelList, new RequestProductListingAdapter.OnSelectRequestProductForDetail() {
            @Override
            public void getSelectRequestProduct(OrderModel getOneOrderModel) {

                Intent intent = new Intent(RequestProductListListActivity.this, RequestProductDetailActivity.class);
                intent.putExtra("ORDER_ID", String.valueOf(getOneOrderModel.getOrderId()));
                startActivitywithAnimation(intent, false);

            }

            @Override
            public void onDeleteCart(OrderModel getOneOrderModel) {

                    requestProductListPresenter.deleteRequestProduct(RequestProductListListActivity.this, true, getOneOrderModel.getOrderId());

            }
        });

        srRequestProductList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe restarts from offset 0 without the progress dialog and not as
                // pagination, so the result replaces the whole list.
                isSwipeRefresh(true);
                skip = 0;
                requestProductList(false, false);
            }
        });

        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        rvRequestProductList.setLayoutManager(linearLayoutManager);
        rvRequestProductList.setAdapter(requestProductListingAdapter);

        rvRequestProductList.addOnScrollListener(recyclerViewOnScrollListener);

        selectedFilesAdapter = new SelectedFiltersAdapter(arraySelectedFilters, this, this, this);
        rvFilters.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvFilters.setItemAnimator(new DefaultItemAnimator());
        rvFilters.setAdapter(selectedFilesAdapter);

        // The stored date filter is cleared every time the screen is created, so the list always
        // opens unsorted, and the chips are built from that emptied state.
        clearFilter();
        setFilterArrayAdapter();


        // The first load shows the progress dialog and replaces the list.
        requestProductList(true, false);
    }

    /**
     * Reads the stored filter and asks the presenter for one page at the current skip and limit
     * with listing type 3. When there is no user instance, no request is made and no callback
     * follows.
     */
    private void requestProductList(boolean isProgress, boolean isPagination) {
        FilterRequestProductBean filterRequestProductBean;
        if (UserModel.getInstance() != null) {

            filterRequestProductBean = PrefHelper.getRequestProductFilter("");
            requestProductListPresenter.getRequestProductListing(this, isProgress, isPagination, UserModel.getInstance().getUserId(), 3, filterRequestProductBean, skip, limit);

        }
    }

    public RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

        }

        // Example: with 10 rows loaded, a first visible position of 4 and 6 attached children, 4 +
        // 6 = 10 equals the item count, so the page at skip 10 is requested.
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
            linearLayoutManager.findLastVisibleItemPosition();
            // load the next page once the last item is reached
            if (!isLoading) {
                if (!isLastPage) {
                    if ((pastVisiblesItems + visibleItemCount) == totalItemCount) {

                        if (orderModelList == null) {
                            orderModelList = new ArrayList<>();
                        }
                        // After a success, skip already equals the list size. This only fills it
                        // in when it is still 0.
                        if (skip == 0) {
                            skip = orderModelList.size();
                        }
                        // isLoading is set before the request so that more scroll events while
                        // waiting do not ask for the same page again. The footer shows as a
                        // loading row meanwhile.
                        isLoading = true;
                        requestProductListingAdapter.setShowFooter(isLoading);
                        requestProductList(false, true);

                    }
                }
            }

        }
    };

    /**
     * Header clicks: back leaves with an animation, and the filter icon (id ivFirst) opens the
     * filter sheet.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;

            case R.id.ivFirst:
                openFilterDialog();
                break;


        }
    }

    private void openFilterDialog() {

        showBottomSheetFilterDialog(this, new MainDashboardActivity.clickListener() {
        });

    }

    @Override
    public void onShowProgress() {
        CustomDialog.showLoadDialog(this);
    }

    @Override
    public void onHideProgress() {
        CustomDialog.hideLoadDialog();
    }

    /**
     * Example with limit 10: a page of 10 keeps paging open, while a page of 4 marks the last
     * page. skip then becomes the total list size, for example 10 + 4 = 14.
     */
    @Override
    public void onSuccessOfGetRequestProductListing(List<OrderModel> orderModelArrayList, boolean isPagination) {
        isLoading = false;
        requestProductListingAdapter.hideFooter();
        if (orderModelArrayList.size() == limit) {

            isLastPage = false;


        } else {

            isLastPage = true;
            requestProductListingAdapter.hideFooter();
        }
        if (isPagination) {

            orderModelList.addAll(orderModelArrayList);
        } else {

            // A full reload keeps the response list object itself, which refreshList then hands to
            // the adapter.
            orderModelList = orderModelArrayList;
        }


        skip = orderModelList.size();
        refreshList();

    }


    /**
     * Switches between the empty state and the list, gives the current list to the adapter, hides
     * the footer and ends any swipe animation.
     */
    private void refreshList() {

        if (orderModelList.size() > 0) {
            llNoDataFound.setVisibility(View.GONE);

        } else {
            llNoDataFound.setVisibility(View.VISIBLE);
        }

        requestProductListingAdapter.refreshList(orderModelList);
        requestProductListingAdapter.hideFooter();
        isSwipeRefresh(false);
    }


    /**
     * true starts the refresh spinner. false stops it only if it is running.
     */
    private void isSwipeRefresh(boolean flag) {

        if (flag) {
            srRequestProductList.setRefreshing(true);
        } else if (srRequestProductList.isRefreshing()) {
            srRequestProductList.setRefreshing(false);
        }

    }

    /**
     * Clears isLoading so that scrolling can retry. The list and skip stay unchanged, and the
     * error appears in a snackbar anchored to the header.
     */
    @Override
    public void onFailure(String appErrorMessage, int type) {
        isLoading = false;
        requestProductListingAdapter.hideFooter();
        isSwipeRefresh(false);
        Utils.showSnackBar(this, llHeader, appErrorMessage, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);

    }

    /**
     * After a delete, the list is fetched again from offset 0 with progress instead of the row
     * being removed locally.
     */
    @Override
    public void onSuccessOfDeleteRequestProduct(String responseData) {
        skip = 0;
        requestProductList(true, false);

    }


//---------------Bottom Sheet Filter Dialog ---------------------------------------------------------------------------------------


    public void showBottomSheetFilterDialog(Context context, MainDashboardActivity.clickListener clickListener) {

        // A fresh dialog is built on each open. It cannot be cancelled by touching outside or
        // pressing back, so only close, clear or OK dismiss it.
        dialog = new BottomSheetDialog(context, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.layout_bs_request_product_filter);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // These fields, first bound by ButterKnife, now point at this dialog's views. From here
        // on, the handlers and checkBtnStatus act on the sheet that is currently shown.
        btnOk = dialog.findViewById(R.id.btnOk);
        cbAscending = dialog.findViewById(R.id.cbAscending);
        cbDescending = dialog.findViewById(R.id.cbDescending);
        ivClose = dialog.findViewById(R.id.ivClose);

        btnClear = dialog.findViewById(R.id.btnClear);

        ColorComponents.setBackgroundTint(btnClear, ColorConfig.getInstance().getSecondaryColor());
        btnClear.setTextColor(ColorConfig.getInstance().getButtonTextColor());

        // Ascending and descending exclude each other: checking one unchecks the other. OK stays
        // enabled only while one of them is checked.
        cbAscending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    cbDescending.setChecked(false);
                }
                checkBtnStatus();
            }
        });

        cbDescending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    cbAscending.setChecked(false);
                }

                checkBtnStatus();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three buttons are disabled and then re-enabled 3000 ms later through a
                // Handler, so taps in that window do nothing.
                btnClear.setEnabled(false);
                btnOk.setEnabled(false);
                ivClose.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnClear.setEnabled(true);
                        btnOk.setEnabled(true);
                        ivClose.setEnabled(true);
                    }
                }, 3000);
                // Closing throws away unsaved checkbox changes and leaves the stored filter and
                // the list untouched.
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                dialog.dismiss();
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btnClear.setEnabled(false);
                btnOk.setEnabled(false);
                ivClose.setEnabled(false);

                // Clear empties the stored date, rebuilds the chips and reloads from offset 0 with
                // progress.
                skip = 0;
                clearFilter();
                setFilterArrayAdapter();
                requestProductList(true, false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnClear.setEnabled(true);
                        btnOk.setEnabled(true);
                        ivClose.setEnabled(true);
                    }
                }, 3000);

                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                dialog.dismiss();
            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnClear.setEnabled(false);
                btnOk.setEnabled(false);
                ivClose.setEnabled(false);
                // The checked order is saved to preferences first, because both the chips and the
                // reload read the filter from there.
                skip = 0;
                setCheckBoxStatus();
                setFilterArrayAdapter();
                requestProductList(true, false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnClear.setEnabled(true);
                        btnOk.setEnabled(true);
                        ivClose.setEnabled(true);
                    }
                }, 3000);
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                dialog.dismiss();
            }
        });

        // Expands the activity's sheet behaviour, which the close, clear and OK handlers collapse
        // again.
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }


        // Restores the checkboxes from the stored date: "0" checks ascending and "1" checks
        // descending. The listeners are already attached, so setChecked also enables OK. Any other
        // value leaves both boxes unchecked.
        if (!(PrefHelper.getRequestProductFilter("") == null || PrefHelper.getRequestProductFilter("").toString().equalsIgnoreCase(""))) {
            FilterRequestProductBean filterrequestProductBean = PrefHelper.getRequestProductFilter("");

            if (!filterrequestProductBean.getDate().isEmpty()){
                if (Integer.parseInt(filterrequestProductBean.getDate()) == 0) {

                    cbAscending.setChecked(true);


                } else {


                    if (Integer.parseInt(filterrequestProductBean.getDate()) == 1) {

                        cbDescending.setChecked(true);


                    }

                }
            }
        }
        dialog.show();
    }

    /**
     * Keeps OK enabled only while at least one sort checkbox is checked.
     */
    void checkBtnStatus() {

        if (cbAscending.isChecked() || cbDescending.isChecked()) {

            btnOk.setEnabled(true);


        } else {

            btnOk.setEnabled(false);

        }
    }

    /**
     * Writes the checked order into the stored filter bean as a string and saves it. The new value
     * only affects loads made after this call.
     */
    private void setCheckBoxStatus() {

        boolean isAscending, isDescending;
        int valueAscending, valueDescending;

        isAscending = cbAscending.isChecked();

        if (isAscending) {
            valueAscending = 0;


        } else {
            valueAscending = 0;

        }
        isDescending = cbDescending.isChecked();
        if (isDescending) {
            valueDescending = 1;

        } else {
            valueDescending = 0;

        }

        // 0 = ascending, 1 = descending (also used when nothing is checked)
        int value;
        if (isAscending) {
            value = valueAscending;
        } else if (isDescending) {
            value = valueDescending;
        } else {
            value = 1;
        }


        FilterRequestProductBean filterRequestProductBean = PrefHelper.getRequestProductFilter("");
        filterRequestProductBean.setDate(String.valueOf(value));

        PrefHelper.setRequestProductFilter(filterRequestProductBean);
    }

    /**
     * Empties the date in the stored filter and saves it. It does not reload or refresh the chips,
     * so callers do both afterwards.
     */
    public void clearFilter() {


        FilterRequestProductBean filterrequestProductBean = PrefHelper.getRequestProductFilter("");
        filterrequestProductBean.setDate("");

        PrefHelper.setRequestProductFilter(filterrequestProductBean);
    }


    /**
     * Takes the filter id from the first chip, not from position. Since the date chip is the only
     * one this screen builds, that is the tapped chip. Only id 1, the date, is handled, and then
     * the list reloads from offset 0 and the chips are rebuilt.
     */
    @Override
    public void onDeleteFilterClick(int position) {

        if (arraySelectedFilters != null) {
            if (arraySelectedFilters.size() > 0) {
                FilterRequestProductBean orderCustomerFilterBean = PrefHelper.getRequestProductFilter("");
                int selectedFilerId = arraySelectedFilters.get(0).getFilterid();

                switch (selectedFilerId) {

                    case 1:
                        orderCustomerFilterBean.setDate("");
                        PrefHelper.setRequestProductFilter(orderCustomerFilterBean);
                        break;


                }

                skip = 0;
                requestProductList(true, false);
                setFilterArrayAdapter();
            }

        }
    }

    /**
     * Builds a new chip list on each call and passes it to the adapter. A null stored filter
     * returns early, leaving the adapter and the chip row visibility as they were.
     */
    private void setFilterArrayAdapter() {


        arraySelectedFilters = new ArrayList<>();

        FilterRequestProductBean filterRequestProductBean = PrefHelper.getRequestProductFilter("");
        SelectedFilterBean filterBean;


        if (filterRequestProductBean == null) {
            return;
        }

        if ((filterRequestProductBean.getDate() != null) && (!filterRequestProductBean.getDate().isEmpty())) {

            filterBean = new SelectedFilterBean();

            filterBean.setFilterid(1);

            // "0" is labelled ascending. Any other number, including "1", is labelled descending.
            if (Integer.parseInt(filterRequestProductBean.getDate()) == 0) {
                filterBean.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_ascending));

            } else {
                filterBean.setFilterName(StringUtils.getAppKeyValue(this, R.string.str_descending));

            }

            arraySelectedFilters.add(filterBean);

        }


        // The chip row is hidden when there are no active filters.
        if (arraySelectedFilters.size() > 0) {
            rvFilters.setVisibility(View.VISIBLE);

        } else {
            rvFilters.setVisibility(View.GONE);
        }

        selectedFilesAdapter.refreshList(arraySelectedFilters);

    }


}
