/*
 * Copies the service's countdownSeconds at construction, then sends the remaining count to
 * listeners once per second while its QMCBoolean flag reports running. The flag is added to the
 * service's runFlags before the loop starts.
 */
package com.lannonia.controller.service;

import com.lannonia.model.QMCBoolean;

// 每秒通知一次剩余秒数，直到计数归零或被停止

class CountdownTask implements Runnable {

	final CountdownService owner;
	final String mCallback;
	final int startSeconds;
	QMCBoolean runFlag;

	CountdownTask(CountdownService service, String callbackTag) {
		owner = service;
		mCallback = callbackTag;
		// The count is copied here so that a later startCountdown call cannot change it for this
		// task.
		startSeconds = service.countdownSeconds;
		runFlag = new QMCBoolean(mCallback);
	}

	public void run() {
		try {
			owner.runFlags.add(runFlag);
			int seconds = startSeconds;
			while (runFlag != null && seconds > 0
					&& runFlag.getIsRun()) {

				owner.notifyCountdown(seconds, mCallback);
				Thread.sleep(1000);
				seconds--;
			}
			
			// Sent on every normal exit, whether the count reached zero or the flag stopped the
			// loop.
			owner.notifyCountdown(0, mCallback);
		} catch (Exception e) {

			// An InterruptedException from Thread.sleep lands here, so an interrupt is reported as
			// -1 instead of 0.
			owner.notifyCountdown(-1, mCallback);
		}

	}

}
