/*
 * Builds a set of renderer SurfaceViews, as many as the current AvcScrnMode asks for, and arranges
 * them as split-screen windows, or shows one window filling the view. initScreenMode recreates the
 * children whenever the mode changes, and onLayout then picks the matching layoutXxx method.
 * mFullScreen with mCurWinID overrides the mode and shows a single child. On each release, touch
 * handling runs onFocus and then onClick. These hit-test children against their global visible
 * rects, move the red focus frame and report taps and double taps to the ZTouchListener. The
 * shared mCurWinID links focus, click reports and fullscreen layout.
 */
package com.fennorel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.avcon.module.R;
import com.fennorel.listener.ZTouchListener;
import com.fennorel.tools.AvcScrnMode;
import com.fennorel.tools.AvcScrnTemplate;

import java.util.ArrayList;
import java.util.List;

import org.widget.video.ZRender;

public class ZScreenLayout extends ViewGroup implements View.OnLongClickListener
{
	/**
	 * Child that currently shows the red frame; checkFocus swaps it back to white when focus moves
	 * or is cleared.
	 */
	private SurfaceView mFocusView = null;
	/**
	 * Copy of the latest ACTION_DOWN, kept for getLastMotionEvent and replaced on each new press.
	 */
	private MotionEvent mLastEvent = null;

	/**
	 * Decides both how many renderers initScreenMode creates and which layout method onLayout
	 * uses.
	 */
	private AvcScrnMode mScreenMode = AvcScrnMode.Mode_1_1X1;

	/**
	 * Only when true do ACTION_UP events drive onFocus and onClick; the one-argument constructor
	 * leaves it false.
	 */
	private boolean mClickable = false;
	private boolean mFullScreen = false;
	/**
	 * When true, layoutOneView shrinks the single window to a 3:2 box centred in the available
	 * area.
	 */
	private boolean mScale = false;

	/**
	 * Base id; child i gets id mIDSeq + i, which getSurface relies on to map a screen index back
	 * to its view.
	 */
	private int mIDSeq = 0x89092101;
	/**
	 * Child index of the focused or fullscreen window, set by onFocus or setFullScreen and sent in
	 * every click callback.
	 */
	private int mCurWinID = 0;
	private int mScreenNum = 1;
	/**
	 * Gap in pixels: outer edges get the full gap, inner seams take half of it on each side.
	 */
	private int mScreenSpace = 0;
	/**
	 * Cell sizes are read only by onMeasure; both default to -1 when absent from XML.
	 */
	private int mCellWidth = 0;
	private int mCellHeight = 0;

	/**
	 * Child index and time of the previous tap; onClick compares against them to detect a double
	 * tap.
	 */
	private int mLastClickWin = 0;
	private long mLastClickTime = 0;

	private ZTouchListener mListenerMotion = null;

	public ZScreenLayout(Context context) {
		super(context);

		initScreenMode(context);
	}

