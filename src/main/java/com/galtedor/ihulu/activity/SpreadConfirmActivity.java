package com.galtedor.ihulu.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.SpreadBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class SpreadConfirmActivity extends BaseActivity
implements OnClickListener{
	ImageView thumbView;
	TextView nameText, titleText, profitText, bondText, balanceText;
	Button submitButton;
	
	SpreadBean spread;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spread_confirm);
		
		thumbView = (ImageView)findViewById(R.id.imageView1);
		nameText = (TextView)findViewById(R.id.textView1);
		titleText = (TextView)findViewById(R.id.textView2);
		profitText = (TextView)findViewById(R.id.textView3);
		bondText = (TextView)findViewById(R.id.textView4);
		balanceText = (TextView)findViewById(R.id.textView5);
		submitButton = (Button)findViewById(R.id.button1);
		submitButton.setOnClickListener(this);
		
		_showLoading();
		// The loading view is hidden in bindView, once the balance response has arrived.
		loadBalance();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			createMission();
			break;
		}
	}

	/**
	 * spread is read from the intent only here, so it stays null until the balance response has
	 * been bound.
	 */
	void bindView(String balance){
		_dismissLoading();
		
		spread = (SpreadBean)getIntent().getSerializableExtra("spread");
		ImageLoader.getInstance().displayImage(spread.getThumb(), thumbView);
		nameText.setText(spread.getName());
		titleText.setText(spread.getName());
		profitText.setText(spread.getProfit());
		bondText.setText(spread.getBond());
		balanceText.setText(balance);
		
		//parse bond
		float bond = Float.parseFloat(spread.getBond().replace(",", ""));
		float userBalance = Float.parseFloat(balance.replace(",", ""));
		// Submission stays enabled when the balance exactly equals the bond.
		if(userBalance < bond){
			submitButton.setEnabled(false);
			submitButton.setText(getResources().getString(R.string.mission_money_notenough));
		}
	}
	
	void loadBalance(){
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.ALL_BALANCE.toString(), json, new BalanceCallback(this));
	}
	
	void createMission(){
		JSONObject json = new JSONObject();
		try {
			json.put("uid", uid);
			json.put("id", spread.getId());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.MISSION_CREATE.toString(), json, new CreateMissionCallback(this));
	}
}
