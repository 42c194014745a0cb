package com.galtedor.ihulu.view;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;

/**
 * 客服聊天界面的操作定制 (bound in MyApplication through AdviceBinder); keeps the IM defaults.
 */
public class ChattingOperationCustom extends IMChattingPageOperateion {

	public ChattingOperationCustom(Pointcut pointcut) {
		super(pointcut);
	}
}
