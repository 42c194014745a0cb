/*
 * Holds three amount strings and a help URL, each passed through unchanged.
 */
package com.galtedor.ihulu.bean;

public class DividendBean {

	String total, already, never,help_url;
	
	public void setHelpUrl(String help_url) {
		this.help_url = help_url;
	}

	public void setNever(String never) {
		this.never = never;
	}

	public void setAlready(String already) {
		this.already = already;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getHelpUrl() {
		return help_url;
	}
	
	public String getNever() {
		return never;
	}

	/**
	 * Spelled getALready with a capital L, and callers must use that exact name to read already.
	 */
	public String getALready() {
		return already;
	}

	public String getTotal() {
		return total;
	}

}
