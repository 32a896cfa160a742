package com.lannonia.model.analysis;

import java.util.List;

/**
 * A company's odds detail reply: 欧赔 lines, their changes and the same-odds figures (initial and
 * instant odds), or the 亚盘 / 大小球 lines.
 */
public class OuYaDetailBean {

	public List<OddsDetailBean> oddsDetails;
	public List<OddsDetailBean> changes;
	public List<OddsDetailBean> handicapDetails;
	public List<OddsDetailBean> sizeHandicapDetails;
	public SameOddsBean firstSameOdds;
	public SameOddsBean sameOdds;

	public List<OddsDetailBean> getOddsDetails() {
		return oddsDetails;
	}

	public List<OddsDetailBean> getChanges() {
		return changes;
	}

	public List<OddsDetailBean> getHandicapDetails() {
		return handicapDetails;
	}

	public List<OddsDetailBean> getSizeHandicapDetails() {
		return sizeHandicapDetails;
	}

	public SameOddsBean getFirstSameOdds() {
		return firstSameOdds;
	}

	public SameOddsBean getSameOdds() {
		return sameOdds;
	}
}
