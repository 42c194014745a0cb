/*
 * Builds ViewPager banner pages from TopicBean items, loading each cover image into an inflated
 * ImageView. A tap on a page first hands the view, tagged with the topic id, to the optional
 * listener given to the constructor. It then always opens WebViewActivity on the topic's path with
 * a fixed title. Pages are created in instantiateItem and detached in destroyItem, with the page
 * view itself used as the key.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.activity.WebViewActivity;
import com.galtedor.ihulu.bean.TopicBean;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    Context ctx;
    List<TopicBean> list;
    List<View> aList = new ArrayList<View>();
    View.OnClickListener onClickListener;
    
    public BannerAdapter(Context ctx,List<TopicBean> list,View.OnClickListener clickListener){
        this.ctx = ctx;
        this.list = list;
        onClickListener = clickListener;
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        aList.remove(object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView iv = (ImageView) View.inflate(ctx, R.layout.banner_item, null);
        
        // An empty cover leaves the new ImageView without a loaded image. getCover must not return
        // null, since isEmpty is called on its result directly.
        if(!(list.get(position).getCover().isEmpty())){
            RequestUiHelper.setImage(ctx, iv, list.get(position).getCover(),
            		MyApplication.getInstance().getBigImageOptions());
        }
        
        container.addView(iv);
        aList.add(iv);
        iv.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                if(onClickListener!=null){
                    // The tag carries the topic id, so the outside listener can tell which banner
                    // was tapped from the view alone.
                    v.setTag(list.get(position).getId());
                    onClickListener.onClick(v);
                }
                
                TopicBean bean = list.get(position);
                Intent intent = new Intent(ctx, WebViewActivity.class);
                intent.putExtra("url", bean.getPath());
                intent.putExtra("title", "专题");
                ctx.startActivity(intent);
            }
        });
        return iv;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
