package listener;

/**
 * Told by CommonService when a countdown started under a key ends, with the seconds left (0) and
 * the key. Called on the main thread.
 */
public interface BatchCodeListener {

	void onUpdateDownCountTime(long leftSecs, String key);
}
