/*
 * Maps lottery codes to titles, icons, activity classes and preference keys, and turns stored
 * on/off settings into grid item maps for the lottery hall. Three of the four hall methods follow
 * one path: take a set of lottery codes, keep those whose hall setting flag and visibility flag
 * both read "on" in the "caizhongSetting" preferences group, and convert each one left with
 * buildLotteryItem. getAllVisibleLotteries checks only the visibility flag. collectVisibleHalls
 * also writes the comma-joined code list that getVisibleFromSetting later splits, and it saves
 * series member lists and play-type strings as side effects. In gold mode, names come from the
 * injected gold manager instead of the local tables.
 */
package com.lannonia.contansts;

import android.text.TextUtils;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.model.LotteryHallInfo;
import com.lannonia.util.PublicUtils;
import com.lannonia.util.cache.RWSharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Guice injects goldLotteryManager and shellRW only after the constructor and every field
 * initializer have run. The map objects created below with this would therefore find both injected
 * fields null while being built, and they also see any field declared after themselves as not yet
 * assigned.
 */
@Singleton
public class LotteryHallConfig
{
    /**
     * getLotteryTitle and getLotteryIconRes compare against the same literals directly rather than
     * these constants, so changing a value here does not change those lookups.
     */
    public static final String LOTTERY_CODE_1010 = "1010";
    public static final String LOTTERY_CODE_1012 = "1012";
    public static final String LOTTERY_CODE_1008 = "1008";
    public static final String LOTTERY_CODE_2009 = "2009";
    public static final String LOTTERY_CODE_1011 = "1011";
    public static final String LOTTERY_CODE_1009 = "1009";
    public static final String LOTTERY_CODE_BJDC = "bjdc";
    public static final String LOTTERY_CODE_JZSPF = "jzspf";
    public static final String LOTTERY_CODE_JLDG = "jldg";
    public static final String LOTTERY_CODE_JCLQ = "jclq";
    public static final String LOTTERY_CODE_JCZQ = "jczq";
    public static final String SOCCER_MIXED_3011 = "3011";
    public static final String SOCCER_MIXED_3014 = "3014";
    public static final String SOCCER_HANDICAP_3006 = "3006";
    public static final String SOCCER_HALF_FULL_3009 = "3009";
    public static final String SOCCER_TOTAL_GOALS_3008 = "3008";
    public static final String SOCCER_SCORE_3007 = "3007";
    public static final String LOTTERY_CODE_4002 = "4002";
    public static final String SOCCER_WIN_DRAW_LOSE_3010 = "3010";
    public static final String LOTTERY_CODE_4003 = "4003";
    public static final String LOTTERY_CODE_4004 = "4004";
    public static final String LOTTERY_CODE_4001 = "4001";
    public static final String LOTTERY_CODE_2004 = "2004";
    public static final String LOTTERY_CODE_2003 = "2003";
    public static final String LOTTERY_CODE_2001 = "2001";
    public static final String LOTTERY_CODE_2002 = "2002";
    public static final String LOTTERY_CODE_2007 = "2007";
    public static final String BASKET_WIN_LOSE_3001 = "3001";
    public static final String BASKET_HANDICAP_3002 = "3002";
    public static final String BASKET_WIN_MARGIN_3003 = "3003";
    public static final String BASKET_TOTAL_3004 = "3004";
    public static final String BASKET_MIXED_3005 = "3005";
    public static final String SSQ_CODE_1001 = "1001";
    public static final String SSQ_CODE_1002 = "1002";
    public static final String SSQ_CODE_1003 = "1003";
    public static final String LOTTERY_CODE_CASELOT = "caselot";
    public static final String LOTTERY_CODE_COUPON = "coupon";
    public static final String LOTTERY_CODE_11X5 = "11x5";
    public static final String LOTTERY_CODE_K3 = "k3";
    public static final String LOTTERY_CODE_KL10 = "kl10";
    public static final String LOTTERY_CODE_SSC = "ssc";
    public static final String LOTTERY_CODE_ZCLS = "zcls";
    public static final String LOTTERY_CODE_GYJ = "gyj";
    public static final String LOTTERY_CODE_1007 = "1007";
    public static final String LOTTERY_CODE_1013 = "1013";
    public static final String LOTTERY_CODE_1014 = "1014";
    public static final String LOTTERY_CODE_1804 = "1804";
    public static final String LOTTERY_CODE_1805 = "1805";
    public static final String LOTTERY_CODE_1806 = "1806";
    public static final String LOTTERY_CODE_1807 = "1807";
    public static final String CHAMPION_GUESS_3012 = "3012";
    public static final String ASIA_CHAMPION_GUESS_3013 = "3013";
    public static final String LOTTERY_CODE_2806 = "2806";
    public static final String LOTTERY_CODE_2805 = "2805";
    public static final String LOTTERY_CODE_2804 = "2804";
    public static final String LOTTERY_CODE_2803 = "2803";
    public static final String LOTTERY_CODE_2800 = "2800";
    public static final String LOTTERY_CODE_2801 = "2801";
    public static final String LOTTERY_CODE_2802 = "2802";
    public static final String BEIDAN_CODE_5001 = "5001";
    public static final String BEIDAN_CODE_5002 = "5002";
    public static final String BEIDAN_CODE_5005 = "5005";
    public static final String BEIDAN_CODE_5003 = "5003";
    public static final String BEIDAN_CODE_5004 = "5004";
    public static final String BEIDAN_CODE_5006 = "5006";
    public static final String LOTTERY_CODE_2006 = "2006";
    /**
     * This key appears in allLotnoList like a lottery code. getAllVisibleLotteries skips it even
     * when its visibility flag is on, so it never becomes a grid item there.
     */
    public static final String ADD_DEL_BUTTON_KEY = "adddelButton";
    /**
     * Read only by getLotteryName when isGold is true.
     */
    @Inject
    private GoldLotteryManager goldLotteryManager;
    /**
     * Every preference read and write in this class goes through this store: flags and code lists
     * under "caizhongSetting", and play-type strings under "addInfo".
     */
    @Inject
    private RWSharedPreferences shellRW;
    /**
     * A plain holder with no validation. It starts as an empty string, and because the class is a
     * singleton, a value set by one caller is what every other holder of the instance reads.
     */
    private String selectedLotno = "";
    public final String SSQ_PAGE_KEY = "ssq";
    public final String FC3D_PAGE_KEY = "fc3d";
    public final String QLC_PAGE_KEY = "qlc";
    public final String PL3_PAGE_KEY = "pl3";
    public final String PL5_PAGE_KEY = "pl5";
    public final String QXC_PAGE_KEY = "qxc";
    public final String DLT_PAGE_KEY = "cjdlt";
    public final String SSC_PAGE_KEY = "ssc";
    public final String NEWSSC_PAGE_KEY = "newssc";
    public final String HAPPYSSC_PAGE_KEY = "happyssc";
    public final String KLSF_PAGE_KEY = "klsf";
    public final String NEWKLSF_PAGE_KEY = "newklsf";
    public final String HUANLESF_PAGE_KEY = "huanlesf";
    public final String JINGCAISF_PAGE_KEY = "jingcaisf";
    public final String ELEVEN5_PAGE_KEY = "11-5";
    public final String SH11_PAGE_KEY = "sh11";
    public final String XJ11_PAGE_KEY = "xj11";
    public final String GD11_PAGE_KEY = "gd11";
    public final String ELEVEN_YDJ_PAGE_KEY = "11-ydj";
    public final String SFC_PAGE_KEY = "sfc";
    public final String RXJ_PAGE_KEY = "rxj";
    public final String AHK3_PAGE_KEY = "ahk3";
    public final String BEIDAN_PAGE_KEY = "beidan";
    public final String JCZ_PAGE_KEY = "jcz";
    public final String JCZDG_PAGE_KEY = "jczdg";
    public final String ZC_PAGE_KEY = "zc";
    public final String CQ_ELEVEN5_PAGE_KEY = "cq-11-5";
    public final String JSK3_PAGE_KEY = "jsk3";
    public final String JCLQ_PAGE_KEY = "jclq";
    public final String HAPPY_POKER_PAGE_KEY = "happy-poker";
    public final String HEMAI_PAGE_KEY = "hemai";
    public final String COUPON_PAGE_KEY = "coupon";
    public final String ELEVEN_SERIES_PAGE_KEY = "elevenseries";
    public final String LUCKY_ELEVEN5_PAGE_KEY = "lucky-11-5";
    public final String JINGCAI_ELEVEN5_PAGE_KEY = "jingcai-11-5";
    public final String JIXIANG_ELEVEN5_PAGE_KEY = "jixiang-11-5";
    public final String HONGYUN_ELEVEN5_PAGE_KEY = "hongyun-11-5";
    public final String K3_SERIES_PAGE_KEY = "k3series";
    public final String HAPPYK3_PAGE_KEY = "happyk3";
    public final String LUCKK3_PAGE_KEY = "luckk3";
    public final String FORTUNEK3_PAGE_KEY = "fortunek3";
    public final String KLSF_SERIES_PAGE_KEY = "klsfseries";
    public final String SSC_SERIES_PAGE_KEY = "sscseries";
    public final String EUROCUP_PAGE_KEY = "eurocup";
    public final String WINLOSS_PASS_PAGE_KEY = "winlosspass";
    public final String ADD_DEL_LOTNO_KEY = "adddellotno";

