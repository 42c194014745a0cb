/*
 * Three-level region picker (province, city, area) built from the bundled region.xml through
 * RegionXmlParser. One list and one adapterData list are reused throughout. Each tap records a
 * name and id, swaps the next level's names into adapterData, and init only redraws. The choice is
 * either returned as extras, when the caller sets return_id (stopping at city if return_level is
 * 2), or stored on CurrentUser as a space-joined address.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RegionXmlParser;
import com.galtedor.ihulu.activity.BaseActivity;

import java.io.InputStream;
import java.util.List;

public class ChoiceRegionActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	ListView lv1;

	ArrayAdapter<String> adapter;

	TextView tv1;

	/**
	 * level is the step shown. fpos keeps the chosen province row, which is needed because areas
	 * are nested first by province and then by city.
	 */
	int level = 1;
	int fpos = 0;

	List<String> provinceList, provinceIdList;
	List<List<String>> cityList, cityIdList;
	List<List<List<String>>> areaList, areaIdList;

	String province, city, area;
	String provinceID, cityID, areaID;
	String result;
	
	List<String> adapterData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.region_choice);
		tv1 = (TextView) findViewById(R.id.textView1);
		lv1 = (ListView) findViewById(R.id.listView1);
		init();
	}

	void init() {
		bindFinishClickListener(findViewById(R.id.view1));
		if (adapter == null) {
			tv1.setText(R.string.choice_addr);
			try {
				InputStream is = getAssets().open("region.xml");
				RegionXmlParser parser = new RegionXmlParser();
				parser.parseXml(is);
				// adapterData is the parser's own province list object, so the later clear and
				// addAll calls change that list.
				adapterData = parser.provinces;
				cityList = parser.cityNamesByProvince;
				areaList = parser.areaNamesByCity;
				provinceIdList = parser.provinceCodes;
				cityIdList = parser.cityCodesByProvince;
				areaIdList = parser.areaCodesByCity;
			} catch (Exception e) {
				e.printStackTrace();
			}
			adapter = new ArrayAdapter<String>(this, R.layout.region_choice_item, adapterData);
			lv1.setAdapter(adapter);
			lv1.setOnItemClickListener(this);
			
			
		} else {
			adapter.notifyDataSetChanged();
			lv1.setSelection(0);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (level) {
		case 1:
			fpos = position;
			province = adapterData.get(position);
			provinceID = provinceIdList.get(position);
			// provinceIdList now holds the ids of the level being shown
			provinceIdList = cityIdList.get(position);
			
			result = province;
			
			adapterData.clear();
			adapterData.addAll(cityList.get(position));
			init();
			level = 2;
			break;
		case 2:
			city = adapterData.get(position);
			cityID = provinceIdList.get(position);
			// Area ids are indexed by province then city. For example, province row 2 and city row
			// 0 give areaIdList.get(2).get(0), which then serves the area level.
			provinceIdList = areaIdList.get(fpos).get(position);
			
			result = province + " " + city;
			// return_level defaults to 3, so only a caller that passes 2 explicitly, as
			// CardEditActivity does, stops at the city.
			if (getIntent().getBooleanExtra("return_id", false) && getIntent().getIntExtra("return_level", 3) == 2) {
				Intent intent = new Intent();
				intent.putExtra("region", result);
				intent.putExtra("province", provinceID);
				intent.putExtra("city", cityID);
				intent.putExtra("province_name", province);
				intent.putExtra("city_name", city);
				setResult(RESULT_OK, intent);
				finish();
				return;
			}
			adapterData.clear();
			adapterData.addAll(areaList.get(fpos).get(position));
			init();
			level = 3;
			break;
		case 3:
			area = adapterData.get(position);
			areaID = provinceIdList.get(position);
			
			result = province + " " + city + " " + area;
			// Without return_id, the address text goes to CurrentUser and no extras are returned.
			if (getIntent().getBooleanExtra("return_id", false)) {
				Intent intent = new Intent();
				intent.putExtra("region", result);
				intent.putExtra("province", provinceID);
				intent.putExtra("city", cityID);
				intent.putExtra("area", areaID);
				intent.putExtra("province_name", province);
				intent.putExtra("city_name", city);
				intent.putExtra("area_name", area);
				setResult(RESULT_OK, intent);
			} else {
				CurrentUser.setAddr(result);
				setResult(RESULT_OK);
			}
			finish();
			break;
		}
		tv1.setText(result);
	}
}
