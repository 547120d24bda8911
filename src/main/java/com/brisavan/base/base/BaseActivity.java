package com.brisavan.base.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.Circle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brisavan.base.R;
import com.brisavan.base.api.RestClient;
import com.brisavan.base.api.WebserviceConstant;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.AuthModel;
import com.brisavan.base.bean.ProductBean;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.collections.model.CollectionBean;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.Debug;
import com.brisavan.base.component.LocaleUtils;
import com.brisavan.base.component.NotificationCounter;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.configurations.Config;
import com.brisavan.base.dashboard.main.MainDashboardActivity;
import com.brisavan.base.dashboard.main.category.cat_product_list.CatProductListActivity;
import com.brisavan.base.dashboard.product_detail.model.ProductVariationBean;
import com.brisavan.base.dashboard.product_detail.view.NextviewProductDetailsActivity;
import com.brisavan.base.dashboard.product_detail.view.ProductDetailsActivity;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.orders.order_summary.OrderSummaryActivity;
import com.brisavan.base.utils.StringUtils;
import com.brisavan.base.utils.Utils;
import com.brisavan.base.utils.inappupdate.GetVersionCode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base activity with shared helpers for spinner, transitions, deep links and update checks
 */

public class BaseActivity extends AppCompatActivity {

	public static Dialog loadDialog;
	public NotificationCounter notificationCounterInActivity;
	public BroadcastReceiver notification;

	// regex for letters and white-spaces only
	public Pattern ps = Pattern.compile("^[a-zA-Z ]+$");

	public BaseActivity() {
		LocaleUtils.updateConfig(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Light & Dark
		if (Config.getInstance().isDarkMode()) {
			// The mode is set before super.onCreate so this activity is created with the chosen
			// mode.
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
		} else {
			AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public void attachBaseContext(Context newBase) {
		// Resources in this activity resolve through the context returned by LocaleUtils.
		super.attachBaseContext(LocaleUtils.updateBaseContextLocale(newBase));
	}

	@Override
	public void onDestroy() {
		// This dismisses the shared spinner so it does not outlive this activity's window.
		hideSpinner();
		super.onDestroy();
	}

	/**
	 * use for show the loading spinner
	 *
	 * @param activity Current Activity
	 */
	public static void showSpinner(Activity activity) {
		// loadDialog is static and shared by all activities. Showing a new spinner first dismisses
		// any earlier one, so only one is ever on screen.
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
		loadDialog = new Dialog(activity, R.style.TransparentDialogTheme);
		loadDialog.setContentView(R.layout.spinner);
		loadDialog.setCanceledOnTouchOutside(false);

		ProgressBar progressBar = loadDialog.findViewById(R.id.pbSpinKit);
		Sprite circle = new Circle();
		progressBar.setIndeterminateDrawable(circle);
		progressBar.setVisibility(View.VISIBLE);

		loadDialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Back is consumed so the spinner cannot be dismissed by the user. Only
				// hideSpinner closes it.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					//prevent to back button press
					return true; // return true means don't dismiss
				}
				return false;
			}
		});

