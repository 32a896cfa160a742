package listener;

/**
 * Told of a lottery's play description text (GameDescriptionService). Called on the worker thread.
 */
public interface GameDescriptionListener {

	void updateLotteryGameDescription(String description, String tag);
}
