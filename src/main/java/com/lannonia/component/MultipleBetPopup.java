/*
 * Full-screen keypad popup for entering a bet multiple, which is kept as a decimal string. It
 * offers five quick picks (10, 50, 100, 250 and 500), digit keys, delete and confirm. Callers
 * configure it through setup and the setters, then call show; show displays the window, and
 * initView binds the views, measures the height and paints the current state. Every click goes
 * through onClick, which edits multiple, hasInput, sureEnabled and multipleSelected, refreshes the
 * label and the confirm button, and reports edits to OnMultipleChangeListener. The confirm, back,
 * top-area and down-icon clicks all dismiss the popup and hand the final multiple and both flags
 * to OnMultipleConfirmListener.
 */
package com.lannonia.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannonia.prize.R;
import com.lannonia.util.PublicMethod;
import toast.ToastUtils;

public class MultipleBetPopup implements OnClickListener {
	private View contentView;
	/**
	 * Measured in initView at the exact screen width with an unbounded height. It stays 0 until
	 * the first show.
	 */
	private int contentHeight;
	private TextView multipleOneTv, multipleTwoTv, multipleThreeTv,
			multipleFourTv, multipleFiveTv, multipleTv, multipleBonusTv;
	private LinearLayout deleteBtn;
	private TextView oneBtn, twoBtn, threeBtn, fourBtn, fiveBtn, sixBtn,
			sevenBtn, eightBtn, nineBtn;
	private LinearLayout zeroBtn;
	private TextView sureBtn, backBtn;

	private ImageView topLayout;
	private LinearLayout downIconView;

	private String multiple; // 倍数
	/**
	 * Value restored when a selected quick pick is clicked again and toggled off.
	 */
	private String defaultMultiple;
	/**
	 * Parsed with Integer.parseInt in exceedsMax, so it must hold only digits.
	 */
	private String maxMultiple = "99999";
	private PopupWindow popupWindow = null;

	/**
	 * When false, the next non-zero digit replaces multiple instead of being appended, and a 0 is
	 * ignored.
	 */
	private boolean hasInput = false;
	private boolean sureEnabled = false; // 确定是否可点击
	private boolean multipleSelected = false; // 倍数板选择
	private boolean plainMode = false;
	
	/**
	 * Last quick-pick value clicked. Clicking that same value again toggles the selection instead
	 * of forcing it on.
	 */
	private String lastMultiple = "";

	private OnMultipleChangeListener changeListener; // 监听倍数改变

	private Context context;
	private OnMultipleConfirmListener confirmListener; // 监听倍数确认
	
	private String theoryBonus; // 理论奖励

	private int mode = 2; // 模式
	
	/**
	 * Amount per one multiple, used by computeTotal.
	 */
	private long betUnit = 2; // 倍数单位，默认2元一倍
	
	private String gameType = "jc";

	/**
	 * A value of 0 means a single period. Any other value multiplies the total and adds the period
	 * count to the label.
	 */
	private int issueCount = 0; // 追期期数

	public MultipleBetPopup(Context context) {
		this.context = context;
	}

	public void setIssueCount(int issueCount) {
		this.issueCount = issueCount;
	}
	
	public int getMode() {
		return mode;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}

	public boolean isPlainMode() {
		return plainMode;
	}
	
	public void setSureEnabled(boolean sureEnabled) {
		this.sureEnabled = sureEnabled;
	}
	
	/**
	 * Chooses the suffix on the total: 金币 when true, 元 otherwise.
	 */
	private boolean useCoin = false; 
	
	public void setUseCoin(boolean useCoin) {
		this.useCoin = useCoin;
	}
	
	public void setMaxMultiple(String maxMultiple) {
		this.maxMultiple = maxMultiple;
	}
	
