/*
 * Small Android helpers: resolving a colour resource to its value, hiding the soft keyboard of a
 * view's window, and deleting a file or a whole folder tree.
 */
package com.jalroza.edcr.tm.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;

import java.io.File;

public class SystemUtils {

    public static int getColorFromID(Context context, int colorId) {
        // Returns the resolved ARGB int, not the resource id.
        return ContextCompat.getColor(context, colorId);
    }

    public static void hideSoftKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Deletes a file, or a folder with all it holds: File.delete alone removes only an empty folder. */
    public static void deleteRecursive(File file) {
        // listFiles gives null for a plain file or an unreadable folder, so then the loop is
        // skipped and only the file itself is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        // Runs after the children are gone, since a folder must be empty to be deleted.
        file.delete();
    }
}
