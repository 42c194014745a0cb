/*
 * Filter choice whose id, name and checked state are all settable, so it can be built in code for
 * BillCateAdapter rows.
 */
package com.galtedor.ihulu.bean;

public class BillCateBean {
	int id;
	String name;
	boolean checked;

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isChecked() {
		return checked;
	}
}