    /**
     * Closed keys cannot be derived from page keys. "sh11" pairs with "sh-11-5-closed",
     * "lucky-11-5" pairs with "luck-11-5-closed", and "jcl-closed" has no page key with the same
     * stem.
     */
    public final String SSQ_CLOSED_KEY = "ssq-closed";
    public final String FC3D_CLOSED_KEY = "fc3d-closed";
    public final String QLC_CLOSED_KEY = "qlc-closed";
    public final String PL3_CLOSED_KEY = "pl3-closed";
    public final String PL5_CLOSED_KEY = "pl5-closed";
    public final String QXC_CLOSED_KEY = "qxc-closed";
    public final String DLT_CLOSED_KEY = "cjdlt-closed";
    public final String SSC_CLOSED_KEY = "ssc-closed";
    public final String KLSF_CLOSED_KEY = "klsf-closed";
    public final String NEWKLSF_CLOSED_KEY = "newklsf-closed";
    public final String HUANLESF_CLOSED_KEY = "huanlesf-closed";
    public final String JINGCAISF_CLOSED_KEY = "jingcaisf-closed";
    public final String ELEVEN5_CLOSED_KEY = "11-5-closed";
    public final String SH11_CLOSED_KEY = "sh-11-5-closed";
    public final String XJ11_CLOSED_KEY = "xj-11-5-closed";
    public final String GD11_CLOSED_KEY = "gd-11-5-closed";
    public final String ELEVEN_YDJ_CLOSED_KEY = "11-ydj-closed";
    public final String SFC_CLOSED_KEY = "sfc-closed";
    public final String RXJ_CLOSED_KEY = "rxj-closed";
    public final String AHK3_CLOSED_KEY = "ahk3-closed";
    public final String BEIDAN_CLOSED_KEY = "beidan-closed";
    public final String JCZ_CLOSED_KEY = "jcz-closed";
    public final String JCZDG_CLOSED_KEY = "jczdg-closed";
    public final String JCL_CLOSED_KEY = "jcl-closed";
    public final String ZC_CLOSED_KEY = "zc-closed";
    public final String JSK3_CLOSED_KEY = "jsk3-closed";
    public final String HAPPY_POKER_CLOSED_KEY = "happy-poker-closed";
    public final String HEMAI_CLOSED_KEY = "hemai-closed";
    public final String COUPON_CLOSED_KEY = "coupon-closed";
    public final String ELEVEN_SERIES_CLOSED_KEY = "elevenseries-closed";
    public final String LUCKY_ELEVEN5_CLOSED_KEY = "luck-11-5-closed";
    public final String JINGCAI_ELEVEN5_CLOSED_KEY = "jingcai-11-5-closed";
    public final String JIXIANG_ELEVEN5_CLOSED_KEY = "jixiang-11-5-closed";
    public final String HONGYUN_ELEVEN5_CLOSED_KEY = "hongyun-11-5-closed";
    public final String K3_SERIES_CLOSED_KEY = "k3series-closed";
    public final String HAPPYK3_CLOSED_KEY = "happyk3-closed";
    public final String LUCKK3_CLOSED_KEY = "luckk3-closed";
    public final String FORTUNEK3_CLOSED_KEY = "fortunek3-closed";
    public final String KLSF_SERIES_CLOSED_KEY = "klsfseries-closed";
    public final String NEWSSC_CLOSED_KEY = "newssc-closed";
    public final String HAPPYSSC_CLOSED_KEY = "happyssc-closed";
    public final String SSC_SERIES_CLOSED_KEY = "sscseries-closed";
    public final String EUROCUP_CLOSED_KEY = "eurocup-closed";
    public final String WINLOSS_PASS_CLOSED_KEY = "winlosspass-closed";
    public final String ADD_DEL_LOTNO_CLOSED_KEY = "adddellotno-closed";

