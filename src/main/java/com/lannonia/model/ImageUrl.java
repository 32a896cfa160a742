package com.lannonia.model;

/**
 * One start or home image of the image lists: where to download it and the metadata stored with it.
 */
public class ImageUrl extends BaseBean {

	private String url;
	private String imageType;
	/** "first", "second" or "third" for the start images. */
	private String pagination;
	private String preDownload;
	private String replaceTime;
	private String expireTime;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageType() {
		return imageType;
	}

	public void setImageType(String imageType) {
		this.imageType = imageType;
	}

	public String getPagination() {
		return pagination;
	}

	public void setPagination(String pagination) {
		this.pagination = pagination;
	}

	public String getPreDownload() {
		return preDownload;
	}

	public void setPreDownload(String preDownload) {
		this.preDownload = preDownload;
	}

	public String getReplaceTime() {
		return replaceTime;
	}

	public void setReplaceTime(String replaceTime) {
		this.replaceTime = replaceTime;
	}

	public String getExpireTime() {
		return expireTime;
	}

	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}
}
