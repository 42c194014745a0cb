package com.galtedor.ihulu.activity.user;

import android.content.DialogInterface;

/** "取消" in the terminate warning: the dialog closes and the mission goes on. */
public class CancelTerminateListener implements DialogInterface.OnClickListener {

	public CancelTerminateListener(SpreadMissionProcessActivity act) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
