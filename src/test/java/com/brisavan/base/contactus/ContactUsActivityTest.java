/*
 * Opens ContactUsActivity with no extras and waits until the merchant details have loaded, shown
 * by emailId being set. Each contact row is then tapped, and the intent it starts is read from the
 * shadow activity.
 */
package com.brisavan.base.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brisavan.base.StoreTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Contact us (drawer row, no extras) shows the Merchant_Information setting; its rows open dialer, mail and maps. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void showsMerchantAndOpensDialerMailAndMaps() {
        StoreTests.server();
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        StoreTests.await(() -> activity.emailId != null);
        assertEquals("Ravi Shah", activity.tvName.getText().toString());
        assertEquals("Brisavan Store", activity.tvCompanyName.getText().toString().trim());
        ShadowActivity shadow = shadowOf(activity);

        activity.rlCellNumber.performClick();
        Intent dial = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI only fills in the dialer, so no call permission is involved.
        assertEquals("tel:9820000000", dial.getDataString());

        activity.rlEmailId.performClick();
        // The mail row starts a chooser; the SENDTO intent is its EXTRA_INTENT.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("store@example.com", mail.getData().getSchemeSpecificPart());

        activity.rlAddress.performClick();
        Intent maps = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // Maps receive the merchant address as the destination query parameter.
        assertTrue(maps.getData().getQueryParameter("destination").startsWith("12 Market Road, Mumbai"));
    }
}
