/*
 * Connects YoutubePlayActivity's annotated fields to views of its inflated layout and clears them
 * again. The constructor finds each view under source by id, checks its class and assigns it to
 * the matching field. unbind nulls both the stored activity and every field, and throws if called
 * twice.
 */
package com.brisavan.base.dashboard.product_detail.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class YoutubePlayActivity_ViewBinding implements Unbinder {
    public YoutubePlayActivity target;

    /**
     * Each lookup is required, so a missing id or wrong view class throws with the quoted field
     * name; the player view must be a YouTubePlayerView.
     */
    public YoutubePlayActivity_ViewBinding(YoutubePlayActivity target, View source) {
        this.target = target;

        target.youtubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtubePlayerView'", YouTubePlayerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewRalewaySemibold.class);
        target.ivFirst = Utils.findRequiredViewAsType(source, R.id.ivFirst, "field 'ivFirst'", AppCompatImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", AppCompatImageView.class);
        target.ivSecond = Utils.findRequiredViewAsType(source, R.id.ivSecond, "field 'ivSecond'", AppCompatImageView.class);
        target.tvNotificationCounter = Utils.findRequiredViewAsType(source, R.id.tvNotificationCounter, "field 'tvNotificationCounter'", TextViewRalewayMedium.class);
        // ivCart is bound to the ivThird id, matching the @BindView on the activity field.
        target.ivCart = Utils.findRequiredViewAsType(source, R.id.ivThird, "field 'ivCart'", AppCompatImageView.class);
        target.tvCartCounter = Utils.findRequiredViewAsType(source, R.id.tvCartCounter, "field 'tvCartCounter'", TextViewRalewayMedium.class);
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.llMenu, "field 'llMenu'", LinearLayout.class);
        target.llHeaderMain = Utils.findRequiredViewAsType(source, R.id.llHeaderMain, "field 'llHeaderMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is nulled before the fields, so a second unbind sees null and throws
        // IllegalStateException.
        YoutubePlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields, the player view included, releases the activity's hold on its
        // views; keep this list in step with the constructor.
        target.youtubePlayerView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivFirst = null;
        target.ivShare = null;
        target.ivSecond = null;
        target.tvNotificationCounter = null;
        target.ivCart = null;
        target.tvCartCounter = null;
        target.llMenu = null;
        target.llHeaderMain = null;
    }
}
