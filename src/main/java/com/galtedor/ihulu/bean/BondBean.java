/*
 * Carries one entry's id, name, cycle, remaining count, amount and time, plus two URL strings,
 * through plain setters and getters.
 */
package com.galtedor.ihulu.bean;

public class BondBean {
	int id, cycle, surplus;
	String name, bond, insert_time,show_url,comment_url;

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public void setSurplus(int surplus) {
		this.surplus = surplus;
	}

	public void setBond(String bond) {
		this.bond = bond;
	}

	/**
	 * Writes insert_time, the field that getTime reads.
	 */
	public void setTime(String insert_time) {
		this.insert_time = insert_time;
	}
	
	public void setShowUrl(String show_url) {
		this.show_url = show_url;		
	}
	
	public void setCommentUrl(String comment_url) {
		this.comment_url = comment_url;		
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getCycle() {
		
		return cycle;
	}

	public int getSurplus() {
		return surplus;
	}

	/**
	 * Computed on each call rather than stored: cycle minus surplus, so cycle 30 and surplus 12
	 * give 18, and a surplus larger than cycle gives a negative result.
	 */
	public int getProcess() {
		return cycle - surplus;
	}

	public String getBond() {
		return bond;
	}

	public String getTime() {
		return insert_time;
	}
	
	
	public String getShowUrl() {
		return show_url;		
	}
	
	public String getCommentUrl() {
		return comment_url;		
	}
}
