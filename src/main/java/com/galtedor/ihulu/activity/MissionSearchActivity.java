/*
 * Lets the user build a mission search from a keyword, a cycle chosen among six radio buttons, a
 * 0/1 "can" checkbox and a category loaded from the server. Starting values come from intent
 * extras. Each control writes its choice into the fields cycle, can and cid. The search button
 * forwards these fields to MissionSearchListActivity and also sets them as this screen's result.
 */
package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galtedor.ihulu.Api;
import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.TagBean;
import com.galtedor.ihulu.util.GsonHelper;
import com.loopj.android.http.TextHttpResponseHandler;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class MissionSearchActivity extends BaseActivity implements View.OnClickListener,
	CompoundButton.OnCheckedChangeListener {

    EditText    et_search;
    Button      btn_cancel;
    Button      btn_search;

    RadioGroup  rg_cate;

    RadioButton rb_cycle_0;
    RadioButton rb_cycle_1;
    RadioButton rb_cycle_2;
    RadioButton rb_cycle_3;
    RadioButton rb_cycle_4;
    RadioButton rb_cycle_5;
    /**
     * An index into this array is the cycle value, so the button order must match the cycle
     * numbering 0..5.
     */
    RadioButton rb_cycle[];

    CheckBox    cb_can;

    /**
     * cycle is the index into rb_cycle, can is 1 when the box is checked and 0 otherwise, and cid
     * is the id of the chosen TagBean.
     */
    int         cycle;
    int         can;
    String      keywords;
    int         cid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.mission_search);

	et_search = (EditText) findViewById(R.id.et_search);

	btn_cancel = (Button) findViewById(R.id.btn_cancel);
	btn_search = (Button) findViewById(R.id.btn_search);

	rg_cate = (RadioGroup) findViewById(R.id.rg_cate);

	rb_cycle_0 = (RadioButton) findViewById(R.id.rb_cycle_0);
	rb_cycle_1 = (RadioButton) findViewById(R.id.rb_cycle_1);
	rb_cycle_2 = (RadioButton) findViewById(R.id.rb_cycle_2);
	rb_cycle_3 = (RadioButton) findViewById(R.id.rb_cycle_3);
	rb_cycle_4 = (RadioButton) findViewById(R.id.rb_cycle_4);
	rb_cycle_5 = (RadioButton) findViewById(R.id.rb_cycle_5);
	rb_cycle = new RadioButton[] { rb_cycle_0, rb_cycle_1, rb_cycle_2, rb_cycle_3, rb_cycle_4, rb_cycle_5 };

	cb_can = (CheckBox) findViewById(R.id.cb_can);

	btn_cancel.setOnClickListener(this);
	btn_search.setOnClickListener(this);

	rb_cycle_0.setOnClickListener(this);
	rb_cycle_1.setOnClickListener(this);
	rb_cycle_2.setOnClickListener(this);
	rb_cycle_3.setOnClickListener(this);
	rb_cycle_4.setOnClickListener(this);
	rb_cycle_5.setOnClickListener(this);

	cb_can.setOnCheckedChangeListener(this);

	keywords = getIntent().getStringExtra("keywords");
	// The extra must lie in 0..5, or rb_cycle[cycle] below throws ArrayIndexOutOfBoundsException.
	cycle = getIntent().getIntExtra("cycle", 0);

	can = getIntent().getIntExtra("can", 0);
	cid = getIntent().getIntExtra("cid", 0);

	et_search.setText(keywords);
	restoreRadioButton(rb_cycle[cycle].getId());

	// Only the value 1 checks the box; any other value leaves it unchecked.
	cb_can.setChecked(can == 1 ? true : false);

	// Categories arrive asynchronously, so the incoming cid is only applied once initMissionCate
	// runs.
	requestMissionCateApi();
    }

    @Override
    public void onClick(View v) {
	Intent i = null;
	switch (v.getId()) {
	case R.id.btn_search:
	    keywords = et_search.getText().toString();
	    // The search button opens the list and sets RESULT_OK with the same intent, but does not
	    // finish this screen.
	    i = new Intent(this, MissionSearchListActivity.class);
	    i.putExtra("keywords", keywords);
	    i.putExtra("cycle", cycle);
	    i.putExtra("can", can);
	    i.putExtra("cid", cid);
	    startActivity(i);
	    setResult(RESULT_OK, i);

	    break;

	case R.id.btn_cancel:
	    finish();
	    break;

	default:
	    // Apart from the two buttons, only the six cycle buttons use this listener, so every other
	    // click is a cycle choice.
	    restoreRadioButton(v.getId());
	    break;
	}

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	can = isChecked ? 1 : 0;

    }

    /**
     * Checks the button whose id matches, clears the others and stores the matching index in
     * cycle; for example, rb_cycle_3 sets cycle to 3. If no id matches, every button is cleared
     * and cycle keeps its value.
     */
    void restoreRadioButton(int id) {
	int index = 0;

	for (RadioButton rb : rb_cycle) {
	    if (rb.getId() == id) {
		rb.setChecked(true);

		cycle = index;

	    } else {
		rb.setChecked(false);

	    }

	    index++;
	}
    }

    void requestMissionCateApi() {
	JSONObject params = new JSONObject();

	_postString(Api.MISSION_CATE.toString(), params, new TextHttpResponseHandler() {

	    @Override
	    public void onSuccess(int code, Header[] headers, String res) {
		List<TagBean> tagList = GsonHelper.parseListWithType(res, new TypeToken<List<TagBean>>() {
		}.getType());

		initMissionCate(tagList);
	    }

	    @Override
	    public void onFailure(int code, Header[] headers, String res, Throwable throwable) {

	    }
	});
    }

    void initMissionCate(final List<TagBean> tagList) {
	// The layout params are copied from the first existing child before the group is cleared, so
	// the layout must supply at least one child in rg_cate.
	RadioGroup.LayoutParams p = (RadioGroup.LayoutParams) rg_cate.getChildAt(0).getLayoutParams();

	int cidIndex = 0;

	rg_cate.removeAllViews();

	for (TagBean bean : tagList) {
	    RadioButton rb = (RadioButton) View.inflate(this, R.layout.mission_search_cate_item, null);
	    rb.setText(bean.getTag());

	    rg_cate.addView(rb, p);

	    // The view id is read after addView. If no tag's id equals cid, 0 is what gets passed to
	    // check().
	    if (cid == bean.getId()) {
		cidIndex = rb.getId();
	    }
	}

	rg_cate.check(cidIndex);

	// Registered after check(), so the initial selection does not go through this listener.
	rg_cate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

	    @Override
	    public void onCheckedChanged(RadioGroup group, int checkedId) {

		// A child's position doubles as its tagList index, which holds only while the children are
		// exactly the tags, added in list order.
		for (int i = 0; i < group.getChildCount(); i++) {

		    if (group.getChildAt(i).getId() == checkedId) {
			cid = tagList.get(i).getId();

			break;
		    }

		}

	    }
	});
    }
}
