// Stand-in for MPAndroidChart's value formatter type.
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
}
