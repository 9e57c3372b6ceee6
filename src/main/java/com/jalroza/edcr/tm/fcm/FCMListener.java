/*
 * Callback pair for reporting success or failure, with no result or error details.
 */
package com.jalroza.edcr.tm.fcm;

public interface FCMListener {
    void onSuccess();

    void onFailure();
}
