package com.galtedor.ihulu.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.VersionBean;
import com.galtedor.ihulu.dialog.MyUpdateDialog;
import com.galtedor.ihulu.update.UpdateService;
import com.galtedor.ihulu.util.GsonHelper;
import com.galtedor.ihulu.util.HttpClientFactory;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers the screens reach through their "common" field.
 */
public class Common {

	final BaseActivity act;

	public Common(BaseActivity act) {
		this.act = act;
	}

	public void setImage(Context ctx, View v, String url) {
		RequestUiHelper.setImage(ctx, v, url);
	}

	/** realy: 1 verified, 0 not yet, -1 under review. */
	public CharSequence getRealNameText(int realy, String realname) {
		return realy == 1 ? realname : realy == -1 ? "实名认证审核中" : "未实名认证";
	}

	/** Sends the phone's contacts to the server: read on the caller's worker thread, sent from the main thread. */
	public void syncContacts() {
		JSONArray list = new JSONArray();
		Cursor c = act.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER },
				null, null, null);
		final JSONObject obj = new JSONObject();
		try {
			while (c != null && c.moveToNext()) {
				list.put(new JSONObject().put("name", c.getString(0)).put("mobile", c.getString(1)));
			}
			obj.put("uid", act.uid);
			obj.put("contacts", list);
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			if (c != null) c.close();
		}
		// loopj's handler needs a looper thread
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HttpClientFactory.getClient(act).post(act, Api.BACKUP.toString(), new StringEntity(obj.toString(), "UTF-8"),
						"application/json", new TextHttpResponseHandler() {
							@Override
							public void onSuccess(int statusCode, Header[] headers, String responseString) {
							}

							@Override
							public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
							}
						});
			}
		});
	}

	/** Asks the server for the newest version and offers it; tip: also say when there is none. */
	public void checkUpdate(final boolean tip) {
		act._postString(Api.UPGRADE.toString(), new JSONObject(), new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				final VersionBean v = GsonHelper.fromJson(responseString, VersionBean.class);
				int code = 0;
				try {
					code = act.getPackageManager().getPackageInfo(act.getPackageName(), 0).versionCode;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				if (v.getCode() > code) {
					new MyUpdateDialog(act, "发现新版本 " + v.getName() + "\n" + v.getDesc(), "立即更新", "以后再说",
							new MyUpdateDialog.OnClickListener() {
								@Override
								public void onCancel() {
								}

								@Override
								public void onOk() {
									act.startService(new Intent(act, UpdateService.class).putExtra("url", v.getLink())
											.putExtra("name", "ihulu_" + v.getName()));
								}
							}).show();
				} else if (tip) {
					act._showToast("已是最新版本");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
			}
		});
	}
}
