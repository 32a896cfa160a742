package handler;

import android.content.Context;

import com.lannonia.model.BaseBean;

import java.util.List;

/**
 * A screen's result callback: PersonalInfoHandler hands it each reply on the UI thread, a single
 * bean or a list, with the request's tag; errorCode_ERROR(tag) is called when a request failed
 * (by QmcErrorHandler after it has shown the error, or by PersonalInfoHandler for a missing reply).
 */
public interface ErrorCallback {

	void errorCode_SUCCESS(BaseBean baseBean, String tag);

	void errorCode_SUCCESS(List<BaseBean> baseBeans, String tag);

	void errorCode_ERROR(String tag);

	Context getContext();
}
