/*
 * Wraps a ProgressDialog that shows a message and ignores Back and outside taps. Callers create it
 * with newInstance, call show, and later dismiss.
 */
package com.jalroza.edcr.tm.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinning progress dialog with a message; it cannot be cancelled by the user.
 */
public class LoadingDialog {

    private ProgressDialog progressDialog;

    /**
     * Private, so every instance comes from newInstance.
     */
    private LoadingDialog(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // False makes Back and outside taps leave the dialog up, so only dismiss closes it.
        progressDialog.setCancelable(false);
    }

    public static LoadingDialog newInstance(Context context, String message) {
        return new LoadingDialog(context, message);
    }

    public void show() {
        progressDialog.show();
    }

    public void dismiss() {
        // Checked first so calling dismiss on a dialog that is not showing does nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return progressDialog.isShowing();
    }
}
