/*
 * The shared base of the app's screens. On create, on resume and after each activity result it
 * reloads uid and the user from the application, so subclasses always read current values.
 * Requests go through relay(), which closes the loading dialog and on failure shows the server's
 * plain-text message before the caller's handler runs. Sign-in chains two posts and stores the
 * credentials, id and user JSON in private prefs. The class also holds the list header that opens
 * search and filter for results, the SMS code observer, web view setup, screen launchers and the
 * customer-service IM conversation.
 */
package com.galtedor.ihulu.activity;

import android.support.v4.app.FragmentActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.conversation.EServiceContact;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.SmsObserver;
import com.galtedor.ihulu.activity.mission.MissionAppActivity;
import com.galtedor.ihulu.activity.mission.MissionImageActivity;
import com.galtedor.ihulu.activity.mission.MissionSignUpActivity;
import com.galtedor.ihulu.activity.mission.MissionUrlActivity;
import com.galtedor.ihulu.activity.mission.MissionVideoActivity;
import com.galtedor.ihulu.activity.user.PayPwdEditActivity;
import com.galtedor.ihulu.activity.user.SignInActivity;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.bean.UserBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.util.GsonHelper;
import com.galtedor.ihulu.util.HttpClientFactory;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends FragmentActivity {

	/**
	 * The customer-service contact id is used both to open the chat and to look up its
	 * conversation.
	 */
	static final String IM_APP_KEY = "YOUR_APP_KEY", CUSTOM_SERVICE = "爱葫芦客服";

	protected MyApplication myApplication;
	protected String uid;
	protected UserBean CurrentUser;
	protected Common common;
	/**
	 * Created on the first _showLoading and reused afterwards.
	 */
	Dialog loading;
	/**
	 * Set only by initSmsObserver, and unregistered in onDestroy.
	 */
	SmsObserver smsObserver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myApplication = (MyApplication) getApplication();
		common = new Common(this);
		// Needs myApplication, so it must run after the assignment above.
		loadUser();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadUser();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		loadUser();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the observer, which was registered on the app-wide content resolver, so that
		// it does not outlive this screen.
		if (smsObserver != null) {
			getContentResolver().unregisterContentObserver(smsObserver);
		}
		super.onDestroy();
	}

	void loadUser() {
		uid = myApplication.getUid();
		CurrentUser = myApplication.getUserBean();
	}

	public String getUID() {
		return uid;
	}

	// ---- requests: the server answers the bare data, or 4xx with a plain-text message

	public void _postString(String url, JSONObject params, AsyncHttpResponseHandler h) {
		// The JSON is sent as a UTF-8 body with type application/json, and the caller's handler is
		// wrapped by relay().
		HttpClientFactory.getClient(this).post(this, url, new StringEntity(params.toString(), "UTF-8"),
				"application/json", relay(h));
	}

	public void _postFile(String url, RequestParams params, TextHttpResponseHandler h) {
		HttpClientFactory.getClient(this).post(this, url, params, relay(h));
	}

	/**
	 * Dismisses the loading dialog before delegating, so the caller's handler can open a new one.
	 * On failure a trimmed response body becomes the toast, e.g. a 400 with body "wrong code"
	 * shows "wrong code". A null or blank body shows the generic network message. The caller's
	 * onFailure runs after the toast in either case.
	 */
	AsyncHttpResponseHandler relay(final AsyncHttpResponseHandler h) {
		return new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) {
				_dismissLoading();
				h.onSuccess(statusCode, headers, body);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
				_dismissLoading();
				String msg = body == null ? "" : new String(body, StandardCharsets.UTF_8).trim();
				_showToast(msg.isEmpty() ? "网络不给力，请稍后再试" : msg);
				h.onFailure(statusCode, headers, body, error);
			}
		};
	}

	public void _showLoading() {
		if (loading == null) {
			loading = new Dialog(this, R.style.dialog);
			loading.setContentView(R.layout.dialog_loading);
			loading.setCanceledOnTouchOutside(false);
		}
		// Does nothing while the screen is finishing, and repeated calls do not show the dialog a
		// second time.
		if (!isFinishing() && !loading.isShowing()) {
			loading.show();
		}
	}

	public void _dismissLoading() {
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		}
	}

	public void _showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	// ---- title bar

	protected void bindFinishClickListener() {
		// Needs a view with id imageButton1 in the current layout.
		bindFinishClickListener(findViewById(R.id.imageButton1));
	}

	protected void bindFinishClickListener(View v) {
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void setTitleText(int resId) {
		setTitleText(getString(resId));
	}

	protected void setTitleText(CharSequence title) {
		((TextView) findViewById(R.id.header_title)).setText(title);
	}

	// ---- the list header (initHeader): the title opens SearchActivity (2000), the action FilterActivity (1000)

	private int headerMode;
	/**
	 * The search and filter screens read these when the title or action is tapped, so the setters
	 * must run before the tap.
	 */
	private String headerKeywords;
	private String[] headerFilters;

	/**
	 * Subclasses tell the two results apart by request code: 2000 comes from SearchActivity and
	 * 1000 from FilterActivity.
	 */
	protected void initHeader() {
		bindFinishClickListener();
		findViewById(R.id.header_title).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(BaseActivity.this, SearchActivity.class);
				i.putExtra("type", headerMode);
				i.putExtra("keywords", headerKeywords);
				startActivityForResult(i, 2000);
			}
		});
		findViewById(R.id.header_action).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(BaseActivity.this, FilterActivity.class);
				i.putExtra("type", headerMode);
				i.putExtra("filter", headerFilters);
				startActivityForResult(i, 1000);
			}
		});
	}

	protected void setHeaderMode(int mode) {
		headerMode = mode;
	}

	protected void setHeaderKeywords(int mode, String keywords) {
		headerKeywords = keywords;
		// A null keyword shows an empty title, but it is still passed to SearchActivity as null.
		setTitleText(keywords == null ? "" : keywords);
	}

	protected void setHeaderFilters(int mode, String[] filters) {
		headerFilters = filters;
	}

	// ---- sign-in and the stored user

	public void signin(final String mobile, final String encPwd, final boolean auto) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("mobile", mobile);
			obj.put("password", encPwd);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// SIGNIN returns the uid, and USER_INFO is then asked for that uid. With auto true the
		// screen stays open. Otherwise it returns RESULT_OK and finishes, but only after both
		// calls have succeeded. Failures are shown only by relay's toast.
		_postString(Api.SIGNIN.toString(), obj, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseBody) {
				Map<String, Object> map = GsonHelper.jsonToMap(responseBody);
				// The credentials and id are stored before the second call, so if USER_INFO fails
				// they stay stored without any user info.
				_putSignIn(mobile, encPwd);
				_putUserId(map.get("uid").toString());
				JSONObject obj = new JSONObject();
				try {
					obj.put("uid", map.get("uid").toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
				_postString(Api.USER_INFO.toString(), obj, new TextHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, String responseBody) {
						UserBean userBean = GsonHelper.fromJson(responseBody, UserBean.class);
						myApplication.setUserBean(userBean);
						_putUserInfo(responseBody);
						// Runs after setUserBean, so uid and CurrentUser are read back together
						// from the application.
						loadUser();
						setPushAlias(userBean.getId());
						if (!auto) {
							setResult(RESULT_OK);
							finish();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
					}
				});
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
			}
		});
	}

	SharedPreferences prefs(String name) {
		return getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String _getSignIn(String key) {
		return prefs("sp_signin").getString(key, null);
	}

	public void _putSignIn(String mobile, String encPwd) {
		// The mobile is stored under "u" and the password under "p"; callers read them with
		// _getSignIn("u") and _getSignIn("p").
		prefs("sp_signin").edit().putString("u", mobile).putString("p", encPwd).commit();
	}

	public void _clearSignIn() {
		prefs("sp_signin").edit().clear().commit();
	}

	public void _putUserId(String id) {
		prefs("sp_userinfo").edit().putString("u", id).commit();
		// uid is updated at once, before loadUser runs again.
		uid = id;
	}

	public void _putUserInfo(String json) {
		prefs("sp_userinfo").edit().putString("i", json).commit();
	}

	public void _clearUserInfo() {
		// The id is removed and the info is set to "-1" rather than removed. The application user
		// is then cleared and reloaded, so uid takes the application's value afterwards.
		prefs("sp_userinfo").edit().remove("u").putString("i", "-1").commit();
		myApplication.setUserBean(null);
		loadUser();
	}

	public boolean _checkUserSignIn() {
		// Only the string "0" counts as signed out. In that case it opens SignInActivity and
		// returns false, so the caller should stop.
		if (!"0".equals(uid)) {
			return true;
		}
		startActivity(new Intent(this, SignInActivity.class));
		return false;
	}

	public void setPushAlias(String alias) {
		JPushInterface.setAlias(this, 0, alias);
	}

	public String _getSystemConfig(String key) {
		return prefs("sp_system").getString(key, null);
	}

	public void _putSystemConfig(String key, String value) {
		prefs("sp_system").edit().putString(key, value).commit();
	}

	public String[] _getKeywordsLog(int type) {
		String log = prefs("sp_keywords").getString("k" + type, "");
		// The history is stored per type as one string joined by newlines. No entry yet gives an
		// empty array rather than [""].
		return log.isEmpty() ? new String[0] : log.split("\n");
	}

	public void _putKeywordsLog(String keywords, int type) {
		if (TextUtils.isEmpty(keywords)) {
			return;
		}
		// Moves the keywords to the front, drops their earlier copy and keeps the 10 newest. For
		// example, [a,b,c] with b added gives [b,a,c].
		List<String> list = new ArrayList<String>(Arrays.asList(_getKeywordsLog(type)));
		list.remove(keywords);
		list.add(0, keywords);
		prefs("sp_keywords").edit().putString("k" + type,
				TextUtils.join("\n", list.subList(0, Math.min(10, list.size())))).commit();
	}

	public String getVersion() {
		try {
			// Returns an empty string when this package's info cannot be found.
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public boolean isMobile(String mobile) {
		// Exactly 11 digits, the first being 1. For example, 12345678901 matches, but a number
		// with a + or a country code does not.
		return mobile != null && mobile.matches("1\\d{10}");
	}

	public boolean scanAppInstall(String pkg) {
		try {
			getPackageManager().getPackageInfo(pkg, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Always shows the prompt, whatever the current state. Confirming opens PayPwdEditActivity
	 * with type 0, and cancel or close only dismiss it.
	 */
	public void isSetPayPwd() {
		new MyConfirmDialog(this, "您还未设置支付密码，请先设置支付密码", "去设置", "取消", new MyBaseDialog.OnMyClickListener() {
			@Override
			public void onOk(View v) {
				startActivity(new Intent(BaseActivity.this, PayPwdEditActivity.class).putExtra("type", 0));
			}

			@Override
			public void onCancel(View v) {
			}

			@Override
			public void onClose(View v) {
			}
		}).show();
	}

	public void initSmsObserver(final EditText verifyInput) {
		smsObserver = new SmsObserver(this, new Handler(), new SmsObserver.SmsListener() {
			@Override
			public void onResult(String code) {
				verifyInput.setText(code);
			}
		});
		// Watches the whole sms tree, including descendants, and writes each code it finds into
		// verifyInput on the Handler's thread.
		getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsObserver);
	}

	public void initWebView(final ProgressBar pgb, WebView wv, String url, Object item,
			final WebChromeClient chromeClient, WebViewClient client) {
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setDomStorageEnabled(true);
		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar is visible while progress is below 100 and hidden at 100. Any extra
				// chromeClient receives the progress after the bar has been updated.
				if (pgb != null) {
					pgb.setProgress(newProgress);
					pgb.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
				}
				if (chromeClient != null) {
					chromeClient.onProgressChanged(view, newProgress);
				}
			}
		});
		// A null client is replaced by a default WebViewClient.
		wv.setWebViewClient(client == null ? new WebViewClient() : client);
		wv.loadUrl(url);
	}

	// ---- screens

	public void openWebViewActivity(String url, String title) {
		openWebViewActivity(url, title, null);
	}

	public void openWebViewActivity(String url, String title, String commentUrl) {
		Intent it = new Intent(this, WebViewActivity.class);
		it.putExtra("url", url);
		it.putExtra("title", title);
		// The commentUrl extra is set only when one is given.
		if (commentUrl != null) {
			it.putExtra("commentUrl", commentUrl);
		}
		startActivity(it);
	}

	public void openShareActivity(String title, String desc, String image, String url) {
		Intent it = new Intent(this, ShareActivity.class);
		if (title != null) it.putExtra("title", title);
		if (desc != null) it.putExtra("desc", desc);
		if (image != null) it.putExtra("image", image);
		if (url != null) it.putExtra("url", url);
		startActivity(it);
	}

	public void openMissionConfirm(int id) {
		startActivity(new Intent(this, MissionConfirmActivity.class).putExtra("id", id));
	}

	public void openDoMissionActivity(SpreadBean spread) {
		Class<?> screen = null;
		// cid 1, 2, 3, 5 and 6 start their mission screen for request 0, passing the spread. cid 4
		// opens the share screen with the name as desc, the thumb as image and the link as url,
		// and no title. Any other cid does nothing.
		switch (spread.getCid()) {
		case 1: screen = MissionImageActivity.class; break;
		case 2: screen = MissionVideoActivity.class; break;
		case 3: screen = MissionUrlActivity.class; break;
		case 4: openShareActivity(null, spread.getName(), spread.getThumb(), spread.getLink()); break;
		case 5: screen = MissionAppActivity.class; break;
		case 6: screen = MissionSignUpActivity.class; break;
		}
		if (screen != null) {
			startActivityForResult(new Intent(this, screen).putExtra("spread", spread), 0);
		}
	}

	// ---- customer service (IM)

	YWConversation customConversation() {
		// Looks up the conversation for the current uid. It may be null when no conversation with
		// customer service exists yet.
		return YWAPI.getIMKitInstance(uid, IM_APP_KEY).getConversationService().getConversationByUserId(CUSTOM_SERVICE);
	}

	public void openCustomService(String uid) {
		// Uses the uid argument, not the field, to get the IM kit.
		startActivity(YWAPI.getIMKitInstance(uid, IM_APP_KEY).getChattingActivityIntent(new EServiceContact(CUSTOM_SERVICE, 0)));
	}

	public int getUnreadCount() {
		YWConversation c = customConversation();
		// Returns 0 when no conversation exists yet.
		return c == null ? 0 : c.getUnreadCount();
	}

	public YWMessage getLastedCustomMessage() {
		YWConversation c = customConversation();
		return c == null ? null : c.getLastestMessage();
	}
}
