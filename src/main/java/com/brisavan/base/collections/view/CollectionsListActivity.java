/*
 * Shows collections in a two-column grid, with paging, pull-to-refresh and an empty-state panel.
 * onCreate inflates the view binding, gets the CollectionsViewModel, styles the header and empty
 * panel, and then calls setBodyView, which connects the adapter and starts the first page load.
 * getCollectionListing asks the view model for the page at skip and limit; its observer either
 * appends to collectionList or replaces it, sets skip to the new size, and hands the list to the
 * adapter. The scroll listener asks for the next page when the last row shows, guarded by
 * isLoading and isLastPage, while pull-to-refresh resets skip to 0 and reloads in replace mode.
 * Tapping a collection that has products opens CatProductListActivity with the bean in a Bundle.
 */
package com.brisavan.base.collections.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonSyntaxException;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.collections.model.CollectionBean;
import com.brisavan.base.collections.viewmodel.CollectionsViewModel;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.databinding.ActivityCollectionsListBinding;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionsListActivity extends BaseActivity implements View.OnClickListener {

    public ActivityCollectionsListBinding binding;
    public CollectionsViewModel viewModel;
    public GridLayoutManager linearLayoutManager;
    public ArrayList<CollectionBean> collectionList = new ArrayList<>();
    public CollectionListAdapter collectionListAdapter;
    /**
     * skip is the number of collections already loaded and is sent as the offset; limit is the
     * page size.
     */
    public int skip = 0;
    public int limit = 10;
    /**
     * Starts true, so scroll events before the first reply cannot start a load-more.
     */
    public boolean isLoading = true;
    public boolean isLastPage = false;
    public String strSearch = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCollectionsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The provider scopes the view model to this activity, so the same instance comes back
        // after a configuration change.
        viewModel = new ViewModelProvider(this).get(CollectionsViewModel.class);
        setDesignViewsAndColor();
        setHeaderView();
        setNoDataFoundData();
        setBodyView();
    }

    /**
     * Set Design Attribute colors and application action bar
     */
    public final void setDesignViewsAndColor() {
        binding.toolbarBinding.llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        binding.toolbarBinding.tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        binding.llNoDataFoundBinding.tvNoDataTitle.setTextColor(ColorConfig.getInstance().getBlackColor());
        binding.llNoDataFoundBinding.tvNoDataDescription.setTextColor(ColorConfig.getInstance().getBlackColor());
    }

    public final void setHeaderView() {
        binding.toolbarBinding.tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.collections));
        binding.toolbarBinding.ivBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(binding.toolbarBinding.ivBack, ColorConfig.getInstance().getIconsColor());
        binding.toolbarBinding.ivBack.setOnClickListener(this);
    }

    /**
     * Set up the collection list
     */
    public final void setBodyView() {
        linearLayoutManager = new GridLayoutManager(this, 2);
        collectionList = new ArrayList<>();
        collectionListAdapter = new CollectionListAdapter(this, collectionList, new CollectionListAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(CollectionBean collectionBean) {
                // Only a non-null collection with a positive product count opens the product list;
                // other taps are ignored. The stored product filter is cleared before the screen
                // opens.
                if (collectionBean != null && collectionBean.getCollectionNoofproducts()>0) {
                    PrefHelper.clearProductFilter();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("collectionBean", collectionBean);
                    bundle.putBoolean("isFromCollectionList", true);
                    Intent intent = new Intent(CollectionsListActivity.this, CatProductListActivity.class).putExtras(bundle);
                    startActivitywithAnimation(intent, false);
                }
            }
        });
        binding.rvCategoryListing.setLayoutManager(linearLayoutManager);
        binding.rvCategoryListing.setAdapter(collectionListAdapter);
        binding.rvCategoryListing.setItemAnimator(new DefaultItemAnimator());
        binding.rvCategoryListing.addOnScrollListener(recyclerViewOnScrollListener);

        binding.srCollectionListing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            //setOnRefreshListener on SwipeRefreshLayout
            @Override
            public void onRefresh() {
                // Shows the refresh indicator and resets the offset. The load runs with isLoadMore
                // false, so the reply replaces the list instead of being appended.
                isSwipeRefresh(true);
                collectionList = new ArrayList<>();
                skip = 0;
                getCollectionListing(false, false);
            }
        });
        // The first load shows the blocking spinner; refresh and load-more do not.
        getCollectionListing(true, false);
    }

    public final void setNoDataFoundData() {
        binding.llNoDataFoundBinding.llNoDataFound.setVisibility(View.GONE);
        binding.llNoDataFoundBinding.tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_collections_found));
        binding.llNoDataFoundBinding.tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_collections_found_desc));
    }

    /**
     * Load collection list
     *
     * @param isShowProgress show progress
     * @param isLoadMore     load more data
     */
    public final void getCollectionListing(boolean isShowProgress, final boolean isLoadMore) {
        if (isShowProgress)
            showSpinner(CollectionsListActivity.this);
        // Each call observes a new LiveData tied to this activity's lifecycle, so its observer
        // runs once for that request's result.
        viewModel.getCollections(this, strSearch, skip, limit).observe(this, model -> {
            hideSpinner();
            isSwipeRefresh(false);
            // On error the loading flag is cleared and the footer is hidden, so scrolling can try
            // again, and the message appears in a snackbar.
            if (model.isError()) {
                isLoading = false;
                collectionListAdapter.hideFooter();
                Utils.showSnackBar(this, binding.llayout, model.getErrorMsg(), StringUtils.getAppKeyValue(R.string.str_ok), false, false, null);
            } else {
                List<CollectionBean> temp = new ArrayList<>();
                try {
                    // On success the payload is the list that the repository built from the "data"
                    // array.
                    temp = (ArrayList<CollectionBean>) model.getResponse();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                isLoading = false;
                isSwipeRefresh(false);
                // A full page means more may remain. With a limit of 10, receiving 10 keeps paging
                // on, while receiving 7 marks the last page and hides the footer.
                if (temp.size() == limit) {
                    isLastPage = false;
                } else {
                    isLastPage = true;
                    collectionListAdapter.hideFooter();
                }
                // Load-more appends the new page to the existing list; the first load and refresh
                // replace the list with the page they receive.
                if (isLoadMore) {
                    collectionList.addAll(temp);
                } else {
                    collectionList = (ArrayList<CollectionBean>) temp;
                }
                // The next offset equals the count loaded so far; for example, after pages of 10
                // and 7, skip is 17.
                skip = collectionList.size();
                refreshMainList(true);
            }
        });
    }

    /**
     * Handles the back icon click
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            exitActivityWithAnimation();
        }
    }

    /**
     * Manage list data refresh
     */
    public final void refreshMainList(boolean isRefreshAdapter) {
        // The empty-state panel is shown only when no collections are loaded.
        if (collectionList.size() != 0) {
            binding.llNoDataFoundBinding.llNoDataFound.setVisibility(View.GONE);
        } else {
            binding.llNoDataFoundBinding.llNoDataFound.setVisibility(View.VISIBLE);
        }
        if (isRefreshAdapter) {
            collectionListAdapter.refreshList(collectionList);
        }
    }

    /**
     * set swipe refresh
     */
    public final void isSwipeRefresh(boolean isRefresh) {
        if (isRefresh) {
            binding.srCollectionListing.setRefreshing(true);
        } else {
            // The indicator is turned off only if it is showing, so calling this more than once is
            // harmless.
            if (binding.srCollectionListing.isRefreshing()) {
                binding.srCollectionListing.setRefreshing(false);
            }
        }
    }

    /**
     * Get load more based on scroll
     */
    public RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = linearLayoutManager.getChildCount();
            // This count includes the footer row, since the adapter reports the list size plus
            // one.
            int totalItemCount = linearLayoutManager.getItemCount();
            int pastVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            linearLayoutManager.findLastVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                // Fires when the last row is on screen. For example, with 11 rows (10 collections
                // and the footer), the first visible row at 5 and 6 visible children, 5 + 6 = 11.
                if ((pastVisibleItem + visibleItemCount) == totalItemCount) {

                    if (collectionList == null) {
                        collectionList = new ArrayList<>();
                    }
                    // If the offset is still 0, it falls back to the current list size.
                    if (skip == 0) {
                        skip = collectionList.size();
                    }
                    // The flag is set before the request, so further scroll events do not start
                    // duplicate loads until the observer clears it.
                    isLoading = true;
                    collectionListAdapter.setIsLoading(isLoading);
                    collectionListAdapter.showFooter();
                    getCollectionListing(false, true);
                }
            }
        }
    };
}
