/*
 * Holds the string keys under which the app stores user, cache and settings data, the server and
 * H5 page URLs, and the codes for match and order states. Storage sees only the values, not the
 * field names, so renaming a field is harmless but changing a value orphans whatever was saved
 * under the old one. The URL fields are static and non-final, and each is computed once from
 * SERVER_URL when the class initializes. A later assignment to SERVER_URL does not rebuild them.
 */
package com.lannonia.contansts;

/**
 * 客户端常量在这里加
 *
 *
 */
public class AppConstants {


	/* 用户：用户当前的信息 */

	public static final String bankNo = "bankNo";
	/**
	 * Each user key here is read and written by its value, so two fields must never share a value
	 * unless they are meant to address the same stored entry.
	 */
	public static final String bankUserName = "bankUserName";

	public static final String point = "point";
	public static final String exchangeCash = "exchangeCash";
	public static final String goldExchange = "goldExchange";
	public static final String goldUnExchange = "goldUnExchange";

	/**
	 * The field name and value differ: the stored key is "id".
	 */
	public static final String idKey = "id";

	/**
	 * The six order keys have distinct values, so an entry stored under one never overwrites an
	 * entry under another.
	 */
	public static final String caizhongSetting = "caizhongSetting";
	public static final String caizhongorder = "caizhongorder";
	public static final String elevenorder = "elevenorder";
	public static final String k3order = "k3order";
	public static final String klsforder = "klsforder";
	public static final String sscforder = "sscforder";

	/*充值方式排序*/
	public static final String rechargeTypeSetting="rechargeTypeSetting";/*充值方式排序缓存*/
	/**
	 * File name paired with rechargeTypeSetting when RechargeTypeConfig reads and writes the pay
	 * type cache. Changing either value means data stored under the old pair is no longer found.
	 */
	public static final String rechargeCachedFile="recharge_cachedfile";//充值偏好缓存文件名

	/*
	投注位置数据 文件名
	*/
	public static final String lotterybetsites = "lotterybetsites";
	/**
	 * Differs from lotterybetsites only by the "list" suffix, which is enough to make it a
	 * separate key.
	 */
	public static final String lotterybetsiteslist = "lotterybetsiteslist";

	/**
	 * The value uses snake case ("chart_settings") while the field is camel case, so a lookup must
	 * go through this constant rather than the field name spelled out.
	 */
	public static final String chartSettings = "chart_settings";

	//成功注册tonken
	public static final String autologintoken = "autologintoken";
	//投注相关数据[宫格按钮,加密狗]
	public static final String lotteryPlayCache = "lottery_play_cache";

	public static final String isNameCheck = "isNameCheck";
	public static final String pushState = "pushState";
	public static final String freeSecret = "freeSecret";
	public static final String popInfoState = "popInfoState";//记录弹窗信息的状态
	public static final String currentFreeSetting="currentFreeSetting";
	public static final String currentGoldFreeSetting="currentGoldFreeSetting";

	/**
	 * Paired with personalCenterConfig in PersonalCenterMenu.saveMenuConfig. Changing either value
	 * means menu config stored earlier is no longer found.
	 */
	public static final String addInfo = "addInfo";
	public static final String personalCenterConfig = "personalCenterConfig";

	/*竞彩足球和篮球过滤数据设置 字段 */
	public static final String recordFilter = "recordFilter";
	public static final String filterMatch = "filterMatch";
	/**
	 * The two filter keys differ only in their suffix, and each names its own stored entry.
	 */
	public static final String filterSpace = "filterSpace";

	//数字弹出展示隐藏
	public static final String leXuanShoworHideKey="leXuanShoworHideKey";

	public static final String isOpenTask="isOpenTask";
	/**
	 * As with chartSettings, the value ("lottery_news_is_sort") is not the field name.
	 */
	public static final String lotteryNewsIsSort = "lottery_news_is_sort";
	public static final String advertSwichFlag="advertSwichFlag";
	//高奖以上号码是否上锁屏-key
	public static final String isDigitalOrHighHighOrderLockScreen="isDigitalOrHighHighOrderLockScreen";


	/**
	 * These limits are strings, not numbers, so callers must parse them; for example,
	 * Integer.parseInt("5000") gives 5000.
	 */
	public static final String fiftyLimit ="50";
	public static final String fiveThousandLimit ="5000";
	public static final String goldLotteryHallData  = "goldLotteryHallData";

	/**
	 * FormatSettingManager.saveFormatTable writes to the group "formatSetting" as a literal
	 * string, not through this constant. Both spell the same value, so changing this value alone
	 * would split the two.
	 */
	public static final String formatSetting="formatSetting";
	public static final String formatSettingIcon="formatSettingIcon";
	public static final String formatSettingDefaultType="formatSettingDefaultType";
	public static final String formatSettingData="formatSettingData";
	public static final String formatSettingShowFlag="formatSettingShowFlag";
	public static final String formatSettingFirstShowFlag="formatSettingFirstShowFlag";
	public static final String formatSettingName="formatSettingName";


	//PUSH软件下载渠道
	public static final String pushDownload = "pushDownload";

