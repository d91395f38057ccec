/*
 * Exercises the example's window grid: which windows exist, where each screen mode places them,
 * full screen, and how taps and select points turn into ZTouchListener calls. Layout and touch
 * handling run on Robolectric's main looper, so assertBoxes and tap idle it before anything is
 * read.
 */
package com.avcon.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.fennorel.listener.ZTouchListener;
import com.fennorel.tools.AvcScrnMode;
import com.fennorel.view.ViEIconTextView;
import com.fennorel.view.ZScreenLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The example's 2x2 ZScreenLayout: 320 x 200 px, 2 px spacing, below the button row. */
@RunWith(RobolectricTestRunner.class)
public class ZScreenLayoutTest {

	private ExampleActivity activity;
	private ZScreenLayout screens;
	private final List<String> events = new ArrayList<String>();
	private int motions;

	private final ZTouchListener recorder = new ZTouchListener() {
		public void onMotionEvent(MotionEvent event) { motions++; }
		public void onClickEvent(int intIndex, int intTouchIndex) { events.add("click " + intTouchIndex); }
		public void onDoubleClickEvent(int intIndex, int intTouchIndex) { events.add("double " + intTouchIndex); }
		public void onSelectEvent(int intIndex, int intTouchIndex) { events.add("select " + intTouchIndex); }
		public void onRemoveEvent() { events.add("remove"); }
	};

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		screens = activity.findViewById(R.id.screens);
	}

	@Test
	public void windowsFromXmlAreRendererSurfaces() {
		assertEquals(AvcScrnMode.Mode_4_2X2, screens.getScreenMode());
		// The layout starts below the button row, so taps must use global positions, not layout
		// ones.
		assertTrue(screens.getTop() > 0);
		List<Integer> ids = screens.getAllSurfaceID();
		assertEquals(4, ids.size());
		for (int i = 0; i < 4; i++) {
			View surface = screens.getSurface(i);
			assertTrue(surface instanceof SurfaceView);
			assertSame(screens.getChildAt(i), surface);
			// Surface ids are consecutive, starting at 0x89092101 for window 0.
			assertEquals(0x89092101 + i, (int) ids.get(i));
		}
		// An index past the last window gives null.
		assertNull(screens.getSurface(4));
	}

	@Test
	public void setLayoutModeRebuildsFramedWindows() {
		ZScreenLayout layout = new ZScreenLayout(activity);
		// A layout made in code starts with one window; setting a mode rebuilds it with one
		// white-framed window per slot.
		assertEquals(1, layout.getChildCount());
		layout.setLayoutMode(AvcScrnMode.Mode_4_2X2);
		assertEquals(4, layout.getChildCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(R.drawable.bg_frame_white, frameOf(layout, i));
		}
	}

	@Test
	public void eachModeLaysItsWindowsOutInsideTheLayout() {
		// In 2x2 each side has a 2 px margin and 2 px lie between windows, so width (320 - 3*2) /
		// 2 = 157 gives 2..159 and 161..318, and height (200 - 6) / 2 = 97 gives 2..99 and
		// 101..198.
		assertBoxes(null, 2,2,159,99, 161,2,318,99, 2,101,159,198, 161,101,318,198);
		assertBoxes(AvcScrnMode.Mode_1_1X1, 2,2,318,198);
		screens.setScale(true);
		// With scale on, the single window becomes 294 x 196, that is 3:2, centred in the 316 px
		// wide area: (316 - 294) / 2 = 11 gives left 13.
		assertBoxes(AvcScrnMode.Mode_1_1X1, 13,2,307,198);
		screens.setScale(false);
		// Both 96 px tall windows are centred vertically: (200 - 96) / 2 = 52.
		assertBoxes(AvcScrnMode.Mode_2_1X2_SPACE, 2,52,159,148, 161,52,318,148);
		assertBoxes(AvcScrnMode.Mode_4_L1_R3, 2,2,212,198, 214,2,318,65, 214,67,318,132, 214,134,318,198);
		assertBoxes(AvcScrnMode.Mode_4_B1_T3, 2,67,318,198, 2,2,105,65, 107,2,212,65, 214,2,318,65);
		assertBoxes(AvcScrnMode.Mode_5_L1_R4, 2,2,239,198, 241,2,318,49, 241,51,318,99, 241,101,318,149,
				241,151,318,198);
		assertBoxes(AvcScrnMode.Mode_5_B1_T4, 2,67,318,198, 2,2,79,65, 81,2,159,65, 161,2,239,65,
				241,2,318,65);
		assertBoxes(AvcScrnMode.Mode_6_LT1_RD5, 2,2,212,132, 214,2,318,65, 214,67,318,132, 2,134,105,198,
				107,134,212,198, 214,134,318,198);
		// A mode with no layout of its own shows window 0 only.
		assertBoxes(AvcScrnMode.Mode_9_3X3, 2,2,318,198);
		// Nine windows exist even though eight of them are hidden.
		assertEquals(9, screens.getChildCount());
	}

	@Test
	public void fullScreenShowsOneWindowAndOffRestoresTheMode() {
		screens.setFullScreen(true, 2);
		assertTrue(screens.isFullScreen());
		// Window 2 gets the whole inner area, the same box as 1x1.
		assertBoxes(null, -1,0,0,0, -1,0,0,0, 2,2,318,198, -1,0,0,0);
		screens.setFullScreen(false, 2);
		assertBoxes(null, 2,2,159,99, 161,2,318,99, 2,101,159,198, 161,101,318,198);
	}

	@Test
	public void tapsFocusClickAndDoubleClickTheTappedWindow() throws Exception {
		// Replaces the activity as listener, so the example's status and full-screen handlers do
		// not run here.
		screens.setOnMotionEvent(recorder);
		tap(1);
		assertEquals(1, screens.getWinID());
		for (int i = 0; i < 4; i++) {
			// Tapping a window moves focus to it: its frame turns red and the rest stay white.
			assertEquals(i == 1 ? R.drawable.bg_frame_red : R.drawable.bg_frame_white, frameOf(screens, i));
		}
		// onMotionEvent gets every event, down and up.
		assertEquals(2, motions);
		assertEquals(MotionEvent.ACTION_DOWN, screens.getLastMotionEvent().getAction());
		int[] origin = new int[2];
		screens.getLocationInWindow(origin);
		// The reported event is in layout coordinates: the global centre minus the layout's offset
		// in the window.
		assertEquals(globalRect(1).centerX() - origin[0], screens.getLastMotionEvent().getX(), 0);
		tap(3);
		Thread.sleep(300);
		tap(3);
		// Taps on different windows give only clicks; a second tap on window 3, 300 ms after the
		// first, gives a double click and then a click.
		assertEquals(List.of("click 1", "click 3", "double 3", "click 3"), events);
		assertEquals(6, motions);
	}

	@Test
	public void exampleShowsTheTappedWindowAndTogglesFullScreen() throws Exception {
		tap(2);
		ViEIconTextView status = activity.findViewById(R.id.status);
		assertTrue(status.getText().toString().endsWith("window 2"));
		// The status line starts with the /xy face as one image.
		assertEquals(1, ((Spanned) status.getText()).getSpans(0, status.length(), ImageSpan.class).length);
		assertFalse(screens.isFullScreen());
		Thread.sleep(300);
		tap(2);
		// The second tap on window 2 is a double click, which the example turns into full screen
		// on that window.
		assertTrue(screens.isFullScreen());
		assertBoxes(null, -1,0,0,0, -1,0,0,0, 2,2,318,198, -1,0,0,0);
		tap(2);
		Thread.sleep(300);
		tap(2);
		assertFalse(screens.isFullScreen());
	}

	@Test
	public void selectReportsTheWindowUnderThePointOrRemove() {
		screens.setOnMotionEvent(recorder);
		Rect rect = globalRect(3);
		screens.onSelect(rect.centerX(), rect.centerY());
		screens.onSelect(rect.right + 10, rect.centerY());
		// A point inside window 3 selects it; 10 px to its right lies no window, so remove is
		// reported.
		assertEquals(List.of("select 3", "remove"), events);
	}

	/** Sets the mode (null keeps it), lays out, and checks each window's box; left -1 means hidden. */
	private void assertBoxes(AvcScrnMode mode, int... boxes) {
		if (mode != null) {
			screens.setLayoutMode(mode);
		}
		screens.requestLayout();
		// Runs the pending layout pass; without it the children keep their old bounds.
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < screens.getChildCount(); i++) {
			View child = screens.getChildAt(i);
			if (4 * i >= boxes.length || boxes[4 * i] < 0) {
				assertEquals("window " + i, View.GONE, child.getVisibility());
				continue;
			}
			assertEquals("window " + i, View.VISIBLE, child.getVisibility());
			assertEquals("window " + i, new Rect(boxes[4 * i], boxes[4 * i + 1], boxes[4 * i + 2], boxes[4 * i + 3]),
					new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom()));
		}
	}

	private Rect globalRect(int window) {
		Rect rect = new Rect();
		screens.getChildAt(window).getGlobalVisibleRect(rect);
		return rect;
	}

	/** A finger down and up at the window's centre, dispatched to the window's decor view. */
	private void tap(int window) {
		Rect rect = globalRect(window);
		View decor = activity.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, rect.centerX(), rect.centerY(), 0);
			// Sent through the decor view so the event passes down the whole view tree to the
			// window under the point, in global coordinates.
			decor.dispatchTouchEvent(event);
			event.recycle();
		}
		// Runs anything the touch handling posted to the main thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int frameOf(ZScreenLayout layout, int window) {
		return shadowOf(layout.getChildAt(window).getBackground()).getCreatedFromResId();
	}
}
