// Stand-in for the Alibaba IM (OpenIM) point a customisation is bound to.
package com.alibaba.mobileim.aop;

public interface Pointcut {
}
