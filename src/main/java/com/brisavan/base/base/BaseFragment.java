/*
 * Ties a broadcast receiver to the fragment's resume/pause cycle, registering it on the host
 * activity in onResume and removing it in onPause. Each "notificationApp" broadcast bumps the
 * shared unread count in Constant and refreshes the attached counter view, and a notificationType
 * of "3" forces a logout. Subclasses set unbinder and notificationCounterInActivity and override
 * onCreateView.
 */
package com.brisavan.base.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.brisavan.base.api.RestClient;
import com.brisavan.base.component.NotificationCounter;
import com.brisavan.base.dashboard.main.MainDashboardActivity;

/**
 * Base fragment hosted by MainDashboardActivity with notification counter handling
 */

public class BaseFragment extends Fragment {
	public Unbinder unbinder;
	public MainDashboardActivity activity;
	public BroadcastReceiver notification;
	public NotificationCounter notificationCounterInActivity;
	public View rootView;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a MainDashboardActivity or this cast throws; receiver registration
		// below uses this field.
		activity = (MainDashboardActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Placeholder shown only when a subclass does not inflate its own layout.
		return new TextView(getActivity());// default view
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (unbinder != null)
			unbinder.unbind();
	}

	@Override
	public void onPause() {
		if (notification != null) {
			activity.unregisterReceiver(notification);
			// Clearing the field makes a repeated onPause skip unregistering a receiver that is
			// already removed.
			notification = null;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		notification = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// With no counter view attached, the unread count stays unchanged, but the logout
				// check below still runs.
				if (notificationCounterInActivity !=null){
					Constant.NOTIFICATION_UNREAD_COUNTER += 1;
					notificationCounterInActivity.setCounter();
				}
				if ("3".equalsIgnoreCase(intent.getStringExtra("notificationType"))) {
					// notification type 3 forces a logout
					RestClient.getInstance().logoutUserForce(context);
				}
			}
		};

		// Registered as not exported, so other apps cannot deliver this broadcast.
		ContextCompat.registerReceiver(activity, notification, new IntentFilter("notificationApp"), ContextCompat.RECEIVER_NOT_EXPORTED);
	}
}
