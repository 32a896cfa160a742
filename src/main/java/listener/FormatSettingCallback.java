package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of TransferService's replies, with the request's tag. Called on the worker thread.
 */
public interface FormatSettingCallback {

	void onTransferResult(ReturnBean returnBean, String tag);

	void onTransferError(ReturnBean returnBean, String tag);

	void onTransferListResult(ReturnBean returnBean, String tag);
}
