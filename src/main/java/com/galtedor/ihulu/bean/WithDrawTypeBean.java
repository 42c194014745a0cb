/*
 * Withdrawal option: id, name, description and an int status, read through getters only.
 */
package com.galtedor.ihulu.bean;

public class WithDrawTypeBean {
	int id, status;
	String name, desc;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public int getStatus() {
		return status;
	}
}
