/*
 * Holds summary figures: assets and three counts as strings, and a message count as an int that
 * defaults to 0.
 */
package com.galtedor.ihulu.bean;

public class MyBean {
	/**
	 * Unlike msgCount, these counts are strings, so they stay null when never set and must be
	 * parsed before arithmetic.
	 */
	String assets, missionCount, orderCount, distriCount;
	int msgCount;

	public void setAssets(String assets) {
		this.assets = assets;
	}

	public void setMissionCount(String missionCount) {
		this.missionCount = missionCount;
	}

	public void setOrderCount(String orderCount) {
		this.orderCount = orderCount;
	}

	public void setDistriCount(String distriCount) {
		this.distriCount = distriCount;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	public String getAssets() {
		return assets;
	}

	public String getMissionCount() {
		return missionCount;
	}

	public String getOrderCount() {
		return orderCount;
	}

	public String getDistriCount() {
		return distriCount;
	}

	public int getMsgCount() {
		return msgCount;
	}

}
