/*
 * Handles a tap on a notice row: it reads the row's current position from its holder and asks the
 * adapter to open that lottery's draw history.
 */
package com.lannonia.adapter;

import android.view.View;

class NoticeItemClickListener implements View.OnClickListener {
	final NoticeMainListAdapter.NoticeMainViewHolder holder;
	final NoticeMainListAdapter adapter;
	NoticeItemClickListener(NoticeMainListAdapter.NoticeMainViewHolder holder, NoticeMainListAdapter adapter) { 
		this.holder = holder;
		this.adapter = adapter;
	}
	@Override
	public void onClick(View v) {
		String lotNo = adapter.notices.get(holder.position).getLotNo();
		adapter.openHistory(holder.root, lotNo);
	}
}
