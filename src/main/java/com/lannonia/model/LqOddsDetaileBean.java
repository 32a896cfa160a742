package com.lannonia.model;

import com.lannonia.model.analysis.OddsDetailBean;

import java.util.List;

/**
 * A basketball odds detail reply (one company's odds changes).
 */
public class LqOddsDetaileBean extends BaseBean {

	/** The company's odds lines, newest first. */
	private List<OddsDetailBean> result;

	public List<OddsDetailBean> getResult() {
		return result;
	}

	public void setResult(List<OddsDetailBean> result) {
		this.result = result;
	}
}
