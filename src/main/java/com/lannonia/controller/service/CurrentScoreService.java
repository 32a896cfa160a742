/*
 * Sends account requests for a screen and fans the replies out to its listeners. Each request
 * method wraps a new task, holding this service and the caller's arguments, and queues it on the
 * executor. Each package-private notify method loops over the listeners with a single callback.
 * The listener and error lists are copy-on-write, so the UI thread can add to, remove from or
 * clear them while a worker is iterating. cancelRequests only empties those lists and leaves
 * queued tasks running.
 */
package com.lannonia.controller.service;

import com.google.inject.Inject;
import com.lannonia.data.net.interfaces.HttpCommonInterface;
import com.lannonia.model.ReturnBean;

import listener.CountDownListener;

/**
 * The registry's CurrenrScoreService. Each request runs as its own task on the executor and comes
 * back with the caller's tag: an accepted reply to one CountDownListener method on the task's
 * thread, an error reply to the error path.
 */
public class CurrentScoreService extends BaseService<CountDownListener> {

	/**
	 * Filled in by Guice injection; on an instance created without injection it stays null.
	 */
	@Inject
	HttpCommonInterface httpCommonInterfance;

	public void requestAccountInfo(String accountNo, String tag) {
		// The Thread serves only as a Runnable here. The default cached pool from BaseService
		// calls its run(), which runs the task on a pooled thread. The Thread itself is never
		// started, so its name and priority have no effect.
		executor.execute(new Thread(new AccountInfoTask(this, accountNo, tag)));
	}

	public void requestCancel(String userNo, String pager, String size, String tag) {
		executor.execute(new Thread(new CancelTask(this, userNo, pager, size, tag)));
	}

	public void requestDetail(String userNo, String details, String tag) {
		executor.execute(new Thread(new DetailTask(this, userNo, details, tag)));
	}

	public void requestGift(String userNo, String couponNo, String couponId, String tag) {
		executor.execute(new Thread(new GiftTask(this, userNo, couponNo, couponId, tag)));
	}

	public void requestList(String userNo, String typeText, String tag) {
		executor.execute(new Thread(new ListTask(this, userNo, typeText, tag)));
	}

	public void requestLookup(String userNo, String tag) {
		executor.execute(new Thread(new LookupTask(this, userNo, tag)));
	}

	public void requestOrder(String userNo, String orderId, String tag) {
		executor.execute(new Thread(new OrderTask(this, userNo, orderId, tag)));
	}

	public void requestPayment(String userNo, String money, String tag) {
		executor.execute(new Thread(new PaymentTask(this, userNo, money, tag)));
	}

	public void requestSubmit(String userNo, String money, String type, String tag) {
		executor.execute(new Thread(new SubmitTask(this, userNo, money, type, tag)));
	}

	public void requestUpdate(String userNo, String day, String type, String tag) {
		executor.execute(new Thread(new UpdateTask(this, userNo, day, type, tag)));
	}

	/** The screen is closing: no reply of a request under way reaches anyone, no error either. */
	public void cancelRequests() {
		// A notify loop that is already running keeps iterating its copy-on-write snapshot to the
		// end. A listener added after this call receives the replies of requests that are still
		// running.
		listeners.clear();
		errorCallbacks.clear();
	}

	void notifyAccountResult(ReturnBean returnBean, String tag) {
		for (CountDownListener listener : listeners) {
			listener.onAccountResult(returnBean, tag);
		}
	}

	void notifyDetailResult(ReturnBean returnBean, String tag) {
		for (CountDownListener listener : listeners) {
			listener.onDetailResult(returnBean, tag);
		}
	}

	void notifyGiftResult(ReturnBean returnBean, String tag) {
		for (CountDownListener listener : listeners) {
			listener.onGiftResult(returnBean, tag);
		}
	}

	void notifyListResult(ReturnBean returnBean, String tag) {
		for (CountDownListener listener : listeners) {
			listener.onListResult(returnBean, tag);
		}
	}

	void notifyOrderResult(ReturnBean returnBean, String tag) {
		for (CountDownListener listener : listeners) {
			listener.onOrderResult(returnBean, tag);
		}
	}

	void notifyPaymentResult(ReturnBean returnBean, String tag) {
		for (CountDownListener listener : listeners) {
			listener.onPaymentResult(returnBean, tag);
		}
	}

	void notifySubmitResult(ReturnBean returnBean, String tag) {
		for (CountDownListener listener : listeners) {
			listener.onSubmitResult(returnBean, tag);
		}
	}

	void notifyUpdateResult(ReturnBean returnBean, String tag) {
		for (CountDownListener listener : listeners) {
			listener.onUpdateResult(returnBean, tag);
		}
	}

	/**
	 * An error reply goes to the error path with its code and message.
	 */
	void notifyFailure(ReturnBean returnBean, String tag) {
		// returnBean must not be null. The service name is left empty, and the code and message
		// are passed on as the server sent them.
		notifyFailure("", returnBean.getErrorCode(), returnBean.getMessage(), tag);
	}
}
