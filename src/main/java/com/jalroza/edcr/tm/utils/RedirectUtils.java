package com.jalroza.edcr.tm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalroza.edcr.tm.models.UserConvert;

/**
 * Starts a screen with the extras its receiver reads: "flag" (String), "data" (Bundle), "user"
 * (UserConvert) and "link" (String). The main menus pass the application context, so every intent
 * is started in a new task when the context is not an Activity. isFinish closes the calling
 * Activity.
 */
public class RedirectUtils {

    public static void go(Context context, Class<?> target, boolean isFinish, String flag) {
        Intent intent = new Intent(context, target);
        intent.putExtra("flag", flag);
        start(context, intent, isFinish);
    }

    public static void goWithBundle(Context context, Class<?> target, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(context, target);
        intent.putExtra("data", bundle);
        start(context, intent, isFinish);
    }

    public static void goWithBundleAndFlag(Context context, Class<?> target, boolean isFinish, Bundle bundle, String flag) {
        Intent intent = new Intent(context, target);
        intent.putExtra("data", bundle);
        intent.putExtra("flag", flag);
        start(context, intent, isFinish);
    }

    public static void goWithColleague(Activity activity, Class<?> target, boolean isFinish, String flag, UserConvert user, String link) {
        Intent intent = new Intent(activity, target);
        intent.putExtra("flag", flag);
        intent.putExtra("user", user);
        intent.putExtra("link", link);
        start(activity, intent, isFinish);
    }

    private static void start(Context context, Intent intent, boolean isFinish) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
