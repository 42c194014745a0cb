// Stand-in for the Alibaba IM (OpenIM) user kit: the chat screen is not rebuilt and no conversation is kept.
package com.alibaba.mobileim;

import android.content.Intent;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.IYWConversationService;

public class YWIMKit {
	public Intent getChattingActivityIntent(EServiceContact contact) {
		return new Intent();
	}

	public IYWConversationService getConversationService() {
		return userId -> null;
	}
}
