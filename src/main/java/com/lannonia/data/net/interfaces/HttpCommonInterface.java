/*
 * Turns each lottery server command into a typed Java method, so callers pass plain values and
 * beans instead of building JSON themselves. Every request method except uploadUserHeadPic goes
 * through post, which asks buildRequest for the request object and hands its text to
 * HttpHelper.postEncrypted. uploadUserHeadPic builds the same kind of object but sends it through
 * HttpHelper.uploadFile together with a file. The class has no fields, so the injected singleton
 * keeps no state between calls. Replies come back as raw text: callers such as the Zq analysis
 * tasks parse them into ReturnBean themselves and treat only errorCode "0000" as success.
 */
package com.lannonia.data.net.interfaces;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.inject.Singleton;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.RechargeTypeConfig;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.recharge.RechargeDataBean;

import java.io.File;

import app.net.HttpHelper;

/**
 * The lottery server's requests. Each method sends {"command": "<method name>", <parameter name>:
 * <value>, ...} encrypted to AppConstants.API_URL through HttpHelper and returns the decrypted
 * reply, a {errorCode, message, result} JSON text (HttpHelper's error JSON when the transport
 * fails). A bean argument goes as a nested object of its properties. Every call blocks the
 * calling thread.
 */
@Singleton
public class HttpCommonInterface {

