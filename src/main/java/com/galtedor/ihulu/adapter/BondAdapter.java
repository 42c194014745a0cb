/*
 * Lists BondBean items as rows showing name, claim time, the bond amount formatted by
 * RequestUiHelper.createPriceSpan, and task progress shown as process over cycle.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.BondBean;

import java.util.List;

public class BondAdapter extends BaseAdapter {

    Context ctx;
    List<BondBean> data;
    
    public BondAdapter(Context ctx,List<BondBean> data){
        this.ctx = ctx;
        this.data = data;
    }
    
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public BondBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = View.inflate(ctx, R.layout.user_bond_item, null);
        }
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        TextView tv_bond = (TextView) convertView.findViewById(R.id.tv_bond);
        TextView tv_cycle = (TextView) convertView.findViewById(R.id.tv_cycle);
        
        BondBean bean = getItem(position);
        tv_name.setText(bean.getName());
        // The fixed prefix labels this as the time the bond was claimed.
        tv_time.setText("领取时间：" + bean.getTime());
        // The price span comes from a shared helper, so the amount is formatted the same way as in
        // other places that call it.
        tv_bond.setText(RequestUiHelper.createPriceSpan(bean.getBond()));
        // Progress reads as done over total, e.g. process 3 and cycle 7 show 任务进度：3/7.
        tv_cycle.setText("任务进度：" + bean.getProcess() + "/" + bean.getCycle());
        
        return convertView;
    }

}
