/*
 * Invite info: a count plus money, code, link, image and a banner with its own link, all
 * read-only.
 */
package com.galtedor.ihulu.bean;

public class InviteBean {
	int count;
	String money, code, href, image, banner, banner_href;

	public int getCount() {
		return count;
	}

	public String getMoney() {
		return money;
	}

	public String getCode() {
		return code;
	}

	public String getHref() {
		return href;
	}

	public String getImage() {
		return image;
	}

	public String getBanner() {
		return banner;
	}

	public String getBannerHref() {
		return banner_href;
	}
}