    /**
     * Insertion-ordered, so iteration returns lotteries in the order they were added. No method of
     * this class writes to it.
     */
    public Map<String, LotteryHallInfo> lotteryHallInfos = new LinkedHashMap<String, LotteryHallInfo>();


    /**
     * 彩种名称
     */
    public HashMap<String, String> lotteryNames = new LotteryNameMap(this);
    /**
     * 所有彩种标识
     */
    public final String allLotnoList = "jczq,jclq,jzdg,2007,1001,2001,2802,2801,4002,1002,4001,2002,2004,2003,1003,1008,2006,1009,1804,1805,2009,1007,coupon,caselot,bjdc,11x5,2803,2804,1010,1011,k3,kl10,gyj,5006,1012,1013,1014,ssc,adddelButton,1806,1807,2806,2805";
    /**
     * 彩种图标资源
     */
    public HashMap<String, Integer> lotteryIconRes = new LotteryIconMap(this);
    /**
     * 彩种类
     */
    public HashMap<String, Class> lotteryActivityClasses = new LotteryActivityMap(this);
    public HashMap<String, String> lotteryPageKeys = new LotteryPageKeyMap(this);
    public HashMap<String, String> lotteryClosedKeys = new LotteryClosedKeyMap(this);
    /**
     * 彩种是否可见
     */
    public HashMap<String, String> lotteryVisibleKeys = new LotteryVisibleKeyMap(this);
    /**
     * 彩种大厅展示的彩种<br>
     * key:彩种标识
     */
    public LinkedHashMap<String, String> hallLotnoLabels = new HallLotnoLabelMap(this);
    /**
     * The collectVisibleHalls and getVisibleFromSetting methods take a parameter of the same name
     * that shadows this field, so they use whatever map the caller passes.
     */
    public LinkedHashMap<String, String> hallSettingKeys = new HallSettingKeyMap(this);
    public LinkedHashMap<String, String> hallOrderKeys = new HallOrderKeyMap(this);
    public LinkedHashMap<String, String> hallTitleKeys = new HallTitleKeyMap(this);
    public LinkedHashMap<String, String> hallSubKeys = new HallSubKeyMap(this);
    public LinkedHashMap<String, String> hallGroupKeys = new HallGroupKeyMap(this);
    /**
     * key: 一级彩种
     */
    public LinkedHashMap<String, LinkedHashMap<String, String>> seriesMapKeys = new SeriesMemberMap(this);
    /**
     * 一级游戏的时候，具体的游戏设置（二级游戏设置）
     */
    public LinkedHashMap<String, String> seriesSettingKeys = new SeriesSettingKeyMap(this);
    public LinkedHashMap<String, String> seriesClosedKeys = new SeriesClosedKeyMap(this);
    /**
     * Holds 33 textual codes, a different naming scheme from the numeric codes in
     * hallDisplayCodes.
     */
    public String[] lotteryCodes = new String[] {
            "ssq",
            "dlt",
            "f3d",
            "pls",
            "plw",
            LOTTERY_CODE_JCZQ,
            LOTTERY_CODE_JCLQ,
            LOTTERY_CODE_BJDC,
            "rjc",
            "sfc",
            "sd11x5",
            "xj11x5",
            "gd11x5",
            "jx11x5",
            "jc11x5",
            "xy11x5",
            "lk11x5",
            "hy11x5",
            "ahk3",
            "jsk3",
            "hyk3",
            "hlk3",
            "cqssc",
            "qxc",
            "qlc",
            "cqkl10",
            "klpk",
            "kl10",
            "xyk3",
            "xssc",
            "kxssc",
            "hlkl10",
            "jckl10",

    };

