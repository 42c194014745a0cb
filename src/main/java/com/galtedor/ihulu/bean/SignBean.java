/*
 * Sign-in state read through getters; the four counters are boxed Integers, so any that was never
 * set reads as null, not 0.
 */
package com.galtedor.ihulu.bean;

public class SignBean {
	Integer status, days, count, count_extend;
	String background, date, help;

	public String getBackground() {
		return background;
	}

	public Integer getStatus() {
		return status;
	}

	public String getDate() {
		return date;
	}

	public Integer getDays() {
		return days;
	}

	public Integer getCount() {
		return count;
	}

	public Integer getCount_extend() {
		return count_extend;
	}

	public String getHelp() {
		return help;
	}
}
