/*
 * Loads images into ImageView widgets through Glide. Each method picks its own placeholder and
 * error drawable for the kind of image it shows: logo, profile, product or cart. setCompanyLogo
 * chooses between a remote logo and bundled drawables based on a stored "appLogo" preference, the
 * app type and whether the caller is the splash screen. setProductImage asks getImageviewSize for
 * the view's measured size before it builds its request. No call waits for the image; Glide
 * delivers the result into the view later.
 */
package com.brisavan.base.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.splash.SplashActivity;

import java.io.File;

public class GlideImage {

    public static void setCompanyLogo(Context context, ImageView imageView) {
        // When the config hides the splash logo, the view is removed from layout and no load is
        // started.
        if (context instanceof SplashActivity && Config.getInstance().isLogoHiddenInSplash()) {
            imageView.setVisibility(View.GONE);
            return;
        }

        // Only whether this stored value is empty matters; the image itself is fetched from
        // ApiList.getCompanyLogo(), not from this string.
        String appLogo = PrefHelper.getInstance().getString("appLogo", "");

        if (!appLogo.isEmpty()) {
            if (context instanceof SplashActivity) {
                // On the splash screen the memory cache is skipped as well, so every launch
                // fetches the logo again; elsewhere a copy held in memory may be reused, while
                // disk caching is off in both branches.
                Glide.with(context)
                        .load(ApiList.getCompanyLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_app_logo)
                                .error(R.drawable.ic_app_logo)
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                        .into(imageView);

            } else {
                Glide.with(context)
                        .load(ApiList.getCompanyLogo())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_app_logo)
                                .error(R.drawable.ic_app_logo)
                                .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(imageView);
            }

        } else {

            // Without a stored logo, the PRABAI and JUHI_BOUTIQUE app types show logo_cg on the
            // splash screen and ic_app_logo everywhere else; all other app types show ic_app_logo.
            if (MyApplication.getInstance().getAppType() == MyApplication.AppType.PRABAI ||
                    MyApplication.getInstance().getAppType() == MyApplication.AppType.JUHI_BOUTIQUE) {
                if (context instanceof SplashActivity) {
                    imageView.setImageResource(R.drawable.logo_cg);
                } else {
                    imageView.setImageResource(R.drawable.ic_app_logo);
                }
            } else {
                imageView.setImageResource(R.drawable.ic_app_logo);
            }
        }
    }

    public static void setProfileImage(Context context, String url, ImageView imageView) {
        // The second apply merges into the first options; the circle transform crops the avatar to
        // a circle, and DiskCacheStrategy.ALL keeps both the source and the transformed image on
        // disk.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_user_default)
                        .error(R.drawable.ic_user_default))

                .apply(RequestOptions.bitmapTransform(new CircleTransform()).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    public static void setUriImageForProduct(File uri, ImageView imageView) {
        // Uses the application context, so the load is not tied to any activity's lifecycle.
        Glide.with(MyApplication.getInstance())
                .load(uri)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_default_product)
                        .error(R.drawable.ic_default_product))
                .into(imageView);
    }

    public static void setProductImage(Context context, String url, ImageView imageView) {
        int[] size = getImageviewSize(imageView);
        // Glide's override takes width first and then height, hence the swapped indices; both
        // branches also give the fetch a 300000 ms (five-minute) timeout.
        if (size != null && size.length > 0) {
            // size[0] is the height, size[1] the width
            Glide.with(context)
                    .load(url)
                    .override(size[1], size[0])

                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_default_product)
                            .error(R.drawable.ic_default_product))

                    .apply(RequestOptions.timeoutOf(300000))


                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_default_product)
                            .error(R.drawable.ic_default_product))
                    .apply(RequestOptions.timeoutOf(300000))

                    .into(imageView);

        }
    }

    public static void setProductImage(Context context, Drawable drawable, ImageView imageView) {

        // Same loading as the product image, except the cart icon stands in while the drawable
        // loads or if it fails.
        Glide.with(context)
                .load(drawable)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_cart)
                        .error(R.drawable.ic_cart))
                .apply(RequestOptions.timeoutOf(300000))
                .into(imageView);
    }

    public static void setDrawableImage(Context context, Drawable drawable, ImageView imageView) {

        Glide.with(context)
                .load(drawable)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_default_product)
                        .error(R.drawable.ic_default_product))
                .into(imageView);
    }

    public static int[] getImageviewSize(final ImageView iv) {
        // The array is returned at once, and its two slots are written only later, when the view
        // tree runs its next pre-draw pass, so a caller reads whatever the array holds at the
        // moment it looks.
        final int[] size = new int[2];
        ViewTreeObserver viewTreeObserver = iv.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes it fire only once; returning true lets that
                // draw go ahead.
                iv.getViewTreeObserver().removeOnPreDrawListener(this);
                size[0] = iv.getMeasuredHeight();
                size[1] = iv.getMeasuredWidth();
                return true;
            }
        });
        return size;
    }


}
