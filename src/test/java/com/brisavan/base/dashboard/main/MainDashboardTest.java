/*
 * Tests the signed-in dashboard in two passes. The first seeds an open cart with one line, then
 * checks the cart and notification badges, the drawer's category list, the bottom tabs and each
 * drawer row's target screen. The second turns on the instance's starter popup and brochure
 * options and walks the intro dialog, the gold price list, the brochure download, the
 * refer-a-friend share and the rate-app link. Screens opened by taps are read through
 * StoreTests.nextStarted() rather than built.
 */
package com.brisavan.base.dashboard.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.dashboard.main.category.CategoryFragment;
import com.brisavan.base.dashboard.main.category.subcategory.SubCategoryListActivity;
import com.brisavan.base.dashboard.main.profile.ProfileFragment;
import com.brisavan.base.splash.SplashActivity;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
/** The dashboard after sign-in: tabs, drawer categories, badges from commoncounters, drawer rows, back. */
@RunWith(RobolectricTestRunner.class)
public class MainDashboardTest {

    @Test
    public void opensWithTabsDrawerBadgesAndRows() {
        StoreServer server = StoreTests.server();
        String userId = StoreTests.signIn(server);
        JsonObject cart = new JsonObject();
        // An order with inshoppingcart 1 holding one line of quantity 1 is what makes the cart
        // badge read 1.
        cart.addProperty("userId", userId);
        cart.addProperty("inshoppingcart", 1);
        JsonObject line = new JsonObject();
        line.addProperty("orderId", server.insert("orders", cart));
        line.addProperty("amount", 499);
        line.addProperty("quantity", 1);
        server.insert("orderdetails", line);

        MainDashboardActivity a = Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
        // The badge and the category adapter both fill in asynchronously, so both are awaited.
        StoreTests.await(() -> a.tvCartCounter.getVisibility() == View.VISIBLE && a.rvCategoryListing.getAdapter() != null);
        assertEquals("1", a.tvCartCounter.getText().toString());
        assertEquals("1", a.tvNotificationCnt.getText().toString());
        // Clothing and Electronics are the active top-level categories, then "view all".
        assertEquals(3, a.rvCategoryListing.getAdapter().getItemCount());

        // The drawer's category list may start collapsed; tapping its header opens it so that its
        // rows get laid out.
        if (a.rvCategoryListing.getVisibility() != View.VISIBLE) a.llCategory.performClick();
        StoreTests.await(() -> a.rvCategoryListing.findViewHolderForAdapterPosition(2) != null);
        // A top-level category opens its subcategory list.
        a.rvCategoryListing.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llayout).performClick();
        assertEquals(SubCategoryListActivity.class.getName(), StoreTests.nextStarted().getComponent().getClassName());
        a.rvCategoryListing.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llayout).performClick();   // view all
        // View all swaps the container to CategoryFragment instead of starting a screen.
        StoreTests.await(() -> a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CategoryFragment);
        a.bottomNavigation.setSelectedItemId(R.id.menu_profile);
        StoreTests.await(() -> a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);

        View[] rows = {a.llOrder, a.llNotification, a.llRequestProduct, a.llContactUs, a.llAboutUs, a.llCollections,
                a.llPrivacyPolicy, a.llFeedback, a.rlHeaderProfile};
        String[] screens = {"orders.OrderListingActivity", "notification.NotificationActivity", "requestproduct.RequestProductActivity",
                "contactus.ContactUsActivity", "aboutus.AboutUsActivity", "collections.view.CollectionsListActivity",
                "privacypolicy.PrivacyPolicyActivity", "feedback.FeedbackActivity", "profile.ProfileActivity"};
        // rows and screens are paired by index; each tap must start the class named at the same
        // position under com.brisavan.base.
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals("com.brisavan.base." + screens[i], StoreTests.nextStarted().getComponent().getClassName());
        }

        a.onBackPressed();
        // Back on the dashboard shows a dialog rather than finishing at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static MainDashboardActivity fromSplash() {
        // The splash screen's started intent is the one the dashboard is built from.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return Robolectric.buildActivity(MainDashboardActivity.class, StoreTests.nextStarted()).setup().get();
    }

    @Test
    public void showsIntroOnceGoldPriceBrochuresReferAndRate() {
        StoreServer server = StoreTests.server();
        // A one-entry gold price list plus instance flags for the starter popup and the brochure.
        server.setSetting("Catalogue_Jewellary", true, "[{\"name\":\"Gold 24K\",\"price\":\"6500\"}]");
        server.setInstanceConfig("isThereStarterPopup", 1);
        server.setInstanceConfig("isShowDownloadBrochure", 1);
        StoreTests.signIn(server);
        fromSplash();   // the first start stores the server's configuration; the next start reads it
        MainDashboardActivity a = fromSplash();
        // CustomDialog is a shared instance, so the intro dialog checked here is the one the
        // second start showed.
        assertTrue(CustomDialog.getInstance().introDialog.isShowing());
        CustomDialog.getInstance().introDialog.dismiss();
        Robolectric.buildActivity(MainDashboardActivity.class).setup();   // once per start: a second dashboard shows none
        assertTrue(!CustomDialog.getInstance().introDialog.isShowing());

        a.ivGoldPrice.performClick();
        RecyclerView prices = ShadowDialog.getLatestDialog().findViewById(R.id.rvPriceDetails);
        // The gold price dialog lists the single Catalogue_Jewellary entry.
        assertEquals(1, prices.getAdapter().getItemCount());

        a.llDownloadBrochure.performClick();
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // The brochure tap enqueues one DownloadManager request, and downloadList keeps the file
        // name it downloads under.
        StoreTests.await(() -> shadowOf(dm).getRequestCount() == 1);
        assertTrue(a.downloadList.values().iterator().next().getValue().equals("catalogue-2024.pdf"));

        a.llReferFriend.performClick();
        // Refer a friend starts a chooser around a share intent whose text carries the app's store
        // listing link.
        Intent refer = StoreTests.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(refer.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));
        a.llRateApp.performClick();
        // Rate app opens a VIEW intent.
        assertEquals(Intent.ACTION_VIEW, StoreTests.nextStarted().getAction());
    }
}
