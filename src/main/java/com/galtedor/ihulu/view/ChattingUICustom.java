package com.galtedor.ihulu.view;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;

/**
 * 客服聊天界面的定制 (bound in MyApplication through AdviceBinder); keeps the IM defaults.
 */
public class ChattingUICustom extends IMChattingPageUI {

	public ChattingUICustom(Pointcut pointcut) {
		super(pointcut);
	}
}
