/*
 * Shows toasts through the application instance, so callers need no Context, and an alert with an
 * OK button, which needs an Activity.
 */
package com.jalroza.edcr.tm.utils;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.jalroza.edcr.tm.App;

public class ToastUtils {

    public static void shortToast(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * A message with an OK button.
     */
    public static void displayAlert(Activity activity, String message) {
        // OK only closes the dialog; nothing else runs.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
