/*
 * Gathers shared helpers for the lottery screens: lottery-code classification built on
 * PublicUtils' sets plus its own 竞彩足球 set, and 竞彩 bet counting on top of getCombinations. It also
 * formats text and times, keeps the trend-chart order in preferences, and shows dialogs, popups
 * and pay pages. Static methods take what they need as arguments, while the instance methods that
 * touch preferences use the injected context, so they need an instance obtained through injection.
 * Server replies reach openPayPage and parseMarketText as ReturnBean, whose result text is read as
 * json through JsonUtils.
 */
package com.lannonia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.lannonia.activity.home.MainActivity;
import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.component.CommonImgAndTextPopWindow;
import com.lannonia.component.CommonImgPopWindow;
import com.lannonia.component.CommonPopWindow;
import com.lannonia.component.ScrollTextViewLayout;
import com.lannonia.contansts.AppConstants;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.data.net.newtransaction.BetAndGiftPojo;
import com.lannonia.model.AlertMsgBean;
import com.lannonia.model.BaseBean;
import com.lannonia.model.JCAgainstDataBean;
import com.lannonia.model.MarketBean;
import com.lannonia.model.ReturnBean;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import toast.ToastUtils;

/**
 * 公共方法：静态调用，也可注入使用
 */
@Singleton
public class PublicMethod {

