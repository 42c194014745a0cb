// Stand-in for the Alibaba IM (OpenIM) conversation service.
package com.alibaba.mobileim.conversation;

public interface IYWConversationService {
	YWConversation getConversationByUserId(String userId);
}
