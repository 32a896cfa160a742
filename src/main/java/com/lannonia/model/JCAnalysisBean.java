package com.lannonia.model;

/**
 * A football match analysis reply: {errorCode, message, result}.
 */
public class JCAnalysisBean extends BaseBean {

	private JCAnalysisDataBean result;

	public JCAnalysisDataBean getResult() {
		return result;
	}

	public void setResult(JCAnalysisDataBean result) {
		this.result = result;
	}
}
