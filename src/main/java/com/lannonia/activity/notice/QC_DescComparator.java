/*
 * Orders draw results by batch code, largest first, comparing the codes as strings.
 */
package com.lannonia.activity.notice;

import com.lannonia.model.PrizeInfoBean;

import java.util.Comparator;

/**
 * Newest batch first.
 */
class QC_DescComparator implements Comparator<PrizeInfoBean> {
	final DigitalNoticeChartActivity activity;

	QC_DescComparator(DigitalNoticeChartActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(PrizeInfoBean a, PrizeInfoBean b) {
		// Taking b before a reverses the order, so "102" sorts ahead of "099".
		return b.getBatchCode().compareTo(a.getBatchCode());
	}
}
