/*
 * Shows the category screen as a two-column grid of top-level categories, with pull-to-refresh and
 * an empty-state panel. Once the view exists, onViewCreated builds the presenter, wires the grid
 * in initViews, then asks for the listing with true, while a swipe asks again with false. The
 * presenter answers through the CategoryView callbacks. onSuccessOfCategoryListing filters the
 * list, hands it to the adapter and toggles the empty panel, and onFailureCategoryListing shows a
 * snackbar. Tapping a card opens the subcategory screen or the product list, depending on the
 * category's counts.
 */
package com.brisavan.base.dashboard.main.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.base.BaseFragment;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.main.category.presenter.CategoryPresenter;
import com.brisavan.base.dashboard.main.category.presenter.CategoryPresenterImpl;
import com.brisavan.base.dashboard.main.category.presenter.CategoryView;
import com.brisavan.base.dashboard.main.category.subcategory.SubCategoryListActivity;
import com.brisavan.base.utils.ButtonRalewayRegular;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewaySemibold;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment implements CategoryView {
    @BindView(R.id.llHeader)
    public FrameLayout llHeader;

    @BindView(R.id.rvCategoryListing)
    public RecyclerView rvCategoryListing;

    @BindView(R.id.tvNoDataTitle)
    public TextViewRalewaySemibold tvNoDataTitle;
    @BindView(R.id.tvNoDataDescription)
    public TextViewRalewaySemibold tvNoDataDescription;
    @BindView(R.id.btnRequestProduct)
    public ButtonRalewayRegular btnRequestProduct;

    public CategoryListAdapter categoryListAdapter;

    public CategoryPresenter presenter;

    @BindView(R.id.llNoDataFound)
    public LinearLayout llNoDataFound;
    @BindView(R.id.srCategoryListing)
    public SwipeRefreshLayout srCategoryListing;

    /**
     * Starts empty so the adapter built in initViews has a list before the first response;
     * onSuccessOfCategoryListing later replaces this reference instead of filling it.
     */
    public ArrayList<CategoryBean> categoryBeanList = new ArrayList<>();

    public GridLayoutManager linearLayoutManager;

    /**
     * Overrides
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category_menu, container, false);
        // Fills every @BindView field from rootView, so they are set before onViewCreated and
        // initViews use them; the returned Unbinder is kept in unbinder.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Created before the first load below and before the swipe listener that also calls it.
        presenter = new CategoryPresenterImpl(this);
        initViews();
        // The first load passes true, unlike the swipe refresh in initViews, which passes false.
        presenter.getCategoryListing(activity, true);
    }

    public final void initViews() {
        activity.setHeader(StringUtils.getAppKeyValue(activity, R.string.categories));

        linearLayoutManager = new GridLayoutManager(activity, 2);
        categoryListAdapter = new CategoryListAdapter(activity, categoryBeanList, new CategoryListAdapter.OnProductSelectListener() {
            @Override
            public void getSelectedProduct(CategoryBean selectedCategory) {
                // Subcategories win over products: 3 subcategories and 10 products opens
                // SubCategoryListActivity, 0 and 10 opens CatProductListActivity, and 0 and 0 or a
                // null category does nothing.
                if (selectedCategory != null && selectedCategory.getTotalSubcategories() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("categoryBean", selectedCategory);
                    activity.startActivitywithAnimation(new Intent(activity, SubCategoryListActivity.class).putExtras(bundle), false);
                } else if (selectedCategory != null && selectedCategory.getTotalproducts() > 0) {
                    // Only this branch clears the stored product filter; the subcategory path
                    // leaves it as it is.
                    PrefHelper.clearProductFilter();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("categoryBean", selectedCategory);
                    // Only the product-list path sends this flag; both paths send the category
                    // under the key categoryBean.
                    bundle.putBoolean("isFromCategoryList", true);
                    activity.startActivitywithAnimation(new Intent(activity, CatProductListActivity.class).putExtras(bundle), false);
                }
            }
        });
        rvCategoryListing.setLayoutManager(linearLayoutManager);
        rvCategoryListing.setItemAnimator(new DefaultItemAnimator());
        rvCategoryListing.setAdapter(categoryListAdapter);

        srCategoryListing.setOnRefreshListener(() -> {
            presenter.getCategoryListing(activity, false);
        });

        // Runs last so the empty panel starts hidden with its texts already set; it appears only
        // after a successful load that leaves no categories.
        setNoDataFoundData();
    }

    public final void setNoDataFoundData() {
        llNoDataFound.setVisibility(View.GONE);
        tvNoDataTitle.setText(StringUtils.getAppKeyValue(activity, R.string.str_no_product_found));
        tvNoDataDescription.setText(StringUtils.getAppKeyValue(activity, R.string.str_no_product_found_desc));
    }

    @Override
    public void onShowProgress() {
        BaseActivity.showSpinner(activity);
    }

    @Override
    public void onHideProgress() {
        BaseActivity.hideSpinner();
    }

    /**
     * This screen only calls getCategoryListing, and both subcategory callbacks do nothing here.
     */
    @Override
    public void onSuccessOfSubCategoryListing(List<SubCategoryBean> subCategoryBeanList) {

    }

    @Override
    public void onFailureSubCategoryListing(String msg, int code) {

    }

    @Override
    public void onSuccessOfCategoryListing(List<CategoryBean> categoryBeanList) {
        // keep only top-level categories
        this.categoryBeanList = new ArrayList<>();
        if (categoryBeanList != null) {
            for (int i = 0; i < categoryBeanList.size(); i++) {
                // A category is top-level when getParentId returns null; from [A(null), B(parent
                // A), C(null)] only A and C are kept, in order. A null response leaves the list
                // empty, so the empty panel shows.
                if (categoryBeanList.get(i).getParentId() == null) {
                    this.categoryBeanList.add(categoryBeanList.get(i));
                }
            }
        }

        // The null checks cover a response that arrives after unbind has set the view fields to
        // null.
        if (srCategoryListing != null && srCategoryListing.isRefreshing()) {
            srCategoryListing.setRefreshing(false);
        }

        // The adapter still holds the list it was built with, so it must be handed the new
        // reference.
        if (categoryListAdapter != null && this.categoryBeanList != null) {
            categoryListAdapter.refreshList(this.categoryBeanList);
        }

        if (llNoDataFound != null) {
            if (this.categoryBeanList == null || this.categoryBeanList.size() == 0) {
                llNoDataFound.setVisibility(View.VISIBLE);
            } else {
                llNoDataFound.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailureCategoryListing(String msg, int code) {
        if (srCategoryListing != null && srCategoryListing.isRefreshing()) {
            srCategoryListing.setRefreshing(false);
        }
        // Only the snackbar is shown; the grid and empty panel keep their last state.
        Utils.showSnackBar(activity, llHeader, msg, StringUtils.getAppKeyValue(activity, R.string.str_ok), false, false, null);
    }
}
