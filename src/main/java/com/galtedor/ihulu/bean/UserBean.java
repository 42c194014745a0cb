/*
 * User profile whose fields mostly come as setter and getter pairs; id, idcard and help_url have
 * getters only. setIncome and getIncome read and write monthly_income under a shorter name.
 * getSexName turns the numeric sex into display text.
 */
package com.galtedor.ihulu.bean;

public class UserBean {
	/**
	 * These int fields default to 0 when unset; for sex, 0 falls through to the empty label in
	 * getSexName.
	 */
	int realy, sex, pay_pwd;
	String id, username, mobile, nickname, realname, idcard, avatar, birthday, addr, monthly_income, interest, help_url;

	public void setUsername(String username) {
		this.username = username;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setRealy(int realy) {
		this.realy = realy;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public void setIncome(String monthly_income) {
		this.monthly_income = monthly_income;
	}

	public void setInterest(String interest) {
		this.interest = interest;
	}

	public void setPay_pwd(int pay_pwd) {
		this.pay_pwd = pay_pwd;
	}

	public String getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNickname() {
		return nickname;
	}

	public String getRealname() {
		return realname;
	}

	public int getRealy() {
		return realy;
	}

	public String getIdCard() {
		return idcard;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getSex() {
		return sex;
	}

	/**
	 * 1 gives 男, 2 gives 女, and 0 or any other value gives an empty string, so callers must handle
	 * a blank label.
	 */
	public String getSexName() {
		return sex == 1 ? "男" : sex == 2 ? "女" : "";
	}

	public String getBirthday() {
		return birthday;
	}

	public String getAddr() {
		return addr;
	}

	public String getIncome() {
		return monthly_income;
	}

	public String getHelpUrl() {
		return help_url;
	}

	public int getPay_pwd() {
		return pay_pwd;
	}
}
