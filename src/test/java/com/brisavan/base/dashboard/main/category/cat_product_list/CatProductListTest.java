/*
 * Tests a category's product list screen against the StoreServer: paging, text search, the sort
 * and filter sheets, removable filter chips, the list/grid toggle, quick add to cart, share links,
 * opening product detail and a subcategory deep link. open() builds the screen for Clothing and
 * returns once a first page has settled. reload() empties the list before an action so that its
 * wait can only be met by the load that action causes. row() waits for a recycler row to be bound
 * before reaching into it. pickCategory() drives the filter sheet's two dependent spinners. Filter
 * choices are saved through PrefHelper, which some tests read back.
 */
package com.brisavan.base.dashboard.main.category.cat_product_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brisavan.base.R;
import com.brisavan.base.StoreTests;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.splash.SplashActivity;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

/** A category's product list: paging, search, filter sheet, sort, chips, grid/list, quick add, share, open. */
@RunWith(RobolectricTestRunner.class)
public class CatProductListTest {

    /**
     * Id of the Clothing category, used by open() and by the category share-link assertion.
     */
    private static final String CLOTHING = "10000000-0000-4000-8000-000000000001";
    private StoreServer server;

    @Before
    public void setUp() {
        server = StoreTests.server();
    }

    private CatProductListActivity open() {
        // Only id and name are set, which is enough for the screen to query Clothing's products.
        CategoryBean clothing = new CategoryBean();
        clothing.setId(UUID.fromString(CLOTHING));
        clothing.setName("Clothing");
        Intent intent = new Intent().putExtra("categoryBean", clothing).putExtra("isFromCategoryList", true);
        CatProductListActivity a = Robolectric.buildActivity(CatProductListActivity.class, intent).setup().get();
        // Tests start from a non-empty list with no load in flight, so later waits are not
        // satisfied by the initial load.
        StoreTests.await(() -> a.productBeanList.size() > 0 && !a.isLoading);
        return a;
    }

