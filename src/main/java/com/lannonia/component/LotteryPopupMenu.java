/*
 * Builds and drives a drop-down menu for a lottery screen. show inflates the menu, picks which
 * rows appear for the given lottery number and wires each row to onClick. onClick opens a chart,
 * draw-history, score-live, purchase-record, play-tips or play-rules screen, or flips the stored
 * miss and shake switches. It then logs an analytics event named by the get...Event helpers and
 * dismisses the menu. Settings such as lotNo, batchCode, goldLottery, recordHidden and danGuan
 * live on one shared instance, so they persist between shows until a setter overwrites them.
 */
package com.lannonia.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannonia.activity.buy.high.ZixuanAndJiXuan;
import com.lannonia.activity.information.ActionDetailActivity;
import com.lannonia.activity.lottery.live.MatchScoresActivity;
import com.lannonia.activity.notice.DigitalNoticeChartActivity;
import com.lannonia.activity.notice.HighLotteryHistoryQuery;
import com.lannonia.activity.notice.NoticeBdActivity;
import com.lannonia.activity.notice.NoticeHistoryActivity;
import com.lannonia.activity.notice.NoticeJcActivity;
import com.lannonia.activity.notice.NoticeLqActivity;
import com.lannonia.activity.usercenter.MoneyDetailActivity;
import com.lannonia.activity.usercenter.ZhuihaoQueryActivity;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.controller.service.GameDescriptionService;
import com.lannonia.prize.R;
import com.lannonia.util.ClickStatUtil;
import com.lannonia.util.FileUtils2;
import com.lannonia.util.PublicMethod;

import java.net.URLEncoder;

import listener.GameDescriptionListener;
import com.lannonia.util.cache.RWSharedPreferences;
import com.lannonia.util.PublicUtils;

public class LotteryPopupMenu implements View.OnClickListener, GameDescriptionListener {
	private Context context;
	private String batchCode;
	private String lotNo;
	private TextView missText;
	private TextView yaoYiYaoText;
	private LinearLayout missLayout;

	private PopupWindow popupWindow = null;
	/**
	 * Shared instance returned by getInstance; every setter changes state that later shows and
	 * clicks see.
	 */
	private static LotteryPopupMenu instance;
	/**
	 * Created only alongside the instance in getInstance, so show needs getInstance to have run
	 * first; show then replaces it with the result of init(context).
	 */
	private static RWSharedPreferences prefs;
	private String playLotNo = "";// 玩法id
	/**
	 * In-memory shake flag, inverted on each shake-row tap separately from the stored shake
	 * preference.
	 */
	private boolean yaoYiYaoOn = false;// 摇一摇开关
	private String yaoYiYaoKey = "";
	private String missKey = "";
	/**
	 * When true, the last-draw, tips and rules rows log fixed jbpjczq_ events. The 11x5 and
	 * purchase-record event names gain a jbp prefix, and the intents carry gold flags.
	 */
	private boolean goldLottery = false;
	/**
	 * Hides the purchase-record and score-live rows, and selects rules mode 2 when gold mode is
	 * off.
	 */
	private boolean recordHidden = false;// 是否隐藏记录
	private boolean danGuan = false;// 是否单关

	private GameDescriptionService service;
	/**
	 * Parameter string built by the most recent openPlayExplain.
	 */
	private String h5Param = "";
	/**
	 * Lottery number used by the most recent openPlayExplain: playLotNo for play 5006, otherwise
	 * the base form of lotNo.
	 */
	private String explainLotNo = "";
	private LotteryHallConfig callback;

	public void setBatchCode(String batchCode) {
		this.batchCode = batchCode;
	}

	public void setMissKey(String missKey) {
		this.missKey = missKey;
	}

	public void setGoldLottery(boolean goldLottery) {
		this.goldLottery = goldLottery;
	}

	public void setRecordHidden(boolean recordHidden) {
		this.recordHidden = recordHidden;
	}

	public String getYaoYiYaoKey() {
		return yaoYiYaoKey;
	}

	public boolean isYaoYiYaoOn() {
		return yaoYiYaoOn;
	}

	public void setYaoYiYaoOn(boolean yaoYiYaoOn) {
		this.yaoYiYaoOn = yaoYiYaoOn;
	}

	public void setYaoYiYaoKey(String yaoYiYaoKey) {
		this.yaoYiYaoKey = yaoYiYaoKey;
	}

