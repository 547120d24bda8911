/*
 * Shared helpers for Robolectric tests that drive the app against StoreServer. Background network
 * threads run for real while the main looper is advanced by hand, so await interleaves both until
 * a condition holds. The helpers sign a seeded user in, add to the cart through the app's own
 * interactors, and write order rows straight into the server's tables. server() must run first in
 * each test: it resets the server's data and clears static state left by an earlier test in the
 * same JVM.
 */
package com.brisavan.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.brisavan.base.base.BaseActivity;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.dashboard.DashboardFinishListener;
import com.brisavan.base.dashboard.DashboardInteractorImpl;
import com.brisavan.base.login.otp.OtpFinishListener;
import com.brisavan.base.login.otp.OtpInteractorImpl;
import com.brisavan.stub.StoreServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** What the job tests share: the stand-in server, and waiting for the app's answers on the main looper. */
public final class StoreTests {

    static {
        // Android's HttpURLConnection sends PATCH; the JVM's, which Volley uses under Robolectric, refuses it
        // (its list of methods is fixed). The test JVM's list takes PATCH in place of TRACE, which the app never sends.
        try {
            // This is the static array HttpURLConnection checks setRequestMethod against. It is
            // changed once for the JVM when this class is loaded, so every test that calls a
            // helper here gets it before its first request.
            Field methods = HttpURLConnection.class.getDeclaredField("methods");
            methods.setAccessible(true);
            String[] list = (String[]) methods.get(null);
            list[Arrays.asList(list).indexOf("TRACE")] = "PATCH";
        } catch (ReflectiveOperationException e) {
            // Any reflection failure stops the class from loading, so no test runs without PATCH
            // support.
            throw new ExceptionInInitializerError(e);
        }
    }

    private StoreTests() {
    }

