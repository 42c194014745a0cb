/*
 * Lets the user pick a search keyword, either by typing it and pressing the keyboard's search
 * action or by tapping an entry in the stored history for the given type. The chosen keyword is
 * added to that history with _putKeywordsLog. It is then returned as the "keywords" extra with
 * RESULT_OK.
 */
package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galtedor.ihulu.R;

public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener,
	TextView.OnEditorActionListener {
    EditText et1;
    ListView lv1;
    String[] keys;

    int type = 0;
    String keywords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.search);

	et1 = (EditText) findViewById(R.id.editText1);

	lv1 = (ListView) findViewById(R.id.listView1);
	lv1.setEmptyView(findViewById(R.id.empty));

	et1.setOnEditorActionListener(this);
	lv1.setOnItemClickListener(this);

	init();

    }

    void init() {
	bindFinishClickListener();
	setTitleText(R.string.search);
	type = getIntent().getIntExtra("type", 0);

	keywords = getIntent().getStringExtra("keywords");
	et1.setText(keywords);

	keys = _getKeywordsLog(type);

	lv1.setAdapter(new ArrayAdapter<>(this, R.layout.region_choice_item, keys));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	// The list has no header or footer, so position indexes keys directly.
	keywords = keys[position];
	close();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	if (actionId == EditorInfo.IME_ACTION_SEARCH) {
	    keywords = et1.getText().toString();
	    // Empty input shows a toast and keeps the screen open. The action is consumed either way.
	    if (keywords == null || keywords.isEmpty()) {
		_showToast("请输入搜索关键词");
	    } else {
		close();
	    }
	    return true;
	}
	return false;
    }

    void close() {
	// Logged under the same type whose history was shown, so the next opening lists it.
	_putKeywordsLog(keywords, type);

	Intent i = new Intent();
	i.putExtra("keywords", keywords);

	setResult(RESULT_OK, i);
	finish();
    }
}
