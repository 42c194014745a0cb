/*
 * Collects comment text and posts it for the target passed in the intent. The "id", "fid" and
 * "type" extras (defaulting to 0, 0 and 1) are read once in onCreate. The submit button checks
 * that a target id exists and the text is non-empty, then sends everything with the user's uid. On
 * success it returns RESULT_OK and closes.
 */
package com.galtedor.ihulu.activity;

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

public class CommentPostActivity extends BaseActivity implements
	View.OnClickListener {
    EditText et_comment;
    Button btn_ok;

    int id = 0;
    int fid = 0;
    int type = 1;
    String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.commnet_post);
	et_comment = (EditText) findViewById(R.id.et_comment);
	btn_ok = (Button) findViewById(R.id.btn_ok);
	btn_ok.setOnClickListener(this);

	bindFinishClickListener();
	setTitleText(R.string.comment_post_title);

	id = getIntent().getIntExtra("id", 0);
	fid = getIntent().getIntExtra("fid", 0);
	type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.btn_ok:
	    // The text is kept in the field because requestPostCommentApi reads it from there instead
	    // of taking a parameter.
	    content = et_comment.getText().toString();
	    if (id == 0) {
		_showToast("发布对象有误");
	    } else if (content.isEmpty()) {
		_showToast("请填写评论内容");
	    } else {
		requestPostCommentApi();
	    }
	    break;
	}

    }

    void requestPostCommentApi() {
	// Nothing is sent unless the sign-in check returns true.
	if (_checkUserSignIn()) {
	    JSONObject param = new JSONObject();
	    try {
		param.put("uid", uid);
		param.put("id", id);
		param.put("fid", fid);
		param.put("type", type);
		param.put("content", content);
	    } catch (JSONException e) {
		e.printStackTrace();
	    }

	    _postString(Api.COMMENT_POST.toString(), param, new TextHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,
			String content) {
		    _showToast("评论发布成功");
		    setResult(RESULT_OK);
		    finish();
		}

		// On failure the screen stays open with the typed text, so the user can press the button
		// again.
		@Override
		public void onFailure(int statusCode, Header[] headers,
			String content, Throwable error) {
		}
	    });

	}
    }
}
