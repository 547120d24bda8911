package com.brisavan.base.dashboard.main.category.subcategory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.main.category.presenter.CategoryPresenter;
import com.brisavan.base.dashboard.main.category.presenter.CategoryPresenterImpl;
import com.brisavan.base.dashboard.main.category.presenter.CategoryView;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing the sub categories of the CategoryBean passed in the "categoryBean" extra. They
 * are shown in a two-column grid with pull-to-refresh.
 */
public class SubCategoryListActivity extends BaseActivity implements CategoryView, View.OnClickListener {

    //* LinearLayoutManager to shows grid of category
    public GridLayoutManager linearLayoutManager;
    /**
     * CategoryPresenter used for category listing call
     */
    public CategoryPresenter presenter;
    /**
     * SubCategoryListAdapter used to show sub category data
     */
    public SubCategoryListAdapter subCategoryListAdapter;

    /**
     * Arraylist<SubCategoryBean> used for sub category data
     */
    public ArrayList<SubCategoryBean> categoryBeanList = new ArrayList<>();
    //------------------------Bean Classes----------------------------
    /**
     * CategoryBean used for category data
     */
    public CategoryBean categoryBean;
    //------------------------Views----------------------------
    //*RecyclerView which shows category data
    @BindView(R.id.rvCategoryListing)
    public RecyclerView rvCategoryListing;
    //*SwipeRefreshLayout which refresh the data
    @BindView(R.id.srCategoryListing)
    public SwipeRefreshLayout srCategoryListing;
    //*LinearLayout
    @BindView(R.id.llayout)
    public LinearLayout llayout;
    //ImageView used for back button
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    // Textview used for title of page
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    //* LinearLayout if no data find then this shows
    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    //* LinearLayout used for color of header
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    //* TextView used for empty data title
    @BindView(R.id.tvNoDataTitle)
    public AppCompatTextView tvNoDataTitle;
    //* TextView used for empty data description
    @BindView(R.id.tvNoDataDescription)
    public AppCompatTextView tvNoDataDescription;

