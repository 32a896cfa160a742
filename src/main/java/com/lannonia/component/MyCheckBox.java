package com.lannonia.component;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lannonia.activity.lottery.jc.AgainstSelectionManager;

/**
 * One option box of a match row: a title (e.g. "主胜") and the option's odds, checked or not. A
 * click does not toggle it; the row's click listener calls setChecked. The background and the
 * colours of title and odds come from two-entry arrays, [0] unchecked and [1] checked (the
 * background entries are drawable or colour resource ids, the text entries colours).
 */
public class MyCheckBox extends TextView {

	private String checkTitle = "";

	private String checkText = "";

	private boolean checked;

	private int position;

	private String lotno;

	private int[] bgArray;

	private int[] textPaintColorArray;

	private int[] oddsPaintColorArray;

	private AgainstSelectionManager jcDataHandle;

	public MyCheckBox(Context context) {
		super(context);
	}

	/** A layout's android:text is the box's title. */
	public MyCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		checkTitle = getText().toString();
	}

	public MyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setCheckTitle(String checkTitle) {
		this.checkTitle = checkTitle == null ? "" : checkTitle;
		refresh();
	}

	public String getChcekTitle() {
		return checkTitle;
	}

	public void setCheckText(String checkText) {
		this.checkText = checkText == null ? "" : checkText;
		refresh();
	}

	public String getCheckText() {
		return checkText;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		refresh();
	}

	public boolean isChecked() {
		return checked;
	}

	/** The selection manager of the row the box is bound to. */
	public void setJcDataHandle(AgainstSelectionManager jcDataHandle) {
		this.jcDataHandle = jcDataHandle;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	public void setLotno(String lotno) {
		this.lotno = lotno;
	}

	public void setBgArray(int[] bgArray) {
		this.bgArray = bgArray;
		refresh();
	}

	public void setTextPaintColorArray(int[] textPaintColorArray) {
		this.textPaintColorArray = textPaintColorArray;
		refresh();
	}

	public void setOddsPaintColorArray(int[] oddsPaintColorArray) {
		this.oddsPaintColorArray = oddsPaintColorArray;
		refresh();
	}

	private void refresh() {
		int state = checked ? 1 : 0;
		if (bgArray != null) {
			setBackgroundResource(bgArray[state]);
		}
		SpannableStringBuilder text = new SpannableStringBuilder();
		append(text, checkTitle, textPaintColorArray, state);
		if (!TextUtils.isEmpty(checkTitle) && !TextUtils.isEmpty(checkText)) {
			text.append(' ');
		}
		append(text, checkText, oddsPaintColorArray, state);
		setText(text);
	}

	private static void append(SpannableStringBuilder text, String part, int[] colors, int state) {
		int start = text.length();
		text.append(part);
		if (colors != null && part.length() > 0) {
			text.setSpan(new ForegroundColorSpan(colors[state]), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
}
