package com.lannonia.component.notice;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.model.PrizeInfoBean;
import com.lannonia.util.PublicMethod;

import java.util.List;

/**
 * One zone of a trend chart: a row per draw with a cell per number, the drawn numbers marked
 * (selected, with the number) and the others showing their miss value (normal mode) or nothing;
 * then four statistics rows: 出现次数, 平均遗漏, 最大遗漏, 最大连出. With count 0 it is the left
 * column instead: the draws' batch codes and the statistics' names.
 */
public class NoticeBallView extends LinearLayout {

	private static final String[] STAT_NAMES = { "出现次数", "平均遗漏", "最大遗漏", "最大连出" };
	private static final int CELL_WIDTH = 60;
	private static final int CELL_HEIGHT = 48;

	private boolean goldLottery;
	private String currentBatchCode;

	public NoticeBallView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setGoldLottery(boolean goldLottery) {
		this.goldLottery = goldLottery;
	}

	public void setCurrentBatchCode(String currentBatchCode) {
		this.currentBatchCode = currentBatchCode;
	}

	static TextView cell(Context context) {
		TextView cell = new TextView(context);
		cell.setGravity(Gravity.CENTER);
		cell.setTextSize(11);
		cell.setLayoutParams(new LinearLayout.LayoutParams(CELL_WIDTH, CELL_HEIGHT));
		return cell;
	}

	/**
	 * front: the part of the win code before "|" (else after it) for 双色球/大乐透 ("ssq", "dlt");
	 * other lotteries' codes are one zone. missLists: the four statistics by number; missValues: a
	 * row's miss values (empty when the draw has none). bai: the 前遗 chart, its drawn cells green.
	 */
	public void initNoticeBall(int count, int rowHeight, List<PrizeInfoBean> prizes, List<int[]> missLists,
			List<String[]> missValues, boolean front, String type, boolean normalMode, boolean showGold, boolean bai) {
		removeAllViews();
		for (int r = 0; r < prizes.size(); r++) {
			PrizeInfoBean prize = prizes.get(r);
			LinearLayout row = new LinearLayout(getContext());
			if (count == 0) {
				TextView cell = cell(getContext());
				cell.setLayoutParams(new LinearLayout.LayoutParams(CELL_WIDTH * 3, CELL_HEIGHT));
				cell.setText(prize.getBatchCode());
				row.addView(cell);
			} else {
				int[] drawn = drawnNumbers(prize.getWinCode(), front, type);
				String[] misses = r < missValues.size() ? missValues.get(r) : new String[0];
				for (int n = 1; n <= count; n++) {
					TextView cell = cell(getContext());
					if (contains(drawn, n)) {
						cell.setSelected(true);
						cell.setText(n < 10 ? "0" + n : "" + n);
						cell.setTextColor(Color.WHITE);
						cell.setBackgroundColor(bai ? Color.rgb(0, 150, 80) : front ? Color.RED : Color.BLUE);
					} else if (normalMode && n - 1 < misses.length) {
						cell.setText(misses[n - 1].trim());
						cell.setTextColor(Color.GRAY);
					}
					row.addView(cell);
				}
			}
			// A gold game's batch on sale is marked when the gold mark is on.
			if (goldLottery && showGold && prize.getBatchCode() != null && prize.getBatchCode().equals(currentBatchCode)) {
				row.setBackgroundColor(Color.rgb(255, 236, 179));
			}
			addView(row);
		}
		for (int s = 0; s < STAT_NAMES.length; s++) {
			LinearLayout row = new LinearLayout(getContext());
			if (count == 0) {
				TextView cell = cell(getContext());
				cell.setLayoutParams(new LinearLayout.LayoutParams(CELL_WIDTH * 3, CELL_HEIGHT));
				cell.setText(STAT_NAMES[s]);
				row.addView(cell);
			} else if (missLists != null) {
				for (int n = 0; n < count; n++) {
					TextView cell = cell(getContext());
					cell.setText("" + missLists.get(s)[n]);
					cell.setTextColor(Color.rgb(120, 60, 0));
					row.addView(cell);
				}
			}
			addView(row);
		}
	}

	private static int[] drawnNumbers(String winCode, boolean front, String type) {
		if (TextUtils.isEmpty(winCode)) {
			return new int[0];
		}
		if (("ssq".equals(type) || "dlt".equals(type)) && winCode.contains("|")) {
			return PublicMethod.parseNumbers(winCode.split("\\|")[front ? 0 : 1]);
		}
		return PublicMethod.parseNumbers(winCode);
	}

	private static boolean contains(int[] numbers, int n) {
		for (int number : numbers) {
			if (number == n) {
				return true;
			}
		}
		return false;
	}
}