    /**
     * Used binding view and initialize object
     *
     * @param savedInstanceState - Bundle of savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the bind looks up the annotated
        // views in it and fails if a required one is absent.
        setContentView(R.layout.activity_sub_category_list);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            // Without extras or without this key, categoryBean stays null. The title then falls
            // back to the generic text and no request is made.
            categoryBean = (CategoryBean) getIntent().getExtras().getSerializable("categoryBean");
        }

        setDesignViewsAndColor();
        setHeaderView();
        // This runs after setDesignViewsAndColor, so the no-data texts set here replace the ones
        // set there. The no-data view also starts hidden.
        setNoDataFoundData();
        // This must come last because it starts the request, which needs the presenter, adapter
        // and views already set up.
        setBodyView();
    }

    /**
     * This method is used for setting the color or design specific like theme
     */
    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());

        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());
        tvNoDataTitle.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNoDataDescription.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_data_found_desc));
    }

    /**
     * <p>
     * This method is used for header of page like title of page,back button and other action
     * </p>
     */
    public final void setHeaderView() {
        // A null or empty name falls back to the sub_category text.
        if (categoryBean != null && categoryBean.getName() != null && !categoryBean.getName().isEmpty()) {
            tvTitle.setText("" + categoryBean.getName());
        } else {
            tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.sub_category));
        }
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);
    }

    /**
     * This method is used for body part like adapter and other data
     */
    public final void setBodyView() {
        presenter = new CategoryPresenterImpl(this);
        // Two columns are used, and the adapter's footer takes one grid cell. For example, 3 sub
        // categories plus the footer fill two rows.
        linearLayoutManager = new GridLayoutManager(this, 2);
        // The adapter keeps this same list reference until refreshList hands it a new one.
        categoryBeanList = new ArrayList<>();
        subCategoryListAdapter = new SubCategoryListAdapter(this, categoryBeanList, new SubCategoryListAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(SubCategoryBean item) {
                // Only sub categories with at least one product open the product list. Taps on
                // items with zero products do nothing.
                if (item != null && item.getTotalproducts() > 0) {
                    PrefHelper.clearProductFilter();
                    Bundle bundle = new Bundle();
                    // The product list screen reads these extras by their key names, so the keys
                    // must match there.
                    bundle.putSerializable("subCategoryBean", item);
                    bundle.putBoolean("isFromSubCategoryList", true);
                    startActivitywithAnimation(new Intent(SubCategoryListActivity.this, CatProductListActivity.class).putExtras(bundle), false);
                }
            }
        });
        rvCategoryListing.setLayoutManager(linearLayoutManager);
        rvCategoryListing.setItemAnimator(new DefaultItemAnimator());
        rvCategoryListing.setAdapter(subCategoryListAdapter);

        srCategoryListing.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator is turned off again in both the success and the failure callback.
                isSwipeRefresh(true);
                getSubCategoryListing(false, false);
            }
        });

        getSubCategoryListing(true, false);
    }


    /**
     * <p>
     * This method is used to set no data found
     * </p>
     */
    public final void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_no_notification_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_no_notification_found_desc));
    }

    //------------------Service Call-------------------

    /**
     * <p>
     * This method is used for listing call which to get the sub category data,
     * the request always shows the progress
     * </p>
     *
     * @param isProgress not used
     * @param isLoad     not used
     */
    public final void getSubCategoryListing(boolean isProgress, boolean isLoad) {
        if (categoryBean != null) {
            // The parent id comes from the intent extra. Progress is always requested, whatever
            // arguments are passed.
            presenter.getSubCategoryListing(SubCategoryListActivity.this, categoryBean.getId(), true);
        } else {
            // No request is sent here, so no success or failure callback follows.
            llNoDataFound.setVisibility(View.VISIBLE);
        }
    }

    //------------------------View Listeners------------------------

    /**
     * Click listener set for cliking the button
     *
     * @param v is view of button
     */
    @Override
    public void onClick(View v) {
        // Only the back icon has this listener registered.
        if (v.getId() == R.id.ivBack) {
            exitActivityWithAnimation();
        }
    }

    //------------------------API Implementation Listeners------------------------

    @Override
    public void onShowProgress() {
        BaseActivity.showSpinner(SubCategoryListActivity.this);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> categoryResponse) {
        isSwipeRefresh(false);
        // The response must be an ArrayList, otherwise this cast throws ClassCastException. The
        // old list is replaced, not merged.
        categoryBeanList = (ArrayList<SubCategoryBean>) categoryResponse;
        refreshMainList(true);
    }

    @Override
    public void onFailureSubCategoryListing(String errorMsg, int statusCode) {
        isSwipeRefresh(false);
        if (subCategoryListAdapter != null) {
            // This rebinds the list with the loading footer hidden.
            subCategoryListAdapter.hideFooter();
        }
        // llayout is null after the views are unbound, and in that case the snackbar is skipped.
        if (llayout != null) {
            Utils.showSnackBar(SubCategoryListActivity.this, llayout, errorMsg, StringUtils.getAppKeyValue(this, R.string.str_ok), false, false, null);
        }
    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryResponse) {

    }

    @Override
    public void onFailureCategoryListing(String errorMsg, int statusCode) {

    }


    /**
     * <p>
     * This method is use to refresh the sub category list and the no data view
     * </p>
     *
     * @param isRefresh determine the list need to refresh or not
     *                  if isRefresh true then list refresh
     */
    public final void refreshMainList(boolean isRefresh) {
        if (llNoDataFound != null) {
            // An empty list shows the no-data view, while the grid still holds the single footer
            // item.
            if (categoryBeanList.size() != 0) {
                llNoDataFound.setVisibility(View.GONE);
            } else {
                llNoDataFound.setVisibility(View.VISIBLE);
            }
        }

        // With false, only the no-data view is updated and the adapter keeps its current list.
        if (isRefresh) {
            subCategoryListAdapter.refreshList(categoryBeanList);
        }
    }


    /**
     * Starts or stops the refreshing indicator of the swipe layout.
     */
    public final void isSwipeRefresh(boolean isRefresh) {
        if (srCategoryListing != null) {
            if (isRefresh) {
                srCategoryListing.setRefreshing(true);
            } else {
                // The indicator is stopped only when it is showing.
                if (srCategoryListing.isRefreshing()) {
                    srCategoryListing.setRefreshing(false);
                }
            }

        }
    }
}