    /**
     * findViewHolderForAdapterPosition stays null until the row is laid out, so the child view is
     * looked up only after that wait.
     */
    private static View row(RecyclerView rv, int position, int id) {
        StoreTests.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void reload(CatProductListActivity a, Runnable action, int size) {
        // Clearing first stops the wait from passing on the old rows. size is a minimum because a
        // later page may add more; an action that starts no load leaves the wait unmet.
        a.productBeanList.clear();
        action.run();
        StoreTests.await(() -> a.productBeanList.size() >= size);
    }

    /** Picks this category in the open filter sheet and waits for its subcategories (one named child), left at the placeholder. */
    private static void pickCategory(CatProductListActivity a, String name, String child) {
        shadowOf(Looper.getMainLooper()).idle();   // the sheet is laid out before the user picks
        Spinner category = a.dialog.findViewById(R.id.spCategory);
        // The category spinner receives its adapter only after categories load, so selection waits
        // for it.
        StoreTests.await(() -> category.getAdapter() != null);
        // Selects by name; if no entry matches, the selection stays where it was.
        for (int i = 0; i < category.getCount(); i++)
            if (name.equals(((CategoryBean) category.getItemAtPosition(i)).getName())) category.setSelection(i);
        Spinner sub = a.dialog.findViewById(R.id.spSubCategory);
        // Requiring more than one entry and the named child in subCategoryBeanList ensures that
        // the chosen category's subcategories are loaded, not the previous list. Position 0 is
        // left selected.
        StoreTests.await(() -> sub.getAdapter() != null && sub.getCount() > 1
                && a.subCategoryBeanList.stream().anyMatch(c -> child.equals(c.getName())));
    }

    @Test
    public void aSubcategoryLinkShowsTheSubcategorysProducts() {
        StoreTests.signIn(server);
        // The link goes to a subcategory through the splash screen, and the intent that splash
        // starts is then used to build the product list.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://shop.example/nutland/s/10000000-0000-4000-8000-000000000011"))).setup();
        CatProductListActivity a = Robolectric.buildActivity(CatProductListActivity.class, StoreTests.nextStarted()).setup().get();
        // Only the two shirts of that subcategory are expected, in this order.
        StoreTests.await(() -> a.productBeanList.size() == 2 && !a.isLoading);
        assertEquals("Cotton Shirt", a.productBeanList.get(0).getName());
        assertEquals("Linen Shirt", a.productBeanList.get(1).getName());
    }

    @Test
    public void pagesSearchesFiltersSortsAndRemovesChips() {
        // 21 extra products plus the seeded ones give 24 rows, split into a page of 20 and a page
        // of 4.
        for (int i = 0; i < 21; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("name", "Tee " + i);
            p.addProperty("price", 100 + i);
            p.addProperty("productstatus", 1);
            p.addProperty("categoryId", "10000000-0000-4000-8000-000000000011");
            server.insert("products", p);
        }
        StoreTests.signIn(server);
        CatProductListActivity a = open();
        a.rvProductListing.scrollToPosition(19);
        StoreTests.await(() -> a.productBeanList.size() == 24 && a.isLastPage);
        // The second page is asked for with skip 20 and limit 20.
        assertTrue(server.lastRequest("products").query.contains("filter[skip]=20&filter[limit]=20"));

        a.etSearch.setText("Linen");
        // Submitting through the IME action finds the single Linen product. Emptying the text
        // alone must reload at least a full page of 20.
        reload(a, () -> a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH), 1);
        assertEquals(1, a.productBeanList.size());
        reload(a, () -> a.etSearch.setText(""), 20);

        a.llSortBottom.performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        ((CheckBox) sort.findViewById(R.id.cbHighToLow)).setChecked(true);
        // With high-to-low checked, OK reloads and Chino Trousers must come first.
        reload(a, () -> sort.findViewById(R.id.btnOk).performClick(), 20);
        assertEquals("Chino Trousers", a.productBeanList.get(0).getName());

        a.llFilterBottom.performClick();
        pickCategory(a, "Clothing", "Shirts");
        ((Spinner) a.dialog.findViewById(R.id.spSubCategory)).setSelection(1);
        ((EditText) a.dialog.findViewById(R.id.etMinPrice)).setText("400");
        ((EditText) a.dialog.findViewById(R.id.etMaxPrice)).setText("1000");
        // Clothing, Shirts and a price range of 400 to 1000 leave two products, Linen Shirt first.
        reload(a, () -> a.dialog.findViewById(R.id.btnOk).performClick(), 2);
        assertEquals(2, a.productBeanList.size());
        assertEquals("Linen Shirt", a.productBeanList.get(0).getName());
        // At least three chips are expected for the applied filters.
        StoreTests.await(() -> a.arraySelectedFilters.size() >= 3);

        int price = -1;
        // The price chip is found by its filterid of 5 rather than by position; if none matches,
        // price stays -1 and row() waits on that position.
        for (int i = 0; i < a.arraySelectedFilters.size(); i++) if (a.arraySelectedFilters.get(i).getFilterid() == 5) price = i;
        // Copied into an effectively final local so that the lambda can use it.
        int chip = price;
        // Deleting the price chip alone must widen the list back to a full page.
        reload(a, () -> row(a.rvFilters, chip, R.id.ivDelete).performClick(), 20);

        a.llFilterBottom.performClick();
        reload(a, () -> a.dialog.findViewById(R.id.btnClear).performClick(), 20);
        String q = server.lastRequest("products").query;
        // After Clear, the query must carry no category, main category or price term.
        assertTrue(!q.contains("categoryId") && !q.contains("maincategory") && !q.contains("Price"));
    }

