// Stand-in for MPAndroidChart's chart component base (the stand-in chart draws no description or legend).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
	public void setEnabled(boolean enabled) {
	}
}
