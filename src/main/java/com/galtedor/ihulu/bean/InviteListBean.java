/*
 * Holds one listed entry: a username, the bbin, cash, registration time and expiry date strings,
 * and an int realy flag.
 */
package com.galtedor.ihulu.bean;

public class InviteListBean {
	int realy;
	String username, bbin, cash, reg_time, expiry_date;
	
	public void setRealy(int realy) {
		this.realy = realy;
	}
	
	public void setUserName(String username) {
		this.username = username;
	}
	
	public void setBbin(String bbin) {
		this.bbin = bbin;
	}
	
	public void setCash(String cash) {
		this.cash = cash;
	}
	
	public void setRegTime(String reg_time) {
		this.reg_time = reg_time;
	}
	
	
	public void setExpiryDate(String expiry_date) {
		this.expiry_date = expiry_date;
	}
	
	
	public int getRealy() {
		return realy;
	}
	
	/**
	 * Only the value 1 counts as true, so 0, 2 or any other number gives false; getRealy still
	 * returns the raw int.
	 */
	public boolean isRealy() {
		return realy==1;
	}
	
	public String getUserName() {
		return username;
	}
	public String getBbin() {
		return bbin;
	}
	
	public String getCash() {
		return cash;
	}
	
	public String getRegTime() {
		return reg_time;
	}
	
	
	public String getExpiryDate() {
		return expiry_date;
	}

}
