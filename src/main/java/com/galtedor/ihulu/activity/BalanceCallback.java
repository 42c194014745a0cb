/*
 * Parses the response as a JSON object and hands its balance, as text, to the confirm screen. A
 * failure does nothing here.
 */
package com.galtedor.ihulu.activity;

import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/** Asset/getBalance answer {balance}: the confirm screen is filled with it. */
public class BalanceCallback extends TextHttpResponseHandler {
	SpreadConfirmActivity act;

	public BalanceCallback(SpreadConfirmActivity act) {
		this.act = act;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		// A response without balance makes get return null, and toString then throws.
		act.bindView(GsonHelper.jsonToMap(response).get("balance").toString());
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
	}
}