	public boolean isDanGuan() {
		return danGuan;
	}

	public void setDanGuan(boolean danGuan) {
		this.danGuan = danGuan;
	}

	/**
	 * Lazily creates the instance and the preferences helper together on the first call; later
	 * calls return the same object.
	 */
	public static LotteryPopupMenu getInstance() {
		if (instance == null) {
			instance = new LotteryPopupMenu();
			prefs = new RWSharedPreferences();
		}
		return instance;
	}
	/**
	 * Receives miss-row taps; it must be set before that row is tapped, otherwise the tap throws
	 * inside onClick's try and the preference stays unflipped.
	 */
	private MissVisibilityListener listener;

	public interface MissVisibilityListener {
		public void onVisibilityChanged(boolean isVisiable);
	}

	public void setListener(MissVisibilityListener listener) {
		this.listener = listener;
	}


	/**
	 * The lotNo argument only decides which rows are visible; the click handlers read the lotNo
	 * field set through setLotNo, so both should name the same lottery.
	 */
	public PopupWindow show(Context context, View view, String lotNo,LotteryHallConfig callback) {
		this.callback=callback;
		// init binds the preferences to this context before the stored switches are read below.
		prefs = prefs.init(context);
		View layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.drop_down_list_window, null, false);
		this.context = context;
		popupWindow = new PopupWindow((LinearLayout) layout, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The window is shown 15 pixels below the anchor before its rows are configured; the
		// visibility changes below still apply to the showing window.
		popupWindow.showAsDropDown(view, 0, 15);

		TextView showZouShiView = (TextView) layout.findViewById(R.id.lotteryZouShi);
		TextView showLastLotteryView = (TextView) layout.findViewById(R.id.lastLottery);
		missText = (TextView) layout.findViewById(R.id.showMissText);
		yaoYiYaoText = (TextView) layout.findViewById(R.id.yaoYiYao);
		TextView playMethodSkillView = (TextView) layout.findViewById(R.id.playMethodSkill);
		TextView playMethodExplainView = (TextView) layout.findViewById(R.id.playMethodExplain);

		LinearLayout zouShiLayout = (LinearLayout) layout.findViewById(R.id.lotteryChartLayout);
		LinearLayout buyRecordLayout = (LinearLayout) layout.findViewById(R.id.lotteryBuyRecordLayout);
		TextView buyRecordText = (TextView) layout.findViewById(R.id.lotteryBuyRecordBtn);
		LinearLayout scoreLiveLayout = (LinearLayout) layout.findViewById(R.id.lotteryScoreLiveLayout);
		TextView scoreLiveText = (TextView) layout.findViewById(R.id.lotteryScoreLiveBtn);
		missLayout = (LinearLayout) layout.findViewById(R.id.lotteryMissLayout);
		LinearLayout yaoYiYaoLayout = (LinearLayout) layout.findViewById(R.id.lotteryYaoYiYaoLayout);
		LinearLayout historyLayout = (LinearLayout) layout.findViewById(R.id.lotteryHistoryLayout);
		LinearLayout playLayout = (LinearLayout) layout.findViewById(R.id.lotteryPlayLayout);
		// Miss-row visibility follows ZixuanAndJiXuan.missEnabled when the context is that
		// activity; the lottery checks below run later and can hide the row again.
		refreshMissLayout();
		// A stored true shows the 显示遗漏 label; false or a missing key shows 隐藏遗漏. The shake label
		// below follows the same pattern.
		if (prefs.getBoolean("addInfo", missKey, false)) {
			missText.setText("显示遗漏");
		} else {
			missText.setText("隐藏遗漏");
		}
		if (prefs.getBoolean("addInfo", yaoYiYaoKey, false)) {
			yaoYiYaoText.setText("开启摇一摇");
		} else {
			yaoYiYaoText.setText("关闭摇一摇");
		}
		// Football, 4001/4002, basketball and single-match lotteries lose the chart, miss and
		// shake rows and gain score live unless records are hidden. For example, lotNo 4002 with
		// recordHidden false shows the score-live row.
		if (PublicMethod.isJczq(lotNo) || "4001".equals(lotNo) || "4002".equals(lotNo) || PublicUtils.isBasketballLottery(lotNo)
				|| PublicUtils.isSingleLottery(lotNo)) {
			zouShiLayout.setVisibility(View.GONE);
			missLayout.setVisibility(View.GONE);
			yaoYiYaoLayout.setVisibility(View.GONE);
			if (!recordHidden) {
				scoreLiveLayout.setVisibility(View.VISIBLE);
				scoreLiveText.setOnClickListener(this);
			}
		} else if ("3012".equals(lotNo) || "3013".equals(lotNo)) {
			zouShiLayout.setVisibility(View.GONE);
			missLayout.setVisibility(View.GONE);
			yaoYiYaoLayout.setVisibility(View.GONE);
			historyLayout.setVisibility(View.GONE);
			playLayout.setVisibility(View.GONE);
		}
		// Purchase records are either hidden, or shown and relabelled 追号记录 for chase-capable
		// lotteries; only the shown case gets a click handler.
		if (recordHidden) {
			buyRecordLayout.setVisibility(View.GONE);
		} else {
			if (PublicMethod.isZhuihaoLottery(lotNo)) {
				buyRecordText.setText("追号记录");
			}
			buyRecordText.setOnClickListener(this);
		}
		// Hidden rows are wired too; a GONE view receives no taps.
		showZouShiView.setOnClickListener(this);
		showLastLotteryView.setOnClickListener(this);
		yaoYiYaoText.setOnClickListener(this);
		playMethodSkillView.setOnClickListener(this);
		missText.setOnClickListener(this);
		playMethodExplainView.setOnClickListener(this);
		return popupWindow;
	}

