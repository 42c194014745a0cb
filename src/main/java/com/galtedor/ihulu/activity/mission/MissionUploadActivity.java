/*
 * Lets the user pick a screenshot for a mission and upload it. The first press on the thumbnail or
 * the action button opens UploadActivity with request code 0. The returned image is compressed
 * into a fixed cache file and previewed. isUploaded then switches the button from picking to
 * calling requestUploadImageApi with the mission id and that file path.
 */
package com.galtedor.ihulu.activity.mission;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.user.UploadActivity;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.util.BitmapUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class MissionUploadActivity extends MissionBaseActivity implements View.OnClickListener {

  ImageView iv_thumb;
  TextView tv_title;
  Button btn_action;
  String images;
  SpreadBean bean;
  boolean isUploaded;
  String path;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mission_upload);
    tv_title = (TextView) findViewById(R.id.tv_title);
    iv_thumb = (ImageView) findViewById(R.id.iv_thumb);
    btn_action = (Button) findViewById(R.id.btn_action);
    bean = (SpreadBean) getIntent().getSerializableExtra("spread");
    // Before a pick, the thumbnail shows the first entry of the bean's src array, so that array
    // needs at least one element.
    ImageLoader.getInstance().displayImage(bean.getSrc()[0], iv_thumb);
    iv_thumb.setOnClickListener(this);
    btn_action.setOnClickListener(this);
    btn_action.setText("选择截图");
    bindFinishClickListener();
    setTitleText(R.string.mission_todo);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
    case 0:
      if (resultCode == RESULT_OK) {
        _showLoading();
        // Every pick overwrites the same tmp.jpg in the external cache, so path always names the
        // latest chosen image.
        path = getExternalCacheDir() + "/tmp.jpg";
        BitmapUtil.saveBitmap(BitmapUtil.compressBitmap(BitmapUtil.decodeFile(data.getStringExtra("path")), 100),
            new File(path));
        Drawable drawable = Drawable.createFromPath(path);
        iv_thumb.setImageDrawable(drawable);
        tv_title.setText("请核对您要上传的截图\n(如果上传图片不符合标准则无法获得奖励)");
        // From here the action button uploads instead of opening the picker, while tapping the
        // thumbnail still lets the user choose another image.
        isUploaded = true;
        btn_action.setText("确认上传");
        _dismissLoading();
      }
      break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.iv_thumb:
      Intent intent = new Intent(this, UploadActivity.class);
      intent.putExtra("type", 1);
      intent.putExtra("scale", false);
      startActivityForResult(intent, 0);
      break;
    case R.id.btn_action:
      if (isUploaded) requestUploadImageApi(bean.getMid(), path);
      else {
        intent = new Intent(this, UploadActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("scale", false);
        startActivityForResult(intent, 0);
      }
      break;
    }
  }
}
