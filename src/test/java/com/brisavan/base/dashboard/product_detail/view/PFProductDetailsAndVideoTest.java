/*
 * Opens two activities straight from their intent extras and checks that each embedded video
 * player is told to play the expected video id. On the product screen, clicking the first slide's
 * video area reveals its player. readyPlayer then brings that player's web page up and returns the
 * last command it loaded. The player activity goes through the same helper. webView finds the
 * WebView nested inside each player view.
 */
package com.brisavan.base.dashboard.product_detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brisavan.base.StoreTests;
import com.brisavan.base.dashboard.product_detail.adapter.ProductsSliderAdapter;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** PFProductDetailsActivity and YoutubePlayActivity, which nothing in the app starts, opened with their extras. */
@RunWith(RobolectricTestRunner.class)
public class PFProductDetailsAndVideoTest {

    /**
     * The network comes up (the player loads its page on the system's connectivity broadcast), the page says it is
     * ready as its iframe script does, and this returns what the player then ran in it.
     */
    private static String readyPlayer(View player) {
        // The player loads its page only when it receives the connectivity broadcast. Without it
        // the bridge is never registered and the wait below never ends.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        WebView web = webView(player);
        StoreTests.await(() -> shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") != null);
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        // The two ready callbacks are sent in the order the page's script sends them. Only after
        // both does the player load a javascript: command.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        // String.valueOf turns a null last URL into a string, so the check works before anything
        // has loaded.
        StoreTests.await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:"));
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Depth-first search for a WebView. A WebView returns itself, and a ViewGroup returns the
     * first match found among its children in order. Anything else returns null, because the loop
     * condition fails at once for a view that is not a ViewGroup.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void opensWithTheirExtrasAndPlayTheVideo() {
        StoreTests.server();
        Intent product = new Intent(RuntimeEnvironment.getApplication(), PFProductDetailsActivity.class)
                .putExtra("productID", "20000000-0000-4000-8000-000000000004").putExtra("isFromCart", false);
        PFProductDetailsActivity pf = Robolectric.buildActivity(PFProductDetailsActivity.class, product).setup().get();
        StoreTests.await(() -> "Smart Phone X".equals(pf.tvProductName.getText().toString()));
        StoreTests.await(() -> pf.rvProductSlider.findViewHolderForAdapterPosition(0) != null);
        ProductsSliderAdapter.ProductsViewHolder slide = (ProductsSliderAdapter.ProductsViewHolder) pf.rvProductSlider.findViewHolderForAdapterPosition(0);
        // The slide's player stays hidden until its video area is clicked.
        slide.rlVideo.performClick();
        assertEquals(View.VISIBLE, slide.youtube_player_view.getVisibility());
        // The slider cues its video, loading it without playing. The player activity below loads
        // its video, which plays it.
        assertTrue(readyPlayer(slide.youtube_player_view).contains("cueVideo('aaaaaaaaaaa'"));

        Intent video = new Intent(RuntimeEnvironment.getApplication(), YoutubePlayActivity.class).putExtra("videoId", "bbbbbbbbbbb");
        YoutubePlayActivity player = Robolectric.buildActivity(YoutubePlayActivity.class, video).setup().get();
        assertTrue(readyPlayer(player.youtubePlayerView).contains("loadVideo('bbbbbbbbbbb'"));
    }
}
