package com.quanminjiandan.componet;

import com.quanminjiandan.model.JdLqTeamsInfo;

/**
 * Fills what a match row shows of its 胜分差 picks.
 */
public class MatchInfoHelper {

	/** The detail button's text: "已选N项" for N 胜分差 picks; none leaves the default text. */
	public static void prepare(JdLqTeamsInfo info) {
		int count = 0;
		for (Integer key : info.selectedStateMap.keySet()) {
			if (key >= 6 && key <= 17) {
				count++;
			}
		}
		info.setDetailBtnText(count == 0 ? null : "已选" + count + "项");
	}
}
