/*
 * Message-centre conversation summary with id, name, content, time and a count, all settable, plus
 * a YWMessage from the IM library.
 */
package com.galtedor.ihulu.bean;

import com.alibaba.mobileim.conversation.YWMessage;

public class MessageCenterBean {
	int count;
	String id, name, content, time;

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public int getCount() {
		return count;
	}

	public String getTime() {
		return time;
	}

	/**
	 * The YWMessage is stored by setYmMessgae and has no getter in this class.
	 */
	YWMessage ymMessgae;

	public void setYmMessgae(YWMessage ymMessgae) {
		this.ymMessgae = ymMessgae;
	}
}
