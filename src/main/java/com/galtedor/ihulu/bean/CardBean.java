/*
 * Serializable bank card record whose values pass through setters and getters unchanged, except
 * the card type, which becomes a label when read.
 */
package com.galtedor.ihulu.bean;

import java.io.Serializable;

public class CardBean implements Serializable {

	/**
	 * A fixed serialVersionUID lets earlier serialized instances keep matching this class;
	 * changing it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 6025504697938912894L;
	int id;
	String bank, bankcode, mobile, lastno, icon, cardtype, province, city, point;

	public void setId(int id) {
		this.id = id;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setBankCode(String bankcode) {
		this.bankcode = bankcode;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setLastno(String lastno) {
		this.lastno = lastno;
	}

	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public int getId() {
		return id;
	}

	public String getBank() {
		return bank;
	}

	public String getBankCode() {
		return bankcode;
	}

	public String getIcon() {
		return icon;
	}

	public String getMobile() {
		return mobile;
	}

	public String getLastno() {
		return lastno;
	}

	public String getCardtype() {
		// Exactly "1" gives 借记卡 (debit card) and any other value gives 信用卡 (credit card); cardtype
		// must be set first, since equals called on null throws NullPointerException.
		return cardtype.equals("1") ? "借记卡" : "信用卡";
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getPoint() {
		return point;
	}
}
