/*
 * Wraps InnerTimerST so that a one-shot timeout reaches a TimerListener, passing the Timer itself
 * so one listener can tell timers apart.
 */
package com.fennorel.tools;

/**
 * One-shot timer: calls the listener once, delay ms after it is made. The call comes on the shared
 * timer thread of InnerTimerST, not on the main thread.
 */
public class Timer implements InnerTimerListener
{
    private TimerListener listener;

    public Timer(long delay, TimerListener listener)
    {
        // Set before the inner timer starts, so even an early timeout sees the listener.
        this.listener = listener;
        new InnerTimerST(delay, this);
    }

    @Override
    public void onInnerTimeout()
    {
        if (null != listener)
        {
            listener.onTimeout(this);
        }
    }
}
