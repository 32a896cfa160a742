package handler;

import android.os.Handler;
import android.os.Looper;

import com.lannonia.model.BaseBean;

import java.util.List;

/**
 * Brings a service reply from the worker thread to the UI thread and hands it to the screen's
 * ErrorCallback. Type "single": the reply is one bean (errorCode_SUCCESS(BaseBean, tag)); type
 * "list": a list of beans (errorCode_SUCCESS(List, tag)). The reply is passed as it is, whatever
 * its code: the screens check the code themselves. A null reply goes to errorCode_ERROR(tag).
 */
public class PersonalInfoHandler extends Handler {

	private final ErrorCallback callback;

	public PersonalInfoHandler(ErrorCallback callback) {
		super(Looper.getMainLooper());
		this.callback = callback;
	}

	public void handleResult(final Object result, final String tag, final String type) {
		post(new Runnable() {
			@SuppressWarnings("unchecked")
			@Override
			public void run() {
				if (result == null) {
					callback.errorCode_ERROR(tag);
				} else if ("list".equals(type)) {
					callback.errorCode_SUCCESS((List<BaseBean>) result, tag);
				} else {
					callback.errorCode_SUCCESS((BaseBean) result, tag);
				}
			}
		});
	}
}