    @Test
    public void togglesQuickAddsSharesAndOpens() {
        JsonObject role = new JsonObject();
        role.addProperty("roleId", 3);
        // The user gets roleId 3 before signing in and share is enabled in preferences; this test
        // expects share icons on the rows and on the filter bar under those settings.
        server.update("users", server.userByCellnumber("9876543210").get("id").getAsString(), role);
        StoreTests.signIn(server);
        PrefHelper.getInstance().setBoolean("is_share_enabled", true);
        CatProductListActivity a = open();

        row(a.rvProductListing, 0, R.id.ivShare).performClick();
        // The share goes through a chooser, so the actual share intent is read from its
        // EXTRA_INTENT.
        Intent shared = StoreTests.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(server.shortLinks().containsValue("https://store.storefront.example/p/" + a.productBeanList.get(0).getId()));
        // The server must hold a short link for the product's long link, and the shared text must
        // use the short /s/ form.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("/s/"));

        StoreTests.await(() -> a.ivFilterShare.getVisibility() == View.VISIBLE);
        a.ivFilterShare.performClick();
        StoreTests.nextStarted();
        // Sharing from the filter bar must create a short link for the category.
        assertTrue(server.shortLinks().containsValue("https://shop.example/c/" + CLOTHING));

        row(a.rvProductListing, 0, R.id.llProduct).performClick();
        Intent detail = StoreTests.nextStarted();
        assertEquals(String.valueOf(a.productBeanList.get(0).getId()), detail.getStringExtra("productID"));
        // The detail screen receives the product id as a string and isFromScreen 5.
        assertEquals(5, detail.getIntExtra("isFromScreen", 0));

        String cotton = "Cotton Shirt";
        // The product is located by name because rows come in server order; if Cotton Shirt is
        // absent, the loop throws.
        int at = 0;
        while (!cotton.equals(a.productBeanList.get(at).getName())) at++;
        row(a.rvProductListing, at, R.id.btnAddToCart).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // One tap on the counter and then OK must bring the cart counter to 1.
        d.findViewById(R.id.ivAddCounter).performClick();
        d.findViewById(R.id.btnOk).performClick();
        StoreTests.await(() -> "1".contentEquals(a.tvCartCounter.getText()));

        a.toggleListGrid.check(R.id.btnList);
        // List mode must set isListItemView and drop the grid layout manager; switching back
        // restores the grid.
        assertTrue(a.isListItemView && !(a.rvProductListing.getLayoutManager() instanceof GridLayoutManager));
        a.toggleListGrid.check(R.id.btnGrid);
        assertTrue(a.rvProductListing.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void filterOkTakesTheSheetAsItStands() {
        StoreTests.signIn(server);
        CatProductListActivity a = open();
        // OK is pressed with only a price, before the subcategories load; the sheet must still
        // apply, saving minimum 400 under the "" filter key.
        a.llFilterBottom.performClick();   // a price, before the subcategories have come
        ((EditText) a.dialog.findViewById(R.id.etMinPrice)).setText("400");
        reload(a, () -> a.dialog.findViewById(R.id.btnOk).performClick(), 1);
        assertEquals(400, PrefHelper.getProductFilter("").getMinPrice());

        a.llFilterBottom.performClick();
        pickCategory(a, "Clothing", "Shirts");
        ((Spinner) a.dialog.findViewById(R.id.spSubCategory)).setSelection(1);
        // Choosing Shirts filters by its id as categoryId.
        reload(a, () -> a.dialog.findViewById(R.id.btnOk).performClick(), 1);
        String q = server.lastRequest("products").query;
        assertTrue(q, q.contains("categoryId]=10000000-0000-4000-8000-000000000011"));

        // After another category is picked with its subcategory left at the placeholder, the query
        // must hold maincategory alone and drop the earlier Shirts categoryId.
        a.llFilterBottom.performClick();   // another category, its subcategory left open
        pickCategory(a, "Electronics", "Phones");
        reload(a, () -> a.dialog.findViewById(R.id.btnOk).performClick(), 1);
        q = server.lastRequest("products").query;
        assertTrue(q, q.contains("maincategory]=10000000-0000-4000-8000-000000000002") && !q.contains("categoryId]="));
    }

    @Test
    public void filterRefusesMinPriceAboveMax() {
        StoreTests.signIn(server);
        CatProductListActivity a = open();
        a.llFilterBottom.performClick();
        ((EditText) a.dialog.findViewById(R.id.etMinPrice)).setText("900");
        ((EditText) a.dialog.findViewById(R.id.etMaxPrice)).setText("100");
        // Clearing the log means any products request that follows must come from this click.
        server.clearRequests();
        a.dialog.findViewById(R.id.btnOk).performClick();
        // A minimum of 900 above a maximum of 100 keeps the sheet open, sends no request and
        // leaves the saved minimum at 0.
        assertTrue(a.dialog.isShowing() && server.lastRequest("products") == null);
        assertEquals(0, PrefHelper.getProductFilter("").getMinPrice());
    }
}