    public HashMap<String, String> lotteryNameAliases = new LotteryNameAliasMap(this);
    /**
     * Holds 34 elements, starting with an empty element before the codes. hallDefaultCodes is this
     * same sequence with jczq, 4001, 4002, jclq and bjdc removed.
     */
    public String[] hallDisplayCodes = new String[] {
            "",
            "2007",
            "2006",
            "1001",
            "1008",
            "1009",
            "2009",
            "2001",
            LOTTERY_CODE_JCZQ,
            "1007",
            "1804",
            "4001",
            "4002",
            "2801",
            "2802",
            LOTTERY_CODE_JCLQ,
            "1002",
            "2002",
            "2003",
            "2004",
            "1003",
            LOTTERY_CODE_BJDC,
            "2803",
            "2804",
            "1010",
            "1011",
            "1805",
            "1012",
            "1013",
            "1014",
            "1806",
            "1807",
            "2806",
            "2805"
    };

    /**
     * Mixes single codes with the family names "11x5", "k3", "ssc" and "kl10". These are exactly
     * the values getGameFamily can return, so a specific code can be matched against those entries
     * after passing it through getGameFamily.
     */
    public String[] hallShortCodes = new String[] {
            LOTTERY_CODE_JCZQ,
            LOTTERY_CODE_JCLQ,
            "1001",
            "2001",
            "1002",
            "2002",
            "2003",
            "1003",
            "2004",
            "4002",
            "4001",
            "11x5",
            "k3",
            "ssc",
            "2009",
            "kl10",
            LOTTERY_CODE_BJDC,
    };
    /**
     * Holds 29 elements: the sports codes of hallDisplayCodes are left out, and the rest keep
     * their order.
     */
    public String[] hallDefaultCodes = new String[] {
            "",
            "2007",
            "2006",
            "1001",
            "1008",
            "1009",
            "2009",
            "2001",
            "1007",
            "1804",
            "2801",
            "2802",
            "1002",
            "2002",
            "2003",
            "2004",
            "1003",
            "2803",
            "2804",
            "1010",
            "1011",
            "1805",
            "1012",
            "1013",
            "1014",
            "1806",
            "1807",
            "2806",
            "2805"
    };
    //竞彩足球
    public final static String JCZQ_KEY = "jczq";
    /**
     * Listed in allLotnoList. getLotteryTitle has no fixed title for it, so its title comes from
     * lotteryNames or falls back to "所有彩种".
     */
    public final static String LOTTERY_CODE_JZDG = "jzdg";
    /**
     * Holds 25 codes joined by commas. beidanCodes takes this reference during construction, so
     * reassigning this non-final field later leaves beidanCodes[0] unchanged.
     */
    public String hallCodeList =
            "1001,2001,4001,4002,3011,3010,3006,3008,3007,3009,3005,3001,3002,3003,3004,1002,2002,2003,2004,1003,5003,5001,5002,5005,5004";

