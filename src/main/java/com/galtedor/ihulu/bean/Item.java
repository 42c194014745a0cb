/*
 * Public-field record with no accessors; GROUP (0) and CHILD (1) are the two named values for
 * type.
 */
package com.galtedor.ihulu.bean;

public class Item {
	public static final int GROUP = 0, CHILD = 1;
	public int type;
	public String mobile,name,insert_time,money,expire_time,receive_time;
	public Integer status, id;
	
}
