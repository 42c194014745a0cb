/*
 * Coupon record; snake_case fields such as content_url, start_time and end_time are read through
 * camelCase getters, money stays a string, and type and status are raw ints.
 */
package com.galtedor.ihulu.bean;

public class CouponBean {
	int id, type, status;
	String content_url, money, name, thumb, store, start_time, end_time;

	public int getId() {
		return id;
	}

	public String getContentUrl() {
		return content_url;
	}

	public String getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public int getStatus() {
		return status;
	}

	public String getThumb() {
		return thumb;
	}

	public String getStore() {
		return store;
	}

	public String getStartTime() {
		return start_time;
	}

	public String getEndTime() {
		return end_time;
	}
}
