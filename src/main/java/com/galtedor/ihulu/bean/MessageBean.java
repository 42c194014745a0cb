/*
 * Message row; see is 1 when read, and setSee lets a caller mark it read locally so isSee turns
 * true.
 */
package com.galtedor.ihulu.bean;

public class MessageBean {
	int see;
	String tag, title, desc, time, url, thumb, color;

	public void setSee(int see) {
		this.see = see;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getTime() {
		return time;
	}

	public boolean isSee() {
		return see == 1;
	}

	public String getUrl() {
		return url;
	}

	public String getThumb() {
		return thumb;
	}

	public String getColor() {
		return color;
	}
}
