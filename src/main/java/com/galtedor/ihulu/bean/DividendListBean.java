/*
 * Dividend row; isClick is true only when click is 1.
 */
package com.galtedor.ihulu.bean;

public class DividendListBean {
	int id, click;
	String date, money;

	public int getId() {
		return id;
	}

	public String getDate() {
		return date;
	}

	public String getMoney() {
		return money;
	}

	public boolean isClick() {
		return click == 1;
	}
}
