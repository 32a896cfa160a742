package com.lannonia.model;

import java.util.List;

/**
 * A football odds or score-table reply: {errorCode, message, result}, one row per company or team.
 */
public class JcOuYaBean extends BaseBean {

	private List<OuYaDataBean> result;

	public List<OuYaDataBean> getResult() {
		return result;
	}

	public void setResult(List<OuYaDataBean> result) {
		this.result = result;
	}
}
