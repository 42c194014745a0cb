/*
 * Wraps one price text with a getter and no setter.
 */
package com.galtedor.ihulu.bean;

public class MobilePriceBean {
	String price_txt;

	public String getPriceTxt() {
		return price_txt;
	}
}
