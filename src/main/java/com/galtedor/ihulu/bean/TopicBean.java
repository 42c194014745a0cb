/*
 * Read-only topic record with an int id, string fields and a long time.
 */
package com.galtedor.ihulu.bean;

public class TopicBean {
	int id;
	/**
	 * Kept as long, so a value beyond the int range still fits.
	 */
	long time;
	String title, desc, icon, url, cover, path;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}

	public String getUrl() {
		return url;
	}

	public long getTime() {
		return time;
	}

	public String getCover() {
		return cover;
	}

	public String getPath() {
		return path;
	}
}
