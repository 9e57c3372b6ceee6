package com.jalroza.edcr.tm.networking;

/**
 * Result type of the sync-all listener of RequestServices; the sync reports through an alert, so
 * it carries nothing.
 */
public class SyncAllResponse {
}
