/*
 * Holds one version entry (id, version code and name, description, link and time), passed through
 * setters and getters unchanged.
 */
package com.galtedor.ihulu.bean;

public class VersionBean {
	/**
	 * id is set to 0 explicitly, the same value version_code gets by default, so both read 0 until
	 * set.
	 */
	int id = 0, version_code;
	String version_name, desc,link,insert_time;
	
	public void setId(int id) {
		this.id = id;
	}
	
	/**
	 * setCode, setName and setTime write version_code, version_name and insert_time, so the
	 * accessor names drop each field's prefix.
	 */
	public void setCode(int version_code) {
		this.version_code = version_code;
	}
	
	public void setName(String version_name) {
		this.version_name = version_name;
	}
	
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	
	public void setTime(String insert_time) {
		this.insert_time = insert_time;
		
	}
	
	public int getId() {
		return id;
	}
	
	public int getCode() {
		return version_code;
	}
	
	public String getName() {
		return version_name;
	}
	public String getDesc() {
		return desc;
	}
	
	public String getLink() {
		return link;
	}
	public String getTime() {
		return insert_time;
	}
	

	

}
