/*
 * Fills a list of lottery draw notices, one row per bean, showing name, icon, issue number, draw
 * time, description and drawn numbers. getView binds recycled rows through a holder.
 * renderOpenNumbers then clears the number strip and picks a renderer by lottery code: dice
 * images, a poker layout, a boxed result row or coloured text balls, or a waiting message when no
 * numbers exist. Ball and text sizes are computed once in the constructor from screen height and
 * width. Row taps reach openHistory through NoticeItemClickListener, which reads the position
 * stored in the holder on each bind.
 */
package com.lannonia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannonia.activity.notice.NoticeBdActivity;
import com.lannonia.activity.notice.NoticeHistoryActivity;
import com.lannonia.activity.notice.NoticeJcActivity;
import com.lannonia.activity.notice.NoticeLqActivity;
import com.lannonia.component.HappyPokerLayout;
import com.lannonia.component.pojo.OneBallView;
import com.lannonia.contansts.LotteryHallConfig;
import com.lannonia.model.NoticeLotteryBean;
import com.lannonia.prize.R;
import com.lannonia.util.DensityUtils;
import com.lannonia.util.PublicMethod;

import java.util.ArrayList;
import java.util.List;

public class NoticeMainListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private PublicMethod appUtils;
	private LotteryHallConfig lotteryNames;
	/**
	 * Read directly by NoticeItemClickListener, so it must stay package-visible; setNotices stores
	 * the given list itself, and row position indexes it.
	 */
	List<NoticeLotteryBean> notices = new ArrayList<NoticeLotteryBean>();
	private int redBallBg = R.drawable.notice_main_red_ball_bg;
	private int blueBallBg = R.drawable.notice_main_blue_ball_bg;
	/**
	 * Dice faces for numbers 1 to 6, at indexes 0 to 5; setBallBackground maps a drawn number to
	 * its face.
	 */
	private int[] diceIcons = { R.drawable.lucky_dice_1, R.drawable.lucky_dice_2, R.drawable.lucky_dice_3, R.drawable.lucky_dice_4, R.drawable.lucky_dice_5, R.drawable.lucky_dice_6 };
	// 红蓝球大小
	private int ballSize = 27;
	// 赛果字体padding
	private int textPadding = 0;
	// 赛果字体大小
	private int textSize = 15;
	// 赛果字体大小单位为dp，字体padding、篮球间距、分隔线宽度单位为px
	private int ballSizePx = ballSize;;
	/**
	 * These defaults hold only until construction ends; initTextSizes and the constructor
	 * overwrite all four with pixel values from dipToPx.
	 */
	private int itemMargin = 2;
	private int dividerWidth = 1;
	private int ballMargin = 0;
	private int itemPadding = 18;

	/**
	 * appUtils must be assigned before initBallSize and initTextSizes run, since both convert dp
	 * to px through it; the sizes then stay fixed for the adapter's life.
	 */
	public NoticeMainListAdapter(Context context, PublicMethod appUtils, LotteryHallConfig lotteryNames) {
		this.context = context;
		this.appUtils = appUtils;
		this.lotteryNames = lotteryNames;
		inflater = LayoutInflater.from(context);
		initBallSize();
		initTextSizes();
		ballMargin = appUtils.dipToPx(5);
		itemPadding = appUtils.dipToPx(15.0f);
	}

	/**
	 * 根据屏幕大小调整球大小
	 * 
	 */
	private void initBallSize() {
		// Scales the 27 dp base by the whole number of times the screen height holds 1080, 720 or
		// 480, using the first threshold met. Integer division truncates: a 1920 px height gives
		// 1920 / 1080 = 1, so 27 dp; 2400 px gives 2, so 54 dp; 800 px uses 720 and gives 27 dp;
		// 480 or less gives 24 dp.
		int h = appUtils.getScreenHeight();
		if (h >= 1080) {
			ballSize = (h / 1080) * ballSize;
		} else if (h >= 720) {
			ballSize = (h / 720) * ballSize;
		} else if (h > 480) {
			ballSize = (h / 480) * ballSize;
		} else if (h <= 480) {
			ballSize = 24;
		} else {
			ballSize = 27;
		}
		// Only this pixel form is used when laying out dice balls.
		ballSizePx = appUtils.dipToPx(ballSize);
	}

	public List<NoticeLotteryBean> getNotices() {
		return notices;
	}

	public void setNotices(List<NoticeLotteryBean> notices) {
		this.notices = notices;
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		final NoticeMainViewHolder holder;
		// A new row is inflated and its child views are looked up once; the holder is kept as the
		// view's tag so recycled rows skip the lookups.
		if (v == null) {
			v = inflater.inflate(R.layout.notice_main_list_item, null);
			holder = new NoticeMainViewHolder(v);
			holder.icon = (ImageView) v.findViewById(R.id.noticeMainListIcon);
			holder.lotteryName = (TextView) v.findViewById(R.id.textLotteryName);
			holder.lotteryTerm = (TextView) v.findViewById(R.id.textLotteryTerm);
			holder.lotteryDate = (TextView) v.findViewById(R.id.textLotteryDate);
			holder.openNumLayout = (LinearLayout) v.findViewById(R.id.openNumLayout);

			holder.tipText = (TextView) v.findViewById(R.id.textTip);
			holder.rightArrow = (ImageView) v.findViewById(R.id.imgRight);
			holder.diText = (TextView) v.findViewById(R.id.textDi);
			holder.qiText = (TextView) v.findViewById(R.id.textQi);
			v.setTag(holder);
		} else {
			holder = (NoticeMainViewHolder) v.getTag();
		}
		// Rewritten on every bind, recycled rows included, so the click listener made with this
		// holder opens the lottery the row shows now.
		holder.position = position;
		NoticeLotteryBean notice = notices.get(position);
		holder.root.setTag(position);
		holder.icon.setImageResource(notice.getLotteryIcon());
		String lotNo = notice.getLotNo();
		holder.lotteryName.setText(lotteryNames.getLotteryTitle(lotNo));
		// Sports-match codes have no issue or draw time, so the text is cleared and both label
		// views hidden; the else branch makes them visible again because a recycled row may have
		// hidden them.
		if ("jczq".equals(lotNo) || "jclq".equals(lotNo) || "bjdc".equals(lotNo)) {
			holder.lotteryTerm.setText("");
			holder.lotteryDate.setText("");
			holder.diText.setVisibility(View.INVISIBLE);
			holder.qiText.setVisibility(View.INVISIBLE);
		} else {
			String batchCode = notice.getBatchCode();
			// A null or empty batch code shows "- -" as a placeholder.
			if (batchCode != null && !"".equals(batchCode)) {
				holder.lotteryTerm.setText(batchCode);
			} else {
				holder.lotteryTerm.setText("- -");
			}
			holder.lotteryDate.setText(notice.getOpenTime());
			holder.diText.setVisibility(View.VISIBLE);
			holder.qiText.setVisibility(View.VISIBLE);
		}
		holder.tipText.setText(notice.getDescription());

		// openNumLayout
		renderNumbers(lotNo, holder, notice);
		return v;
	}

	private void renderNumbers(String lotNo, final NoticeMainViewHolder holder, NoticeLotteryBean notice) {
		renderOpenNumbers(notice.getOpenNumList(), lotNo, holder, notice);
	}

	private void renderOpenNumbers(List<String[]> openNumList, String lotNo, final NoticeMainViewHolder holder, NoticeLotteryBean notice) {
		// Cleared first because a recycled row still holds the previous row's number views;
		// without this, numbers would pile up.
		holder.openNumLayout.removeAllViews();
		// An empty list means no draw yet; the list itself must not be null.
		if (openNumList.size() == 0) {
			renderWaitingText(holder, lotNo, notice);
		} else {
			// These five codes draw each number as a die image, so every entry must be "1" to "6".
			if ("1008".equals(lotNo) || "1009".equals(lotNo) || "1011".equals(lotNo) || "1010".equals(lotNo) || "1012".equals(lotNo)) {
				renderCircleBalls(openNumList, holder);
			} else if ("2009".equals(lotNo)) {
				HappyPokerLayout pokerLayout = new HappyPokerLayout(context);
				holder.openNumLayout.addView(pokerLayout);
				// The poker layout is driven by the bean's win code string, not by openNumList.
				pokerLayout.setPokerShow(notice.getWinCode());
			} else if ("4002".equals(lotNo) || "4001".equals(lotNo)) {
				this.renderWinCodeBox(openNumList, holder);
			} else {
				// All other codes get text balls followed by whatever try-code views PublicMethod
				// adds for the lottery.
				renderTextBalls(openNumList, holder);
				if (notice != null) {
					PublicMethod.addTryCodeViews(lotNo, holder.openNumLayout, notice.getTryCode(), context);
				}
			}
		}
	}

	/**
	 * 彩票开奖号码为空的情况下信息显示逻辑
	 * 
	 * @param holder
	 * @param lotNo
	 * @param notice
	 */
	private void renderWaitingText(final NoticeMainViewHolder holder, String lotNo, NoticeLotteryBean notice) {
		// 等待开奖...
		TextView waiting = new TextView(context);
		waiting.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The three sports codes get an empty text view, so only other lotteries show the waiting
		// message.
		if (!"jczq".equals(lotNo) && !"jclq".equals(lotNo) && !"bjdc".equals(lotNo)) {
			waiting.setText("等待开奖...");
			waiting.setTextColor(context.getResources().getColor(R.color.gray2));
		} else {
			waiting.setText("");
		}
		waiting.setTextColor(context.getResources().getColor(R.color.gray2));
		waiting.setTextSize(14);
		holder.openNumLayout.addView(waiting);
		if (notice != null) {
			PublicMethod.addTryCodeViews(lotNo, holder.openNumLayout, notice.getTryCode(), context);
		}
	}

	private void renderTextBalls(List<String[]> openNumList, final NoticeMainViewHolder holder) {
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, DensityUtils.dipToPx(5f, context), 0);
		// Groups are walked from last to first, and only index 1 is red: with two groups, index 1
		// is drawn first in red, then index 0 in blue; any other group is blue.
		for (int i = openNumList.size() - 1; i >= 0; i--) {
			for (int j = 0; j < openNumList.get(i).length; j++) {
				TextView text = new TextView(context);
				text.setTextSize(13f);
				text.setIncludeFontPadding(false);
				text.setGravity(Gravity.CENTER);
				text.setTextColor(Color.WHITE);
				text.setText(openNumList.get(i)[j]);
				if (i == 1) {
					text.setBackgroundResource(redBallBg);
				} else {
					text.setBackgroundResource(blueBallBg);
				}
				holder.openNumLayout.addView(text, params);
			}
		}
	}

	private void renderCircleBalls(List<String[]> openNumList, final NoticeMainViewHolder holder) {
		android.widget.LinearLayout.LayoutParams params;
		// Each die is a ballSizePx square with ballMargin to its right, in the same reverse group
		// order as renderTextBalls.
		params = new android.widget.LinearLayout.LayoutParams(ballSizePx, ballSizePx);
		params.rightMargin = ballMargin;
		for (int i = openNumList.size() - 1; i >= 0; i--) {
			for (int j = 0; j < openNumList.get(i).length; j++) {
				OneBallView ball = new OneBallView(context);
				setBallBackground(openNumList.get(i)[j], ball);
				holder.openNumLayout.addView(ball, params);
			}
		}
	}

	private void renderWinCodeBox(List<String[]> openNumList, final NoticeMainViewHolder holder) {
		// Every result goes into one framed box, added to the strip once filled.
		LinearLayout winCodebox = new LinearLayout(context);
		winCodebox.setBackgroundResource(R.drawable.zc_wincode_item_bg);
		winCodebox.setPadding(5, 5, 5, 5);
		winCodebox.setGravity(Gravity.CENTER);
		for (int i = openNumList.size() - 1; i >= 0; i--) {
			for (int j = 0; j < openNumList.get(i).length; j++) {
				TextView text = new TextView(context);
				text.setTextSize(textSize);
				text.setPadding(textPadding, 0, textPadding, 0);
				text.setTextColor(Color.WHITE);
				text.setText(openNumList.get(i)[j]);
				winCodebox.addView(text);
				// Dividers go only between entries of one group: a group of three gives three
				// texts and two dividers, and nothing separates one group from the next.
				if (j != openNumList.get(i).length - 1) {
					// 分隔线
					ImageView seperatorImg = new ImageView(context);
					seperatorImg.setBackgroundColor(context.getResources().getColor(R.color.lottery_zc_notice_divide_color1));
					android.widget.LinearLayout.LayoutParams seperatorParams = new android.widget.LinearLayout.LayoutParams(dividerWidth, LayoutParams.MATCH_PARENT);
					seperatorParams.topMargin = itemMargin;
					seperatorParams.bottomMargin = itemMargin;
					winCodebox.addView(seperatorImg, seperatorParams);
				}
			}
		}
		holder.openNumLayout.addView(winCodebox);
	}

	/**
	 * 不同分辨率下赛果显示中字号、彩票之间空隙的调整的单位px
	 */
	private void initTextSizes() {
		// Margins are fixed dp values; text size and padding depend on screen width.
		itemMargin = appUtils.dipToPx(2);
		dividerWidth = appUtils.dipToPx(1);
		// The first threshold met wins: a 1080 px wide screen skips 1440 and gets dipToPx(5) text
		// and dipToPx(2) padding; widths under 480 get 7 and 2.
		if (PublicMethod.getScreenWidth(context) >= 1440) {
			textSize = appUtils.dipToPx(4);
			textPadding = appUtils.dipToPx(3);
		} else if (PublicMethod.getScreenWidth(context) >= 1080) {
			textSize = appUtils.dipToPx(5);
			textPadding = appUtils.dipToPx(2);
		} else if (PublicMethod.getScreenWidth(context) >= 720) {
			textSize = appUtils.dipToPx(7);
			textPadding = appUtils.dipToPx(4);
		} else if (PublicMethod.getScreenWidth(context) >= 480) {
			textSize = appUtils.dipToPx(10);
			textPadding = appUtils.dipToPx(2);
		} else {
			textSize = appUtils.dipToPx(7);
			textPadding = appUtils.dipToPx(2);
		}
	}

	/**
	 * 功能描述: 打开历史开奖页面
	 */
	void openHistory(RelativeLayout root, String lotNo) {
		// The general history page is the default; each of the three sports codes replaces it with
		// its own page.
		Intent intent = new Intent(context, NoticeHistoryActivity.class);
		if ("jczq".equals(lotNo)) {
			intent = new Intent(context, NoticeJcActivity.class);// 足彩竞彩页面
		} else if ("jclq".equals(lotNo)) {
			intent = new Intent(context, NoticeLqActivity.class);// 篮彩竞彩页面
		} else if ("bjdc".equals(lotNo)) {
			intent = new Intent(context,NoticeBdActivity.class);// 北京单场
		}
		// Each target receives the code and a title made of the lottery name plus the history
		// suffix.
		intent.putExtra("lotNo", lotNo);
		intent.putExtra("title", lotteryNames.getLotteryTitle(lotNo) + "历史开奖");
		context.startActivity(intent);
	}

	private void setBallBackground(String num, View ball) {
		// Expects "1" to "6": "3" gives index 2, the third die face; other text throws, either in
		// parseInt or at the array lookup.
		int dieIndex = Integer.parseInt(num) - 1;
		ball.setBackgroundResource(diceIcons[dieIndex]);
	}

	/**
	 * Caches one row's child views; position is rewritten on each bind.
	 */
	class NoticeMainViewHolder {
		RelativeLayout root;
		ImageView icon;
		TextView lotteryName;
		TextView lotteryTerm;
		TextView lotteryDate;
		LinearLayout openNumLayout;
		TextView tipText;
		ImageView rightArrow;
		TextView diText;
		TextView qiText;
		int position;

		public NoticeMainViewHolder(View root) {
			this.root = (RelativeLayout) root.findViewById(R.id.noticeMainListLayout);
			// The listener is attached once, when the row is inflated; it reads position only when
			// tapped, so a recycled row needs no new listener.
			this.root.setOnClickListener(new NoticeItemClickListener(this, NoticeMainListAdapter.this));
		}
	}
}
