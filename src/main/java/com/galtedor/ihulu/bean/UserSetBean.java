/*
 * Holds a uid, a real name and three int flags; each flag is read only through an is-method that
 * returns a boolean.
 */
package com.galtedor.ihulu.bean;

public class UserSetBean {
	
	String uid, realname;
	int bind_mobile,realy,pay_pwd;
	
	
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public void setBindMobile(int bind_mobile) {
		this.bind_mobile = bind_mobile;
	}
	
	public void setRealy(int realy) {
		this.realy = realy;
	}
	
	public void setRealName(String realname) {
		this.realname = realname;
	}
	
	public void setPayPwd(int pay_pwd) {
		this.pay_pwd = pay_pwd;
	}
	
	
	public String getUid() {
		return uid;
	}
	
	/**
	 * Each is-method returns true only for exactly 1, so 0, an unset field or any other number
	 * reads as false.
	 */
	public boolean isBindMobile() {
		return bind_mobile ==1;
	}
	
	public boolean isRealy() {
		return realy ==1;
	}
	
	public String getRealName() {
		return realname;
	}
	
	public boolean isSetPayPwd() {
		return pay_pwd == 1;
	}
	
	
	

}
