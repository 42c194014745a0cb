/*
 * Shares a link, title and description to WeChat chat, WeChat Moments, QQ or SMS through
 * ShareUtil. Each value comes from an intent extra when present, and from a string resource
 * otherwise. The URL is then appended to the description, so every channel receives it. The WeChat
 * and QQ options first check with scanAppInstall that the target package is installed and show a
 * toast if it is not. SMS has no such check.
 */
package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.util.ShareUtil;

import java.io.File;
import java.util.ArrayList;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    TextView tv_weixin, tv_pengyou, tv_qq, tv_sms;

    String   url, title, desc, image;
    Intent   data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.share);
	bindFinishClickListener(findViewById(R.id.view1));

	tv_weixin = (TextView) findViewById(R.id.tv_weixin);
	tv_pengyou = (TextView) findViewById(R.id.tv_pengyou);
	tv_qq = (TextView) findViewById(R.id.tv_qq);
	tv_sms = (TextView) findViewById(R.id.tv_sms);

	tv_weixin.setOnClickListener(this);
	tv_pengyou.setOnClickListener(this);
	tv_qq.setOnClickListener(this);
	tv_sms.setOnClickListener(this);

	data = getIntent();
	// hasExtra is used so that a default string only applies when the key is absent.
	url = data.hasExtra("url") ? data.getStringExtra("url") : getResources().getString(R.string.share_url);
	title = data.hasExtra("title") ? data.getStringExtra("title") : getResources().getString(R.string.share_title);
	desc = data.hasExtra("desc") ? data.getStringExtra("desc") : getResources().getString(R.string.share_content);
	// desc always ends with a space and the url, whichever source supplied each part.
	desc += " " + url;

    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.tv_weixin:
	    if (scanAppInstall("com.tencent.mm")) {

		ShareUtil.shareToWeixin(this, title, desc);
		_showToast("正在打开微信...");
	    } else {
		_showToast("尚未安装微信...");
	    }

	    break;
	case R.id.tv_pengyou:

	    if (scanAppInstall("com.tencent.mm")) {
		// With an "image" extra, that single path is shared. Otherwise the bundled share_logo
		// bitmap is inserted into the media store to obtain a content Uri, which adds a new image
		// there on each tap.
		if (data.hasExtra("image")) {
		    ShareUtil.shareImagesToTimeline(this, desc, new String[] { data.getStringExtra("image") }, 0, new File[1]);

		} else {
		    Bitmap b = ((BitmapDrawable) getResources().getDrawable(R.drawable.share_logo)).getBitmap();
		    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), b, null, null));

		    ArrayList<Uri> image = new ArrayList<Uri>();
		    image.add(uri);
		    ShareUtil.shareUrisToTimeline(this, desc, image);
		}

		_showToast("正在打开微信...");
	    } else {
		_showToast("尚未安装微信...");
	    }

	    break;
	case R.id.tv_qq:
	    if (scanAppInstall("com.tencent.mobileqq")) {
		ShareUtil.shareToQQ(this, title, desc);
		_showToast("正在打开QQ...");
	    } else {
		_showToast("尚未安装QQ...");
	    }

	    break;
	case R.id.tv_sms:
	    // 不包含图片
	    ShareUtil.shareBySms(this, desc);

	    break;

	default:
	    break;
	}
    }

}