	/**
	 * 设置必要参数
	 * @param gameType 彩种类型
	 * @param defaultMultiple 取消倍数板选择时使用的倍数
	 * @param multiple 当前倍数
	 * @param playName 显示在“注”之前的文字
	 * @param sureEnabled 确定按钮是否可点击
	 * @param multipleSelected 是否选择常用倍数
	 * @param betUnit 每倍金额
	 */
	public void setup(String gameType, String defaultMultiple, String multiple, String playName, boolean sureEnabled, boolean multipleSelected, long betUnit) {
		// Only stores values. The views show them after show runs initView or after the next key
		// press.
		this.gameType = gameType;
		this.multiple = multiple;
		this.playName = playName;
		this.defaultMultiple = defaultMultiple;
		this.sureEnabled = sureEnabled;
		this.multipleSelected = multipleSelected;
		this.lastMultiple = multiple;
		this.betUnit = betUnit;
	}

	private String playName;

	/**
	 * Closes a window left open by an earlier show, so calling show twice does not stack two
	 * keypads.
	 */
	private void dismissIfShowing() {
		try {
			if (this.isShowing()) {
				dismissPopup();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setTheoryBonus(String theoryBonus) {
		// Before show, multipleBonusTv is still null, so the update throws inside updateBonusText
		// and the exception is printed. The bonus row's visibility is decided only in initView.
		this.theoryBonus = theoryBonus;
		updateBonusText();
	}
	
	public void dismissPopup() {
		try {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isShowing() {
		return (popupWindow == null) ? false : popupWindow.isShowing();
	}

	/**
	 * 显示倍数输入键盘
	 * @param context
	 * @param anchor popupwindow显示到哪个view之上
	 * @return
	 */
	public PopupWindow show(Context context, View anchor) {
		// Reuses this instance's fields but inflates a fresh layout, so all view references are
		// rebound in initView.
		dismissIfShowing();
		contentView = LayoutInflater.from(context).inflate(
				R.layout.keyboard_pupwindow_layout, null);

		popupWindow = new PopupWindow(contentView, LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Anchored at the bottom of the anchor's window with zero offsets. The window fills the
		// parent in both dimensions.
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		// initView runs after showing; contentHeight is measured there, since no layout pass has
		// run yet.
		initView();
		PublicMethod.hideSoftInput(anchor);
		return popupWindow;
	}

	public int getContentHeight() {
		return contentHeight;
	}

	private void initView() {
		// 倍数板
		multipleOneTv = (TextView) contentView.findViewById(R.id.beiShuOne);
		multipleTwoTv = (TextView) contentView.findViewById(R.id.beiShuTwo);
		multipleThreeTv = (TextView) contentView.findViewById(R.id.beiShuThree);
		multipleFourTv = (TextView) contentView.findViewById(R.id.beiShuFour);
		multipleFiveTv = (TextView) contentView.findViewById(R.id.beiShuFive);

		// 倍数
		multipleTv = (TextView) contentView.findViewById(R.id.multipleTv);
		// 奖金
		multipleBonusTv = (TextView) contentView
				.findViewById(R.id.multipleBonus);

		// 删除
		deleteBtn = (LinearLayout) contentView.findViewById(R.id.deleteBtn);

		// 数字键盘0~9
		oneBtn = (TextView) contentView.findViewById(R.id.oneBtn);
		twoBtn = (TextView) contentView.findViewById(R.id.twoBtn);
		threeBtn = (TextView) contentView.findViewById(R.id.threeBtn);
		fourBtn = (TextView) contentView.findViewById(R.id.fourBtn);
		fiveBtn = (TextView) contentView.findViewById(R.id.fiveBtn);
		sixBtn = (TextView) contentView.findViewById(R.id.sixBtn);
		sevenBtn = (TextView) contentView.findViewById(R.id.seventBtn);
		eightBtn = (TextView) contentView.findViewById(R.id.eightBtn);
		nineBtn = (TextView) contentView.findViewById(R.id.nineBtn);
		zeroBtn = (LinearLayout) contentView.findViewById(R.id.zeroBtn);

		sureBtn = (TextView) contentView.findViewById(R.id.sureBtn); // 确定
		backBtn = (TextView) contentView.findViewById(R.id.backBtn); // 返回

		topLayout = (ImageView) contentView.findViewById(R.id.topLayout);
		downIconView = (LinearLayout) contentView
				.findViewById(R.id.downIconView);

		multipleTv.setText(multiple);
		// Visibility is fixed at show time. Setting theoryBonus later changes the text but not
		// whether the row is shown.
		if (!TextUtils.isEmpty(theoryBonus)) {
			multipleBonusTv.setVisibility(View.VISIBLE);
		} else {
			multipleBonusTv.setVisibility(View.GONE);
		}

		// 倍数板按钮点击事件
		multipleOneTv.setOnClickListener(this);
		multipleTwoTv.setOnClickListener(this);
		multipleThreeTv.setOnClickListener(this);
		multipleFourTv.setOnClickListener(this);
		multipleFiveTv.setOnClickListener(this);

		// 倍数点击事件
		multipleTv.setOnClickListener(this);

		// 删除
		deleteBtn.setOnClickListener(this);

		// 数字点击事件
		oneBtn.setOnClickListener(this);
		twoBtn.setOnClickListener(this);
		threeBtn.setOnClickListener(this);
		fourBtn.setOnClickListener(this);
		fiveBtn.setOnClickListener(this);
		sixBtn.setOnClickListener(this);
		sevenBtn.setOnClickListener(this);
		eightBtn.setOnClickListener(this);
		nineBtn.setOnClickListener(this);
		zeroBtn.setOnClickListener(this);

		sureBtn.setOnClickListener(this); // 确定
		backBtn.setOnClickListener(this); // 返回

		topLayout.setOnClickListener(this);
		downIconView.setOnClickListener(this);

		// An exact screen width and an UNSPECIFIED height give the content's natural height
		// regardless of the full-screen window size.
		contentView.measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		contentHeight = contentView.getMeasuredHeight();
		updateMultipleText();
		updateBonusText();
		// Highlights a quick pick only when setup marked the multiple as quick-picked and it
		// equals one of the five preset values.
		highlightQuickButton(multiple);
		updateSureButton();
	}

	/**
	 * Outside plain mode, the label reads playName, 注, multiple, 倍, then the period count with 期
	 * when it is non-zero, two spaces and a coloured total. Example: playName 3, multiple 5,
	 * issueCount 2 and betUnit 2 give 3注5倍2期 共20元. The string is parsed as HTML.
	 */
	private void updateMultipleText() {
		if (plainMode) {
			StringBuffer textBuffer = new StringBuffer().append(multiple)
					.append("倍");
			multipleTv.setText(Html.fromHtml(textBuffer.toString()));
		} else {
			StringBuffer textBuffer = new StringBuffer();
			textBuffer.append(playName);
			textBuffer.append("注");
			textBuffer.append(multiple);
			textBuffer.append("倍");
			if (issueCount != 0) {
				textBuffer.append(issueCount);
				textBuffer.append("期");
			}
			textBuffer.append("  ");
			textBuffer.append(PublicMethod.colorText("共"
					+ computeTotal() + (this.useCoin == true ? "金币" : "元"), "#f0af15"));
			multipleTv.setText(Html.fromHtml(textBuffer.toString()));
		}
	}

	private long computeTotal() {
		long total = 0L;
		try {
			// The int multiple is multiplied by the long betUnit, so the product is computed as a
			// long. An empty or non-numeric multiple throws, the exception is printed, and 0 is
			// returned. Example: 5 × 2 = 10 per period, times 2 periods gives 20.
			long totalPerPeriod = Integer.valueOf(multiple) * this.betUnit;
			total = totalPerPeriod * ((this.issueCount != 0) ? this.issueCount : 1);
			return total;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return total;
	}
	
	private void updateBonusText() {
		try {
			StringBuffer textBuffer = new StringBuffer()
					.append("理论奖金：").append(theoryBonus);
			multipleBonusTv.setText(textBuffer.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void highlightQuickButton(String multiple) {
		if (multipleSelected) {
			switch (multiple) {
			case "10":
				highlightButton(multipleOneTv);
				break;
			case "50":
				highlightButton(multipleTwoTv);
				break;
			case "100":
				highlightButton(multipleThreeTv);
				break;
			case "250":
				highlightButton(multipleFourTv);
				break;
			case "500":
				highlightButton(multipleFiveTv);
				break;
			}
		}
	}

	private void highlightButton(TextView button) {
		button.setBackgroundResource(R.drawable.custom_multiple_board_click);
		button.setTextColor(Color.WHITE);
	}

	private void updateSureButton() {
		if (sureEnabled) {
			sureBtn.setBackgroundColor(context.getResources().getColor(
					R.color.common_btn_shot_def));
			sureBtn.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			sureBtn.setBackgroundColor(context.getResources().getColor(
					R.color.custom_multiple_board_confirm_default_color));
			sureBtn.setTextColor(context.getResources().getColor(
					R.color.custom_multiple_board_confirm_text_default_color));
		}
	}

	/**
	 * 选择倍数板
	 * 
	 * @param buttonTv
	 * @param multiple
	 */
	private void selectMultiple(TextView buttonTv, String multiple) {
		// Clicking the same value as the last quick pick flips the selection, while a different
		// value always selects. Example: lastMultiple 10 and selected, then clicking 10 deselects
		// and restores defaultMultiple; clicking 50 instead selects 50.
		multipleSelected = !multipleSelected;
		multipleSelected = (lastMultiple.equals(multiple)) ? multipleSelected : true;
		resetButtonStyles();

		if (multipleSelected) {
			multipleTv.setText(multiple);
			this.multiple = multiple;

			buttonTv.setBackgroundResource(R.drawable.custom_multiple_board_click);
			buttonTv.setTextColor(Color.WHITE);
		} else {
			multipleTv.setText(defaultMultiple);
			this.multiple = defaultMultiple;
		}

		// Setting hasInput to true means a following digit is appended to the picked value, so 50
		// followed by 3 becomes 503.
		hasInput = true;
		sureEnabled = true;
		updateMultipleText();
		updateSureButton();
		
		// Updated even when this click deselected, so a third click on the same button selects it
		// again.
		lastMultiple = multiple;
		
		notifyChange();
	}

	public void setHasInput(boolean hasInput) {
		this.hasInput = hasInput;
	}

	/**
	 * 重置倍数板按钮背景和文字颜色
	 */
	private void resetButtonStyles() {
		multipleOneTv.setTextColor(context.getResources().getColor(
				R.color.jc_xi_data_text));
		multipleOneTv
				.setBackgroundResource(R.drawable.custom_multiple_board_normal);
		multipleTwoTv.setTextColor(context.getResources().getColor(
				R.color.jc_xi_data_text));
		multipleTwoTv
				.setBackgroundResource(R.drawable.custom_multiple_board_normal);
		multipleThreeTv.setTextColor(context.getResources().getColor(
				R.color.jc_xi_data_text));
		multipleThreeTv
				.setBackgroundResource(R.drawable.custom_multiple_board_normal);
		multipleFourTv.setTextColor(context.getResources().getColor(
				R.color.jc_xi_data_text));
		multipleFourTv
				.setBackgroundResource(R.drawable.custom_multiple_board_normal);
		multipleFiveTv.setTextColor(context.getResources().getColor(
				R.color.jc_xi_data_text));
		multipleFiveTv
				.setBackgroundResource(R.drawable.custom_multiple_board_normal);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The top area, down icon, back and confirm clicks all confirm. Confirmation happens
		// whatever sureEnabled is; the flag is passed on for the listener to judge.
		case R.id.topLayout:
		case R.id.downIconView:
			confirm();
			break;
		case R.id.beiShuOne: // 10倍
			selectMultiple(multipleOneTv, "10");
			break;
		case R.id.beiShuTwo: // 50倍
			selectMultiple(multipleTwoTv, "50");
			break;
		case R.id.beiShuThree: // 100倍
			selectMultiple(multipleThreeTv, "100");
			break;
		case R.id.beiShuFour: // 250倍
			selectMultiple(multipleFourTv, "250");
			break;
		case R.id.beiShuFive: // 500倍
			selectMultiple(multipleFiveTv, "500");
			break;
		case R.id.oneBtn: // 输入1
			inputDigit(1);
			break;
		case R.id.twoBtn: // 输入2
			inputDigit(2);
			break;
		case R.id.threeBtn: // 输入3
			inputDigit(3);
			break;
		case R.id.fourBtn: // 输入4
			inputDigit(4);
			break;
		case R.id.fiveBtn: // 输入5
			inputDigit(5);
			break;
		case R.id.sixBtn: // 输入6
			inputDigit(6);
			break;
		case R.id.seventBtn: // 输入7
			inputDigit(7);
			break;
		case R.id.eightBtn: // 输入8
			inputDigit(8);
			break;
		case R.id.nineBtn: // 输入9
			inputDigit(9);
			break;
		case R.id.backBtn: // 键盘消失
			confirm();
			break;
		case R.id.zeroBtn: // 输入0
			inputDigit(0);
			break;
		case R.id.deleteBtn: // 删除
			// sureEnabled is set true first, but deleteLastDigit may clear it again.
			// updateSureButton runs afterwards, so the button shows the final value.
			sureEnabled = true;
			multipleSelected = false;

			resetButtonStyles();
			deleteLastDigit();
			updateMultipleText();
			updateSureButton();
			notifyChange();
			break;
		case R.id.sureBtn: // 确定
			confirm();
			break;
		default:
			break;
		}
	}
	
	private void confirm() {
		// Dismisses before refreshing the label. The view references remain valid after dismissal.
		popupWindow.dismiss();
		updateMultipleText();
		if (confirmListener != null) {
			confirmListener.onConfirm(multiple, sureEnabled, multipleSelected);
		}
	}
	
	/**
	 * Removes the last digit, never going below 1. Examples: 123 becomes 12; 7 becomes 1 and
	 * clears hasInput and sureEnabled; 1 or an empty value is left unchanged and only clears both
	 * flags.
	 */
	public void deleteLastDigit() {
		if (TextUtils.isEmpty(multiple) || multiple.equals("1")) {
			hasInput = false;
			sureEnabled = false;
			return;
		}

		int multipleTemp = Integer.parseInt(multiple);
		if (multipleTemp < 10) {
			multiple = "1";
			hasInput = false;
			sureEnabled = false;
		} else {
			int newMultiple = multipleTemp / 10;
			multiple = (newMultiple + "");
		}

		updateMultipleText();
	}

	/**
	 * 数字键盘输入
	 * 
	 * @param digit
	 */
	private void inputDigit(int digit) {
		// Enables the confirm button even when the digit is then ignored by one of the early
		// returns below.
		sureEnabled = true;
		updateSureButton();
		
		multipleSelected = false; // 置为自定义倍数
		if (!hasInput) {
			// A leading zero is ignored. After a delete down to 1, pressing 5 gives 5, not 15.
			if (digit == 0) {
				return;
			}
			hasInput = true;
			multiple = digit + "";
		} else {
			if (TextUtils.isEmpty(multiple)) {
				return;
			}

			// Example with max 99999: 9999 followed by 9 gives 99999, which is allowed; 99999
			// followed by 0 gives 999990, which is rejected.
			if (exceedsMax(digit)) {
				return;
			}

			multiple = multiple + digit;
		}

		// A typed multiple no longer matches a quick pick, so every preset highlight is cleared.
		resetButtonStyles(); // 取消倍数板默认选项
		updateMultipleText();

		notifyChange(); // 通知倍数发生了改变
	}

	private boolean exceedsMax(int digit) {
		boolean flag = false;
		// Compares the would-be value with maxMultiple and shows a toast stating the limit when it
		// is exceeded; in that case the caller drops the digit.
		if ((Integer.parseInt(multiple + digit) > Integer.parseInt(maxMultiple))) {
			ToastUtils.show(context, "最大可投" + maxMultiple + "倍", 0);
			flag = true;
		}
		return flag;
	}
	
	/**
	 * Called after quick picks, deletes and accepted digits, but not on the early-return paths of
	 * inputDigit.
	 */
	private void notifyChange() {
		if (changeListener != null) {
			changeListener.onChange(multiple);
		}
	}

	public void setChangeListener(OnMultipleChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	public void setConfirmListener(OnMultipleConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public static interface OnMultipleChangeListener {
		public void onChange(String multiple);
	}

	public static interface OnMultipleConfirmListener {
		/**
		 * multipleSelected tells whether the confirmed value came from a quick pick rather than
		 * typed digits.
		 */
		public void onConfirm(String multiple, boolean sureEnabled, boolean multipleSelected);
	}
}
