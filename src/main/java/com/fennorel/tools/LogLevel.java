/*
 * Named int log levels, where a smaller number means a higher level.
 */
package com.fennorel.tools;

public class LogLevel
{
    public static final int HIGH   = 1;

    public static final int MEDIUM = 3;

    public static final int LOW    = 5;

    public static final int LOWER  = 9;
}
