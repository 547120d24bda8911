/*
 * Starts the app under Robolectric and checks three things: its launch intent targets
 * SplashActivity, MyApplication is the application object, and the splash screen's views show.
 */
package com.brisavan.base.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: the manifest's launcher runs under MyApplication and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void launcherShowsSplashLayoutUnderMyApplication() {
        // This is null when the manifest declares no launcher activity, and the next check then
        // fails with a NullPointerException rather than an assertion message.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ivAppLogo).getVisibility());
        // isShown needs the view attached and every ancestor visible, not only the view itself.
        // setup() provides this by resuming the activity and making it visible.
        assertTrue(splash.findViewById(R.id.rlayout).isShown());
    }
}
