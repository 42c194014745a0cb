// Stand-in for the Alibaba IM (OpenIM) notification customisation base.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public abstract class IMNotification {
	public IMNotification(Pointcut pointcut) {
	}
}
