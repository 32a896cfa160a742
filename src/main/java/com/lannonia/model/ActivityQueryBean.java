package com.lannonia.model;

/**
 * One activity of ActivityService's list or detail: its id, title and text; the detail also
 * carries the page's url.
 */
public class ActivityQueryBean extends BaseBean {

	private String activityId;
	private String title;
	private String content;
	private String url;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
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

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