	/**
	 * Attributes are read before initScreenMode so the XML mode decides the child count; the gap
	 * defaults to 1 px here but stays 0 with the one-argument constructor.
	 */
	public ZScreenLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.CustomScreenLayout);
		int mode = attr.getInt(R.styleable.CustomScreenLayout_sreenMode, AvcScrnMode.Mode_1_1X1.getValue());
		mScreenMode = AvcScrnMode.convert(mode);
		mClickable = attr.getBoolean(R.styleable.CustomScreenLayout_clickable, false);
		mScreenSpace = attr.getDimensionPixelSize(R.styleable.CustomScreenLayout_padding, 1);
		mCellWidth = attr.getDimensionPixelSize(R.styleable.CustomScreenLayout_cellWidth, -1);
		mCellHeight = attr.getDimensionPixelSize(R.styleable.CustomScreenLayout_cellHeight, -1);

		initScreenMode(context);

		attr.recycle();
	}

	/**
	 * Turns a long press on a listened view into a long click on this layout and consumes the
	 * event.
	 */
	@Override
	public boolean onLongClick(View view) {

		super.performLongClick();
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		if(event.getAction() == MotionEvent.ACTION_DOWN) {
			// A copy, as the framework recycles the event once dispatch is done.
			mLastEvent = MotionEvent.obtain(event);
		}

		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// On release, focus runs first so mCurWinID already names the tapped window when onClick
		// reports it. Raw screen coordinates are compared with each child's global visible rect.
		if(event.getAction() == MotionEvent.ACTION_UP) {
			if(mClickable) {
				onFocus((int)event.getRawX(), (int)event.getRawY());
				onClick((int)event.getRawX(), (int) event.getRawY());
			}
		}

		// Every action, not only releases, is forwarded to the listener.
		if(null != mListenerMotion) {
			mListenerMotion.onMotionEvent(event);
		}

		return super.onTouchEvent(event);
	}

	public MotionEvent getLastMotionEvent() {

		return mLastEvent;
	}

	public void setOnMotionEvent(ZTouchListener listener) {

		mListenerMotion = listener;
	}

	public void setScale(boolean scale) {

		mScale = scale;
	}

	public int getWinID() {

		return mCurWinID;
	}

	public boolean isFullScreen() {

		return mFullScreen;
	}

	/**
	 * A null view clears the highlight. A view with a new id takes the red frame and the old one
	 * reverts to white, while the same id changes nothing. The view is cast to SurfaceView.
	 */
	public void checkFocus(View view) {

		if(view == null) {
			if(null != mFocusView) {
				mFocusView.setSelected(false);
				mFocusView.setBackgroundResource(R.drawable.bg_frame_white);
				mFocusView = null;
			}
			return;
		}

		if(null == mFocusView) {
			mFocusView = (SurfaceView) view;
			mFocusView.setBackgroundResource(R.drawable.bg_frame_red);
		}
		else {
			if(mFocusView.getId() != view.getId()) {
				mFocusView.setBackgroundResource(R.drawable.bg_frame_white);
				mFocusView = (SurfaceView) view;
				mFocusView.setBackgroundResource(R.drawable.bg_frame_red);
			}
		}
	}

	/**
	 * Children are tested from the last index down, so the one added last wins where rects
	 * overlap. onClickEvent fires on every hit, including the second tap of a double tap, and it
	 * reports mCurWinID rather than the hit index.
	 */
	public void onClick(int px, int py) {

		int count = getChildCount();
		View cur_view = null;

		long clickTime = System.currentTimeMillis();

		if(!mFullScreen) {
			for (int i = count-1; i >= 0; i--) {
				cur_view =	getChildAt(i);
				Rect rect = new Rect();
				cur_view.getGlobalVisibleRect(rect);

				if (px >= rect.left && px <= rect.right && py >= rect.top && py <= rect.bottom) {

					if(mLastClickWin == i) { // double click
						// A double tap needs the same window and a gap strictly between 150 and
						// 800 ms. For example, taps at 1000 and 1400 give 400 ms and fire the
						// double tap, then the time resets to 0, so a third tap at 1700 sees a
						// huge gap and only becomes the new reference.
						if(clickTime - mLastClickTime > 150  && clickTime - mLastClickTime < 800) {
							if(null != mListenerMotion) {
								mListenerMotion.onDoubleClickEvent(0, mCurWinID);
							}

							mLastClickTime = 0;
						}
						else {
							mLastClickTime = clickTime;
						}
					}
					else { // a first tap on this window is the reference time
						mLastClickTime = clickTime;
					}

					if(null != mListenerMotion) {
						mListenerMotion.onClickEvent(0, mCurWinID);
					}

					mLastClickWin = i;
					break;
				}
			}
		}
		else {
			// In fullscreen no hit test is done, so any two taps within the same 150 to 800 ms
			// window count as a double tap on the shown window.
			if(clickTime - mLastClickTime > 150  && clickTime - mLastClickTime < 800) {
				if(null != mListenerMotion) {
					mListenerMotion.onDoubleClickEvent(0, mCurWinID);
				}

				mLastClickTime = 0;
			}
			else {
				mLastClickTime = clickTime;
			}
		}
	}

	/**
	 * Reports the index of the child under the point, or onRemoveEvent when none matches. Because
	 * a hit returns at once, reaching the end always means no match, including when there are no
	 * children.
	 */
	public void onSelect(int px, int py) {

		int count = getChildCount();
		View cur_view = null;

		for(int i = count-1; i >= 0; i--) {
			cur_view =	getChildAt(i);
			Rect rect = new Rect();
			cur_view.getGlobalVisibleRect(rect);

			if(px >= rect.left && px <= rect.right && py >= rect.top && py <= rect.bottom) {

				if(null != mListenerMotion) {
					mListenerMotion.onSelectEvent(0, i);
				}
				return;
			}
			else {
				cur_view = null;
			}
		}

		if(null == cur_view) {
			if(null != mListenerMotion) {
				mListenerMotion.onRemoveEvent();
			}
		}
	}

	public void onFocus(int px, int py) {

		int count = getChildCount();

		// With a single child no focus change happens, so one-window layouts never show a red
		// frame.
		if( 1 == count) {
			return;
		}

		View cur_view = null;
		for(int i = count-1; i >= 0; i--) {
			cur_view =	getChildAt(i);
			Rect rect = new Rect();
			cur_view.getGlobalVisibleRect(rect);

			// When no child contains the point, mCurWinID keeps its old value but cur_view ends
			// null, which clears the highlight.
			if(px >= rect.left && px <= rect.right && py >= rect.top && py <= rect.bottom) {
				mCurWinID = i;
				break;
			}
			else {
				cur_view = null;
			}
		}

		checkFocus(cur_view);
	}

	public void setLayoutMode(AvcScrnMode mode) {

		// An unchanged mode returns early so existing renderers are not destroyed and recreated.
		if(mScreenMode == mode) {
			return;
		}

		mScreenMode = mode;

		initScreenMode(getContext());

		requestLayout();
	}

	/**
	 * winIndex is a child index compared with i in layoutFullscreenView; an index with no matching
	 * child leaves every child GONE.
	 */
	public void setFullScreen(boolean isFullscreen, int winIndex) {

		mFullScreen = isFullscreen;
		mCurWinID = winIndex;
		requestLayout();
	}

	/**
	 * Ids come back in child order, which is mIDSeq + 0, mIDSeq + 1 and so on.
	 */
	public List<Integer> getAllSurfaceID() {

		ArrayList<Integer> listID = new ArrayList<Integer>();
		int count = getChildCount();

		View cur_view = null;

		for(int i = 0; i < count; i++) {
			cur_view = getChildAt(i);
			listID.add(cur_view.getId());
		}
		return listID;
	}

	/**
	 * screenID is an offset from mIDSeq, so 0 finds the first renderer; null when no child has
	 * that id.
	 */
	public View getSurface(int screenID) {

		int count = getChildCount();
		View cur_surface = null;

		for(int i = 0; i < count; ++i) {

			cur_surface = getChildAt(i);

			if(cur_surface.getId() == mIDSeq + screenID) {
				return cur_surface;
			}
		}

		return null;
	}

	public AvcScrnMode getScreenMode() {

		return mScreenMode;
	}

	public void updateSurface(int screenID) {

		int count  = getChildCount();
		View cur_surface = null;

		for(int i = 0; i < count; ++i) {

			cur_surface = getChildAt(i);

			if(cur_surface.getId() == screenID) {
				break;
			}
		}
	}

	protected void initScreenMode(Context context) {

		// Existing children go first, so calling this again replaces the renderers rather than
		// appending, and the focus reference is dropped with them.
		removeAllViews();
		mFocusView = null;

		mScreenNum = AvcScrnTemplate.getWinNumFormMode(mScreenMode);

		SurfaceView surface = null;
		for(int i = 0; i < mScreenNum; ++i) {
			surface = ZRender.CreateRenderer(context);

			// A lone window gets no frame; with several windows each starts white so checkFocus
			// can mark one red.
			if(mScreenNum > 1) {
				surface.setBackgroundResource(R.drawable.bg_frame_white);
			}

			// The tag holds the plain index, while the id carries the mIDSeq offset.
			surface.setId(mIDSeq + i);
			surface.setTag(i);
			addView(surface);
		}
	}

	public void removeAllSurfaces() {

		removeAllViews();
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int cw = MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.AT_MOST); // 这个宽度为子可以使用的最大宽度
		int ch = MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.AT_MOST); // 和上面一样

		int count = getChildCount();
		View cell = null;

		for (int i = 0; i < count; i++) {

			cell = getChildAt(i);
			cell.measure(cw, ch); // 这个操作会调用每个子组件的onMeasure方法,若该组件为ViewGroup,则会继续向下传递,若为View,则会进行实际的测量
		}

		// The requested size is the cell size times the child count on both axes, resolved against
		// the parent: with 100 px cells and 4 children this asks for 400 x 400.
		setMeasuredDimension(resolveSize(mCellWidth * count, widthMeasureSpec),
			resolveSize(mCellHeight * count, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

		// child.layout takes coordinates relative to this view, so every mode gets its box at 0.
		r -= l;
		b -= t;
		l = 0;
		t = 0;

		// Fullscreen wins over the mode; any mode without a case falls back to the single-window
		// layout.
		if(mFullScreen) {
			layoutFullscreenView(l, t, r, b);
		}
		else {
			switch(mScreenMode) {

			case Mode_1_1X1:
				layoutOneView(l, t, r, b);
				break;

			case Mode_2_1X2_SPACE:
				layoutOneByOneView(l, t, r, b);
				break;

			case Mode_4_2X2:
				layoutTwoByTwoView(l, t, r, b);
				break;

			case Mode_4_L1_R3:
				layoutL1_R3View(l, t, r, b);
				break;

			case Mode_4_B1_T3:
				layoutB1_T3View(l, t, r, b);
				break;

			case Mode_5_L1_R4:
				layoutL1_R4View(l, t, r, b);
				break;

			case Mode_5_B1_T4:
				layoutB1_T4View(l, t, r, b);
				break;

			case Mode_6_LT1_RD5:
				layoutLT1_RD5View(l, t, r, b);
				break;

			default:
				layoutOneView(l, t, r, b);
				break;
			}
		}
	}

	protected void layoutFullscreenView(int l, int t, int r, int b) {

		int count = getChildCount();
		View child = null;

		int w = r - l;
		int h = b - t;

		// The gap is inset on all four sides, and only the child at mCurWinID stays visible. Each
		// grid layout sets its cells VISIBLE again when fullscreen ends.
		l = mScreenSpace;
		t = mScreenSpace;
		r = w - mScreenSpace;
		b = h - mScreenSpace;

		for(int i = count-1; i >= 0; i--) {

			child = getChildAt(i);

			if(i == mCurWinID) {
				child.setVisibility(View.VISIBLE);
				child.layout(l, t, r, b);
			}
			else {
				child.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Child 0 takes the whole inset area and every other child is GONE.
	 */
	protected void layoutOneView(int l, int t, int r, int b) {

		int count = getChildCount();
		View child = null;

		l = l + mScreenSpace;
		t = t + mScreenSpace;
		r = r - mScreenSpace;
		b = b - mScreenSpace;

		int cap = 0;
		for(int i = count-1; i >= 0; i--) {

			child = getChildAt(i);

			if(i == 0) {
				child.setVisibility(View.VISIBLE);

				if(mScale) {

					int w = r - l;
					int h = b - t;

					// Integer maths multiplies before dividing. For w=900, h=900, 600 <= 900 gives
					// cap 150 and a 900 x 600 box; for w=1200, h=600, 800 > 600 gives cap
					// (1200-900)/2 = 150 and again 900 x 600.
					if(w * 2/3 <= h) { // cap top down
						cap = (h - w *2/3)/2;
						t += cap;
						b -= cap;
					}
					else { // cap left right
						cap = (w - h *3/2)/2;
						l += cap;
						r -= cap;
					}
				}
				child.layout(l, t, r, b);
			}
			else {
				child.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * Two side-by-side halves occupying the middle half of the height, from h/4 to 3h/4. With
	 * w=800, h=600 and gap 4, child 0 is (4,154,398,446) and child 1 is (402,154,796,446);
	 * children beyond index 1 are GONE.
	 */
	protected void layoutOneByOneView(int l, int t, int r, int b) {

		int count = getChildCount();
		View child = null;

		int top = 0;
		int left = 0;
		int right = 0;
		int bottom = 0;

		int w = r - l;
		int h = b - t;

		for(int i = count-1; i >= 0; i--) {

			child = getChildAt(i);

			switch (i) {

			case 0:
			{
				left = l + mScreenSpace;
				top = t + h/4 + mScreenSpace;
				right = l + w/2 - mScreenSpace/2;
				bottom = t + h *3/4 - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 1:
			{
				left = l + w/2 + mScreenSpace/2;
				top = t + h/4 + mScreenSpace;
				right = r - mScreenSpace;
				bottom = t + h *3/4 - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			default:
				child.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Quadrants in reading order, each seam split half a gap on either side. With w=800, h=600 and
	 * gap 4, child 0 is (4,4,398,298) and child 3 is (402,302,796,596).
	 */
	protected void layoutTwoByTwoView(int l, int t, int r, int b) {

		int count = getChildCount();
		View child = null;

		int top = 0;
		int left = 0;
		int right = 0;
		int bottom = 0;

		int w = r - l;
		int h = b - t;

		for(int i = count-1; i >= 0; i--) {

			child = getChildAt(i);

			switch (i) {

			case 0:
			{
				left = l + mScreenSpace;
				top = t + mScreenSpace;
				right = l + w/2 - mScreenSpace/2;
				bottom = t + h/2 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 1:
			{
				left = l + w/2 + mScreenSpace/2;
				top = t + mScreenSpace;
				right = r - mScreenSpace;
				bottom = t + h/2 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 2:
			{
				left = l + mScreenSpace;
				top = t + h/2 + mScreenSpace/2;
				right = l + w/2 - mScreenSpace/2;
				bottom = b - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 3:
			{
				left = l + w/2 + mScreenSpace/2;
				top = t + h/2 + mScreenSpace/2;
				right = r - mScreenSpace;
				bottom = b - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			default:
				child.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Child 0 fills the left two-thirds and children 1 to 3 stack in the right third. With w=900,
	 * h=600 and gap 0, child 0 is (0,0,600,600) and the others take rows 0-200, 200-400 and
	 * 400-600 at x 600-900.
	 */
	protected void layoutL1_R3View(int l, int t, int r, int b) {

		int count = getChildCount();
		View child = null;

		int top = 0;
		int left = 0;
		int right = 0;
		int bottom = 0;

		int w = r - l;
		int h = b - t;

		for(int i = count-1; i >= 0; i--) {

			child = getChildAt(i);

			switch (i) {

			case 0:
			{
				left = l + mScreenSpace;
				top = t + mScreenSpace;
				right = l + w* 2/3 - mScreenSpace/2;
				bottom = b - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 1:
			{
				left = l + w* 2/3 + mScreenSpace/2;
				top = t + mScreenSpace;
				right = r - mScreenSpace;
				bottom = t + h/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 2:
			{
				left = l + w* 2/3 + mScreenSpace/2;
				top = t + h/3 + mScreenSpace/2;
				right = r - mScreenSpace;
				bottom = t + h*2/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 3:
			{
				left = l + w* 2/3 + mScreenSpace/2;
				top = t + h*2/3 + mScreenSpace/2;
				right = r - mScreenSpace;
				bottom = b - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			default:
				child.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Coordinates start at 0 and ignore l and t, which onLayout has already set to 0. Child 0
	 * fills the bottom two-thirds and children 1 to 3 share the top third. With w=900, h=600 and
	 * gap 0, child 0 is (0,200,900,600) and child 1 is (0,0,300,200).
	 */
	protected void layoutB1_T3View(int l, int t, int r, int b) {

		int count = getChildCount();
		View child = null;

		int top = 0;
		int left = 0;
		int right = 0;
		int bottom = 0;

		int w = r - l;
		int h = b - t;

		for(int i = 0; i < count; i++) {

			child = getChildAt(i);

			switch (i) {

			case 0:
			{
				left = mScreenSpace;
				top = h/3 + mScreenSpace/2;
				right = w - mScreenSpace;
				bottom = h - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 1:
			{
				left = mScreenSpace;
				top = mScreenSpace;
				right = w/3 - mScreenSpace/2;
				bottom = h/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 2:
			{
				left = w/3 + mScreenSpace/2;
				top = mScreenSpace;
				right = w*2/3 - mScreenSpace/2;
				bottom = h/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 3:
			{
				left = w*2/3 + mScreenSpace/2;
				top = mScreenSpace;
				right = w - mScreenSpace;
				bottom = h/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			default:
				child.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Child 0 takes the left three-quarters and children 1 to 4 stack at quarter heights on the
	 * right. With w=800, h=800 and gap 0, child 0 is (0,0,600,800) and child 2 is
	 * (600,200,800,400).
	 */
	protected void layoutL1_R4View(int l, int t, int r, int b) {

		int count = getChildCount();
		View child = null;

		int top = 0;
		int left = 0;
		int right = 0;
		int bottom = 0;

		int w = r - l;
		int h = b - t;

		for(int i = 0; i < count; i++) {

			child = getChildAt(i);

			switch (i) {

			case 0:
			{
				left = mScreenSpace;
				top = mScreenSpace;
				right = w*3/4 - mScreenSpace/2;
				bottom = h - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 1:
			{
				left = w*3/4 + mScreenSpace/2;
				top = mScreenSpace;
				right = w - mScreenSpace;
				bottom = h/4 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 2:
			{
				left = w*3/4 + mScreenSpace/2;
				top = h/4 + mScreenSpace/2;
				right = w - mScreenSpace;
				bottom = h/2 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 3:
			{
				left = w*3/4 + mScreenSpace/2;
				top = h/2 + mScreenSpace/2;
				right = w - mScreenSpace;
				bottom = h*3/4 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 4:
			{
				left = w*3/4 + mScreenSpace/2;
				top = h*3/4 + mScreenSpace/2;
				right = w - mScreenSpace;
				bottom = h - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			default:
				child.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Child 0 fills the bottom two-thirds and children 1 to 4 each take a quarter of the width in
	 * the top third. With w=800, h=600 and gap 0, child 3 is (400,0,600,200).
	 */
	protected void layoutB1_T4View(int l, int t, int r, int b) {

		int count = getChildCount();
		View child = null;

		int top = 0;
		int left = 0;
		int right = 0;
		int bottom = 0;

		int w = r - l;
		int h = b - t;

		for(int i = 0; i < count; i++) {

			child = getChildAt(i);

			switch (i) {

			case 0:
			{
				left = mScreenSpace;
				top = h/3 + mScreenSpace/2;
				right = w - mScreenSpace;
				bottom = h - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 1:
			{
				left = mScreenSpace;
				top = mScreenSpace;
				right = w/4 - mScreenSpace/2;
				bottom = h/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 2:
			{
				left = w/4 + mScreenSpace/2;
				top = mScreenSpace;
				right = w/2 - mScreenSpace/2;
				bottom = h/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 3:
			{
				left = w/2 + mScreenSpace/2;
				top = mScreenSpace;
				right = w*3/4 - mScreenSpace/2;
				bottom = h/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 4:
			{
				left = w*3/4 + mScreenSpace/2;
				top = mScreenSpace;
				right = w - mScreenSpace;
				bottom = h/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			default:
				child.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * A 3 x 3 grid in which child 0 spans the top-left 2 x 2 block, children 1 and 2 fill the
	 * right column's upper two rows, and children 3 to 5 fill the bottom row left to right. With
	 * w=900, h=900 and gap 0, child 0 is (0,0,600,600) and child 5 is (600,600,900,900).
	 */
	protected void layoutLT1_RD5View(int l, int t, int r, int b) {

		int count = getChildCount();
		View child = null;

		int top = 0;
		int left = 0;
		int right = 0;
		int bottom = 0;

		int w = r - l;
		int h = b - t;

		for(int i = 0; i < count; i++) {

			child = getChildAt(i);

			switch (i) {

			case 0:
			{
				left = mScreenSpace;
				top = mScreenSpace;
				right = w*2/3 - mScreenSpace/2;
				bottom = h*2/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 1:
			{
				left = w*2/3 + mScreenSpace/2;
				top = mScreenSpace;
				right = w - mScreenSpace;
				bottom = h/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 2:
			{
				left = w*2/3 + mScreenSpace/2;
				top = h/3 + mScreenSpace/2;
				right = w - mScreenSpace;
				bottom = h*2/3 - mScreenSpace/2;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 3:
			{
				left = mScreenSpace;
				top = h*2/3 + mScreenSpace/2;
				right = w/3 - mScreenSpace/2;
				bottom = h - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 4:
			{
				left = w/3 + mScreenSpace/2;
				top = h*2/3 + mScreenSpace/2;
				right = w*2/3 - mScreenSpace/2;
				bottom = h - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			case 5:
			{
				left = w*2/3 + mScreenSpace/2;
				top = h*2/3 + mScreenSpace/2;
				right = w - mScreenSpace;
				bottom = h - mScreenSpace;

				child.setVisibility(View.VISIBLE);
				child.layout(left, top, right, bottom);
			}
			break;

			default:
				child.setVisibility(View.GONE);
				break;
			}
		}
	}


}
