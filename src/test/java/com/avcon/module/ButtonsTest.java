/*
 * Checks, on the example activity, that clicking ToggleImageButton and ViEImageView switches their
 * XML pictures, that a listener returning false keeps the state, and how the disabled state is
 * shown.
 */
package com.avcon.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;

import com.fennorel.view.ToggleImageButton;
import com.fennorel.view.ViEImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The example's ToggleImageButton and ViEImageView, with their pictures from XML. */
@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {

	private ExampleActivity activity;
	/**
	 * What the veto callbacks return; set it false to refuse the next check change.
	 */
	private boolean allow = true;
	/**
	 * Counts calls to the checked callbacks.
	 */
	private int changes;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
	}

	@Test
	public void toggleSwitchesBackgroundUnlessVetoedAndShowsDisable() {
		ToggleImageButton toggle = activity.findViewById(R.id.toggle);
		toggle.setOnCheckedChangeListener(new ToggleImageButton.OnBtnCheckedListener() {
			public boolean onBtnIsNeedChecked(ToggleImageButton buttonView) { return allow; }
			public void onBtnChecked(ToggleImageButton buttonView) { changes++; }
		});
		assertEquals(R.drawable.check_out, resId(toggle.getBackground()));
		toggle.performClick();
		assertTrue(toggle.isChecked());
		assertEquals(R.drawable.check_in, resId(toggle.getBackground()));
		assertEquals(1, changes);
		allow = false;
		toggle.performClick();
		// The click was refused, so the button stays checked.
		assertTrue(toggle.isChecked());
		toggle.setChecked(false, false);
		assertFalse(toggle.isChecked());
		assertEquals(R.drawable.check_out, resId(toggle.getBackground()));
		// Still 1: neither the refused click nor setChecked(false, false) reached onBtnChecked.
		assertEquals(1, changes);

		toggle.setEnabled(false);
		// setDisable follows the current enabled state, so it is called after setEnabled: disabled
		// puts a colour filter on the background, and enabled removes it.
		toggle.setDisable();
		assertNotNull(toggle.getBackground().getColorFilter());
		toggle.setEnabled(true);
		toggle.setDisable();
		assertNull(toggle.getBackground().getColorFilter());

		ToggleImageButton plain = new ToggleImageButton(activity);
		plain.setChecked(true, false);
		plain.setDisable();
		// Made in code, the button has no pictures from XML, so it has no background even when
		// checked.
		assertNull(plain.getBackground());
	}

	@Test
	public void imageViewSwitchesPictureUnlessVetoedAndShowsDisable() {
		ViEImageView image = activity.findViewById(R.id.image);
		image.setOnCheckedChangeListener(new ViEImageView.OnImageCheckedListener() {
			public boolean onImageIsNeedChecked(ViEImageView buttonView) { return allow; }
			public void onImageChecked(ViEImageView buttonView) { changes++; }
		});
		assertEquals(R.drawable.image_normal, resId(image.getDrawable()));
		image.performClick();
		assertTrue(image.isChecked());
		assertEquals(R.drawable.image_checked, resId(image.getDrawable()));
		assertEquals(1, changes);
		allow = false;
		image.performClick();
		assertTrue(image.isChecked());
		image.setEnabled(false);
		// Disabling swaps in the disable picture, and enabling brings back the picture for the
		// checked state.
		assertEquals(R.drawable.image_disable, resId(image.getDrawable()));
		image.setEnabled(true);
		assertEquals(R.drawable.image_checked, resId(image.getDrawable()));
	}

	@Test
	public void imageViewWithoutCheckedPictureIgnoresClicksAndSetChecked() {
		// An empty attribute set gives no checked picture, so neither a click nor setChecked(true,
		// true) checks the view.
		ViEImageView image = new ViEImageView(activity, Robolectric.buildAttributeSet().build());
		image.performClick();
		image.setChecked(true, true);
		assertFalse(image.isChecked());
	}

	private static int resId(Drawable drawable) {
		// Robolectric's shadow records the resource id the drawable was loaded from.
		return shadowOf(drawable).getCreatedFromResId();
	}
}
