/*
 * Callback contract reporting either a market-check result as a boolean flag, or an error message.
 */
package com.jalroza.edcr.tm.listener;

public interface CheckMarketListener {
    void onCheckMarket(boolean isDone);

    void onError(String msg);
}
