/*
 * Holds one account string, read through getAccount.
 */
package com.galtedor.ihulu.bean;

public class AlipayBean {
	String account;

	public String getAccount() {
		return account;
	}
}
