/*
 * Feeds an ExpandableListView with a monthly bill. Each group is a Map holding the month's totals
 * and a "list" of entry maps that become its children. Group rows show month, description, income,
 * outcome and balance. Child rows show date, remark and amount, and the date is printed only where
 * it differs from the entry just above in the same group. Views are tagged "group" or "child", and
 * group views also get their group position as view id, so code handling the list can tell the two
 * kinds apart.
 */
package com.galtedor.ihulu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.galtedor.ihulu.R;

import java.util.List;
import java.util.Map;

public class BillAdapter extends BaseExpandableListAdapter {

    Context ctx;
    /**
     * Each element must be a Map<String, Object> whose "list" value is a List of child maps.
     * getGroup, getChildrenCount and getChild cast to these shapes.
     */
    List<?> data;
    
    public BillAdapter(Context ctx , List<?> data){
        this.ctx = ctx;
        this.data = data;
    }
    
    @Override
    public int getGroupCount() {
        return data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return ((List<?>)getGroup(groupPosition).get("list")).size();
    }

    @Override
    public Map<String, Object> getGroup(int groupPosition) {
        return (Map<String, Object>) data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ((List<?>)getGroup(groupPosition).get("list")).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = View.inflate(ctx, R.layout.user_bill_group, null);
        }
        TextView tv_month = (TextView) convertView.findViewById(R.id.tv_month);
        TextView tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
        TextView tv_income = (TextView) convertView.findViewById(R.id.tv_income);
        TextView tv_outcome = (TextView) convertView.findViewById(R.id.tv_outcome);
        TextView tv_balance = (TextView) convertView.findViewById(R.id.tv_balance);
        
        // A missing key makes toString throw NullPointerException, which is caught so the row is
        // still returned. Fields set before the missing key show the new text, and later ones keep
        // whatever a recycled view showed.
        try{
            Map<String, Object> map = getGroup(groupPosition);
            tv_month.setText(map.get("name").toString() + "月");
            tv_desc.setText(map.get("desc").toString());
            tv_income.setText("收 " + map.get("income").toString());
            tv_outcome.setText("支 " + map.get("outcome").toString());
            tv_balance.setText(map.get("balance").toString());
        }catch(NullPointerException e){
            
        }
        // The view id is replaced by the group position, e.g. the third month gets id 2.
        convertView.setId(groupPosition);
        convertView.setTag("group");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = View.inflate(ctx, R.layout.user_bill_item, null);
        }
        TextView tv_date = (TextView) convertView.findViewById(R.id.tv_date);
        TextView tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
        TextView tv_money = (TextView) convertView.findViewById(R.id.tv_money);
        View v_line = (View) convertView.findViewById(R.id.v_line);
        
        Map<String, Object> map = (Map<String, Object>) getChild(groupPosition, childPosition);
        tv_remark.setText((CharSequence) map.get("remark"));
        tv_money.setText((CharSequence) map.get("money"));
        
        // The divider line is hidden above the first entry of each group.
        v_line.setVisibility(childPosition==0 ? View.GONE : View.VISIBLE);
        
        // the date is only shown on the first entry of each day
        if(childPosition>0){
            Map<String, Object> tempMap = (Map<String, Object>) getChild(groupPosition, childPosition - 1);
            String str_preTime = (String) tempMap.get("insert_time");
            String str_nextTime = (String) map.get("insert_time");
            // Compares insert_time with the entry just above. If two entries share the same
            // insert_time, only the first shows the date, and the second gets empty text so a
            // recycled view does not show an old date.
            if(!str_preTime.equals(str_nextTime)){
                tv_date.setText((String) map.get("insert_time") + "\n" + (String) map.get("week_time"));
            } else {
                tv_date.setText("");
            }
        }else{
            tv_date.setText((String) map.get("insert_time") + "\n" + (String) map.get("week_time"));
        }
        
        String str_money = (String) map.get("money");
        int intId = 0;
        // Amounts starting with a minus sign use bill_green and all others use bill_red, e.g.
        // "-20.00" is green and "35.00" is red. money must be a non-null String for the cast and
        // startsWith to work.
        if(str_money.startsWith("-")){
            intId = R.color.bill_green;
        }else{
            intId = R.color.bill_red;
        }
        tv_money.setTextColor(ctx.getResources().getColor(intId));
        convertView.setTag("child");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
