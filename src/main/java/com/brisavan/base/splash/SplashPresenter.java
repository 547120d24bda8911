/*
 * Requests the splash view can start, each with a flag for showing progress while it runs.
 */
package com.brisavan.base.splash;

import android.content.Context;

public interface SplashPresenter {


    void getAppLogo(Context context, boolean showProgress);

    void isVisibleSignUpButton(Context context, boolean showProgress);

    void getColorCode(Context context, boolean showProgress);

}
