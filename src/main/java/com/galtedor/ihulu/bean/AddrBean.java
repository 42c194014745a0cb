/*
 * Address record for a consignee, with region parts and a default flag; it is Serializable, so it
 * can travel in an Intent or Bundle.
 */
package com.galtedor.ihulu.bean;

import java.io.Serializable;

public class AddrBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * def is a flag: isDef is true only when it is 1.
	 */
	int id, def;
	String consignee, mobile, region, addr, province, city, area;
	/**
	 * Selection state kept with the address.
	 */
	boolean checked;

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setDef(int def) {
		this.def = def;
	}

	public int getId() {
		return id;
	}

	public boolean isChecked() {
		return checked;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getMobile() {
		return mobile;
	}

	public String getRegion() {
		return region;
	}

	public String getAddr() {
		return addr;
	}

	public boolean isDef() {
		return def == 1;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getArea() {
		return area;
	}
}
