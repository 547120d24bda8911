/*
 * Presenter for the order summary screen that passes view requests to an order interactor and
 * relays its results back to the view. Requests to repeat an order or edit its notes go to the
 * interactor with this presenter as the listener, and each listener callback forwards unchanged to
 * the matching view method. The view and interactor are held for the presenter's whole lifetime.
 */
package com.brisavan.base.orders.order_summary;

import android.content.Context;

import com.brisavan.base.orders.OrderInteractor;
import com.brisavan.base.orders.OrderInteractorImpl;

import java.util.UUID;

public class OrderSummaryPresenterImpl implements OrderSummaryPresenter, OrderSummaryFinishListener {
	public OrderSummaryView view;
	public OrderInteractor interactor;

	public OrderSummaryPresenterImpl(OrderSummaryView view) {
		this.view = view;
		// Each presenter creates its own OrderInteractorImpl rather than receiving one.
		this.interactor = new OrderInteractorImpl();
	}

	@Override
	public void onShowProgress() {
		view.onShowProgress();
	}

	@Override
	public void onHideProgress() {
		view.onHideProgress();
	}

	@Override
	public void onSuccessOfRepeatOrderStatus(String msg) {
		view.onSuccessOfRepeatOrderStatus(msg);
	}

	@Override
	public void onFailure(String msg, int res) {
		view.onFailure(msg, res);
	}

	@Override
	public void onSuccessOfEditNotes(String msg) {
		view.onSuccessOfEditNotes(msg);
	}

	@Override
	public void onFailureOfEditNotes(String msg, int res) {
		view.onFailureOfEditNotes(msg, res);
	}

	@Override
	public void getRepeatOrderStatus(Context context, boolean isProgress, UUID uuid) {
		// Passing this as the listener routes progress, success and failure callbacks back through
		// the methods above to the view.
		interactor.getRepeatOrderStatus(context, isProgress, uuid, this);
	}

	@Override
	public void editOrderNotes(Context context, UUID uuid, String notes, boolean isProgress) {
		interactor.editOrderNotes(context, uuid, notes, isProgress, this);
	}
}
