package com.galtedor.ihulu.view;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMNotification;

/**
 * 新消息通知的定制 (bound in MyApplication through AdviceBinder); keeps the IM defaults.
 */
public class NotificationUICustom extends IMNotification {

	public NotificationUICustom(Pointcut pointcut) {
		super(pointcut);
	}
}
