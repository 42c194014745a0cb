/*
 * Interest choice with id and name; checked is kept in step with a check box through setChecked.
 */
package com.galtedor.ihulu.bean;

public class InterestBean {
	int id;
	String name;
	boolean checked;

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
