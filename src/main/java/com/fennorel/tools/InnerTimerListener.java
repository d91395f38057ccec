/*
 * Package-private callback, invoked once when an InnerTimerST delay has elapsed.
 */
package com.fennorel.tools;

interface InnerTimerListener
{

    public void onInnerTimeout();
}
