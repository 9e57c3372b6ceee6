/*
 * Single no-argument callback interface, named for signalling a PSC upload to its implementer.
 */
package com.jalroza.edcr.tm.listener;

public interface PSCUploadListener {
    void onUploadPSC();
}
