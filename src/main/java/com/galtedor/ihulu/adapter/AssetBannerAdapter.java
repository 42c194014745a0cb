/*
 * Supplies ViewPager pages, one per map in the list, each showing the map's "name" and "val"
 * strings in an inflated asset item. instantiateItem inflates and attaches a fresh page every
 * time, and destroyItem detaches it. The pager pairs the two through isViewFromObject, which works
 * because the key returned for each page is the page view itself.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtedor.ihulu.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AssetBannerAdapter extends PagerAdapter {

    Context ctx;
    /**
     * Each map is read only through the keys "name" and "val".
     */
    List<Map<String, String>> list;
    List<View> aList = new ArrayList<View>();
    
    public AssetBannerAdapter(Context ctx,List<Map<String, String>> list){
        this.ctx = ctx;
        this.list = list;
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
    public Object instantiateItem(ViewGroup container, int position) {
        Map<String, String> map = list.get(position);
        View v = View.inflate(ctx, R.layout.user_asset_item, null);
        TextView tvName = (TextView) v.findViewById(R.id.tv_name);
        TextView tvVal = (TextView) v.findViewById(R.id.tv_val);
        
        tvName.setText(map.get("name"));
        tvVal.setText(map.get("val"));
        
        container.addView(v);
        // aList holds one entry per live page; destroyItem removes it again.
        aList.add(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
