/*
 * Menu entry; every field but id has a setter, so entries can be built in code. color, url and
 * icon are kept as strings and not parsed here.
 */
package com.galtedor.ihulu.bean;

public class MenuListBean {
	int id, point;
	String title, color, url, icon;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setPoint(int point) {
		this.point = point;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getColor() {
		return color;
	}

	public String getUrl() {
		return url;
	}

	public String getIcon() {
		return icon;
	}

	public int getPoint() {
		return point;
	}
}
