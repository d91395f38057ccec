/*
 * Runs a listener once after a delay. Each instance schedules itself on one shared daemon Timer
 * when it is built, and run clears the listener after calling it.
 */
package com.fennorel.tools;

import java.util.TimerTask;

class InnerTimerST extends TimerTask
{
    static java.util.Timer        single_timer = new java.util.Timer(true);

    InnerTimerListener listener;

    public InnerTimerST(long delay, InnerTimerListener listener)
    {
        this.listener = listener;
        single_timer.schedule(this, delay);
    }

    @Override
    public void run()
    {
        if (null != listener)
        {
            listener.onInnerTimeout();
            listener = null;
        }

    }
}
