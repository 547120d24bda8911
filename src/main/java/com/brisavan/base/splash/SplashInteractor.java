/*
 * Starts the splash requests; each takes a context, a flag for showing progress first, and the
 * listener that receives the outcome.
 */
package com.brisavan.base.splash;

import android.content.Context;

public interface SplashInteractor {

    void getAppLogo(Context context, boolean showProgress, SplashFinishListener listener);

    void isVisibleSignUpButton(Context context, boolean showProgress, SplashFinishListener listener);

    void getColorCode(Context context, boolean showProgress, SplashFinishListener listener);
}
