/*
 * Seed record: an int value, its content text and an insert time string, read through getters
 * only.
 */
package com.galtedor.ihulu.bean;

public class SeedBean {
	int val;
	String content, insert_time;

	public String getContent() {
		return content;
	}

	public int getVal() {
		return val;
	}

	public String getInsertTime() {
		return insert_time;
	}
}
