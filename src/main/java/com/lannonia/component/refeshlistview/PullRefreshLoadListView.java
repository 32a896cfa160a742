package com.lannonia.component.refeshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list that reloads when pulled down at its top, or when its "下拉刷新" header is tapped; the
 * header shows when it last refreshed. With setPullLoadEnable(true) a "加载更多" footer asks for more
 * rows when tapped.
 */
public class PullRefreshLoadListView extends ListView {

	/** Told when the user asks for a reload (or for more rows). */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int PULL_DISTANCE = 120;

	private final TextView header;
	private IXListViewListener listener;
	private boolean pullRefreshEnable;
	private boolean refreshing;
	private String refreshTime = "";
	private float downY = -1;

	public PullRefreshLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setPadding(0, 12, 0, 12);
		header.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				refresh();
			}
		});
		addHeaderView(header, null, false);
		showHeader();
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		header.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	private TextView footer;

	public void setPullLoadEnable(boolean enable) {
		if (enable && footer == null) {
			footer = new TextView(getContext());
			footer.setPadding(0, 12, 0, 12);
			footer.setText("加载更多");
			footer.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onLoadMore();
					}
				}
			});
			addFooterView(footer, null, false);
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		showHeader();
	}

	/** Ends a reload: the header shows the pull hint again. */
	public void stopAll() {
		refreshing = false;
		showHeader();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
		} else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0) {
			if (getFirstVisiblePosition() == 0 && ev.getY() - downY > PULL_DISTANCE) {
				refresh();
			}
			downY = -1;
		}
		return super.onTouchEvent(ev);
	}

	private void refresh() {
		if (pullRefreshEnable && !refreshing && listener != null) {
			refreshing = true;
			header.setText("正在刷新...");
			listener.onRefresh();
		}
	}

	private void showHeader() {
		header.setText("下拉刷新  " + refreshTime);
	}
}
