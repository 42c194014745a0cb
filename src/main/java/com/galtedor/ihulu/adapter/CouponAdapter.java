/*
 * Renders CouponBean items as coupon cards. For each row, types 1 to 4 pick the badge background,
 * badge label, amount colour and headline wording. Status -1 or 1 can then override the background
 * and colours and add a corner tag image. The headline is one SpannableString in which the amount
 * is enlarged and coloured and the rest keeps a base text colour.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.CouponBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CouponAdapter extends BaseAdapter {

    Context ctx;
    List<?> datas;
    
    public CouponAdapter(Context ctx,List<?> datas){
        this.ctx = ctx;
        this.datas = datas;
    }
    
    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CouponBean getItem(int position) {
        return (CouponBean) datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = View.inflate(ctx, R.layout.user_coupon_item, null);
        }
        View v_head = convertView.findViewById(R.id.v_head);
        View v_padding = convertView.findViewById(R.id.v_padding);
        ImageView iv_thumb = (ImageView) convertView.findViewById(R.id.iv_thumb);
        ImageView iv_tag = (ImageView) convertView.findViewById(R.id.iv_tag);
        TextView tv_type = (TextView) convertView.findViewById(R.id.tv_type);
        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        TextView tv_store = (TextView) convertView.findViewById(R.id.tv_store);
        TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
        
        // The top spacing views appear only above the first card.
        v_head.setVisibility(position==0 ? View.VISIBLE : View.GONE);
        v_padding.setVisibility(position==0 ? View.VISIBLE : View.GONE);
        
        CouponBean bean = getItem(position);
        // These defaults match type 1 and stay in effect for any type or status value not matched
        // by the switches below.
        int int_type_bg = R.drawable.coupon_type_1;
        int int_type_name = R.string.coupon_type_1;
        int int_name_color = Color.parseColor("#fb6e52");
        int int_numbers_color = Color.parseColor("#333333");
        int int_span_id = 0;
        // Strips ".00" from the amount, e.g. "50.00" becomes "50", while "12.50" is kept as it is.
        String value = bean.getMoney().replace(".00", "");
        String result = value + "元 " + bean.getName();
        // int_span_id is where the amount starts inside result. It is 0 when result begins with
        // the amount, and 2 for type 3 because the two-character prefix 价值 comes first. E.g. type
        // 3 with money "50.00" and name "X" gives "价值50元 X", with the amount at index 2 up to but
        // not including 4.
        switch(bean.getType()){
        case 1:
            int_type_bg = R.drawable.coupon_type_1;
            int_type_name = R.string.coupon_type_1;
            int_name_color = Color.parseColor("#fb6e52");
            result = value + "元 " + bean.getName();
            int_span_id = 0;
            break;
        case 2:
            int_type_bg = R.drawable.coupon_type_2;
            int_type_name = R.string.coupon_type_2;
            int_name_color = Color.parseColor("#97ce5c");
            result = value + "元 " + bean.getName();
            int_span_id = 0;
            break;
        case 3:
            int_type_bg = R.drawable.coupon_type_3;
            int_type_name = R.string.coupon_type_3;
            int_name_color = Color.parseColor("#4fc0ea");
            result = "价值"+value+"元 "+bean.getName();
            int_span_id = 2;
            break;
        case 4:
            int_type_bg = R.drawable.coupon_type_4;
            int_type_name = R.string.coupon_type_4;
            int_name_color = Color.parseColor("#ac92ed");
            result = value+" "+bean.getName();
            int_span_id = 0;
            break;
        }
        
        int int_tag = 0;
        
        // Status -1 and 1 each set their own background and tag and grey out both colours. Status
        // 0 and any other value keep the type's background and add no tag.
        switch(bean.getStatus()){
        case -1:
            int_type_bg = R.drawable.coupon_disable_bg;
            int_tag = R.drawable.coupon_disable_tag;
            int_name_color = Color.parseColor("#bababa");
            int_numbers_color = Color.parseColor("#bababa");
            break;
        case 0:
            int_numbers_color = Color.parseColor("#333333");
            break;
        case 1:
            int_type_bg = R.drawable.coupon_used_bg;
            int_tag = R.drawable.coupon_used_tag;
            int_name_color = Color.parseColor("#bababa");
            int_numbers_color = Color.parseColor("#bababa");
            break;
        }

        tv_type.setText(int_type_name);
        tv_type.setBackgroundResource(int_type_bg);
        // A zero tag hides the corner image, so a recycled row does not keep an earlier coupon's
        // tag.
        if(int_tag==0){
            iv_tag.setVisibility(View.GONE);
        } else {
            iv_tag.setImageResource(int_tag);
            iv_tag.setVisibility(View.VISIBLE);
        }
        SpannableString spanString = new SpannableString(result);
        // The amount is enlarged 1.8 times. The name colour covers the amount plus one more
        // character (元, or the space for type 4) and overlaps the base colour, which spans the
        // whole text. E.g. with "50元 X" the size span covers 0 to 2 and the name colour covers 0
        // to 3.
        spanString.setSpan(new RelativeSizeSpan(1.8f), int_span_id, int_span_id+value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(int_numbers_color), 0, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(int_name_color), int_span_id, int_span_id+value.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_name.setText(spanString);
        
        ImageLoader.getInstance().displayImage(bean.getThumb(), iv_thumb, MyApplication.getInstance().getAvatarImageOptions(40));
        tv_store.setText(bean.getStore());
        // The validity period is the start and end times joined by a hyphen.
        tv_time.setText(bean.getStartTime()+"-"+bean.getEndTime());
        
        return convertView;
    }

}
