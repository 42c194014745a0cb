/*
 * Feeds a list where each row shows a SpreadBean's thumbnail, category tag, name and profit, plus
 * three counts. The counts are the join, comment and like counts, each followed by the suffix 人.
 * The list is kept by reference, and each entry is cast to SpreadBean on access. Recycled rows are
 * reused and their fields set again on every bind. The thumbnail is loaded with the application's
 * small-image options.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtedor.ihulu.MyApplication;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.RequestUiHelper;
import com.galtedor.ihulu.bean.SpreadBean;
import com.galtedor.ihulu.util.DensityUtils;

import java.util.List;

/**
 * 
 * 每日任务
 *
 */
public class TodaySpreadListViewAdapter extends BaseAdapter {

    /**
     * Must contain only SpreadBean objects, since getItem casts each entry.
     */
    List<?> datas;
    Context ctx;

    public TodaySpreadListViewAdapter(Context ctx, List<?> datas) {
        this.ctx = ctx;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public SpreadBean getItem(int position) {
        return (SpreadBean) datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflated only when the list has no recycled row to hand back.
            convertView = View.inflate(ctx, R.layout.fragment_today_mission_list_item, null);
        }

        ImageView iv_icon = (ImageView) convertView.findViewById(R.id.imageView1);
        TextView tv_cate = (TextView) convertView.findViewById(R.id.tv_cate);
        TextView tv_name = (TextView) convertView.findViewById(R.id.textView1);
        TextView tv_profit = (TextView) convertView.findViewById(R.id.textView2);
        TextView tv_view = (TextView) convertView.findViewById(R.id.tv_view);
        TextView tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
        TextView tv_like = (TextView) convertView.findViewById(R.id.tv_like);

        SpreadBean data = getItem(position);

        // Uses the application's small-image options, unlike the grid adapter, which calls the
        // three-argument setImage.
        RequestUiHelper.setImage(ctx, iv_icon, data.getThumb(), MyApplication.getInstance().getSmallImageOptions());

        // Ids 1 to 6 pick the tag's background and colour. Any other id leaves whatever style the
        // recycled row already had.
        switch (data.getCid()) {
            case 1:
                tv_cate.setBackgroundResource(R.drawable.ad_cate_image);
                tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_image));
                break;
            case 2:
                tv_cate.setBackgroundResource(R.drawable.ad_cate_video);
                tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_video));
                break;
            case 3:
                tv_cate.setBackgroundResource(R.drawable.ad_cate_game);
                tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_game));
                break;
            case 4:
                tv_cate.setBackgroundResource(R.drawable.ad_cate_share);
                tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_share));
                break;
            case 5:
                tv_cate.setBackgroundResource(R.drawable.ad_cate_app);
                tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_app));
                break;
            case 6:
                tv_cate.setBackgroundResource(R.drawable.ad_cate_table);
                tv_cate.setTextColor(ctx.getResources().getColor(R.color.ad_cate_table));
                break;
        }

        tv_cate.setText(RequestUiHelper.createSizedSpan(data.getCateName(), 0.8f));
        // Padding values are in dp and are converted with dp2px, because setPadding expects
        // pixels.
        int dp5 = DensityUtils.dp2px(ctx, 5);
        int dp1 = DensityUtils.dp2px(ctx, 1);
        tv_cate.setPadding(dp5, dp1, dp5, dp1);
        tv_name.setText(data.getName());
        tv_profit.setText(RequestUiHelper.createPriceSpan(data.getProfit()));
        // Numbers are joined with the suffix by string concatenation, so a join count of 12 shows
        // as "12人".
        tv_view.setText(data.getJoinCount() + "人");
        tv_comment.setText(data.getCommentCount() + "人");
        tv_like.setText(data.getLikeCount() + "人");

        return convertView;
    }

}
