/*
 * Callback for a request: one result, a list of results, or failure.
 */
package com.jalroza.edcr.tm.networking;

import java.util.List;

public interface ResponseListener<T> {
    void onSuccess(T response);

    void onSuccess(List<T> response);

    void onFailed();
}
