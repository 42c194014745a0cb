/*
 * Lets the user change their nickname, starting the field with the current one. The action button
 * rejects an empty entry with a toast and otherwise posts uid and nickname to the info edit
 * endpoint. Only on success is the cached user bean updated, RESULT_OK set and the screen closed;
 * a failed request leaves it open with the typed text.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class NickEditActivity extends UserActivity implements View.OnClickListener {
	EditText et_nick;
	String nickname;
	String verify;
	Button btn_action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_nickname_edit);
		et_nick = (EditText) findViewById(R.id.et_nick);
		btn_action = (Button) findViewById(R.id.btn_action);
		bindFinishClickListener();
		setTitleText(R.string.nick_edit_title);
		et_nick.setText(CurrentUser.getNickname());
		btn_action.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_action:
			nickname = et_nick.getText().toString();
			// Only an entry of zero length is rejected; a nickname of just spaces passes.
			if (nickname.isEmpty()) {
				_showToast("请输入昵称");
			} else {
				requestInfoEditApi();
			}
			break;
		}
	}

	void requestInfoEditApi() {
		JSONObject params = new JSONObject();
		try {
			params.put("uid", uid);
			params.put("nickname", nickname);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		_postString(Api.INFO_EDIT.toString(), params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String content) {
				// The success handler reads the nickname field as it stands when the response
				// arrives.
				myApplication.getUserBean().setNickname(nickname);
				_showToast("昵称设置成功");
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
			}
		});
	}
}