	/**
	 * This value starts with an upper-case letter, unlike the other keys. Lookups are
	 * case-sensitive, so "account" would be a different key.
	 */
	public static final String account = "Account";
	/**
	 * isHandLogin and fromHandLogin are distinct keys even though their names are close.
	 */
	public static final String isHandLogin = "isHandLogin";
	public static final String fromHandLogin = "fromHandLogin";

	public static final String jczqsort="jczqsort";
	public static final String recommendLottery="recommendLottery";
	public static final String betLocation="betLocation";

	//足球机选定位数据
	public static final String historyLocation="historyLocation";
	//篮球机选定位数据
	public static final String betLocationLq="betLocationLq";
	/**
	 * The basketball counterpart of historyLocation. The Lq suffix keeps the two sets of stored
	 * data apart.
	 */
	public static final String historyLocationLq="historyLocationLq";

	/************************聊天室相关***************************/

	public static final String isShowSensitiveWord = "isShowSensitiveWord";//用于记录是否本地是否存有最新的敏感字gdb
	public static final String sensitiveWordState = "sensitiveWordState";//用于记录服务端 sensitiveWordState文件是否改变
	public static final String isNickNameRepet = "isNickNameRepet";//默认为false ，true:服务端为用户随机生成的昵称与本地数据库重复了，就会重新生成昵称重试，现象为重复随机
	public static final String nickNameRepetState = "nickNameRepetState"; //用于记录服务端 nickNameRepetState文件是否改变
	public static final String isNickNameRequest = "isNickNameRequest"; //用于记录是否重新添加用户
	/**
	 * Keep this value spelled exactly as it is, because a changed spelling is a different key.
	 */
	public static final String homecurrentiamge = "homecurrentiamge";

	/**
	 * The stored key is "auto_login", not the field name; storage sees only the value.
	 */
	public static final String autoLogin = "auto_login";
	public static final String isJixuan = "isJixuan";
	public static final String name = "name";
	public static final String mobileid = "mobileid";
	public static final String username = "username";
	public static final String nickname = "nickname";
	public static final String token = "token";
	public static final String chatToken= "chatToken";
	public static final String certid = "certid";
	public static final String phonenum = "phonenum";
	public static final String userno = "userno";
	/**
	 * userno and lastuserNo are separate keys with different letter case, so the current and the
	 * previous user number are kept side by side.
	 */
	public static final String lastuserNo = "lastuserNo";
	
	public static final String lastNickName  = "lastNickName";

	public static final String password = "password";
	public static final String accessToken = "accessToken";
	/**
	 * The previous token has its own key, so replacing accessToken does not touch it.
	 */
	public static final String lastAccessToken = "lastAccessToken";
	public static final String hasPayPwd = "hasPayPwd";
	public static final String safeQuestion = "safeQuestion";
	public static final String balance = "balance";
	public static final String goldBalance = "goldBalance";
	public static final String drawBalance = "drawBalance";//可提现
	public static final String noDrawBalance = "noDrawBalance";//不可提现
	public static final String recharge = "recharge";
	public static final String withdraw = "withdraw";
	public static final String bankName = "bankName";

	/************************服务器与请求头***************************/

	/**
	 * The server base URL: the system property lannonia.server, or the example host. Every URL
	 * below is built from it when this class is loaded.
	 */
	public static String SERVER_URL = System.getProperty("lannonia.server", "http://s.api.example");
	/** HttpCommonInterface posts its requests here. */
	public static String API_URL = SERVER_URL + "/api";

	/** 协议密钥：请求与返回的加解密 */
	public static final String encodedSecret = "lannonia-protocol-key";
	/** x-userno 请求头，不能为null */
	public static final String emptyTextY = "";
	/**
	 * appVersion and VERSION are two independent constants with the same value, and editing one
	 * leaves the other unchanged.
	 */
	public static final String appVersion = "1.0.0";
	public static final String VERSION = "1.0.0";
	public static final String platformName = "android";

	/************************网页地址***************************/

	public static String H5_BASE_URL = SERVER_URL + "/h5/";
	/**
	 * A URL ending in "=" expects the caller to append a value. For example, GAME_DESCRIPTION_URL
	 * + "1001" gives SERVER_URL + "/h5/gameDescription?lotno=1001".
	 */
	public static String GAME_DESCRIPTION_URL = SERVER_URL + "/h5/gameDescription?lotno=";
	/**
	 * This URL already carries a query ("?from=app"), so any extra parameter must be joined with
	 * "&", not "?".
	 */
	public static String BET_RECORD_URL = SERVER_URL + "/h5/betRecord.html?from=app";
	/**
	 * Ends in "?", so the caller appends the whole query string, such as "a=1&b=2".
	 */
	public static String LIVE_ANIMATION_URL = SERVER_URL + "/h5/animation.html?";
	public static String JC_EXPLAIN_URL = SERVER_URL + "/h5/jcExplain.html?key=";
	public static String ZC_EXPLAIN_URL = SERVER_URL + "/h5/zcExplain.html?key=";
	public static String BJDC_EXPLAIN_URL = SERVER_URL + "/h5/bjdcExplain.html?key=";
	public static String JCZQ_NEICAN_URL = SERVER_URL + "/h5/jczqNeican.html?key=";
	public static String LOT4001_NEICAN_URL = SERVER_URL + "/h5/zcNeican.html?key=";
	public static String BJDC_NEICAN_URL = SERVER_URL + "/h5/bjdcNeican.html?key=";
	public static String USER_LEVEL_URL = SERVER_URL + "/h5/userLevel.html";
	public static String NEW_USER_TASK_URL = SERVER_URL + "/h5/newUserTask.html";
	public static String MY_COUPON_URL = SERVER_URL + "/h5/myCoupon.html";
	/**
	 * FormatSettingManager copies qiandaoUrl, franceSingleUrl and leagueListUrl into its shortcut
	 * targets when that map is built, so those targets keep whatever value these fields held at
	 * that moment.
	 */
	public static String qiandaoUrl = SERVER_URL + "/h5/qiandao.html";
	public static String franceSingleUrl = SERVER_URL + "/h5/franceSingle.html";
	public static String leagueListUrl = SERVER_URL + "/h5/leagueList.html";

