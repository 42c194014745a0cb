/*
 * One lucky-bag history entry: mobile, money and receive time, all strings.
 */
package com.galtedor.ihulu.bean;

public class LuckyBagHistoryBean {
	String mobile, money, receive_time;

	public String getMobile() {
		return mobile;
	}

	public String getMoney() {
		return money;
	}

	public String getReceive_time() {
		return receive_time;
	}
}
