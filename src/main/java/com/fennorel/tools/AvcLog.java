package com.fennorel.tools;

import android.util.Log;

public class AvcLog
{
    /**
     * Starts as true, so printe, printi, printv and printw stay silent until this is set to false.
     */
    public static boolean mIsRelease = true;

    public AvcLog()
    {

    }

    public static void printe(String tag, String msg)
    {
        if (!mIsRelease)
        {
            Log.e(tag, msg);
        }
    }

    /**
     * Logs whatever mIsRelease holds.
     */
    public static void printd(String tag, String msg)
    {
        Log.d(tag, msg);
    }

    public static void printi(String tag, String msg)
    {
        if (!mIsRelease)
        {
            Log.i(tag, msg);
        }
    }

    public static void printv(String tag, String msg)
    {
        if (!mIsRelease)
        {
            Log.v(tag, msg);
        }
    }

    public static void printw(String tag, String msg)
    {
        if (!mIsRelease)
        {
            Log.w(tag, msg);
        }
    }

}
