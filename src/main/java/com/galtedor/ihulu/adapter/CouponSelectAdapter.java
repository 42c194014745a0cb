/*
 * Lists CouponSelectBean items for picking a coupon. Each row shows a radio button set from the
 * bean's checked flag, the coupon name and its validity period. Status 0 prints the text in dark
 * grey, and any other status uses a very light grey so the row looks faded.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.CouponSelectBean;

import java.util.List;

public class CouponSelectAdapter extends BaseAdapter {

    Context ctx;
    List<CouponSelectBean> data;
    
    public CouponSelectAdapter(Context ctx,List<CouponSelectBean> data){
        this.ctx = ctx;
        this.data = data;
    }
    
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CouponSelectBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = View.inflate(ctx, R.layout.coupon_item, null);
        }
        RadioButton rb_select = (RadioButton) convertView.findViewById(R.id.rb_select);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        
        CouponSelectBean bean = getItem(position);
        // The checked state is reset from the bean on every bind, so a change of selection has to
        // be made on the beans and then the rows rebound.
        rb_select.setChecked(bean.isChecked());
        tv_name.setText(bean.getName());
        tv_time.setText("有效期：" + bean.getStartTime() + "-" + bean.getEndTime());
        // Both colours are set in each branch, so a recycled row never keeps the colours of the
        // coupon it showed before.
        if(bean.getStatus() == 0){
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_time.setTextColor(Color.parseColor("#333333"));
        } else {
            tv_name.setTextColor(Color.parseColor("#efefef"));
            tv_time.setTextColor(Color.parseColor("#efefef"));
        }
        
        return convertView;
    }

}
