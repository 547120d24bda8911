/*
 * Signs in, puts one product in the cart, and opens the cart screen. It then signals that the
 * app's UI went to the background and waits for a users/cartpush request. That request must carry
 * exactly the user id as its query.
 */
package com.brisavan.base.application;

import static org.junit.Assert.assertEquals;

import android.content.ComponentCallbacks2;

import com.brisavan.base.StoreTests;
import com.brisavan.base.base.Constant;
import com.brisavan.base.cart.CartListingActivity;
import com.brisavan.stub.StoreServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app going to the background with items in the cart asks the server to remind the user. */
@RunWith(RobolectricTestRunner.class)
public class CartReminderTest {

    @Test
    public void backgroundWithItemsInTheCartSendsTheCartPush() {
        StoreServer server = StoreTests.server();
        String user = StoreTests.signIn(server);
        StoreTests.addToCart(server, user, "20000000-0000-4000-8000-000000000001");
        // CART_COUNTER is a static field, so the test sets it itself and puts it back to 0 at the
        // end, where later tests in the same JVM would otherwise see it.
        Constant.CART_COUNTER = 1;   // as the dashboard's counter leaves it
        Robolectric.buildActivity(CartListingActivity.class).setup();
        // TRIM_MEMORY_UI_HIDDEN is the level Android delivers when all of the app's UI leaves the
        // screen.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        StoreTests.await(() -> server.lastRequest("users/cartpush") != null);
        assertEquals("userId=" + user, server.lastRequest("users/cartpush").query);
        Constant.CART_COUNTER = 0;
    }
}