    /**
     * Element 0 is the whole comma list, not a single code, so a caller that splits it gets 25
     * codes. It is non-null only because hallCodeList is declared above and is therefore
     * initialized first.
     */
    public String[] beidanCodes = new String[] {
            hallCodeList,
            "1001",
            "2001",
            LOTTERY_CODE_JCZQ,
            "4001",
            "4002",
            LOTTERY_CODE_JCLQ,
            "1002",
            "2002",
            "2003",
            "2004",
            "1003",
            LOTTERY_CODE_BJDC
    };

    /**
     * Holds 34 entries with repeats ("11x5" eight times, "k3" five times), so it cannot serve as a
     * set of unique keys.
     */
    public String[] lotteryCategories = new String[] {
            "ssq",
            "11x5",
            "11x5",
            "11x5",
            "11x5",
            "k3",
            "k3",
            "lotto",
            "jczq",
            "klpk",
            "cqssc",
            "jc10f",
            "sfc",
            "rx9",
            "lq",
            "fc3d",
            "pl3",
            "pl5",
            "qxc",
            "qlc",
            "bd",
            "11x5",
            "11x5",
            "k3",
            "k3",
            "eurocup",
            "newjc10f",
            "k3",
            "ssc",
            "ssc",
            "jc10f",
            "jc10f",
            "11x5",
            "11x5"
    };

