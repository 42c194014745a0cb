/*
 * Binds a list of MessageSystemBean items into activity-notice rows for a ListView, reusing the
 * row view passed back as convertView. The owner calls setScrollState while the list scrolls, and
 * getView skips the thumbnail load whenever that flag is true, so images are fetched only for rows
 * bound while the list is idle. Tapping a row's detail text opens WebViewActivity with the item's
 * url and name as the "url" and "title" extras.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.activity.WebViewActivity;
import com.galtedor.ihulu.bean.MessageSystemBean;

import java.util.List;

public class ActivityNoticeAdapter extends BaseAdapter { 

    Context ctx;
    /**
     * Held as List<?>, and getItem casts each element to MessageSystemBean, so an element of any
     * other type throws ClassCastException when its row is bound.
     */
    List<?> datas;
    /**
     * True while the list is scrolling, and changed only from outside through setScrollState.
     */
    private boolean scrollState = false;
    
    public ActivityNoticeAdapter(Context ctx,List<?> datas){
        this.ctx = ctx;
        this.datas = datas;
    }
    
    public void setScrollState(boolean scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public MessageSystemBean getItem(int position) {
        return (MessageSystemBean) datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MessageSystemBean bean = getItem(position);
        if(convertView == null){
            convertView = View.inflate(ctx, R.layout.user_activitynotice_item, null);
        }
        LinearLayout ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
        TextView tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
        TextView tv_sub = (TextView) convertView.findViewById(R.id.tv_sub);
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        TextView tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
        ImageView iv_activity = (ImageView) convertView.findViewById(R.id.iv_activity);
        // images are only loaded while the list is not scrolling
        if (!scrollState) {
            // When the flag is true this call is skipped, so a recycled row keeps whatever image
            // it showed before until it is bound again while the list is idle.
            RequestUiHelper.setImage(ctx, iv_activity, bean.getThumb(),
                    MyApplication.getInstance().getBigImageOptions());
        }
        tv_tag.setText(bean.getCate_name());
        // The category name is still set, but the tag is hidden on every row.
        tv_tag.setVisibility(View.GONE);
        // A new listener is set on each bind and replaces the one from the row's previous item, so
        // a recycled row always opens its current bean.
        tv_detail.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ctx, WebViewActivity.class);
                intent.putExtra("url", bean.getUrl());
                intent.putExtra("title", bean.getName());
                ctx.startActivity(intent);
            }
        });
        
        tv_title.setText(bean.getName());
        tv_time.setText(bean.getTime());
        tv_sub.setText(bean.getDesc());
        // An empty or null description hides the subtitle. It is set back to VISIBLE otherwise,
        // because a recycled row may still be GONE from an earlier item.
        tv_sub.setVisibility(TextUtils.isEmpty(bean.getDesc()) ? View.GONE : View.VISIBLE);

        return convertView;
    }

}
