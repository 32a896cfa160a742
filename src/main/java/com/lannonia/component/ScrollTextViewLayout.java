package com.lannonia.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.util.ClickStatUtil;

/**
 * The marketing bar: one line of text that scrolls when it is longer than the bar
 * (PublicMethod.showMarketMessage fills it). A tap counts the event named by setQmcAnalyseString.
 */
public class ScrollTextViewLayout extends LinearLayout implements View.OnClickListener {

	private final TextView textView;
	private String qmcAnalyseString;

	public ScrollTextViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		textView = new TextView(context);
		textView.setSingleLine(true);
		textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		textView.setMarqueeRepeatLimit(-1);
		textView.setSelected(true);
		addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOnClickListener(this);
	}

	public void setText(String text) {
		textView.setText(text);
	}

	public void setQmcAnalyseString(String qmcAnalyseString) {
		this.qmcAnalyseString = qmcAnalyseString;
	}

	@Override
	public void onClick(View v) {
		if (qmcAnalyseString != null) {
			ClickStatUtil.onEvent(getContext(), qmcAnalyseString);
		}
	}
}
