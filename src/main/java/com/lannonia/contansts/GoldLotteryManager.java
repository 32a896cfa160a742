package com.lannonia.contansts;

import com.google.inject.Singleton;

import java.util.HashMap;

/**
 * The gold-coin games: their screens, names, icons, taglines and bonus badges, keyed by game
 * code.
 */
@Singleton
public class GoldLotteryManager {

	/**
	 * 金币彩种名称
	 */
	public HashMap<String, String> lotteryNames = new GoldLotteryManager$3(this);
	public HashMap<String, Class> lotteryActivityClasses = new GoldLotteryManager$1(this);
	public HashMap<String, Integer> lotteryIconRes = new GoldLotteryManager$2(this);
	public HashMap<String, String> lotteryDescriptions = new GoldLotteryManager$4(this);
	/**
	 * 加奖角标, key "p" + 加奖比例
	 */
	public HashMap<String, Integer> bonusIconRes = new GoldLotteryManager$5(this);
	/**
	 * 金币彩种标识; the first entry "" stands for all games.
	 */
	public String[] lotteryCodes = new String[] {
			"",
			"jczq",
			"jclq",
			"jzdg",
			"jldg",
			"2007",
			"1001",
			"2001",
			"1009",
			"1804",
			"2009",
			"1007",
			"2801"
	};
}
