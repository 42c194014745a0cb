package com.galtedor.ihulu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtedor.ihulu.R;
import com.galtedor.ihulu.SystemConfig;

/**
 * First start of a version: four guide pages; the last one leads to the main screen.
 */
public class GuideActivity extends BaseActivity {

	static final int[] PAGES = { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_guide);
		((ViewPager) findViewById(R.id.viewPager1)).setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return PAGES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				TextView page = new TextView(GuideActivity.this);
				page.setBackgroundResource(PAGES[position]);
				if (position == PAGES.length - 1) {
					page.setText(R.string.guide_enter);
					page.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
					page.setPadding(0, 0, 0, 120);
					page.setTextSize(20);
					page.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							enter();
						}
					});
				}
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	void enter() {
		_putSystemConfig(SystemConfig.ISFIRSTOPEN.toString(), getVersion());
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
}
