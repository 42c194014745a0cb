/*
 * Task record in which only status and show have setters, so a screen can change those two on the
 * object in place; every other field is read-only.
 */
package com.galtedor.ihulu.bean;

public class TaskBean {
	int id, cid, status;
	String name, money, remark, content, reward, action, extra;
	/**
	 * Starts false, the boolean default, until setShow changes it.
	 */
	boolean show;

	public void setStatus(int status) {
		this.status = status;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public int getId() {
		return id;
	}

	public int getCid() {
		return cid;
	}

	public String getName() {
		return name;
	}

	public String getMoney() {
		return money;
	}

	public String getRemark() {
		return remark;
	}

	public String getContent() {
		return content;
	}

	public String getReward() {
		return reward;
	}

	public int getStatus() {
		return status;
	}

	public String getAction() {
		return action;
	}

	public String getExtra() {
		return extra;
	}

	public boolean isShow() {
		return show;
	}
}
