/*
 * Starts the privacy policy screen with no extras and inspects its WebView through Robolectric's
 * shadow. The shadow records loaded URLs and a history that the test fills in by hand. Links
 * followed inside the view must load in that same view, and back must step through the history
 * before it finishes the activity.
 */
package com.brisavan.base.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The policy web view (drawer row, no extras) is given the policy URL; back walks its history before closing. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void loadsPolicyAndBackWalksHistory() {
        PrivacyPolicyActivity activity = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        String policy = "https://policy.example/privacypolicy/00000000-0000-0000-0000-000000000000";
        ShadowWebView web = shadowOf(activity.wvPrivacyPolicy);
        // The screen loads its URL during setup, so nothing has to be clicked before the check.
        assertEquals(policy, web.getLastLoadedUrl());

        web.pushEntryToHistory(policy);   // the engine's history: the policy, then a link followed in the view
        // Returning true means the client handles the link itself by loading it into the same
        // view, which the last loaded URL then confirms.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(activity.wvPrivacyPolicy, "https://policy.example/terms"));
        assertEquals("https://policy.example/terms", web.getLastLoadedUrl());
        web.pushEntryToHistory("https://policy.example/terms");
        // With two history entries, the first back press returns to the policy page and keeps the
        // activity open. The second press has nothing left to go back to, so it finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(policy, activity.wvPrivacyPolicy.getUrl());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
