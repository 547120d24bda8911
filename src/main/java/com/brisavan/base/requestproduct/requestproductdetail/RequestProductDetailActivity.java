/*
 * Shows the details of one requested product order. onCreate reads the order id from the launching
 * intent, styles the header and labels, then builds the presenter and asks it for the order's
 * details. The presenter answers through one of two callbacks. onSuccessOfRequestProductDetail
 * fills the description and category sections and turns each media entry into a page of the image
 * ViewPager. onFailureOfRequestProduct shows a snackbar instead. fragmentList is shared by the
 * success callback, the page listener and the arrow clicks, so all three see the pages currently
 * in the pager.
 */
package com.brisavan.base.requestproduct.requestproductdetail;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.OrderModel;
import com.brisavan.base.bean.ProductMediaModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * SHOW DETAILS OF REQUEST PRODUCT
 */
public class RequestProductDetailActivity extends BaseActivity implements View.OnClickListener,
        RequestProductDetailView {

    /**
     * Stays null when the intent has no ORDER_ID extra, and is then passed to the presenter as
     * null.
     */
    public UUID orderId = null;
    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    public AppCompatTextView tvTitle;
    @BindView(R.id.tvDescription)
    public AppCompatTextView tvDescription;
    @BindView(R.id.llayout)
    public LinearLayout llayout;
    @BindView(R.id.vpRequestProduct)
    public ViewPager vpRequestProduct;
    @BindView(R.id.tvNoImageFound)
    public AppCompatTextView tvNoImageFound;
    @BindView(R.id.ivPrevious)
    public AppCompatImageView ivPrevious;
    @BindView(R.id.ivNext)
    public AppCompatImageView ivNext;
    @BindView(R.id.llCategory)
    public LinearLayout llCategory;
    @BindView(R.id.tvCategoryName)
    public AppCompatTextView tvCategoryName;

    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;
    @BindView(R.id.tvlblCategory)
    public TextViewRalewayMedium tvlblCategory;
    @BindView(R.id.tvlblDescription)
    public TextViewRalewayMedium tvlblDescription;
    @BindView(R.id.llDescription)
    public LinearLayout llDescription;


    /**
     * Starts empty and is replaced wholesale when details arrive; the page-change listener and the
     * arrow buttons read this field, not the list held by the adapter.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    public RequestProductDetailPresenter requestProductDetailPresenter;
    public MyRequestProductImageAdapter requestProductImageAdapter;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_product_details);
        ButterKnife.bind(this);

        if (getIntent().hasExtra("ORDER_ID")) {
            // UUID.fromString throws if the extra is not in UUID form, which ends onCreate at this
            // line.
            orderId = UUID.fromString(getIntent().getStringExtra("ORDER_ID"));
        }
        setDesignViewsAndColor();
        // initializeBody already issues the detail request, so the header is set up after the
        // request has been sent; the request does not depend on the header.
        initializeBody();
        initializeHeader();
    }

    /**
     * SET DESIGNVIEW AND COLOR
     */
    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getPrimaryColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getPrimaryTextColor());

        tvlblCategory.setTextColor(ColorConfig.getInstance().getBlackColor());
        tvlblDescription.setTextColor(ColorConfig.getInstance().getBlackColor());

        tvNoImageFound.setText(StringUtils.getAppKeyValue(this, R.string.str_no_product_image_found));
        tvlblCategory.setText(StringUtils.getAppKeyValue(this, R.string.str_category));
        tvlblDescription.setText(StringUtils.getAppKeyValue(this, R.string.str_description));
    }

    /***
     * HEADER INITIALIZATION
     */
    public final void initializeHeader() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        tvTitle.setText(StringUtils.getAppKeyValue(this, R.string.str_request_product_view));
        ivBack.setOnClickListener(this);
    }

    /**
     * BODY INITIALIZATION
     */
    public final void initializeBody() {

        Utils.setTextViewFieldGravity(tvDescription, true);
        ivNext.setOnClickListener(this);
        ivPrevious.setOnClickListener(this);
        // ScrollingMovementMethod lets a long description scroll inside the text view instead of
        // being cut off.
        tvDescription.setMovementMethod(new ScrollingMovementMethod());

        requestProductDetailPresenter = new RequestProductDetailDetailPresenterImpl(this);
        // The adapter starts with the empty list; refreshList later swaps in the real pages.
        requestProductImageAdapter = new MyRequestProductImageAdapter(getSupportFragmentManager(), fragmentList);
        vpRequestProduct.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
        vpRequestProduct.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Arrow visibility follows the position being scrolled. With three pages, position
                // 0 shows only next, position 2 shows only previous, and position 1 shows both; a
                // single page hides both.
                if (fragmentList.size() == 1) {
                    ivNext.setVisibility(View.GONE);
                    ivPrevious.setVisibility(View.GONE);
                } else if (fragmentList.size() > 1 && position == 0) {
                    ivNext.setVisibility(View.VISIBLE);
                    ivPrevious.setVisibility(View.GONE);
                } else if (fragmentList.size() > 1 && position == fragmentList.size() - 1) {
                    ivNext.setVisibility(View.GONE);
                    ivPrevious.setVisibility(View.VISIBLE);
                } else {
                    ivNext.setVisibility(View.VISIBLE);
                    ivPrevious.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Must come last, because the presenter it calls is created earlier in this method.
        requestProductDetail();
    }

    /**
     * REQUEST PRODUCT DETAIL
     */
    public final void requestProductDetail() {
        requestProductDetailPresenter.getRequestProductDetail(this, orderId, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ivBack:
                exitActivityWithAnimation();
                break;

            case R.id.ivPrevious:
                // Moving back only from pages after the first keeps the index from going below 0.
                if (vpRequestProduct.getCurrentItem() > 0) {
                    vpRequestProduct.setCurrentItem(vpRequestProduct.getCurrentItem() - 1);
                }
                break;

            case R.id.ivNext:
                // With three pages, next works from positions 0 and 1 and does nothing on 2, the
                // last index.
                if (vpRequestProduct.getCurrentItem() < fragmentList.size() - 1) {
                    vpRequestProduct.setCurrentItem(vpRequestProduct.getCurrentItem() + 1);
                }
                break;
        }
    }

    /**
     * SHOW PROGRESS BAR
     */
    @Override
    public void onShowProgress() {
        CustomDialog.showLoadDialog(this);
    }

    /**
     * HIDE PROGRESS BAR
     */
    @Override
    public void onHideProgress() {
        CustomDialog.hideLoadDialog();
    }

    /**
     * onSuccessOfRequestProductDetail
     */
    @Override
    public void onSuccessOfRequestProductDetail(OrderModel orderModel) {
        if (orderModel != null) {
            // Logs the number of media entries, or 0 when the list is null.
            Log.d("medialist", (orderModel.getProductMediaModelList() != null
                    ? orderModel.getProductMediaModelList().size() : 0) + "");
            // Sections without data are set to GONE, so an empty description or category takes no
            // space.
            if (orderModel.getDescription() != null && !orderModel.getDescription().isEmpty()) {
                llDescription.setVisibility(View.VISIBLE);
                tvDescription.setText(orderModel.getDescription().toString());
            } else {
                llDescription.setVisibility(View.GONE);
            }
            // A category that is present is expected to have a non-null name, since isEmpty() is
            // called on it directly.
            if (orderModel.getCategoryBean() != null && !orderModel.getCategoryBean().getName().isEmpty()) {
                llCategory.setVisibility(View.VISIBLE);
                tvCategoryName.setText(orderModel.getCategoryBean().getName().toString());
            } else {
                llCategory.setVisibility(View.GONE);

            }

            if (orderModel.getProductMediaModelList() != null && orderModel.getProductMediaModelList().size() > 0) {
                // Replaces the field so the listener and arrows see the new pages, hands the same
                // list to the adapter, and only then attaches the adapter to the pager.
                fragmentList = getFragmentList(orderModel.getProductMediaModelList());
                requestProductImageAdapter.refreshList(fragmentList);
                vpRequestProduct.setAdapter(requestProductImageAdapter);
                tvNoImageFound.setVisibility(View.GONE);
                // With one page there is nowhere to go, so next is hidden; previous is left as it
                // is here.
                if (fragmentList.size() == 1) {
                    ivNext.setVisibility(View.GONE);
                }
            } else {
                // With no media, the placeholder text stands in for the images and both arrows are
                // hidden.
                tvNoImageFound.setVisibility(View.VISIBLE);
                ivPrevious.setVisibility(View.GONE);
                ivNext.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fragment LIST
     */
    public final List<Fragment> getFragmentList(List<ProductMediaModel> productMediaModelList) {
        // Builds a new list rather than reusing the field; its order matches the media list, so
        // page i shows media entry i.
        List<Fragment> fragmentList = new ArrayList<>();
        for (ProductMediaModel productMediaModel : productMediaModelList) {
            fragmentList.add(MyFragment.newInstance(productMediaModel.getProductMediaProductName()));
        }
        return fragmentList;
    }

    /**
     * SHOW ERROR MESSAGE
     */
    @Override
    public void onFailureOfRequestProduct(String message, int statusCode) {
        // Only the message is shown, in a snackbar anchored to llayout.
        Utils.showSnackBar(this, llayout, message, "", false, false, null);
    }
}
