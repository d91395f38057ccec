/*
 * Callback that receives the Timer instance whose timeout fired.
 */
package com.fennorel.tools;

public interface TimerListener
{
    void onTimeout(Timer timer);
}