	/**
	 * Builds the request: "command" first, then the name/value pairs in order. A bean value is
	 * turned into an object of its properties.
	 */
	private static JSONObject buildRequest(String command, Object... namesAndValues) {
		// The true argument makes fastjson keep keys in insertion order, so "command" comes first
		// and the pairs follow in argument order. If a name repeats, the later value replaces the
		// earlier one but keeps the first one's position.
		JSONObject json = new JSONObject(true);
		json.put("command", command);
		// Reads two slots at a time. The i + 1 bound means an odd trailing name with no value is
		// dropped: for ("a", 1, "b") the loop puts a at i = 0, then stops at i = 2 because 3 < 3
		// is false. With no pairs it runs zero times.
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			// Each even slot must be a String or the cast throws ClassCastException. JSON.toJSON
			// leaves strings, numbers and booleans as they are, and turns beans and maps into
			// nested JSON objects. With fastjson's default settings, a null value is left out of
			// the serialized text.
			json.put((String) namesAndValues[i], JSON.toJSON(namesAndValues[i + 1]));
		}
		return json;
	}

	/**
	 * Every wire key is the literal name given here. For example, post("login", "userName", "u",
	 * "password", "p") sends {"command":"login","userName":"u","password":"p"}. Changing the URL
	 * or transport for these requests means changing this one method.
	 */
	private static String post(String command, Object... namesAndValues) {
		return HttpHelper.postEncrypted(AppConstants.API_URL, buildRequest(command, namesAndValues).toJSONString());
	}

	// ---- bets and orders ----

	/**
	 * A bet paid by a recharge. rechargeTypeConfig is the app's pay-type table, not request data,
	 * so it is not sent.
	 */
	public String requestBet(BetAndGiftPojo betAndGift, RechargeTypeConfig rechargeTypeConfig,
			RechargeDataBean rechargeData) {
		// Both requestBet overloads send the same command, and only their keys differ: this one
		// carries rechargeData as a nested object, the other carries goldLottery.
		return post("requestBet", "betAndGift", betAndGift, "rechargeData", rechargeData);
	}

	public String requestBet(BetAndGiftPojo betAndGift, boolean goldLottery) {
		// goldLottery goes out as a JSON boolean (true/false), not as the string "true", because
		// toJSON keeps the boxed Boolean.
		return post("requestBet", "betAndGift", betAndGift, "goldLottery", goldLottery);
	}

	public String requestBetWithSite(BetAndGiftPojo betAndGift, String siteId) {
		// siteId is a plain string key next to the nested betAndGift object.
		return post("requestBetWithSite", "betAndGift", betAndGift, "siteId", siteId);
	}

	public String requestBetAndGift(BetAndGiftPojo betAndGift, int betType, String userNo, String userName,
			String grossMoney, String parentPlan, String projectInfo, String canyingfei, String expectNo,
			String deviceInfo, String couponDetail, String posType, String isVipBet) {
		// Thirteen pairs are sent in this order. betType is an int, so it goes out as a JSON
		// number while the other values stay strings. A null argument simply has its key left out
		// of the request.
		return post("requestBetAndGift", "betAndGift", betAndGift, "betType", betType, "userNo", userNo,
				"userName", userName, "grossMoney", grossMoney, "parentPlan", parentPlan, "projectInfo", projectInfo,
				"canyingfei", canyingfei, "expectNo", expectNo, "deviceInfo", deviceInfo, "couponDetail", couponDetail,
				"posType", posType, "isVipBet", isVipBet);
	}

	public String submitJoinBet(BetAndGiftPojo betAndGift) {
		// The only key is the nested betAndGift object, so the server gets all bet details from
		// the bean's properties.
		return post("submitJoinBet", "betAndGift", betAndGift);
	}

	public String requestCurrentBatchCodes(String lotNo, String batchCode, String batchNum) {
		// lotNo, batchCode and batchNum go out exactly as the caller formats them; nothing here
		// checks or converts them.
		return post("requestCurrentBatchCodes", "lotNo", lotNo, "batchCode", batchCode, "batchNum", batchNum);
	}

	public String placeBetGift(BetAndGiftPojo betAndGift, int betType, String userNo, String giftParam) {
		// Like requestBetAndGift, betType goes out as a JSON number, and giftParam is sent as one
		// opaque string.
		return post("placeBetGift", "betAndGift", betAndGift, "betType", betType, "userNo", userNo,
				"giftParam", giftParam);
	}

	public String queryBetGift(String param1, String param2, String param3, String param4) {
		// The generic names are also the wire keys: the server receives "param1" to "param4", so
		// renaming a parameter here does not change the request.
		return post("queryBetGift", "param1", param1, "param2", param2, "param3", param3, "param4", param4);
	}

	public String placeOrder(String gameType, String issueNo, String userId) {
		// Every value is a string, so an issue number such as 2024001 must already be formatted by
		// the caller.
		return post("placeOrder", "gameType", gameType, "issueNo", issueNo, "userId", userId);
	}

	public String requestSubmitOrder(String userId, String betType, String betItem, String isHemai, String betNums) {
		// isHemai and betNums are strings, not a boolean and a number, so the caller decides their
		// text form.
		return post("requestSubmitOrder", "userId", userId, "betType", betType, "betItem", betItem,
				"isHemai", isHemai, "betNums", betNums);
	}

	public String getBetInfo(String gameType, String issueNo, String userId, String matchId) {
		return post("getBetInfo", "gameType", gameType, "issueNo", issueNo, "userId", userId, "matchId", matchId);
	}

	public String getGameInfo(String gameType, String issueNo) {
		return post("getGameInfo", "gameType", gameType, "issueNo", issueNo);
	}

	public String getBetSites(String gameType, String issueNo) {
		return post("getBetSites", "gameType", gameType, "issueNo", issueNo);
	}

	public String getHallInfo() {
		// Called with no pairs, so buildRequest's loop runs zero times and the request is only
		// {"command":"getHallInfo"}.
		return post("getHallInfo");
	}

	public String verifyPayPassword(String userNo, String password) {
		// The password is put into the request as given; this class does no hashing of its own
		// before HttpHelper's encryption.
		return post("verifyPayPassword", "userNo", userNo, "password", password);
	}

	/** A withdrawal of amount (元) from the drawable balance, with the pay password. */
	public String requestWithdraw(String userNo, String amount, String password) {
		return post("requestWithdraw", "userNo", userNo, "amount", amount, "password", password);
	}

	public String queryBets(String userNo, String pageNo, String pageSize, String lotNo, String lotteryType,
			String status, boolean goldLottery) {
		// pageNo and pageSize are strings, while goldLottery is the only JSON boolean and comes
		// last in the key order.
		return post("queryBets", "userNo", userNo, "pageNo", pageNo, "pageSize", pageSize, "lotNo", lotNo,
				"lotteryType", lotteryType, "status", status, "goldLottery", goldLottery);
	}

	public String queryAccountDetail(String param1, String param2, String param3, String param4, String param5,
			boolean goldLottery) {
		// The same generic param1…param5 wire keys as the other query methods, followed by
		// goldLottery as a boolean.
		return post("queryAccountDetail", "param1", param1, "param2", param2, "param3", param3, "param4", param4,
				"param5", param5, "goldLottery", goldLottery);
	}

	public String queryByFlag(String param1, boolean goldLottery) {
		return post("queryByFlag", "param1", param1, "goldLottery", goldLottery);
	}

	public String queryBetDetail(String param1, String param2) {
		return post("queryBetDetail", "param1", param1, "param2", param2);
	}

	public String queryBetSummary(String param1, String param2, String param3) {
		return post("queryBetSummary", "param1", param1, "param2", param2, "param3", param3);
	}

	public String queryTrackDetail(String param1, String param2, String param3, boolean goldLottery) {
		// goldLottery decides nothing here; it is only passed on to the server as a boolean value.
		return post("queryTrackDetail", "param1", param1, "param2", param2, "param3", param3,
				"goldLottery", goldLottery);
	}

	public String queryTrackList(String param1, String param2, String param3, String param4, String param5,
			boolean goldLottery) {
		return post("queryTrackList", "param1", param1, "param2", param2, "param3", param3, "param4", param4,
				"param5", param5, "goldLottery", goldLottery);
	}

	public String queryTrackQuery(String param1, String param2, String param3, String param4, String param5) {
		return post("queryTrackQuery", "param1", param1, "param2", param2, "param3", param3, "param4", param4,
				"param5", param5);
	}

	public String requestSpecialistBetRecords(String lotNo) {
		return post("requestSpecialistBetRecords", "lotNo", lotNo);
	}

	public String recommendOrder(String userNo, String lotNo, String betCode, String multiple, String amount,
			String amt, String expectPrizeAmt, String orderId, String playType) {
		// Nine string keys in argument order; amount and amt are separate keys, so swapping the
		// arguments changes what the server receives.
		return post("recommendOrder", "userNo", userNo, "lotNo", lotNo, "betCode", betCode, "multiple", multiple,
				"amount", amount, "amt", amt, "expectPrizeAmt", expectPrizeAmt, "orderId", orderId, "playType", playType);
	}

	public String queryMatchScores(String betCodes) {
		return post("queryMatchScores", "betCodes", betCodes);
	}

	public String queryOrderDetail(String orderId, boolean goldLottery, boolean lotteryMoneyBuy) {
		// Both flags are sent as JSON booleans, so a caller reading an order normally passes false
		// for each.
		return post("queryOrderDetail", "orderId", orderId, "goldLottery", goldLottery, "lotteryMoneyBuy", lotteryMoneyBuy);
	}

	public String requestOrderDetail(String orderId) {
		return post("requestOrderDetail", "orderId", orderId);
	}

	/** The matches of a 竞彩足球 order with the user's picks and the results (the replay). */
	public String requestGameReplay(String orderId, String userNo) {
		return post("requestGameReplay", "orderId", orderId, "userNo", userNo);
	}

	/** The combinations of a prize-optimized 竞彩 order with their multiples and prizes. */
	public String queryPrizeOptimizeDetail(String orderId) {
		return post("queryPrizeOptimizeDetail", "orderId", orderId);
	}

	public String requestOrderStatus(String orderId, String statusType) {
		return post("requestOrderStatus", "orderId", orderId, "statusType", statusType);
	}

	public String requestOrderRecords(String userId, String source, String pageIndex, String pageSize) {
		return post("requestOrderRecords", "userId", userId, "source", source, "pageIndex", pageIndex,
				"pageSize", pageSize);
	}

	public String requestOrderForm(String formValue1, String formValue2, String formValue3, String formValue4,
			String formValue5, String formValue6, String formValue7, String formValue8, String formValue9,
			String formValue10, String formValue11) {
		// Eleven keys named formValue1 to formValue11. Their positions matter only for key order,
		// since the server reads them by name.
		return post("requestOrderForm", "formValue1", formValue1, "formValue2", formValue2, "formValue3", formValue3,
				"formValue4", formValue4, "formValue5", formValue5, "formValue6", formValue6, "formValue7", formValue7,
				"formValue8", formValue8, "formValue9", formValue9, "formValue10", formValue10,
				"formValue11", formValue11);
	}

	/**
	 * payment is the amount for one caller and the pay type ("nowPay", the bank-card list of that
	 * pay type) for the other.
	 */
	public String requestPayment(String userNo, String payment) {
		return post("requestPayment", "userNo", userNo, "payment", payment);
	}

	// ---- recharge ----

	/**
	 * rechargeTypeConfig is the app's pay-type table, not request data, so it is not sent.
	 */
	public String requestRecharge(RechargeTypeConfig rechargeTypeConfig, RechargeDataBean rechargeData) {
		// Only rechargeData crosses the wire, as a nested object built from its properties by
		// JSON.toJSON.
		return post("requestRecharge", "rechargeData", rechargeData);
	}

	/**
	 * The result of a recharge, by its transaction id.
	 */
	public String requestAccount(String requestCode, String userNo, String transactionId) {
		return post("requestAccount", "requestCode", requestCode, "userNo", userNo, "transactionId", transactionId);
	}

	public String requestRechargeForm(String lotNo, String userName, String playTypeId, String issue,
			String lotMulti, String totalPrice, String moneyList, String onlinePayType) {
		// Eight string keys. totalPrice and moneyList reach the server as whatever text the caller
		// formatted.
		return post("requestRechargeForm", "lotNo", lotNo, "userName", userName, "playTypeId", playTypeId,
				"issue", issue, "lotMulti", lotMulti, "totalPrice", totalPrice, "moneyList", moneyList,
				"onlinePayType", onlinePayType);
	}

	public String requestRechargeQuery(String userNo, String paymentNo) {
		return post("requestRechargeQuery", "userNo", userNo, "paymentNo", paymentNo);
	}

	public String requestRechargeSubmit(String userNo, String money, String payType, String paymentNo) {
		// money and payType are strings, and paymentNo ties this submit to the payment that
		// requestRechargeQuery looks up with the same key.
		return post("requestRechargeSubmit", "userNo", userNo, "money", money, "payType", payType,
				"paymentNo", paymentNo);
	}

	public String fetchPaired() {
		// Like the other no-argument methods, the request carries only the command name.
		return post("fetchPaired");
	}

	public String lookupPaired(String userNo) {
		return post("lookupPaired", "userNo", userNo);
	}

	public String requestTransferBalance() {
		return post("requestTransferBalance");
	}

	public String requestTransferQuery(String index) {
		return post("requestTransferQuery", "index", index);
	}

	public String requestTransferList() {
		return post("requestTransferList");
	}

	// ---- account and user ----

	/** userName is the user name or the phone number. */
	public String login(String userName, String password) {
		// Both values go out as given strings under the wire keys userName and password.
		return post("login", "userName", userName, "password", password);
	}

	public String register(String phoneNum, String password) {
		return post("register", "phoneNum", phoneNum, "password", password);
	}

	public String findBackPassword(String phoneNum) {
		return post("findBackPassword", "phoneNum", phoneNum);
	}

	public String queryAccount(String userNo) {
		return post("queryAccount", "userNo", userNo);
	}

	public String getUserInfo(String userNo) {
		return post("getUserInfo", "userNo", userNo);
	}

	public String queryRecord(String userNo) {
		return post("queryRecord", "userNo", userNo);
	}

	public String getUserBalance(String userNo) {
		return post("getUserBalance", "userNo", userNo);
	}

	public String requestAccountInfo(String userNo) {
		return post("requestAccountInfo", "userNo", userNo);
	}

	public String requestDefaultData() {
		return post("requestDefaultData");
	}

	public String requestOrders(String orderKey) {
		return post("requestOrders", "orderKey", orderKey);
	}

	public String requestExchangeRate(String baseCurrency, String currency) {
		return post("requestExchangeRate", "baseCurrency", baseCurrency, "currency", currency);
	}

	public String requestPersonalInfo(String userNo) {
		return post("requestPersonalInfo", "userNo", userNo);
	}

	public String getUserData(String gameType, String userId) {
		return post("getUserData", "gameType", gameType, "userId", userId);
	}

	public String queryAccountData(String type) {
		return post("queryAccountData", "type", type);
	}

	public String queryLotteryData(String userNo) {
		return post("queryLotteryData", "userNo", userNo);
	}

	public String queryExpertValues(String userNo) {
		return post("queryExpertValues", "userNo", userNo);
	}

	/**
	 * The picture file is the request body; the other values travel as the request's parameters.
	 */
	public String uploadUserHeadPic(String userNo, String format, String width, String height, String filePath) {
		String params = buildRequest("uploadUserHeadPic", "userNo", userNo, "format", format, "width", width,
				"height", height).toJSONString();
		// Uses uploadFile instead of post because the file is the body. new File only wraps the
		// path; nothing here checks that the file exists.
		return HttpHelper.uploadFile(AppConstants.API_URL, params, new File(filePath));
	}

	public String requestMyCoupon(String userNo) {
		return post("requestMyCoupon", "userNo", userNo);
	}

	/** values: the changed details by name (nickName, password with oldPassword, mobileId, payPwd, ...). */
	public String updateUserInfo(String userNo, java.util.Map<String, String> values) {
		// JSON.toJSON turns the map into a nested object in the map's iteration order. For
		// example, a map holding nickName=x becomes "values":{"nickName":"x"}, and the server
		// reads each changed detail by its key.
		return post("updateUserInfo", "userNo", userNo, "values", values);
	}

	public String getPushStates(String userNo) {
		return post("getPushStates", "userNo", userNo);
	}

	public String savePushSettings(String userNo, String pushParams) {
		// pushParams is one string value, not a nested object, so the caller has to serialize the
		// settings beforehand.
		return post("savePushSettings", "userNo", userNo, "pushParams", pushParams);
	}

	public String requestCancel(String userNo, String pageNo, String pageSize) {
		return post("requestCancel", "userNo", userNo, "pageNo", pageNo, "pageSize", pageSize);
	}

	public String requestDetail(String userNo, String details) {
		return post("requestDetail", "userNo", userNo, "details", details);
	}

	public String requestGift(String userNo, String couponNo, String couponId) {
		return post("requestGift", "userNo", userNo, "couponNo", couponNo, "couponId", couponId);
	}

	public String requestList(String userNo, String type) {
		return post("requestList", "userNo", userNo, "type", type);
	}

	public String requestLookup(String userNo) {
		return post("requestLookup", "userNo", userNo);
	}

	public String requestOrder(String userNo, String orderId) {
		return post("requestOrder", "userNo", userNo, "orderId", orderId);
	}

	public String requestSubmit(String userNo, String money, String type) {
		return post("requestSubmit", "userNo", userNo, "money", money, "type", type);
	}

	public String requestUpdate(String userNo, String day, String type) {
		return post("requestUpdate", "userNo", userNo, "day", day, "type", type);
	}

	// ---- messages, push, marketing and news ----

	public String requestMessages(String userNo) {
		return post("requestMessages", "userNo", userNo);
	}

	public String fetchMessage(String userNo, String giftType, Context context) {
		// Only userNo and giftType are put into the request.
		return post("fetchMessage", "userNo", userNo, "giftType", giftType);
	}

	/**
	 * Reports a shown push message (its title and text).
	 */
	public static String uploadPushInfo(Context context, String userNo, String text, String extra) {
		// A static method: it uses only the static post, so it can run without the injected
		// singleton, for example while a push message is being handled.
		return post("uploadPushInfo", "userNo", userNo, "text", text, "extra", extra);
	}

	public String queryNotify(String param1, String param2, String param3) {
		return post("queryNotify", "param1", param1, "param2", param2, "param3", param3);
	}

	public String getMarkets(String marketType) {
		// getMarkets and getNotices send the same key, marketType, and differ only in the command
		// name.
		return post("getMarkets", "marketType", marketType);
	}

	public String getNotices(String marketType) {
		return post("getNotices", "marketType", marketType);
	}

	public String queryActivityList() {
		return post("queryActivityList");
	}

	public String queryActivityDetail(String activityId) {
		return post("queryActivityDetail", "activityId", activityId);
	}

	public String queryNewsList(String param1, String param2, String param3) {
		return post("queryNewsList", "param1", param1, "param2", param2, "param3", param3);
	}

	public String queryNewsDetail(String newsId, String param2) {
		// newsId has a named key while the second value keeps the generic key param2.
		return post("queryNewsDetail", "newsId", newsId, "param2", param2);
	}

	public String querySkillList(String param1, String param2, String param3) {
		return post("querySkillList", "param1", param1, "param2", param2, "param3", param3);
	}

	public String querySkillDetail(String skillId) {
		return post("querySkillDetail", "skillId", skillId);
	}

	public String getStartImageList(String imageType) {
		return post("getStartImageList", "imageType", imageType);
	}

	public String getHomeImageList(String imageType) {
		return post("getHomeImageList", "imageType", imageType);
	}

	// ---- draws, odds and pools ----

	public String requestCurrentBatchCode(String lotNo, String batchCodeType) {
		// batchCodeType is a string sent next to lotNo to pick which batch code the reply
		// describes.
		return post("requestCurrentBatchCode", "lotNo", lotNo, "batchCodeType", batchCodeType);
	}

	public String requestPrizeInfo(String lotNo, String batchCode, String pageNo, String pageSize, String missType) {
		// missType is sent last; pageNo and pageSize are strings like the other paged requests
		// here.
		return post("requestPrizeInfo", "lotNo", lotNo, "batchCode", batchCode, "pageNo", pageNo, "pageSize", pageSize,
				"missType", missType);
	}

	public String requestNoticeMain() {
		return post("requestNoticeMain");
	}

	public String requestNoticeHistory(String lotNo, String pageNo, String pageSize) {
		return post("requestNoticeHistory", "lotNo", lotNo, "pageNo", pageNo, "pageSize", pageSize);
	}

	public String requestNoticeDetail(String lotNo, String batchCode) {
		return post("requestNoticeDetail", "lotNo", lotNo, "batchCode", batchCode);
	}

	public String requestMissValue(String lotNo, String missType) {
		return post("requestMissValue", "lotNo", lotNo, "missType", missType);
	}

	public String getLotteryResult(String gameType, String issueNo) {
		return post("getLotteryResult", "gameType", gameType, "issueNo", issueNo);
	}

	public String requestOdds() {
		return post("requestOdds");
	}

	/**
	 * The prize pool of one lottery.
	 */
	public String queryData(String lotNo) {
		// lotNo is the only value sent to fetch one lottery's pool.
		return post("queryData", "lotNo", lotNo);
	}

	// ---- join (group buy) ----

	public String getHeMaiList(String gameType, String issueNo, String userId, String orderNo, String pageNo) {
		// pageNo is the last key; like every value here it stays a string.
		return post("getHeMaiList", "gameType", gameType, "issueNo", issueNo, "userId", userId, "orderNo", orderNo,
				"pageNo", pageNo);
	}

	public String getHeMaiStatus(String gameType, String issueNo, String userId) {
		return post("getHeMaiStatus", "gameType", gameType, "issueNo", issueNo, "userId", userId);
	}

	public String getJoinDetail(String orderNo, String userId) {
		return post("getJoinDetail", "orderNo", orderNo, "userId", userId);
	}

	public String joinHeMai(String userNo, String caseId, String amount) {
		// amount is a string, so the caller decides how many parts or yuan it names and how to
		// format them.
		return post("joinHeMai", "userNo", userNo, "caseId", caseId, "amount", amount);
	}

	// ---- match analysis ----

	public String fetchGameData(String gameCode, String issueNo, String userId) {
		return post("fetchGameData", "gameCode", gameCode, "issueNo", issueNo, "userId", userId);
	}

	/**
	 * service and analysisCommand name the analysis service and its own command.
	 */
	public String getAnalysisData(String event, String service, String analysisCommand, String lotNo) {
		// event, service, analysisCommand and lotNo are all sent as plain strings in this order.
		return post("getAnalysisData", "event", event, "service", service, "analysisCommand", analysisCommand,
				"lotNo", lotNo);
	}

	public String requestJcAnalysis(String event) {
		return post("requestJcAnalysis", "event", event);
	}

	public String getLqJcAnalysis(String event) {
		return post("getLqJcAnalysis", "event", event);
	}

	public String getLqOddsDetail(String event, String subQuery, String extraQuery) {
		// subQuery and extraQuery are passed through untouched next to event.
		return post("getLqOddsDetail", "event", event, "subQuery", subQuery, "extraQuery", extraQuery);
	}

	public String getLqOuOdds(String event) {
		return post("getLqOuOdds", "event", event);
	}

	public String getLqOuOddsSecondary(String event) {
		return post("getLqOuOddsSecondary", "event", event);
	}

	public String getLqOuOddsTertiary(String event) {
		return post("getLqOuOddsTertiary", "event", event);
	}

	public String getLqPaiMing(String event, String type) {
		return post("getLqPaiMing", "event", event, "type", type);
	}

	public String getLqZhanJi(String event) {
		return post("getLqZhanJi", "event", event);
	}

	/** One odds type ("standard", ...) of a football match. */
	public String getAnalysisOdds(String service, String scheduleId, String exflag, String oddsType) {
		// scheduleId and exflag are sent next to the odds type, each as a string.
		return post("getAnalysisOdds", "service", service, "scheduleId", scheduleId, "exflag", exflag,
				"oddsType", oddsType);
	}

	/** A football league's score table: scoreType "1" all, "2" home, "3" away games. */
	public String getAnalysisScore(String service, String analysisCommand, String lotteryType, String event,
			String scoreType) {
		// Five strings in order; lotteryType comes before event, which differs from the key order
		// of getAnalysisData.
		return post("getAnalysisScore", "service", service, "analysisCommand", analysisCommand, "lotteryType",
				lotteryType, "event", event, "scoreType", scoreType);
	}

	/** A competition's score table by kind and group; param1 and param2 as the caller gives them. */
	public String getAnalysisGroupScore(String service, String analysisCommand, String event, String scoreType,
			String kind, String groupName, String param1, String param2) {
		// Eight keys, with groupName picking the group. An empty string is still sent as an empty
		// value, while a null one is dropped from the text.
		return post("getAnalysisGroupScore", "service", service, "analysisCommand", analysisCommand, "event", event,
				"scoreType", scoreType, "kind", kind, "groupName", groupName, "param1", param1, "param2", param2);
	}

	public String getAnalysisByTag(String analysisCommand, String dataKey, String event) {
		return post("getAnalysisByTag", "analysisCommand", analysisCommand, "dataKey", dataKey, "event", event);
	}

	public String getAnalysisFlagged(String event, String service, String analysisCommand) {
		return post("getAnalysisFlagged", "event", event, "service", service, "analysisCommand", analysisCommand);
	}

	public String getAnalysisFull(String event, String service, String analysisCommand, String lotNo,
			String param6, String param7, String param8) {
		// param6 to param8 keep their generic names as wire keys after the four named ones.
		return post("getAnalysisFull", "event", event, "service", service, "analysisCommand", analysisCommand,
				"lotNo", lotNo, "param6", param6, "param7", param7, "param8", param8);
	}

	public String getAnalysisIndexed(String event, String service, String analysisCommand, String lotNo,
			String param6) {
		return post("getAnalysisIndexed", "event", event, "service", service, "analysisCommand", analysisCommand,
				"lotNo", lotNo, "param6", param6);
	}

	public String getZqBaseAnalysis(String event, String lotNo) {
		// ZqBaseAnalysisTask calls this only when the cache under event + lotno + tag is empty or
		// loadFresh is set. It saves the reply only when errorCode is "0000".
		return post("getZqBaseAnalysis", "event", event, "lotNo", lotNo);
	}

	public String getZqAnalysis(String event, String lotNo) {
		return post("getZqAnalysis", "event", event, "lotNo", lotNo);
	}

	public String getZqDetail(String event, String lotNo) {
		// ZqDetailTask calls this on every run and never caches the reply, checking the network
		// before each call.
		return post("getZqDetail", "event", event, "lotNo", lotNo);
	}

	public String getZqLiveData(String event, String lotNo) {
		// ZqLiveDataTask returns this reply from its fetch(), and its deliver() hands the parsed
		// bean to notifyLiveData with the tag.
		return post("getZqLiveData", "event", event, "lotNo", lotNo);
	}

	public String getZqStatistics(String event, String lotNo) {
		// ZqStatisticsTask returns this reply from its fetch(); ZqHistoryTask and ZqOddsListTask
		// follow the same pattern with the two methods below.
		return post("getZqStatistics", "event", event, "lotNo", lotNo);
	}

	public String getZqHistory(String event, String lotNo) {
		return post("getZqHistory", "event", event, "lotNo", lotNo);
	}

	public String getZqOddsList(String event, String lotNo) {
		return post("getZqOddsList", "event", event, "lotNo", lotNo);
	}

	/** One company's (cid) odds changes of a football match. */
	public String getZqOddsDetail(String lotteryId, String eventId, String oddsType, String cid, String detailType) {
		// ZqOddsDetailTask passes its fields in this same order. A mix-up of its lotteryId and
		// eventId would send the wrong value under each key, since nothing here checks them.
		return post("getZqOddsDetail", "lotteryId", lotteryId, "eventId", eventId, "oddsType", oddsType, "cid", cid,
				"detailType", detailType);
	}

	// ---- requests whose callers give no meaning to their arguments ----

	public String queryPrimary(String data, String secondParam) {
		// querySecondary sends the same two keys; only the command name tells the two requests
		// apart.
		return post("queryPrimary", "data", data, "secondParam", secondParam);
	}

	public String querySecondary(String data, String secondParam) {
		return post("querySecondary", "data", data, "secondParam", secondParam);
	}

	public String querySimple(String query) {
		// A single key, query, carries the whole argument as one string.
		return post("querySimple", "query", query);
	}

	public String queryTriple(String param1, String param2, String param3) {
		return post("queryTriple", "param1", param1, "param2", param2, "param3", param3);
	}

	public String queryTripleByKey(String param1, String param2) {
		// Despite its name, this method sends only param1 and param2.
		return post("queryTripleByKey", "param1", param1, "param2", param2);
	}

	public String queryTriplePlain(String param1) {
		return post("queryTriplePlain", "param1", param1);
	}

	/**
	 * callbackTag is sent to the server as a request value.
	 */
	public String getRemoteData(String gameType, String issueNo, String userId, String callbackTag) {
		// Four string keys in argument order; like every method here, the reply text is returned
		// unparsed for the caller to check.
		return post("getRemoteData", "gameType", gameType, "issueNo", issueNo, "userId", userId,
				"callbackTag", callbackTag);
	}
}
