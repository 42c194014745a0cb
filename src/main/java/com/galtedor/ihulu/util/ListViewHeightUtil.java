package com.galtedor.ihulu.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHeightUtil {
	
	public ListViewHeightUtil(){
		
	}
	
	public static void setListViewHeight(ListView listView){
		ListAdapter listAdapter = listView.getAdapter();
		if(listAdapter==null) return;
		// Measure every item of the adapter and sum up their heights.
		int totalHeight=0;
		for(int i=0; i<listAdapter.getCount(); i++){
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight = totalHeight + listItem.getMeasuredHeight();
		}
		// Setting the height of the listView
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight()*Math.max(0, listAdapter.getCount()-1));
		listView.setLayoutParams(params);
	}
	

	/*
	 * Reset listView's height and return the height after resetting.
	 */	
	public static int computeListViewHeight(ListView listView){
		
		ListAdapter listAdapter = listView.getAdapter();	
		if(listAdapter==null) return 0;
		int count = listAdapter.getCount();
		
		// Measure every item of the adapter and sum up their heights.
		int totalHeight=0;
		for(int i=0; i<count; i++){
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0);
			totalHeight = totalHeight + listItem.getMeasuredHeight();
		}
		// Setting the height of the listView
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight + (listView.getDividerHeight()*Math.max(0, listAdapter.getCount()-1));
		listView.setLayoutParams(params);
		
		return params.height;
	}
	
}
