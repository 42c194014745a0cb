/*
 * Builds keyframe property animations for views. A horizontal shake and a scale-and-wobble bounce
 * are returned for the caller to start, and two scale effects start at once. Every animation ends
 * at translation 0, scale 1 and rotation 0, so the view returns to rest. Keyframe values are
 * absolute, so they replace any translation, scale or rotation the view already had.
 */
package com.galtedor.ihulu.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class ViewAnimationUtil {
	
	/*
	 * This animation will make the view shake at the direction of 
	 * the x axis. The value of the offset can determine the range 
	 * of the shake.
	 */
	public static ObjectAnimator shakeAnimation(View view, int offset){
		// Each fraction times the 500 ms duration gives the timing. With offset 10, the view is at
		// -10 px at 50 ms and +10 at 130 ms, then alternates every 80 ms until +10 at 450 ms, and
		// returns to 0 at 500 ms.
		PropertyValuesHolder translationX = PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
				Keyframe.ofFloat(0f, 0f),
				Keyframe.ofFloat(.1f, -offset),
				Keyframe.ofFloat(.26f, offset),
				Keyframe.ofFloat(.42f, -offset),
				Keyframe.ofFloat(.58f, offset),
				Keyframe.ofFloat(.74f, -offset),
				Keyframe.ofFloat(.9f, offset),
				Keyframe.ofFloat(1f, 0f)
				);
		// The animator is not started; the caller must call start().
		return ObjectAnimator.ofPropertyValuesHolder(view, translationX).setDuration(500);
	}
	
	/*
	 * This animation will make the view scale on the x and y axis and rotate 
	 * back and forth by three times the given angle.
	 */
	public static ObjectAnimator bounceAnimation(View view, float angle){
		// Scale shrinks to 0.9 over the first 10% and holds until 20%. It grows to 1.1 by 30% and
		// holds until 90%, then settles back to 1.
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, 
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(.1f, 0.9f),
				Keyframe.ofFloat(.2f, 0.9f),
				Keyframe.ofFloat(.3f, 1.1f),
				Keyframe.ofFloat(.4f, 1.1f),
				Keyframe.ofFloat(.5f, 1.1f),
				Keyframe.ofFloat(.6f, 1.1f),
				Keyframe.ofFloat(.7f, 1.1f),
				Keyframe.ofFloat(.8f, 1.1f),
				Keyframe.ofFloat(.9f, 1.1f),
				Keyframe.ofFloat(1f, 1f)
				);
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, 
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(.1f, 0.9f),
				Keyframe.ofFloat(.2f, 0.9f),
				Keyframe.ofFloat(.3f, 1.1f),
				Keyframe.ofFloat(.4f, 1.1f),
				Keyframe.ofFloat(.5f, 1.1f),
				Keyframe.ofFloat(.6f, 1.1f),
				Keyframe.ofFloat(.7f, 1.1f),
				Keyframe.ofFloat(.8f, 1.1f),
				Keyframe.ofFloat(.9f, 1.1f),
				Keyframe.ofFloat(1f, 1f)
				);
		
		// Rotation is held at -3 times angle from 10% to 20%, then flips sign every 10%; angle 5
		// swings between -15 and +15 degrees.
		PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
				Keyframe.ofFloat(0f, 0f),
				Keyframe.ofFloat(.1f, -3*angle),
				Keyframe.ofFloat(.2f, -3*angle),
				Keyframe.ofFloat(.3f, 3*angle),
				Keyframe.ofFloat(.4f, -3*angle),
				Keyframe.ofFloat(.5f, 3*angle),
				Keyframe.ofFloat(.6f, -3*angle),
				Keyframe.ofFloat(.7f, 3*angle),
				Keyframe.ofFloat(.8f, -3*angle),
				Keyframe.ofFloat(.9f, 3*angle),
				Keyframe.ofFloat(1f, 0f)
				);
		// Runs 1000 ms and is not started, like the shake.
		return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation).setDuration(1000);
	}
	
	/*
	 * This method will make the view rotate and scale simultaneously.
	 */
	public static void startRotateScaleAnimation(View view, float scaleStart, float scaleEnd, float rotationAngle, long duration){
		// A null view is ignored.
		if(view==null) return;
		// Scale goes from 1 to scaleStart at 25% and to scaleEnd at 50%, holds until 75%, then
		// returns to 1. With duration 800, that is scaleStart at 200 ms and scaleEnd from 400 to
		// 600 ms.
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(.25f, scaleStart),
				Keyframe.ofFloat(.5f, scaleEnd),
				Keyframe.ofFloat(.75f, scaleEnd),
				Keyframe.ofFloat(1f, 1f)
				);
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(.25f, scaleStart),
				Keyframe.ofFloat(.5f, scaleEnd),
				Keyframe.ofFloat(.75f, scaleEnd),
				Keyframe.ofFloat(1f, 1f)
				);
		// Rotation alternates every 10% of the duration, reaching -rotationAngle five times and
		// +rotationAngle four times before returning to 0.
		PropertyValuesHolder rotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
				Keyframe.ofFloat(0f, 0f),
				Keyframe.ofFloat(.1f, -rotationAngle),
				Keyframe.ofFloat(.2f, rotationAngle),
				Keyframe.ofFloat(.3f, -rotationAngle),
				Keyframe.ofFloat(.4f, rotationAngle),
				Keyframe.ofFloat(.5f, -rotationAngle),
				Keyframe.ofFloat(.6f, rotationAngle),
				Keyframe.ofFloat(.7f, -rotationAngle),
				Keyframe.ofFloat(.8f, rotationAngle),
				Keyframe.ofFloat(.9f, -rotationAngle),
				Keyframe.ofFloat(1f, 0f)
				);
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotate);
		objectAnimator.setDuration(duration);
		// Started immediately, so nothing is returned for the caller to cancel or chain.
		objectAnimator.start();
	}
	
	
	/*
	 * This method will make the view scale
	 */
	public static void startScaleAnimation(View view, float scaleStart, float scaleEnd, long duration){
		if(view==null) return;
		// Same scale curve as startRotateScaleAnimation, without the rotation.
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(.25f, scaleStart),
				Keyframe.ofFloat(.5f, scaleEnd),
				Keyframe.ofFloat(.75f, scaleEnd),
				Keyframe.ofFloat(1f, 1f)
				);
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
				Keyframe.ofFloat(0f, 1f),
				Keyframe.ofFloat(.25f, scaleStart),
				Keyframe.ofFloat(.5f, scaleEnd),
				Keyframe.ofFloat(.75f, scaleEnd),
				Keyframe.ofFloat(1f, 1f)
				);
		
		ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
		objectAnimator.setDuration(duration);
		objectAnimator.start();
	}
}
