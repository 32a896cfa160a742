package com.lannonia.model;

import com.lannonia.util.JsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One lottery of the hall info. A series lottery (11x5, k3, kl10, ssc) holds its members' infos in
 * series, each under the member's label: {"series":{"sd11x5":{...},"gd11x5":{...}}}.
 */
public class LotteryHallInfo extends BaseBean {

	/** Stored per lottery as "addInfo"/<lotno>leXuanShoworHideKey. */
	private String supportPlaytype;
	/** The series object's json text; null for a lottery that is not a series. */
	private String series;

	public String getSupportPlaytype() {
		return supportPlaytype;
	}

	public void setSupportPlaytype(String supportPlaytype) {
		this.supportPlaytype = supportPlaytype;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	/**
	 * The members' infos keyed by member code, in the order of lotnoLabels (member code -> label);
	 * null when this lottery has no series.
	 */
	public Map<String, LotteryHallInfo> getSeriesMap(LinkedHashMap<String, String> lotnoLabels) {
		if (series == null) {
			return null;
		}
		return JsonUtils.parseByKey(series, LotteryHallInfo.class, lotnoLabels);
	}
}
