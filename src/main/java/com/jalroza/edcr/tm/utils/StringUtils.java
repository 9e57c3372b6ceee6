package com.jalroza.edcr.tm.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class StringUtils {

    /**
     * versionName of the installed app, "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Two digits, e.g. 5 gives "05".
     */
    public static String apendZero(int value) {
        return String.format(Locale.ENGLISH, "%02d", value);
    }

    /**
     * 64-bit FNV-1a hash of the text, used as a FastAdapter item identifier.
     */
    public static long hashString64Bit(String text) {
        long hash = 0xcbf29ce484222325L;
        if (text == null) {
            return hash;
        }
        for (int i = 0; i < text.length(); i++) {
            hash ^= text.charAt(i);
            hash *= 0x100000001b3L;
        }
        return hash;
    }

    /**
     * Writes "&" as "and" in free text sent to the server.
     */
    public static String getAndFormAmp(String text) {
        return text == null ? null : text.replace("&", "and");
    }

    /**
     * Drops every white space, e.g. "E1, E2" gives "E1,E2".
     */
    public static String deleteWhiteSpace(String text) {
        return text.replaceAll("\\s+", "");
    }
}
