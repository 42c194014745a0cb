// Stand-in for MPAndroidChart's easing options.
package com.github.mikephil.charting.animation;

public class Easing {
	public enum EasingOption {
		EaseInOutQuad
	}
}
