/*
 * Preview result: an int count and a money amount kept as text.
 */
package com.galtedor.ihulu.bean;

public class PreviewBean {
	int count;
	String money;

	public int getCount() {
		return count;
	}

	public String getMoney() {
		return money;
	}
}
