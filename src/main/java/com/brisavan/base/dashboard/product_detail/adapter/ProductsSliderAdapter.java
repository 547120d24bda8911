/*
 * Pages through a product's media, where each item is shown either as a zoomable image or as a
 * YouTube video. onBindViewHolder picks one of three cases per item. A non-video item with a name
 * loads the product image. A video item with a non-empty name loads a thumbnail and cues the video
 * once the player is ready. Any other item shows the default product drawable. Tapping the video
 * area shows or hides the player, and tapping an image opens it in a fullscreen dialog. Each
 * holder adds its player to the activity's lifecycle, so the adapter's context must be an
 * AppCompatActivity.
 */
package com.brisavan.base.dashboard.product_detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brisavan.base.R;
import com.brisavan.base.api.ApiList;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.GlideImage;
import com.brisavan.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ProductsSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ProductBean.Productmedium> productMediaBeansList;

    public ProductsSliderAdapter(Context context, List<ProductBean.Productmedium> productMediaBeansList) {

        this.context = context;
        this.productMediaBeansList = productMediaBeansList;

    }

    public ProductsSliderAdapter(Context context, ArrayList<ProductBean.Productmedium> productMediaBeansList, DetailProductsAdapter.OnProductSelectListener onProductSelectListener) {

        this.context = context;
        this.productMediaBeansList = productMediaBeansList;

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context, which is the same context the holder casts to
        // an activity.
        return new ProductsViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_product_slider, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder parentviewHolder, int position) {
        if (parentviewHolder instanceof ProductsViewHolder) {
            ProductsViewHolder productsViewHolder = (ProductsViewHolder) parentviewHolder;

            ProductBean.Productmedium productBean = productMediaBeansList.get(position);
            // Only null is checked for the name here, so a non-video item with an empty name still
            // takes this branch.
            if (productBean != null && !productBean.isVideoUrl() && productBean.getProductname()!=null) {
                productsViewHolder.imageView.setVisibility(View.VISIBLE);
                productsViewHolder.rlVideo.setVisibility(View.GONE);

                GlideImage.setProductImage(context, ApiList.getProductImage("" + productBean.getProductname()), productsViewHolder.imageView);

            } else if (productBean != null && productBean.isVideoUrl() && productBean.getProductname()!=null && !productBean.getProductname().isEmpty()) {
                productsViewHolder.imageView.setVisibility(View.GONE);
                productsViewHolder.rlVideo.setVisibility(View.VISIBLE);

                // For a video item, the name field holds the video URL. The extracted id gives
                // both the thumbnail and the video to cue.
                String videoId = Utils.extractVideoIdFromUrl(productBean.getProductname());
                GlideImage.setProductImage(context, Utils.getYoutubeThumbnailUrlFromVideoUrl(videoId), productsViewHolder.ivVideoThumb);
                
                // The callback reads this field only when the player is ready. If the holder is
                // rebound before then, the latest item's id gets cued.
                productsViewHolder.boundVideoId = videoId;
                productsViewHolder.youtube_player_view.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                    @Override
                    public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                        // cueVideo loads the video at 0 seconds without starting playback.
                        youTubePlayer.cueVideo(productsViewHolder.boundVideoId, 0f);
                    }
                });

            }else{
                // Reached for a null item, a null name, or a video item with an empty name.
                productsViewHolder.imageView.setVisibility(View.VISIBLE);
                productsViewHolder.rlVideo.setVisibility(View.GONE);
                GlideImage.setProductImage(context, context.getDrawable(R.drawable.ic_default_product), productsViewHolder.imageView);
            }

            // The player is hidden on every bind, so a recycled row starts with only the thumbnail
            // showing. The first tap on the video area reveals the player.
            productsViewHolder.youtube_player_view.setVisibility(View.GONE);

            // Toggles the player on each tap, based on its current visibility.
            productsViewHolder.rlVideo.setOnClickListener(v -> {
                if (productsViewHolder.youtube_player_view.getVisibility() != View.VISIBLE) {
                    productsViewHolder.youtube_player_view.setVisibility(View.VISIBLE);
                } else {
                    productsViewHolder.youtube_player_view.setVisibility(View.GONE);
                }
            });

            productsViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The fullscreen dialog opens only for non-video items with a non-null,
                    // non-empty name.
                    if (productBean != null && !productBean.isVideoUrl()) {
                        if(productBean.getProductname()==null)return;
                        String url = productBean.getProductname()+"";
                        if (!url.isEmpty()){
                            CustomDialog.showFullscreenImageDialog(context, ApiList.getProductImage(url), null);
                        }
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // One page per media entry in the list.
        return productMediaBeansList.size();
    }

    public class ProductsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        public PhotoView imageView;

        @BindView(R.id.ivVideoThumb)
        public AppCompatImageView ivVideoThumb;

        @BindView(R.id.rlVideo)
        public RelativeLayout rlVideo;

        @BindView(R.id.youtube_player_view)
        public YouTubePlayerView youtube_player_view;

        /**
         * The video id from the latest bind, read later by the ready callback.
         */
        private String boundVideoId;

        /**
         * The adapter's context is cast to AppCompatActivity, so any other context throws
         * ClassCastException here. The player is added as a lifecycle observer so it follows the
         * activity's lifecycle.
         */
        public ProductsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            ((AppCompatActivity) context).getLifecycle().addObserver(youtube_player_view);

        }
    }
}
