// Stand-in for the Alibaba IM (OpenIM) message.
package com.alibaba.mobileim.conversation;

public abstract class YWMessage {
	public abstract String getContent();

	public abstract long getTimeInMillisecond();
}
