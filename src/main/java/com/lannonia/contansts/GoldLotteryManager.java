package com.lannonia.contansts;

import com.google.inject.Singleton;
import com.lannonia.activity.lottery.dlt.Dlt;
import com.lannonia.activity.lottery.elevenXuanFive.ElevenSelectFive;
import com.lannonia.activity.lottery.jc.zq.ZqMainActivity;
import com.lannonia.activity.lottery.kl10f.HappyTenMin;
import com.lannonia.activity.lottery.klpk.HappyPoker;
import com.lannonia.activity.lottery.lq.BasketBallActivity;
import com.lannonia.activity.lottery.newk3.NewK3;
import com.lannonia.activity.lottery.ssc.Ssc;
import com.lannonia.activity.lottery.ssq.Ssq;
import com.lannonia.activity.lottery.xinjiang11xuan5.XinJiang11xuan5;
import com.lannonia.prize.R;

import java.util.HashMap;

/**
 * The gold-coin games: their screens, names, icons, taglines and bonus badges, keyed by game
 * code.
 */
@Singleton
public class GoldLotteryManager {

	/**
	 * 金币彩种名称
	 * Display name per game key. This map also covers 3001–3011, so a name here does not mean an
	 * activity or icon exists.
	 */
	public HashMap<String, String> lotteryNames = new HashMap<String, String>() {{
		put("1001", "我的金币双色球");
		put("2007", "金币11选5");
		put("1009", "金币快三");
		put("2009", "金币扑克");
		put("2001", "金币大乐透");
		put("1804", "金币十分");
		put("jczq", "金币足球");
		put("3010", "金币足球胜平负");
		put("3007", "金币足球比分");
		put("3009", "金币足球半全场");
		put("3011", "金币足球混合");
		put("3006", "金币足球让球胜平负");
		put("3008", "金币足球总进球");
		put("3005", "金币篮球混合");
		put("3001", "金币篮球胜负");
		put("3002", "金币篮球让分胜负");
		put("3003", "金币篮球胜分差");
		put("3004", "金币篮球大小分");
		put("jclq", "金币篮球");
		put("jzdg", "金币单关");
		put("1007", "金币夜场时时彩");
		put("2801", "金币夜场11选5");
		put("jldg", "篮球单关");
	}};
	/**
	 * Activity class per game key. Keys are strings even when numeric, and the 3001–3011 codes named
	 * in lotteryNames have no entry here, so they return null.
	 */
	public HashMap<String, Class> lotteryActivityClasses = new HashMap<String, Class>() {{
		put("jczq", ZqMainActivity.class);
		put("jclq", BasketBallActivity.class);
		put("2007", ElevenSelectFive.class);
		// Shares ZqMainActivity with "jczq", and "jldg" likewise shares BasketBallActivity with
		// "jclq".
		put("jzdg", ZqMainActivity.class);
		put("1001", Ssq.class);
		put("2001", Dlt.class);
		put("1009", NewK3.class);
		put("1804", HappyTenMin.class);
		put("2009", HappyPoker.class);
		put("1007", Ssc.class);
		put("2801", XinJiang11xuan5.class);
		put("jldg", BasketBallActivity.class);
	}};
	/**
	 * Icon id per game key, for the same twelve keys as the activity map. A new game needs an entry in
	 * both, since a missing key returns null and unboxing it throws.
	 */
	public HashMap<String, Integer> lotteryIconRes = new HashMap<String, Integer>() {{
		put("jczq", R.drawable.lottery_icon_jczq);
		put("jclq", R.drawable.lottery_icon_lq);
		put("2007", R.drawable.lottery_icon_shandong_11x5);
		put("jzdg", R.drawable.lottery_icon_jczq_danguan);
		put("1001", R.drawable.lottery_icon_ssq);
		put("2001", R.drawable.lottery_icon_lotto);
		put("1009", R.drawable.lottery_icon_new_k3);
		put("1804", R.drawable.lottery_icon_kl10f);
		put("2009", R.drawable.lottery_icon_klpk);
		put("1007", R.drawable.lottery_icon_ssc);
		put("2801", R.drawable.lottery_icon_xj_11_5);
		put("jldg", R.drawable.lottery_icon_lqdg);
	}};
	/**
	 * Tagline per game key, for the same twelve keys as the activity and icon maps.
	 */
	public HashMap<String, String> lotteryDescriptions = new HashMap<String, String>() {{
		put("jczq", "赛前截期通宵玩");
		put("jclq", "猜胜负高中奖");
		put("1001", "单注奖金500万");
		put("2007", "10分钟一期");
		put("2001", "3金币博千万");
		put("2009", "轻松玩牌也赚钱");
		put("1009", "玩骰子轻松上手");
		put("1804", "火热高频游戏");
		put("jzdg", "比分进球猜单场");
		put("1007", "120期通宵玩");
		put("2801", "截至凌晨2点");
		put("jldg", "猜分数赢大奖");
	}};
	/**
	 * 加奖角标, key "p" + 加奖比例
	 * Icon id keyed by "p" plus a number. A missing key returns null, and unboxing that null to int
	 * throws.
	 */
	public HashMap<String, Integer> bonusIconRes = new HashMap<String, Integer>() {{
		put("p5", R.drawable.gold_lottery_add_5);
		put("p6", R.drawable.gold_lottery_add_6);
		put("p7", R.drawable.gold_lottery_add_7);
		put("p8", R.drawable.gold_lottery_add_8);
		put("p9", R.drawable.gold_lottery_add_9);
		put("p10", R.drawable.gold_lottery_add_10);
		put("p11", R.drawable.gold_lottery_add_11);
		put("p12", R.drawable.gold_lottery_add_12);
		put("p13", R.drawable.gold_lottery_add_13);
		put("p14", R.drawable.gold_lottery_add_14);
		put("p15", R.drawable.gold_lottery_add_15);
		put("p16", R.drawable.gold_lottery_add_16);
		put("p17", R.drawable.gold_lottery_add_17);
		put("p18", R.drawable.gold_lottery_add_18);
		put("p19", R.drawable.gold_lottery_add_19);
		put("p20", R.drawable.gold_lottery_add_20);
		// After 20 only 25 and 30 exist: "p" + 25 gives "p25" and is found, while "p22" is not.
		put("p25", R.drawable.gold_lottery_add_25);
		put("p30", R.drawable.gold_lottery_add_30);
	}};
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
