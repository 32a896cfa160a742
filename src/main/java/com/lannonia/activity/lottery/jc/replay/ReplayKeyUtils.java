package com.lannonia.activity.lottery.jc.replay;

/**
 * The key of a replay box in a match's user-selected and results flag maps: the box's title as
 * the play code and option of the bet code, "主胜" is "3010:3", "让负" is "3006:0".
 */
public class ReplayKeyUtils {

	private static final String[] TITLES = {"主胜", "平局", "主负", "让胜", "让平", "让负"};
	private static final String[] KEYS = {"3010:3", "3010:1", "3010:0", "3006:3", "3006:1", "3006:0"};

	/** Another title is its own key. */
	public static String toKey(String title) {
		for (int i = 0; i < TITLES.length; i++) {
			if (TITLES[i].equals(title)) {
				return KEYS[i];
			}
		}
		return title;
	}
}
