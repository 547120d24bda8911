/*
 * Feeds banner images to an auto image slider and turns a tap on a banner into navigation.
 * renewItems supplies the list of BannerBean items. Each page shows its banner's first media
 * image, or a bundled banner drawable if there is none. Its click handler reads the banner's first
 * link and opens a product detail screen, a category product list or an external URL. The
 * constructor's context is used for images and for starting every activity, and it must be an
 * Activity.
 */
package com.brisavan.base.dashboard.main.home.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.base.Constant;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.main.home.model.BannerBean;
import com.brisavan.base.dashboard.product_detail.view.NextviewProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.view.ProductDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    /**
     * One third of the display height in pixels, set once in the constructor.
     */
    public int height;
    /**
     * Starts empty, so getCount returns 0 before the first renewItems call.
     */
    public List<BannerBean> mSliderItems = new ArrayList<>();
    public Context context;


    /**
     * Throws ClassCastException if context is not an Activity, because the display metrics are
     * read through the Activity's window manager.
     */
    public SliderAdapter(Context context) {
        this.context = context;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        // Integer division: a display 2340 pixels tall gives 780.
        height = height / 3;
    }

    /**
     * Keeps the given list itself, which must be non-null, and redraws every page.
     */
    public void renewItems(List<BannerBean> sliderItems) {
        this.mSliderItems = sliderItems;
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // With a null parent, the layout root's layout_ attributes are not turned into layout
        // params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_latest_product_slider, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        final BannerBean productBean = mSliderItems.get(position);
        // Only the first media entry is shown. A missing or empty list falls back to the bundled
        // banner drawable.
        if (productBean.getMedia() != null && productBean.getMedia().size() != 0 && productBean.getMedia().get(0) != null) {
            GlideImage.setProductImage(context, ApiList.getProductImage(String.valueOf(productBean.getMedia().get(0).getImage())), viewHolder.imageView);
        } else {
            GlideImage.setProductImage(context, context.getDrawable(R.drawable.banner_one), viewHolder.imageView);
        }

        // Stores the banner on the image view as its tag, while the click listener below uses the
        // captured banner directly.
        viewHolder.imageView.setTag(productBean);
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A banner link opens a product, a category or an external URL, in that order of preference
                if (productBean.getLink() != null && productBean.getLink().size() != 0 && productBean.getLink().get(0) != null) {
                    Bundle bundle = null;
                    Intent intent = null;
                    // A product id wins even if the same link also carries a category id or a URL.
                    if (productBean.getLink().get(0).getProductId() != null) {
                        // Appending "" turns the id into a string, so 42 becomes "42", since it is
                        // stored with putString.
                        String id = productBean.getLink().get(0).getProductId() + "";
                        bundle = new Bundle();
                        bundle.putString("productID", id);
                        bundle.putBoolean("isFromCart", false);
                        bundle.putInt("isFromScreen", 6);

                        // Config chooses which of the two product detail screens opens. Both
                        // receive the same extras.
                        intent = Config.getInstance().isRedirectToNextViewProductDetail() ? new Intent(context, NextviewProductDetailsActivity.class).putExtras(bundle) : new Intent(context, ProductDetailsActivity.class).putExtras(bundle);
                        context.startActivity(intent);
                    } else if (productBean.getLink().get(0).getCategoryId() != null) {
                        String id = productBean.getLink().get(0).getCategoryId() + "";
                        bundle = new Bundle();
                        bundle.putString("categoryID", id);
                        // Marks the category screen as opened from a deep link.
                        bundle.putBoolean(Constant.IS_FROM_DEEP_LINK, true);
                        intent = new Intent(context, CatProductListActivity.class).putExtras(bundle);
                        context.startActivity(intent);
                    } else if (productBean.getLink().get(0).getLink() != null && !productBean.getLink().get(0).getLink().isEmpty()) {
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(productBean.getLink().get(0).getLink()));
                        try {
                            context.startActivity(intent1);
                        } catch (ActivityNotFoundException e) {
                            // No installed app can open this link; the tap does nothing.
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getCount() {
        // Fails if renewItems was given null.
        return mSliderItems.size();
    }

    /**
     * Page holder; ButterKnife fills imageView and cardview in its constructor.
     */
    public class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        @BindView(R.id.imageView)
        public PhotoView imageView;

        @BindView(R.id.cardview)
        public CardView cardview;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
