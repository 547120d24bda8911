/*
 * Checks the notification list built with no extras against notifications seeded in the
 * StoreServer. The test inserts eleven unread receiver rows with staggered creation times. It then
 * waits for the first page of ten, reads the first row's text and relative time, and scrolls to
 * load the rest. It also checks the global unread counter in Constant at each step. Finally it
 * fires the swipe-refresh listener directly and expects the list to fall back to one page.
 */
package com.brisavan.base.notification;

import static org.junit.Assert.assertEquals;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brisavan.base.StoreTests;
import com.brisavan.base.base.Constant;
import com.brisavan.stub.StoreServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The notification list (drawer row or toolbar bell, no extras): pages of ten, refresh, "time ago", unread counter. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void pagesRefreshesAndCountsUnread() {
        StoreServer server = StoreTests.server();
        String userId = StoreTests.signIn(server);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Row i is created (i + 4) minutes ago. Row 1 is therefore the newest at 5 minutes, and
        // row 11 is 15 minutes old. All rows are unread.
        for (int i = 1; i <= 11; i++) {   // 11 more beside the seeded one, the newest 5 minutes old
            JsonObject n = new JsonObject();
            n.addProperty("textmessage", "Order " + i + " shipped");
            JsonObject r = new JsonObject();
            r.addProperty("userId", userId);
            r.addProperty("notificationId", server.insert("notifications", n));
            r.addProperty("isread", 0);
            r.addProperty("created", utc.format(new Date(System.currentTimeMillis() - (i + 4) * 60000L)));
            server.insert("notificationreceivers", r);
        }
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // One page of ten is loaded, and the test expects the shared counter at 2, the two unread
        // rows not yet shown.
        StoreTests.await(() -> activity.notificationBeanList.size() == 10 && Constant.NOTIFICATION_UNREAD_COUNTER == 2);
        NotificationAdapter.NotificationViewHolder first = (NotificationAdapter.NotificationViewHolder)
                activity.rvNotificationListing.findViewHolderForAdapterPosition(0);
        assertEquals("Order 1 shipped", first.tvOrderNo.getText().toString());
        // Built from the created time 5 minutes back.
        assertEquals("5 minutes ago", first.tvNotificationDate.getText().toString());

        // Scrolling to position 10 triggers the second page. That brings the total to 12, with the
        // seeded welcome row last as the oldest, and the expected counter drops to 0.
        activity.rvNotificationListing.scrollToPosition(10);
        StoreTests.await(() -> activity.notificationBeanList.size() == 12 && Constant.NOTIFICATION_UNREAD_COUNTER == 0);
        assertEquals("Welcome to Brisavan Store.", activity.notificationBeanList.get(11).getNotification().getTextmessage());

        // The listener is read from the layout's private field, because Robolectric does not
        // simulate the pull gesture. Calling it directly reloads only the first page of ten and
        // ends the refreshing state.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(activity.srNotificationListing, "mListener");
        pull.onRefresh();
        StoreTests.await(() -> activity.notificationBeanList.size() == 10 && !activity.srNotificationListing.isRefreshing());
    }
}
