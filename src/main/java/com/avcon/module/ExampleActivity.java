/*
 * Builds the example screen from its layout and listens to the window grid: a single tap writes
 * the tapped window's number into the status line, and a double tap toggles full screen on that
 * window.
 */
package com.avcon.module;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.fennorel.listener.ZTouchListener;
import com.fennorel.view.ViEIconTextView;
import com.fennorel.view.ZScreenLayout;

/**
 * The example screen: the views of this library from res/layout/example.xml. A tap on a window
 * shows its index in the status line, and a double click turns full screen on and off.
 */
public class ExampleActivity extends Activity implements ZTouchListener {

	private ZScreenLayout mScreens;
	private ViEIconTextView mStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.example);

		mScreens = findViewById(R.id.screens);
		mStatus = findViewById(R.id.status);
		mScreens.setOnMotionEvent(this);
	}

	public void onMotionEvent(MotionEvent event) {
	}

	public void onClickEvent(int intIndex, int intTouchIndex) {
		// The leading /xy is a face code, so the status view shows it as a face image followed by
		// the text.
		mStatus.setIconText("/xy window " + intTouchIndex);
	}

	public void onDoubleClickEvent(int intIndex, int intTouchIndex) {
		// Passes the tapped window's index, so full screen shows the window that was double
		// tapped.
		mScreens.setFullScreen(!mScreens.isFullScreen(), intTouchIndex);
	}

	public void onSelectEvent(int intIndex, int intTouchIndex) {
	}

	public void onRemoveEvent() {
	}
}
