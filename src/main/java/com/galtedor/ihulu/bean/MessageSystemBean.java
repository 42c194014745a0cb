/*
 * Holds one system message as fields with getters, plus two nested records. Only name, time and
 * the attached IM message have setters here; the other fields keep their defaults unless something
 * writes them directly. Attr and Mission hold the message's extra detail.
 */
package com.galtedor.ihulu.bean;

import com.alibaba.mobileim.conversation.YWMessage;

public class MessageSystemBean {
	/**
	 * Boxed Integers, so an unset value reads as null, not 0, and unboxing it without a check
	 * throws.
	 */
	Integer cid, money_type;
	String name, time, thumb, cate_name, url, desc, reply, content, money;
	Attr attr;
	/**
	 * Both stay null until written, so callers of getAttr and getMission must allow for null.
	 */
	Mission mission;

	public void setName(String name) {
		this.name = name;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getName() {
		return name;
	}

	public String getTime() {
		return time;
	}

	public String getThumb() {
		return thumb;
	}

	public String getCate_name() {
		return cate_name;
	}

	public String getUrl() {
		return url;
	}

	public String getDesc() {
		return desc;
	}

	public String getReply() {
		return reply;
	}

	public String getContent() {
		return content;
	}

	public Integer getMoney_type() {
		return money_type;
	}

	public String getMoney() {
		return money;
	}

	public Integer getCid() {
		return cid;
	}

	public Attr getAttr() {
		return attr;
	}

	public Mission getMission() {
		return mission;
	}

	// Parallel arrays: name[i] is shown with val[i].
	public static class Attr {
		String[] name, val;

		public String[] getName() {
			return name;
		}

		public String[] getVal() {
			return val;
		}
	}

	/**
	 * Task details attached to a message; id and days are boxed, so either can be null.
	 */
	public static class Mission {
		Integer id, days;
		String thumb, name, money;

		public Integer getId() {
			return id;
		}

		public String getThumb() {
			return thumb;
		}

		public String getName() {
			return name;
		}

		public String getMoney() {
			return money;
		}

		public Integer getDays() {
			return days;
		}
	}

	/**
	 * The IM library message paired with this entry, kept apart from the parsed fields above.
	 */
	YWMessage ymMessgae;

	public void setYmMessgae(YWMessage ymMessgae) {
		this.ymMessgae = ymMessgae;
	}

	public YWMessage getYmMessgae() {
		return ymMessgae;
	}
}
