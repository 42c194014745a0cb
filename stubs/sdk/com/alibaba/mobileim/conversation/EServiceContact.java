// Stand-in for the Alibaba IM (OpenIM) customer-service contact.
package com.alibaba.mobileim.conversation;

public class EServiceContact {
	public EServiceContact(String userId, int groupId) {
	}
}
