/*
 * Writes messages at error level when showLog is on, logging "EMPTY" in place of a null message.
 */
package com.jalroza.edcr.tm.utils;

import android.util.Log;

public class Logger {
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