	/**
	 * Leaves missLayout untouched when the context is any other type.
	 */
	private void refreshMissLayout() {
		if (context instanceof ZixuanAndJiXuan) {
			if (((ZixuanAndJiXuan) context).missEnabled)
				missLayout.setVisibility(View.VISIBLE);
			else
				missLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The null and showing checks let it run after any click, even if the window was never shown
	 * or an outside touch already closed it.
	 */
	private void dismiss() {
		if (null != popupWindow && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}



	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public void setPlayLotNo(String playLotNo) {
		this.playLotNo = playLotNo;
	}

	/**
	 * An exception from any branch is printed and swallowed, and the menu is still dismissed
	 * because dismiss sits outside the try.
	 */
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.lotteryBuyRecordBtn:
				openBuyRecord();
				break;
			case R.id.lotteryZouShi:
				openNoticeActivity(1);
				// Logged after the chart screen starts; lotteries the helper does not map produce
				// an empty event name.
				ClickStatUtil.onEvent(context, getZouShiEvent());
				break;
			case R.id.lotteryScoreLiveBtn:
				openScoreLive();
				break;
			case R.id.lastLottery:
				openNoticeActivity(0);

				if (goldLottery) {
					ClickStatUtil.onEvent(context, "jbpjczq_jqkj");
				} else {
					ClickStatUtil.onEvent(context, getLastLotteryEvent());
				}
				break;
			case R.id.showMissText:
				// The stored value before the flip goes to the listener and picks the event: true
				// (label 显示遗漏) reports the show event and then stores false.
				boolean showMuten=prefs.getBoolean("addInfo", missKey, false);
				listener.onVisibilityChanged(showMuten);
				prefs.putBoolean("addInfo", missKey, !showMuten);
				if (showMuten) {
					ClickStatUtil.onEvent(context, getMissShowEvent());
				} else {
					ClickStatUtil.onEvent(context, getMissHideEvent());
				}
				break;
			case R.id.yaoYiYao:
				// The flag and the stored switch are each inverted; the stored value before the
				// flip picks the event, so a stored true logs the open event and saves false.
				yaoYiYaoOn = !yaoYiYaoOn;
				boolean yao=prefs.getBoolean("addInfo", yaoYiYaoKey, false);
				prefs.putBoolean("addInfo", yaoYiYaoKey, !yao);
				if (yao) {
					ClickStatUtil.onEvent(context, getYaoOpenEvent());
				} else {
					ClickStatUtil.onEvent(context, getYaoCloseEvent());
				}

				break;
			case R.id.playMethodSkill:

				Intent playMethodSkill = new Intent(context, ActionDetailActivity.class);
				 // Gold mode is checked before play 5006 and appends &isTouzhu=false to the
				 // lotNo-based tips URL; 5006 builds the URL from playLotNo instead of lotNo.
				 if (goldLottery) {
					playMethodSkill.putExtra("linkUrl", PublicMethod.getPlaySkillUrl(lotNo) + "&isTouzhu=false");
				} else if ("5006".equals(playLotNo)) {
					playMethodSkill.putExtra("linkUrl", PublicMethod.getPlaySkillUrl(playLotNo));
				} else {
					playMethodSkill.putExtra("linkUrl", PublicMethod.getPlaySkillUrl(lotNo));
				}
				context.startActivity(playMethodSkill);
				if (goldLottery) {
					ClickStatUtil.onEvent(context, "jbpjczq_wfjq");
				} else {
					ClickStatUtil.onEvent(context, getPlaySkillEvent());
				}

				break;
			case R.id.playMethodExplain:

				openPlayExplain();
				if (goldLottery) {
					ClickStatUtil.onEvent(context, "jbpjczq_wfsm");
				} else {
					ClickStatUtil.onEvent(context, getPlayExplainEvent());
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dismiss();
	}

	/**
	 * 打开购买记录
	 */
	private void openBuyRecord() {
		try {
			Intent it = new Intent();
			// Chase-capable lotteries open the chase query and others open money details, with
			// isGoldSsq added only for gold 1001. Both screens receive the gold flag and the base
			// lottery number.
			if (PublicMethod.isZhuihaoLottery(lotNo)) {
				it.setClass(context, ZhuihaoQueryActivity.class);
			} else {
				it.setClass(context, MoneyDetailActivity.class);
				if (goldLottery) {
					if ("1001".equals(lotNo)) {
						it.putExtra("isGoldSsq", true);
					}

				}
			}
			it.putExtra("goldLottery", goldLottery);
			it.putExtra("lotNo", PublicMethod.toBaseLotNo(lotNo));
			context.startActivity(it);
			// Logged only if startActivity returned without throwing.
			ClickStatUtil.onEvent(context, getBuyRecordEvent());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打开比分直播
	 */
	private void openScoreLive() {
		try {
			Intent it = new Intent();
			it.setClass(context, MatchScoresActivity.class);
			// Basketball opens the score screen on tab 1 and everything else on tab 0; 4002 is
			// passed as 4001 before being reduced to its base number.
			int scoreIndex = 0;
			String newLotNo = lotNo;
			if (PublicUtils.isBasketballLottery(lotNo)) {
				scoreIndex = 1;
			}
			if ("4002".equals(lotNo)) {
				newLotNo = "4001";
			}

			it.putExtra("index", scoreIndex);
			it.putExtra("lotNo", PublicMethod.toBaseLotNo(newLotNo));
			context.startActivity(it);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打开玩法说明
	 */
	private void openPlayExplain() {
		try {
			Intent playExplain = new Intent(context, ActionDetailActivity.class);
			// Play 5006 keeps its own number, and anything else uses the base form of lotNo.
			if ("5006".equals(playLotNo)) {
				explainLotNo = playLotNo;
			} else {
				explainLotNo = PublicMethod.toBaseLotNo(lotNo);
			}
			// Cached rules text is looked up first in a file and then in preferences under the
			// same name; for example, an explainLotNo of 1001 reads 1001lottery_game_data.
			String h5Content = FileUtils2.readString(context, explainLotNo + "lottery_game_data");
			if (TextUtils.isEmpty(h5Content)) {
				h5Content = prefs.getString(
						"addInfo", explainLotNo + "lottery_game_data", "");

			}
			// Non-empty text is URL-encoded as UTF-8 so it can travel inside the parameter string;
			// if encoding fails, the raw text is kept.
			if (!TextUtils.isEmpty(h5Content)) {
				try {
					h5Content = URLEncoder.encode(h5Content, "UTF-8");
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				h5Content = "";
			}
			String showOrHideKey = prefs.getString(
					"addInfo", explainLotNo + "leXuanShoworHideKey", "");
			playExplain.putExtra("linkUrl", PublicMethod.getPlayExplainUrl(explainLotNo));
			// Mode is 1 for gold, 2 when records are hidden and 0 otherwise; gold is tested first,
			// so gold with hidden records still gets 1.
			if (goldLottery) {
				h5Param = PublicMethod.buildPlayExplainParam(1, explainLotNo, h5Content, showOrHideKey);
			} else if (recordHidden) {
				h5Param = PublicMethod.buildPlayExplainParam(2, explainLotNo, h5Content, showOrHideKey);
			} else {
				h5Param = PublicMethod.buildPlayExplainParam(0, explainLotNo, h5Content, showOrHideKey);
			}
			playExplain.putExtra("lotNo", explainLotNo);
			// The description load is requested before the rules page starts, so the page opens
			// with whatever text was cached when h5Param was built above.
			requestGameDescription(explainLotNo);
			playExplain.putExtra("h5PlayExplainParam", h5Param);
			playExplain.putExtra("isLoadLocalHtml", true);
			context.startActivity(playExplain);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the service and registers this menu as its listener on first use. Later calls reuse
	 * it and only refresh its preferences and context. The same lottery number is passed as both
	 * arguments.
	 */
	private void requestGameDescription(String lotNo) {
		try {
			if (service == null) {
				service = new GameDescriptionService();
				service.addListener(this);
			}
			service.setShellRW(prefs);
			service.setContext(context);
			service.loadGameDescription(lotNo, lotNo);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 打开开奖/走势页面
	 */
	private void openNoticeActivity(int tabIndex) {
		// Picks the target screen by lottery number, and the first matching group wins. Order: the
		// long first list, the seven-number list, football, basketball, single-match, then
		// 4001/4002. onClick passes 1 for the chart row and 0 for the last-draw row as tabIndex.
		Intent it = new Intent();

		if ("1008".equals(lotNo) || "2007".equals(lotNo) || "2006".equals(lotNo) || "2800".equals(lotNo)
				|| "2801".equals(lotNo) || "2802".equals(lotNo) || "1009".equals(lotNo) || "1011".equals(lotNo)
				|| "1010".equals(lotNo) || "1012".equals(lotNo) || "2009".equals(lotNo) || "1007".equals(lotNo)
				|| "1013".equals(lotNo) || "1014".equals(lotNo) || "1002".equals(lotNo) || "2002".equals(lotNo)
				|| "2003".equals(lotNo) || "2004".equals(lotNo) || "2803".equals(lotNo) || "2804".equals(lotNo)
				|| "2806".equals(lotNo) || "2805".equals(lotNo)) {
			it.setClass(context, HighLotteryHistoryQuery.class);
		} else if ("1001".equals(lotNo) || "2001".equals(lotNo) || "1804".equals(lotNo) || "1805".equals(lotNo)
				|| "1806".equals(lotNo) || "1807".equals(lotNo) || "1003".equals(lotNo)) {
			it.setClass(context, DigitalNoticeChartActivity.class);
			// Only this group receives the current batch code.
			it.putExtra("currentBatchCode", batchCode);
		} else if (PublicMethod.isJczq(lotNo)) {
			it.setClass(context, NoticeJcActivity.class);
			it.putExtra("isNotFromNotice", true);
			// isDanGuan is added only when true, so the screen sees it as absent otherwise.
			if(danGuan){
				it.putExtra("isDanGuan", true);
			}
		} else if (PublicUtils.isBasketballLottery(lotNo)) {
			it.setClass(context, NoticeLqActivity.class);
			it.putExtra("isNotFromNotice", true);
		} else if (PublicUtils.isSingleLottery(lotNo)) {
			it.setClass(context, NoticeBdActivity.class);
			it.putExtra("isNotFromNotice", true);
		} else if ("4001".equals(lotNo) || "4002".equals(lotNo)) {
			it.setClass(context, NoticeHistoryActivity.class);
			it.putExtra("isNotFromNotice", true);
		}
		// These extras go on the intent whichever branch matched.
		it.putExtra("lotNo", lotNo);
		it.putExtra("index", tabIndex);
		it.putExtra("goldLottery", goldLottery);
		context.startActivity(it);
	}

	/**
	 * Unlike the other helpers, the jbp prefix also applies to the 1001 name: gold 1001 gives
	 * jbpssq_zhjl, gold 11x5 gives jbpsyxw_zhjl, and anything else gives an empty name.
	 */
	private String getBuyRecordEvent() {
		String event = "";
		String jbChar="";
		if(goldLottery){
			jbChar="jbp";
		}

		if ("1001".equals(lotNo)) {
			event = jbChar+"ssq_zhjl";
		} else if (PublicUtils.is11x5Lottery(lotNo)) {
			event = jbChar+"syxw_zhjl";
		}
		return event;
	}

	/**
	 * Gold mode prefixes only the 11x5 name: gold 11x5 gives jbpsyxw_zst while 1001 stays ssq_zst.
	 */
	private String getZouShiEvent() {
		String event = "";
		String jbChar="";
		if(goldLottery){
			jbChar="jbp";
		}

		if ("1001".equals(lotNo)) {
			event = "ssq_zst";
		} else if (PublicUtils.is11x5Lottery(lotNo)) {
			event = jbChar+"syxw_zst";
		}
		return event;
	}

	/**
	 * Adds a football case; onClick calls this only when gold mode is off.
	 */
	private String getLastLotteryEvent() {
		String event = "";
		String jbChar="";
		if(goldLottery){
			jbChar="jbp";
		}

		if ("1001".equals(lotNo)) {
			event = "ssq_jqkj";
		} else if (PublicUtils.is11x5Lottery(lotNo)) {
			event = jbChar+"syxw_jqkj";
		} else if (PublicMethod.isJczq(lotNo)) {
			event = "jczq_jqkj";
		}
		return event;
	}

	/**
	 * Same shape as getZouShiEvent, for the show-miss event; unmapped lotteries get an empty name.
	 */
	private String getMissShowEvent() {
		String event = "";
		String jbChar="";
		if(goldLottery){
			jbChar="jbp";
		}

		if ("1001".equals(lotNo)) {
			event = "ssq_xsll";
		} else if (PublicUtils.is11x5Lottery(lotNo)) {
			event = jbChar+"syxw_xsll";
		}
		return event;
	}

	/**
	 * Same shape as getZouShiEvent, for the hide-miss event.
	 */
	private String getMissHideEvent() {
		String event = "";
		String jbChar="";
		if(goldLottery){
			jbChar="jbp";
		}

		if ("1001".equals(lotNo)) {
			event = "ssq_ycll";
		} else if (PublicUtils.is11x5Lottery(lotNo)) {
			event = jbChar+"syxw_ycll";
		}
		return event;
	}

	/**
	 * Same shape as getZouShiEvent, for the shake-on event.
	 */
	private String getYaoOpenEvent() {
		String event = "";
		String jbChar="";
		if(goldLottery){
			jbChar="jbp";
		}

		if ("1001".equals(lotNo)) {
			event = "ssq_kqyyy";
		} else if (PublicUtils.is11x5Lottery(lotNo)) {
			event = jbChar+"syxw_kqyyy";
		}
		return event;
	}

	/**
	 * Same shape as getZouShiEvent, for the shake-off event.
	 */
	private String getYaoCloseEvent() {
		String event = "";
		String jbChar="";
		if(goldLottery){
			jbChar="jbp";
		}

		if ("1001".equals(lotNo)) {
			event = "ssq_gbyyy";
		} else if (PublicUtils.is11x5Lottery(lotNo)) {
			event = jbChar+"syxw_gbyyy";
		}
		return event;
	}

	/**
	 * Football gets jczq_wfjq with no prefix; in gold mode onClick logs a fixed name instead of
	 * calling this.
	 */
	private String getPlaySkillEvent() {
		String event = "";
		String jbChar="";
		if(goldLottery){
			jbChar="jbp";
		}

		if ("1001".equals(lotNo)) {
			event = "ssq_wfjq";
		} else if (PublicUtils.is11x5Lottery(lotNo)) {
			event = jbChar+"syxw_wfjq";
		} else if (PublicMethod.isJczq(lotNo)) {
			event = "jczq_wfjq";
		}
		return event;
	}

	/**
	 * Football gets jczq_wfsm with no prefix; in gold mode onClick logs a fixed name instead.
	 */
	private String getPlayExplainEvent() {
		String event = "";
		String jbChar="";
		if(goldLottery){
			jbChar="jbp";
		}

		if ("1001".equals(lotNo)) {
			event = "ssq_wfsm";
		} else if (PublicUtils.is11x5Lottery(lotNo)) {
			event = jbChar+"syxw_wfsm";
		} else if (PublicMethod.isJczq(lotNo)) {
			event = "jczq_wfsm";
		}
		return event;
	}

	@Override
	public void updateLotteryGameDescription(String type, String jsonData) {
		try {
			if (explainLotNo.equals(jsonData)) {
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
