/*
 * Read-only notice record whose canClose is true only when close is exactly 1, so the default 0
 * means the notice cannot be closed.
 */
package com.galtedor.ihulu.bean;

public class NoticeBean {
	int id, close;
	String title, content, action;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public boolean canClose() {
		return close == 1;
	}

	public String getAction() {
		return action;
	}
}
