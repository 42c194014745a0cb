package com.galtedor.ihulu.activity.user;

import android.widget.BaseAdapter;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.TaskNoticeAdapter;
import com.galtedor.ihulu.bean.MessageSystemBean;

import java.util.List;

/** The task notices of the message centre: SystemNoticeActivity's list with the task notice rows. */
public class TaskNoticeActivity extends SystemNoticeActivity {

	@Override
	int titleRes() {
		return R.string.task_notice;
	}

	@Override
	BaseAdapter createAdapter(List<MessageSystemBean> list) {
		return new TaskNoticeAdapter(this, list);
	}
}
