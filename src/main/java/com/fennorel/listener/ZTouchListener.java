/*
 * Declares the callbacks for touch input: raw motion events, click, double-click and select with
 * two int indexes, and a removal notice.
 */
package com.fennorel.listener;

import android.view.MotionEvent;

public interface ZTouchListener
{
    /* 滑动事件 */
    public void onMotionEvent(MotionEvent event);

    /* 单击事件 */
    public void onClickEvent(int intIndex, int intTouchIndex);

    /* 双击事件 */
    public void onDoubleClickEvent(int intIndex, int intTouchIndex);

    /* 选中事件 */
    public void onSelectEvent(int intIndex, int intTouchIndex);

    /* 删除事件 */
    public void onRemoveEvent();
}
