/*
 * Shows the bank cards passed in as JSON by the withdrawal screen and returns the one the user
 * taps. initListView parses the json extra into CardBean items for WithDrawCardAdapter.
 * onItemClick puts the chosen item in the cardBean extra, sets RESULT_OK and closes.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.adapter.WithDrawCardAdapter;
import com.galtedor.ihulu.bean.CardBean;
import com.galtedor.ihulu.util.GsonHelper;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class WithDrawCardActivity extends UserActivity implements AdapterView.OnItemClickListener {
    ListView lv1;
    WithDrawCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_withdraw_card);
        initListView();
    }

    /**
     * No request is made here; the list comes only from the caller's json extra.
     */
    void initListView() {
        String json = getIntent().getStringExtra("json");
        List<CardBean> list = GsonHelper.parseListWithType(json, new TypeToken<List<CardBean>>() {
        }.getType());

        lv1 = (ListView) findViewById(R.id.listView1);
        adapter = new WithDrawCardAdapter(this, list);
        lv1.setAdapter(adapter);
        lv1.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent();
        // The item is taken from the adapter, so it matches the row at the tapped position.
        CardBean card = (CardBean) parent.getAdapter().getItem(position);
        it.putExtra("cardBean", card);
        setResult(RESULT_OK, it);
        finish();
    }

}
