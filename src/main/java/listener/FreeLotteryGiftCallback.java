package listener;

import com.lannonia.model.ReturnBean;

/**
 * Told of MessageService's replies (the messages and a fetched message). Called on the worker
 * thread.
 */
public interface FreeLotteryGiftCallback {

	void onMessagesResult(ReturnBean returnBean, String tag);
}
