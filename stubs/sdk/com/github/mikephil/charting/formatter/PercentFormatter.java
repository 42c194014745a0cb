// Stand-in for MPAndroidChart's percent value formatter.
package com.github.mikephil.charting.formatter;

public class PercentFormatter implements IValueFormatter {
}