	/**
	 * Injected by Guice. The instance methods that read or write preferences use it, so an
	 * instance made with new leaves it null.
	 */
	@Inject
	private Context context;

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}

	/**
	 * Base64文本解码为字节
	 */
	public static byte[] decodeBytes(String text) {
		// Base64.decode throws IllegalArgumentException when text is not valid Base64.
		return Base64.decode(text, Base64.DEFAULT);
	}

	/**
	 * 异常的堆栈信息
	 */
	public static String getExceptionInfo(Exception e) {
		StringWriter writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		// The trace is printed into the in-memory writer and returned as one string, one line per
		// stack frame.
		e.printStackTrace(printWriter);
		printWriter.flush();
		return writer.toString();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * 用系统下载管理器下载url
	 */
	public static void startDownload(String url, Context context) {
		DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		// The request is enqueued with default settings; the download then runs in the system
		// service after this call returns.
		manager.enqueue(new DownloadManager.Request(Uri.parse(url)));
	}

	/**
	 * 显示一个等待框（可按返回取消），返回它以便请求结束时关闭
	 */
	public ProgressDialog showProgressDialog(Context context) {
		// The last argument makes the dialog cancelable by the back key, so it may already be gone
		// when the request ends, which dismissDialog tolerates.
		return ProgressDialog.show(context, "", "加载中，请稍候...", true, true);
	}

	/**
	 * 关闭正在显示的对话框；null或已关闭时什么也不做
	 */
	public void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * 一段带颜色的html文字，如 colorText("共8元", "#f0af15")，交给Html.fromHtml显示
	 */
	public static String colorText(String text, String color) {
		return "<font color=\"" + color + "\">" + text + "</font>";
	}

	/**
	 * 一段带颜色和字号的html文字
	 */
	public static String colorText(String text, String color, String size) {
		return "<font color=\"" + color + "\" size=\"" + size + "\">" + text + "</font>";
	}

	/**
	 * TextView显示text，[start, end)一段用color着色
	 */
	public void setPartColor(TextView view, String text, int start, int end, int color) {
		SpannableString span = new SpannableString(text);
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge uncoloured. start and
		// end must lie within text or setSpan throws IndexOutOfBoundsException.
		span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(span);
	}

	/**
	 * TextView显示text，[start1, end1)用color1、[start2, end2)用color2着色
	 */
	public void setTwoPartColor(TextView view, String text, int start1, int end1, int start2, int end2,
			int color1, int color2) {
		SpannableString span = new SpannableString(text);
		span.setSpan(new ForegroundColorSpan(color1), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Both ranges must lie within text; each is checked by its own setSpan call.
		span.setSpan(new ForegroundColorSpan(color2), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(span);
	}

	/**
	 * 只留下数字，如倍数输入框的"12倍"得"12"；没有数字时得""
	 */
	public static String filterNumber(String text) {
		// The class [^0-9] drops every other character, fullwidth digits included.
		return text == null ? "" : text.replaceAll("[^0-9]", "");
	}

	/**
	 * 金额保留两位小数，如 12.5 得 "12.50"
	 */
	public static String formatAmount(double amount) {
		// DecimalFormat rounds half-even by default, so 0.125 gives "0.12" rather than "0.13".
		return new DecimalFormat("0.00").format(amount);
	}

	/**
	 * 比赛时间"yyyy-MM-dd HH:mm:ss"显示为"MM-dd HH:mm"；别的格式原样返回
	 */
	public static String formatTime(String time) {
		try {
			// SimpleDateFormat is lenient here, and parse reads only the leading matching part, so
			// trailing text is ignored. A null or unparseable time throws inside the try, and the
			// input is returned unchanged.
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
			return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
		} catch (Exception e) {
			return time;
		}
	}

	/**
	 * 比赛日"yyyyMMdd"显示为"yyyy-MM-dd"；别的格式原样返回
	 */
	public static String formatDate(String day) {
		try {
			// Lenient parsing means an out-of-range month or day rolls over into a later date
			// instead of failing.
			Date date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(day);
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
		} catch (Exception e) {
			return day;
		}
	}

	/**
	 * 刷新时间等的显示："yyyy-MM-dd HH:mm:ss"
	 */
	public String formatDate(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
	}

	/**
	 * 手机号、身份证号、银行卡号只显示前3位和后4位，中间为*；不足8位的原样返回
	 */
	public static String maskNumber(String number) {
		// Example: "12345678901" keeps "123", turns positions 3 to 6 into four stars and keeps
		// "8901", giving "123****8901". An 8-character number gets exactly one star.
		if (number == null || number.length() < 8) {
			return number;
		}
		StringBuilder masked = new StringBuilder(number.substring(0, 3));
		for (int i = 3; i < number.length() - 4; i++) {
			masked.append('*');
		}
		return masked.append(number.substring(number.length() - 4)).toString();
	}

	/**
	 * 收起view所在窗口的软键盘
	 */
	public static void hideSoftInput(View view) {
		InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 防重复点击：被点的按钮1秒内不可再点
	 */
	public static void handleViewClick(final View view) {
		// Disabled at once, so a second tap during the delay is ignored; the posted runnable
		// re-enables the view 1000 ms later on the view's thread.
		view.setEnabled(false);
		view.postDelayed(new Runnable() {
			@Override
			public void run() {
				view.setEnabled(true);
			}
		}, 1000);
	}

	/**
	 * 各界面共用的错误处理：没有错误信息的回复提示"网络异常"并返回true（已处理）；
	 * 有信息的返回false，由调用方提示该信息
	 */
	public static boolean handleErrorCode(Context context, String code, String message) {
		// Only message decides the outcome: a null or empty message means the reply carried no
		// text to show.
		if (TextUtils.isEmpty(message)) {
			ToastUtils.show(context, "网络异常");
			return true;
		}
		return false;
	}

	/**
	 * 带标题和"确定"按钮的提示框
	 */
	public static void showDialog(Context context, String message, String title) {
		// The null listener on the positive button means a tap just closes the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
	}

	/** 竞彩足球及其玩法 */
	private static final Set<String> JCZQ = new HashSet<String>(Arrays.asList("jczq", "3006", "3007", "3008", "3009", "3010", "3011", "3014"));

	public static boolean isJczq(String lotNo) {
		return JCZQ.contains(lotNo);
	}

	/**
	 * 竞彩（足球或篮球）
	 */
	public static boolean isJcLottery(String lotNo) {
		// The basketball set lives in PublicUtils, so a code added there also counts as 竞彩 here.
		return isJczq(lotNo) || PublicUtils.isBasketballLottery(lotNo);
	}

	/**
	 * 不分期的彩种（竞彩足球、篮球）：方案名只显示彩种名
	 */
	public static boolean isIssueFreeLottery(String lotNo) {
		return isJcLottery(lotNo);
	}

	/**
	 * 冠军竞猜（3012、3013）：付款框不显示选项
	 */
	public static boolean isOptionHiddenLottery(String lotNo) {
		return "3012".equals(lotNo) || "3013".equals(lotNo);
	}

	/**
	 * 可追号的彩种：对阵类（竞彩、北单、胜负彩、任九、冠军竞猜）以外的数字彩
	 */
	public static boolean isZhuihaoLottery(String lotNo) {
		// Every exclusion must hold. Codes in the 竞彩 and 北单 sets, plus 4001, 4002, 3012 and 3013,
		// are rejected; any other code, including an unknown one, counts as allowing 追号.
		return !isJcLottery(lotNo) && !PublicUtils.isSingleLottery(lotNo) && !"4001".equals(lotNo)
				&& !"4002".equals(lotNo) && !"3012".equals(lotNo) && !"3013".equals(lotNo);
	}

	/**
	 * 玩法代码换成彩种代码：竞彩足球玩法得"jczq"，竞彩篮球玩法得"jclq"，北单玩法得"bjdc"，其余不变
	 */
	public static String toBaseLotNo(String lotNo) {
		// The sets tested here are disjoint, so the order of the checks does not change the
		// result. For example, "3002" is only in the basketball set and gives LOTTERY_CODE_JCLQ.
		if (isJczq(lotNo)) {
			return LotteryHallConfig.LOTTERY_CODE_JCZQ;
		} else if (PublicUtils.isBasketballLottery(lotNo)) {
			return LotteryHallConfig.LOTTERY_CODE_JCLQ;
		} else if (PublicUtils.isSingleLottery(lotNo)) {
			return LotteryHallConfig.LOTTERY_CODE_BJDC;
		}
		return lotNo;
	}

	/**
	 * 玩法技巧页面地址
	 */
	public static String getPlaySkillUrl(String lotNo) {
		return AppConstants.H5_BASE_URL + "playSkill.html?lotno=" + lotNo;
	}

	/**
	 * 玩法说明页面地址
	 */
	public static String getPlayExplainUrl(String lotNo) {
		return AppConstants.H5_BASE_URL + "playExplain.html?lotno=" + lotNo;
	}

	/**
	 * 玩法说明页面的参数：mode 0现金、1金币、2彩金购买；content为缓存的玩法说明（已编码），showOrHideKey为显示隐藏开关
	 */
	public static String buildPlayExplainParam(int mode, String lotNo, String content, String showOrHideKey) {
		return "mode=" + mode + "&lotno=" + lotNo + "&content=" + content + "&showOrHideKey=" + showOrHideKey;
	}

	/**
	 * 取当前期的类型：金币彩"1"，现金彩"0"
	 */
	public static String getBatchCodeType(boolean goldLottery) {
		return goldLottery ? "1" : "0";
	}

	/**
	 * 期号状态的文字：code 1 在售，2 已截止，3 倒计时（seconds为距截止的秒数），
	 * 如 formatLotteryTime(3, "2026146", 90061, "1001") 为"距2026146期截止 1天01:01:01"
	 */
	public String formatLotteryTime(int code, String batchCode, int seconds, String lotNo) {
		if (code == 1) {
			return batchCode + "期 销售中";
		}
		if (code == 2) {
			return batchCode + "期 已截止";
		}
		// Any code other than 1 or 2 reaches this countdown branch. Example: seconds 3725 gives 0
		// days, so 天 is dropped; 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and 3725 % 60 = 5,
		// giving "01:02:05".
		int days = seconds / 86400;
		return "距" + batchCode + "期截止 " + (days > 0 ? days + "天" : "")
				+ String.format(Locale.CHINA, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
	}

	/**
	 * 倒计时：一秒后在主线程运行task（高频彩的每一跳）
	 */
	public void scheduleCountDown(Runnable task) {
		// Posts only once, so a repeating countdown must call this again from inside task. Because
		// the Handler is on the main looper, task runs on the UI thread even when scheduled from
		// another thread.
		new Handler(Looper.getMainLooper()).postDelayed(task, 1000);
	}

	/**
	 * 重画view（null时什么也不做）
	 */
	public void refreshView(View view) {
		if (view != null) {
			view.invalidate();
		}
	}

	/**
	 * 组合数C(n, r)，如 combination(6, 7) 为7个红球的6码组合数7
	 */
	public int combination(int r, int n) {
		// A negative r, or r larger than n, gives 0; r of 0 skips the loop and gives 1.
		if (r < 0 || n < r) {
			return 0;
		}
		// Kept in long, and each step leaves an exact C(n-r+i, i) before dividing. Example:
		// combination(2, 5) gives 1*4/1 = 4, then 4*5/2 = 10.
		long result = 1;
		for (int i = 1; i <= r; i++) {
			result = result * (n - r + i) / i;
		}
		return (int) result;
	}

	/**
	 * 0..n-1中取k个的全部组合，每个是升序的下标数组，按字典序
	 */
	public static List<int[]> getCombinations(int n, int k) {
		List<int[]> result = new ArrayList<int[]>();
		if (k <= 0 || k > n) {
			return result;
		}
		// Starts from {0, 1, ..., k-1}; each later array is the next combination in lexicographic
		// order.
		int[] indexes = new int[k];
		for (int i = 0; i < k; i++) {
			indexes[i] = i;
		}
		while (true) {
			// Cloned because indexes is changed in place to build the next combination.
			result.add(indexes.clone());
			int i = k - 1;
			// Finds the rightmost index not yet at its maximum n-k+i. With n=4 and k=2, {0,3}
			// moves to {1,2}, and {2,3} has no index left to raise, which ends the loop.
			while (i >= 0 && indexes[i] == n - k + i) {
				i--;
			}
			if (i < 0) {
				return result;
			}
			indexes[i]++;
			// Every position after the raised one restarts as the smallest increasing run that
			// follows it.
			for (int j = i + 1; j < k; j++) {
				indexes[j] = indexes[j - 1] + 1;
			}
		}
	}

	/**
	 * 竞彩 N串1: Σ over the m-match parlays holding every 胆 of the product of the matches'
	 * option counts (counts and dans: one entry per picked match).
	 */
	public static int countBets(List<String> counts, int m, List<Boolean> dans, int danCnt) {
		// Passing the full size as n makes the group factor in countComboBets C(size-m, size-m) =
		// 1, so each parlay counts once.
		return countComboBets(counts.size(), counts, m, dans, danCnt);
	}

	/**
	 * 竞彩 M串N, one parlay size k: for every group of n of the matches, Σ over its k-match parlays
	 * holding every 胆 of the products. A k-match parlay lies in C(size-k, n-k) groups.
	 */
	public static int countComboBets(int n, List<String> counts, int k, List<Boolean> dans, int danCnt) {
		// groups builds C(size-k, n-k) one factor at a time; each partial value is itself a
		// binomial, so the integer division is exact. Example: 4 matches with n 3 and k 2 take one
		// step, (4-3+1)/1 = 2, so each 2-match parlay counts twice.
		int groups = 1;
		for (int i = 1; i <= n - k; i++) {
			groups = groups * (counts.size() - n + i) / i;
		}
		int bets = 0;
		// A parlay counts only when the number of 胆 matches in it equals danCnt; its bets are the
		// product of its matches' option counts times groups. Example: counts "2" and "3" with no
		// 胆 and danCnt 0 give 6 * groups.
		for (int[] parlay : getCombinations(counts.size(), k)) {
			int product = 1;
			int held = 0;
			for (int i : parlay) {
				// counts and dans are read at the same index, so both lists need one entry per
				// match; a non-numeric count throws NumberFormatException.
				product *= Integer.parseInt(counts.get(i));
				held += dans.get(i) ? 1 : 0;
			}
			bets += held == danCnt ? product * groups : 0;
		}
		return bets;
	}

	/** 竞彩 单关: every picked option is a bet. */
	public static int calcSimpleBetCount(List<String> counts) {
		int bets = 0;
		for (String count : counts) {
			// Example: counts "2" and "3" give 5 bets; a non-numeric count throws
			// NumberFormatException.
			bets += Integer.parseInt(count);
		}
		return bets;
	}

	/**
	 * Which of 胜平负 (keys 0-2) and 让球胜平负 (keys 3-5) the matches' picks hold: 0 both, 2 only
	 * 让球胜平负, else 1.
	 */
	public static int getPlayTypeFlag(List<JCAgainstDataBean> matches) {
		boolean plain = false;
		boolean handicap = false;
		for (JCAgainstDataBean bean : matches) {
			// Keys up to 2 set plain and keys 3 to 5 set handicap; keys above 5 change neither.
			// With no picks at all the result is 1.
			for (Integer key : bean.selectedStateMap.keySet()) {
				plain |= key <= 2;
				handicap |= key >= 3 && key <= 5;
			}
		}
		return plain && handicap ? 0 : handicap ? 2 : 1;
	}

	/** The bet list kept for the match list: a copy, so later changes of the list do not reach it. */
	public static <T> List<T> toBetList(List<T> list) {
		// The new list shares its elements with the old one but not the list itself, so later adds
		// or removes on either list leave the other unchanged.
		return new ArrayList<T>(list);
	}

	/** Opens a match's analysis panel in the row with the analysis it has. */
	public static void showAnalysis(Context context, LinearLayout layout, Object analysisInfo, String league,
			String homeTeam, String sportType, String letPoint) {
		// Cleared first, so opening the panel again replaces the old text instead of stacking a
		// second view. A null analysisInfo shows as "null".
		layout.removeAllViews();
		TextView text = new TextView(context);
		text.setText(league + "  " + homeTeam + "\n" + String.valueOf(analysisInfo));
		layout.addView(text);
		layout.setVisibility(View.VISIBLE);
	}

	public static List<String> toList(String[] values) {
		// Wrapped in an ArrayList because Arrays.asList alone gives a fixed-size list that rejects
		// add and remove.
		return new ArrayList<String>(Arrays.asList(values));
	}

	/**
	 * 列表长度，null为0
	 */
	public static int listSize(List<?> list) {
		return list == null ? 0 : list.size();
	}

	/**
	 * 投注是否用了优惠券（有券号且抵扣额大于0）
	 */
	public boolean hasCoupon(BetAndGiftPojo betAndGift) {
		return betAndGift != null && !TextUtils.isEmpty(betAndGift.getCouponId()) && betAndGift.getArgument() > 0;
	}

	/**
	 * 营销信息：回复的result即要显示的文字
	 */
	public String parseMarketText(BaseBean bean) {
		// bean must be a ReturnBean, or the cast throws ClassCastException.
		return ((ReturnBean) bean).getResult();
	}

	public void showMarketMessage(BaseBean bean, ScrollTextViewLayout view) {
		view.setText(parseMarketText(bean));
	}

	/**
	 * The recharge screen's market line: the texts of the server's market entries for the screen,
	 * shown while it has any.
	 */
	public void showMarketList(Activity activity, List markets, TextView text, ImageView image) {
		// Visibility is decided first, and the loop condition tests it before markets.size(), so a
		// null list is never dereferenced.
		int visibility = markets == null || markets.isEmpty() ? View.GONE : View.VISIBLE;
		List<String> texts = new ArrayList<String>();
		for (int i = 0; visibility == View.VISIBLE && i < markets.size(); i++) {
			// Each entry must be a MarketBean. The texts are joined with a fullwidth space into
			// one line.
			texts.add(((MarketBean) markets.get(i)).getText());
		}
		text.setText(TextUtils.join("　", texts));
		text.setVisibility(visibility);
		image.setVisibility(visibility);
	}

	/**
	 * A card or H5 pay page of a recharge reply (its "url") under title, opened for the recharge
	 * screen's result 1004 (START_ZHIFU_FAST_PAY); a paid page answers RESULT_OK with
	 * "rechargeSuccess" true.
	 */
	public static void startPlugin(Activity activity, BaseBean result, String title, String payType) {
		// This method and startPluginAlt differ only in the request code, which comes back with
		// the result to the activity so it can tell the two pages apart.
		openPayPage(activity, result, title, 1004);
	}

	/**
	 * A wallet's pay page (支付宝, QQ钱包) of a recharge reply, for the recharge screen's result 1009
	 * (GO_TO_TRANSFER_LIST), which it reads the same way.
	 */
	public static void startPluginAlt(Activity activity, BaseBean result, String title, String payType) {
		openPayPage(activity, result, title, 1009);
	}

	private static void openPayPage(Activity activity, BaseBean result, String title, int requestCode) {
		Intent intent = new Intent(activity, ActionDetailActivity.class);
		// The link is the "url" field of the reply's result json; a result without that field
		// gives a null linkUrl extra.
		intent.putExtra("linkUrl", JsonUtils.getValue("url", ((ReturnBean) result).getResult()));
		intent.putExtra("actionTitle", title);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Shows a server alert over parent: text (type "0"), picture ("1") or both ("2"). It is then
	 * marked shown (popInfoState/"<location>MsgState" "1"), so it does not come again.
	 */
	public void showAlertPopup(Activity activity, View parent, CommonPopWindow popWindow, AlertMsgBean alert) {
		popWindow.setContent(alert.getTitle(), alert.getContent());
		popWindow.setShowCancel(false);
		popWindow.show(parent);
		// Marked only after show returns, so an exception in show leaves the alert unmarked and it
		// can appear again.
		markAlertShown(alert);
	}

	public void showAlertPopup(Activity activity, View parent, CommonImgPopWindow popWindow, AlertMsgBean alert) {
		// Content text is passed only when the window is the image-and-text subclass; a plain
		// image window gets null.
		popWindow.show(parent, alert.getImage(), popWindow instanceof CommonImgAndTextPopWindow ? alert.getContent() : null);
		markAlertShown(alert);
	}

	private void markAlertShown(AlertMsgBean alert) {
		// commit writes synchronously, so the flag is stored before this returns. The key is the
		// alert's location followed by "MsgState".
		context.getSharedPreferences("popInfoState", Context.MODE_PRIVATE).edit()
				.putString(alert.getLocation() + "MsgState", "1").commit();
	}

	/**
	 * 把投注的比赛加入关注（存储组addInfo，key为"event"+彩种，逗号分隔，比分直播的"我的关注"读它），已有的不重复加
	 */
	public void saveBetMatchIds(String lotNo, String ids) {
		SharedPreferences preferences = context.getSharedPreferences("addInfo", Context.MODE_PRIVATE);
		String key = "event" + lotNo;
		// present wraps the saved list in commas, so contains matches whole ids only. Example:
		// saved "12,15" and ids "15,20,20" store "12,15,20", because each accepted id is also
		// appended to present.
		String saved = preferences.getString(key, "");
		StringBuilder merged = new StringBuilder(saved);
		String present = "," + saved + ",";
		for (String id : ids.split(",")) {
			if (id.length() > 0 && !present.contains("," + id + ",")) {
				if (merged.length() > 0) {
					merged.append(',');
				}
				merged.append(id);
				present += id + ",";
			}
		}
		// apply stores asynchronously, unlike the commit used in markAlertShown.
		preferences.edit().putString(key, merged.toString()).apply();
	}

	/**
	 * 应用名，如页面地址里的productName
	 */
	public static String getProductName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	/**
	 * 签名：text的MD5，32位小写十六进制
	 */
	public static String buildSign(String text) {
		try {
			// Hashes the UTF-8 bytes of text. Each of the 16 digest bytes is masked with 0xff to a
			// value from 0 to 255 and printed as two hex digits.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Checked exceptions, such as a missing MD5 or UTF-8 support, are rethrown unchecked.
			throw new IllegalStateException(e);
		}
	}

	public static int getScreenWidth(Context context) {
		// Uses the given context's resources, while the instance overloads below read the
		// system-wide Resources.getSystem().
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public int getScreenWidth() {
		return Resources.getSystem().getDisplayMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return Resources.getSystem().getDisplayMetrics().heightPixels;
	}

	/**
	 * dp换成像素，四舍五入
	 */
	public int dipToPx(float dp) {
		// Adding 0.5 before the cast rounds positive results to the nearest pixel; for example, 3
		// dp at density 1.5 is 4.5 + 0.5, giving 5 px.
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 小屏（宽不足480像素）按宽度缩小的字号
	 */
	public float getScaledSize(float size) {
		int width = getScreenWidth();
		// Example: width 360 scales 16 to 16 * 360 / 480 = 12; screens 480 pixels or wider keep
		// the size.
		return width < 480 ? size * width / 480f : size;
	}

	/**
	 * 文本中的数字依次取出，如"03,09|11"得{3, 9, 11}
	 */
	public static int[] parseNumbers(String text) {
		List<Integer> numbers = new ArrayList<Integer>();
		// Splitting on runs of non-digits leaves an empty first part when text starts with a
		// separator, and the length check drops it. Null text throws NullPointerException.
		for (String part : text.split("[^0-9]+")) {
			if (part.length() > 0) {
				numbers.add(Integer.parseInt(part));
			}
		}
		int[] result = new int[numbers.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = numbers.get(i);
		}
		return result;
	}

	/**
	 * 走势图设置的期号顺序：true为升序（最新一期在最后），false为降序
	 */
	public void saveChartSetting(String lotNo, boolean ascending) {
		// Same preference group and key that needSort reads, so the two must stay in step.
		new com.lannonia.util.cache.RWSharedPreferences().init(context).putBoolean("addInfo", lotNo + "chartAscending", ascending);
	}

	/**
	 * 走势图按升序排列时，要找最新一期须先降序排一次
	 */
	public boolean needSort(String lotNo) {
		// Returns the saved ascending flag, or false when it was never set.
		return new com.lannonia.util.cache.RWSharedPreferences().init(context).getBoolean("addInfo", lotNo + "chartAscending", false);
	}

	/**
	 * 服务器按降序给出的开奖列表排成该彩种设置的顺序
	 */
	public void processPrizeList(String lotNo, List<com.lannonia.model.PrizeInfoBean> prizes) {
		applyOrder(needSort(lotNo), prizes);
	}

	/**
	 * 按期号排序：ascending为true时升序，否则降序
	 */
	public static void applyOrder(final boolean ascending, List<com.lannonia.model.PrizeInfoBean> prizes) {
		java.util.Collections.sort(prizes, new java.util.Comparator<com.lannonia.model.PrizeInfoBean>() {
			@Override
			public int compare(com.lannonia.model.PrizeInfoBean a, com.lannonia.model.PrizeInfoBean b) {
				// Batch codes compare as strings, so the order is numeric only while the codes
				// have equal length.
				return ascending ? a.getBatchCode().compareTo(b.getBatchCode()) : b.getBatchCode().compareTo(a.getBatchCode());
			}
		});
	}

	/**
	 * 每列的最大遗漏：各期遗漏值中最大的
	 */
	public static int[] computeColumnMiss(List<int[]> missValues, int count) {
		// Entries start at 0, so negative values never lower a column. Rows shorter than count
		// leave the rest unchanged, and longer rows are cut at count.
		int[] result = new int[count];
		for (int[] row : missValues) {
			for (int i = 0; i < count && i < row.length; i++) {
				result[i] = Math.max(result[i], row[i]);
			}
		}
		return result;
	}

	/**
	 * 每列的平均遗漏：(期数 - 出现次数) / (出现次数 + 1)；一次未出的号码取其最大遗漏
	 */
	public static int[] computeAverageMiss(int[] hits, int[] columnMiss, int rows) {
		int[] result = new int[hits.length];
		for (int i = 0; i < hits.length; i++) {
			// Integer division: 30 rows with 5 hits give (30 - 5) / 6 = 4. A column with 0 hits
			// takes the larger of rows and its entry in columnMiss at the same index.
			result[i] = hits[i] == 0 ? Math.max(rows, columnMiss[i]) : (rows - hits[i]) / (hits[i] + 1);
		}
		return result;
	}

	/**
	 * 11选5等有乐选玩法（多级奖合并显示）的彩种
	 */
	public static boolean isSpecialLottery(String lotNo) {
		// Same code set as PublicUtils.is11x5Lottery.
		return PublicUtils.is11x5Lottery(lotNo);
	}

	/**
	 * 开奖号码后附上试机号（有时）
	 */
	public static void addTryCodeViews(String lotNo, LinearLayout layout, String tryCode, Context context) {
		// Nothing is added for a null or empty tryCode.
		if (!TextUtils.isEmpty(tryCode)) {
			TextView text = new TextView(context);
			text.setText("试机号 " + tryCode);
			layout.addView(text);
		}
	}

	/**
	 * 回到首页
	 */
	public static void startMainActivity(Context context) {
		context.startActivity(new Intent(context, MainActivity.class));
	}
}
