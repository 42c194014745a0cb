/*
 * Shows the static user_note layout under its title and fetches no data.
 */
package com.galtedor.ihulu.activity.user;

import android.os.Bundle;

import com.galtedor.ihulu.R;

public class NoteActivity extends UserActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_note);
		bindFinishClickListener();
		setTitleText(R.string.about_note);
		
	}
}
