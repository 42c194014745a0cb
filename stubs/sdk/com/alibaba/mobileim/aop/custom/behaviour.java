// Stand-in for the Alibaba IM (OpenIM) behaviour customisation base.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public abstract class behaviour {
	public behaviour(Pointcut pointcut) {
	}
}
