/*
 * Pairs a background string with a list of MenuListBean entries, storing and returning that list
 * by reference.
 */
package com.galtedor.ihulu.bean;

import java.util.List;

public class MenuBean {
	String background;
	List<MenuListBean> list ;
	
	public void setBackground(String background) {
		this.background = background;
	}
	
	public void setList(List<MenuListBean> list) {
		this.list = list;
	}
	
	public String getBackground() {
		return background;
	}
	
	public List<MenuListBean> getList() {
		return list;
	}

}
