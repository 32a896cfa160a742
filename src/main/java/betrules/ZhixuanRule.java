package betrules;

import com.lannonia.component.pojo.BallAreaConfig;

/**
 * 直选 of a number lottery: each area's chosen numbers, two digits each, joined by ","; the areas
 * joined by "|". Example (双色球): "01,02,03,04,05,06|07". The server reads it back to count the
 * bets.
 */
public class ZhixuanRule {

	public static String buildBetCode(BallAreaConfig[] areas) {
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < areas.length; i++) {
			if (i > 0) {
				code.append("|");
			}
			code.append(numbers(areas[i]));
		}
		return code.toString();
	}

	static String numbers(BallAreaConfig area) {
		StringBuilder text = new StringBuilder();
		for (int number : area.ballTable.numbers()) {
			if (text.length() > 0) {
				text.append(",");
			}
			text.append(number < 10 ? "0" + number : "" + number);
		}
		return text.toString();
	}
}
