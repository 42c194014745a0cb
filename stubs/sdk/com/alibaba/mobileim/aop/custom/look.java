// Stand-in for the Alibaba IM (OpenIM) look customisation base.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public abstract class look {
	public look(Pointcut pointcut) {
	}
}
