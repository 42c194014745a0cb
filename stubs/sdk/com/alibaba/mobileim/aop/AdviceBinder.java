// Stand-in for the Alibaba IM (OpenIM) UI customisation binder: nothing draws the chat UI, so bindings are not kept.
package com.alibaba.mobileim.aop;

public class AdviceBinder {
	public static void bindAdvice(PointCutEnum pointCut, Class<?> advice) {
	}
}
