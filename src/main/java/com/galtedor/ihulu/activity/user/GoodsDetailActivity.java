/*
 * Shows one order and lets the user close or finish it. The "id" extra (0 if missing) is the order
 * id. loadOrderDetail posts it with the user id to the detail endpoint through an
 * OrderDetailCallback. bindOrder fills the views from order and needs order to be set first. The
 * action button offers close for status 0 and finish for status 1, which post the same payload to
 * their own endpoints. Tapping the express row opens a web page built from the express-query
 * endpoint and the order id.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.WebViewActivity;
import com.galtedor.ihulu.bean.OrderBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDetailActivity extends UserActivity implements View.OnClickListener {
	
	TextView statusText;
	TextView expressTypeText;
	TextView expressTimeText;
	TextView consigneeText;
	TextView mobileText;
	TextView addrText;
	TextView nameText;
	TextView emptyText;
	TextView priceText;
	TextView codeText;
	TextView createTimeText;
	TextView remarksText;

	ImageView thumbView;
	
	LinearLayout expressLayout;
	LinearLayout detailLayout;
	LinearLayout consigneeLayout;
	Button actionButton;
	
	/**
	 * Set outside these methods. bindOrder and the button branch of onClick read it without a null
	 * check.
	 */
	OrderBean order;
	/**
	 * Defaults to 0 when the extra is missing, and the requests still send it.
	 */
	int orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_goods_detail);
		
		statusText = (TextView) findViewById(R.id.textView1);
		expressTypeText = (TextView) findViewById(R.id.textView2);
		expressTimeText = (TextView) findViewById(R.id.textView3);
		consigneeText = (TextView) findViewById(R.id.textView4);
		mobileText = (TextView) findViewById(R.id.textView5);
		addrText = (TextView) findViewById(R.id.textView6);
		nameText = (TextView) findViewById(R.id.textView7);
		emptyText = (TextView) findViewById(R.id.textView8);
		priceText = (TextView) findViewById(R.id.textView9);
		codeText = (TextView) findViewById(R.id.textView10);
		createTimeText = (TextView) findViewById(R.id.textView11);
		remarksText = (TextView) findViewById(R.id.textView12);
		
		thumbView = (ImageView) findViewById(R.id.imageView1);
		
		expressLayout = (LinearLayout) findViewById(R.id.linearLayout1);
		detailLayout = (LinearLayout) findViewById(R.id.linearLayout2);
		consigneeLayout = (LinearLayout) findViewById(R.id.linearLayout3);
		
		actionButton = (Button) findViewById(R.id.button1);
		
		initData();
	}
	
	void initData() {
		bindFinishClickListener();
		setTitleText(R.string.order_detail);
		orderId = getIntent().getIntExtra("id", 0);
		loadOrderDetail();
	}
	
	void bindOrder() {
		statusText.setText(order.getStatusMsg());
		expressTypeText.setText(order.getExpresstype());
		expressTimeText.setText(order.getExpresstime());
		consigneeText.setText(order.getConsignee());
		mobileText.setText(order.getMobile());
		addrText.setText(order.getAddr());
		nameText.setText(order.getName());
		// Cleared on every bind.
		emptyText.setText("");
		priceText.setText(order.getPrice());
		codeText.setText(order.getCode());
		createTimeText.setText(order.getCreatetime());
		
		// The image loader fetches and sets the thumbnail asynchronously, using the application's
		// small-image options.
		ImageLoader.getInstance().displayImage(order.getThumb(), thumbView, myApplication.getSmallImageOptions());
		
		// Starts invisible, so any status other than 0 or 1 keeps its space but shows no button.
		// An invisible view receives no touches, even with the listener attached.
		actionButton.setVisibility(View.INVISIBLE);
		actionButton.setOnClickListener(this);
		if (order.getStatus() == 0) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(R.string.order_close);
		} else if (order.getStatus() == 1) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText(R.string.order_finish);
		}
		
		// orders without a consignee show their remarks instead of the delivery details
		if (order.getConsignee() == null || order.getConsignee().isEmpty()) {
			remarksText.setText(order.getRemarks());
			remarksText.setVisibility(View.VISIBLE);
			consigneeLayout.setVisibility(View.GONE);
		} else {
			remarksText.setVisibility(View.GONE);
			consigneeLayout.setVisibility(View.VISIBLE);
			// The express row and detail listeners are attached only in this branch. For orders
			// without a consignee, the express row does not react.
			expressLayout.setOnClickListener(this);
			detailLayout.setOnClickListener(this);
		}
	}
	
	void loadOrderDetail() {
		_showLoading();
		JSONObject json = new JSONObject();
		try {
			json.put("id", orderId);
			json.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
		}
		// Sent even if a put failed. The payload then lacks the fields that came after the
		// failure.
		_postString(Api.ORDER_DETAIL.toString(), json, new OrderDetailCallback(this));
	}
	
	/**
	 * Same payload as the detail request. Only the endpoint and the callback differ, and
	 * finishOrder follows the same pattern.
	 */
	void closeOrder() {
		_showLoading();
		JSONObject json = new JSONObject();
		try {
			json.put("id", orderId);
			json.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
		}
		_postString(Api.ORDER_CLOSE.toString(), json, new OrderCloseCallback(this));
	}
	
	void finishOrder() {
		_showLoading();
		JSONObject json = new JSONObject();
		try {
			json.put("id", orderId);
			json.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
		}
		_postString(Api.ORDER_FINISH.toString(), json, new OrderFinishCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.linearLayout1:
			Intent intent = new Intent(this, WebViewActivity.class);
			// The order id is appended as decimal text to the end of the endpoint string, with no
			// separator added.
			intent.putExtra("url", Api.EXPRESS_QUERY.toString()+orderId);
			startActivity(intent);
			break;
		case R.id.button1:
			// Uses the status from the last loaded order. The button only gets a listener once
			// bindOrder has run.
			if (order.getStatus() == 0) {
				closeOrder();
			} else if (order.getStatus() == 1) {
				finishOrder();
			}
			break;
		}
	}

}
