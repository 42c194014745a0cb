/*
 * Holds account balance figures, descriptive texts, a banner list and a count, each in its own
 * field with a plain setter and getter that do no checks or conversion. Most amounts are stored as
 * strings exactly as given, and nothing here ties one field to another, so a caller must set every
 * value it later reads.
 */
package com.galtedor.ihulu.bean;

import java.util.List;
import java.util.Map;

public class AssetBean {
	/**
	 * Every string field stays null until its setter runs, and the getters return the stored text
	 * with no formatting or parsing.
	 */
	String allFreezeBalance, freeBond, freeBalance, freezeBond, rec_today, rec_total, total,cashWithdrawal,redDesc,
	couponDesc,cardDesc,seedDesc;
	/**
	 * Kept apart from the string freeBalance: setting either one leaves the other unchanged, so a
	 * caller that needs both must set both.
	 */
	double freeBalanceFloat;
	List<Map<String,String>> banner;
	
	/**
	 * Boxed Integer, so it stays null when never set, and unboxing that null into an int throws
	 * NullPointerException.
	 */
	Integer redBagCount;
	public String getCardDesc() {
		return cardDesc;
	}
	public void setCardDesc(String cardDesc) {
		this.cardDesc = cardDesc;
	}
	public String getCouponDesc() {
		return couponDesc;
	}
	public void setCouponDesc(String couponDesc) {
		this.couponDesc = couponDesc;
	}
	public String getSeedDesc() {
		return seedDesc;
	}
	public void setSeedDesc(String seedDesc) {
		this.seedDesc = seedDesc;
	}
	public String getRedDesc() {
		return redDesc;
	}
	public void setRedDesc(String redDesc) {
		this.redDesc = redDesc;
	}
	public String getCashWithdrawal() {
		return cashWithdrawal;
	}
	public void setCashWithdrawal(String cashWithdrawal) {
		this.cashWithdrawal = cashWithdrawal;
	}
	public Integer getRedBagCount() {
		return redBagCount;
	}
	public void setRedBagCount(Integer redBagCount) {
		this.redBagCount = redBagCount;
	}
	public void setTotal(String total) {
		this.total = total;
	}

	/**
	 * The accessors are named RecToday and RecTotal while the fields are rec_today and rec_total,
	 * so the field names differ from the property names.
	 */
	public void setRecToday(String rec_today) {
		this.rec_today = rec_today;
	}

	public void setRecTotal(String rec_total) {
		this.rec_total = rec_total;
	}
	public void setFreeBalance(String freeBalance) {
		this.freeBalance = freeBalance;
	}

	public void setFreeBalanceFloat(double freeBalanceFloat) {
		this.freeBalanceFloat = freeBalanceFloat;
	}

	public void setAllFreezeBalance(String allFreezeBalance) {
		this.allFreezeBalance = allFreezeBalance;
	}

	public void setFreezeBond(String freezeBond) {
		this.freezeBond = freezeBond;
	}

	public void setFreeBond(String freeBond) {
		this.freeBond = freeBond;
	}
	
	/**
	 * The list is stored as given, and getBanner returns that same reference.
	 */
	public void setBanner(List<Map<String,String>> banner) {
		this.banner = banner;
	}

	public String getTotal() {
		return total;
	}

	public String getRecToday() {
		return rec_today;
	}

	public String getRecTotal() {
		return rec_total;
	}

	public String getFreeBalance() {
		return freeBalance;
	}

	public double getFreeBalanceFloat() {
		return freeBalanceFloat;
	}

	public String getAllFreezeBalance() {
		return allFreezeBalance;
	}

	public String getFreezeBond() {
		return freezeBond;
	}

	public String getFreeBond() {
		return freeBond;
	}
	
	public List<Map<String, String>> getBanner() {
		return banner;
	}
}