    /**
     * Gold mode reads the gold manager's own name table and returns "所有彩种" when the name is null
     * or empty. Otherwise it defers to getLotteryTitle, which has its own fixed titles and
     * fallback. Example: with isGold false, "3010" returns its fixed title; with isGold true, the
     * result depends only on the gold table.
     */
    public String getLotteryName(String lottery, boolean isGold) {
        if (isGold) {
            String name = goldLotteryManager.lotteryNames.get(lottery);
            return TextUtils.isEmpty(name) ? "所有彩种" : name;
        } else {
            return getLotteryTitle(lottery);
        }
    }

    /**
     * 获取彩种的名称
     */
    public String getLotteryTitle(String lottery) {

        // A null code returns an empty string, while an unknown code returns "所有彩种". The fixed
        // codes are tested before lotteryNames, so an entry in that map for any of them would
        // never be returned.
        if (lottery != null) {
            if (lottery.equals(JCZQ_KEY)) {
                return "竞彩足球";
            }
            if (lottery.equals("3010")) {
                return "竞足胜平负";
            }
            if (lottery.equals("3007")) {
                return "竞足比分";

            }
            if (lottery.equals("3009")) {
                return "竞足半全场";

            }
            if (lottery.equals("3011")) {
                return "竞足混合";
            }
            if (lottery.equals("3014")) {
                return "竞足2选1";
            }
            if (lottery.equals("3006")) {
                return "竞足让球胜平负";
            }
            if (lottery.equals("3008")) {
                return "竞足总进球";
            }
            if (lottery.equals("3005")) {
                return "竞篮混合";
            }
            if (lottery.equals("3001")) {
                return "竞篮胜负";
            }
            if (lottery.equals("3002")) {
                return "竞篮让分胜负";
            }
            if (lottery.equals("3003")) {
                return "竞篮胜分差";
            }
            if (lottery.equals("3004")) {
                return "竞篮大小分";

            }
            if (lottery.equals("jclq")) {
                return "竞彩篮球";
            }
            if (lottery.equals("5003")) {
                return "北单半全场";

            }
            if (lottery.equals("5001")) {
                return "北单让球胜平负";
            }
            if (lottery.equals("5002")) {
                return "北单总进球";
            }
            if (lottery.equals("5005")) {
                return "北单比分";
            }
            if (lottery.equals("5004")) {
                return " 北单上下单双";
            }
            if (lottery.equals("5006")) {
                return "北单胜负过关";
            }
            if (lottery.equals("bjdc")) {
                return "北京单场";
            }
            if (lottery.equals("gyj")) {
                return "欧洲杯冠亚军";
            }
            if (lottery.equals("3012")) {
                return "冠军竞猜";
            }
            if (lottery.equals("3013")) {
                return "冠亚军竞猜";
            }
            // Example: "1001" reaches this line and returns lotteryNames.get("1001") if the map
            // holds that key, or "所有彩种" if not.
            return lotteryNames.containsKey(lottery) ? lotteryNames.get(lottery) : "所有彩种";
        }

        return "";
    }

    /**
     * 获取彩种的图标资源
     */
    public int getLotteryIconRes(String lottery) {
        // 0 is the result for null, empty or unmatched codes.
        int res = 0;
        if (!TextUtils.isEmpty(lottery)) {
            // Branches are tried in order, so the football codes and the PublicUtils checks win
            // over any lotteryIconRes entry for the same code. Only codes that none of them match
            // fall through to the map.
            if (lottery.equals("3010") || lottery.equals("3007") || lottery.equals("3009") || lottery.equals("3011") ||
                    lottery.equals("3014") || lottery.equals("3006") || lottery.equals("3008") ||
                    lottery.equals("jczq")) {
                res = com.lannonia.prize.R.drawable.lottery_icon_jczq;
            } else if (PublicUtils.isBasketballLottery(lottery)) {
                res = com.lannonia.prize.R.drawable.lottery_icon_lq;
            } else if(PublicUtils.isSingleLottery(lottery)){
                res = com.lannonia.prize.R.drawable.lottery_icon_single;
            } else if (lottery.equals("3012") || lottery.equals("3013")) {
                res = com.lannonia.prize.R.drawable.lottery_icon_eurocup;
            } else if (lotteryIconRes.containsKey(lottery)) {
                res = lotteryIconRes.get(lottery);
            }
        }
        return res;
    }


    /**
     * 货币单位
     */
    public String getCurrencyUnit(boolean isGold) {
        return isGold?"金币":"元";
    }

