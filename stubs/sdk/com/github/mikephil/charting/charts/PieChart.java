// Stand-in for MPAndroidChart's PieChart: a View that keeps its data and draws it as a ring of slices.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {
	private final Description description = new Description();
	private final Legend legend = new Legend();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private PieData data;
	private boolean drawHole = true;
	private float rotationAngle = 270;
	private float phase = 1;

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignored in this stub. MPAndroidChart uses it to switch touch gestures such as rotating the
	 * chart and tapping slices.
	 */
	public void setTouchEnabled(boolean enabled) {
	}

	public void setDrawCenterText(boolean enabled) {
	}

	public Description getDescription() {
		return description;
	}

	public Legend getLegend() {
		return legend;
	}

	public void setDrawHoleEnabled(boolean enabled) {
		drawHole = enabled;
	}

	public void setRotationAngle(float angle) {
		rotationAngle = angle;
	}

	public void setData(PieData data) {
		this.data = data;
	}

	/**
	 * The easing option is ignored here and every sweep uses an accelerate-decelerate curve,
	 * unlike MPAndroidChart, which applies the chosen easing.
	 */
	public void animateY(int durationMillis, Easing.EasingOption easing) {
		ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(durationMillis);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addUpdateListener(a -> {
			phase = (Float) a.getAnimatedValue();
			invalidate();
		});
		animator.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (data == null) return;
		PieDataSet set = data.getDataSet();
		float total = 0;
		for (PieEntry e : set.getValues()) total += e.getValue();
		if (total <= 0) return;
		float size = Math.min(getWidth(), getHeight());
		RectF box = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
		float angle = rotationAngle;
		for (int i = 0; i < set.getValues().size(); i++) {
			float sweep = set.getValues().get(i).getValue() / total * 360 * phase;
			paint.setColor(set.getColor(i));
			canvas.drawArc(box, angle + set.getSliceSpace() / 2, Math.max(0, sweep - set.getSliceSpace()), true, paint);
			angle += sweep;
		}
		if (drawHole) {
			paint.setColor(Color.WHITE);
			canvas.drawCircle(box.centerX(), box.centerY(), size / 4, paint);
		}
	}
}
