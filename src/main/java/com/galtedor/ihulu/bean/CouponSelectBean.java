/*
 * Selectable coupon with name, code, rule, validity times and a raw status; checked is its only
 * settable field.
 */
package com.galtedor.ihulu.bean;

public class CouponSelectBean {
	int status;
	String name, code, rule, start_time, end_time;
	boolean checked;

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public String getName() {
		return name;
	}

	public String getCode() {
		return code;
	}

	public String getRule() {
		return rule;
	}

	public int getStatus() {
		return status;
	}

	public String getStartTime() {
		return start_time;
	}

	public String getEndTime() {
		return end_time;
	}
}