    /** The stand-in server, started once for this JVM and put back to its seed. */
    public static StoreServer server() {
        StoreServer server = StoreServer.start();
        // start returns the one running server, and reset puts its rows back to the seed data
        // before each test.
        server.reset();
        // A test's application stands for a new process, but static state stays in this JVM: the spinner that
        // an earlier test's activity left open, and FileProvider's roots (the earlier application's storage).
        BaseActivity.loadDialog = null;
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            // sCache is private, so it is opened by reflection; any failure fails the test rather
            // than leaving roots from an earlier application in place.
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 20 s. */
    public static void await(BooleanSupplier done) {
        // The deadline is wall-clock time, 20000 ms, and is checked once per pass.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // On timeout, the message lists every request the server received, to show how far the
            // app got.
            assertTrue("timed out; the stand-in heard " + StoreServer.start().requests(), System.currentTimeMillis() < deadline);
            // Each pass moves the main looper's clock forward 50 ms, so posted delays and timeouts
            // fire. The 10 ms real sleep gives the network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs the seeded active user (cell 9876543210) in through the app's own OTP calls, as OTPActivity does
     * on a right code, and returns the user's id.
     */
    public static String signIn(StoreServer server) {
        UUID userId = UUID.fromString(server.userByCellnumber("9876543210").get("id").getAsString());
        boolean[] answered = new boolean[1];
        // Any listener method whose name does not end in Progress counts as the answer, success or
        // failure alike; progress callbacks only return null.
        OtpFinishListener listener = (OtpFinishListener) Proxy.newProxyInstance(StoreTests.class.getClassLoader(),
                new Class<?>[]{OtpFinishListener.class}, (proxy, method, args) -> {
                    if (!method.getName().endsWith("Progress")) answered[0] = true;
                    return null;
                });
        OtpInteractorImpl otp = new OtpInteractorImpl();
        otp.getOtpForLogin(RuntimeEnvironment.getApplication(), userId, "", false, listener);
        await(() -> answered[0]);
        // The flag is cleared so the second await waits for the verify answer, not the earlier
        // one.
        answered[0] = false;
        // The code is the one the server holds for this user under signinotp, produced by the
        // getOtpForLogin call above.
        otp.verifyOtpForLogin(RuntimeEnvironment.getApplication(), userId, server.pendingOtp(userId.toString(), "signinotp"), false, listener);
        await(() -> answered[0]);
        assertTrue(UserModel.getInstance() != null && UserModel.getInstance().getUserApiToken() != null);
        // The sign-in flag is written directly because the verify call alone does not set it.
        PrefHelper.getInstance().setBoolean("islogin", true);
        return userId.toString();
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each call returns a different
        // start and waits if none is pending yet.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Puts a placed order (pending, unpaid) of one line per product (quantity 1) for this user, in the shape the
     * stand-in's placeOrder leaves one, and returns its id. created orders the listing.
     */
    public static String placedOrder(StoreServer server, String userId, String created, String... productIds) {
        String id = UUID.randomUUID().toString();
        double total = 0;
        for (String p : productIds) {
            double price = 0;
            // A product id not in the products table prices its line at 0.
            for (JsonObject r : server.rows("products")) if (r.get("id").getAsString().equals(p)) price = r.get("price").getAsDouble();
            total += price;
            server.insert("orderdetails", JsonParser.parseString("{orderId:'" + id + "',productId:'" + p + "',quantity:1,amount:" + price
                    + ",variation:null,deletedAt:null}").getAsJsonObject());
        }
        // The order number is the current order count plus 1001: with two orders already stored it
        // is '1003'. date is the first 10 characters of created, so created must be at least that
        // long.
        JsonObject order = JsonParser.parseString("{id:'" + id + "',userId:'" + userId + "',inshoppingcart:0,orderstatus:1,orderno:'"
                + (server.rows("orders").size() + 1001) + "',date:'" + created.substring(0, 10) + "',created:'" + created + "',modified:'" + created
                + "',deletedAt:null,baseprice:" + total + ",totalamount:" + total + ",totalquantity:" + productIds.length
                + ",shippingprice:'0',expecteddelivery:0,description:null,tax:null,discount:null,paymentDetail:null,"
                + "paymentstatusDetails:{id:1,status:'PENDING'}}").getAsJsonObject();
        String address = "{name:'Asha Customer',mobile:'9876543210',address1:'1 Main Road',zipcode:'400001',cityname:'Mumbai'}";
        // The address is stored as a JSON string inside the order, not as a nested object. For two
        // products priced 100 and 250, the order carries baseprice and totalamount 350 and
        // totalquantity 2.
        order.addProperty("address", JsonParser.parseString("{gstin:null,billingaddress:" + address + ",shippingaddress:" + address + "}").toString());
        return server.insert("orders", order);
    }

    /** Puts one of a product in this user's cart through the app's own add-to-cart call, as the detail screens send it. */
    public static void addToCart(StoreServer server, String userId, String productId) {
        addToCart(server, userId, productId, 1);
    }

    /** Puts this many of a product in the cart as the detail screens send it: the quantity and its total amount. */
    public static void addToCart(StoreServer server, String userId, String productId, int quantity) {
        double price = 0;
        for (JsonObject r : server.rows("products")) if (r.get("id").getAsString().equals(productId)) price = r.get("price").getAsDouble();
        boolean[] answered = new boolean[1];
        DashboardFinishListener listener = (DashboardFinishListener) Proxy.newProxyInstance(StoreTests.class.getClassLoader(),
                new Class<?>[]{DashboardFinishListener.class}, (proxy, method, args) -> {
                    if (!method.getName().endsWith("Progress")) answered[0] = true;
                    return null;
                });
        // The amount sent is the line total: 3 of a product priced 120 sends 360. The ProductBean
        // carries only its id.
        new DashboardInteractorImpl().addToCart(RuntimeEnvironment.getApplication(), UUID.fromString(userId), price * quantity, quantity,
                new Gson().fromJson("{id:'" + productId + "'}", ProductBean.class), null, "", false, listener);
        await(() -> answered[0]);
    }
}
