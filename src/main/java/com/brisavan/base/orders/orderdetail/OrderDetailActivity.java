/*
 * Shows the line items of one order with its total quantity and, when prices apply, its total
 * amount. onCreate binds the views and sets up the header, list and empty state. It then takes an
 * order id from the ORDER_ID extra or from a link URI and asks OrderPresenterImpl for the details.
 * The presenter replies through onSuccessOfOrderDetails, which refills the list shared with
 * OrderDetailAdapter, adds up the total and decides whether the edit and share icons show. The
 * loaded orderModel is what the edit icon passes to EditOrderActivity, and onRestart fetches again
 * so the data is current when the screen comes back. The share icon posts the order link to a
 * shortening endpoint and shares the link that comes back.
 */
package com.brisavan.base.orders.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.brisavan.base.base.Constant;
import com.brisavan.base.bean.CityBean;
import com.brisavan.base.bean.OrderDetailModel;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.OrderStatusModel;
import com.brisavan.base.bean.ShortenUrlBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.orders.OrderPresenter;
import com.brisavan.base.orders.OrderPresenterImpl;
import com.brisavan.base.orders.OrderView;
import com.brisavan.base.orders.editorder.EditOrderActivity;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener, OrderView {

    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;

    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;

    @BindView(R.id.tvQuantity)
    public AppCompatTextView tvQuantity;

    @BindView(R.id.tvTotal)
    public AppCompatTextView tvTotal;

    @BindView(R.id.tvTotalTitle)
    public AppCompatTextView tvTotalTitle;

    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;

    @BindView(R.id.rvOrderDetail)
    public RecyclerView rvOrderDetail;

    @BindView(R.id.llHeader)
    public LinearLayout llHeader;

    @BindView(R.id.ivFirst)
    public AppCompatImageView ivFirst;

    @BindView(R.id.ivShare)
    public AppCompatImageView ivShare;

    @BindView(R.id.tvNoDataTitle)
    public AppCompatTextView tvNoDataTitle;

    @BindView(R.id.tvNoDataDescription)
    public AppCompatTextView tvNoDataDescription;

    /**
     * Created the first time a fetch is started; stays null if neither the extra nor a link
     * supplied an id.
     */
    public OrderPresenter presenter;
    public LinearLayoutManager llmOrderDetailsListManager;
    public OrderDetailAdapter orderDetailAdapter;
    /**
     * This same instance is handed to the adapter in setBodyLayout, so updates clear and refill it
     * rather than replace it.
     */
    public List<OrderDetailModel> orderDetailModelList = new ArrayList<>();
    /**
     * Starts as an empty model, so the edit intent always gets a non-null extra even before any
     * details load.
     */
    public OrderModel orderModel= new OrderModel();
    /**
     * Null until an id arrives from the extra or a link; the share click and the share icon both
     * check it.
     */
    public UUID orderId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        // Binding must come before the setup calls below, because they use the bound view fields.
        ButterKnife.bind(this);

        setHeaderLayout();
        setBodyLayout();
        setNoDataFoundData();


        if (getIntent().hasExtra("ORDER_ID")) {
            // UUID.fromString throws IllegalArgumentException if the extra is not a well-formed
            // UUID string.
            orderId = UUID.fromString(getIntent().getStringExtra("ORDER_ID"));
            presenter = new OrderPresenterImpl(this);
            presenter.getOrderDetails(this,orderId,true);
        }

        // Runs even after the extra branch, so an intent that has both an ORDER_ID extra and a
        // link URI starts two fetches.
        deepLinkingFilterForCategories(getIntent());

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click before an order id is known does nothing.
                if (orderId != null){
                    getShortenUrlAPICall(OrderDetailActivity.this, "https://store.orders.example/o/"+String.valueOf(orderId));
                }
            }
        });


    }

    /**
     * Setup Header layout
     */
    public final void setHeaderLayout() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);
        ivFirst.setOnClickListener(this);

        ivFirst.setImageDrawable(getResources().getDrawable(R.drawable.ic_edit_profile_white_24sdp));

        // toUpperCase() with no argument uses the device's default locale.
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_order_detail).toUpperCase());
    }

    /**
     * Setup Body layout
     */
    public final void setBodyLayout() {
        llmOrderDetailsListManager = new LinearLayoutManager(this);
        rvOrderDetail.setLayoutManager(llmOrderDetailsListManager);

        // The adapter receives the activity's list instance, which onSuccessOfOrderDetails later
        // fills.
        orderDetailAdapter = new OrderDetailAdapter(this, orderDetailModelList);

        rvOrderDetail.setAdapter(orderDetailAdapter);
    }

    /**
     * Setup no data found layout
     */
    public final void setNoDataFoundData() {
        // Hidden until a response shows the order has no items.
        llNoDataFound.setVisibility(View.GONE);

        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_detail_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_order_detail_found_desc));
    }



    @Override
    public void onResume() {
        super.onResume();
        // The extra is removed after the snackbar shows, so later resumes of the same intent do
        // not show it again.
        if (getIntent().hasExtra("isEditOrder")&& getIntent().getBooleanExtra("isEditOrder",false)) {
            Utils.showSnackBar(OrderDetailActivity.this, llHeader, StringUtils.getAppKeyValue(OrderDetailActivity.this, R.string.msg_your_order_updated_successfully), StringUtils.getAppKeyValue(OrderDetailActivity.this, R.string.str_ok), false, false, null);
            getIntent().removeExtra("isEditOrder");
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Fetches the details again on return, for example from EditOrderActivity, with a new
        // presenter each time.
        if (getIntent().hasExtra("ORDER_ID")) {
            orderId = UUID.fromString(getIntent().getStringExtra("ORDER_ID"));
            presenter = new OrderPresenterImpl(this);
            presenter.getOrderDetails(this,orderId,true);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                exitActivityWithAnimation();
                break;
            case R.id.ivFirst:
                // Sends the last loaded orderModel, or the empty one if nothing has loaded yet,
                // together with isOrderDetail set to true.
                startActivitywithAnimation(new Intent(this, EditOrderActivity.class).putExtra("orderDetail",orderModel).putExtra("isOrderDetail",true),true);


                break;
        }
    }

    @Override
    public void onShowProgress() {
        showSpinner(OrderDetailActivity.this);
    }

    @Override
    public void onHideProgress() {
        hideSpinner();
    }

    @Override
    public void onSuccessOfOrderDetails(OrderModel orderModel) {
         // A null model or one with no items goes to the empty state in the else branch.
         if (orderModel!=null && !orderModel.getOrderDetailModelList().isEmpty()) {
            this.orderModel =orderModel;
            // The edit icon is shown only while the order status equals
            // Constant.ORDER_STATUS_PENDING.
            if (orderModel.getOrderStatus() == Constant.ORDER_STATUS_PENDING) {
                ivFirst.setVisibility(View.VISIBLE);
            } else {
                ivFirst.setVisibility(View.GONE);
            }
            // Cleared and refilled in place, because the adapter holds this same list.
            orderDetailModelList.clear();
            orderDetailModelList.addAll(orderModel.getOrderDetailModelList());
            orderDetailAdapter.refreshList(orderDetailModelList);

            llNoDataFound.setVisibility(View.GONE);
            rvOrderDetail.setVisibility(View.VISIBLE);

            // Each item adds quantity times unit price; for example 2 × 10.0 plus 3 × 5.0 gives a
            // total of 35.0.
            double total = 0;
            for (int i = 0; i < orderModel.getOrderDetailModelList().size(); i++) {
                OrderDetailModel orderDetailModel = orderModel.getOrderDetailModelList().get(i);
                total = total + (orderDetailModel.getOrderDetailQuantity() * orderDetailModel.getProductModel().getProductPrice());
            }

            // The price mode of the first item alone decides whether the total and its title show
            // for the whole order.
            if (orderModel.getOrderDetailModelList()!=null && orderModel.getOrderDetailModelList().get(0).getProductModel().getPriceMode()) {
                tvTotal.setText(Utils.getStringWithCurrancySymbol(this, String.format(Locale.ENGLISH, "%1$s", Utils.getCurrencyFormate(total))));
                tvTotal.setVisibility(View.VISIBLE);
                tvTotalTitle.setVisibility(View.VISIBLE);
            }
            else {
                tvTotalTitle.setVisibility(View.GONE);
                tvTotal.setVisibility(View.GONE);
            }
            // Read from the adapter after refreshList, so the count reflects the new items.
            tvQuantity.setText(orderDetailAdapter.getTotalQuantity());
        } else {
             // With no items, the total shows a formatted zero and the quantity shows 0.
             tvTotal.setText(Utils.getStringWithCurrancySymbol(this, String.format(Locale.ENGLISH, Utils.getCurrencyFormate("0"))));
             tvQuantity.setText(String.valueOf(0));


             llNoDataFound.setVisibility(View.VISIBLE);
             rvOrderDetail.setVisibility(View.GONE);
         }

        // Runs after both branches. Share shows only when a user exists, the role id is not 2, an
        // order id is known and the is_share_enabled preference is true.
        if (UserModel.getInstance()!=null && UserModel.getInstance().getUserRoleId()!= 2 && orderId!=null) {
            if (PrefHelper.getInstance().getBoolean("is_share_enabled", false)) {
                ivShare.setVisibility(View.VISIBLE);
            } else {
                ivShare.setVisibility(View.GONE);
            }
        }
        else {
            ivShare.setVisibility(View.GONE);
        }
    }

    /**
     * The callbacks from here to onFailureOfEditOrderDetail belong to OrderView and do nothing on
     * this screen, except onFailureOfOrderDetails.
     */
    @Override
    public void onSuccessOfCityListing(List<CityBean> data) {

    }

    @Override
    public void onSuccessOfGetOrderStatuses(List<OrderStatusModel> data) {

    }

    @Override
    public void onSuccessOfGetOrderListing(List<OrderModel> data) {

    }

    @Override
    public void onSuccessOfFilteredOrderListing(List<OrderModel> data) {

    }

    @Override
    public void onSuccessOfGetFilterOrderListingSalesman(List<OrderModel> data) {

    }

    @Override
    public void onSuccessOfGetOrderListingSalesman(List<OrderModel> data) {

    }

    @Override
    public void onSuccessOfCancelOrder() {

    }

    @Override
    public void onFailureOfCityListing(String message, int errorCode) {

    }

    @Override
    public void onFailureOfGetOrderStatuses(String message, int errorCode) {

    }

    @Override
    public void onFailureOfGetOrderListing(String message, int errorCode) {

    }

    @Override
    public void onFailureOfFilteredOrderListing(String message, int errorCode) {

    }

    @Override
    public void onFailureOfGetFilterOrderListingSalesman(String message, int errorCode) {

    }

    @Override
    public void onFailureOfGetOrderListingSalesman(String message, int errorCode) {

    }

    @Override
    public void onFailureOfOrderDetails(String message, int errorCode) {
        // A failure only shows the message; the list, totals and icons keep whatever the last
        // response set.
        Utils.showSnackBar(this, llHeader, message, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    @Override
    public void onFailureOfCancelOrder(String message, int errorCode) {

    }
    @Override
    public void onFailureOfEditOrderDetail(String message, int errorCode) {

    }

    @Override
    public void onBackPressed() {
        exitActivityWithAnimation();
    }


        /**
         * Acts only when a user instance exists and the intent carries a data URI.
         */
        public void  deepLinkingFilterForCategories(Intent intent) {

            if (UserModel.getInstance()!=null) {
                Uri uri = intent.getData();

                if (intent.getData() != null) {
                    String deepLinkingURL = String.valueOf(uri);
                    String[] separated = deepLinkingURL.split("/");
                    // Takes the last path segment, for example "x" from ".../o/x".
                    String orderId = uri.getLastPathSegment();

                    // Expected form: scheme://host/order/<uuid> or scheme://host/o/<uuid>
                    if (separated[3].compareToIgnoreCase("order") == 0 || separated[3].compareToIgnoreCase("o") == 0) {
                        // The local orderId hides the field of the same name, so the field has to
                        // be set through this.
                        this.orderId = UUID.fromString(orderId);
                        // A presenter already made by the ORDER_ID branch in onCreate is reused
                        // here.
                        if (presenter==null) {
                            presenter = new OrderPresenterImpl(this);
                        }
                            presenter.getOrderDetails(this,this.orderId,true);

                    }

                }
            }
        }



    /**
     * The link passed as shortUrl is sent to the endpoint from ApiList.setShortenUrl as the JSON
     * body built by WebserviceConstant.
     */
    public void getShortenUrlAPICall(final Context context, final String shortUrl) {
        String api_name = ApiList.setShortenUrl();
        JSONObject jsonObject = WebserviceConstant.setShortenUrl(shortUrl);
        // The spinner shows before the request and is hidden in both callbacks.
        showSpinner(this);
        RestClient.getInstance().postJSONObjectRequest(context, Request.Method.POST, api_name, jsonObject, true, new DataObserver() {
            @Override
            public void onSuccess(Object result) {
                hideSpinner();
                // The response is parsed into ShortenUrlBean with the app's shared Gson, and the
                // short link it holds is shared as text.
                ShortenUrlBean shortenUrlBean = MyApplication.getInstance().getGson().fromJson(result.toString(), new TypeToken<ShortenUrlBean>() {}.getType());
                 new ShareComposer(context).shareText(StringUtils.getAppKeyValue(OrderDetailActivity.this,R.string.share_via),shortenUrlBean.getShortUrl(),TextMimeType.TEXT);

            }

            @Override
            public void onFailure(String message, int messageID) {
                hideSpinner();
                // On failure the message shows in a snackbar and nothing is shared.
                Utils.showSnackBar(context, llHeader, message, StringUtils.getAppKeyValue(OrderDetailActivity.this, R.string.str_ok), false, false, null);
            }

        });

    }

}
