// Stand-in for the Tencent X5 (TBS) WebSettings: the system WebSettings, whose constants and enums (TextSize, LayoutAlgorithm) it lends under X5's name.
package com.tencent.smtt.sdk;

public abstract class WebSettings extends android.webkit.WebSettings {
}
