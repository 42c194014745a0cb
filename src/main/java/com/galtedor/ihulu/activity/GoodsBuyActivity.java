/*
 * Shows an order confirmation for one item from the Bundle stored under "goods", computing the
 * total as price times count plus the delivery fee and recomputing it whenever the quantity
 * stepper changes. For physical goods (is_virtual 0) it loads the user's address list and
 * preselects the first entry; otherwise the remarks label asks for a recharge number or a game
 * account. Picking an address goes through AddrActivity, whose result (request code 0) sets aid.
 * The buy button validates the input, posts the order, and on success opens PayActivity with the
 * returned order id and the total, then closes this screen.
 */
package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.user.PayActivity;
import com.galtedor.ihulu.bean.AddrBean;
import com.galtedor.ihulu.bean.GoodsBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.galtedor.ihulu.view.AddAndSubView;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsBuyActivity extends BaseActivity implements View.OnClickListener{
	Bundle bundle;
	GoodsBean bean;
	ImageView iv_thumb;
	TextView tv_name,tv_sku,tv_price,tv_count,tv_express,tv_total
			,tv_consignee,tv_mobile,tv_region,tv_addr_add
			,tv_remarks;
	EditText et_remarks;
	Button btn_buy;
	LinearLayout lly_addr,lly_add;
	
	/**
	 * aid 0 means no address is chosen yet, and the buy check relies on that. count and is_virtual
	 * are overwritten from the bundle in onCreate.
	 */
	int aid=0,sku=0,count=1,is_virtual=0;
	float price,total,fee;
	/**
	 * addr_json keeps the raw address-list response so it can be passed unchanged to AddrActivity
	 * as the "json" extra. remarks is read from et_remarks only when buy is pressed.
	 */
	String addr_json,remarks;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_buy);
		
		// Every later read ("price", "count", "id", "sku" and so on) goes through this bundle, so
		// the launching screen must supply it under the "goods" key.
		bundle=getIntent().getBundleExtra("goods");
		
		iv_thumb=(ImageView) findViewById(R.id.iv_thumb);
		tv_addr_add=(TextView) findViewById(R.id.tv_addr_add);
		tv_name=(TextView) findViewById(R.id.tv_name);
		tv_sku=(TextView) findViewById(R.id.tv_sku);
		tv_price=(TextView) findViewById(R.id.tv_price);
		tv_count=(TextView) findViewById(R.id.tv_count);
		tv_express=(TextView) findViewById(R.id.tv_express);
		tv_consignee=(TextView) findViewById(R.id.tv_consignee);
		tv_mobile=(TextView) findViewById(R.id.tv_mobile);
		tv_region=(TextView) findViewById(R.id.tv_region);
		tv_total=(TextView) findViewById(R.id.tv_total);
		tv_remarks=(TextView) findViewById(R.id.tv_remarks);
		
		lly_addr=(LinearLayout) findViewById(R.id.lly_addr);
		lly_add=(LinearLayout) findViewById(R.id.lly_add);
		
		et_remarks=(EditText) findViewById(R.id.et_remarks);
		btn_buy=(Button) findViewById(R.id.btn_buy);
		
		lly_addr.setOnClickListener(this);
		btn_buy.setOnClickListener(this);
		
		bindFinishClickListener();
		setTitleText(R.string.order_ensure);
		
		is_virtual=bundle.getInt("is_virtual");
		price=bundle.getFloat("price");
		fee=bundle.getFloat("express_fee");
		count=bundle.getInt("count");
		// For example, price 12.5, count 2 and fee 10 give 12.5*2+10 = 35.0, shown as "￥35.0".
		total=price*count+fee;
		
		ImageLoader.getInstance().displayImage(bundle.getString("thumb"), iv_thumb);
		tv_name.setText(bundle.getString("name"));
		tv_sku.setText(bundle.getString("sku"));
		tv_price.setText("￥"+price);
		tv_count.setText("x"+count);
		tv_express.setText(bundle.getString("express_name")+fee+"元");
		tv_total.setText("￥"+total);
		
		// The stepper starts at the bundle's count. Its listener keeps count and total in step, so
		// the posted count and the money passed to PayActivity reflect the last value shown.
		AddAndSubView av = new AddAndSubView(this, count);
		lly_add.addView(av);
		av.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
			@Override
			public void onNumChange(View view, int num) {
				count=num;
				total=price*count+fee;
				tv_count.setText("x"+count);
				tv_total.setText("￥"+total);
			}
		});
		
		// Only case 0 fetches addresses. Cases 1 and 2 replace the remarks hint with a prompt in
		// red, and any other value changes nothing.
		switch (is_virtual) {
			case 0://实物
				requestAddrApi();
				break;
			case 1://话费
				tv_remarks.setText("请输入需要充值的号码");
				tv_remarks.setTextColor(getResources().getColor(R.color.red));
				break;
			case 2://游戏
				tv_remarks.setText("请输入账号和游戏大区");
				tv_remarks.setTextColor(getResources().getColor(R.color.red));
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches both startActivityForResult calls in onClick. Any other result,
		// such as backing out, leaves the current address in place.
		if(requestCode==0&&resultCode==RESULT_OK){
			AddrBean addr=(AddrBean) data.getSerializableExtra("addr");
			initAddr(addr);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.lly_addr:
			intent=new Intent(this,AddrActivity.class);
			intent.putExtra("json", addr_json);
			intent.putExtra("aid", aid);
			startActivityForResult(intent, 0);
			break;
		// tv_addr_add gets this listener only in requestAddrApi, when the list is empty or the
		// request fails.
		case R.id.tv_addr_add:
			intent=new Intent(this,AddrActivity.class);
			intent.putExtra("json", addr_json);
			intent.putExtra("aid", aid);
			startActivityForResult(intent, 0);
			break;
		case R.id.btn_buy:
			remarks=et_remarks.getText().toString().trim();
			// Physical goods need an address, and recharge goods need non-empty trimmed remarks.
			// Every other case, including games, goes straight to the order request.
			if(is_virtual==0&&aid==0){
				_showToast("请选择收件地址!");
			}else if(is_virtual==1&&remarks.isEmpty()){
				_showToast("请填写充值号码");
			}else{
				requestGoodsBuyApi();
			}
			break;
		default:
			break;
		}
	}

	
	/**
	 * Swaps the add prompt for the filled address panel and records the address id, which the buy
	 * check and the "addr_id" field both use.
	 */
	void initAddr(AddrBean addr){
		tv_addr_add.setVisibility(View.GONE);
		lly_addr.setVisibility(View.VISIBLE);
		tv_consignee.setText(addr.getConsignee());
		tv_mobile.setText(addr.getMobile());
		tv_region.setText(addr.getRegion()+addr.getAddr());
		aid=addr.getId();
	}
	
	void requestAddrApi(){
		_showLoading();
		JSONObject j=new JSONObject();
		try {
			j.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.ADDR_LIST.toString(), j, new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String response) {
				addr_json=response;
				// The response is parsed as a list of AddrBean, and the first entry becomes the
				// default address.
				List<?> list=GsonHelper.parseListWithType(response, new TypeToken<List<AddrBean>>() {}.getType());
				if(list.size()>0){
					initAddr((AddrBean) list.get(0));
				}else{
					lly_addr.setVisibility(View.GONE);
					tv_addr_add.setVisibility(View.VISIBLE);
					tv_addr_add.setOnClickListener(GoodsBuyActivity.this);
				}
			}
			
			// A failed request is handled exactly like an empty list, by offering the add prompt.
			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
				lly_addr.setVisibility(View.GONE);
				tv_addr_add.setVisibility(View.VISIBLE);
				tv_addr_add.setOnClickListener(GoodsBuyActivity.this);
			}
		});
	}
	
	/**
	 * Sends the current count and the remarks read in onClick. addr_id is still 0 for virtual
	 * goods.
	 */
	void requestGoodsBuyApi(){
		JSONObject j=new JSONObject();
		try {
			j.put("uid", uid);
			j.put("gid", bundle.getInt("id"));
			j.put("addr_id", aid);
			j.put("count", count);
			j.put("sku", bundle.getString("sku"));
			j.put("remarks", remarks);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.GOODS_BUY.toString(), j, new TextHttpResponseHandler() {
			
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String response) {
				_showToast("订单生成完毕,请付款...");
				// order_id is read from the response map as text and parsed to an int for
				// PayActivity.
				Map map=GsonHelper.jsonToMap(response);
				Intent intent=new Intent(GoodsBuyActivity.this,PayActivity.class);
				intent.putExtra("order_id", Integer.parseInt(map.get("order_id").toString()));
				// The amount is passed as the text of total, for example "35.0".
				intent.putExtra("money", total+"");
				startActivity(intent);
				// Finishing here means leaving PayActivity does not return to this
				// already-submitted order screen.
				finish();
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable e) {
			}
		});
	}
	
}
