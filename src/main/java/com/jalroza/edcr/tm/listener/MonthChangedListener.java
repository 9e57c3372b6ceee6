/*
 * Callback receiving a month and year pair as plain ints when a month change is reported.
 */
package com.jalroza.edcr.tm.listener;

public interface MonthChangedListener {
    void onMonthChange(int month, int year);
}
