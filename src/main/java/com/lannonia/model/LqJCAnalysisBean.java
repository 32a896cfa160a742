package com.lannonia.model;

/**
 * A basketball match analysis reply: {errorCode, message, result}.
 */
public class LqJCAnalysisBean extends BaseBean {

	private LqAnalysisBean result;

	public LqAnalysisBean getResult() {
		return result;
	}

	public void setResult(LqAnalysisBean result) {
		this.result = result;
	}
}
