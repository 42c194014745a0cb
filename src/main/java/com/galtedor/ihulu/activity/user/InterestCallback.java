/*
 * Parses the server's interest list, appends it to ChoiceInterestActivity's interests and redraws
 * them.
 */
package com.galtedor.ihulu.activity.user;

import com.galtedor.ihulu.bean.InterestBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;

/**
 * Fills ChoiceInterestActivity's interests from the server's list and shows them.
 */
public class InterestCallback extends TextHttpResponseHandler {
	ChoiceInterestActivity act;

	public InterestCallback(ChoiceInterestActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// The body is a JSON array of InterestBean; addAll appends, so interests already held
		// stay, and a failure changes nothing.
		List<InterestBean> list = GsonHelper.parseListWithType(responseString, new TypeToken<List<InterestBean>>() {
		}.getType());
		act.interests.addAll(list);
		act.showInterests();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
	}
}