		// A finishing activity gets no dialog. Showing a window for it would fail. The dialog is
		// still stored in loadDialog.
		if (activity != null && !activity.isFinishing()) {
			loadDialog.show();
		}
	}

	/**
	 * use for hide the loading spinner
	 */
	public static void hideSpinner() {
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
	}

	/**
	 * use to check for only text should be enter in Edittext
	 * 1. no special characters
	 * 2. allow only letters from a-z or A-Z
	 * 3. allow blank space for multiple words
	 *
	 * @param editTextCheck  EditText with check for valid text
	 * @return return as true or false
	 */
	public boolean isOnlyTextPattern(EditText editTextCheck) {
		Matcher matcher = ps.matcher(editTextCheck.getText().toString());
		return matcher.matches();
	}

	/**
	 * use to check for only text should be enter in Edittext
	 * 1. no special characters
	 * 2. allow only letters from a-z or A-Z
	 * 3. allow blank space for multiple words
	 *
	 * @param strCheck  String cotaining an name for check for valid text
	 * @return return as true or false
	 */
	public boolean isOnlyTextPattern(String strCheck) {
		Matcher matcher = ps.matcher(strCheck);
		return matcher.matches();
	}

	/**
	 * start the Activity with the transition animation
	 * @param intent Intent with class name
	 */
	public void startActivitywithAnimation(Intent intent, boolean isFinishActivity) {
		hideKeyboard();
		startActivity(intent);
		if (isFinishActivity) finish();
		// When the stored selected_language is 2, the slide direction is mirrored. An unset value
		// counts as 1.
		if (PrefHelper.getInstance().getInt("selected_language", 1) == 2) {
			// The transition is applied after startActivity and finish so that it applies to this
			// switch.
			overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right);
		} else {
			overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left);
		}
	}

	/**
	 * start the Activity with the transition animation
	 * @param intent Intent with class name
	 */
	public void startActivitywithResult(Intent intent, int code , boolean isFinishActivity) {
		hideKeyboard();
		startActivityForResult(intent, code);
		if (isFinishActivity) finish();
		if (PrefHelper.getInstance().getInt("selected_language", 1) == 2) {
			overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right);
		} else {
			overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left);
		}
	}

	/**
	 * finish activity with animation
	 */
	public void exitActivityWithAnimation() {
		hideKeyboard();
		finish();
		// Exit animations run opposite to the start animations for the same language value.
		if (PrefHelper.getInstance().getInt("selected_language", 1) != 2) {
			overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right);
		} else {
			overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left);
		}
	}

	/**
	 * <P>It is used to hide virtual keyboard.</P>
	 */
	public void hideKeyboard() {
		// With no focused view there is no window token, so nothing is hidden.
		if (getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * start the Activity with the transition animation
	 * @param intent Intent with class name
	 */
	public void exitActivityWithAnimation(Intent intent) {
		hideKeyboard();
		startActivity(intent);
		finish();
		if (PrefHelper.getInstance().getInt("selected_language", 1) != 2) {
			overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right);
		} else {
			overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left);
		}
	}

	/**
	 * start the Activity with the transition animation and also clear activity stack
	 * @param intent Intent with class name
	 */
	public void exitActivityWithAnimationAndClearStack(Intent intent) {
		hideKeyboard();
		// setFlags replaces any flags the caller set. The cleared task means back cannot return to
		// earlier screens.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
		if (PrefHelper.getInstance().getInt("selected_language", 1) != 2) {
			overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right);
		} else {
			overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left);
		}
	}

	/**
	 * finish the Activity with the animation when click on android back key
	 */
	@Override
	public void onBackPressed() {
		exitActivityWithAnimation();
	}


	public void setNotificationCounterInActivity(NotificationCounter counter){
		notificationCounterInActivity = counter;
	}

	@Override
	public void onResume() {
		super.onResume();

		// A new receiver is registered on each resume and unregistered in onPause, so
		// registrations stay paired.
		notification = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// The unread counter grows only while a counter view is attached.
				if (notificationCounterInActivity !=null){
					Constant.NOTIFICATION_UNREAD_COUNTER += 1;
					notificationCounterInActivity.setCounter();
				}
				// Type "3" logs out even when no counter is attached.
				if ("3".equalsIgnoreCase(intent.getStringExtra("notificationType"))) {
					// notification type 3 forces a logout
					RestClient.getInstance().logoutUserForce(context);
				}
			}
		};

		// Not exported, so broadcasts from other apps are not delivered.
		ContextCompat.registerReceiver(this, notification, new IntentFilter("notificationApp"), ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (notification != null)
			unregisterReceiver(notification);
	}

	/**
	 * Method for generate deepLinkRedirection by URL
	 */
	public Intent getDeepLinkRedirectionIntent(Context context, String strUrl) {

		Intent deepLinkRedirection = null;
		String[] strData = strUrl.split("/");// strData[3] is the path prefix and strData[4] the target type like "category"

		// The id is the last path segment, without any query: "x" from ".../nutland/o/x?a=b".
		String strId = Uri.parse(strUrl).getLastPathSegment();

		Debug.trace("Deeplink Url", " " + strUrl);
		Debug.trace("Deeplink ID", " " + strId);
		if (strData.length < 5) {
			return deepLinkRedirection;
		}
		Debug.trace("Deeplink Keyword", " " + strData[3]);
		Debug.trace("Deeplink Keyword", " " + strData[4]);

		// Any other prefix returns null, and callers then open the dashboard.
		if (strData[3].equalsIgnoreCase("nutland")) {

			if (strData[4].compareToIgnoreCase("subcategory") == 0 || strData[4].compareToIgnoreCase("s") == 0) {

				Bundle bundleSubCategory = new Bundle();
				bundleSubCategory.putString("subcategoryID", strId);
				bundleSubCategory.putBoolean(Constant.IS_FROM_DEEP_LINK, true);

				deepLinkRedirection = new Intent(context, CatProductListActivity.class).putExtras(bundleSubCategory);
			}

			if (strData[4].compareToIgnoreCase("category") == 0 || strData[4].compareToIgnoreCase("c") == 0) {

				Bundle bundleCategory = new Bundle();
				bundleCategory.putString("categoryID", strId);
				bundleCategory.putBoolean(Constant.IS_FROM_DEEP_LINK, true);

				deepLinkRedirection = new Intent(context, CatProductListActivity.class).putExtras(bundleCategory);
			}

			// Order links resolve only for a logged-in user. Otherwise the result stays null.
			if (PrefHelper.getInstance().getBoolean("islogin", false) && UserModel.getInstance() != null) {
				if (strData[4].compareToIgnoreCase("order") == 0 ||strData[4].compareToIgnoreCase("o") == 0 ) { // Deeplink for order detail by order id
					deepLinkRedirection = new Intent(context, OrderSummaryActivity.class)
							.putExtra("ORDER_ID", String.valueOf(strId))
							.putExtra(Constant.IS_FROM_DEEP_LINK, true);
				}
			}

			// Link types are distinct, so at most one of these blocks assigns the intent.
			if (strData[4].compareToIgnoreCase("product") == 0 || strData[4].compareToIgnoreCase("p") == 0 ) { // Deeplink for product by product id
				Bundle bundle = new Bundle();
				bundle.putString("productID", strId);
				bundle.putBoolean("isFromCart", false);
				bundle.putBoolean(Constant.IS_FROM_DEEP_LINK, true);
				bundle.putInt("isFromScreen", 2);

				/* if isRedirectToNextViewProductDetail is true in the config, the deep link opens
				   NextviewProductDetailsActivity, otherwise ProductDetailsActivity*/

				if (Config.getInstance().isRedirectToNextViewProductDetail()) {
					deepLinkRedirection = new Intent(context, NextviewProductDetailsActivity.class).putExtras(bundle);
				} else {
					deepLinkRedirection = new Intent(context, ProductDetailsActivity.class).putExtras(bundle);
				}
			}

			if (strData[4].compareToIgnoreCase("collection") == 0 || strData[4].compareToIgnoreCase("col") == 0) {

				Bundle bundleCollection = new Bundle();
				CollectionBean collectionBean = new CollectionBean();
				collectionBean.setId(strId);
				// Only the id is known from the URL, so the name starts empty.
				collectionBean.setCollectionName("");

				bundleCollection.putSerializable("collectionBean", collectionBean);
				bundleCollection.putBoolean("isFromCollectionList",true);
				bundleCollection.putBoolean(Constant.IS_FROM_DEEP_LINK, true);

				deepLinkRedirection = new Intent(context, CatProductListActivity.class).putExtras(bundleCollection);
			}
		}
		return deepLinkRedirection;
	}

	/**
	 * method for get list of product variation from product bean
	 * @param mBean product bean
	 * @return list of ProductVariationBean
	 */
	public static ArrayList<ProductVariationBean> getProductVariationData(ProductBean mBean) {
		// variation is in JSON Array format

		ArrayList<ProductVariationBean> variationBeans = new ArrayList<>();

		// Null or empty variation data returns an empty list, never null.
		if (mBean!=null && mBean.getProductvariation()!=null && !mBean.getProductvariation().isEmpty()) {
			try {
				// The data is parsed twice. Gson builds the beans, and the JSONArray keeps each
				// raw object. The raw JSON is attached to bean i only when both have the same
				// length, so each index pairs one object with one bean.
				JSONArray jsonArray = new JSONArray(mBean.getProductvariation());
				variationBeans = MyApplication.getInstance().getGson().fromJson(jsonArray.toString(), new TypeToken<ArrayList<ProductVariationBean>>() {}.getType());

				if (jsonArray.length() > 0 && variationBeans.size() > 0 && jsonArray.length() == variationBeans.size()) {
					// JSONArray and ArrayList of product variations
					for (int i = 0; i < jsonArray.length(); i++) {

						// get json object of every variation from json array
						JSONObject jsonObject = jsonArray.getJSONObject(i);

						//set string of variation json object to variationBean
						variationBeans.get(i).setStrVariationJson(jsonObject.toString());
					}
				}
			} catch (JSONException e) {
				// Malformed JSON leaves the list empty, or leaves beans without their raw JSON.
				e.printStackTrace();
			}
		}

		return variationBeans;
	}

	/**
	 * method for get variation name from ProductVariationBean, if Config.getInstance().isAddQtyInVariationName() is true, then variation name
	 * will contain quantity also
	 * @param variationBean ProductVariationBean
	 * @param isOpenInBracket if true then variation name will be display in brackets.
	 * @return variation name
	 */
	public static String getVariationName(ProductVariationBean variationBean, boolean isOpenInBracket) {
		// Example: quantity 2 with values "Red" and "L" gives "2 x Red - L". With brackets it
		// gives "(2 x Red - L)". A null bean returns "".
		String strProductVariationName = "";

		if (variationBean!=null) {
			// A quantity of 0 omits the "n x " prefix.
			if (Config.getInstance().isAddQtyInVariationName() && variationBean.getQuantity() != 0)
				strProductVariationName = variationBean.getQuantity() + " x ";

			if (variationBean.getVariation()!=null && variationBean.getVariation().size() > 0) {
				for (int index = 0; index < variationBean.getVariation().size(); index++) {
					strProductVariationName = strProductVariationName + variationBean.getVariation().get(index).getValue();
					// The separator goes between values only, never after the last one.
					if (!strProductVariationName.isEmpty() && index != variationBean.getVariation().size() - 1)
						strProductVariationName = strProductVariationName + " - ";
				}
			}

			// Blank names are never wrapped, so no bare "()" appears.
			if (isOpenInBracket && !strProductVariationName.trim().isEmpty()) {
				strProductVariationName = "(" + strProductVariationName + ")";
			}
		}
		return strProductVariationName;
	}

	/**
	 * method for get IS User Found GroupGST Config Enabled
	 * @return true if user group id found in group_wise_gst_info prefHelper, otherwise false
	 */
	public boolean isUserFoundGroupGSTConfigEnabled() {
		String strUserGroupId = null;

		if (UserModel.getInstance() != null && UserModel.getInstance().getGroupId()!=null)
			strUserGroupId = UserModel.getInstance().getGroupId();

		// The preference holds a JSON array of group ids, e.g. ["4","7"]. A user with group "7"
		// gets true. A missing user, missing group or empty preference gives false.
		String strGroupGstInfo = PrefHelper.getInstance().getString("group_wise_gst_info", "");

		if (strGroupGstInfo != null && !strGroupGstInfo.isEmpty()) {

			Type type = new TypeToken<List<String>>() {}.getType();
			ArrayList<String> groupGstInfo = (ArrayList<String>) new Gson().fromJson(strGroupGstInfo, type);

			if (groupGstInfo != null && groupGstInfo.size() > 0) {
				for (int i = 0; i < groupGstInfo.size(); i++) {
					if (strUserGroupId!=null && !strUserGroupId.isEmpty() && strUserGroupId.equals(groupGstInfo.get(i))) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * method for perform deepLinkingFilterForCategories
	 * @param intent Intent
	 * @param isLoginScaled flag for check user is login or not
	 * @param isSignUpVisible true for visible signup button, false to hide it
	 */
	public void deepLinkingFilterForCategories(Intent intent, boolean isLoginScaled, boolean isSignUpVisible) {
		// Every path below finishes this activity after starting the next screen.
		if (intent.getData() != null) {
			String strDeepLinkUrl = String.valueOf(intent.getData());

			if (isLoginScaled && !strDeepLinkUrl.isEmpty()) {

				// The logged-in user's id and token are copied into AuthModel before any screen
				// opens.
				if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
					// set auth model in setter
					AuthModel mBean = new AuthModel();
					mBean.setUserId(UserModel.getInstance().getUserId());
					mBean.setUserApiToken(UserModel.getInstance().getUserApiToken());
					AuthModel.setAuthModel(mBean);
				}

				// A logged-in user is never in guest mode, so the guest id is cleared.
				PrefHelper.getInstance().setBoolean("is_guest_mode", false);
				PrefHelper.getInstance().setString("guest_uuid", "");

				// redirect to deepLink
				Intent deepLinkRedirect = getDeepLinkRedirectionIntent(BaseActivity.this, strDeepLinkUrl);
				if (deepLinkRedirect!=null) {
					startActivitywithAnimation(deepLinkRedirect,true);
				} else {
					startActivitywithAnimation(new Intent(BaseActivity.this, MainDashboardActivity.class), true);
				}
			} else if (isLoginScaled) {

				if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
					// set auth model in setter
					AuthModel mBean = new AuthModel();
					mBean.setUserId(UserModel.getInstance().getUserId());
					mBean.setUserApiToken(UserModel.getInstance().getUserApiToken());
					AuthModel.setAuthModel(mBean);
				}

				PrefHelper.getInstance().setBoolean("is_guest_mode", false);
				PrefHelper.getInstance().setString("guest_uuid", "");
				startActivitywithAnimation(new Intent(BaseActivity.this, MainDashboardActivity.class), true);

			} else {

				// The URL is kept on MyApplication because it cannot be opened here without a
				// session.
				if (!strDeepLinkUrl.isEmpty()) {
					// setter for deepLinkUrl
					MyApplication.deepLinkUrl = strDeepLinkUrl;
				}

				if (Config.getInstance().isOpenStoreEnabled()) {
					//open store without login module
					PrefHelper.getInstance().setBoolean("is_guest_mode", true);
					// create Universally Unique Identifier(UUID) first time for new/guest user.
					if (PrefHelper.getInstance().getString("guest_uuid", "").isEmpty()) {
						PrefHelper.getInstance().setString("guest_uuid", Utils.getRandomUUID());
					}

					if (!strDeepLinkUrl.isEmpty()) {
						Intent deepLinkRedirect = getDeepLinkRedirectionIntent(BaseActivity.this, strDeepLinkUrl);
						if (deepLinkRedirect != null) {
							startActivitywithAnimation(deepLinkRedirect, true);
						} else {
							startActivitywithAnimation(new Intent(BaseActivity.this, MainDashboardActivity.class), true);
						}
					}else{
						startActivitywithAnimation(new Intent(BaseActivity.this, MainDashboardActivity.class), true);
					}
				} else {
					//if open store without login module is not enabled then open login screen.
					PrefHelper.getInstance().setBoolean("is_guest_mode", false);
					PrefHelper.getInstance().setString("guest_uuid", "");

					startActivitywithAnimation(new Intent(BaseActivity.this, SignInActivity.class)
							.putExtra("isSignUpVisible", isSignUpVisible),true);
				}
			}

		} else {
			if (isLoginScaled) {
				if (UserModel.getInstance() != null && UserModel.getInstance().getUserId() != null) {
					// set auth model in setter
					AuthModel mBean = new AuthModel();
					mBean.setUserId(UserModel.getInstance().getUserId());
					mBean.setUserApiToken(UserModel.getInstance().getUserApiToken());
					AuthModel.setAuthModel(mBean);
				}

				PrefHelper.getInstance().setBoolean("is_guest_mode", false);
				PrefHelper.getInstance().setString("guest_uuid", "");

				startActivitywithAnimation(new Intent(BaseActivity.this, MainDashboardActivity.class), true);
			} else {

				if (Config.getInstance().isOpenStoreEnabled()) {
					//open store without login module
					PrefHelper.getInstance().setBoolean("is_guest_mode", true);

					// create Universally Unique Identifier(UUID) first time for new/guest user.
					if (PrefHelper.getInstance().getString("guest_uuid", "").isEmpty()) {
						PrefHelper.getInstance().setString("guest_uuid", Utils.getRandomUUID());
					}

					startActivitywithAnimation(new Intent(BaseActivity.this, MainDashboardActivity.class), true);
				} else {
					//if open store without login module is not enabled then open login screen.
					PrefHelper.getInstance().setBoolean("is_guest_mode", false);
					PrefHelper.getInstance().setString("guest_uuid", "");

					startActivitywithAnimation(new Intent(BaseActivity.this, SignInActivity.class)
							.putExtra("isSignUpVisible", isSignUpVisible),true);
				}
			}
		}
	}

	public interface OnUpdateAvailableListener{
		public void isUpdateAvailable(boolean isUpdateAvailable);
	}

	/**
	 * method for app update if new version is available in google play store
	 */
	public void checkPlayStoreVersion(Context context, OnUpdateAvailableListener onUpdateAvailableListener) {

		new GetVersionCode(context, new GetVersionCode.onAppVersionCodeCheckListener() {
			@Override
			public void onGetVersion(String versionCode) {
				try {
					String curVersion = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionName;

					// An empty store version, or "Varies with device", cannot be compared, so it
					// is reported as no update.
					if (versionCode != null && !versionCode.isEmpty() && !versionCode.contains("Varies with device")) {

						if (onUpdateAvailableListener != null) {
							// Versions are compared as text, so any difference, higher or lower,
							// shows the update dialog.
							if (!curVersion.equalsIgnoreCase(versionCode)) {
								onUpdateAvailableListener.isUpdateAvailable(true);

								CustomDialog.getInstance().showApiVersionDialog(MyApplication.getActivity(), 525, StringUtils.getAppKeyValue(context, R.string.alert_new_version_available), new CustomDialog.OnCheckApiVersionClickListener() {
									@Override
									public void onUpdateClick() {
										// Offline taps do nothing and leave the dialog open.
										if (WebserviceConstant.isOnline()) {
											String appPackageName = MyApplication.getActivity().getPackageName();
											try {
												// The market URI opens the store app. When no app
												// handles it, the web page is used.
												MyApplication.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
											} catch (ActivityNotFoundException anfe) {
												MyApplication.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
											}
										}
									}

									@Override
									public void onSkipClick() {
										CustomDialog.getInstance().dismissApiVersionDialog();
									}
								});
							} else {
								onUpdateAvailableListener.isUpdateAvailable(false);
							}
						}
					} else {
						if (onUpdateAvailableListener != null) {
							onUpdateAvailableListener.isUpdateAvailable(false);
						}
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					if (onUpdateAvailableListener != null) {
						onUpdateAvailableListener.isUpdateAvailable(false);
					}
				}
			}

			@Override
			public void onException(String exc) {
				if (onUpdateAvailableListener != null) {
					onUpdateAvailableListener.isUpdateAvailable(false);
				}
			}
		}).execute();
	}
}
