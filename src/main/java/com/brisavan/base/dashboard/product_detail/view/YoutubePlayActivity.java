/*
 * Shows a YouTube player for a video id passed in the launching intent. onCreate sets the layout,
 * binds views and reads the id, then colors the header, configures the back button and attaches
 * the player. The player loads the video once its onReady callback fires. The back icon is the
 * only click handled.
 */
package com.brisavan.base.dashboard.product_detail.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brisavan.base.R;
import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.configurations.ColorConfig;
import com.brisavan.base.utils.ColorComponents;
import com.brisavan.base.utils.TextViewRalewayMedium;
import com.brisavan.base.utils.TextViewRalewaySemibold;

public class YoutubePlayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.youtube_player_view)
    public YouTubePlayerView youtubePlayerView;

    @BindView(R.id.ivBack)
    public AppCompatImageView ivBack;
    @BindView(R.id.tvTitle)
    public TextViewRalewaySemibold tvTitle;

    @BindView(R.id.ivFirst)
    public AppCompatImageView ivFirst;
    @BindView(R.id.ivShare)
    public AppCompatImageView ivShare;

    @BindView(R.id.ivSecond)
    public AppCompatImageView ivSecond;
    @BindView(R.id.tvNotificationCounter)
    public TextViewRalewayMedium tvNotificationCounter;

    @BindView(R.id.ivThird)
    public AppCompatImageView ivCart;
    @BindView(R.id.tvCartCounter)
    public TextViewRalewayMedium tvCartCounter;

    @BindView(R.id.llMenu)
    public LinearLayout llMenu;
    @BindView(R.id.llHeaderMain)
    public LinearLayout llHeaderMain;

    /**
     * Starts with a fixed id that the "videoId" intent extra replaces; it is read only later,
     * inside onReady.
     */
    public String videoId = "S0Q4gqBUs7c";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the annotated views
        // up in it.
        setContentView(R.layout.activity_youtube_play);
        ButterKnife.bind(this);
        // Without the extra, onBackPressed is requested, and the setup calls below still run on
        // the same pass.
        if (getIntent().hasExtra("videoId")) {
            videoId = getIntent().getStringExtra("videoId");
        } else onBackPressed();

        setDesignViewsAndColor();
        setHeaderView();
        initializeViewController();

    }

    public final void setDesignViewsAndColor() {
        llHeaderMain.setBackgroundColor(ColorConfig.getInstance().getBlackColor());
        tvTitle.setTextColor(ColorConfig.getInstance().getWhiteColor());
    }

    public final void setHeaderView() {
        // The title is blanked, the cart icon hidden, and the back icon tinted with the configured
        // icon color and routed to onClick.
        tvTitle.setText("");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        ColorComponents.setIconTint(ivBack, ColorConfig.getInstance().getIconsColor());
        ivBack.setOnClickListener(this);
        ivCart.setVisibility(View.GONE);
    }

    public final void initializeViewController() {
        // Registering the player view as a lifecycle observer lets it follow the activity's
        // lifecycle events.
        getLifecycle().addObserver(youtubePlayerView);
        youtubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                // Loads videoId starting at 0 seconds; this runs only when the player is ready, so
                // it uses whatever onCreate stored by then.
                youTubePlayer.loadVideo(videoId, 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBack)
            onBackPressed();
    }
}
