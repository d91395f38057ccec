/*
 * Checks the slide animations of AvcAnimator: each moves a view horizontally by a multiple of its
 * own width over 600 ms, with no vertical movement.
 */
package com.fennorel.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Matrix;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvcAnimatorTest {

	/** A view 100 px wide: offsets are in own widths. */
	@Test
	public void slidesMoveByOwnWidthsIn600Ms() {
		AvcAnimator animator = new AvcAnimator();
		assertSlide(animator.getASetPanOpenLeft_Right(), -1, 0);
		assertSlide(animator.getASetPanOpenRight_Right(), 0, 1);
		assertSlide(animator.getASetPanOpenRight_Left(), 1, 0);
		// This set exists only after initASetPanOpenLeft_Left; 0.5 slides half a width to the
		// left, to -50 px.
		assertNull(animator.getASetPanOpenLeft_Left());
		animator.initASetPanOpenLeft_Left(0.5f);
		assertSlide(animator.getASetPanOpenLeft_Left(), 0, -0.5f);
	}

	private static void assertSlide(AnimationSet set, float from, float to) {
		// Width 100 in a 300 x 200 parent, so an offset of one own width is 100 px.
		set.initialize(100, 40, 300, 200);
		set.setStartTime(0);
		assertEquals(600, set.computeDurationHint());
		assertOffset(set, 0, from * 100);
		assertOffset(set, 600, to * 100);
	}

	private static void assertOffset(AnimationSet set, long time, float x) {
		Transformation transformation = new Transformation();
		set.getTransformation(time, transformation);
		float[] values = new float[9];
		transformation.getMatrix().getValues(values);
		// Reads the x translation of the combined matrix at that time, to within 0.01 px.
		assertEquals(x, values[Matrix.MTRANS_X], 0.01f);
		assertEquals(0, values[Matrix.MTRANS_Y], 0.01f);
	}
}
