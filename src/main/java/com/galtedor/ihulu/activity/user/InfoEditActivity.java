/*
 * Edits a single field of the in-memory user bean. The field is chosen by the "id" extra, which
 * names a table row: tableRow1 is the nickname and tableRow2 is the sex. initView makes only the
 * matching row visible and fills it from the bean. Save checks the nickname length, writes the
 * value to the application's user bean and returns RESULT_OK. An invalid nickname shows a toast
 * and keeps the screen open.
 */
package com.galtedor.ihulu.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.bean.UserBean;

public class InfoEditActivity extends UserActivity implements View.OnClickListener {
	
	LinearLayout nicknameRow;
	LinearLayout sexRow;
	
	EditText nicknameInput;
	
	RadioGroup sexGroup;
	RadioButton maleButton;
	RadioButton femaleButton;
	
	Button saveButton;
	
	String nickname;
	String sexLabel;
	private UserBean user;
	/**
	 * Any id other than the two rows shows neither row, and save then just returns RESULT_OK.
	 */
	private int rowId;
	private int sexValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_setting_info_edit);
		
		nicknameRow = (LinearLayout) findViewById(R.id.linearLayout1);
		sexRow = (LinearLayout) findViewById(R.id.linearLayout2);
		nicknameInput = (EditText) findViewById(R.id.editText1);
		sexGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		maleButton = (RadioButton) findViewById(R.id.radioButton1);
		femaleButton = (RadioButton) findViewById(R.id.radioButton2);
		saveButton = (Button) findViewById(R.id.button1);
		
		saveButton.setOnClickListener(this);
		initView();
	}

	@Override
	public void onClick(View v) {
		boolean invaild = false;
		switch(v.getId()) {
		case R.id.button1:
			nickname = nicknameInput.getText().toString();
			// 1 when male is checked. Anything else, including nothing checked, gives 2.
			sexValue = sexGroup.getCheckedRadioButtonId() == R.id.radioButton1 ? 1 : 2;
			// Shadows the field. Both come from getUserBean.
			UserBean user = myApplication.getUserBean();
			switch (rowId) {
			case R.id.tableRow1:
				// Counts UTF-16 chars with no trimming. Example: "a" is rejected, while "ab" and
				// two spaces both pass.
				if (nickname.length() < 2) {
					_showToast("昵称长度不能少于两位");
					invaild = true;
				} else {
					user.setNickname(nickname);
				}
				break;
			case R.id.tableRow2:
				user.setSex(sexValue);
				break;
			}
			if (!invaild) {
				// Reached for every row id unless the nickname check failed.
				setResult(RESULT_OK);
				finish();
			}
			break;
		}
	}
	
	void initView() {
		bindFinishClickListener();
		setTitleText(R.string.set_edit);
		Intent intent = getIntent();
		rowId = intent.getIntExtra("id", 0);
		user = myApplication.getUserBean();
		switch (rowId) {
		case R.id.tableRow1:
			nicknameRow.setVisibility(View.VISIBLE);
			nicknameInput.setText(user.getNickname());
			break;
		case R.id.tableRow2:
			sexRow.setVisibility(View.VISIBLE);
			// A stored value other than 1 or 2 leaves both buttons unchecked.
			switch (user.getSex()) {
			case 1:
				maleButton.setChecked(true);
				break;
			case 2:
				femaleButton.setChecked(true);
				break;
			}
			break;
		}
	}

}
