package com.lannonia.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannonia.prize.R;

/**
 * Builds the "no network" page of a list: the notice and a 重新加载 button that tells the retry
 * listener.
 */
public class NetworkErrorHelper {

	/** Told when the user asks to load again. */
	public interface OnRetryListener {
		void onRetry();
	}

	private OnRetryListener listener;

	public NetworkErrorHelper(Context context) {
	}

	public View createErrorView(Context context) {
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setGravity(Gravity.CENTER);
		TextView notice = new TextView(context);
		notice.setText(context.getString(R.string.no_net_text_tips));
		page.addView(notice);
		Button retry = new Button(context);
		retry.setText("重新加载");
		retry.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onRetry();
				}
			}
		});
		page.addView(retry);
		return page;
	}

	public void setOnRetryListener(OnRetryListener listener) {
		this.listener = listener;
	}
}
