/*
 * Walks region.xml once with a pull parser and fills six parallel lists as start tags appear, so
 * each index matches across the name and code lists. A city is filed under the most recent
 * province, and an area under the most recent city, so only the file's order of tags decides the
 * grouping; end tags are never looked at.
 */
package com.galtedor.ihulu;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads region.xml (province > city > area, each with name and code) into lists indexed the same
 * way: provinces[i], cityNamesByProvince[i][j], areaNamesByCity[i][j][k], and their codes.
 */
public class RegionXmlParser {
	public List<String> provinces = new ArrayList<String>();
	public List<String> provinceCodes = new ArrayList<String>();
	public List<List<String>> cityNamesByProvince = new ArrayList<List<String>>();
	public List<List<String>> cityCodesByProvince = new ArrayList<List<String>>();
	public List<List<List<String>>> areaNamesByCity = new ArrayList<List<List<String>>>();
	public List<List<List<String>>> areaCodesByCity = new ArrayList<List<List<String>>>();

	public void parseXml(InputStream is) throws Exception {
		XmlPullParser p = Xml.newPullParser();
		p.setInput(is, "UTF-8");
		for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
			if (e != XmlPullParser.START_TAG) continue;
			// When an attribute is missing, null is stored in its place, which keeps the name and
			// code lists aligned.
			String name = p.getAttributeValue(null, "name"), code = p.getAttributeValue(null, "code");
			switch (p.getName()) {
			case "province":
				provinces.add(name);
				provinceCodes.add(code);
				// Each province gets its empty city lists and area lists at once, so a province
				// with no cities still keeps the indices of the following provinces aligned.
				cityNamesByProvince.add(new ArrayList<String>());
				cityCodesByProvince.add(new ArrayList<String>());
				areaNamesByCity.add(new ArrayList<List<String>>());
				areaCodesByCity.add(new ArrayList<List<String>>());
				break;
			case "city":
				// A city tag before any province tag makes last() read index -1 and throw
				// IndexOutOfBoundsException. An area tag before any city does the same.
				last(cityNamesByProvince).add(name);
				last(cityCodesByProvince).add(code);
				last(areaNamesByCity).add(new ArrayList<String>());
				last(areaCodesByCity).add(new ArrayList<String>());
				break;
			case "area":
				last(last(areaNamesByCity)).add(name);
				last(last(areaCodesByCity)).add(code);
				break;
			}
		}
	}

	/**
	 * Assumes a non-empty list, because the parser always adds a parent before its children.
	 */
	static <T> T last(List<T> list) {
		return list.get(list.size() - 1);
	}
}
