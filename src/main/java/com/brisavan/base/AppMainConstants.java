/*
 * One static value selects the tenant build, so switching tenant means editing this line and
 * rebuilding the app.
 */
package com.brisavan.base;

import com.brisavan.base.application.MyApplication;

/**
 * Build-wide constants. APP_TYPE names the tenant build; NUTLAND switches on no tenant-specific
 * behaviour (only PRABAI and JUHI_BOUTIQUE change the splash logo).
 */
public class AppMainConstants {

    public static final MyApplication.AppType APP_TYPE = MyApplication.AppType.NUTLAND;
}
