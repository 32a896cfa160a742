package com.lannonia.model;

/**
 * 服务端返回的统一结构：{errorCode, message, result}，"0000"表示成功
 */
public class ReturnBean extends BaseBean {

	private String errorCode;
	private String message;
	private String result;
	/** The leagues of a match-list reply (fetchGameData). */
	private String leagues;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getLeagues() {
		return leagues;
	}

	public void setLeagues(String leagues) {
		this.leagues = leagues;
	}
}