	/* 充值 */
	public static String RECHARGE_RETURN_URL = SERVER_URL + "/pay/return";
	public static String RECHARGE_LIMIT_URL = SERVER_URL + "/h5/rechargeLimit.html";
	public static String ALIPAY_TRANSFER_URL = SERVER_URL + "/h5/alipayTransfer.html";
	public static String BANK_TRANSFER_URL = SERVER_URL + "/h5/bankTransfer.html";
	/**
	 * Like BET_RECORD_URL, this URL already has a query, so further parameters follow with "&".
	 */
	public static String PAYECO_URL = SERVER_URL + "/pay/payeco?from=app";
	public static String LL_PAY_URL = SERVER_URL + "/pay/llpay";
	/** 银联控件模式："00"正式环境 */
	public static final String UNIONPAY_MODE = "00";
	/** 微信支付时由服务端返回的appId赋值 */
	public static String WX_APP_ID = "";

	/************************推送与启动图***************************/

	public static String deviceToken = "";
	/**
	 * Static and non-final, starting empty. Any assignment is shared by every reader in the
	 * process until it is assigned again.
	 */
	public static String pushMsgId = "";
	public static final String keyflag = "keyflag";
	public static final String typeflag = "typeflag";
	/**
	 * Both image names start as empty strings, so code reading them sees an empty string until
	 * something assigns a value.
	 */
	public static String secondImageName = "";
	public static String thirdImageName = "";

	/** 个人中心配置的序列化文件名 */
	public static final String PERSONAL_CONFIG_FILE = "personal_center_config";

	/** 投注站点选择是否开启 */
	public static final boolean betSitesEnabled = true;

	/************************比赛状态(直播)***************************/

	public static final String STATE_FIRST_HALF = "1";//上半场
	/**
	 * Match states are string codes and must be compared with equals. Codes "5", "6" and "9" have
	 * no constant here.
	 */
	public static final String STATE_HALF_TIME = "2";//中场
	public static final String STATE_SECOND_HALF = "3";//下半场
	public static final String STATE_FULL_TIME = "4";//完场
	public static final String STATE_EXTRA_TIME = "7";//加时
	public static final String STATE_EXTRA_TIME_BREAK = "8";//加时
	/**
	 * STATE_FULL_TIME ("4") carries the same full-time note as this code, so a test against only
	 * one of them does not match the other.
	 */
	public static final String STATE_FINISHED = "10";//完场
	public static final String STATE_PENALTY = "11";//点球
	public static final String STATE_NO_DATA = "12";//无数据
	/* 篮球 */
	public static final String STATE_CF = "CF";
	/**
	 * The basketball states use letter codes rather than digits.
	 */
	public static final String STATE_CJ = "CJ";

	/************************订单状态***************************/

	public static final String STATE_TICKETED = "1";//出票成功
	/**
	 * Order states reuse the same strings as the match states ("1" to "7"), so a code means
	 * something only within its own set. For example, "1" is STATE_FIRST_HALF for a match but
	 * STATE_TICKETED for an order.
	 */
	public static final String STATE_NOT_WON = "2";//未中奖
	public static final String STATE_WON = "3";//中奖
	public static final String STATE_WON_PAID = "4";//已派奖
	public static final String STATE_REFUNDED = "5";//已退款
	public static final String STATE_CANCELED = "6";//已撤单
	public static final String STATE_FAILED = "7";//出票失败
	/** 已结束的六种订单状态，只有这些订单可以删除 */
	public static final String COMPLETED_STATE_1 = STATE_NOT_WON;
	/**
	 * The six aliases cover every order state listed above except STATE_TICKETED ("1").
	 */
	public static final String COMPLETED_STATE_2 = STATE_WON;
	public static final String COMPLETED_STATE_3 = STATE_WON_PAID;
	public static final String COMPLETED_STATE_4 = STATE_REFUNDED;
	public static final String COMPLETED_STATE_5 = STATE_CANCELED;
	public static final String COMPLETED_STATE_6 = STATE_FAILED;

}
