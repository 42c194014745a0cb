/*
 * Holds two double amounts, a time string and a help URL, each read and written directly; the
 * doubles stay 0.0 when never set.
 */
package com.galtedor.ihulu.bean;

public class DescBean {
	double free, can;
	String time,help_url;

	public String getHelp_url() {
		return help_url;
	}

	public void setHelp_url(String help_url) {
		this.help_url = help_url;
	}

	public double getFree() {
		return free;
	}

	public void setFree(double free) {
		this.free = free;
	}

	public double getCan() {
		return can;
	}

	public void setCan(double can) {
		this.can = can;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
