/*
 * Shows short or long toast messages and a yes/no dialog that can send the user back. Both toast
 * methods pass through show to makeToast, which builds one shared Toast from the App instance on
 * first use. Later calls only change its text, so the duration from the first call stays.
 */
package com.jalroza.edcr.tm.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;

import com.jalroza.edcr.tm.App;

public class DialogUtils {
    public static Toast mToast;

    public static void shortToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void longToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    // Reuses a single toast so a new message replaces the one currently shown.
    private static Toast makeToast(String message, @ToastLength int duration) {
        if (null == mToast) {
            mToast = Toast.makeText(App.getInstance(), message, duration);
        } else {
            mToast.setText(message);
        }
        return mToast;
    }

    private static void show(String message, @ToastLength int duration) {
        makeToast(message, duration).show();
    }

    public static void defaultDialog(final Activity activity, String title, String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // With cancel off, the back key and taps outside cannot close the dialog, so the user must
        // press Yes or No.
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Yes runs the activity's back handling after closing the dialog, while No only
                // closes it.
                activity.onBackPressed();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @IntDef(value = {Toast.LENGTH_LONG, Toast.LENGTH_SHORT})
    private @interface ToastLength {
    }
}
