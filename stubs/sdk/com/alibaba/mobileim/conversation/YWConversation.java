// Stand-in for the Alibaba IM (OpenIM) conversation.
package com.alibaba.mobileim.conversation;

public abstract class YWConversation {
	public abstract YWMessage getLastestMessage();

	public abstract int getUnreadCount();
}
