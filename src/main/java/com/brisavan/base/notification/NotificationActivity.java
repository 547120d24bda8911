/*
 * Shows the signed-in user's notifications in a paged list with pull-to-refresh. onCreate binds
 * the views, then sets up the header, colours and empty-state text, and finally the body, which
 * creates the presenter and adapter and requests the first page. Paging state lives in skip,
 * limit, isLoading and isLastPage. The scroll listener asks for the next page when the last row
 * comes into view, and the success callback appends to or replaces the list, recomputes skip and
 * fetches the unread counter. Failures clear the loading state and show a snackbar.
 */
package com.brisavan.base.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.brisavan.base.bean.NotificationBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NotificationActivity extends BaseActivity implements NotificationView, View.OnClickListener {
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.llayout)
    public LinearLayout llayout;
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    @BindView(R.id.rvNotificationListing)
    public RecyclerView rvNotificationListing;
    @BindView(R.id.srNotificationListing)
    public SwipeRefreshLayout srNotificationListing;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.tvNoDataTitle)
    public AppCompatTextView tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    public AppCompatTextView tvNoDataDescription;

    public NotificationPresenter notificationPresenter;
    public NotificationAdapter notificationAdapter;
    public LinearLayoutManager linearLayoutManager;

    public List<NotificationBean> notificationBeanList;
    /**
     * skip is the offset sent with each request and limit the page size; after each success skip
     * equals the number of loaded items.
     */
    public int skip = 0, limit = 10;
    /**
     * Starts true so the scroll listener cannot trigger a load-more before the first page has
     * answered.
     */
    public boolean isLoading = true;
    public boolean isLastPage = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        setHeaderView();
        setDesignViewsAndColor();
        // Must run after setDesignViewsAndColor, which sets the same two text views to the generic
        // no-data strings; this call replaces them with notification-specific text.
        setNoDataFoundData();
        // Runs last because it starts the first request, whose callbacks use the views and adapter
        // configured above.
        setBodyView();
    }

    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());

        tvNoDataTitle.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNoDataDescription.setTextColor(ColorConfig.getInstance().getBlackColor());

        tvNoDataTitle.setText(StringUtils.getAppKeyValue(NotificationActivity.this, R.string.str_no_data_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(NotificationActivity.this, R.string.str_no_data_found_desc));
    }

    public final void setHeaderView() {
        tvTitle.setText(StringUtils.getAppKeyValue(NotificationActivity.this, R.string.str_notification));
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);
    }

    public final void setBodyView() {
        notificationPresenter = new NotificationPresenterImpl(this);

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        notificationBeanList = new ArrayList<>();
        // Later successes may replace the list field with a new list, so the adapter is kept in
        // step explicitly through refreshList rather than through this shared reference.
        notificationAdapter = new NotificationAdapter(this, notificationBeanList);

        rvNotificationListing.setLayoutManager(linearLayoutManager);
        rvNotificationListing.setItemAnimator(new DefaultItemAnimator());
        rvNotificationListing.setAdapter(notificationAdapter);
        rvNotificationListing.addOnScrollListener(recyclerViewOnScrollListener);

        //Set On Swipe Refresh Listener
        srNotificationListing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwipeRefresh(true);
                // Resetting skip makes the request start at offset zero, and passing isLoadMore
                // false makes its result replace the list instead of extending it.
                skip = 0;
                getNotificationListing(false, false);
            }
        });

        getNotificationListing(true, false);
    }

    public final void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(NotificationActivity.this, R.string.str_no_notification_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(NotificationActivity.this, R.string.str_no_notification_found_desc));
    }

    public final void getNotificationListing(boolean isShowProgress, boolean isLoadMore) {
        // Without a user nothing is requested, so the empty state and a snackbar are shown and no
        // callback will follow.
        if (UserModel.getInstance() != null) {
            UUID userId = UserModel.getInstance().getUserId();
            notificationPresenter.getNotificationListing(this, isShowProgress, isLoadMore, userId, skip, limit);
        } else {
            llNoDataFound.setVisibility(View.VISIBLE);
            Utils.showSnackBar(this, llayout, StringUtils.getAppKeyValue(this, R.string.str_no_user_found), StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }

    public RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The last row is in view when first visible position plus visible child count equals
            // the total; for example first 5, 5 visible and 10 total triggers a load, while 4 + 5
            // = 9 does not.
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int pastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            linearLayoutManager.findLastVisibleItemPosition();
            // The two guards block duplicate requests while one is in flight, and block further
            // requests once a short page has marked the end.
            if (!isLoading && !isLastPage) {
                if ((pastVisibleItem + visibleItemCount) == totalItemCount) {
                    if (notificationBeanList == null) {
                        notificationBeanList = new ArrayList<>();
                    }
                    // skip normally already equals the list size; this covers a skip that is still
                    // zero, taking the current size as the offset.
                    if (skip == 0) {
                        skip = notificationBeanList.size();
                    }
                    // isLoading is set before the call so further scroll events during the request
                    // are ignored.
                    isLoading = true;
                    notificationAdapter.setIsLoading(isLoading);
                    notificationAdapter.showFooter();
                    getNotificationListing(false, true);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            exitActivityWithAnimation();
        }
    }

    @Override
    public void onShowProgress() {
        BaseActivity.showSpinner(NotificationActivity.this);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    @Override
    public void onSuccessOfNotificationListing(List<NotificationBean> notificationBeanList, boolean isLoadMore) {
        this.isLoading = false;
        isSwipeRefresh(false);

        // A page of exactly limit items means more may follow; a shorter page, including an empty
        // one, marks the end and hides the footer. With limit 10, a reply of 10 keeps paging and a
        // reply of 7 stops it.
        if (notificationBeanList.size() == limit) {
            isLastPage = false;
        } else {
            isLastPage = true;
            notificationAdapter.hideFooter();
        }

        // A load-more appends to the existing list; any other load adopts the received list as the
        // new one.
        if (isLoadMore)
            this.notificationBeanList.addAll(notificationBeanList);
        else
            this.notificationBeanList = notificationBeanList;
        // skip becomes the total loaded count, for example 10 after the first page and 20 after a
        // second full page.
        this.skip = this.notificationBeanList.size();
        refreshMainList(true);
        // The unread counter is fetched again after each successful listing, and its result is
        // stored in the shared Constant field.
        getNotificationCounter();
    }

    public void getNotificationCounter() {
        if (UserModel.getInstance() != null)
            notificationPresenter.getNotificationCounter(NotificationActivity.this, true, UserModel.getInstance().getUserId());
    }

    @Override
    public void onSuccessOfNotificationCounter(int counter) {
        Constant.NOTIFICATION_UNREAD_COUNTER = counter;
    }

    @Override
    public void onFailure(String msg, int code) {
        this.isLoading = false;
        isSwipeRefresh(false);
        // Hiding the footer removes the loading row; isLastPage is left unchanged, so scrolling to
        // the end again retries the same offset.
        notificationAdapter.hideFooter();
        Utils.showSnackBar(this, llayout, msg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
    }

    public final void refreshMainList(boolean isLoadMoreData) {
        // Empty-state visibility follows the list size after each successful load.
        if (notificationBeanList.size() != 0)
            llNoDataFound.setVisibility(View.GONE);
        else
            llNoDataFound.setVisibility(View.VISIBLE);
        if (isLoadMoreData) {
            notificationAdapter.refreshList(notificationBeanList);
        }
    }

    public final void isSwipeRefresh(boolean isYes) {
        if (isYes) {
            srNotificationListing.setRefreshing(true);
        } else {
            // Only stops the indicator when it is actually running.
            if (srNotificationListing.isRefreshing())
                srNotificationListing.setRefreshing(false);
        }
    }
}
