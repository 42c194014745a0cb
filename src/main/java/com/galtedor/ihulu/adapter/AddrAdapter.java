/*
 * Shows AddrBean addresses as rows with a default radio button, consignee, mobile number and a
 * combined region-and-address line. The radio state comes only from each bean's isChecked, so
 * changing the selection means updating the beans and then rebinding the rows.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.AddrBean;

import java.util.List;

public class AddrAdapter extends BaseAdapter {

    Context ctx;
    List<AddrBean> data;
    
    public AddrAdapter(Context ctx,List<AddrBean> data){
        this.ctx = ctx;
        this.data = data;
    }
    
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public AddrBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = View.inflate(ctx, R.layout.addr_item, null);
        }
        RadioButton rbDef = (RadioButton) convertView.findViewById(R.id.rb_def);
        TextView tvConsignee = (TextView) convertView.findViewById(R.id.tv_consignee);
        TextView tvMobile = (TextView) convertView.findViewById(R.id.tv_mobile);
        TextView tvRegion = (TextView) convertView.findViewById(R.id.tv_region);
        AddrBean bean = getItem(position);
        // Set on every bind so a recycled row never keeps the check state of the address it showed
        // before.
        rbDef.setChecked(bean.isChecked());
        tvConsignee.setText(bean.getConsignee());
        tvMobile.setText(bean.getMobile());
        // Region and address are joined with one space, e.g. region "A" and addr "B" give "A B". A
        // null part is printed as the text null by string concatenation.
        tvRegion.setText(bean.getRegion()+" "+bean.getAddr());        
        return convertView;
    }

}
