/*
 * Lists the user's saved addresses with an add button in a list footer, and sets the default
 * address or deletes one by list position. Loading posts uid and either builds the adapter or
 * refills adapterData in place. The default and delete requests change adapterData locally only
 * after the server reports success, then refresh the adapter. Adding and editing both open
 * AddrEditActivity with request code 100, and any RESULT_OK return reloads the whole list.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.UserAddrAdapter;
import com.galtedor.ihulu.bean.AddrBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class AddrActivity extends UserActivity implements View.OnClickListener {

	ListView listView;
	Button addButton;
	View footer;
	
	/**
	 * Rows shown by the adapter; later loads clear and refill this same list object rather than
	 * replacing it, so the instance passed to the adapter constructor stays current.
	 */
	List<AddrBean> adapterData;
	UserAddrAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_addr);
		
		listView = (ListView) findViewById(R.id.listView1);
		footer = View.inflate(this, R.layout.user_addr_add, null);
		addButton = (Button) footer.findViewById(R.id.btn_add);
		
		addButton.setOnClickListener(this);
		bindFinishClickListener();
		setTitleText(R.string.set_address);
		
		requestAddrListApi();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_add:
			startActivityForResult(new Intent(this, AddrEditActivity.class), 100);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so a successful return from either add or edit reloads
		// the full list; a cancelled editor leaves the list unchanged.
		if (resultCode == RESULT_OK) {
			requestAddrListApi();
		}
	}

	/**
	 * 地址列表
	 */
	void requestAddrListApi() {
		JSONObject reqData = new JSONObject();
		try {
			reqData.put("uid", uid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		_postString(Api.ADDR.toString(), reqData, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				List<AddrBean> list = GsonHelper.parseListWithType(responseString, new TypeToken<List<AddrBean>>() {
				}.getType());
				// The first response (or a failed first load) builds the adapter and footer once. Later responses reuse
				// them.
				if (adapter == null) {
					adapterData = list;
					adapter = new UserAddrAdapter(AddrActivity.this, adapterData);
					listView.addFooterView(footer);// 必须在setAdapter前执行
					listView.setAdapter(adapter);
				} else {
					adapterData.clear();
					adapterData.addAll(list);
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				// Building an empty adapter here still attaches the footer, so the add button
				// appears even when the first load fails.
				if (adapter == null) {
					adapterData = new ArrayList<AddrBean>();
					adapter = new UserAddrAdapter(AddrActivity.this, adapterData);
					listView.addFooterView(footer);// 必须在setAdapter前执行
					listView.setAdapter(adapter);
				}
			}
		});
	}
	
	/**
	 * 设置为默认地址
	 * @param position
	 */
	void requestAddrDefApi(final int position) {
		// position must be a valid index into adapterData; it is read here and read again in the
		// success callback.
		int id = adapterData.get(position).getId();
		JSONObject reqData = new JSONObject();
		try {
			reqData.put("id", id);
			reqData.put("uid", uid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		_postString(Api.ADDR_DEF.toString(), reqData, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				_showToast("默认地址设置成功");
				// Only one address may be the default: every row is set to 0 and the chosen row to
				// 1, which matches the server change without a reload.
				for (AddrBean i : adapterData)
					i.setDef(0);
				adapterData.get(position).setDef(1);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
			}
		});
	}
	
	/**
	 * 删除地址
	 * @param position
	 */
	void requestAddrRemoveApi(final int position) {
		int id = adapterData.get(position).getId();
		JSONObject reqData = new JSONObject();
		try {
			reqData.put("id", id);
			reqData.put("uid", uid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		_postString(Api.ADDR_REMOVE.toString(), reqData, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				_showToast("地址删除成功");
				// Drops the row locally at the captured position instead of fetching the list
				// again.
				adapterData.remove(position);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				
			}
		});
	}
	
	/**
	 * Sets the default for the address at this list position; the rows change only if the request
	 * succeeds.
	 */
	public void onDefClick(int position) {
		requestAddrDefApi(position);
		
	}
	
	public void onEditClick(int position) {
		Intent intent = new Intent(this, AddrEditActivity.class);
		// The chosen bean travels as the "detail" extra, so AddrBean has to be Serializable or
		// Parcelable for putExtra to accept it.
		intent.putExtra("detail", adapterData.get(position));
		startActivityForResult(intent, 100);
	}
	
	public void onDelClick(final int position) {
		// Only onOk sends the delete request; closing or cancelling dismisses the dialog without a
		// request.
		new MyConfirmDialog(this, "确定删除地址？", "确定", "我再想想", new MyBaseDialog.OnMyClickListener() {
			
			@Override
			public void onOk(View v) {
				requestAddrRemoveApi(position);
			}
			
			@Override
			public void onClose(View v) {}
			
			@Override
			public void onCancel(View v) {}
		}).show();
		
	}
}
