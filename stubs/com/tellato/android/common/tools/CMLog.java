package com.tellato.android.common.tools;

import android.util.Log;

/**
 * Stand-in for the maker's CMLog: the library's own log lines, with a switch.
 */
public class CMLog {
    private static boolean loggerEnabled = true;

    public static void setLoggerEnabled(boolean enabled) {
        loggerEnabled = enabled;
    }

    public static void log(String message) {
        if (loggerEnabled) {
            Log.d("CMLog", message);
        }
    }
}
