package com.brisavan.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brisavan.stub.StoreServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** What the job tests share: the stand-in server, and waiting for the app's answers on the main looper. */
public final class StoreTests {

    static {
        // Android's HttpURLConnection sends PATCH; the JVM's, which Volley uses under Robolectric, refuses it
        // (its list of methods is fixed). The test JVM's list takes PATCH in place of TRACE, which the app never sends.
        try {
            Field methods = HttpURLConnection.class.getDeclaredField("methods");
            methods.setAccessible(true);
            String[] list = (String[]) methods.get(null);
            list[Arrays.asList(list).indexOf("TRACE")] = "PATCH";
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private StoreTests() {
    }

    /** The stand-in server, started once for this JVM and put back to its seed. */
    public static StoreServer server() {
        StoreServer server = StoreServer.start();
        server.reset();
        return server;
    }

    /** Runs the main looper (and its clock) until the condition holds; fails after 20 s. */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start an activity and returns its intent. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
