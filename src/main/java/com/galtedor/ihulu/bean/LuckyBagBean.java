/*
 * Lucky-bag group: a name with its child entries.
 */
package com.galtedor.ihulu.bean;

import java.util.List;

public class LuckyBagBean {
	String name;
	List<Child> child;

	public String getName() {
		return name;
	}

	public List<Child> getChild() {
		return child;
	}

	/**
	 * Child getters keep the snake_case names of their fields.
	 */
	public static class Child {
		/**
		 * Boxed Integer, so a field never set stays null rather than 0.
		 */
		Integer id, status;
		String mobile, receive_time, money, expire_time;

		public Integer getId() {
			return id;
		}

		public String getMobile() {
			return mobile;
		}

		public String getReceive_time() {
			return receive_time;
		}

		public Integer getStatus() {
			return status;
		}

		public String getMoney() {
			return money;
		}

		public String getExpire_time() {
			return expire_time;
		}
	}
}
