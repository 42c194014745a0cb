/*
 * Serializable record of one listed item with its category, counts, amounts, URLs, status codes
 * and an attribute map, mostly passed through setters and getters unchanged. Three getters compute
 * their result instead of returning the raw field: getTime replaces 0 with a default, isAttention
 * turns an int into a boolean, and getCheckStatusMsg turns the check status into a label. Amounts
 * are held both as text (bond, balance) and as floats (bond_float, balance_float), and each copy
 * changes only through its own setter.
 */
package com.galtedor.ihulu.bean;

import java.io.Serializable;
import java.util.Map;

public class SpreadBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances matching this class; changing it
	 * makes them fail to deserialize.
	 */
	private static final long serialVersionUID = -6400232881940616548L;
	/**
	 * All of these ints default to 0, and getTime and isAttention give that 0 a specific meaning,
	 * so an unset field and an explicit zero behave the same.
	 */
	int id, cid, attention, mid, surplus, mstatus, time,mission_status, today_finish, check_status;
	String name, cate_name,sub_name, thumb, profit, join_count, comment_count, like_count, bond, fine, cycle, expire,
			mission_time, show_url, comment_url, mission_url,mission_url_qrcode, share_url, help_url, type_desc, present,
			link;
	/**
	 * The floats start at 0.0 and change only through setBondFloat and setbalanceFloat; the string
	 * setters never touch them.
	 */
	float bond_float, balance_float;
	/**
	 * The src array and the attr map are stored and returned by reference, so changes made through
	 * a getter's result also change this bean.
	 */
	String[] src;
	String balance;
	/**
	 * Starts false and changes only through setDelete.
	 */
	boolean isDelete = false;
	Map<String,String> attr;
	
	
	
	/**
	 * sub_name keeps snake-case accessor names, unlike the camel-case accessors of the other
	 * snake-case fields.
	 */
	public String getSub_name() {
		return sub_name;
	}

	public void setSub_name(String sub_name) {
		this.sub_name = sub_name;
	}

	public boolean isDelete() {
		return isDelete;
	}

	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setAttr(Map<String, String> attr) {
		this.attr = attr;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setCateName(String cate_name) {
		this.cate_name = cate_name;
	}
	
	public void setTime(int time) {
		this.time = time;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setSrc(String[] src) {
		this.src = src;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProfit(String profit) {
		this.profit = profit;
	}

	public void setJoinCount(String join_count) {
		this.join_count = join_count;
	}

	public void setCommentCount(String comment_count) {
		this.comment_count = comment_count;
	}

	public void setLikeCount(String like_count) {
		this.like_count = like_count;
	}

	public void setBond(String bond) {
		this.bond = bond;
	}

	public void setFine(String fine) {
		this.fine = fine;
	}

	public void setBondFloat(float bond_float) {
		this.bond_float = bond_float;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	/**
	 * The b in setbalanceFloat and getbalanceFloat is lowercase, and callers must use that exact
	 * spelling.
	 */
	public void setbalanceFloat(float balance_float) {
		this.balance_float = balance_float;
	}

	public void setCycle(String cycle) {
		this.cycle = cycle;
	}

	public void setExpire(String expire) {
		this.expire = expire;
	}

	public void setAttention(int attention) {
		this.attention = attention;
	}

	public void setPresent(String present) {
		this.present = present;
	}

	public void setMid(int mid) {
		this.mid = mid;
	}

	public void setSurplus(int surplus) {
		this.surplus = surplus;
	}

	public void setMstatus(int mstatus) {
		this.mstatus = mstatus;
	}

	public void setMissionTime(String mission_time) {
		this.mission_time = mission_time;
	}

	public void setMissionStatus(int mission_status) {
		this.mission_status = mission_status;
	}

	public void setShowUrl(String show_url) {
		this.show_url = show_url;
	}

	public void setCommentUrl(String comment_url) {
		this.comment_url = comment_url;
	}

	public void setMissionUrl(String mission_url) {
		this.mission_url = mission_url;
	}
	
	public void setMissionUrlQRcode(String mission_url_qrcode) {
		this.mission_url_qrcode = mission_url_qrcode;
	}

	public void setShareUrl(String share_url) {
		this.share_url = share_url;
	}

	public void setHelpUrl(String help_url) {
		this.help_url = help_url;
	}

	public void setTypeDesc(String type_desc) {
		this.type_desc = type_desc;
	}
	
	public void setCheckStatus(int check_status) {
		this.check_status = check_status;
	}
	
	public void setTodayFinish(int today_finish) {
		this.today_finish = today_finish;
	}

	public int getId() {
		return id;
	}

	public int getCid() {
		return cid;
	}

	public String getLink() {
		return link;
	}

	public String getCateName() {
		return cate_name;
	}

	public int getTime() {
		// Returns 10 when time is 0, which includes never set, and the stored value otherwise:
		// setTime(0) then getTime() gives 10, setTime(25) gives 25, and a negative value comes
		// back unchanged.
		return time==0?10:time;
	}

	

	public String getThumb() {
		return thumb;
	}

	public String[] getSrc() {
		return src;
	}

	public String getName() {
		return name;
	}

	public String getProfit() {
		return profit;
	}

	public String getJoinCount() {
		return join_count;
	}

	public String getCommentCount() {
		return comment_count;
	}

	public String getLikeCount() {
		return like_count;
	}

	public String getBond() {
		return bond;
	}

	public String getFine() {
		return fine;
	}

	public float getBondFloat() {
		return bond_float;
	}
	
	public String getBalance() {
		return balance;
	}

	public float getbalanceFloat() {
		return balance_float;
	}

	public String getCycle() {
		return cycle;
	}

	public String getExpire() {
		return expire;
	}

	/**
	 * Only attention equal to 1 counts as true, and the raw int has no getter.
	 */
	public boolean isAttention() {
		return attention == 1;
	}

	public String getPresent() {
		return present;
	}

	public int getMid() {
		return mid;
	}

	public int getSurplus() {
		return surplus;
	}

	public int getMstatus() {
		return mstatus;
	}

	public String getMissionTime() {
		return mission_time;
	}

	public int getMissionStatus() {
		return mission_status;
	}

	public String getShowUrl() {
		return show_url;
	}

	public String getCommentUrl() {
		return comment_url;
	}

	public String getMissionUrl() {
		return mission_url;
	}
	
	public String getMissionUrlQRcode() {
		return mission_url_qrcode;
	}

	public String getShareUrl() {
		return share_url;
	}

	public String getHelpUrl() {
		return help_url;
	}

	public String getTypeDesc() {
		return type_desc;
	}
	
	public int getCheckStatus() {
		return check_status;
	}
	
	public String getCheckStatusMsg() {
		// Turns the number into text and replaces the digits 0, 1, 2 and 3 in that order with 未上传
		// (not uploaded), 审核中 (under review), 审核通过 (approved) and 审核驳回 (rejected). The labels
		// contain no digits, so later replacements leave earlier ones intact. A single digit from
		// 0 to 3 gives one label, 7 stays "7", and 12 has each digit replaced, giving 审核中审核通过.
		return String.valueOf(check_status).replace("0", "未上传").replace("1", "审核中").replace("2", "审核通过").replace("3", "审核驳回");
	}
	
	public int getTodayFinish() {
		return today_finish;
	}
	
	public Map<String,String> getAttr() {
		return attr;
	}
}
