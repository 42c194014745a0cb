/*
 * Holds gid, thumb, name, count and rebate, all as strings passed through unchanged; gid is a
 * string here, while OrderBean keeps gid as an int.
 */
package com.galtedor.ihulu.bean;

public class RebateBean {
	String gid, thumb, name, count, rebate;

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setRebate(String rebate) {
		this.rebate = rebate;
	}

	public String getGid() {
		return gid;
	}

	public String getThumb() {
		return thumb;
	}

	public String getName() {
		return name;
	}

	public String getCount() {
		return count;
	}

	public String getRebate() {
		return rebate;
	}

}
