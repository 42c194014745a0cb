// Stand-in for the Alibaba IM (OpenIM) chatting-page customisation base.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public abstract class IMChattingPageOperateion {
	public IMChattingPageOperateion(Pointcut pointcut) {
	}
}
