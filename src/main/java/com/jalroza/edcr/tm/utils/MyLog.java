/*
 * Sends messages to Logcat at error level while showLog is true, writing "EMPTY" in place of a
 * null message.
 */
package com.jalroza.edcr.tm.utils;

import android.util.Log;

public class MyLog {
    public static boolean showLog = true;

    public static void show(String tag, String msg) {
        if (showLog) {
            if (msg == null) {
                Log.e(tag, "EMPTY");
            } else {
                Log.e(tag, msg);
            }
        }
    }
}
