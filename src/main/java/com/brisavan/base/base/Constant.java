package com.brisavan.base.base;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.CategoryBean;
import com.brisavan.base.bean.SubCategoryBean;
import com.brisavan.base.utils.StringUtils;

public class Constant {

	/**
	 * These are mutable process-wide counters shared by every screen. They reset only when the
	 * process restarts.
	 */
	public static int NOTIFICATION_UNREAD_COUNTER = 0;
	public static int CART_COUNTER = 0;

	public static boolean IS_USER_EDITABLE = false;

	/**
	 * Order status codes run 1 to 6. The names keep their spelling as used elsewhere.
	 */
	public static int ORDER_STATUS_PENDING = 1;
	public static int ORDER_STATUS_COMFIRMED = 2;
	public static int ORDER_STATUS_INPROGRESS = 3;
	public static int ORDER_STATUS_DELIVERED = 4;
	public static int ORDER_STATUS_CANCELED = 5;
	public static int ORDER_STATUS_REJECTED = 6;

	/**
	 * This is the extra key that marks screens opened from a deep link.
	 */
	public static String IS_FROM_DEEP_LINK = "isFromDeepLink";

	/**
	 * use to get the default category entry
	 * @return CategoryBean -> the default "select category" entry
	 */
	public static CategoryBean getDefaultCategory() {
		CategoryBean defaultCategoryBean = new CategoryBean();
		// A null id marks this entry as the "select" placeholder, not a real category.
		defaultCategoryBean.setId(null);
		defaultCategoryBean.setName(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_select_category));
		defaultCategoryBean.setSelect(false);
		return defaultCategoryBean;
	}

	/**
	 * use to get the default sub category entry
	 * @return SubCategoryBean -> the default "select sub category" entry
	 */
	public static SubCategoryBean getDefaultSubCategory() {
		SubCategoryBean defaultSubCategoryBean = new SubCategoryBean();
		defaultSubCategoryBean.setId(null);
		defaultSubCategoryBean.setName(StringUtils.getAppKeyValue(MyApplication.getInstance(), R.string.str_select_sub_category));
		defaultSubCategoryBean.setSelect(false);
		return defaultSubCategoryBean;
	}

	/**
	 * use for returns the app's version name
	 *
	 * @return return the app version
	 */
	public static String getAppVersin() {
		String appVersion = "";
		try {
			// This needs a current activity from MyApplication. If the package lookup fails, it
			// returns "".
			PackageInfo pInfo = MyApplication.getActivity().getPackageManager().getPackageInfo(MyApplication.getActivity().getPackageName(), 0);
			appVersion = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appVersion;
	}
}
