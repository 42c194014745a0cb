/*
 * Binding result: an int status with id, url and nikname strings, read-only.
 */
package com.galtedor.ihulu.bean;

public class BindingBean {
	int status;
	String id, url, nikname;

	public int getStatus() {
		return status;
	}

	public String getUrl() {
		return url;
	}

	public String getId() {
		return id;
	}

	public String getNikname() {
		return nikname;
	}
}
