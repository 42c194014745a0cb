/*
 * Lets the user choose a SKU and quantity for the GoodsBean passed in the "spread" extra, then
 * forwards the choice to GoodsBuyActivity. initView shows the thumbnail, price and stock, and adds
 * one radio button per SKU. Tapping a radio button records that SKU's id and attribute text. On
 * buy, the bean's fields and the current choices are packed into a Bundle under "goods", using the
 * keys GoodsBuyActivity reads.
 */
package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.GoodsBean;
import com.galtedor.ihulu.bean.GoodsSkuBean;
import com.galtedor.ihulu.view.AddAndSubView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GoodsConfirmActivity extends BaseActivity implements View.OnClickListener{
	GoodsBean bean;
	
	ImageView iv_thumb;
	TextView tv_price,tv_stock,tv3,tv4,tv5;
	EditText et1;
	Button btn1;
	LinearLayout lly_add,lly2;
	RadioGroup rg1;
	
	String sku,addr,remarks;
	/**
	 * sku_id stays 0 and sku stays null until a SKU radio button is tapped. The buy handler sends
	 * them as they are.
	 */
	int aid=0,sku_id=0,count=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_confirm);
		
		iv_thumb=(ImageView) findViewById(R.id.iv_thumb);
		tv_price=(TextView) findViewById(R.id.tv_price);
		tv_stock=(TextView) findViewById(R.id.tv_stock);
		lly_add=(LinearLayout) findViewById(R.id.lly_add);
		lly2=(LinearLayout) findViewById(R.id.linearLayout2);
		rg1=(RadioGroup) findViewById(R.id.radioGroup1);
		et1=(EditText) findViewById(R.id.editText1);
		btn1=(Button) findViewById(R.id.btn_buy);
		
		initView();
		
		btn1.setOnClickListener(this);
		
		
		// The stepper starts at 1, and its listener only updates count, which the buy handler
		// reads when pressed.
		AddAndSubView av = new AddAndSubView(this, count);
		lly_add.addView(av);
		av.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
			@Override
			public void onNumChange(View view, int num) {
				count=num;
			}
		});
	}
	
	@Override	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Nothing is done with returned results beyond the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_buy:
			Bundle bundle=new Bundle();
			bundle.putInt("id", bean.getId());
			bundle.putString("name", bean.getName());
			bundle.putString("thumb", bean.getThumb());
			bundle.putInt("sku_id", sku_id);
			bundle.putString("sku", sku);
			bundle.putInt("is_virtual", bean.getVirtual());
			bundle.putInt("count", count);
			// The price is stored as text in the bean and parsed here. A non-numeric price makes
			// Float.parseFloat throw NumberFormatException.
			bundle.putFloat("price", Float.parseFloat(bean.getPrice()));
			// The delivery name is a fixed label, while the fee comes from the bean.
			bundle.putString("express_name", "快递");
			bundle.putFloat("express_fee", bean.getExpressFee());
			intent=new Intent(this,GoodsBuyActivity.class);
			intent.putExtra("goods", bundle);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	void initView(){
		// A missing "spread" extra or a null SKU list raises NullPointerException. It is caught
		// here, leaving the screen partly filled.
		try {
			bean=(GoodsBean) getIntent().getSerializableExtra("spread");
			ImageLoader.getInstance().displayImage(bean.getThumb(), this.iv_thumb, myApplication.getSmallImageOptions());
			tv_price.setText("￥"+bean.getPrice());
			tv_stock.setText("库存:"+bean.getStock());
			if(bean.getSku().size()>0){
				for (final GoodsSkuBean skuBean : bean.getSku()) {
					// Each option is inflated from the filter_radio layout. The listener captures
					// its own final skuBean, so each button records its own id and attribute.
					RadioButton rb=(RadioButton) View.inflate(GoodsConfirmActivity.this, R.layout.filter_radio, null);
					rb.setText(skuBean.getAttr());
					rg1.addView(rb);
					System.out.println(skuBean.getAttr());
					rb.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							sku_id=skuBean.getId();
							sku=skuBean.getAttr();
						}
					});
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
}
