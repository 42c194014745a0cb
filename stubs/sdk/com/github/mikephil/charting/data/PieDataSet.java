// Stand-in for MPAndroidChart's pie data set: keeps the slices, their colours and the space between them.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
	private final List<PieEntry> entries;
	private List<Integer> colors;
	private float sliceSpace;

	public PieDataSet(List<PieEntry> entries, String label) {
		this.entries = entries;
	}

	public void setSliceSpace(float degrees) {
		sliceSpace = degrees;
	}

	public void setColors(List<Integer> colors) {
		this.colors = colors;
	}

	public void setSelectionShift(float shift) {
	}

	public List<PieEntry> getValues() {
		return entries;
	}

	public int getColor(int index) {
		return colors.get(index % colors.size());
	}

	public float getSliceSpace() {
		return sliceSpace;
	}
}
