package com.lannonia.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.model.BaseBean;
import com.lannonia.model.ReturnBean;
import com.lannonia.util.JsonUtils;

/**
 * The exchange's profit and loss of a match (必发): one line per outcome, as the reply's result
 * (a JSON array of texts) gives them.
 */
public class JcAnalysisProfitLossLayout extends LinearLayout {

	public JcAnalysisProfitLossLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBean(BaseBean bean) {
		removeAllViews();
		for (String line : JsonUtils.parseArray(((ReturnBean) bean).getResult(), String.class)) {
			TextView text = new TextView(getContext());
			text.setText(line);
			addView(text);
		}
	}
}
