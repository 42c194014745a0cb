/*
 * Edits a search keyword and returns it to the caller. The field is prefilled from the "keywords"
 * extra. Search returns the field text under "keywords" with RESULT_OK. Cancel finishes without
 * setting a result, so the caller gets RESULT_CANCELED.
 */
package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galtedor.ihulu.R;

public class GoodsSearchActivity extends BaseActivity implements View.OnClickListener{
	EditText et_search;
	Button btn_cancel,btn_search;
	String keywords;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.goods_search);
		
		et_search=(EditText) findViewById(R.id.et_search);
		btn_cancel=(Button) findViewById(R.id.btn_cancel);
		btn_search=(Button) findViewById(R.id.btn_search);
		
		btn_cancel.setOnClickListener(this);
		btn_search.setOnClickListener(this);
		
		keywords=getIntent().getStringExtra("keywords");
		et_search.setText(keywords);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_search:
			// The text is returned untrimmed, and an empty field still returns an empty string
			// with RESULT_OK.
			keywords=et_search.getText().toString();
			intent=new Intent();
			intent.putExtra("keywords", keywords);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}
}
