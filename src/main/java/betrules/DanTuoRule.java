package betrules;

import com.lannonia.component.pojo.BallAreaConfig;

/**
 * 胆拖 of a number lottery: per zone the dan numbers, "#", the tuo numbers (as in ZhixuanRule);
 * the zones joined by "|". 双色球 has areas [red dan, red tuo, blue]: "01,02#03,04,05,06,07|08".
 * 大乐透 has [front dan, back dan, front tuo, back tuo]: "01#02,03,04,05,06|#07,08".
 */
public class DanTuoRule {

	public static String buildBetCode(BallAreaConfig[] areas) {
		if (areas.length == 3) {
			return ZhixuanRule.numbers(areas[0]) + "#" + ZhixuanRule.numbers(areas[1]) + "|" + ZhixuanRule.numbers(areas[2]);
		}
		return ZhixuanRule.numbers(areas[0]) + "#" + ZhixuanRule.numbers(areas[2]) + "|" + ZhixuanRule.numbers(areas[1]) + "#"
				+ ZhixuanRule.numbers(areas[3]);
	}
}
