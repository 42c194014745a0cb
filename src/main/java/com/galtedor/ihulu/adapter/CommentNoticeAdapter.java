/*
 * Binds MessageSystemBean items into comment-notice rows whose middle part is rebuilt on every
 * bind. An item with a reply gets an inflated block showing its content and the reply, and tapping
 * its detail text opens WebViewActivity on the item's url. An item without a reply shows only its
 * ym message content, if any, and a tap calls openCustomService on the hosting
 * CommentNoticeActivity. The Context must therefore be that activity, since the no-reply branch
 * casts ctx to it.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.activity.WebViewActivity;
import com.galtedor.ihulu.activity.user.CommentNoticeActivity;
import com.galtedor.ihulu.bean.MessageSystemBean;

import java.util.List;

public class CommentNoticeAdapter extends BaseAdapter { 
    Context ctx;
    List<?> datas;
    
    public CommentNoticeAdapter(Context ctx,List<?> datas){
        this.ctx = ctx;
        this.datas = datas;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final MessageSystemBean bean = getItem(position);
        if(convertView == null){
            convertView = View.inflate(ctx, R.layout.user_systemnotice_item, null);
        }

        LinearLayout ll_content = (LinearLayout) convertView.findViewById(R.id.ll_content);
        // Cleared first because convertView may be a recycled row that still holds blocks added
        // for an earlier item. Without this, blocks would pile up each time the row is reused.
        ll_content.removeAllViews();
        TextView tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
        TextView tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        TextView tv_detail = (TextView) convertView.findViewById(R.id.tv_detail);
        tv_detail.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The same reply test as the binding below decides what a tap does, so each row's
                // click action matches what it displays.
                if(!TextUtils.isEmpty(bean.getReply())){
                    openWebViewActivity(bean.getUrl(),bean.getName());
                } else {
                    ((CommentNoticeActivity)ctx).openCustomService(((CommentNoticeActivity)ctx).getUID());
                }
            }
        });
        
        tv_tag.setVisibility(View.GONE);
        tv_title.setText(bean.getName());
        tv_time.setText(bean.getTime());
        
        if(!TextUtils.isEmpty(bean.getReply())){
            LinearLayout ll_center = (LinearLayout) convertView.findViewById(R.id.ll_center);
            View view = View.inflate(ctx, R.layout.message_center_content, null);
            LinearLayout ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
            TextView tv_key = (TextView) view.findViewById(R.id.tv_content);
            TextView tv_value = (TextView) view.findViewById(R.id.tv_reply);
            
            tv_key.setText(bean.getContent());
            tv_value.setText(bean.getReply());
            ll_comment.setVisibility(View.VISIBLE);
            ll_content.addView(view);
        } else {
            // For an item without a reply, getYmMessgae must return an object, since getContent is
            // called on it directly. Empty content adds nothing and leaves ll_content empty.
            if(!TextUtils.isEmpty(bean.getYmMessgae().getContent())){
                View contentView = View.inflate(ctx, R.layout.message_content_descrip, null);
                TextView keyTextView = (TextView) contentView.findViewById(R.id.tv_key);
                TextView valueTextView = (TextView) contentView.findViewById(R.id.tv_value);
                // Only the value line is shown here, because the key label is hidden.
                keyTextView.setVisibility(View.GONE);
                valueTextView.setText(bean.getYmMessgae().getContent());
                ll_content.addView(contentView);
            }
        }
        
        return convertView;
    }

    /**
     * Launcher for the reply case, passing the url and title as extras to WebViewActivity.
     */
    protected void openWebViewActivity(String url,String title) {
        Intent intent = new Intent(ctx, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ctx.startActivity(intent);
    }

}
