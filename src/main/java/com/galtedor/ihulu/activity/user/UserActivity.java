/*
 * Shared base for the user screens below. It holds the withdraw type ids and offers two server
 * calls whose callbacks fill views on the calling screen. requestEventBannerApi posts a type and
 * shows or hides the image with id iv_banner, so the subclass layout must contain that view.
 * requestWithDrawDesc posts a withdraw type id, writes the returned limits into the given
 * TextViews and stores the remaining amount in can for subclasses to read after the reply. Both
 * calls ignore failures and leave the views as they were.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.BaseActivity;
import com.galtedor.ihulu.activity.WebViewActivity;
import com.galtedor.ihulu.bean.DescBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class UserActivity extends BaseActivity {
	/**
	 * WithDrawActivity matches row tags against the literals 1 to 4, so a change to any of these
	 * values must be mirrored there.
	 */
	protected static final Integer WITHDRAW_PHONE_ID = 4;//手机充值
	protected static final Integer WITHDRAW_WXIN_ID = 3;//微信提现
	protected static final Integer WITHDRAW_ALIPAY_ID = 2;//支付宝提现
	protected static final Integer WITHDRAW_BANK_ID = 1;//银行卡提现
	/**
	 * Remaining amount from the last description reply; it stays null until requestWithDrawDesc
	 * succeeds.
	 */
	protected Double can;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void requestEventBannerApi(String type) {
		JSONObject jb = new JSONObject();
		try {
			jb.put("type", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.EVENT_BANNER.toString(), jb, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				@SuppressWarnings("unchecked")
				final Map<String, Object> map = GsonHelper.jsonToMap(arg2);
				ImageView iv_banner = (ImageView) findViewById(R.id.iv_banner);
				// An empty banner string hides the image. Any other value is loaded as an image
				// address, and tapping the image passes banner_href and an empty title to
				// openWebViewActivity.
				if ("".equals(map.get("banner"))) {
					iv_banner.setVisibility(View.GONE);
				} else {
					iv_banner.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(map.get("banner").toString(), iv_banner,
							myApplication.getBigImageOptions());
					iv_banner.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							openWebViewActivity(map.get("banner_href").toString(),
									"");
						}
					});
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

			}
		});
	}
	protected void requestWithDrawDesc(final int withdrawType, final TextView tv_desc,
			final TextView tv_time, final TextView tv_verify) {
		JSONObject jb = new JSONObject();
		try {
			jb.put("id",withdrawType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_postString(Api.WITHDRAW_BY_DESC.toString(), jb, new TextHttpResponseHandler() {

			@Override
			public void onSuccess(int arg0, Header[] arg1, String arg2) {
				final DescBean descBean = GsonHelper.fromJson(arg2, DescBean.class);
				final String help_url = descBean.getHelp_url();
				double free = descBean.getFree();
				double can = descBean.getCan();
				// The local can shadows this field, so the field has to be written through
				// UserActivity.this.
				UserActivity.this.can = descBean.getCan();
				String time = descBean.getTime();
				// withdrawType is an int, so the Integer constant is unboxed and compared by
				// value. Only the WeChat id fills in text; for other ids the text views keep their
				// contents, but the help link below is still bound.
				if (withdrawType == WITHDRAW_WXIN_ID) {
					// Both amounts are wrapped in red font tags and rendered by Html.fromHtml. A
					// whole-number double such as 100 prints as ￥100.0.
					String desc = "当前可提额度<font color='#ff5450'>￥"+free+"</font>"
							+ "(本月可提现剩余额度<font color='#ff5450'>￥"+can+"</font>)";
					tv_desc.setText(Html.fromHtml(desc));
					tv_time.setText("预计"+time+"内到账");
				}else if(withdrawType == WITHDRAW_ALIPAY_ID){

				}else if(withdrawType == WITHDRAW_BANK_ID){

				}
				tv_verify.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent it = new Intent(UserActivity.this,
								WebViewActivity.class);
						it.putExtra("title", "爱葫芦");
						it.putExtra("url", help_url);
						startActivity(it);
					}
				});
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {
			
				
			}
		});
		
	}
}
