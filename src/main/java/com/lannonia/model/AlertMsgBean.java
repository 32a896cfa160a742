package com.lannonia.model;

/**
 * A server alert for a screen (stored at popInfoState/alertPopMsg): where it shows ("userCenter",
 * ...), its type ("0" text, "1" picture, "2" picture and text), its title, text and picture URL.
 */
public class AlertMsgBean extends BaseBean {

	private String location;
	private String type;
	private String title;
	private String content;
	private String image;

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