    /**
     * 所有可见的彩种*/

    public List<Map<String, String>> getVisibleLotteryItems(Map<String, String> hallLotnoLabelsList) {
        // The passed map pairs each lottery code with its hall setting key. Both that setting and
        // the lottery's visibility flag must equal "on" exactly, and the "on".equals form treats a
        // null read as off. Items come out in the map's iteration order.
        List<Map<String, String>> gridItems = new ArrayList<Map<String, String>>();
        for (Map.Entry<String, String> entry : hallLotnoLabelsList.entrySet()) {
            String lottery = entry.getKey();
            if ("on".equals(shellRW.getString("caizhongSetting", entry.getValue(), ""))) {
                if ("on".equals(shellRW.getString("caizhongSetting", lotteryVisibleKeys.get(lottery), ""))) {
                    gridItems.add(buildLotteryItem(lottery));
                }
            }
        }
        return gridItems;
    }

    /**
     * 大厅中可见的彩种，同时把全部彩种标识保存到本地
     */
    public List<Map<String, String>> collectVisibleHalls(Map<String, LotteryHallInfo> hallsData, Map<String, String> hallSettingKeys,
                                                         String lotterysKey) {
        List<Map<String, String>> gridItems = new ArrayList<Map<String, String>>();
        // Every code in hallsData goes into the saved list whether visible or not; only the grid
        // items are filtered. Any exception ends the loop, skips the putString below and returns
        // the items built so far, so the stored list keeps its previous value.
        try {
            Set<Map.Entry<String, LotteryHallInfo>> setHall = hallsData.entrySet();
            Iterator<Map.Entry<String, LotteryHallInfo>> itHall = setHall.iterator();
            StringBuffer lotterys = new StringBuffer();
            while (itHall.hasNext()) {
                Map.Entry<String, LotteryHallInfo> entry = itHall.next();
                String lottery = entry.getKey();
                lotterys.append(lottery).append(",");//放入本地
                if ("on".equals(shellRW.getString("caizhongSetting", hallSettingKeys.get(lottery), ""))) {
                    if ("on".equals(shellRW.getString("caizhongSetting", lotteryVisibleKeys.get(lottery), ""))) {
                        gridItems.add(buildLotteryItem(lottery));
                    }
                }
                // Called for every hall regardless of visibility. saveSeriesSettings catches its
                // own exceptions, so a failing series entry does not abort this loop.
                saveSeriesSettings(lottery, entry.getValue());
            }
            // Drops the trailing comma. Example: codes 1001 then 2001 build "1001,2001," and are
            // saved as "1001,2001"; an empty hallsData saves an empty string.
            if (lotterys.length() > 0) {
                lotterys = new StringBuffer(lotterys.substring(0, lotterys.length() - 1));
            }
            // Stored in the comma form that getVisibleFromSetting splits when given the same key.
            shellRW.putString("caizhongSetting", lotterysKey, lotterys.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gridItems;
    }

    private void saveSupportPlaytype(String lottery, Map<String, LotteryHallInfo> gameSettingMap) {
        LotteryHallInfo supportPlaytypeInfo = gameSettingMap.get(lottery);
        // Writes only when a non-empty play-type string exists; otherwise any earlier value stored
        // under this key stays in place. The key is the code with "leXuanShoworHideKey" appended.
        if(supportPlaytypeInfo != null && !TextUtils.isEmpty(supportPlaytypeInfo.getSupportPlaytype()))
            shellRW.putString("addInfo",lottery + "leXuanShoworHideKey",supportPlaytypeInfo.getSupportPlaytype());
    }

    private void saveSeriesSettings(String lottery, LotteryHallInfo hallInfo) {
        try {
            // Only top-level codes with an entry in seriesMapKeys have members stored; for any
            // other code nothing is written.
            if (seriesMapKeys.containsKey(lottery)) {
                LinkedHashMap<String, String> map = seriesMapKeys.get(lottery);
                // A null result from getSeriesMap skips every write. A null hallInfo throws here,
                // and the catch below absorbs it.
                Map<String, LotteryHallInfo> gameSettingMap = hallInfo.getSeriesMap(map);
                if (gameSettingMap != null) {
                    StringBuffer lotterys = new StringBuffer();
                    Set<Map.Entry<String, LotteryHallInfo>> setHall = gameSettingMap.entrySet();
                    Iterator<Map.Entry<String, LotteryHallInfo>> itHall = setHall.iterator();
                    while (itHall.hasNext()) {
                        Map.Entry<String, LotteryHallInfo> entry = itHall.next();
                        String l = entry.getKey();
                        lotterys.append(l).append(",");
                        // Each member's play-type string is saved from the same member map that
                        // supplies the codes.
                        saveSupportPlaytype(l,gameSettingMap);
                    }
                    if (lotterys.length() > 0) {
                        lotterys = new StringBuffer(lotterys.substring(0, lotterys.length() - 1));
                    }
                    // The joined member list goes under this top-level code's series setting key.
                    // If seriesSettingKeys lacks the code, putString receives a null key.
                    shellRW.putString("caizhongSetting", seriesSettingKeys.get(lottery), lotterys.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 一级彩种游戏开启的集合
     */
    public List<Map<String, String>> getVisibleFromSetting(String key,Map<String, String> hallSettingKeys) {
        List<Map<String, String>> gridItems = new ArrayList<Map<String, String>>();
        try {
            // Reads a comma list such as the ones collectVisibleHalls and saveSeriesSettings
            // write. A missing or empty value gives an empty result.
            String settings = shellRW.getString("caizhongSetting", key, "");
            if(!TextUtils.isEmpty(settings)){
                String[] lotteries = settings.split(",");
                for(String lottery:lotteries){
                    // Applies the same double "on" check as collectVisibleHalls, in stored order.
                    // An exception ends the loop, and the items built so far are returned.
                    if ("on".equals(shellRW.getString("caizhongSetting", hallSettingKeys.get(lottery), ""))) {
                        if ("on".equals(shellRW.getString("caizhongSetting", lotteryVisibleKeys.get(lottery), ""))) {
                            gridItems.add(buildLotteryItem(lottery));
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return gridItems;
    }

    /**
     * 所有可见的彩种（不含添加按钮）
     */
    public List<Map<String, String>> getAllVisibleLotteries() {
        List<Map<String, String>> gridItems = new ArrayList<Map<String, String>>();
        // Checks only the visibility flag, not any hall setting, and follows hallLotnoLabels'
        // insertion order.
        for (String lottery : hallLotnoLabels.keySet()) {
            if ("on".equals(shellRW.getString("caizhongSetting", lotteryVisibleKeys.get(lottery), ""))) {
                if (!ADD_DEL_BUTTON_KEY.equals(lottery)) {
                    gridItems.add(buildLotteryItem(lottery));
                }
            }
        }
        return gridItems;
    }

    /**
     * A lottery without an entry in lotteryActivityClasses
     * gets an empty className. A missing icon or name turns into the text "null" through string
     * concatenation.
     */
    private Map<String, String> buildLotteryItem(String lottery) {
        Map<String, String> item = new HashMap<String, String>();
        // Icon and name come straight from the maps, not from getLotteryIconRes or
        // getLotteryTitle, so the fixed sports icons and titles those methods supply are not used
        // here.
        item.put("imageRes", "" + lotteryIconRes.get(lottery));
        item.put("textRes", "" + lotteryNames.get(lottery));
        item.put("description", "");
        item.put("className", lotteryActivityClasses.containsKey(lottery) ? lotteryActivityClasses.get(lottery).getName() : "");
        item.put("lotno", lottery);
        item.put("lotnolab", hallLotnoLabels.get(lottery));
        // Every item starts on page "1". lotnolab is null when hallLotnoLabels lacks the code.
        item.put("pageNo", "1");
        return item;
    }

    public String getSelectedLotno() {
        return selectedLotno;
    }

    public void setSelectedLotno(String selectedLotno) {
        this.selectedLotno = selectedLotno;
    }

    public String getGameFamily(String c) {
        // Checks run in the order 11x5, k3, kl10, ssc, and the first match wins. A code that none
        // of them accept yields an empty string. Example: a code accepted by is11x5Lottery returns
        // "11x5" without the later checks running.
        return PublicUtils.is11x5Lottery(c) ? "11x5" : PublicUtils.isK3Lottery(c) ? "k3" : PublicUtils.isKl10Lottery(c) ? "kl10" : PublicUtils.isSscLottery(c) ? "ssc" : "";
    }
}
