/*
 * Connects a media-slider holder to its four views: a zoomable image, a video thumbnail, the video
 * container and a YouTube player view. The constructor finds them by id in the source view. unbind
 * clears them and the target, and it throws if called a second time.
 */
package com.brisavan.base.dashboard.product_detail.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brisavan.base.R;

public class ProductsSliderAdapter$ProductsViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The guard in unbind relies on that.
   */
  public ProductsSliderAdapter.ProductsViewHolder target;

  public ProductsSliderAdapter$ProductsViewHolder_ViewBinding(ProductsSliderAdapter.ProductsViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is another type, and the message names the field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", PhotoView.class);
    target.ivVideoThumb = Utils.findRequiredViewAsType(source, R.id.ivVideoThumb, "field 'ivVideoThumb'", AppCompatImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    target.youtube_player_view = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtube_player_view'", YouTubePlayerView.class);
  }

  @Override
  public void unbind() {
    ProductsSliderAdapter.ProductsViewHolder target = this.target;
    // Stops a second unbind from clearing fields that a later binding may own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivVideoThumb = null;
    target.rlVideo = null;
    target.youtube_player_view = null;
  }
}
