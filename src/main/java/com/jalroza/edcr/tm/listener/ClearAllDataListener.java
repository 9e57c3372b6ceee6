/*
 * Single no-argument callback, named for signalling that clearing all data succeeded.
 */
package com.jalroza.edcr.tm.listener;

public interface ClearAllDataListener {
    void onClearSuccess();
}
