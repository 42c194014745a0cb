/*
 * Holds an ad's image and link, read through getters only.
 */
package com.galtedor.ihulu.bean;

public class AdBean {
	String thumb, url;

	public String getThumb() {
		return thumb;
	}

	public String getUrl() {
		return url;
	}
}
