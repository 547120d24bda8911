/*
 * Lets the user edit the items of an existing order or inquiry passed in through the orderDetail
 * extra. onCreate binds views, then styles the screen, sets the header and empty-state texts and
 * builds the body, which needs the list read from the extra. An EditOrderDetailsAdapter shows the
 * items and calls back through EditOrderFinishListener when a quantity changes or an item is
 * deleted. The activity then sends the adapter's changes and total to the presenter, which answers
 * through the EditOrderView callbacks. Removing the last item cancels the whole order, and a
 * successful cancel leaves the screen.
 */
package com.brisavan.base.orders.editorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.CartUpdateChangesBean;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.orders.OrderListingActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayRegular;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class EditOrderActivity extends BaseActivity implements View.OnClickListener, EditOrderView, EditOrderFinishListener {

    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;

    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;

    @BindView(R.id.rvEditOrderDetails)
    public RecyclerView rvEditOrderDetails;

    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;

    @BindView(R.id.srEditOrderDetails)
    public SwipeRefreshLayout srEditOrderDetails;

    @BindView(R.id.llHeader)
    public LinearLayout llHeader;

    @BindView(R.id.tvPriceCount)
    public TextViewRalewayRegular tvPriceCount;

    @BindView(R.id.tvNoDataTitle)
    public AppCompatTextView tvNoDataTitle;

    @BindView(R.id.tvNoDataDescription)
    public AppCompatTextView tvNoDataDescription;

    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;

    @BindView(R.id.btnRequestProduct)
    public ButtonRalewayRegular btnRequestProduct;

    /**
     * Starts empty and is handed to the adapter in setBodyView; onSuccessOfEditOrderDetail
     * replaces it with the reloaded list.
     */
    public List<OrderDetailModel> orderDetailModelList = new ArrayList<>();
    public EditOrderPresenter presenter;
    public EditOrderDetailsAdapter editOrderDetailsAdapter;
    /**
     * Null when the activity was started without the orderDetail extra; swipe refresh is then
     * ignored.
     */
    public OrderModel orderModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_order);
        ButterKnife.bind(this);

        // Without this extra, orderModel stays null and the adapter starts with the empty default
        // list.
        if (getIntent().hasExtra("orderDetail")) {

            orderModel = (OrderModel) getIntent().getSerializableExtra("orderDetail");

            orderModel.getOrderId();
            // The item list is taken from the passed order, not fetched; the server copy is only
            // loaded on swipe refresh.
            orderDetailModelList = orderModel.getOrderDetailModelList();
        }

        setDesignViewsAndColor();
        setHeaderView();
        setNoDataFoundData();
        setBodyView();
    }

    public final void setDesignViewsAndColor() {

        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        tvPriceCount.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNoDataTitle.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNoDataDescription.setTextColor(ColorConfig.getInstance().getBlackColor());

    }

    public final void setHeaderView() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());

        ivBack.setOnClickListener(this);
        tvTitle.setVisibility(View.VISIBLE);

        if (Config.getInstance().isInquiryMode()) {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_edit_inquiry_detail));
        } else {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_edit_order_detail));
        }
    }

    public final void setNoDataFoundData() {
        // The empty-state view starts hidden; only an empty list after a reload or a removal shows
        // it.
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(EditOrderActivity.this, R.string.str_no_order_items_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(EditOrderActivity.this, R.string.str_no_order_items_found_desc));
    }

    public final void setBodyView() {

        // The presenter is created before the refresh listener can fire and before any adapter
        // callback reaches onQtyUpdateCart or onDeleteCart, which both use it.
        presenter = new EditOrderPresenterImpl(this);
        srEditOrderDetails.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (orderModel != null) {
                    // Clearing changes the list object that was handed to the adapter. The reload
                    // then answers through onSuccessOfEditOrderDetail or
                    // onFailureOfEditOrderDetail, and each of them stops the refresh indicator.
                    orderDetailModelList.clear();
                    presenter.getEditOrderDetails(EditOrderActivity.this, orderModel.getOrderId(), false);
                    // Undoes the empty state so the list is visible again while the reload runs.
                    if (rvEditOrderDetails.getVisibility() == View.GONE) {
                        rvEditOrderDetails.setVisibility(View.VISIBLE);
                        llNoDataFound.setVisibility(View.GONE);
                    }
                    if (editOrderDetailsAdapter != null) {
                        editOrderDetailsAdapter.clearExistingCartChanges();
                    }
                }
            }
        });
        rvEditOrderDetails.setLayoutManager(new LinearLayoutManager(EditOrderActivity.this));
        editOrderDetailsAdapter = new EditOrderDetailsAdapter(EditOrderActivity.this, orderDetailModelList, this);
        rvEditOrderDetails.setAdapter(editOrderDetailsAdapter);

        // The total text is set only outside inquiry mode; setPriceCountVisibility hides the view
        // in that mode anyway.
        setPriceCountVisibility(true);
        if (!Config.getInstance().isInquiryMode()) {
            tvPriceCount.setText(editOrderDetailsAdapter.getSizeAndAmountCount());
        }
    }

    /**
     * Inquiry mode always hides the total, whatever b says; otherwise b decides, for example false
     * once the list has become empty.
     */
    public void setPriceCountVisibility(boolean b) {
        if (Config.getInstance().isInquiryMode()) {
            tvPriceCount.setVisibility(View.GONE);
        } else {
            tvPriceCount.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        }
    }

    @Override
    public void onShowProgress() {
        BaseActivity.showSpinner(EditOrderActivity.this);
    }

    @Override
    public void onHideProgress() {

        BaseActivity.hideSpinner();
    }

    public void updateCartSizeAndAmount() {
        setPriceCountVisibility(true);

        if (!Config.getInstance().isInquiryMode()) {
            tvPriceCount.setText(editOrderDetailsAdapter.getSizeAndAmountCount());
        }
    }

    @Override
    public void onSuccessOfSingleUpdateOrderDetails(boolean isRemoved, int position, boolean isQtyUpdated, int qty, int extra) {

        // The adapter's stored quantity is set first so getSizeAndAmountCount sums the new value.
        if (isQtyUpdated) {
            editOrderDetailsAdapter.setQuantityToData(position, qty);
            setPriceCountVisibility(true);
            if (!Config.getInstance().isInquiryMode()) {
                tvPriceCount.setText(editOrderDetailsAdapter.getSizeAndAmountCount());
            }
        }

        // A position of -1 means no row was removed; any other position indexes
        // orderDetailModelList directly.
        if (isRemoved && position != -1) {
            orderDetailModelList.remove(position);
            // Runs before the empty check, so the adapter gets the shortened list in both
            // branches.
            editOrderDetailsAdapter.refreshList(orderDetailModelList);

            // Example: with one item left, removing position 0 empties the list. The rows and the
            // total are hidden, the empty state is shown, and the presenter is asked to cancel the
            // order with true as the last argument.
            if (orderDetailModelList.isEmpty()) {
                rvEditOrderDetails.setVisibility(View.GONE);
                llNoDataFound.setVisibility(View.VISIBLE);
                setPriceCountVisibility(false);
                // The last item was removed, so the whole order is cancelled
                UUID orderId = orderModel.getOrderId();
                presenter.setCancelOrder(this, orderId, true);
            } else {

                setPriceCountVisibility(true);
                if (!Config.getInstance().isInquiryMode()) {
                    tvPriceCount.setText(editOrderDetailsAdapter.getSizeAndAmountCount());
                }
            }
        }
    }

    @Override
    public void onSuccessOfUpdateOrderDetails(int position) {

    }

    @Override
    public void onFailureOfUpdateOrderDetails(String errorMessage, int code) {
        Utils.showSnackBar(this, llHeader, errorMessage, StringUtils.getAppKeyValue(EditOrderActivity.this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onSuccessOfEditOrderDetail(OrderModel orderModel) {

        // The parameter shadows the orderModel field, so the field keeps the order from the
        // intent, and later updates still use its IDs and shipping price.
        if (orderModel != null) {
            orderDetailModelList = orderModel.getOrderDetailModelList();

            // An empty reload shows the empty state without refreshing the adapter; a non-empty
            // one replaces the adapter's list and the total.
            if (orderDetailModelList.isEmpty()) {
                rvEditOrderDetails.setVisibility(View.GONE);
                llNoDataFound.setVisibility(View.VISIBLE);
                setPriceCountVisibility(false);
            } else {

                setPriceCountVisibility(true);
                editOrderDetailsAdapter.refreshList(orderDetailModelList);
                if (!Config.getInstance().isInquiryMode()) {
                    tvPriceCount.setText(editOrderDetailsAdapter.getSizeAndAmountCount());
                }
            }
        }
        // Runs for a null result too, so the indicator is turned off after every successful reply.
        closeSwipeToRefresh();
    }

    @Override
    public void onFailureOfEditOrderDetail(String errorMessage, int code) {
        Utils.showSnackBar(this, llHeader, errorMessage, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        closeSwipeToRefresh();
    }

    @Override
    public void onSuccessOfCancelOrder() {

        // The message differs by mode. The screen then leaves through onBackPressed. When the
        // cancel followed removal of the last item, the list is empty, so the order listing opens
        // instead of a plain close.
        if (Config.getInstance().isInquiryMode()) {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_your_inquiry_is_successfully_cancel), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        } else {
            Utils.showSnackBar(this, llHeader, StringUtils.getAppKeyValue(this, R.string.msg_your_order_is_successfully_cancel), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
        onBackPressed();
    }

    @Override
    public void onFailureOfCancelOrder(String errorMessage, int code) {
        Utils.showSnackBar(this, llHeader, errorMessage, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    public final void closeSwipeToRefresh() {
        if (srEditOrderDetails.isRefreshing()) {
            srEditOrderDetails.setRefreshing(false);
        }
    }

    @Override
    public void onQtyUpdateCart(int qty) {

        // Needs orderModel, so the activity must have the orderDetail extra. The request takes the
        // IDs and shipping price from the order, the changed items and the total from the adapter,
        // and qty as the adapter passed it.
        UUID orderUserId = orderModel.getOrderUserId();
        UUID orderId = orderModel.getOrderId();
        String shippingPrice = orderModel.getShippingprice();
        List<CartUpdateChangesBean> cartUpdateChanges = editOrderDetailsAdapter.getUpdatedCartDetails();
        double amountCount = editOrderDetailsAdapter.getAmountCount();

        // Order status: 2 in inquiry mode, 0 otherwise
        if (Config.getInstance().isInquiryMode()) {
            presenter.updateOrderDetails(this, orderUserId, orderId, orderModel, amountCount, shippingPrice, 2, cartUpdateChanges, qty, true);
        } else {
            presenter.updateOrderDetails(this, orderUserId, orderId, orderModel, amountCount, shippingPrice, 0, cartUpdateChanges, qty, true);
        }
    }

    @Override
    public void onDeleteCart(int qty) {

        // Builds the same request as onQtyUpdateCart; only the triggering adapter event differs,
        // and the row disappears on screen once the presenter reports isRemoved.
        UUID orderUserId = orderModel.getOrderUserId();
        UUID orderId = orderModel.getOrderId();
        String shippingPrice = orderModel.getShippingprice();
        List<CartUpdateChangesBean> cartUpdateChanges = editOrderDetailsAdapter.getUpdatedCartDetails();
        double amountCount = editOrderDetailsAdapter.getAmountCount();

        if (Config.getInstance().isInquiryMode()) {
            presenter.updateOrderDetails(this, orderUserId, orderId, orderModel, amountCount, shippingPrice, 2, cartUpdateChanges, qty, true);
        } else {
            presenter.updateOrderDetails(this, orderUserId, orderId, orderModel, amountCount, shippingPrice, 0, cartUpdateChanges, qty, true);
        }
    }

    @Override
    public void onBackPressed() {
        // After the last item is removed, or when there were none, the user is sent to
        // OrderListingActivity with isEditOrder false through
        // exitActivityWithAnimationAndClearStack; otherwise the activity just closes with its exit
        // animation.
        if (orderDetailModelList.size() == 0) {
            exitActivityWithAnimationAndClearStack(new Intent(this, OrderListingActivity.class).putExtra("isEditOrder", false));
        } else {
            exitActivityWithAnimation();
        }
    }
}
