/*
 * Exercises the home tab of MainDashboardActivity against the StoreServer stub. It loads both
 * rails, then finds the banner views by walking the slider's view tree and keying each one by its
 * image name. Each banner click is checked for the Intent it starts: a product, a category or a
 * web address. Then it raises one product's sell counter and triggers a pull to refresh, expecting
 * the best-selling rail to re-sort. A quick add from that rail finally updates the dashboard's
 * cart counter.
 */
package com.brisavan.base.dashboard.main.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.main.home.model.BannerBean;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.TreeMap;

/** The home tab: banners, best-selling and recently-added rails, view all, pull to refresh, quick add. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Walks the tree depth-first and records every view whose tag is a BannerBean, keyed by the
     * image of its first media entry. A repeated walk only overwrites the same keys, so polling it
     * inside await never counts a banner twice.
     */
    private static void banners(View v, Map<String, View> found) {
        if (v.getTag() instanceof BannerBean) found.put(String.valueOf(((BannerBean) v.getTag()).getMedia().get(0).getImage()), v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) banners(((ViewGroup) v).getChildAt(i), found);
    }

    private static String name(HomeFragment h, int i) {
        return h.arrayBestSellingProducts.get(i).getName();
    }

    @Test
    public void loadsRailsBannersRefreshesAndQuickAdds() {
        StoreServer server = StoreTests.server();
        StoreTests.signIn(server);
        MainDashboardActivity a = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        HomeFragment h = (HomeFragment) a.getSupportFragmentManager().findFragmentById(R.id.container);
        StoreTests.await(() -> h.rvRecentlyAddedProducts.getAdapter().getItemCount() > 0);
        // Five products appear in the best-selling rail and six in the recently-added one, each
        // with its expected first product.
        assertEquals(5, h.arrayBestSellingProducts.size());
        assertEquals("Smart Phone X", name(h, 0));
        assertEquals("Linen Shirt", name(h, 1));
        assertEquals(6, h.recentProductsBean.size());
        assertEquals("Wired Earphones", h.recentProductsBean.get(0).getName());

        Map<String, View> pages = new TreeMap<>();
        // The slider's pages may not be attached on the first pass, so the whole tree is walked
        // again on each poll until three distinct banners have been seen.
        StoreTests.await(() -> {
            banners(h.imageSlider, pages);
            return pages.size() == 3;
        });
        pages.get("banner-phone.png").performClick();
        assertEquals("20000000-0000-4000-8000-000000000004", StoreTests.nextStarted().getStringExtra("productID"));
        pages.get("banner-clothing.png").performClick();
        assertEquals("10000000-0000-4000-8000-000000000001", StoreTests.nextStarted().getStringExtra("categoryID"));
        pages.get("banner-sale.png").performClick();
        assertEquals("https://www.example.com/sale", StoreTests.nextStarted().getDataString());

        h.tvrecentlyViewAll.performClick();
        assertTrue(StoreTests.nextStarted().getComponent().getClassName().endsWith("RecentlyAddedListActivity"));
        h.tvBestSellingViewAll.performClick();
        assertTrue(StoreTests.nextStarted().getComponent().getClassName().endsWith("BestSellingListActivity"));

        JsonObject sold = new JsonObject();
        sold.addProperty("sellcounter", 100);
        server.update("products", "20000000-0000-4000-8000-000000000001", sold);
        h.srHome.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(h.srHome, "mListener")).onRefresh();
        StoreTests.await(() -> !h.srHome.isRefreshing());
        assertEquals("Cotton Shirt", name(h, 0));

        StoreTests.await(() -> h.rvBestSellingProducts.findViewHolderForAdapterPosition(0) != null);
        ((BestSellingProductsAdapter.ProductsViewHolder) h.rvBestSellingProducts.findViewHolderForAdapterPosition(0)).btnAddToCart.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.ivAddCounter).performClick();
        d.findViewById(R.id.btnOk).performClick();
        // The cart counter lives on the dashboard activity, not on the fragment, and it becomes
        // visible once the quick-add request has completed.
        StoreTests.await(() -> a.tvCartCounter.getVisibility() == View.VISIBLE);
        assertEquals("1", a.tvCartCounter.getText().toString());
    }
}
