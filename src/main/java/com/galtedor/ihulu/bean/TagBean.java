/*
 * An int id paired with its tag text, read through two getters.
 */
package com.galtedor.ihulu.bean;

public class TagBean {
	int id;
	String tag;

	public int getId() {
		return id;
	}

	public String getTag() {
		return tag;
	}
}
