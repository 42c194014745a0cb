package com.galtedor.ihulu.activity;

import com.galtedor.ihulu.util.GsonHelper;
import com.galtedor.ihulu.view.PullToRefreshView;
import com.loopj.android.http.TextHttpResponseHandler;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * A {next, list} page answer of a PullToRefreshView list screen: the page goes to the screen (page 1 refills its list, later
 * pages append; next 0 = no more pages), and both refresh lines are closed.
 */
public abstract class PageCallback<T> extends TextHttpResponseHandler {
	final PullToRefreshView refreshView;
	final Type type;

	protected PageCallback(PullToRefreshView refreshView, Type type) {
		this.refreshView = refreshView;
		this.type = type;
	}

	/** The screen's list with this page merged in; the page itself while the screen has none. */
	protected static <T> List<T> merge(List<T> old, int page, List<T> list) {
		if (old == null) return list;
		if (page == 1) old.clear();
		old.addAll(list);
		return old;
	}

	protected abstract void onPage(Map<String, Object> map, List<T> list, int next);

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		Map<String, Object> map = GsonHelper.jsonToMap(response);
		onPage(map, GsonHelper.<T>parseListWithType(map.get("list").toString(), type), Integer.parseInt(map.get("next").toString()));
		done();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
		done();
	}

	void done() {
		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
	}
}
