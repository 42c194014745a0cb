/*
 * Runs an app-install task described by the SpreadBean passed as the "spread" extra. It shows the
 * app's name, size, icon and a screenshot, downloads and installs the package, then lets the user
 * pick a screenshot and upload it. Button states come from whether the package is installed
 * (scanAppInstall) plus two flags: isDown once an APK file is available and isChoosed once a
 * picked image has been saved to path. The Download listener drives the download button and
 * progress bar. onResume re-reads the install state after the user returns from the installer.
 * btn_action either opens the picker or uploads.
 */
package com.galtedor.ihulu.activity.mission;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtedor.ihulu.Download;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.user.UploadActivity;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.dialog.MyBaseDialog;
import com.galtedor.ihulu.dialog.MyConfirmDialog;
import com.galtedor.ihulu.util.BitmapUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class MissionAppActivity extends MissionBaseActivity implements
		View.OnClickListener {

	ImageView iv_thumb, iv_app;
	TextView tv_name, tv_size;
	Button btn_down, btn_action;
	ProgressBar pgb_process;
	SpreadBean bean;
	Download download;
	File downFile;
	/**
	 * isDown is set by onSuccess or onExist; isChoosed is set only in onActivityResult after a
	 * successful pick.
	 */
	boolean isDown,isChoosed;
	/**
	 * path holds the compressed copy written into the external cache directory.
	 */
	String images,path;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mission_app);
		iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
		iv_app = (ImageView) findViewById(R.id.iv_app);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_size = (TextView) findViewById(R.id.tv_size);
		btn_down = (Button) findViewById(R.id.btn_down);
		btn_action = (Button) findViewById(R.id.btn_action);
		pgb_process = (ProgressBar) findViewById(R.id.pgb_process);
		// bean must be present with attr keys name, size, icon, package and src, and a non-empty
		// src array, or the lines below fail.
		bean = (SpreadBean) getIntent().getSerializableExtra("spread");

		btn_down.setOnClickListener(this);
		btn_action.setOnClickListener(this);
		iv_thumb.setOnClickListener(this);

		tv_name.setText(bean.getAttr().get("name"));
		tv_size.setText("大小:"+bean.getAttr().get("size"));
		ImageLoader.getInstance().displayImage(bean.getAttr().get("icon"), iv_app);
		ImageLoader.getInstance().displayImage(bean.getSrc()[0], iv_thumb);

		if (scanAppInstall(bean.getAttr().get("package"))) {
			btn_down.setEnabled(false);
			btn_down.setText("已安装");
		}
		// The screenshot button is usable only while the package is installed; before that it
		// carries the not-installed label.
		btn_action.setEnabled(scanAppInstall(bean.getAttr()
				.get("package")));
		btn_action.setText(scanAppInstall(bean.getAttr().get("package")) ? "选择截图" : "应用未安装");
		bindFinishClickListener();
		setTitleText(R.string.mission_todo);

		// Building the Download does not fetch anything; the transfer starts only from the confirm
		// dialog's onOk.
		download = new Download(bean.getAttr().get("src"), bean
				.getAttr().get("name"), this, new Download.OnDownloadListener() {

			@Override
			public void onSuccess(File file) {
				isDown = true;
				btn_down.setEnabled(true);
				btn_down.setText("安装");
				pgb_process.setVisibility(View.GONE);
				downFile = file;
				// A fresh download opens the installer at once, while onExist below only marks the
				// existing file as ready.
				installApk(downFile);
			}

			@Override
			public void onStart() {
				_showToast("开始下载...");
				btn_down.setEnabled(false);
				btn_down.setText("正在下载");
				pgb_process.setVisibility(View.VISIBLE);
			}

			@Override
			public void onProgress(int loaded) {
				// loaded is passed through unchanged, so it must be on the same scale as the bar's
				// max.
				pgb_process.setProgress(loaded);
			}

			@Override
			public void onFailed(int code) {
				btn_down.setEnabled(true);
				btn_down.setText("重新下载");
				pgb_process.setVisibility(View.GONE);
				// Codes other than these two reset the button without a toast.
				switch (code) {
				case Download.ERROR_NO_STORAGE:
					_showToast("安装包下载失败，检查SD卡");
					break;
				case Download.ERROR_DOWNLOAD:
					_showToast("安装包下载失败，稍后再试");
					break;
				}
			}

			@Override
			public void onExist(File file) {
				isDown = true;
				btn_down.setEnabled(true);
				btn_down.setText("安装");
				pgb_process.setVisibility(View.GONE);
				downFile = file;
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// After a download, the download button is enabled only while the package is still not
		// installed, so it greys out once installation succeeds.
		if(isDown){
			btn_down.setEnabled(!scanAppInstall(bean.getAttr()
					.get("package")));
		}
		btn_action.setEnabled(scanAppInstall(bean.getAttr()
				.get("package")));
		btn_action.setText(scanAppInstall(bean.getAttr().get("package")) ? (isChoosed ? "确认上传" : "选择截图") : "应用未安装");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if (resultCode == RESULT_OK) {
				 _showLoading();
				// Every pick overwrites the same tmp.jpg.
				path = getExternalCacheDir()+"/tmp.jpg";
				// Decodes the picked file, compresses it and saves it, all on the UI thread
				// between showing and dismissing the loading indicator.
				BitmapUtil.saveBitmap(
						BitmapUtil.compressBitmap(
								BitmapUtil.decodeFile(data.getStringExtra("path")), 100),
								new File(path));
				Drawable draw = Drawable.createFromPath(path);
				iv_thumb.setImageDrawable(draw);
				isChoosed = true;
				btn_action.setText("确认上传");
				_dismissLoading();	
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent it;
		switch (v.getId()) {
		case R.id.btn_action:
			// Once an image is chosen, this button uploads it for bean.getMid(); tapping the
			// thumbnail still reopens the picker to replace the image.
			if(isChoosed){
				requestUploadImageApi(bean.getMid(), path);
			}else{
				it = new Intent(this, UploadActivity.class);
				it.putExtra("type", 1);
				it.putExtra("scale", false);
				startActivityForResult(it, 0);
			}		
			break;
		case R.id.iv_thumb:
			it = new Intent(this, UploadActivity.class);
			it.putExtra("type", 1);
			it.putExtra("scale", false);
			startActivityForResult(it, 0);
			break;
		case R.id.btn_down:
			if(isDown){
				installApk(downFile);
			}else{
				new MyConfirmDialog(this,"允许下载安装应用,完成任务？\n[建议在WIFI下操作]", "确定", "我再想想", new MyBaseDialog.OnMyClickListener() {
					
					@Override
					public void onOk(View v) {
						download.start();
					}
					
					@Override
					public void onClose(View v) {
					}

					@Override
					public void onCancel(View v) {
					}
				}).show();
			}		
			break;
		}
	}

	void installApk(File file) {
		Uri uri = Uri.fromFile(file);
		Intent localIntent = new Intent(Intent.ACTION_VIEW);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		localIntent.setDataAndType(uri,
				"application/vnd.android.package-archive");
		startActivity(localIntent);
	}

	/**
	 * Deletes depth-first, stops at the first child that fails and returns false, and otherwise
	 * returns the result of deleting dir itself. It also works on a plain file.
	 */
	private boolean deleteDir(File dir) {
		if (dir.exists() && dir.isDirectory()) {
			String[] children = dir.list();
			// 递归删除目录中的子目录下
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		// 目录此时为空，可以删除
		return dir.delete();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// download is created in onCreate, so it is non-null here; its running flag is cleared
		// when the screen goes away.
		download.running = false;
	}
}
