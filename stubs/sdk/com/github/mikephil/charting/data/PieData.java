// Stand-in for MPAndroidChart's pie data; the stand-in chart draws no value labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

public class PieData {
	private final PieDataSet dataSet;

	public PieData(PieDataSet dataSet) {
		this.dataSet = dataSet;
	}

	public PieDataSet getDataSet() {
		return dataSet;
	}

	public void setValueFormatter(IValueFormatter formatter) {
	}

	public void setDrawValues(boolean enabled) {
	}
}
