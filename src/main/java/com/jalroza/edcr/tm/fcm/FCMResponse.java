package com.jalroza.edcr.tm.fcm;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the push send service; only the count of delivered messages is read.
 */
public class FCMResponse {
    @SerializedName("success")
    private int success;

    public int getSuccess() {
        return success;
    }
}
