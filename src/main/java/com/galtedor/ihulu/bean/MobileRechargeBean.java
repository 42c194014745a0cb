/*
 * Read-only recharge record: mobile, money, insert time and status, all as strings.
 */
package com.galtedor.ihulu.bean;

public class MobileRechargeBean {
	String mobile, money, insert_time, status;

	public String getMobile() {
		return mobile;
	}

	public String getMoney() {
		return money;
	}

	public String getInsertTime() {
		return insert_time;
	}

	public String getStatus() {
		return status;
	}
}
