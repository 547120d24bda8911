/*
 * Tests the product detail pager as the app's lists, cart and links open it. open builds the
 * activity with an isFromScreen value, which picks whether the pager holds a best-selling list or
 * a single product, and waits for the list to fill. page takes the first pager row of a single
 * product. Tests then click inside that row and wait on the server's stored order lines or
 * requests. Config and preference flags set before page switch on sizes, variations, inquiries,
 * samples and sharing.
 */
package com.brisavan.base.dashboard.product_detail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.base.Constant;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.product_detail.adapter.DetailProductsAdapter.ProductViewHolder;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The product detail pager, opened as the app's lists, cart and links open it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsTest {

    /**
     * Product ids the server is seeded with. Each test opens products by these ids.
     */
    private static final String SHIRT = "20000000-0000-4000-8000-000000000001", LINEN = "20000000-0000-4000-8000-000000000002",
            PHONE = "20000000-0000-4000-8000-000000000004", EARPHONES = "20000000-0000-4000-8000-000000000006";
    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
        // CART_COUNTER is static and survives between tests. Resetting it lets every test count
        // cart lines from 0.
        Constant.CART_COUNTER = 0;
    }

    private ProductDetailsActivity open(int isFromScreen, String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class)
                .putExtra("productID", productId).putExtra("isFromCart", false).putExtra("isFromScreen", isFromScreen);
        ProductDetailsActivity activity = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        // The products load after setup. Until the list is non-empty, the pager has nothing to
        // show or scroll to.
        StoreTests.await(() -> !activity.productBeanList.isEmpty());
        return activity;
    }

    /** The page of the one product a link or the cart opens (isFromScreen 2). */
    private ProductViewHolder page(String productId) {
        ProductDetailsActivity activity = open(2, productId);
        StoreTests.await(() -> activity.binding.rvProducts.findViewHolderForAdapterPosition(0) != null);
        return (ProductViewHolder) activity.binding.rvProducts.findViewHolderForAdapterPosition(0);
    }

    /**
     * Waits until the row at that position is laid out, then returns it. Nested lists in a page
     * fill after the page itself.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        StoreTests.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** A signed-in user with sharing on and the storage permission the download asks for granted. */
    private void signInToShare() {
        StoreTests.signIn(server);
        PrefHelper.getInstance().setBoolean("is_share_enabled", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Waits for exactly count order lines and then returns them all. Tests that add twice read the
     * newer line at index 1.
     */
    private List<JsonObject> awaitLines(int count) {
        StoreTests.await(() -> server.rows("orderdetails").size() == count);
        return server.rows("orderdetails");
    }

    @Test
    public void pagesThroughBestSellingOrLoadsOneProduct() {
        ProductDetailsActivity best = open(4, SHIRT);
        // The best-selling list is ordered by sales, so the phone comes first even though the
        // shirt was the product opened.
        assertEquals("Smart Phone X", best.productBeanList.get(0).getName());   // sellcounter DESC, unsold hidden
        assertEquals(6, best.productBeanList.size());
        // The pager still scrolls to the product that was opened. Its first visible page becomes
        // the shirt once scrolling settles.
        StoreTests.await(() -> best.productBeanList.get(best.linearLayoutManager.findFirstVisibleItemPosition()).getName().equals("Cotton Shirt"));
        ProductViewHolder one = page(SHIRT);
        assertEquals("Cotton Shirt", one.binding.tvProductName.getText().toString());
        assertEquals("₹ 499.00", one.binding.tvProductPrice.getText().toString());
        // The shirt has two images, so the slider holds two pages.
        assertEquals(2, one.binding.rvProductSlider.getAdapter().getItemCount());
    }

    @Test
    public void addsTheChosenQuantityAndKeepsTheCartCounter() {
        StoreTests.signIn(server);
        ProductViewHolder page = page(SHIRT);
        page.binding.ivAddCounter.performClick();
        page.binding.btnAddTocart.performClick();
        JsonObject line = awaitLines(1).get(0);
        assertEquals(2, line.get("quantity").getAsInt());
        // One line of 2 units still stores 499. The amount is the unit price, not quantity times
        // price.
        assertEquals(499, line.get("amount").getAsInt());   // the unit price
        // The counter counts cart lines, not units: one line of 2 makes it 1.
        StoreTests.await(() -> Constant.CART_COUNTER == 1);
    }

    @Test
    public void addsTheChosenSizeOrVariationQuantities() {
        StoreTests.signIn(server);
        // This config turns on the size list. Picking the size at position 1 (L) switches the
        // shown price to that size's 949.
        Config.getInstance().storeConfigPrefString("{\"isNeededToShowSizeList\":1}");
        ProductViewHolder sized = page(LINEN);
        row(sized.binding.rvProductSize, 1).itemView.findViewById(R.id.btnSize).performClick();
        assertEquals("₹ 949.00", sized.binding.tvProductPrice.getText().toString());
        sized.binding.btnAddTocart.performClick();
        assertTrue(awaitLines(1).get(0).get("variation").getAsString().contains("\"L\""));

        // This config turns on the variation list instead, where each variation row has its own
        // counter.
        Config.getInstance().storeConfigPrefString("{\"isProductVariationsListThere\":1}");
        ProductViewHolder listed = page(LINEN);
        // Every variation is still at zero here. The final check of exactly two addtocart requests
        // proves this click sent nothing.
        listed.binding.btnAddTocart.performClick();   // no quantity chosen: nothing is sent
        row(listed.binding.rvProductVariation, 0).itemView.findViewById(R.id.ivAddCounter).performClick();
        row(listed.binding.rvProductVariation, 0).itemView.findViewById(R.id.ivAddCounter).performClick();
        // Two units of M at 899 each give 1,798. The total is shown with a thousands separator.
        assertEquals("₹ 1,798.00", listed.binding.tvTotalBundlePrice.getText().toString());
        listed.binding.btnAddTocart.performClick();
        // The second line belongs to M with quantity 2. The first line is the L added from the
        // sized page.
        JsonObject m = awaitLines(2).get(1);
        assertTrue(m.get("variation").getAsString().contains("\"M\""));
        assertEquals(2, m.get("quantity").getAsInt());
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith("/addtocart")).count());
    }

    @Test
    public void guestAddsToTheGuestCartAndInquiryModeAddsAnInquiry() {
        // In guest mode the order is filed under the stored guest uuid rather than under a
        // signed-in user.
        PrefHelper.getInstance().setBoolean("is_guest_mode", true);
        PrefHelper.getInstance().setString("guest_uuid", "40000000-0000-4000-8000-00000000000a");
        page(SHIRT).binding.btnAddTocart.performClick();
        awaitLines(1);
        assertEquals("40000000-0000-4000-8000-00000000000a", server.rows("orders").get(0).get("userId").getAsString());

        // In inquiry mode, add-to-cart posts a product inquiry instead of a cart line, so the cart
        // counter stays at 0.
        Config.getInstance().setInquiryMode(true);
        page(SHIRT).binding.btnAddTocart.performClick();
        StoreTests.await(() -> server.lastRequest("orders/productInquiry") != null);
        StoreTests.await(() -> Constant.CART_COUNTER == 0);
    }

    @Test
    public void refusesAQuantityBelowTheMinimum() {
        // This product's minimum order is 2. One increase then one decrease must still leave 2, so
        // a decrease that would go below the minimum is refused.
        ProductViewHolder page = page(EARPHONES);   // minimum order 2
        page.binding.ivAddCounter.performClick();
        page.binding.ivDecreaseCounter.performClick();
        assertEquals("2", page.binding.tvTotalCounts.getText().toString());
    }

    @Test
    public void requestsASampleAndShowsThePriceBreakdown() {
        StoreTests.signIn(server);
        // Sample requests are enabled for every product, and the jewellery preference turns on the
        // price breakdown.
        Config.getInstance().storeConfigPrefString("{\"isSampleRequestEnableForAnyProduct\":1}");
        PrefHelper.getInstance().setBoolean("Catalogue_Jewellary", true);
        JsonObject other = new JsonObject();
        // The other field is a JSON string nested inside the product JSON. With one making charge
        // in it, the breakdown dialog lists two rows.
        other.addProperty("other", "{\"jewelleryData\":{\"name\":\"Gold 10 g\",\"weightintoprice\":\"450\",\"makingcharges\":[{\"pricelable\":\"Making\",\"amount\":49}]}}");
        server.update("products", SHIRT, other);
        ProductViewHolder page = page(SHIRT);
        page.binding.tvBreakdownPrice.performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rvProductDetails);
        assertEquals(2, rows.getAdapter().getItemCount());
        page.binding.btnSampleRequestOrder.performClick();
        assertTrue(awaitLines(1).get(0).get("issample").getAsBoolean());
        // The sample request is stored as a line flagged issample. The wait then holds until the
        // activity closes itself.
        StoreTests.await(((ProductDetailsActivity) page.itemView.getContext())::isFinishing);   // closes 3 s after
    }

    @Test
    public void sharesLinkTextAndFirstImageOrTheBrochure() {
        signInToShare();
        page(SHIRT).binding.llMain.ivShare.performClick();
        Intent sent = StoreTests.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // The share text begins with a short link, then lists the product name and the formatted
        // price. The attached image is the product's first media file.
        assertTrue(text, text.startsWith("https://api.store.example/s/") && text.contains("Product Name : Cotton Shirt") && text.contains("Price : ₹ 499.00"));
        assertTrue(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("cotton-shirt-1.png"));

        // The phone has a brochure, so sharing opens a choice dialog. Choosing the brochure
        // attaches the PDF instead of an image.
        page(PHONE).binding.llMain.ivShare.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.cvShareBrochure).performClick();
        sheet.findViewById(R.id.btnOk).performClick();
        sent = StoreTests.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("phone-x-brochure.pdf"));
    }

    @Test
    public void sharesTheTextAloneWhenTheImageCannotBeDownloaded() {
        signInToShare();
        JsonObject media = new JsonObject();
        // The product's media is replaced with a file the server does not have. The download
        // fails, so the share goes out with text and no stream.
        media.add("_media", JsonParser.parseString("[\"missing.png\"]"));
        server.update("products", SHIRT, media);
        page(SHIRT).binding.llMain.ivShare.performClick();
        Intent sent = StoreTests.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Product Name : Cotton Shirt"));
        assertEquals(null, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
