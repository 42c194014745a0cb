/*
 * Lists the user's system tasks and acts on them. The list answer builds a UserTaskAdapter whose
 * row button hands the tapped task to switchAction, which either posts a reward claim with the
 * task id or opens the screen the task's action names. A row tap only flips the task's show flag
 * to expand or collapse its text.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.UserTaskAdapter;
import com.galtedor.ihulu.bean.TaskBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统任务: the system tasks with UserTaskAdapter's codes (0 done, 1 not done, 2 reward to claim).
 * A row tap opens its text; the row button does the task's action or claims the reward.
 */
public class TaskActivity extends UserActivity implements AdapterView.OnItemClickListener {
	ListView lv1;
	List<TaskBean> adapterList;
	UserTaskAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_task_activity);
		bindFinishClickListener();
		setTitleText("系统任务");
		lv1 = (ListView) findViewById(R.id.listView1);
		lv1.setOnItemClickListener(this);
		_showLoading();
		requestSystemTaskListApi();
	}

	/**
	 * Shared request body; for the list call id is null, and JSONObject.put with a null value
	 * removes the key, so only uid is sent.
	 */
	JSONObject params(Integer id) {
		JSONObject object = new JSONObject();
		try {
			object.put("uid", uid);
			object.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}

	void requestSystemTaskListApi() {
		_postString(Api.SYSTEM_TASK_LIST.toString(), params(null), new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String response) {
				adapterList = GsonHelper.parseListWithType(response, new TypeToken<List<TaskBean>>() {
				}.getType());
				// A new adapter is built on every list answer; the button's position indexes
				// adapterList.
				adapter = new UserTaskAdapter(TaskActivity.this, adapterList, new OnClickListener() {
					@Override
					public void onClick(int position) {
						switchAction(adapterList.get(position));
					}
				});
				lv1.setAdapter(adapter);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
			}
		});
	}

	void switchAction(final TaskBean task) {
		// Status 0 matches neither branch, so tapping a done task does nothing.
		if (task.getStatus() == 2) {
			_showLoading();
			_postString(Api.SYSTEM_TASK_REWARD.toString(), params(task.getId()), new TextHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, String response) {
					_showToast("奖励已领取");
					// The bean itself is set to 0 so the row redraws as done without reloading the
					// list.
					task.setStatus(0);
					adapter.notifyDataSetChanged();
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
				}
			});
		} else if (task.getStatus() == 1) {
			// to_web opens its page directly, with extra as the address and name as the title, and
			// leaves intent null, as an unknown action does, so nothing else starts.
			Intent intent = null;
			if ("to_invite".equals(task.getAction())) {
				intent = new Intent(this, InviteActivity.class);
			} else if ("to_recharge".equals(task.getAction())) {
				// The top-up screen opens with "10" in its money extra.
				intent = new Intent(this, PayActivity.class).putExtra("money", "10");
			} else if ("to_real".equals(task.getAction())) {
				intent = new Intent(this, RealActivity.class);
			} else if ("to_card".equals(task.getAction())) {
				intent = new Intent(this, CardActivity.class);
			} else if ("to_web".equals(task.getAction())) {
				openWebViewActivity(task.getExtra(), task.getName());
			}
			if (intent != null) startActivity(intent);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		adapterList.get(position).setShow(!adapterList.get(position).isShow());
		adapter.notifyDataSetChanged();
	}

	public interface OnClickListener {
		void onClick(int position);
	}
}
