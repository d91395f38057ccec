/*
 * An ImageView that switches between a normal and a checked image on click and shows a separate
 * image while disabled. The inflation constructor loads the disable, normal and checked drawables
 * when they are present, and toggling works only if a checked drawable was given. Clicks and
 * setChecked go through handleCheckChanged, which swaps the image only while the view is enabled
 * and then calls the listener. setEnabled shows the disabled image, or restores the image for the
 * current state.
 */
package com.fennorel.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 使用方法：
 * 1、在配置文件中，设置属性checked、normal 和 disable.
 *    <com.fennorel.view.ViEImageView
                android:id="@+id/isTopic"
                android:layout_width="wrap_content"
                android:layout_height="wrap_content"
                android:background="@null"
                rx:checked="@drawable/check_in"
                rx:normal="@drawable/check_out" />
   2、提供Checked改变监听回调接口 com.fennorel.view.ViEImageView.OnImageCheckedListener
 *
 */
public class ViEImageView extends ImageView implements View.OnClickListener {
	public interface OnImageCheckedListener {
		/** here maybe to judge if do Checked operation */
		boolean onImageIsNeedChecked(ViEImageView buttonView);

		/**
		 * Checked operation changed.
		 */
		void onImageChecked(ViEImageView buttonView);
	}

	private boolean mIsChecked = false;
	private boolean mIsBtnForCheck = false;
	private Drawable mStateDisable;
	private Drawable mStateChecked;
	private Drawable mStateNormal;
	private Drawable mCheckBg;
	private Drawable mNormalBg;
	private OnImageCheckedListener onImageCheckedListener;

	public ViEImageView(Context context) {
		super(context);
	}

	public ViEImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Each attribute is loaded only when present, using -1 as the default, so a missing
		// attribute leaves its drawable null.
		if (attrs.getAttributeResourceValue(null, "disable", -1) != -1) {
			mStateDisable = getResources().getDrawable(
					attrs.getAttributeResourceValue(null, "disable", -1));
		}
		
		if (attrs.getAttributeResourceValue(null, "normal", -1) != -1) {
			mStateNormal = getResources().getDrawable(
					attrs.getAttributeResourceValue(null, "normal", -1));
		}
		if (attrs.getAttributeResourceValue(null, "checked", -1) != -1) {
			mStateChecked = getResources().getDrawable(
					attrs.getAttributeResourceValue(null, "checked", -1));
		}
		
		if (null != mStateChecked) {
			mIsBtnForCheck = true;
		}

		// handleCheckChanged reads these copies, while setEnabled reads mStateChecked and
		// mStateNormal; here both pairs refer to the same drawables.
		mCheckBg = mStateChecked;
		mNormalBg = mStateNormal;
		setOnClickListener(this);
		handleCheckChanged(true);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (enabled) {
			setImageDrawable(mIsChecked ? mStateChecked : mStateNormal);
		} else { 
			setImageDrawable(mStateDisable);
		}
	}
	
	public boolean isChecked() {
		return mIsChecked;
	}

	public void setChecked(boolean isChecked, boolean notify) {
		if (!mIsBtnForCheck) {
			return;
		}
		// Setting the value the view already has does nothing, so the listener hears only about
		// real changes.
		if (mIsChecked != isChecked) {
			this.mIsChecked = isChecked;
			handleCheckChanged(notify);
		}
	}
	
	private void handleCheckChanged(boolean notify) {
		// While disabled, the disabled image stays in place; a later setEnabled(true) shows the
		// image for the current state.
		if (super.isEnabled()) {
			setImageDrawable(mIsChecked ? mCheckBg : mNormalBg);
		}
		requestLayout();
		invalidate();
		if (null != onImageCheckedListener && notify) {
			onImageCheckedListener.onImageChecked(this);
		}
	}

	public void setOnCheckedChangeListener(OnImageCheckedListener listener) {
		this.onImageCheckedListener = listener;
	}

	public void onClick(View v) {
		// Without a checked drawable, clicks are ignored and the listener is never asked.
		if (!mIsBtnForCheck) {
			return;
		}
		if (null != onImageCheckedListener) {
			if (!onImageCheckedListener.onImageIsNeedChecked(this)) {
				return;
			}
		}

		if (!mIsChecked) {
			mIsChecked = true;
		} else {
			mIsChecked = false;
		}
		handleCheckChanged(true);
	}

}
