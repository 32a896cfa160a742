package message;

import com.lannonia.model.QMCMessage;

/**
 * Told of a push message that MsgServerReceiver has received and stored. Called on the main thread.
 */
public interface MessageReceiverListener {

	void onMessageReceived(QMCMessage message);
}
