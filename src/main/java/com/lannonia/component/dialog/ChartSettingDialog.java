/*
 * Shows a three-item multi-choice dialog and, on confirm, stores the miss and gold choices and
 * passes all three ticks to the callback. The first tick starts from the lottery's sort setting,
 * and the other two from the last confirmed values. context, callback and lotNo must be set before
 * show, and publicMethod is injected.
 */
package com.lannonia.component.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.inject.Inject;
import com.lannonia.util.PublicMethod;

/**
 * The trend chart's settings: batch order (ascending puts the newest draw last), whether the miss
 * values show, whether a gold game's batch on sale is marked. 确定 tells the callback.
 */
public class ChartSettingDialog {

	public interface SettingChangedCallback {
		void onSettingChanged(String lotNo, boolean forceChange, boolean normalMode, boolean showGoldFlag);
	}

	private static final String[] ITEMS = { "期号升序（最新一期在下）", "显示遗漏", "显示金币标记" };

	@Inject
	private PublicMethod publicMethod;

	private Context context;
	private SettingChangedCallback callback;
	private String lotNo;
	private boolean normalMode = true;
	private boolean showGoldFlag = true;

	public void setContext(Context context) {
		this.context = context;
	}

	public void setCallback(SettingChangedCallback callback) {
		this.callback = callback;
	}

	public void setLotNo(String lotNo) {
		this.lotNo = lotNo;
	}

	public void show() {
		// This array is both the dialog's starting ticks and its working copy, with indices
		// following ITEMS. Because only the confirm handler copies it into the fields, 取消 leaves
		// normalMode and showGoldFlag unchanged.
		final boolean[] checked = { publicMethod.needSort(lotNo), normalMode, showGoldFlag };
		new AlertDialog.Builder(context).setTitle("走势图设置")
				.setMultiChoiceItems(ITEMS, checked, new DialogInterface.OnMultiChoiceClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which, boolean isChecked) {
						checked[which] = isChecked;
					}
				}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						normalMode = checked[1];
						showGoldFlag = checked[2];
						// The sort tick is not kept here. It goes out as forceChange, and the next
						// show reads it again from needSort.
						callback.onSettingChanged(lotNo, checked[0], normalMode, showGoldFlag);
					}
				}).setNegativeButton("取消", null).show();
	}
}
