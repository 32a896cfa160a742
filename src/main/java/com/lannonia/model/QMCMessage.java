package com.lannonia.model;

/**
 * A received push message as MsgServerReceiver hands it to its listeners; date is the receive time
 * in milliseconds.
 */
public class QMCMessage extends BaseBean {

	private String title;
	private String content;
	private String msgId;
	private String type;
	private String date;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
