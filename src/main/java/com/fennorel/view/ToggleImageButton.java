/*
 * An image button that switches between two background drawables, one for each value of a boolean
 * checked state, and flips that state on every click. The inflation constructor loads the two
 * drawables from the checked and unchecked attributes and registers the button as its own click
 * handler. Clicks, setChecked and that constructor all go through handleCheckChanged, which swaps
 * the background, asks for layout and redraw, and then tells the listener if notification is
 * requested. A registered listener can cancel a click through onBtnIsNeedChecked before the state
 * changes.
 */
package com.fennorel.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/**
 * 
 * 使用方法：
 * 1、在配置文件中，设置属性checked 和 uncheded.
 *    <com.fennorel.view.ToggleImageButton
                android:id="@+id/isTopic"
                android:layout_width="wrap_content"
                android:layout_height="wrap_content"
                android:background="@null"
                rx:checked="@drawable/check_in"
                rx:unchecked="@drawable/check_out" />
   2、提供Checked改变监听回调接口 com.fennorel.view.ToggleImageButton.OnBtnCheckedListener
 *
 */
public class ToggleImageButton extends ImageButton implements View.OnClickListener {
	public interface OnBtnCheckedListener {
		/**here maybe to judge if do check operation*/
		boolean onBtnIsNeedChecked(ToggleImageButton buttonView);
		/**
		 * check operation changed.
		 */
		void onBtnChecked(ToggleImageButton buttonView);
	}
	private int mIndex = 0;
	private int m_disableColor;
	private boolean mIsChecked = false;
	private Drawable mStateChecked;
	private Drawable mStateNormal;
	private OnBtnCheckedListener onBtnCheckedListener;
	
	public ToggleImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both attributes are looked up with a null namespace, so the layout must give each one as
		// a drawable resource reference.
		mStateChecked = getResources().getDrawable(attrs.getAttributeResourceValue(null, "checked", -1));
		mStateNormal = getResources().getDrawable(attrs.getAttributeResourceValue(null, "unchecked", -1));
		m_disableColor = Color.argb(0xa8, 0xff, 0x4b, 0x4b);
		setOnClickListener(this);
		// The listener cannot be set yet inside the constructor, so despite notify being true this
		// call only applies the unchecked background.
		handleCheckChanged(true);
	}

	/**
	 * This constructor loads no drawables and registers no click handler, so the button does not
	 * toggle when clicked.
	 */
	public ToggleImageButton(Context context) {
		super(context);
	}
	
	public boolean isChecked() {
		return mIsChecked;
	}
	
	public void setChecked(boolean isChecked, boolean notify) {
		this.mIsChecked = isChecked;
		handleCheckChanged(notify);
	}
	
	public void setmIndex(int index ) {
		mIndex = index;
	}
	
	public int getmIndex() {
		return mIndex;
	}
	
	private void handleCheckChanged(boolean notify) {
		setBackgroundDrawable(mIsChecked ? mStateChecked : mStateNormal);
		requestLayout();
		invalidate();
		if(null != onBtnCheckedListener && notify) {
			onBtnCheckedListener.onBtnChecked(this);
		}
	}
	
	//设置disable效果
	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	public void setDisable() {
		// The result depends on isEnabled, so call this after setEnabled to bring the background
		// in line with the new state.
		Drawable bkDrawable = getBackground();
		if (null !=bkDrawable) {
			// mutate gives this button its own drawable state, so the colour filter does not
			// change other views that share the same drawable.
			bkDrawable = bkDrawable.mutate();
			if (this.isEnabled()) {		
				bkDrawable.clearColorFilter();
			} else {
				// DST_OUT keeps destination alpha times one minus the source alpha; with alpha
				// 0xa8 (168 of 255), about 34% of each background pixel's alpha remains, which
				// dims the button.
				bkDrawable.setColorFilter(m_disableColor, PorterDuff.Mode.DST_OUT);
			}
			this.setBackgroundDrawable(bkDrawable);
		}
	}

	public void setOnCheckedChangeListener(OnBtnCheckedListener listener) {
		this.onBtnCheckedListener = listener;
	}

	public void onClick(View v) {
		if(null != onBtnCheckedListener) {
			// A false answer from the listener cancels the click, so neither the state nor the
			// background changes.
			if(!onBtnCheckedListener.onBtnIsNeedChecked(this)) {
				return;
			}
		} 
		
		if(!mIsChecked) {
			mIsChecked = true;
		} else {
			mIsChecked = false;
		}
		handleCheckChanged(true);
	}

	

}
