package com.galtedor.ihulu.activity;

import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * Spread/getList answer {next, list}: page 1 refills the same list object, later pages append, and
 * pageCount keeps "next" (0 = no more pages); both refresh lines are closed.
 */
public class SpreadListCallback extends TextHttpResponseHandler {
	SpreadActivity act;

	public SpreadListCallback(SpreadActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		Map<String, Object> map = GsonHelper.jsonToMap(response);
		List<SpreadBean> list = GsonHelper.parseListWithType(map.get("list").toString(), new TypeToken<List<SpreadBean>>() {}.getType());
		if (act.spreadList == null) {
			act.spreadList = list;
		} else {
			if (act.page == 1) act.spreadList.clear();
			act.spreadList.addAll(list);
		}
		act.pageCount = Integer.parseInt(map.get("next").toString());
		act.showList();
		done();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
		done();
	}

	void done() {
		act.refreshView.onHeaderRefreshComplete();
		act.refreshView.onFooterRefreshComplete();
	}
}
