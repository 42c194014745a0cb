/*
 * Each row of this list is one image, loaded from its TopicBean's cover address through the shared
 * Universal Image Loader with the application's big-image options. Entries are cast to TopicBean
 * when they are read.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.TopicBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TopicAdapter extends BaseAdapter {

    private ImageLoader imageLoader;
    private List<?> list;
    Context ctx;

    public TopicAdapter(Context ctx, List<?> list) {
        this.ctx = ctx;
        this.list = list;
        // ImageLoader.getInstance returns the library's process-wide loader, not a new one per
        // adapter.
        this.imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {

        return list.size();

    }

    @Override
    public TopicBean getItem(int position) {
        return (TopicBean) list.get(position);
    }

    @Override
    public long getItemId(int position) {

        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        if (null == convertView) {
            convertView = View.inflate(ctx, R.layout.fragment_today_item, null);
        }

        // The inflated layout's root view is cast directly, so that root must be an ImageView or
        // binding throws ClassCastException.
        ImageView image = (ImageView) convertView;
    	
        imageLoader.displayImage(getItem(position).getCover(), image, MyApplication.getInstance().getBigImageOptions());
        return convertView;
    }

}
