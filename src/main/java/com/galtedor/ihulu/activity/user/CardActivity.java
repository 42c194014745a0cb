/*
 * Lists the current user's bound bank cards and lets them add or unbind one. On creation it posts
 * the uid to the card-list endpoint and hands the parsed list to initListView. The first call
 * builds the adapter; later calls refresh the shared adapterList in place. A footer button checks
 * the user's real-name status before starting CardEditActivity with request code 0, and a
 * successful return fetches the list again. Tapping a row asks for confirmation, then posts the
 * card id and uid to the delete endpoint and drops that row locally.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.CardAdapter;
import com.galtedor.ihulu.bean.CardBean;
import com.galtedor.ihulu.dialog.MyAlertDialog;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CardActivity extends UserActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	ListView lv1;
	Button btn1;
	/**
	 * This is the same list object the adapter renders, so once the adapter exists it must be
	 * changed in place, not reassigned.
	 */
	List<CardBean> adapterList;
	CardAdapter adapter;
	
	/**
	 * Footer view shown under the card rows; it carries the add button.
	 */
	View add;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_card);
		lv1 = (ListView)findViewById(R.id.listView1);
		add =  View.inflate(this, R.layout.user_card_add, null);
		btn1 = (Button)add.findViewById(R.id.btn_add);
		// The footer is added here, before initListView sets the adapter, which older Android
		// releases require for addFooterView.
		lv1.addFooterView(add);
		btn1.setOnClickListener(this);
		init();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			// Request code 0 belongs to CardEditActivity, which returns RESULT_OK only after a
			// card was bound, so the list is reloaded.
			case 0:
				requestCardListApi();
				break;
			}
		}
	}
	
	void init(){
		bindFinishClickListener();
		setTitleText(R.string.user_card_add_title);
		_showLoading();
		requestCardListApi();
	}
	
	void requestCardListApi(){
		JSONObject data = new JSONObject();
		try {
			data.put("uid",uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.CARD_LIST.toString(), data, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				// The response body is a JSON array parsed into CardBean objects, in server order.
				List<CardBean> result = GsonHelper.parseListWithType(responseString, new TypeToken<List<CardBean>>(){}.getType());
				initListView(result);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});
	}
	
	void requestCardDelApi(final int position){
		// position indexes adapterList directly, because the footer sits after the rows and does
		// not shift their positions.
		int cardId = adapterList.get(position).getId();
		JSONObject data = new JSONObject();
		try {
			data.put("id",cardId);
			data.put("uid",uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.CARD_DEL.toString(), data, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				_showToast("解绑成功");
				// Removes the row at the position captured when the dialog was confirmed. Passing
				// null makes initListView only notify the adapter, without copying new data.
				adapterList.remove(position);
				initListView(null);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});
	}
	
	void initListView(List<CardBean> data) {
		// With a list of two cards on the first call, the adapter wraps that list. A later fetch
		// of three cards clears it and copies the three in, while null just redraws.
		if (adapter == null) {
			adapterList = data;
			adapter = new CardAdapter(this, adapterList);
			lv1.setAdapter(adapter);
			lv1.setOnItemClickListener(this);
		} else {
			if(data != null){
				adapterList.clear();
				adapterList.addAll(data);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add:
			// -1 and 0 each show an alert that blocks binding (verification pending, or not
			// started). Only 1 opens the add screen, and any other value does nothing.
			int realy = CurrentUser.getRealy();
			switch (realy) {
				case -1:
					new MyAlertDialog(this,"您的实名认证正在处理中，无法绑定银行卡","知道了",null).show();
					break;
				case 0:
					new MyAlertDialog(this,"您尚未进行实名认证，无法绑定银行卡","知道了",null).show();
					break;
				case 1:
					startActivityForResult(new Intent(this,CardEditActivity.class), 0);
					break;
			}
			
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// Only the OK button triggers the delete request; close and cancel leave the card in
		// place.
		new MyConfirmDialog(this, "确定解绑该银行卡？", "解绑", "我再想想", new MyBaseDialog.OnMyClickListener() {
			@Override
			public void onOk(View v) {
				requestCardDelApi(position);
			}
			@Override
			public void onClose(View v) {}
			@Override
			public void onCancel(View v) {}
		}).show();
	}

	
}
