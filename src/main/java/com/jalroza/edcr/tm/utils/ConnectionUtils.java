/*
 * Tells callers whether the device currently has a connected network, before they contact the
 * server.
 */
package com.jalroza.edcr.tm.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionUtils {

    /**
     * True when the device has a connected active network.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null with no active network, so that check must come first.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
