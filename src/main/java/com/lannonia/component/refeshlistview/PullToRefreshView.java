package com.lannonia.component.refeshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout whose "下拉刷新" header asks the listener for a reload when tapped (the
 * pull stands in as a tap); the header shows when the content was last updated.
 */
public class PullToRefreshView extends LinearLayout {

	/** Told when the header asks for a reload. */
	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	private final TextView header;
	private OnHeaderRefreshListener listener;
	private String lastUpdated = "";

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setPadding(0, 12, 0, 12);
		header.setText("下拉刷新");
		header.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					header.setText("正在刷新...");
					listener.onHeaderRefresh(PullToRefreshView.this);
				}
			}
		});
		addView(header);
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		this.listener = listener;
	}

	public void onHeaderRefreshComplete() {
		header.setText("下拉刷新  " + lastUpdated);
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
		onHeaderRefreshComplete();
	}
}
